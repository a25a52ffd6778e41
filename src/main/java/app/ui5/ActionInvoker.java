/*
 * Turns a one-argument callback into a no-argument action. When run, it passes the callback the
 * whole assignment, its id or its scripture reference, picked by the stored index, and then
 * returns Unit.
 */
package app.ui5;

import app.model.TelradorAssignment;

public final class ActionInvoker implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Fixed at construction, so a given instance passes the same kind of value on every run.
     */
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final TelradorAssignment target;

    public ActionInvoker(kotlin.jvm.functions.Function1 callback, TelradorAssignment target, int index) {
        this.index = index;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final kotlin.Unit invoke() {
        int index = this.index;
        TelradorAssignment target = this.target;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Indexes 0 and 3 pass the whole target and 2 passes target.scriptureReference. Index 1 and every
        // other value pass target.id.
        switch (index) {
            case 0:
                callback.invoke(target);
                break;
            case 1:
                callback.invoke(target.getId());
                break;
            case 2:
                callback.invoke(target.getScriptureReference());
                break;
            case 3:
                callback.invoke(target);
                break;
            default:
                callback.invoke(target.getId());
        }
        return kotlin.Unit.INSTANCE;
    }
}
