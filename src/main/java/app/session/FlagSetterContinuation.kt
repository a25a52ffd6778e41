package app.session

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Completion action that marks [completed] once the flow it is attached to ends. */
internal fun completionMarker(completed: Ref.BooleanRef): suspend FlowCollector<*>.(Throwable?) -> Unit = {
    completed.element = true
}
