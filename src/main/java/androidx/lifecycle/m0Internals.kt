/*
 * Runs one of five coroutine bodies, chosen by a, as hand-written state machines: b marks where to
 * resume, c, d, e and f carry locals across suspensions, and u and v hold the values captured at
 * construction. invoke builds a fresh instance through create, with the first argument placed in
 * that branch's receiver slot, and starts it with invokeSuspend. Branch 0 registers an observer
 * built from a start event and a cancel event, then suspends on a cancellable continuation. Branch
 * 1 runs preference migrations in order, branch 2 launches a coroutine for each value received
 * from a channel, branch 3 runs a block under a mutation mutex and interrupts the previous
 * mutation, and branch 4 awaits a delegate worker's startWork while a tracking job runs beside it.
 * Resuming with a label a branch does not expect throws IllegalStateException.
 */
package androidx.lifecycle

import android.content.SharedPreferences
import channels.Channel
import channels.ChannelIterator
import channels.ChannelResults
import channels.ReceiveChannel
import com.google.common.util.concurrent.ListenableFuture
import app.compose.CancellableContinuation
import coroutines.CoroutineBuilders
import app.compose.CoroutineScope
import app.compose.Job
import coroutines.JobKey
import coroutines.LaunchedJob
import datastore.MigrationCleanup
import futures.FutureAwait
import lambdas.SuspendLambdaBase
import mutation.AnimatedValue
import mutation.Mutation
import mutation.MutationInterruptedException
import mutation.MutationMutex
import mutation.MutationPriority
import preferences.PreferencesMigration
import preferences.PreferencesView
import results.ResultKt
import app.work.WorkSpec
import state.ObservableState
import sync.Mutex
import sync.MutexImpl
import app.forum.CoroutineTask
import tracking.ConstraintsTracker
import work.DelegateWorker
import work.WorkLogger
import work.WorkResult
import workers.WorkerStoppedException
import workers.WorkerTags
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref

