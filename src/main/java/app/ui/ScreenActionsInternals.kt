/*
 * Runs one of many unrelated callback bodies, chosen by the kind fixed at construction. Each body
 * receives the three captured values and the single argument passed to invoke. Each branch casts
 * first, second, third and arg to the types it expects and works on those objects in place. Kinds
 * 3, 4, 5 and 7 hand back a handle, and every other kind ends in a Unit result. The class holds no
 * state beyond its four constructor fields, so every effect lands on the captured objects:
 * selection state, undo stacks, registries, channels, canvases or scroll references.
 */
package app.ui

import activity.BackDispatcher
import align.AxisAlignment
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ValueCallback
import async.TaskHandle
import async.TaskScope
import backhandling.BackCallback
import backhandling.BackProgressCallback
import bridge.ChannelHolder
import channels.BufferedQueue
import channels.ReceiveResults
import common.EditBuffer
import common.ValueBox
import composition.ComposableBlock
import contextmenu.MenuBuilder
import drawctx.CanvasContext
import drawing.CanvasDrawScope
import drawing.SolidFill
import gestures.FlingConfig
import gestures.ScrollConsumer
import gestures.ScrollMode
import gestures.ScrollNode
import gestures.ScrollingScope
import geometry.SizeValue
import graphics.ArgbColor
import graphics.ShadowSpec
import helpers.DrawSupport
import icons.IconContent
import animation.AnimationFrame
import insets.PaddingSpec
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import layout.PlaceContext
import lazylist.PlacedItem
import material.ExpandState
import material.OutlineSpacing
import material.SheetDismiss
import material.SheetHost
import menu.ActionEntry
import menu.ClassifierEntry
import menu.MenuEntry
import menu.MenuKeys
import menu.MenuModel
import menu.MenuSession
import menu.SeparatorEntry
import navgraph.NavEntry
import navhost.DisposeHandle
import navhost.EntryNavigator
import nodes.NodeDrawScope
import pointer.InputChange
import popup.MenuRow
import popup.MenuScope
import runtime.MutableValue
import saveable.RegistryEntry
import saveable.SaveableRegistry
import semantics.ActionLabel
import semantics.SemanticsActions
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import statelist.ObservableList
import textfield.FieldAction
import textfield.FieldSelectionManager
import textfield.HitRegion
import textfield.HitTester
import textfield.MenuClick
import textfield.PreparedSelection
import textfield.SelectionTask
import textinput.EditorValue
import textinput.InputSession
import textinput.InsertText
import textinput.MaskedTransformation
import textinput.OffsetMap
import textstyle.Decoration
import textstyle.UnsetForeground
import uitext.ParagraphSet
import uitext.TextSelection
import util.Geometry
import values.SizeSupplier

/**
 * The library kinds of ScreenActions, split off from it: R8 merged into that one callback class
 * foundation's legacy text-field drawing, edit-command and key-command bodies (0 to 2, over its
 * internal TextFieldDelegate, TextFieldKeyInput, TextPreparedSelection and UndoManager),
 * activity-compose's BackHandler and PredictiveBackHandler effects (3, 4), navigation-compose's
 * entry registration (5), the text context menu (6, 10) and its pointer hit test (9),
 * runtime-saveable's key registration (7), kotlinx.coroutines' channel cancellation over the
 * internal BufferedChannel (8), foundation's scroll and fling steps (11, 12), material3's
 * bottom-sheet semantics and outlined-field label cut-out (13, 14) and a layout placement (23,
 * the else branch). They copy internals that no served library exposes, over classes no file
 * holds, so this file stays out of the build. The app's kinds (15 to 22) stand in
 * ScreenActions.kt.
 */
class ScreenActionsInternals(first: Any?, second: Any?, third: Any?, kind: Int) : ValueCallback {
    /**
     * kind is fixed when the object is built and picks the branch on every call. first, second and
     * third are cast to whatever types that branch expects, so a mismatch throws
     * ClassCastException when invoke runs, not at construction.
     */
    @JvmField val kind: Int = kind
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second
    @JvmField val third: Any? = third

