/*
 * Carries out one of many unrelated no-argument actions, chosen by kind and applied to target,
 * which is cast to the type that kind expects, so a mismatched target fails with
 * ClassCastException. Kinds 0 to 28 each have their own branch, and any other value treats target
 * as a StyledNode. The result is a computed value for lookups, Unit for side-effect actions, TRUE
 * for the text node invalidations, or null where a branch has nothing to produce.
 */
package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.animation.AnimationContext
import app.animation.TransitionHolder
import app.bundle.Bundles
import app.compat.ActivityOptionsHelper
import app.compose.CoroutineScope
import app.compose.DisposableHandle
import app.content.Defaults
import app.content.Session
import app.datastore.ActiveFiles
import app.draw.SizedBrush
import app.focus.order.FocusHelper
import app.functions.NoArgCallback
import app.geometry.Size
import app.gestures.ScrollSource
import app.input.Resolver
import app.interop.InteropNode
import app.interop.InteropNodes
import app.metrics.Metrics
import app.nav.HandleViewModel
import app.navigation.BackStackEntry
import app.palette.Palette
import app.palette.PaletteLocals
import app.palette.ResolvedPalette
import app.palette.StyledNode
import app.room.DbUtil
import app.runtime.IdGenerator
import app.runtime.SharedLambda
import app.saveable.SaveableEntry
import app.saveable.SaveableHolder
import app.snapshot.ScopeMap
import app.snapshot.StateObserver
import app.textinput.ConnectionHost
import app.textinput.InputMethodHost
import app.textnode.AnnotatedTextNode
import app.textnode.TextNode
import app.viewmodel.ViewModelProviders
import app.work.Schedulers
import app.work.WorkContinuation
import app.work.WorkManagerImpl
import app.work.background.JobSchedulers
import app.work.background.SystemJobScheduler
import app.work.enqueue.EnqueueRunnable
import app.work.enqueue.WorkLimits
import java.io.File
import java.util.HashSet
import java.util.concurrent.Callable

