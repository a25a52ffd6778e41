/*
 * A one-argument callback bound to an EventRecordView, where kind picks the action: kind 0 moves
 * focus in the given MoveDirection, kind 1 runs a function on the view's handler thread, and any
 * other kind creates a TextInputSession for a CoroutineScope.
 */
package app.interop

import android.os.Looper
import focus.FocusController
import focus.MoveDirection
import kotlinx.coroutines.CoroutineScope
import runnables.RunnableAdapter

class ViewCallback(val view: EventRecordView, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
        val direction = (p0 as MoveDirection).value
        (view.focusOwner as FocusController).moveFocus(direction, false) ; return Unit
            }
            1 -> {
                val runnable = p0 as () -> Any?
        view.uncaughtExceptionHandler
        // The function runs inline when already on the handler's looper and is posted otherwise;
        // with a null handler it runs inline only on a thread that has no looper.
        if (view.handler?.looper == Looper.myLooper()) {
            runnable.invoke()
        } else {
            view.handler?.post(RunnableAdapter(3, runnable))
        }
        return Unit
            }
            else -> {
                val scope = p0 as CoroutineScope
                return TextInputSession(view, view.textInputService, scope)
            }
        }
    }
}
