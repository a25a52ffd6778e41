/*
 * ScrollOffsetTracker keeps a scroll offset for one orientation, bounded by a maximum in Compose
 * state so the UI can read it. On each layout pass, updateScrollOffset sets that maximum and moves
 * the offset just enough to bring a target rect into view. It then clamps the offset and records
 * the visible size.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextRange

class ScrollOffsetTracker(
    orientation: Orientation,
    initialOffset: Float
) {
    val offsetAnimatable: MutableFloatState = mutableFloatStateOf(initialOffset)
    val maxOffsetAnimatable: MutableFloatState = mutableFloatStateOf(0.0f)
    val scrollableState: MutableState<Orientation> = mutableStateOf(orientation)
    var packedSize: TextRange = TextRange.Zero
    val sizeState: MutableIntState = mutableIntStateOf(0)
    var viewport: Rect = Rect.Zero

    companion object {
        /**
         * Only the offset and orientation are saved; the maximum, size, packedSize and viewport
         * start at zero after restore, until the next update.
         */
        val Saver: Saver<ScrollOffsetTracker, *> =
            listSaver<ScrollOffsetTracker, Any>(
                save = { scrollOffsetTracker ->
                    listOf(
                        scrollOffsetTracker.offsetAnimatable.floatValue,
                        scrollOffsetTracker.scrollableState.value == Orientation.Vertical
                    )
                },
                restore = { tuple ->
                    ScrollOffsetTracker(
                        if (tuple[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                        tuple[0] as Float
                    )
                }
            )
    }

    // Scrolls so that the given rect stays visible, then clamps the offset to the scrollable range.
    fun updateScrollOffset(orientation: Orientation, rect: Rect, start: Int, end: Int) {
        // The maximum offset is end minus start, so end is the content length and start is the
        // visible length; for example, 500 and 200 give 300.
        val scrollValue = (end - start).toFloat()
        maxOffsetAnimatable.floatValue = scrollValue
        val left = rect.left
        val top = rect.top
        // The offset only moves when the rect's top-left corner differs from the last rect
        // handled, so a repeated rect does not scroll again.
        if (left != viewport.left || top != viewport.top) {
            val vertical = orientation == Orientation.Vertical
            val min = if (vertical) top else left
            val offset = if (vertical) rect.bottom else rect.right
            val current = offsetAnimatable.floatValue
            val size = start.toFloat()
            val visibleEnd = current + size
            var delta = 0.0f
            // For example, with current 100 and size 200 the visible end is 300. A bottom of 350
            // gives a delta of 50. A rect from 80 to 150 gives a delta of -20.
            if (offset > visibleEnd || (min < current && offset - min > size)) {
                delta = offset - visibleEnd
            } else if (min < current && offset - min <= size) {
                delta = min - current
            }
            offsetAnimatable.floatValue = offsetAnimatable.floatValue + delta
            viewport = rect
        }
        val finalCurrent = offsetAnimatable.floatValue
        // The clamp runs even when the rect is unchanged, because the maximum may have shrunk.
        offsetAnimatable.floatValue = finalCurrent.coerceIn(0.0f, scrollValue)
        sizeState.intValue = start
    }
}
