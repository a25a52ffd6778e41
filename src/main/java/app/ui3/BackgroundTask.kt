package app.ui3

import app.model.TelradorAssignment
import app.telrador.TelradorTasks
import app.telrador.TelradorViewModel

/**
 * Runs one of several suspend jobs chosen by kind: 4 creates a Telrador assignment and 5 opens
 * one (their bodies stand in TelradorTasks). The library kinds stand in BackgroundTaskInternals.kt,
 * out of the build. Receiver and argument are cast to the types that kind expects, so a
 * mismatched pair fails with ClassCastException.
 */
class BackgroundTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend () -> Unit {

    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    override suspend fun invoke() {
        when (kind) {
            4 -> TelradorTasks.createAssignment(receiver as TelradorViewModel, argument as TelradorAssignment)
            5 -> TelradorTasks.openAssignment(receiver as TelradorViewModel, argument as String)
        }
    }
}
