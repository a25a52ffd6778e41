package app.ui

import android.view.InputDevice
import android.view.KeyEvent
import app.data.StoppableWork
import app.focus.order.FocusManager
import app.focus.order.FocusManagerImpl
import app.interop.DelegatingKeyboardController
import app.player.control.SelectionManager
import callback.ValueCallback
import com.google.android.gms.common.api.internal.g0_2
import com.google.common.util.concurrent.ListenableFuture
import key.KeyEventTypes
import key.KeyWrapper
import snapshot.SnapshotMutable
import snapshot.SnapshotState
import snapshot.Snapshots
import worker.StopException
import java.util.ArrayList

/**
 * The library types of CallbackDispatcher, split off from it: 0 and 1 are the legacy text field's
 * back-key and D-pad handlers (over foundation's TextFieldState and TextFieldSelectionManager and
 * the FocusOwner's internal moveFocus), 2 opens a nested mutable snapshot under the snapshot
 * system's private lock and id counter, 3 records a WorkManager worker's stop reason in
 * ListenableWorker's internal counter (WorkerStoppedException is internal), and 4 removes an
 * awaiter from Compose runtime's Latch under its private lock. They copy library internals that no
 * file or served library exposes, so this file stays out of the build.
 */
class CallbackDispatcherInternals(val type: Int, val target: Any?, val target2: Any?) :
    ValueCallback {

    /**
     * Type 1 expects the state in target and the focus manager in target2.
     */
    constructor(focusManager: FocusManager, state: TextFieldState) : this(1, state, focusManager)

    override fun invoke(event: Any?): Any? {
        when (type) {
            0 -> {
                val keyEvent = (event as KeyWrapper).nativeEvent
                // A back key of event type 1 while in selection clears the selection and consumes
                // the event. Anything else returns false so the event goes on.
                if ((target as TextFieldState).handleState() == HandleState.Selection &&
                    keyEvent.keyCode == KeyEvent.KEYCODE_BACK && KeyEventTypes.type(keyEvent) == 1) {
                    (target2 as SelectionManager).deselect(null)
                    return true
                }
                return false
            }
            1 -> {
                val keyEvent = (event as KeyWrapper).nativeEvent
                val node = target2 as FocusManager
                val device = keyEvent.device
                var result = false
                // Only physical D-pad devices qualify, or virtual ones with an HDMI source, for
                // event type 2 and not from the keyboard source. Otherwise result stays false.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    (!device.isVirtual || keyEvent.source == InputDevice.SOURCE_HDMI) &&
                    KeyEventTypes.type(keyEvent) == 2 && keyEvent.source != InputDevice.SOURCE_KEYBOARD) {
                    // arrow keys move the focus in their direction, the center key shows the keyboard
                    if (KeyInput.isKeyCode(KeyEvent.KEYCODE_DPAD_UP, keyEvent)) {
                        result = (node as FocusManagerImpl).moveFocus(5, true)
                    } else if (KeyInput.isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent)) {
                        result = (node as FocusManagerImpl).moveFocus(6, true)
                    } else if (KeyInput.isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent)) {
                        result = (node as FocusManagerImpl).moveFocus(3, true)
                    } else if (KeyInput.isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent)) {
                        result = (node as FocusManagerImpl).moveFocus(4, true)
                    } else if (KeyInput.isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent)) {
                        val controller = (target as TextFieldState).keyboardController
                        if (controller != null) {
                            (controller as DelegatingKeyboardController).show()
                        }
                        // The center key counts as handled even when no keyboard controller
                        // exists.
                        result = true
                    }
                }
                return result
            }
            2 -> {
                val invalid = event as SnapshotState
                // The id is read and incremented under Snapshots.lock, so concurrent callers never
                // get the same id.
                val id = synchronized(Snapshots.lock) {
                    val next = Snapshots.nextSnapshotId
                    Snapshots.nextSnapshotId = next + 1L
                    next
                }
                return SnapshotMutable(
                    id,
                    invalid,
                    target as ValueCallback,
                    target2 as ValueCallback
                )
            }
            3 -> {
                val throwable = event as Throwable
                // The reason is stored before cancelling, so code reacting to the cancellation can
                // read it. Any other Throwable still cancels, without interrupting.
                if (throwable is StopException) {
                    // only the first reason is kept
                    (target as StoppableWork).stopReason.compareAndSet(-256, throwable.reason)
                }
                (target2 as ListenableFuture<*>).cancel(false)
                return Unit
            }
            4 -> return removeListener(event)
            else -> return Unit
        }
    }

    private fun removeListener(p1: Any?): Any? {
        val listener = target as g0_2
        // Removal runs under listener.b. ArrayList.remove drops only the first equal entry.
        synchronized(listener.b) {
            (listener.c as ArrayList<Any?>).remove(target2)
        }
        return Unit
    }
}
