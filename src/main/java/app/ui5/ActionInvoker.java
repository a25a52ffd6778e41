package app.ui5;

import app.model.TelradorAssignment;

public final class ActionInvoker implements wc.a_2 {
    public final int index;
    public final wc.c_2 callback;
    public final TelradorAssignment target;

    public ActionInvoker(wc.c_2 callback, TelradorAssignment target, int index) {
        this.index = index;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        TelradorAssignment target = this.target;
        wc.c_2 callback = this.callback;
        // Indexes 0 and 3 pass the whole target and 2 passes target.detail. Index 1 and every
        // other value pass target.id.
        switch (index) {
            case 0:
                callback.invoke(target);
                break;
            case 1:
                callback.invoke(target.id);
                break;
            case 2:
                callback.invoke(target.detail);
                break;
            case 3:
                callback.invoke(target);
                break;
            default:
                callback.invoke(target.id);
        }
        return ic.a0_2.a;
    }
}
