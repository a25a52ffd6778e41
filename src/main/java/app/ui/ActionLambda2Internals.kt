package app.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import app.bounds.DensityHolder
import app.common.ChatIcons
import app.ui.TaskRunner
import app.constraints.NetworkConstraintTags
import app.constraints.SharedNetworkCallback
import app.controllers.ConstraintController
import app.controllers.ConstraintListener
import app.counters.IntHolder
import app.dialog.Holder6
import app.dialog.Holder6Value
import app.files.AppContext
import app.geometry.Offset
import app.graph.FocusHelper
import app.graph.LayoutCoordsHolder
import app.inspect.FindHolder
import app.inspect.GroupLocation
import app.inspect.ListResult
import app.ui.ActionLambda
import app.layout.LayoutLocals
import app.layout.Size
import app.material.ProgressHolder
import app.navigation.ActionLambdaState
import app.navigation.PopUpTarget
import app.node.FocusNode
import app.node.NodeHolder
import app.paths.SlotPaths
import app.runtime.FloatHolder
import app.account2.Handled
import app.account2.MutableState
import app.account2.OwnerCallback
import app.selection.SelectionContainer
import app.selection.SelectionHandles
import app.selection.SelectionState
import app.slots.SlotTables
import app.billing2.UploadRequestTask
import app.collection.ObjectSet
import app.runtime.ObjectConsumer
import app.unit.IntPosition
import app.unit.IntSize
import com.google.android.gms.internal.play_billing.PreferencesSpec
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The library kinds of ActionLambda2, split off from it: 1 pops a navigator's back stack through
 * NavigatorState's private lock and list, 5 and 6 are Compose lambdas over holders no file names,
 * 8 searches a composition's slot table (Compose runtime's stack-trace builder), 9 and 11
 * unregister WorkManager's network and constraint callbacks, 13 and 15 place foundation's selection
 * magnifier, 16 names a DataStore file, 17 builds a BackgroundNode outline, 18 reads an unnamed
 * CompositionLocal, 19 and 20 are WorkManager's cancel-by-id and cancel-by-name bodies (over
 * UploadCallback, an app.ui ActionLambda and a four-argument TaskRunner that no file holds), 21 is
 * a swipe progress over an anchor holder no file names, 22 is Play Billing's upload counter
 * (UploadRequestTask), and 23 is ScatterSet.forEach inlined over the set's internal metadata and
 * elements (ActionLambda2 kind 23 calls the public forEach instead). They copy library internals
 * that no file or served library exposes (DataStore is not served), so this file stays out of the
 * build.
 */
