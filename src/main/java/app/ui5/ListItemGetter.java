package app.ui5;

import functions.ValueCallback;
import java.util.List;

public final class ListItemGetter implements ValueCallback {
    public final int variant;
    public final List list;

    public ListItemGetter(int i, List list) {
        this.variant = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.list.get(((Number) obj).intValue());
                break;
            default:
                this.list.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
