/*
 * Handles a focus event by reading the current focus from target's owner. If focused is not that
 * node, it returns true without searching. Otherwise, kind 0 searches target's children starting
 * from payload, and any other kind searches its parents with payload as the source. Both searches
 * use flags as the direction and handler as the callback.
 */
package app.focus.order

import app.event.FocusEvent
import app.handler.FocusHandler
import app.node.FocusHelper
import app.owner.InteropOwner
import app.payload.FocusPayload

class FocusCheckLambda(
        private val focused: FocusModifier,
        private val target: FocusModifier,
        private val payload: Any,
        private val flags: Int,
        private val handler: FocusHandler,
        private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // param must be a FocusEvent; any other value throws ClassCastException.
        val event = param as FocusEvent
        val targetOwner = FocusHelper.ownerOf(target) as InteropOwner
        // target's owner must expose a focusOwner of this type, or the cast throws.
        val ndFocusManager = targetOwner.focusOwner as MeasurementTask
        val target2 = ndFocusManager.currentFocus()
        return when (kind) {
            0 -> {
                if (focused !== target2) {
                    true
                } else {
                    val found =
                            FocusUtils.searchChildren(
                                    focused = target,
                                    from = payload as FocusModifier,
                                    direction = flags,
                                    onFound = handler
                            )
                    // A result is returned unless nothing was found and the event is cancelled.
                    // For example, not found on a cancelled event gives null, and not found on an
                    // uncancelled event gives false.
                    if (found || !event.isCancelled()) {
                        found
                    } else {
                        null
                    }
                }
            }
            else -> {
                if (focused !== target2) {
                    true
                } else {
                    val found =
                            FocusUtils.searchParents(
                                    focused = target,
                                    direction = flags,
                                    onFound = handler,
                                    source = payload as FocusPayload
                            )
                    if (found || !event.isCancelled()) {
                        found
                    } else {
                        null
                    }
                }
            }
        }
    }
}
