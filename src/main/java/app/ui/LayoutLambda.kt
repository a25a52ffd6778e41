/*
 * Runs one step of layout placement or derived-state read tracking, chosen by kind. It casts
 * target, scope, payload and input back to the types that branch expects, so a mismatch fails with
 * ClassCastException when invoked rather than when constructed. The secondary constructors fix
 * kind 1 for rows of wrapped items and kind 3 for a single row, while HorizontalScrollModifier
 * builds kind 0 through the primary constructor. amount carries the one number each branch needs:
 * the visible width, the row width, the figure subtracted from the snapshot id, or the cross-axis
 * size.
 */
package app.ui

import app.density.LayoutDirection
import app.forum.Orientation
import app.ui.screen.ScreenDefaults

class LayoutLambda(val target: Any?, val scope: Any?, val payload: Any?, val amount: Int, val kind: Int) :
    ValueCallback {

    constructor(
        target: ArrayList<*>,
        scope: Measure,
        amount: Int,
        payload: ArrayList<*>,
    ) : this(target, scope, payload, amount, 1)

    constructor(
        target: Array<Placeable>,
        scope: RowMeasurePolicy,
        amount: Int,
        payload: IntArray,
    ) : this(target, scope, payload, amount, 3)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                target as HorizontalScrollModifier
                val measure = scope as Measure
                val placeable = payload as Placeable
                val placement = input as PlacementScope
                val cursorOffset = target.cursorOffset
                val provider = target.textLayoutResultProvider
                val position = target.scrollerPosition
                val transformedText = target.transformedText
                val layoutResult = (provider.invoke() as ScrollInfo?)?.layoutResult
                val cursorRect =
                    TelradorAssignmentContinuation.cursorRectInScroller(
                        placement,
                        cursorOffset,
                        transformedText,
                        layoutResult,
                        measure.getLayoutDirection() == LayoutDirection.Rtl,
                        placeable.width
                    )
                // The scroller position is updated from the cursor rectangle, the visible width in
                // amount and the full child width before its offset is read. This order ensures
                // the placement below uses the offset that keeps the cursor in view.
                position.updateScrollOffset(Orientation.Horizontal, cursorRect, amount, placeable.width)
                // The offset is negated because scrolling forward moves the content toward
                // negative x. An animated offset of 120.4 places the child at x = -120 after
                // rounding.
                val offset = -position.offsetAnimatable.floatValue()
                Placement.placeRelative(placement, placeable, Math.round(offset), 0)
                Unit
            }

            1 -> {
                val rows = target as ArrayList<List<Placeable>>
                val measure = scope as Measure
                val spacing = ScreenDefaults.itemSpacing
                val rowOffsets = payload as ArrayList<Any?>
                val placement = input as PlacementScope
                for (row in rows.indices) {
                    val items = rows[row]
                    val sizes = IntArray(items.size)
                    for (i in sizes.indices) {
                        // Items before ChatIcons.lastIndex(items) carry the spacing in their size.
                        // Widths 40, 50 and 30 with 8 px spacing and a lastIndex of 2 become 48,
                        // 58 and 30.
                        sizes[i] = items[i].width + if (i < ChatIcons.lastIndex(items)) measure.roundToPx(spacing) else 0
                    }
                    val positions = IntArray(items.size)
                    AlignmentGroup.horizontal.arrange(measure, amount, sizes, measure.getLayoutDirection(), positions)
                    for (i in items.indices) {
                        Placement.place(placement, items[i], positions[i], (rowOffsets[row] as Number).toInt())
                    }
                }
            }

            2 -> {
                target as DerivedStateOwner
                val snapshot = scope as Snapshot
                val readLevels = payload as IndexMap
                if (input === target) {
                    error("A derived state calculation cannot read itself")
                }
                if (input is StateObject) {
                    // Keeps the lowest level seen for each state object. With snapshot id 10 and
                    // amount 3 the level is 7, but an existing entry of 5 stays 5. A state not yet
                    // recorded compares against Int.MAX_VALUE, so the new level wins. Inputs that
                    // are not a StateObject are ignored.
                    val level = snapshot.id - amount
                    val index = readLevels.findIndex(input)
                    readLevels.store(
                        level = Math.min(level, if (index >= 0) readLevels.values[index] else Int.MAX_VALUE),
                        value = input,
                    )
                }
                Unit
            }

            else -> {
                target as Array<Placeable>
                val policy = scope as RowMeasurePolicy
                val xPositions = payload as IntArray
                val placement = input as PlacementScope
                var i = 0
                for (placeable in target) {
                    val next = i + 1
                    val alignment = (placeable.parentData() as? RowData)?.crossAxisAlignment
                    // A child's own RowData cross-axis alignment takes precedence over the
                    // policy's vertical alignment. Either one positions the child's height within
                    // amount.
                    val y =
                        if (alignment != null) {
                            alignment.vertical.align(placeable.height, amount, LayoutDirection.Ltr)
                        } else {
                            policy.verticalAlignment.align(placeable.height, amount)
                        }
                    Placement.place(placement, placeable, xPositions[i], y)
                    i = next
                }
            }
        }
    }
}
