package app.ui5;

/**
 * Updates the size and expanded states from the tag and the isExpanded value captured at
 * construction.
 */
public final class ExpandedStateUpdater implements wc.Function1 {

    public final String tag;
    public final wc.Function1 onToggle;
    public final boolean isExpanded;
    public final float collapsedHeight;
    public final app.account2.MutableState expandedSize;
    public final app.account2.MutableState expandedState;

    public ExpandedStateUpdater(
            String tag,
            wc.Function1 onToggle,
            boolean isExpanded,
            float collapsedHeight,
            app.account2.MutableState expandedSize,
            app.account2.MutableState expandedState) {
        this.tag = tag;
        this.onToggle = onToggle;
        this.isExpanded = isExpanded;
        this.collapsedHeight = collapsedHeight;
        this.expandedSize = expandedSize;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is only cast, and a non-o1.b_2 value throws.
        o1.b_2 it = (o1.b_2) p1;
        // An "expanded" tag always sets size 1.0 and sends "compact" to onToggle, whatever
        // isExpanded holds.
        boolean target = tag.equals("expanded");
        boolean captured = isExpanded;
        app.account2.MutableState stateA = expandedSize;
        app.account2.MutableState stateB = expandedState;
        if (target) {
            ed.n_2 pattern = ReaderComposables.pattern;
            stateA.setValue(1.0f);
            onToggle.invoke("compact");
        } else if (captured) {
            ed.n_2 pattern = ReaderComposables.pattern;
            boolean wasExpanded = (Boolean) stateB.getValue();
            // With isExpanded set, collapsedHeight is written only when the stored state was not
            // yet expanded.
            if (!wasExpanded) {
                stateA.setValue(collapsedHeight);
            }
        }
        ed.n_2 pattern = ReaderComposables.pattern;
        // This write must stay after the read of stateB above so that the read sees the previous
        // value. It runs on every path.
        stateB.setValue(captured);
        return ic.Unit.INSTANCE;
    }
}
