/*
 * Measures a text field's text, reusing the previous paragraph when nothing that affects line
 * breaking has changed and laying out a new MultiParagraph otherwise. measure reads the last
 * layout from state and compares its TextLayoutInput with the delegate's current text, style,
 * fonts, density, direction and constraints. It publishes a new TextLayoutProxy only when the
 * result differs, then calls onTextLayout and refreshes the focused rect. Sizes travel packed in a
 * Long, with width in the high 32 bits and height in the low 32. layoutIntrinsics must run before
 * paragraphIntrinsics is read, or IllegalStateException is thrown.
 */
package app.ui

import editor.command.ChurchSelection
import app.input.OffsetMapping
import app.layout.AlignmentLines
import app.layout.IntrinsicScope
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.measure.ConstraintsBuilder
import app.measuring.MeasureDefaults
import app.selection.LayoutLambda
import app.snapshot.Snapshot
import app.text.MultiParagraph
import app.text.TextLayoutInput
import app.text.TextLayoutResult
import app.unit.ConstraintSizes
import app.unit.Constraints
import app.unit.Density
import app.unit.Dp

/**
 * Holds the field state that measure both reads and writes. maxLines here only decides the stored
 * minimum height, while line limiting uses textDelegate.maxLines.
 */
class LayoutMeasurePolicy(
    @JvmField val state: TextFieldState,
    @JvmField val onTextLayout: (TextLayoutResult) -> Unit,
    @JvmField val value: ChurchSelection,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val density: Density,
    @JvmField val maxLines: Int,
) : MeasurePolicy {
    /**
     * Minimum intrinsic height, like minimum intrinsic width and maximum intrinsic height, is
     * computed by MeasureDefaults from this policy.
     */
    override fun minIntrinsicHeight(scope: IntrinsicScope, list: List<Any?>, size: Int): Int = MeasureDefaults.minIntrinsicHeight(this, scope, list, size)

    override fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<Any?>, size: Int): Int {
        val fieldState = state
        // Intrinsics are computed for the scope's layout direction first, since
        // paragraphIntrinsics can be null until then.
        fieldState.textDelegate.layoutIntrinsics(scope.layoutDirection)
        val intrinsics = fieldState.textDelegate.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
        // Rounds up, so a fractional width such as 80.2 reserves 81 pixels.
        return TextFieldHelpers.ceilToIntPx(intrinsics.maxIntrinsicWidth())
    }

    override fun measure(scope: MeasureScope, list: List<Any?>, constraints: Long): MeasureResult {
        val fieldState = state
        val snapshot = Snapshot.currentSnapshot()
        val readObserver = snapshot?.readObserver()
        // The previous layout is read with the current snapshot made non-observable, and finally
        // restores it even if layoutResult throws.
        val previous = Snapshot.makeCurrentNonObservable(snapshot)
        val layoutProxy = try {
            fieldState.layoutResult()
        } finally {
            Snapshot.restoreNonObservable(snapshot, previous, readObserver)
        }
        val oldResult = layoutProxy?.value
        val textDelegate = fieldState.textDelegate
        val layoutDirection = scope.layoutDirection
        val overflow = textDelegate.overflow
        val softWrap = textDelegate.softWrap
        val textMaxLines = textDelegate.maxLines
        val textLayout = if (oldResult != null) {
            val oldParagraph = oldResult.multiParagraph
            val oldInput = oldResult.layoutInput
            val text = textDelegate.text
            val style = textDelegate.style
            val placeholders = textDelegate.placeholders
            val textDensity = textDelegate.density
            val fontResolver = textDelegate.fontResolver
            // The old paragraph is kept only when its fonts are not stale, every layout input
            // matches and minWidth is equal. Max width and max height must also match, unless
            // softWrap is off and overflow is not 2.
            if (!oldParagraph.intrinsics.hasStaleResolvedFonts() && oldInput.text == text && oldInput.style.hasSameLayoutAffectingAttributes(style) && oldInput.placeholders == placeholders && oldInput.maxLines == textMaxLines && oldInput.softWrap == softWrap && oldInput.overflow == overflow && oldInput.density == textDensity && oldInput.layoutDirection == layoutDirection && oldInput.fontResolver == fontResolver && Constraints.minWidth(constraints) == Constraints.minWidth(oldInput.constraints) && (!softWrap && overflow != 2 || (Constraints.maxWidth(constraints) == Constraints.maxWidth(oldInput.constraints) && Constraints.maxHeight(constraints) == Constraints.maxHeight(oldInput.constraints)))) {
                // The new input records the current style and constraints but keeps the old
                // paragraph and its other inputs.
                val layoutInput = TextLayoutInput(oldInput.text, textDelegate.style, oldInput.placeholders, oldInput.maxLines, oldInput.softWrap, oldInput.overflow, oldInput.density, oldInput.layoutDirection, oldInput.fontResolver, constraints)
                val width = TextFieldHelpers.ceilToIntPx(oldParagraph.width)
                // Packs the rounded-up width above the rounded-up height; width 120 and height 40
                // give (120 shl 32) or 40, which constrain then clamps to the constraints.
                val packedSize = (width.toLong() shl 32) or (TextFieldHelpers.ceilToIntPx(oldParagraph.height).toLong() and 0xFFFFFFFFL)
                TextLayoutResult(layoutInput, oldParagraph, ConstraintSizes.constrain(constraints, packedSize), )
            } else {
                textDelegate.layoutIntrinsics(layoutDirection)
                val minWidth = Constraints.minWidth(constraints)
                // Wrapping, or overflow 2, with a bounded width starts from the constraint's max
                // width; otherwise the width starts unbounded at Int.MAX_VALUE.
                var maxWidth = if (softWrap || overflow == 2) {
                    if (Constraints.hasBoundedWidth(constraints)) {
                        Constraints.maxWidth(constraints)
                    } else Int.MAX_VALUE
                } else Int.MAX_VALUE
                // Without soft wrap, overflow 2 limits the paragraph to a single line.
                val effectiveMaxLines = if (!softWrap && overflow == 2) 1 else textMaxLines
                if (minWidth != maxWidth) {
                    val intrinsics = textDelegate.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
                    // Shrinks to the text's own width within the allowed range. With minWidth 0,
                    // maxWidth 300 and an intrinsic width of 180.4, maxWidth becomes 181; with an
                    // intrinsic width of 420 it stays 300.
                    maxWidth = TextFieldHelpers.ceilToIntPx(intrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
                }
                val intrinsics = textDelegate.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
                val paragraph = MultiParagraph(
                    intrinsics,
                    ConstraintsBuilder.build(0, maxWidth, 0, Constraints.maxHeight(constraints)),
                    effectiveMaxLines,
                    textDelegate.overflow,
                )
                val packedSize = TextFieldHelpers.ceilToIntPx(paragraph.width).toLong() shl 32 or (TextFieldHelpers.ceilToIntPx(paragraph.height).toLong() and 0xFFFFFFFFL)
                val layoutInput = TextLayoutInput(textDelegate.text, textDelegate.style, textDelegate.placeholders, textDelegate.maxLines, textDelegate.softWrap, textDelegate.overflow, textDelegate.density, layoutDirection, textDelegate.fontResolver, constraints)
                TextLayoutResult(layoutInput, paragraph, ConstraintSizes.constrain(constraints, packedSize), )
            }
        } else {
            // With no previous result there is nothing to reuse, so this repeats the fresh-layout
            // steps above.
            textDelegate.layoutIntrinsics(layoutDirection)
            val minWidth = Constraints.minWidth(constraints)
            var maxWidth = if (softWrap || overflow == 2) {
                if (Constraints.hasBoundedWidth(constraints)) {
                    Constraints.maxWidth(constraints)
                } else Int.MAX_VALUE
            } else Int.MAX_VALUE
            val effectiveMaxLines = if (!softWrap && overflow == 2) 1 else textMaxLines
            if (minWidth != maxWidth) {
                val intrinsics = textDelegate.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = TextFieldHelpers.ceilToIntPx(intrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = textDelegate.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraph = MultiParagraph(
                intrinsics,
                ConstraintsBuilder.build(0, maxWidth, 0, Constraints.maxHeight(constraints)),
                effectiveMaxLines,
                textDelegate.overflow,
            )
            val packedSize = TextFieldHelpers.ceilToIntPx(paragraph.width).toLong() shl 32 or (TextFieldHelpers.ceilToIntPx(paragraph.height).toLong() and 0xFFFFFFFFL)
            val layoutInput = TextLayoutInput(textDelegate.text, textDelegate.style, textDelegate.placeholders, textDelegate.maxLines, textDelegate.softWrap, textDelegate.overflow, textDelegate.density, layoutDirection, textDelegate.fontResolver, constraints)
            TextLayoutResult(layoutInput, paragraph, ConstraintSizes.constrain(constraints, packedSize), )
        }
        val size = textLayout.size
        // Unpacks the constrained size, taking width from the high 32 bits and height from the low
        // 32.
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        // Only a changed result is published. The new proxy keeps the old coordinates and the
        // stale flag is cleared, so onTextLayout and notifyFocusedRect run after state already
        // holds the new layout.
        if (oldResult != textLayout) {
            val coordinates = layoutProxy?.coordinates
            fieldState.layoutResultState.value = TextLayoutProxy(coordinates, textLayout)
            fieldState.isLayoutResultStale = false
            onTextLayout.invoke(textLayout)
            TextFieldHelpers.notifyFocusedRect(fieldState, value, offsetMapping)
        }
        val it = if (maxLines == 1) TextFieldHelpers.ceilToIntPx(textLayout.multiParagraph.lineBottom(0)) else 0
        val minHeight = density.toDp(it)
        fieldState.minHeightState.value = Dp(minHeight)
        // Both baselines are rounded to whole pixels for the alignment lines.
        return scope.layout(
            width, height,
            mapOf(
                AlignmentLines.FirstBaseline to Math.round(textLayout.firstBaseline),
                AlignmentLines.LastBaseline to Math.round(textLayout.lastBaseline),
            ),
            LayoutLambda(7)
        )
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, list: List<Any?>, size: Int): Int = MeasureDefaults.minIntrinsicWidth(this, scope, list, size)

    override fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<Any?>, size: Int): Int = MeasureDefaults.maxIntrinsicHeight(this, scope, list, size)
}
