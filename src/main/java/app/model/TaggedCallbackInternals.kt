package app.model

import app.billing2.BillingHolder
import app.billing3.BillingManager
import java.util.concurrent.CancellationException

/**
 * The library kinds of TaggedCallback, split off from it: 1 and 2 Compose runtime's composition
 * read observer and Recomposer effect-job shutdown, 3 its SingleSubscriptionSnapshotFlowManager,
 * 4 a MutableVector of observers, 5 Play Billing's internal client connection, 6 navigation's
 * internal deep-link NavOptions, 7 and 12 kotlinx.serialization's internal descriptors' element
 * text, 8 LazyListState's internal scroll handling, 9 and 10 foundation's lazy-layout and pinned
 * handle disposers, 11 a SaveableStateRegistry entry check, 13 ui-text's font resolver over the
 * internal TypefaceRequest, 14 ui-text's EditProcessor's private command log. They copy internals
 * that no served library lets the app reach, so this file stays out of the build. The app's
 * kinds stand in TaggedCallback.kt.
 */
class TaggedCallbackInternals(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> return run {
                (target as s0.o_2).y(p1)
                Unit
            }
            2 -> return run {
                val recomposer = target as s0.t1_2
                val recomposerJob = p1 as Throwable?
                val closeCause = CancellationException("Recomposer effect job completed")
                // Keeps the job's failure as the cause of the cancellation; a null failure leaves
                // the cause empty.
                closeCause.initCause(recomposerJob)

                // The check of d and the state change happen under the lock on c, so the two
                // branches cannot interleave.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    // With a live job the state passes through ShuttingDown and the job is
                    // cancelled with closeCause; without one, closeCause goes into e and the state
                    // jumps straight to ShutDown.
                    if (job != null) {
                        recomposer.u.k(null, s0.q1_2.ShuttingDown)
                        job.cancel(closeCause)
                        recomposer.r = null
                        job.invokeOnCompletion(n6.l_2(18, recomposer, recomposerJob))
                    } else {
                        recomposer.e = closeCause
                        recomposer.u.k(null, s0.q1_2.ShutDown)
                    }
                }
                Unit
            }
            3 -> return run {
                val manager = target as s0.a2_2
                // f must be set here; a null f throws NullPointerException.
                val appObserver = manager.f!!
                if (manager.f != appObserver) {
                    s0.j1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }

                val sw = manager.e
                val observer = manager.c
                // Values are stored in stages: the first p1 alone in c, the second moves both into
                // a set in e and clears c, and later ones join that set. At most one of c and e is
                // non-null.
                when {
                    sw != null -> {
                        if (observer != null) {
                            s0.j1_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                        }
                        sw.a(p1)
                    }
                    observer == null -> manager.c = p1
                    else -> {
                        val set = i.q0_2()
                        set.a(observer)
                        set.a(p1)
                        manager.e = set
                        manager.c = null
                    }
                }
                Unit
            }
            4 -> return run {
                val observers = target as t0.b_2
                val content = observers.a
                val size = observers.c

                // Only the first c entries of a are visited, whatever the array's length.
                for (index in 0 until size) {
                    (content[index] as g2.q0_2).c()
                }
                Unit
            }
            5 -> return run {
                val manager = target as BillingManager
                val client = manager.client
                // When z or D() holds, onClientReady runs at once; otherwise a BillingHolder is
                // handed to d.
                if (client.z || client.D()) {
                    manager.onClientReady()
                } else {
                    client.d(BillingHolder(manager))
                }
                a0.p0_2(manager, 12)
            }
            6 -> return run {
                val sender = target as c5.u_2
                val samplingConfig = p1 as c5.y_2
                samplingConfig.c = sender.b.g().f.b
                samplingConfig.d = false
                samplingConfig.d = true
                samplingConfig.e = false
                samplingConfig.b = true
                Unit
            }
            7 -> return run {
                val schema = target as ud.g_2
                // p1 must index both e and f; an index out of range throws.
                val i = p1 as Int
                "${schema.e[i]}: ${schema.f[i].b()}"
            }
            8 -> return run {
                val controller = target as v.p_2

                // The sign is flipped on entry and again on the result, so the caller gets the
                // consumed amount in its own sign.
                var pixels = -(p1 as Float)
                // If the needed direction is not allowed, nothing is consumed and 0 is returned.
                if ((pixels < 0f && !controller.c() || pixels > 0f && !controller.a())) {
                    pixels = 0f
                } else {
                    if (!(Math.abs(controller.h) <= 0.5f)) {
                        s.a_2.c("entered drag with non-zero pending scroll")
                    }
                    controller.d = true

                    // h collects fractional scroll; a move happens only past 0.5. Example: h 0.2
                    // plus 0.2 gives 0.4, no move; a further 0.3 gives 0.7, which rounds to 1.
                    controller.h += pixels
                    if (Math.abs(controller.h) > 0.5f) {
                        val scrollAmount = controller.h
                        // Rounds half up: 0.7 gives 1, -0.7 gives -1.
                        val wholeScrollAmount = Math.round(scrollAmount)
                        val prevCurrentNode = controller.f_3.value as v.k_2
                        var currentNode = prevCurrentNode.a(wholeScrollAmount, !controller.b)
                        if (currentNode != null) {
                            val prevDraggedNode = controller.c
                            if (prevDraggedNode != null) {
                                val draggedNode = prevDraggedNode.a(wholeScrollAmount, true)
                                if (draggedNode != null) {
                                    controller.c = draggedNode
                                } else {
                                    // If the dragged node cannot move by the same amount, the
                                    // whole move is dropped.
                                    currentNode = null
                                }
                            }

                            if (currentNode != null) {
                                controller.f(currentNode, controller.b, true)
                                controller.v_3.value = Unit
                                controller.h(scrollAmount - controller.h, currentNode)
                            }
                        }
                        if (currentNode == null) {
                            controller.k?.k()
                            controller.h(scrollAmount - controller.h, controller.g())
                        }
                    }

                    // Pending scroll still above 0.5 is taken off the reported amount, and h is
                    // reset so the next call starts from zero.
                    if (!(Math.abs(controller.h) <= 0.5f)) {
                        pixels -= controller.h
                        controller.h = 0f
                    }
                }

                -pixels
            }
            9 -> return run {
                val state = target as w.t_2
                a0.p0_2(state, 13)
            }
            10 -> return run {
                val state = target as w.a0_2
                a0.p0_2(state, 15)
            }
            11 -> return run {
                val routes = target as f1.f_2?
                if (routes != null) routes.a(p1) else true
            }
            12 -> return run {
                val descriptor = target as wd.o0_2
                val i = p1 as Int
                "${descriptor.e[i]}: ${descriptor.i(i).b()}"
            }
            13 -> return run {
                val scope = target as x2.e_2
                val options = p1 as x2.p_2
                // Passes a copy of options with its first field set to null.
                scope.a(x2.p_2(null, options.b, options.c, options.d, options.e)).a
            }
            14 -> {
                val failedCommand = target as y2.g_2
                val editCommand = p1 as y2.g_2

                // The command identical to the failed one is marked " > "; others get three spaces
                // so lines align. Text commands show only the text length.
                val editCommandString = "${if (failedCommand === editCommand) " > " else "   "}${
                    when {
                        editCommand is y2.a_2 -> {
                            "CommitTextCommand(text.length=${editCommand.a.b.length}, newCursorPosition=${editCommand.b})"
                        }
                        editCommand is y2.w_2 -> {
                            "SetComposingTextCommand(text.length=${editCommand.a.b.length}, newCursorPosition=${editCommand.b})"
                        }
                        editCommand is y2.v_2 -> {
                            editCommand.toString()
                        }
                        editCommand is y2.e_2 -> {
                            editCommand.toString()
                        }
                        editCommand is y2.f_2 -> {
                            editCommand.toString()
                        }
                        editCommand is y2.x_2 -> {
                            editCommand.toString()
                        }
                        editCommand is y2.i_2 -> {
                            "FinishComposingTextCommand()"
                        }
                        editCommand is y2.d_2 -> {
                            "DeleteAllCommand()"
                        }
                        else -> "Unknown EditCommand: ${editCommand::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                }"
                return editCommandString
            }
            else -> return Unit
        }
    }
}
