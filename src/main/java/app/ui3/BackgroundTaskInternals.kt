package app.ui3

import android.os.Looper
import android.view.ActionMode
import app.gestures.DraggableAnchorsState
import app.gestures.restartable
import app.io.parentDirectoryError
import app.storage.DataStoreCore
import app.storage.FileReader
import app.storage.ReadFailure
import app.storage.StoreState
import app.ui.menu.MenuHost
import app.ui.menu.MenuItems
import app.ui.menu.MenuRequest
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.math.abs

/**
 * The library kinds of BackgroundTask, split off from it: 0 and 1 show the floating text toolbar
 * and the text context menu, 2 and 3 read a DataStore and its file, and any other kind settles
 * an anchored-draggable state. They copy Compose foundation and DataStore internals (the toolbar
 * session, BasicTextContextMenuProvider's session, DataStoreImpl.readState, FileReadScope,
 * AnchoredDraggableState's restartable and settled value) whose classes no file or served library
 * holds, so this file stays out of the build. Receiver and argument are cast to the types that
 * kind expects, so a mismatched pair fails with ClassCastException.
 */
class BackgroundTaskInternals(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend () -> Any? {

    /**
     * Always uses kind 6, which reaches the else branch that drives the anchors state.
     */
    constructor(state: DraggableAnchorsState, block: suspend (Any?, Any?) -> Unit) : this(state, block, 6)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val toolbar = receiver as FloatingTextToolbar
                val status = toolbar.status
                val view = toolbar.view
                val session = ToolbarSession()
                val items = argument as MenuItems
                var request = ToolbarRequest(
                    session,
                    MenuAction(toolbar, items, 0),
                    MenuAction(toolbar, items, 1),
                    view
                )
                // A null result from transform keeps the original request.
                toolbar.transform?.invoke(request)?.let { request = it }
                // The action mode has to be started on the view's own thread.
                if (Looper.myLooper() != view.handler?.looper) {
                    val show = toolbar.showRunnable
                        ?: ShowActionModeRunnable(toolbar, request, session, 0).also { toolbar.showRunnable = it }
                    view.post(show)
                } else {
                    val mode = view.startActionMode(FloatingActionModeCallback(request), ActionMode.TYPE_FLOATING)
                        ?: return Unit
                    toolbar.actionMode = mode
                }
                // The finally block also runs on cancellation, so the toolbar is hidden and its
                // action mode cleared however the session ends.
                try {
                    session.completion.await()
                } finally {
                    status.reset()
                    if (Looper.myLooper() != view.handler?.looper) {
                        val hide = toolbar.hideRunnable
                            ?: Runnable { toolbar.hide() }.also { toolbar.hideRunnable = it }
                        view.post(hide)
                    } else {
                        toolbar.actionMode?.finish()
                    }
                    // Removes a show that may still be pending, so it cannot reopen the toolbar
                    // after the hide.
                    toolbar.showRunnable?.let { view.removeCallbacks(it) }
                    toolbar.actionMode = null
                }
                Unit
            }

            1 -> {
                val request = argument as MenuRequest
                val active = (receiver as MenuHost).activeRequest
                // Cleared in finally, so the host never keeps a request that finished or was
                // cancelled.
                try {
                    active.value = request
                    request.completion.await()
                } finally {
                    active.value = null
                }
                Unit
            }

            2 -> {
                val store = argument as DataStoreCore
                val state: StoreState = try {
                    store.readState(true)
                } catch (e: Throwable) {
                    // A failed read becomes a ReadFailure tagged with the coordinator's current
                    // version instead of propagating.
                    ReadFailure(store.coordinator().version(), e)
                }
                Pair(state, true)
            }

            3 -> {
                val source = argument as FileReader
                try {
                    FileInputStream(source.file).use { source.serializer.readFrom(it) }
                } catch (e: FileNotFoundException) {
                    // The file may have appeared in the meantime, so try once more before falling back.
                    if (source.file.exists()) {
                        try {
                            FileInputStream(source.file).use { source.serializer.readFrom(it) }
                        } catch (e: Exception) {
                            // The file existed but still could not be opened, so the error is
                            // reported against its parent directory. Other exceptions pass through
                            // unchanged.
                            throw if (e is FileNotFoundException) parentDirectoryError(source.file.parent, e) else e
                        }
                    } else {
                        // A missing file reads as the serializer's default value.
                        source.serializer.defaultValue
                    }
                }
            }

            else -> {
                val state = receiver as DraggableAnchorsState
                @Suppress("UNCHECKED_CAST")
                val block = argument as suspend (Any?, Any?) -> Unit
                restartable({ state.anchors() to state.targetValue }) { latest ->
                    block(latest.first, latest.second)
                }
                val anchors = state.anchors()
                val offset = state.offset
                val closest = anchors.closestAnchor(offset.floatValue)
                if (closest != null) {
                    val position = state.anchors().positionOf(closest)
                    // Snap to the closest anchor only when the offset has practically reached it.
                    if (abs(offset.floatValue - position) < 0.5f && state.confirmValueChange(closest)) {
                        state.currentValueState.value = closest
                        state.updateSettledValue(closest)
                    }
                }
                Unit
            }
        }
    }
}