class ActionLambda2Internals(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * flag is not used; this always builds a kind 1 action.
     */
    constructor(state: ActionLambdaState, popUpTo: PopUpTarget, flag: Boolean) : this(1, state, popUpTo)

    override fun invoke(): Any? = when (kind) {
        1 -> {
            val navigatorState = first as ActionLambdaState
            val popUpTo = second as PopUpTarget
            synchronized(navigatorState.lock) {
                val backStack = navigatorState.backStack
                // Keeps the entries before the first one equal to popUpTo. If popUpTo is not on
                // the stack, the whole stack is kept. The lock keeps concurrent edits of the stack
                // from interleaving.
                backStack.value = backStack.value.takeWhile { it != popUpTo }
            }
            Unit
        }
        5 -> {
            val packed = ChatIcons.packSize(
                (first as DensityHolder).boundsOf((second as () -> Any?).invoke() as Size),
            )
            IntPosition(packed)
        }
        6 -> {
            val holder = first as Holder6
            val event = second as Holder6Value
            holder.onEvent.invoke(event)
            Unit
        }
        8 -> {
            val holder = first as FindHolder
            val target = second
            val composition = holder.composition
            val table = composition.slotTable
            val reader = table.openReader()
            var location: GroupLocation? = null
            try {
                // Groups are scanned in order. The first node or slot value that is target, or
                // whose handle() is target, wins and ends the scan.
                run l@{
                    var group = 0
                    while (group < table.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            if (node === target || (node as? Handled)?.handle() === target) {
                                location = GroupLocation(group, null)
                                return@l
                            }
                        }
                        val groups = reader.groups
                        val start = SlotTables.slotStart(groups, group)
                        val next = group + 1
                        // groups holds five ints per group. A group's slot count is the next
                        // group's slot start, read from the fifth int of its record, minus this
                        // group's start. The last group runs to slotsSize.
                        val count = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                        var slot = 0
                        while (slot < count) {
                            val value = reader.slot(group, slot)
                            if (value === target || (value as? Handled)?.handle() === target) {
                                location = GroupLocation(group, slot)
                                return@l
                            }
                            slot++
                        }
                        group = next
                    }
                }
            } finally {
                // The reader is closed even when the scan throws.
                reader.close()
            }
            val found = location
            // No match gives an empty list. Otherwise the list is the path to the found group and
            // slot, followed by collectGroups().
            val list = if (found != null) {
                val pathReader = table.openReader()
                val path = try {
                    SlotPaths.pathTo(pathReader, found.group, found.slot)
                } finally {
                    pathReader.close()
                }
                path + composition.collectGroups()
            } else {
                emptyList()
            }
            ListResult(list, composition.observer)
        }
        9 -> {
            run {
                val measurementTaskLambdaHolder = first as MeasurementTaskLambdaHolder
                val connectivityManager = second as ConnectivityManager
                // The holder is removed under the shared lock. The last holder out unregisters the
                // shared callback and resets job, network and registered, so a later request
                // registers again from scratch.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(measurementTaskLambdaHolder)
                    if (requests.isEmpty()) {
                        Logger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        SharedNetworkCallback.job = null
                        SharedNetworkCallback.network = null
                        SharedNetworkCallback.registered = false
                    }
                    Unit
                }
            }
        }
        11 -> {
            val controller = first as ConstraintController
            val listener = second as ConstraintListener
            val tracker = controller.tracker
            // Tracking stops only when the removed listener was the last one. Removing an unknown
            // listener changes nothing.
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(listener)) {
                    if (tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            Unit
        }
        13 -> {
            val container = first as SelectionContainer
            val containerSize = (second as MutableState<IntSize>).value.packedValue
            val selection = container.selection()
            // Returned as is when there is no selection or no handle is being dragged.
            var l = 9205357640488583168L
            if (selection != null) {
                when (container.draggingHandle()) {
                    Handle.SelectionStart -> l = SelectionHandles.handlePosition(container, containerSize, selection.start)
                    Handle.SelectionEnd -> l = SelectionHandles.handlePosition(container, containerSize, selection.end)
                    // A cursor handle cannot occur in a selection container, so it throws.
                    Handle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    null -> {}
                }
            }
            Offset(l)
        }
        15 -> {
            val manager = first as SelectionState
            val containerSize = (second as MutableState<IntSize>).value.packedValue
            var l = 9205357640488583168L
            val dragStart = manager.dragStart()
            if (dragStart != null) {
                val position = dragStart.packedValue
                val annotatedText = manager.annotatedText()
                if (annotatedText != null && annotatedText.text.length != 0) {
                    val value = manager.draggingHandle.value as Handle?
                    if (value != null) {
                        val offset = (when (value) {
                            // selection packs the start in the high 32 bits and the end in the low
                            // 32 bits. A cursor uses the start.
                            Handle.Cursor, Handle.SelectionStart -> manager.fieldValue().selection shr 32
                            Handle.SelectionEnd -> manager.fieldValue().selection and 0xFFFFFFFFL
                        }).toInt()
                        val fieldState = manager.state
                        if (fieldState != null) {
                            val layout = fieldState.layoutResult()
                            if (layout != null) {
                                val currentState = manager.state
                                if (currentState != null) {
                                    val text = currentState.textDelegate.text
                                    if (text != null) {
                                        // The offset is mapped into transformed text and clamped
                                        // to its length, so lineForOffset gets a valid index.
                                        val transformed = manager.offsetMapping.originalToTransformed(offset).coerceIn(0, text.text.length)
                                        // This is the x of the drag point in the layout's inner
                                        // coordinates, taken from the high 32 bits.
                                        val intBitsFloat = Float.fromBits((layout.toInnerPosition(position) shr 32).toInt())
                                        val result = layout.value
                                        val paragraph = result.multiParagraph
                                        val line = paragraph.lineForOffset(transformed)
                                        val left = result.lineLeft(line)
                                        val right = result.lineRight(line)
                                        // min and max are used because a line's left edge can
                                        // exceed its right edge.
                                        val clampedX = intBitsFloat.coerceIn(minOf(left, right), maxOf(left, right))
                                        // If the drag point is more than half the container width
                                        // from the line, the position stays at its default, unless
                                        // the container size is zero. Example: width 200 and line
                                        // span 10..90 with the drag at x 200 gives a clamp of 90.
                                        // The distance of 110 is over 100, so the default is kept.
                                        if (IntSize.isEqual(containerSize, 0L) || !(Math.abs(intBitsFloat - clampedX) > ((containerSize shr 32).toInt() / 2).toFloat())) {
                                            val top = paragraph.lineTop(line)
                                            // Packs the float bits of the clamped x (high) and the
                                            // line's vertical middle (low).
                                            l = (clampedX.toRawBits().toLong() shl 32).or(((top + (paragraph.lineBottom(line) - top) / 2).toRawBits().toLong() and 0xFFFFFFFFL))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Offset(l)
        }
        16 -> {
            val context = first as Context
            val spec = second as PreferencesSpec
            // Example: a spec named "settings" gives the file "settings.preferences_pb".
            val string = spec.name + ".preferences_pb"
            AppContext.dataStoreFile(context, string)
        }
        17 -> {
            val node = first as NodeHolder
            val layoutCoordsHolder = second as LayoutCoordsHolder
            node.outline = node.shape.createOutline(layoutCoordsHolder.drawScope.drawContext.size(), layoutCoordsHolder.layoutDirection, layoutCoordsHolder, )
            Unit
        }
        18 -> {
            (first as Ref.ObjectRef<Any?>).element = FocusHelper.currentValueOf(second as FocusNode, LayoutLocals.key)
            Unit
        }
        19 -> {
            val workManagerImpl = first as WorkManagerImpl
            val uuid = second as UUID
            // The work runs in one database transaction, and scheduling happens only after it
            // commits.
            workManagerImpl.workDatabase.runInTransaction(UploadCallback(ActionLambda(19, workManagerImpl, uuid), 27))
            Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
            Unit
        }
        20 -> {
            val name = first as String
            val workManagerImpl = second as WorkManagerImpl
            val workDatabase = workManagerImpl.workDatabase
            workDatabase.runInTransaction(UploadCallback(TaskRunner(workDatabase, name, workManagerImpl, 6), 27))
            Schedulers.schedule(workManagerImpl.configuration, workDatabase, workManagerImpl.schedulers)
            Unit
        }
        21 -> {
            val progress = first as ProgressHolder
            val start = (second as FloatHolder).floatValue()
            // Measures progress from start toward 0. Example: start -100 with current -25 gives
            // 0.75, clamped to 0..1.
            val fraction = (progress.anchor.currentValue() - start) / (0f - start)
            fraction.coerceIn(0f, 1f)
        }
        22 -> {
            val task = first as UploadRequestTask
            val callback = second as OwnerCallback
            // callback runs only when the counter reads zero.
            if ((task.counter as IntHolder).get() == 0) {
                callback.invoke()
            }
            Unit
        }
        23 -> {
            val set = first as ObjectSet
            val consumer = second as ObjectConsumer
            val elements = set.elements
            val metadata = set.metadata
            // The final metadata word is never scanned. A negative lastIndex means there are no
            // elements.
            val lastIndex = metadata.count() - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var word = metadata[index]
                    // Skip words whose eight control bytes are all empty or deleted.
                    if ((((word.inv().shl(7)) and word) and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every word before lastIndex and 7 on lastIndex itself.
                        // When index equals lastIndex, the inverted difference is -1, and its top
                        // bit shifted down gives 1.
                        val count = 8 - ((index - lastIndex).inv().ushr(31))
                        for (slot in 0 until count) {
                            // A control byte below 128 marks a full slot. Its element sits at
                            // index * 8 + slot.
                            if ((word and 255L) < 128) {
                                consumer.consume(elements[(index shl 3) + slot])
                            }
                            word = word.shr(8)
                        }
                        // Only the word at lastIndex has fewer than 8 slots, so scanning ends
                        // here.
                        if (count != 8) break
                    }
                    if (index == lastIndex) break
                    index++
                }
            }
            Unit
        }
        else -> Unit
    }
}