class TaskRunner(
    val target: Any?,
    val kind: Int,
) : NoArgCallback {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val counter = (target as IdGenerator).counter
                // getAndIncrement returns the old value, so when the counter reaches zero that
                // value is dropped and the next one, 1, is returned.
                var current = counter.getAndIncrement()
                // zero is never handed out
                while (current == 0L) current = counter.getAndIncrement()
                current
            }

            1 -> ScrollOffsetTracker(target as ScrollSource, precisionFactor = 0f)
            2 -> (target as LazyValueSource).current()
            3 -> androidx.lifecycle.u0_2.f(target as androidx.lifecycle.f1_2)
            // Both checks throw IllegalStateException before the view model is looked up: first
            // when the entry was never added to the back stack, then when its lifecycle is already
            // destroyed.
            4 -> (target as BackStackEntry).state.let { state ->
                check(state.addedToBackStack) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                }
                check(state.lifecycleRegistry.currentState != androidx.lifecycle.p_2.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                }
                ViewModelProviders.create(state.host, state.storeOwner.value as androidx.lifecycle.c1_2, 4)
                    .get(HandleViewModel::class).handle
            }
            5 -> (target as SizedBrush).let { b ->
                val cursor = (b.sizeState.value as Size).packedValue
                // A brush is created only when the packed size differs from the constant it is
                // compared with and is not empty; otherwise the result is null.
                if (cursor != 9205357640488583168L && !Size.isEmpty(cursor)) b.factory.create(cursor) else null
            }
            6 -> target
            7 -> target as Metrics
            8 -> (target as Resolver).resolve()
            9 -> {
                (target as Session).close()
                Unit
            }
            10 -> {
                val actionIntent = (target as RemoteAction).actionIntent
                // From API 34 the intent is sent with options from ActivityOptionsHelper, and a
                // cancelled intent is only logged; on older versions a CanceledException from send
                // reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }
            // A null value fails with IllegalArgumentException instead of being passed to the
            // saver.
            11 -> (target as SaveableHolder).let { c -> c.saver.save(c, c.value ?: throw IllegalArgumentException("Value should be initialized")) }
            // A null writer yields null, and so does a bundle that is still empty after writing.
            12 -> (target as SaveableEntry).writer?.let { writer ->
                val bundle = Bundles.bundleOf()
                writer.writeTo(bundle)
                if (!bundle.isEmpty()) bundle else null
            }
            // A detached node gives Defaults.empty without calling InteropNodes.
            13 -> (target as InteropNode).let { node -> if (node.isAttached) InteropNodes.resolve(node) else Defaults.empty }
            // Under observer.lock, each scope map calls its onChanged block for every invalidated
            // scope and then clears that set; the whole pass repeats while drainChanges returns
            // true.
            14 -> (target as StateObserver).let { observer ->
                do {
                    synchronized(observer.lock) {
                        // The flag stops a nested call from delivering at the same time, and the
                        // finally block clears it even if a block throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val changedGroup = observer.scopeMaps
                                val dependencies = changedGroup.content
                                val size = changedGroup.size
                                for (index in 0 until size) {
                                    val scope = dependencies[index] as ScopeMap
                                    val invalidated = scope.invalidated
                                    val block = scope.onChanged
                                    val dependentScopes = invalidated.elements
                                    val keys = invalidated.metadata
                                    val lastGroup = keys.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var mask = keys[group]
                                            // groups holding only empty or deleted slots are skipped
                                            if ((mask.inv() shl 7 and mask and -9187201950435737472L) != -9187201950435737472L) {
                                                // For the last group, group - lastGroup is 0, its
                                                // inverse is -1, and -1 ushr 31 is 1, so slots is 7;
                                                // for an earlier group the inverse is non-negative,
                                                // the shift gives 0, and slots is 8.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // Only slots whose low byte is below 128 pass their
                                                    // element to the block, and the mask then shifts to
                                                    // the next slot's byte.
                                                    if ((mask and 0xFFL) < 128L) block.invoke(dependentScopes[(group shl 3) + slot])
                                                    mask = mask shr 8
                                                }
                                                // Only the last group has fewer than 8 slots, so
                                                // this ends the scan after it.
                                                if (slots != 8) break
                                            }
                                            if (group == lastGroup) break
                                            group++
                                        }
                                    }
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }

            15 -> (target as WorkContinuation).let { wc ->
                val enqueuer = EnqueueRunnable.TAG
                val wm = wc.workManager
                val db = wm.workDatabase
                val existingNames = HashSet<String>().apply { addAll(wc.ids) }
                val inheritedNames = WorkContinuation.prerequisitesFor(wc)
                // Any id of this continuation found among its prerequisites fails the check with
                // IllegalStateException before anything is enqueued.
                val hasCycles = existingNames.any { it in inheritedNames }
                check(!hasCycles) { "WorkContinuation has cycles ($wc)" }
                existingNames.removeAll(wc.ids)
                val proc = wm.configuration
                db.b()
                val shouldScheduleWorkers: Boolean
                // The verify and enqueue calls sit between db.b() and db.f(), and the finally
                // block makes db.f() run even when either throws; db.s() is reached only when both
                // succeed.
                try {
                    WorkLimits.verify(db, proc, wc)
                    shouldScheduleWorkers = EnqueueRunnable.enqueue(wc)
                    db.s()
                } finally {
                    db.f()
                }
                // Scheduling happens only after db.f() and only when enqueue returned true.
                if (shouldScheduleWorkers) {
                    Schedulers.schedule(proc, db, wm.schedulers)
                }
                Unit
            }

            16 -> (target as WorkManagerImpl).let { wm ->
                val db = wm.workDatabase
                val ctx = wm.context
                val tag = SystemJobScheduler.TAG
                // On API 34 and up every job of the scheduler from JobSchedulers.forContext is
                // cancelled first; on every version, each pending job found through the system job
                // scheduler is then cancelled by id before work is scheduled again.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.forContext(ctx).cancelAll()
                }
                val sched = ctx.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobScheduler.pendingJobs(ctx, sched)
                if (!jobs.isNullOrEmpty()) for (job in jobs) SystemJobScheduler.cancelJob(sched, job.id)
                (DbUtil.performBlocking(db.z().a, false, true, SharedLambda(20)) as Number).toInt()
                Schedulers.schedule(wm.configuration, db, wm.schedulers)
                Unit
            }

            17 -> (target as File).let { f ->
                synchronized(ActiveFiles.lock) { ActiveFiles.paths.remove(f.absolutePath) }
                Unit
            }
            18 -> {
                (target as DisposableHandle).dispose()
                Unit
            }
            19 -> (target as InputMethodHost).view.context.getSystemService("input_method") as InputMethodManager
            20 -> BaseInputConnection((target as ConnectionHost).view, false)
            21 -> kotlin.jvm.internal.l_2.i(target as Array<Any?>)
            22 -> ((target as TextNode).let { node ->
                node.cachedLayout = null
                FocusHelper.invalidateSemantics(node)
                FocusHelper.invalidateMeasurement(node)
                FocusHelper.invalidateDraw(node)
                java.lang.Boolean.TRUE
            })

            23 -> ((target as AnnotatedTextNode).let { node ->
                node.cachedLayout = null
                FocusHelper.invalidateSemantics(node)
                FocusHelper.invalidateMeasurement(node)
                FocusHelper.invalidateDraw(node)
                java.lang.Boolean.TRUE
            })

            24 -> AnimationContext.scaleOf((target as CoroutineScope).coroutineContext)
            25 -> (target as TransitionHolder).let { w ->
                w.duration =
                    w.transition?.let { (it.durationState.value as Number).toLong() } ?: 0L
                Unit
            }

            26 -> (target as Callable<*>).call()
            27 -> (target as Runnable).run()
            28 -> ((target as FileProducer)() as File).let { file ->
                val fileName = file.getName()
                // Only the text after the last dot is compared: settings.preferences_pb passes,
                // settings.pb fails, and a name with no dot gives an empty extension and fails,
                // each failure being an IllegalStateException.
                check(fileName.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required " +
                        "extension for Preferences file: preferences_pb"
                }
                file.getAbsoluteFile()
            }

            else -> (target as StyledNode).let { dm ->
                dm.palette = FocusHelper.currentValueOf(dm, PaletteLocals.local) as Palette?
                dm.resolvedPalette = dm.palette?.let { ResolvedPalette(it.primary, it.secondary, it.tertiary, it.quaternary) }
                // The palette read from PaletteLocals.local may be null, and then resolvedPalette
                // is null too; otherwise resolvedPalette copies the palette's four colors.
                Unit
            }
        }
}
