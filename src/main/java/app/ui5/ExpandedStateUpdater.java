/*
 * Handles an Offset event without reading the offset, updating two shared states by tag and
 * isExpanded. With tag "expanded" it sets expandedSize to 1.0 and asks onToggle to switch to
 * "compact". Otherwise, if isExpanded is true and expandedState was false, it resets expandedSize
 * to collapsedHeight. On every path expandedState ends up holding isExpanded.
 */
package app.ui5;

public final class ExpandedStateUpdater implements kotlin.jvm.functions.Function1 {

    public final String tag;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final boolean isExpanded;
    public final float collapsedHeight;
    public final androidx.compose.runtime.MutableState expandedSize;
    public final androidx.compose.runtime.MutableState expandedState;

    public ExpandedStateUpdater(
            String tag,
            kotlin.jvm.functions.Function1 onToggle,
            boolean isExpanded,
            float collapsedHeight,
            androidx.compose.runtime.MutableState expandedSize,
            androidx.compose.runtime.MutableState expandedState) {
        this.tag = tag;
        this.onToggle = onToggle;
        this.isExpanded = isExpanded;
        this.collapsedHeight = collapsedHeight;
        this.expandedSize = expandedSize;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is only cast, and a non-Offset value throws.
        androidx.compose.ui.geometry.Offset it = (androidx.compose.ui.geometry.Offset) p1;
        // Exact, case-sensitive match; a null tag throws NullPointerException here.
        boolean target = tag.equals("expanded");
        boolean captured = isExpanded;
        androidx.compose.runtime.MutableState stateA = expandedSize;
        androidx.compose.runtime.MutableState stateB = expandedState;
        if (target) {
            kotlin.text.Regex pattern = ReaderComposables.horizontalRulePattern;
            stateA.setValue(1.0f);
            onToggle.invoke("compact");
        } else if (captured) {
            kotlin.text.Regex pattern = ReaderComposables.horizontalRulePattern;
            // Read before expandedState is overwritten below, so this sees the previous value; a
            // null stored value throws on unboxing.
            boolean wasExpanded = (Boolean) stateB.getValue();
            if (!wasExpanded) {
                stateA.setValue(collapsedHeight);
            }
        }
        kotlin.text.Regex pattern = ReaderComposables.horizontalRulePattern;
        // Runs on every path after the size update, so the next event compares against this value.
        // Example: with tag "x", isExpanded true and state false, the size becomes collapsedHeight
        // and then the state becomes true.
        stateB.setValue(captured);
        return kotlin.Unit.INSTANCE;
    }
}
