/*
 * Runs one of three background jobs, chosen by type. Type 0 measures text inside a private mutable
 * snapshot. Type 1 runs a work callback and reports its outcome to an observable holder and to a
 * settable future. Any other type forwards a finished task's future, or the cancellation of an
 * outer future, to a dependent future. The five generic fields carry each job's inputs and are
 * cast back in its branch, so constructor arguments must match the branch they select.
 */
package app.ui

import android.os.Trace
import androidx.lifecycle.d0_2
import app.codec.TextStyle
import app.codec.TextStyles
import app.data.ArrowIcons
import app.data.FailureState
import app.data.WorkDatabase
import app.density.Density
import app.density.LayoutDirection
import callback.NoArgCallback
import com.google.common.util.concurrent.ListenableFuture
import completion.ResultCompleter
import futures.OutputFuture
import futures.RunState
import futures.TaskFuture
import futures.TaskRunner
import measure.TextMeasurement
import resolver.TextResolver
import snapshot.Snapshot
import snapshot.SnapshotMutable
import snapshot.Snapshots

class DispatchTask : Runnable {

    val type: Int
    val target: Any?
    val label: Any?
    val callback: Any?
    val result: Any?
    val completer: Any?

    constructor(self: WorkDatabase, tag: String, work: NoArgCallback, result: d0_2, settableFuture: ResultCompleter) {
        type = 1
        target = self
        label = tag
        callback = work
        this.result = result
        completer = settableFuture
    }

    constructor(target: Any?, callback: Any?, label: Any?, result: Any?, completer: Any?, type: Int) {
        this.type = type
        this.target = target
        this.callback = callback
        this.label = label
        this.result = result
        this.completer = completer
    }

    override fun run() {
        when (type) {
            0 -> {
                val style = target as TextStyle
                val direction = callback as LayoutDirection
                val text = label as String
                val density = result as Density
                val resolver = completer as TextResolver
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measuring happens in a nested mutable snapshot, so state changes stay
                    // isolated until they are applied. A read-only current snapshot cannot produce
                    // one, and that case fails here.
                    val snapshot = (Snapshots.currentSnapshot() as? SnapshotMutable)?.takeMutableSnapshot(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    // measure once inside a separate mutable snapshot
                    try {
                        val previous = snapshot.makeCurrent()
                        try {
                            val measurement = TextMeasurement(
                                text,
                                TextStyles.resolveDefaults(style, direction),
                                emptyList(),
                                emptyList(),
                                resolver,
                                density
                            )
                            measurement.computeMaxWidth()
                            measurement.computeMinWidth()
                        } finally {
                            // Restoring in finally leaves this thread's current snapshot as it
                            // was, even when measurement throws.
                            Snapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        // On failure the snapshot is disposed without being applied, and the error
                        // then propagates.
                        snapshot.dispose()
                        throw e
                    }
                    // Changes are applied only after both width computations succeed, and the
                    // apply result is checked before disposal.
                    snapshot.applyChanges().check()
                    snapshot.dispose()
                } finally {
                    Trace.endSection()
                }
            }
            1 -> {
                val tag = label as String
                val work = callback as NoArgCallback
                val liveData = result as d0_2
                val settableFuture = completer as ResultCompleter
                // The flag is read once, so begin and end sections stay paired even if tracing is
                // toggled while the work runs.
                val tracing = ArrowIcons.isTraceEnabled()
                try {
                    if (tracing) {
                        Trace.beginSection(ArrowIcons.traceLabel(tag))
                    }
                    try {
                        work.invoke()
                        val success = WorkDatabase.success
                        liveData.g(success)
                        // Both receivers get the same success value. On any Throwable they get a
                        // FailureState and the exception instead.
                        settableFuture.set(success)
                    } catch (e: Throwable) {
                        liveData.g(FailureState(e))
                        settableFuture.setException(e)
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }
            else -> {
                val task = target as TaskFuture
                val output = callback as OutputFuture
                val future = label as ListenableFuture<*>
                val outer = result as ListenableFuture<*>
                val running = completer as TaskRunner
                // A finished task's future is handed to the output. Cancellation of the outer
                // future matters only while the task is unfinished.
                if (task.isDone) {
                    output.setFuture(future)
                } else if (outer.isCancelled) {
                    // The task is cancelled only if the run state moves from NOT_RUN to CANCELLED,
                    // so a task that has already started is left running.
                    if (running.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                        task.cancel(false)
                    }
                }
            }
        }
    }
}
