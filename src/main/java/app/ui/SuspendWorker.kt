/*
 * Runs one of five suspend actions chosen by kind, each fed the single Long value plus up to three
 * stored objects whose meaning depends on the kind. The DragNode constructor sets kind 1, the text
 * constructor sets kind 2, and the generic constructor lets the caller pick the kind directly.
 * Kinds 0 and 3 emit press interactions to an InteractionSource. Kind 1 forwards a drag start and
 * a drag event, kind 2 classifies text, and any other kind animates a scroll.
 */
package app.ui

import android.view.textclassifier.TextClassifier
import app.animation.Animations
import app.coroutines.Task
import app.events.EventQueue
import app.geometry.PackedOffset
import app.gesture.DragEvent
import app.gesture.DragNode
import app.gestures.ScrollReceiver
import app.gestures.ScrollingLogic
import app.interaction.Cancel
import app.interaction.InteractionSource
import app.interaction.Press
import app.interaction.Release
import app.runtime.MutableValue
import app.text.SmartSelection

class SuspendWorker private constructor(
    val kind: Int,
    val first: Any?,
    val value: Long,
    val second: Any?,
    val owner: Any?,
) : suspend (Any?) -> Unit {

    constructor(value: Long, text: CharSequence, selection: SmartSelection) :
        this(2, selection, value, text, null)

    constructor(node: DragNode, value: Long, queue: EventQueue, event: DragEvent) :
        this(1, queue, value, event, node)

    /**
     * Leaves owner null, and only kind 1 reads owner, so kind 1 is reached through the DragNode
     * constructor.
     */
    constructor(first: Any?, value: Long, second: Any?, kind: Int) :
        this(kind, first, value, second, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val preCallback = second as InteractionSource?
                val retRef = first as MutableValue<Any?>
                // A press still held in the state is released first, so listeners never see two
                // open presses from this source; the new press then replaces it in the state.
                val oldView = retRef.value as Press?
                if (oldView != null) {
                    val stopPlayingPreviousRecording = Release(oldView)
                    preCallback?.emit(stopPlayingPreviousRecording)
                    retRef.value = null
                }
                val newView = Press(value)
                preCallback?.emit(newView)
                retRef.value = newView
            }
            1 -> {
                val candidates = owner as DragNode
                val preMinHeight = candidates.onStart
                // onStart is optional; when it is set, it receives the packed offset before the
                // event is queued.
                if (preMinHeight != null) {
                    val desired = PackedOffset(value)
                    preMinHeight.invoke(desired)
                }
                val studioBody = first as EventQueue
                val onWidthChanges = second as DragEvent
                studioBody.send(onWidthChanges)
            }
            2 -> {
                // Only this branch and the scroll branch read receiver; here it must be a
                // TextClassifier, and in the scroll branch a ScrollReceiver.
                val context = receiver as TextClassifier
                val onWidthChanges = first as SmartSelection
                val text = second as CharSequence
                SmartSelection.classify(onWidthChanges, text, value, context)
            }
            3 -> {
                val wrapper = second as InteractionSource
                val onWidthChanges = first as Task
                // Waits for the task to finish, then emits a press at the stored position followed
                // at once by its Cancel, so the press never stays open.
                onWidthChanges.join()
                val objectRef = Press(value)
                val packResult = Cancel(objectRef)
                wrapper.emit(objectRef)
                wrapper.emit(packResult)
            }
            else -> {
                val onWidthChanges = first as ScrollingLogic
                val objRef = receiver as ScrollReceiver
                // The animation ends at the value mapped through axisValue, and each animation
                // step is handed to the step lambda together with the completion callback.
                val target = onWidthChanges.axisValue(value)
                val completionCallback = second as kotlin.jvm.internal.u_2
                val step = ScrollStepLambda(completionCallback, onWidthChanges, objRef, 4)
                Animations.animate(0.0f, target, 0.0f, Animations.springSpec(0.0f, 0.0f, null, 7), step)
            }
        }
    }
}