// The library branches 0 to 4 of the merged suspend lambda m0, split off from it: they copy the
// internals of lifecycle's repeatOnLifecycle, DataStore's SharedPreferences migrations, Compose's
// Animatable and MutatorMutex, and WorkManager's ConstraintTrackingWorker (l0_2, w_2, p_2,
// SuspendLambda, CancellableContinuationImpl, the mutex's Mutator, WorkerStoppedException...),
// which no file or served library holds, so this file stays out of the build. Branch 5, the app's,
// stands in m0.kt.
// a selects which of the merged suspend bodies runs; b holds its resume label.
class m0Internals : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Each branch stores the next label just before a call that may suspend, so the result that
     * later comes back through invokeSuspend is handled at that point.
     */
    @JvmField
    var b: Int = 0

    /**
     * Fixed by the constructor: the worker constructor sets 4, the migration constructor 1, the
     * mutex constructor 3, and the general constructor takes its index. In create and
     * invokeSuspend, any value other than 0 to 3 runs branch 4.
     */
    @JvmField
    val a: Int

    /**
     * Holds the target state in branch 0, the receiver value in branches 1 and 3 until they reuse
     * it as a spill slot (the cleanup list or the mutation), the animated value in branch 2, and
     * the worker in branch 4.
     */
    @JvmField
    var f: Any? = null

    /**
     * u and v are never reassigned. They hold scope and block in branch 0, migrations and cleanup
     * list in 1, two observable states in 2, mutex and block in 3, and tracker and work spec in 4.
     */
    @JvmField
    val u: Any?

    @JvmField
    val v: Any?

    @JvmField
    var e: Any? = null

    /**
     * Spill slot for locals that must survive a suspension, such as an iterator, the mutex, the
     * job reference or the future, depending on the branch.
     */
    @JvmField
    var c: Any? = null

    /**
     * Second spill slot; branch 2 also receives its scope here from create before the first run.
     */
    @JvmField
    var d: Any? = null

    /**
     * The worker goes into f because both create and label 0 read it from there; the receiver
     * scope is placed in e later by create.
     */
    constructor(
        worker: DelegateWorker,
        tracker: ConstraintsTracker,
        workSpec: WorkSpec,
        continuation: Continuation<Any>?
    ) : super(2, continuation) {
        a = 4
        f = worker
        u = tracker
        v = workSpec
    }

    /**
     * Builds a fresh instance from the captured fields. The receiver value goes into the slot its
     * branch reads at label 0: f for branches 1 and 3, d for 2, and e for 4. Branch 0 ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any>): Continuation<Any> {
        val v = this.v
        val u = this.u
        when (a) {
            // Branch 0 copies e and f from this instance instead of using the receiver, so every
            // run reuses the same captured values.
            0 -> return m0Internals(e as w_2, f as p_2, u as CoroutineScope, v as CoroutineTask, completion, 0)
            1 -> {
                val copy = m0Internals(u as List<*>, v as ArrayList<*>, completion)
                copy.f = value
                return copy
            }
            2 -> {
                val copy = m0Internals(e as Channel, f as AnimatedValue, u as ObservableState, v as ObservableState, completion, 2)
                copy.d = value
                return copy
            }
            3 -> {
                val copy = m0Internals(u as MutationMutex, v as SuspendLambdaBase as Function1<Any?, Any?>, completion)
                copy.f = value
                return copy
            }
            else -> {
                val copy = m0Internals(f as DelegateWorker, u as ConstraintsTracker, v as WorkSpec, completion)
                copy.e = value
                return copy
            }
        }
    }

    /**
     * Each call builds a fresh instance, so this one stays a reusable template. p2 is the
     * continuation that receives the final result, and the return value is either that result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST") val result =
            create(p1, p2 as Continuation<Any>) as m0Internals
        return result.invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val v = this.v
        val u = this.u
        when (a) {
            0 -> {
                val lifecycle = e as w_2
                val suspended = COROUTINE_SUSPENDED
                val label = b
                val launchedJob: Ref.ObjectRef<Any?>
                val observer: Ref.ObjectRef<Any?>
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    // When the c field of the object in e equals DESTROYED, the branch returns
                    // Unit at once and registers nothing.
                    if (lifecycle.c == p_2.DESTROYED) {
                        return Unit
                    }
                    // The job reference and the observer reference are shared with the observer
                    // built below, so the cleanup can reach whatever job it launched.
                    launchedJob = Ref.ObjectRef()
                    observer = Ref.ObjectRef()
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observer = d as Ref.ObjectRef<Any?>
                    launchedJob = c as Ref.ObjectRef<Any?>
                }
                try {
                    if (label == 0) {
                        val targetState = f as p_2
                        val scope = u as CoroutineScope
                        val block = v as CoroutineTask
                        // Saved before suspending, so the resume at label 1 can restore both
                        // references from c and d.
                        c = launchedJob
                        d = observer
                        b = 1
                        // The continuation wraps this intercepted state machine, so resuming it
                        // re-enters invokeSuspend at label 1.
                        val continuation = CancellableContinuation(1, this.intercepted())
                        continuation.initCancellability()
                        // The block starts on the event that reaches the target state and is cancelled on the one that leaves it.
                        val startEvent = when (targetState.ordinal) {
                            2 -> o_2.ON_CREATE
                            3 -> o_2.ON_START
                            4 -> o_2.ON_RESUME
                            else -> null
                        }
                        // For example, ordinal 3 pairs ON_START with ON_STOP, while an ordinal
                        // outside 2 to 4 gives null for both events.
                        val cancelEvent = when (targetState.ordinal) {
                            2 -> o_2.ON_DESTROY
                            3 -> o_2.ON_STOP
                            4 -> o_2.ON_PAUSE
                            else -> null
                        }
                        // A new mutex per run is handed to the observer, so separate runs never
                        // share a lock.
                        val lock = MutexImpl()
                        val lifecycleObserver =
                            l0_2(startEvent, launchedJob, scope, cancelEvent, continuation, lock, block)
                        // The observer is stored before it is passed to a, so the catch below can
                        // still pass it to f if a throws.
                        observer.element = lifecycleObserver
                        lifecycle.a(lifecycleObserver)
                        // Suspends only while the continuation has no result yet; a result that is
                        // already present falls straight through to the cleanup.
                        if (continuation.getResult() === suspended) {
                            return suspended
                        }
                    } else {
                        ResultKt.throwOnFailure(result)
                    }
                } catch (t: Throwable) {
                    // On failure or cancellation, the launched job is cancelled and the observer
                    // is passed to f before the throwable is rethrown; the normal path below does
                    // the same cleanup.
                    val job = launchedJob.element as Job?
                    if (job != null) {
                        job.cancel(null)
                    }
                    val added = observer.element as s_2?
                    if (added != null) {
                        lifecycle.f(added)
                    }
                    throw t
                }
                val job = launchedJob.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val added = observer.element as s_2?
                if (added != null) {
                    lifecycle.f(added)
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = b
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                var migration: PreferencesMigration? = null
                var shouldMigrate: Any? = null
                var checked: Boolean
                // Label 1 means shouldMigrate suspended, and label 2 means migrate suspended; each
                // restores its locals from the spill slots.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = c as Iterator<*>
                        cleanups = f as MutableList<Any?>
                        ResultKt.throwOnFailure(result)
                        data = result
                        checked = false
                    } else {
                        data = e
                        migration = d as PreferencesMigration
                        iterator = c as Iterator<*>
                        cleanups = f as MutableList<Any?>
                        ResultKt.throwOnFailure(result)
                        shouldMigrate = result
                        checked = true
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // At label 0, the data is the receiver value that create placed in f.
                    data = f
                    val migrations = u as List<*>
                    cleanups = v as ArrayList<Any?>
                    iterator = migrations.iterator()
                    checked = false
                }
                while (true) {
                    if (checked) {
                        // When shouldMigrate says false, this migration is skipped without
                        // registering a cleanup, and the loop moves to the next one.
                        if (!(shouldMigrate as Boolean)) {
                            checked = false
                            continue
                        }
                        val current = migration!!
                        // The cleanup is added before migrate runs, so it is already in the list
                        // if migrate throws or suspends.
                        cleanups.add(MigrationCleanup(current, null, 0))
                        f = cleanups
                        c = iterator
                        // d and e are cleared because the resume at label 2 needs only the
                        // iterator and the cleanup list.
                        d = null
                        e = null
                        b = 2
                        // Each migration's output replaces the data, so the next one sees it. For
                        // example, if A returns true and B returns false, the result is A's output
                        // and B is skipped.
                        data = current.migrator.migrate(
                            PreferencesView(current.sharedPreferences.value as SharedPreferences, current.keys),
                            data,
                            this
                        )
                        if (data !== suspended) {
                            checked = false
                            continue
                        }
                    } else if (iterator.hasNext()) {
                        val next = iterator.next() as PreferencesMigration
                        migration = next
                        f = cleanups
                        c = iterator
                        d = next
                        e = data
                        b = 1
                        shouldMigrate = next.shouldMigrate(data, this)
                        if (shouldMigrate !== suspended) {
                            checked = true
                            continue
                        }
                    } else {
                        // Returned once the iterator is exhausted; an empty list, or one where no
                        // migration applies, returns the receiver value unchanged.
                        return data
                    }
                    // Reached only when shouldMigrate or migrate suspended; execution resumes with
                    // its result at the label stored before that call.
                    return suspended
                }
            }
            2 -> {
                val channel: ReceiveChannel = e as Channel
                val suspended = COROUTINE_SUSPENDED
                val label = b
                val iterator: ChannelIterator
                val scope: CoroutineScope
                var hasNext: Any? = null
                var resumed: Boolean
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = c as ChannelIterator
                    scope = d as CoroutineScope
                    ResultKt.throwOnFailure(result)
                    hasNext = result
                    resumed = true
                } else {
                    ResultKt.throwOnFailure(result)
                    // The scope is the receiver that create put in d.
                    scope = d as CoroutineScope
                    iterator = channel.iterator()
                    resumed = false
                }
                while (true) {
                    if (resumed) {
                        // A false hasNext means the channel is closed, and the branch returns
                        // Unit.
                        if (hasNext as Boolean) {
                            val next = iterator.next()
                            // A newer value already waiting in the channel replaces the one just received.
                            val latest = ChannelResults.getOrNull(channel.tryReceive())
                            // For example, with 1, 2 and 3 queued, 1 is received and replaced by
                            // 2, which is launched; the next turn receives 3 and launches it. The
                            // replacement takes at most one extra value per turn.
                            val value = latest ?: next
                            // The launch does not wait for the launched coroutine, so receiving
                            // continues at once and each value gets its own coroutine in the
                            // scope.
                            CoroutineBuilders.launch(
                                scope, null, null,
                                k0_2(value, f as AnimatedValue, u as ObservableState, v as ObservableState, null, 9), 3
                            )
                            resumed = false
                            continue
                        }
                    } else {
                        d = scope
                        c = iterator
                        b = 1
                        // Suspends until a value arrives or the channel closes, resuming at label
                        // 1 with the answer.
                        hasNext = iterator.hasNext(this)
                        if (hasNext !== suspended) {
                            resumed = true
                            continue
                        }
                        return suspended
                    }
                    return Unit
                }
            }
            3 -> {
                var guard = u as MutationMutex
                val suspended = COROUTINE_SUSPENDED
                val label = b
                val lock: Mutex
                val mutation: Mutation
                var outcome: Any? = null
                var failure: Throwable? = null
                // Label 2 resumes after the block suspended; its result or its failure is captured
                // for the cleanup below.
                if (label == 2) {
                    guard = d as MutationMutex
                    lock = c as Mutex
                    mutation = f as Mutation
                    try {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    val block: Any?
                    if (label == 0) {
                        ResultKt.throwOnFailure(result)
                        val scope = f as CoroutineScope
                        // The mutation wraps the caller's job, and the !! throws when the context
                        // has no job.
                        mutation = Mutation(scope.coroutineContext[JobKey.instance]!!)
                        val currentRef = guard.current
                        acquire@ while (true) {
                            val previous = currentRef.get() as Mutation?
                            if (previous != null) {
                                val priority = MutationPriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                // The compare-and-set installs this mutation only if the slot
                                // still holds the previous one; if another caller changed it
                                // meanwhile, the outer loop reads the slot again.
                                if (currentRef.compareAndSet(previous, mutation)) {
                                    if (previous != null) {
                                        // The previous mutation's job is cancelled, so the newest
                                        // caller always takes over.
                                        previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                                    }
                                    break@acquire
                                }
                            } while (currentRef.get() === previous)
                        }
                        val mutexLock = guard.mutex
                        val body = v as SuspendLambdaBase
                        f = mutation
                        c = mutexLock
                        d = body
                        e = guard
                        b = 1
                        // Suspends until the mutex is free, so the new block runs only after the
                        // interrupted one has released the lock.
                        if (mutexLock.lock(this) === suspended) {
                            return suspended
                        }
                        block = body
                        lock = mutexLock
                    } else if (label == 1) {
                        guard = e as MutationMutex
                        block = d as Function1<*, *>
                        lock = c as Mutex
                        mutation = f as Mutation
                        ResultKt.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        f = mutation
                        c = lock
                        d = guard
                        e = null
                        b = 2
                        // The block runs with this as its continuation; if it suspends, execution
                        // resumes here at label 2.
                        outcome = (block as Function1<Any?, Any?>).invoke(this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                val error = failure
                if (error != null) {
                    try {
                        val currentRef = guard.current
                        // The slot is cleared only while it still holds this mutation, so a newer
                        // caller's mutation is never removed; the mutex is unlocked before the
                        // failure is rethrown.
                        while (!currentRef.compareAndSet(mutation, null) && currentRef.get() === mutation) {
                        }
                        throw error
                    } catch (t: Throwable) {
                        lock.unlock(null)
                        throw t
                    }
                }
                try {
                    // On success, the same conditional clear runs, then the unlock, and the
                    // block's result is returned.
                    val currentRef = guard.current
                    do {
                        if (currentRef.compareAndSet(mutation, null)) {
                            break
                        }
                    } while (currentRef.get() === mutation)
                } catch (t: Throwable) {
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                return outcome
            }
            else -> {
                val worker = f as DelegateWorker
                val suspended = COROUTINE_SUSPENDED
                val label = b
                val job: Job
                val future: ListenableFuture<*>
                val stopReason: AtomicInteger
                var workResult: WorkResult? = null
                var cancellation: CancellationException? = null
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = d as LaunchedJob
                    future = c as ListenableFuture<*>
                    stopReason = e as AtomicInteger
                    try {
                        ResultKt.throwOnFailure(result)
                        workResult = result as WorkResult?
                    } catch (ex: CancellationException) {
                        cancellation = ex
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = e as CoroutineScope
                    // -256 marks that no stop reason has been stored yet.
                    stopReason = AtomicInteger(-256)
                    val startedWork = worker.startWork()
                    // The tracking lambda gets the stop reason and the future, and runs beside the
                    // work as a separate job launched in the scope from e.
                    val tracking = k0_2(u as ConstraintsTracker, v as WorkSpec, stopReason, startedWork, null, 20)
                    future = startedWork
                    job = CoroutineBuilders.launch(scope, null, null, tracking, 3)
                    try {
                        e = stopReason
                        c = future
                        d = job
                        b = 1
                        // Suspends until the future completes. Cancellation and other failures are
                        // caught separately, so each is handled differently below.
                        val awaited = FutureAwait.await(future, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                        workResult = awaited as WorkResult?
                    } catch (ex: CancellationException) {
                        cancellation = ex
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // On success, the tracking job is cancelled and the work's result is returned.
                if (cancellation == null && failure == null) {
                    job.cancel(null)
                    return workResult
                }
                // A failure is logged and rethrown, and the surrounding catch cancels the tracking
                // job on the way out.
                if (failure != null) {
                    try {
                        val tag = WorkerTags.TAG
                        WorkLogger.get()
                            .error(tag, "Delegated worker " + worker.javaClass + " threw exception in startWork.", failure)
                        throw failure
                    } catch (t: Throwable) {
                        job.cancel(null)
                        throw t
                    }
                }
                try {
                    val tag = WorkerTags.TAG
                    WorkLogger.get().error(tag, "Delegated worker " + worker.javaClass + " was cancelled", cancellation)
                    // The stop reason keeps -256 unless one was stored while the work ran.
                    var stopped = 0
                    if (stopReason.get() != -256) {
                        stopped = 1
                    }
                    // Becomes a stop exception only when the future was cancelled and a reason was
                    // stored. For example, a stored 3 gives WorkerStoppedException(3), while a
                    // cancellation that leaves -256 rethrows the original exception.
                    if (future.isCancelled && stopped != 0) {
                        throw WorkerStoppedException(stopReason.get())
                    }
                    // Never null here, because success and failure have both been ruled out above.
                    throw cancellation!!
                } catch (t: Throwable) {
                    job.cancel(null)
                    throw t
                }
            }
        }
    }

    /**
     * Used by branches 0 and 2 and by create for branch 0. Only this constructor fills e and f
     * from its arguments.
     */
    constructor(
        e: Any?,
        f: Any?,
        u: Any?,
        v: Any?,
        continuation: Continuation<Any>?,
        index: Int
    ) : super(2, continuation) {
        a = index
        this.e = e
        this.f = f
        this.u = u
        this.v = v
    }

    /**
     * The data to migrate is not passed here; create later stores it in f.
     */
    constructor(migrations: List<*>, cleanups: ArrayList<*>, continuation: Continuation<Any>?) : super(2, continuation) {
        a = 1
        u = migrations
        v = cleanups
    }

    constructor(
        guard: MutationMutex,
        block: Function1<Any?, Any?>,
        continuation: Continuation<Any>?
    ) : super(2, continuation) {
        a = 3
        u = guard
        // The block must be a SuspendLambdaBase; any other function fails this cast.
        v = block as SuspendLambdaBase
    }
}
