/*
 * Lays out a single child that may be wider than the space allowed, reporting a width no larger
 * than the incoming maximum and handing placement to LayoutLambda kind 0, which shifts the child
 * so the cursor stays visible. The four constructor fields are the only state. equals, hashCode
 * and toString all cover exactly those four fields. Intrinsic sizes are delegated to BuilderUtil,
 * with this instance passed along.
 */
package app.ui

class HorizontalScrollModifier(
    val scrollerPosition: ScrollOffsetTracker ,
    val cursorOffset: Int ,
    val transformedText: TransformedText ,
    val textLayoutResultProvider: NoArgCallback ,
) : LayoutModifier {

    override fun then(other: Modifier): Modifier = overridePowMulStubCall(this, other)

    override fun minIntrinsicWidth(
        scope: Any?, measurable: Any?, size: Int
    ): Int = BuilderUtil.minIntrinsicWidth(this, scope, measurable, size)

    override fun minIntrinsicHeight(
        scope: Any?, measurable: Any?, size: Int
    ): Int = BuilderUtil.minIntrinsicHeight(this, scope, measurable, size)

    override fun foldIn(
        initial: Any?, operation: TwoArgFunction
    ): Any? = operation.invoke(initial, this)

    override fun maxIntrinsicWidth(
        scope: Any?, measurable: Any?, size: Int
    ): Int = BuilderUtil.maxIntrinsicWidth(this, scope, measurable, size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollModifier) return false
        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    override fun maxIntrinsicHeight(
        scope: Any?, measurable: Any?, size: Int
    ): Int = BuilderUtil.maxIntrinsicHeight(this, scope, measurable, size)

    override fun measure(
        scope: Measure, measurable: MeasureScope, constraints: Long
    ): MeasureResult {
        // Only lift the width limit when the content is wider than the available space
        val childConstraints = if (measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints)) < Constraints.maxWidth(constraints)) constraints else {
            Constraints.copy(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
        }
        val placeable = measurable.measure(childConstraints)
        // The reported width never exceeds the incoming maximum. A child measured at 900 px under
        // a 600 px maximum reports 600, and the remaining 300 px are reached by the horizontal
        // offset applied during placement.
        val width = Math.min(placeable.width, Constraints.maxWidth(constraints))
        // Placement is deferred to LayoutLambda kind 0, with the clamped width passed as amount so
        // the scroll logic knows the visible span.
        return scope.layout(width, placeable.height, EmptyMap, LayoutLambda(target = this, scope = scope, payload = placeable, amount = width, kind = 0))
    }

    /**
     * Combines the same four fields that equals compares, so instances that are equal always
     * produce equal hash codes.
     */
    override fun hashCode(): Int = (textLayoutResultProvider.hashCode() + (transformedText.hashCode() + (((scrollerPosition.hashCode() * 31) + cursorOffset) * 31)) * 31)

    /**
     * The predicate's result is cast to Boolean, so a predicate that returns anything else throws
     * ClassCastException.
     */
    override fun matches(predicate: ValueCallback): Boolean = predicate.invoke(this) as Boolean

    override fun toString(): String = "HorizontalScrollLayoutModifier(" +
     "scrollerPosition=${scrollerPosition}, cursorOffset=${cursorOffset}, transformedText=${transformedText}, textLayoutResultProvider=${textLayoutResultProvider})"
}
