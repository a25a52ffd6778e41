package app.ui5;

import app.model.SharedItem;

/**
 * Both variants pass item.id unchanged to the callback, null included. The variant number has no
 * effect on behaviour.
 */
public final class ForwardAction implements wc.a_2 {
    public final int variant;
    public final wc.c_2 callback;
    public final SharedItem item;

    public ForwardAction(wc.c_2 callback, SharedItem item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    String id = item.id;
                    callback.invoke(id);
                    return ic.a0_2.a;
                }
            default:
                {
                    String id = item.id;
                    callback.invoke(id);
                    return ic.a0_2.a;
                }
        }
    }
}