    /**
     * Keeps lastValue, scroller and velocity as first to third under kind 12, in the order that
     * branch reads them back.
     */
    constructor(lastValue: Ref.FloatRef, scroller: ScrollConsumer, velocity: Ref.FloatRef, config: FlingConfig?) :
        this(lastValue, scroller, velocity, 12)

    /**
     * Keeps scrollNode, job and scrollScope as first to third under kind 11, matching the casts in
     * that branch.
     */
    constructor(scrollNode: ScrollNode, mode: ScrollMode?, job: TaskHandle, scrollScope: ScrollingScope) :
        this(scrollNode, job, scrollScope, 11)

    /**
     * Keeps trigger, measured and extra under kind 23, which falls to the else branch because no
     * other branch matches 23.
     */
    constructor(trigger: MutableValue<*>, measured: ArrayList<*>, extra: List<*>, flag: Boolean) :
        this(trigger, measured, extra, 23)

    /**
     * The when is a statement, not the return value. Kinds 3, 4, 5 and 7 return a handle, and kind
     * 8 returns Unit from inside its drain loop. Every other branch falls through to the Unit at
     * the end, so a value computed last in those branches is not returned.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val drawState = first as FieldDrawState
                val fieldValue = second as EditorValue
                val offsetMap = third as OffsetMap
                val drawScope = arg as CanvasDrawScope
                val layoutHolder = drawState.currentLayout()
                // With no current layout, the branch draws nothing: neither highlight nor text.
                if (layoutHolder != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val previewRange = (drawState.selectionPreviewRange.value as TextSelection).packed
                    val deletionRange = (drawState.deletionPreviewRange.value as TextSelection).packed
                    val layout = layoutHolder.value
                    val paragraphs = layout.paragraphs
                    val input = layout.layoutInput
                    val paint = drawState.highlightPaint
                    val highlightColor = drawState.selectionBackgroundColor
                    // Only one range is highlighted per draw, in priority order: the selection
                    // preview, then the deletion preview, then the field's own selection.
                    // Highlights go onto the canvas before the paragraphs, so the text is painted
                    // over them.
                    if (!TextSelection.isCollapsed(previewRange)) {
                        paint.setColor(highlightColor)
                        // Offsets are mapped from the original text to the transformed text before
                        // the path is built; a range whose ends map to the same offset draws
                        // nothing.
                        val start = offsetMap.toTransformed(TextSelection.minOf(previewRange))
                        val end = offsetMap.toTransformed(TextSelection.maxOf(previewRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextSelection.isCollapsed(deletionRange)) {
                        val styleColor = input.style.color()
                        // 16L marks a colour that is not set
                        val textColor = if (styleColor == 16L) ArgbColor.DEFAULT else styleColor
                        // The deletion preview uses the text colour at a fifth of its own alpha,
                        // so an opaque colour with alpha 1.0 is drawn at 0.2.
                        paint.setColor(ArgbColor.withAlpha(ArgbColor.alphaOf(textColor) * 0.2f, textColor))
                        val start = offsetMap.toTransformed(TextSelection.minOf(deletionRange))
                        val end = offsetMap.toTransformed(TextSelection.maxOf(deletionRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextSelection.isCollapsed(fieldValue.selection)) {
                        paint.setColor(highlightColor)
                        val selection = fieldValue.selection
                        val start = offsetMap.toTransformed(TextSelection.minOf(selection))
                        val end = offsetMap.toTransformed(TextSelection.maxOf(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    // Clipping applies only when the layout reports visual overflow and overflow
                    // is not 3. save is called only then, and restore runs in the finally block
                    // under the same flag, so saves and restores stay paired even if painting
                    // throws.
                    val clip = layout.hasVisualOverflow() && input.overflow != 3
                    if (clip) {
                        val layoutSize = layout.size
                        val bounds = Geometry.rectOf(
                            0L,
                            ((layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        canvas.save()
                        canvas.clipRect(bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.decoration ?: Decoration.NONE
                    val foreground = spanStyle.foreground
                    // A missing decoration, shadow or draw style falls back to NONE, NONE or a
                    // solid fill respectively.
                    val shadow = spanStyle.shadow ?: ShadowSpec.NONE
                    val drawStyle = spanStyle.drawStyle ?: SolidFill.INSTANCE
                    try {
                        val brush = foreground.brush()
                        if (brush != null) {
                            // For the UnsetForeground instance the foreground is not read: the
                            // brush path uses alpha 1.0, and the colour path uses
                            // ArgbColor.DEFAULT.
                            val alpha = if (foreground !== UnsetForeground.INSTANCE) foreground.alpha() else 1.0f
                            ParagraphSet.paintWithBrush(paragraphs, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== UnsetForeground.INSTANCE) foreground.color() else ArgbColor.DEFAULT
                            ParagraphSet.paintWithColor(paragraphs, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
            }
            1 -> {
                val editBuffer = first as EditBuffer
                val onValueChange = second as ValueCallback
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = arg as List<*>
                // sessionRef is read on each call, so a session set after this callback was
                // created is still seen; a null session is skipped.
                val session = sessionRef.element as InputSession?
                val updatedValue = editBuffer.apply(commands)
                session?.updateState(null, updatedValue)
                // The new value comes from applying the whole command list to editBuffer, and the
                // session is updated with it before onValueChange runs.
                onValueChange.invoke(updatedValue)
            }
            2 -> {
                val command = first as KeyAction
                val handler = second as KeyInputHandler
                val consumed = third as Ref.BooleanRef
                val selection = arg as PreparedSelection
                // Branches follow the command's ordinal. All 49 values from 0 to 48 are handled,
                // with 12 and 48 doing nothing, and any other ordinal throws
                // NoWhenBranchMatchedException.
                when (command.ordinal) {
                    0 -> {
                        // Horizontal moves clear cachedX first, while the line and page jumps (10,
                        // 11, 13, 14 and their selecting forms) leave it unchanged. Most moves in
                        // this when do nothing on empty text.
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            // A collapsed selection steps the cursor. A range instead collapses to
                            // one end, chosen by text direction: selection 3..7 becomes 3..3 in
                            // left-to-right text and 7..7 in right-to-left text.
                            if (TextSelection.isCollapsed(selection.selection)) {
                                selection.moveCursorLeft()
                            } else if (selection.isLtr()) {
                                val start = TextSelection.minOf(selection.selection)
                                selection.setSelection(start, start)
                            } else {
                                val end = TextSelection.maxOf(selection.selection)
                                selection.setSelection(end, end)
                            }
                        }
                    }
                    1 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            // Mirror of command 0: 3..7 becomes 7..7 in left-to-right text and
                            // 3..3 in right-to-left text.
                            if (TextSelection.isCollapsed(selection.selection)) {
                                selection.moveCursorRight()
                            } else if (selection.isLtr()) {
                                val end = TextSelection.maxOf(selection.selection)
                                selection.setSelection(end, end)
                            } else {
                                val start = TextSelection.minOf(selection.selection)
                                selection.setSelection(start, start)
                            }
                        }
                    }
                    2 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            // Command 2 moves to the next word in left-to-right text and to the
                            // previous word in right-to-left text; a null offset leaves the
                            // selection unchanged.
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.nextWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.previousWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            // Command 3 is the reverse of 2: the previous word in left-to-right
                            // text, the next word in right-to-left text.
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.previousWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.nextWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            }
                        }
                    }
                    4 -> selection.moveCursorNextByParagraph()
                    5 -> selection.moveCursorPrevByParagraph()
                    6 -> selection.moveCursorToLineStart()
                    7 -> selection.moveCursorToLineEnd()
                    8 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveCursorToLineStart()
                            } else {
                                selection.moveCursorToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveCursorToLineEnd()
                            } else {
                                selection.moveCursorToLineStart()
                            }
                        }
                    }
                    10 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutResult = selection.layoutResult
                            if (layoutResult != null) {
                                // -1 and 1 are the line counts for commands 10 and 11; without a
                                // layout result the selection stays where it is.
                                val offset = selection.jumpByLinesOffset(layoutResult, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutResult = selection.layoutResult
                            if (layoutResult != null) {
                                val offset = selection.jumpByLinesOffset(layoutResult, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    12, 48 -> {}
                    13 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutProxy = selection.layoutProxy
                            if (layoutProxy != null) {
                                // Page jumps use the layout proxy instead of the layout result;
                                // without it, nothing moves.
                                val offset = selection.jumpByPagesOffset(layoutProxy, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutProxy = selection.layoutProxy
                            if (layoutProxy != null) {
                                val offset = selection.jumpByPagesOffset(layoutProxy, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }
                    // Commands 15 and 16 collapse the selection to offset 0 or to the text length;
                    // for text of length 12, command 16 gives 12..12.
                    15 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        selection.cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            val length = text.length
                            selection.setSelection(length, length)
                        }
                    }
                    // Clipboard commands go to the selection manager rather than to the prepared
                    // selection.
                    17 -> handler.selectionManager.copy(false)
                    18 -> handler.selectionManager.paste()
                    19 -> handler.selectionManager.cut()
                    // Commands 20 to 25 delete the selection if there is one, otherwise the step
                    // given to DeleteStep. A non-null result is passed on to handler.apply.
                    20 -> selection.deleteIfSelectedOr(DeleteStep(3))?.let { handler.apply(it) }
                    21 -> selection.deleteIfSelectedOr(DeleteStep(4))?.let { handler.apply(it) }
                    22 -> selection.deleteIfSelectedOr(DeleteStep(5))?.let { handler.apply(it) }
                    23 -> selection.deleteIfSelectedOr(DeleteStep(6))?.let { handler.apply(it) }
                    24 -> selection.deleteIfSelectedOr(DeleteStep(7))?.let { handler.apply(it) }
                    25 -> selection.deleteIfSelectedOr(DeleteStep(8))?.let { handler.apply(it) }
                    26 -> {
                        selection.cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            // Select all spans 0 to the text length, for example 0..12 for 12
                            // characters.
                            selection.setSelection(0, text.length)
                        }
                    }
                    // Commands 27 onward repeat the moves above and then call selectMovement. 27
                    // and 28 call moveCursorLeft and moveCursorRight directly, without the
                    // range-collapse step of commands 0 and 1.
                    27 -> {
                        selection.moveCursorLeft()
                        selection.selectMovement()
                    }
                    28 -> {
                        selection.moveCursorRight()
                        selection.selectMovement()
                    }
                    29 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutResult = selection.layoutResult
                            if (layoutResult != null) {
                                val offset = selection.jumpByLinesOffset(layoutResult, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        // selectMovement is called even when the jump did nothing, as with empty
                        // text or no layout.
                        selection.selectMovement()
                    }
                    30 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutResult = selection.layoutResult
                            if (layoutResult != null) {
                                val offset = selection.jumpByLinesOffset(layoutResult, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    31 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutProxy = selection.layoutProxy
                            if (layoutProxy != null) {
                                val offset = selection.jumpByPagesOffset(layoutProxy, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    32 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layoutProxy = selection.layoutProxy
                            if (layoutProxy != null) {
                                val offset = selection.jumpByPagesOffset(layoutProxy, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }
                    33 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                        selection.selectMovement()
                    }
                    34 -> {
                        selection.cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            val length = text.length
                            selection.setSelection(length, length)
                        }
                        selection.selectMovement()
                    }
                    // Command 35 repeats command 3 and command 36 repeats command 2, each followed
                    // by selectMovement.
                    35 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.previousWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.nextWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            }
                        }
                        selection.selectMovement()
                    }
                    36 -> {
                        val cache = selection.cache
                        cache.cachedX = null
                        val text = selection.annotatedString.text
                        if (text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.nextWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            } else {
                                cache.cachedX = null
                                if (text.length > 0) {
                                    selection.previousWordOffset()?.let { selection.setSelection(it, it) }
                                }
                            }
                        }
                        selection.selectMovement()
                    }
                    37 -> {
                        selection.moveCursorNextByParagraph()
                        selection.selectMovement()
                    }
                    38 -> {
                        selection.moveCursorPrevByParagraph()
                        selection.selectMovement()
                    }
                    39 -> {
                        selection.moveCursorToLineStart()
                        selection.selectMovement()
                    }
                    40 -> {
                        selection.moveCursorToLineEnd()
                        selection.selectMovement()
                    }
                    41 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveCursorToLineStart()
                            } else {
                                selection.moveCursorToLineEnd()
                            }
                        }
                        selection.selectMovement()
                    }
                    42 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveCursorToLineEnd()
                            } else {
                                selection.moveCursorToLineStart()
                            }
                        }
                        selection.selectMovement()
                    }
                    43 -> {
                        selection.cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            // low 32 bits hold the selection end
                            val end = (selection.selection and 0xffffffffL).toInt()
                            // For example, selection 2..9 collapses to 9..9.
                            selection.setSelection(end, end)
                        }
                    }
                    // Enter inserts a newline in multi-line fields. In single-line fields it runs
                    // the IME action and records in consumed whether that was handled.
                    44 -> if (!handler.singleLine) {
                        handler.apply(listOf(InsertText(1, "\n")))
                    } else {
                        val actionRunner = handler.fieldState.actionRunner
                        val imeAction = handler.imeAction
                        consumed.element = actionRunner.owner.imeHandler.perform(imeAction)
                    }
                    45 -> if (!handler.singleLine) {
                        handler.apply(listOf(InsertText(1, "\t")))
                    } else {
                        // Tab in a single-line field inserts nothing and marks the key as not
                        // consumed.
                        consumed.element = false
                    }
                    46 -> {
                        // Undo first snapshots the current text and selection, then steps back
                        // through the undo stack.
                        handler.undoManager?.makeSnapshot(
                            EditorValue.copyOf(selection.originalValue, selection.annotatedString, selection.selection, 4)
                        )
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            val top = undoManager.undoTop
                            val previous = top?.next as HistoryNode?
                            val restored = if (top != null && previous != null) {
                                // For example, with V3 on top of V2, undo moves V3 onto the redo
                                // stack, subtracts V3's text length from storedChars and restores
                                // V2. With a single entry, nothing is restored.
                                undoManager.undoTop = previous
                                undoManager.storedChars -= (top.item as EditorValue).annotatedString.text.length
                                val current = top.item as EditorValue
                                val redoTop = undoManager.redoTop
                                undoManager.redoTop = HistoryNode(0, redoTop, current)
                                previous.item as EditorValue
                            } else {
                                null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            val redoTop = undoManager.redoTop
                            // Redo pops the redo top, pushes its value onto the undo stack, adds
                            // its text length to storedChars and restores it. An empty redo stack
                            // does nothing.
                            val restored = if (redoTop != null) {
                                undoManager.redoTop = redoTop.next as HistoryNode?
                                val value = redoTop.item as EditorValue
                                val undoTop = undoManager.undoTop
                                undoManager.undoTop = HistoryNode(0, undoTop, value)
                                val stored = undoManager.storedChars
                                undoManager.storedChars = value.annotatedString.text.length + stored
                                redoTop.item as EditorValue
                            } else {
                                null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val dispatcher = first as BackDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackCallback
                // Adds the callback to the dispatcher for owner and returns a DisposeCallback over
                // the same callback, unlike most kinds, which end with Unit.
                dispatcher.addCallback(owner, callback)
                return DisposeCallback(callback, 2)
            }
            4 -> {
                val dispatcher = first as BackDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackProgressCallback
                // Same shape as kind 3, but for a progress callback, and the DisposeCallback gets
                // 3 where kind 3 passes 2.
                dispatcher.addCallback(owner, callback)
                return DisposeCallback(callback, 3)
            }
            5 -> {
                val entries = first as ObservableList
                val entry = second as NavEntry
                val navigator = third as EntryNavigator
                // The entry is added to the observable list before the DisposeHandle is built; the
                // handle receives the navigator, the entry and the list.
                entries.add(entry)
                return DisposeHandle(navigator, entry, entries, 0)
            }
            6 -> {
                val menuModel = first as MenuModel
                val context = second as Context?
                val session = third as MenuSession
                val menuScope = arg as MenuScope
                val items = menuModel.items
                val size = (items as Collection<*>).size
                // Items are walked by index in model order; entries of any other type add no row.
                for (index in 0 until size) {
                    val item = (items as List<*>)[index] as MenuEntry
                    if (item is ActionEntry) {
                        val label = TextLabel(item, 6)
                        // An iconAttr of 0 gives a null icon; any other value gives an icon block
                        // over the item.
                        val icon = if (item.iconAttr == 0) {
                            null
                        } else {
                            ComposableBlock(-1930700965, IconContent(item, 0), true)
                        }
                        MenuScope.item(menuScope, label, icon, ActionRunner(6, item, session), 6)
                    } else if (item is ClassifierEntry) {
                        // Classifier entries appear only on API 28 and later, and only when a
                        // context is present; otherwise they add no row.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = item.actionIndex
                                val classification = item.classification
                                // A negative actionIndex shows the classification itself.
                                // Otherwise the row shows the RemoteAction at that index, whose
                                // icon always appears for index 0 and for later indexes only when
                                // shouldShowIcon() is true.
                                if (actionIndex < 0) {
                                    val label = TextLabel(classification, 7)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        ComposableBlock(-1123224187, IconContent(drawable, 1), true)
                                    } else {
                                        null
                                    }
                                    MenuScope.item(menuScope, label, icon, ActionRunner(7, context, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    val isFirst = actionIndex == 0
                                    val label = TextLabel(action, 8)
                                    val icon = if (!isFirst && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        ComposableBlock(-1261173016, IconContent(action, 2), true)
                                    }
                                    MenuScope.item(menuScope, label, icon, ActionInvoker(action, 10), 6)
                                }
                            }
                        }
                    } else if (item is SeparatorEntry) {
                        // Separators add the divider row straight to menuScope.rows instead of
                        // going through MenuScope.item.
                        menuScope.rows.add(MenuRow.DIVIDER)
                    }
                }
            }
            7 -> {
                val registry = first as SaveableRegistry
                val entry = third as RegistryEntry
                val activeEntries = registry.activeEntries
                // A key that is already active throws before anything changes, so restoredValues
                // keeps its entry; registering the same key twice fails on the second call.
                if (activeEntries.containsKey(second)) {
                    val message = "Key $second was used multiple times "
                    throw IllegalArgumentException(message)
                }
                // The restored value is dropped before the entry becomes active, and the returned
                // handle carries the registry, the key and the entry.
                registry.restoredValues.remove(second)
                activeEntries.put(second, entry)
                return DisposeHandle(registry, second, entry, 1)
            }
            8 -> {
                val onCancel = first as ErrorCallback
                val channelHolder = second as ChannelHolder
                val onUndelivered = third as ElementCallback
                // onCancel runs first, then the channel is cancelled with the same cause. Leftover
                // elements are then drained one at a time to onUndelivered; the loop ends at the
                // first poll that yields no element.
                val cause = arg as Throwable?
                onCancel.invoke(cause)
                val channel = channelHolder.channel as BufferedQueue
                channel.cancelWith(cause, false)
                while (true) {
                    val element = ReceiveResults.getOrNull(channel.tryPoll()) ?: return Unit
                    onUndelivered.invoke(element, cause)
                }
            }
            9 -> {
                val hitTester = first as HitTester
                val region = second as HitRegion
                val consumed = third as Ref.BooleanRef
                val change = arg as InputChange
                // Only a hit consumes the change and sets consumed. A miss leaves both as they
                // were, so consumed stays true once any earlier change hit.
                if (hitTester.isHit(change.position, region)) {
                    change.consume()
                    consumed.element = true
                }
            }
            10 -> {
                val manager = first as FieldSelectionManager
                val scope = second as TaskScope
                val context = third as Context
                val builder = arg as MenuBuilder
                // Entries are added between two separators in a fixed order: cut, copy, paste,
                // select all, then autofill.
                builder.addSeparator()
                val entries = builder.entries
                // Cut needs a non-empty selection, an editable field, no MaskedTransformation and
                // a clipboard. Copy drops only the editable rule, so a read-only field can copy
                // but not cut.
                val canCut = !TextSelection.isCollapsed(manager.value().selection) && manager.isEditable() &&
                    manager.visualTransformation !is MaskedTransformation && manager.clipboard != null
                // Tasks, runners and click handlers are built for every entry, whether or not that
                // entry is shown.
                val cutTask = SelectionTask(manager, null, 1)
                val cutRunner = ActionRunner(scope, cutTask)
                val cutResources = context.resources
                val onCut = MenuClick(cutRunner, null, 1)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    entries.add(ActionEntry(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, onCut))
                }
                val canCopy = !TextSelection.isCollapsed(manager.value().selection) &&
                    manager.visualTransformation !is MaskedTransformation && manager.clipboard != null
                val copyTask = SelectionTask(manager, null, 2)
                val copyRunner = ActionRunner(scope, copyTask)
                val copyResources = context.resources
                val onCopy = MenuClick(copyRunner, null, 1)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    entries.add(ActionEntry(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, onCopy))
                }
                // Paste needs an editable field, clip content and a clipboard, but no selection.
                val canPaste = manager.isEditable() && (manager.hasClipContent.value as Boolean) && manager.clipboard != null
                val pasteTask = SelectionTask(manager, null, 3)
                val pasteRunner = ActionRunner(scope, pasteTask)
                val pasteResources = context.resources
                val onPaste = MenuClick(pasteRunner, null, 1)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    entries.add(ActionEntry(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, onPaste))
                }
                // Select all is offered unless the selection's length already equals the text
                // length; a 0..5 selection of 5-character text hides it.
                val canSelectAll = TextSelection.lengthOf(manager.value().selection) != manager.value().annotatedString.text.length
                val afterSelectAll = FieldAction(manager, 0)
                val selectAll = FieldAction(manager, 1)
                val selectAllResources = context.resources
                val onSelectAll = MenuClick(selectAll, afterSelectAll, 1)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    entries.add(ActionEntry(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
                }
                // Autofill appears only on API 26 and later, for an editable field with a
                // collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = MenuPreset.Autofill
                    val canAutofill = manager.isEditable() && TextSelection.isCollapsed(manager.value().selection)
                    val requestAutofill = FieldAction(manager, 2)
                    val autofillResources = context.resources
                    val onAutofill = MenuClick(requestAutofill, null, 1)
                    if (canAutofill) {
                        val key = autofill.key
                        val label = autofillResources.getString(autofill.labelRes)
                        val iconAttr = autofill.iconAttr
                        entries.add(ActionEntry(key, label, iconAttr, onAutofill))
                    }
                }
                builder.addSeparator()
            }
            11 -> {
                val scrollNode = first as ScrollNode
                val job = second as TaskHandle
                val scrollScope = third as ScrollingScope
                val delta = arg as Float
                // For example, delta 10 in a non-reversed node is scaled to -10 before scrolling.
                // The consumed amount is multiplied by the same sign, so a full scroll gives back
                // 10, while a partial one of, say, 4 cancels the job because 4 < 10.
                val sign = if (scrollNode.reversed) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = scrollNode.scrollLogic
                val offset = logic.toOffset(logic.reverseIfNeeded(scaled))
                val activeLogic = scrollScope.logic
                val consumed = logic.toFloat(logic.toOffset(activeLogic.performScroll(activeLogic.nestedScope, offset, 1))) * sign
                // The message carries both values, and the CancellationException has its cause set
                // to null before job.cancel receives it.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    val cancellation = CancellationException(message)
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
            }
            12 -> {
                val lastValue = first as Ref.FloatRef
                val scroller = second as ScrollConsumer
                val velocity = third as Ref.FloatRef
                val frame = arg as AnimationFrame
                // delta is the change since the previous frame: a last value of 100 and a new
                // value of 130 give 30.
                val delta = (frame.valueState.value as Number).toFloat() - lastValue.element
                val consumed = scroller.scrollBy(delta)
                // lastValue moves to the frame's value after the scroll, so the next delta starts
                // from here however much was consumed.
                lastValue.element = (frame.valueState.value as Number).toFloat()
                velocity.element = (frame.velocityValue() as Number).toFloat()
                // More than 0.5 left unconsumed cancels the animation: consuming 29.8 of 30 lets
                // it continue, while consuming 20 stops it.
                if (Math.abs(delta - consumed) > 0.5f) {
                    frame.cancel()
                }
            }
            13 -> {
                val description = first as String
                val sheet = second as SheetHost
                val scope = third as TaskScope
                val semantics = arg as SemanticsReceiver
                // The description is always set; the dismiss action is added only while the
                // anchored state's current value is Open.
                semantics.set(SemanticsProps.description, description)
                if ((sheet.anchoredState.currentValue.value as ExpandState) == ExpandState.Open) {
                    val dismiss = SheetDismiss(sheet, scope)
                    semantics.set(SemanticsActions.dismiss, ActionLabel(null, dismiss))
                }
            }
            14 -> {
                val labelSize = first as SizeSupplier
                val padding = second as PaddingSpec
                val alignment = third as AxisAlignment
                val drawScope = arg as NodeDrawScope
                val size = (labelSize.get() as SizeValue).packed
                val labelWidth = Float.fromBits((size shr 32).toInt())
                // A label with zero or negative width draws the content with no clip at all.
                if (labelWidth > 0.0f) {
                    val gap = drawScope.toPx(OutlineSpacing.GAP)
                    val canvasScope = drawScope.canvasScope
                    val startPadding = drawScope.toPx(padding.start(drawScope.layoutDirection))
                    val endPadding = drawScope.toPx(padding.end(drawScope.layoutDirection))
                    // labelStart is the aligned offset within the width left between the paddings,
                    // shifted right by the start padding.
                    val labelStart = alignment.align(
                        Geometry.roundToInt(labelWidth),
                        Geometry.roundToInt(Float.fromBits((canvasScope.drawContext.size() shr 32).toInt()) - startPadding - endPadding),
                        drawScope.layoutDirection
                    ) + startPadding
                    val two = 2f
                    val halfWidth = labelWidth / two
                    val center = labelStart + halfWidth
                    // For example, a label of 80 by 20, gap 4, start padding 16 and align
                    // returning 0 give labelStart 16 and centre 56. The clip then runs from left
                    // 12 to right 100 and from top -10 to bottom 10. Left is held at 0 or above
                    // and right at the full canvas width or below.
                    val rawLeft = center - halfWidth - gap
                    val clipLeft = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = center + halfWidth + gap
                    val fullWidth = Float.fromBits((canvasScope.drawContext.size() shr 32).toInt())
                    val clipRight = if (rawRight > fullWidth) fullWidth else rawRight
                    val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
                    val clipTop = -labelHeight / two
                    val clipBottom = labelHeight / two
                    val drawContext = canvasScope.drawContext
                    val savedSize = drawContext.size()
                    // savedSize is taken before save and handed to restoreAfterClip in finally, so
                    // the canvas is restored even when drawContent throws.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.transform as ValueBox).content as CanvasContext).canvas()
                            .clipBounds(clipLeft, clipTop, clipRight, clipBottom, 0)
                        drawScope.drawContent()
                    } finally {
                        DrawSupport.restoreAfterClip(drawContext, savedSize)
                    }
                } else {
                    drawScope.drawContent()
                }
            }
            else -> {
                // Kind 23, and any other kind not listed above, reaches this branch.
                val trigger = first as MutableValue<*>
                val measured = second as ArrayList<*>
                val placeContext = arg as PlaceContext
                // active is true only while placing. Measured items are placed first, then the
                // extra list, each in index order, and active is reset only after both loops
                // finish.
                placeContext.active = true
                val size = measured.size
                for (index in 0 until size) {
                    (measured[index] as PlacedItem).place(placeContext)
                }
                val extraSize = (third as Collection<*>).size
                for (index in 0 until extraSize) {
                    ((third as List<*>)[index] as PlacedItem).place(placeContext)
                }
                placeContext.active = false
                // trigger.value is read last, after every item is placed.
                trigger.value
            }
        }
        return Unit
    }
}
