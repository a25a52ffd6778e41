/*
 * Turns scrub gestures into updates of the owning ControlViewModel's preview and seek state.
 * beginSeek fixes seekOrigin and zeroes seekOffset, and each updateSeek then adds its delta and
 * selects the caret position under the drag. onResume and onEnd clear both states.
 */
package app.player.control

import app.codec.rangeOf
import app.ui.Offset
import app.ui.ScrubCallbacks
import app.ui.ScrubMode

class ScrubListener(val owner: ControlViewModel) : ScrubCallbacks {
    override fun onResume() {
        owner.apply {
            preview.value = null
            _seekState.value = null
        }
    }

    override fun onEnd() {
        owner.apply {
            preview.value = null
            _seekState.value = null
        }
    }

    override fun onPrepare() {}

    override fun beginSeek(position: Long, callback: SeekAdjustment) {
        owner.apply {
            val beginSeek = currentPosition(velocity = true).toTimelineMilliseconds()
            // Without a controller nothing here is updated, so seekOrigin keeps its previous
            // value.
            val timeline = controller?.timeline() ?: return@apply
            seekOrigin = timeline.offsetFor(beginSeek)
            _seekState.value = Offset(seekOrigin)
            seekOffset = 0L
            preview.value = ScrubMode.Cursor
            updateSeekState(updatePosition = false)
        }
    }

    override fun updateSeek(delta: Long) {
        owner.apply {
            seekOffset = Offset.sum(seekOffset, delta)
            val timeline = controller?.timeline() ?: return@apply
            _seekState.value = Offset(Offset.sum(seekOrigin, seekOffset))
            // Throws if no drag position is available.
            val dragPosition = currentDragPosition()!!
            val index = selection.toSourceIndex(timeline.indexAt(true, dragPosition.packedValue))
            val newChurch = rangeOf(index, index)
            // Only a changed caret is selected and stored in pendingChurch, so deltas that stay on
            // one index select nothing new.
            if (newChurch != currentChurch().churchId) {
                val activeController = controller
                // Feedback runs when there is no controller or when its feedbackEnabled is true.
                if (activeController == null || activeController.feedbackEnabled.value) {
                    hapticCallback?.perform(9)
                }
                onSelect(ControlViewModel.valueWith(currentChurch().locale, newChurch))
                pendingChurch = newChurch
            }
        }
    }

    override fun onCancel() {}
}
