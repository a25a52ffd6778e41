/*
 * Renders one row of a lazy list. invoke() receives the item scope, the row index, the composer
 * and the change flags, takes the item at that index from items, and emits a bubble or card for
 * it. The constructor used fixes variant, and variant decides how invoke() casts items and the
 * three untyped slots primary, secondary and tertiary. A renderer therefore works only with the
 * list and callbacks its own constructor took. Each branch uses the change flags to decide whether
 * to emit or skip its group, and the clickable branches remember their handlers, and the date
 * string, in the composer.
 */
package app.dialog.nav

import android.content.ClipboardManager
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.account.AssistantViewModel
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Graphics
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.ChatMessage
import app.model.DevotionPlan
import app.model.ScheduleEvent
import app.model.WorkCard
import ui.EventSelectAction
import ui.ListCardContent
import ui.SelectAction

// Composable content shared by several lists: variant 0 showed a navigation entry (navigation-compose's
// internals, moved to ItemListRendererInternals), 1 a chat message bubble, 2 to 4 the cards of program, dated and schedule lists.
class ItemListRenderer : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * variant picks which constructor's fields invoke() reads. Each branch casts the fields to the
     * types that constructor stored, so a field set by a different constructor fails the cast.
     */
    val variant: Int
    /**
     * What the slots hold depends on the constructor. Variant 1 keeps the clipboard, context and
     * view model. Variant 2 keeps the view model and two one-argument callbacks. The third
     * constructor keeps a one-argument callback, a four-argument callback and the view model.
     */
    val items: Any?
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val state: MutableState<Any?>

    /**
     * Used for chat messages; the clipboard, context, view model and state are passed on to the
     * content of each bubble.
     */
    constructor(items: List<*>, clipboard: ClipboardManager, context: Context, viewModel: AssistantViewModel, state: MutableState<Any?>) {
        variant = 1
        this.items = items
        primary = clipboard
        secondary = context
        tertiary = viewModel
        this.state = state
    }

    constructor(items: List<*>, viewModel: AssistantViewModel, state: MutableState<Any?>, onPrimaryAction: (Any?) -> Any?, onSecondaryAction: (Any?) -> Any?) {
        variant = 2
        this.items = items
        primary = viewModel
        this.state = state
        secondary = onPrimaryAction
        tertiary = onSecondaryAction
    }

    /**
     * The caller chooses variant here. invoke() treats 3 as the dated plan list, and any value
     * other than 1, 2 or 3 takes the schedule branch, which needs items to be an ArrayList of
     * ScheduleEvent.
     */
    constructor(items: List<*>, state: MutableState<Any?>, onSelect: (Any?) -> Any?, onAction: (Any?, Any?, Any?, Any?) -> Any?, viewModel: AssistantViewModel, variant: Int) {
        this.variant = variant
        this.items = items
        this.state = state
        primary = onSelect
        secondary = onAction
        tertiary = viewModel
    }

    /**
     * o is the LazyItemScope, o1 the row index, o2 the Composer and o3 the change flags. The index
     * must lie within items, or the list lookup throws.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            1 -> {
                val itemScope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // Builds dirty from changed. Where the caller left a bit pair at zero, the
                // composer is asked whether the scope, and then the index, changed, and the answer
                // is ORed in. For example, changed = 0 with neither changed gives 2 or 16 = 18; 18
                // and 0x93 is 18, not 146, so the third argument to shouldExecute is true. A
                // caller passing 146 leaves dirty at 146, which makes that argument false.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (ComposeRuntime.shouldExecute(composer, dirty and 1, (dirty and 0x93) != 146)) {
                    val message = (items as List<*>)[index] as ChatMessage
                    composer.startReplaceGroup(-1698139113)
                    val modifier = Modifier
                    val fillWidth = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // A message whose role is exactly "user" aligns to the end of the row, and
                    // every other role aligns to the start. The same test below picks the bubble
                    // colour.
                    val measurePolicy = Layouts.maybeCachedBoxMeasurePolicy(if (message.role == "user") Alignment.CenterEnd else Alignment.CenterStart, false)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key hash into an Int so that its high half still counts.
                    // For keyHash 0x100000002 the shift gives 1, the xor gives 0x100000003, and
                    // toInt() keeps 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(fillWidth, composer)
                    val constructor = Nodes.Constructor
                    composer.startReusableNode()
                    // On first insertion a new layout node is created; on recomposition the
                    // existing node is reused and only updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node opened just above, so they must stay between
                    // its creation or reuse and endNode().
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compositeKeyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // The bubble is at most 560 wide. It uses the same radius of 10 for the clip
                    // and for the surface shape, so the corners match.
                    val widthLimited = Modifiers.widthIn(modifier, 0.0f, 560f, 1)
                    val cornerRadius = 10f
                    val bubbleModifier = widthLimited.clip(Foundation.roundedCornerShape(cornerRadius))
                    val shape = Foundation.roundedCornerShape(cornerRadius)
                    val color: Long
                    // Each colour choice sits in its own replace group with its own key, so a row
                    // switching role replaces that group rather than reusing the other group's
                    // slots.
                    if (message.role == "user") {
                        composer.startReplaceGroup(1154225089)
                        color = Graphics.withAlpha(0.12f, Material3.primary(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1154345741)
                        color = Material3.surfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme)
                        composer.endReplaceGroup()
                    }
                    val clipboard = primary as ClipboardManager
                    val context = secondary as Context
                    val viewModel = tertiary as AssistantViewModel
                    Material3.surface(bubbleModifier, shape, color, 0L, 0.0f, 0.0f, null,
                        ComposeRuntime.rememberLambda(-2134812824, MessageBubbleContent(message, clipboard, context, viewModel, state, 1), composer),
                        composer, 12582912, 120)
                    // The first closing matches startReusableNode() and the second matches the startReplaceGroup() group. They
                    // must stay paired with their openings.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // When the group is skipped, the row emitted earlier stays as it is, and none
                    // of the item, slot or callback casts run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val itemScope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (ComposeRuntime.shouldExecute(composer, dirty and 1, (dirty and 0x93) != 146)) {
                    // Work cards have no click of their own; the view model and both callbacks go
                    // to ListCardContent.
                    val program = (items as List<*>)[index] as WorkCard
                    composer.startReplaceGroup(426729148)
                    val fillWidth = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val viewModel = primary as AssistantViewModel
                    val onPrimaryAction = secondary as (Any?) -> Any?
                    val onSecondaryAction = tertiary as (Any?) -> Any?
                    Material3.elevatedCard(fillWidth, null, null, null,
                        ComposeRuntime.rememberLambda(1197832426, ListCardContent(program, viewModel, state, onPrimaryAction, onSecondaryAction), composer),
                        composer, 24582, 14)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val itemScope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (ComposeRuntime.shouldExecute(composer, dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (items as List<*>)[index] as DevotionPlan
                    composer.startReplaceGroup(810945220)
                    // The date string is keyed on item.id, so it is computed once per plan and
                    // reused across recompositions. It does not move to a new day until the id
                    // changes.
                    val idChanged = composer.changed(item.id)
                    var rememberedDate = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (idChanged || rememberedDate == empty) {
                        // Locale.US fixes the digits of the year-month-day text regardless of the
                        // device locale.
                        rememberedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                        composer.updateRememberedValue(rememberedDate)
                    }
                    val today = rememberedDate as String
                    val fillWidth = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val itemChanged = composer.changedInstance(item)
                    // This second rememberedValue() reads the slot after the date, so the two
                    // remembers must stay in this order. Inserting another between them would
                    // shift which value each one reads.
                    var onClick = composer.rememberedValue()
                    // changedInstance compares the plan by instance, so a new but equal plan
                    // object still rebuilds the click handler.
                    if (itemChanged || onClick == empty) {
                        onClick = SelectAction(13, item, state)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = Foundation.clickable(fillWidth, false, null, onClick as () -> Unit, 15)
                    val shape = Foundation.roundedCornerShape(18f)
                    val onSelect = primary as (Any?) -> Any?
                    val onAction = secondary as (Any?, Any?, Any?, Any?) -> Any?
                    val viewModel = tertiary as AssistantViewModel
                    Material3.elevatedCard(clickable, shape, null, null,
                        ComposeRuntime.rememberLambda(-507785023, ListCardContent(item, today, onSelect, onAction, viewModel), composer),
                        composer, 24576, 12)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (ComposeRuntime.shouldExecute(composer, dirty and 1, (dirty and 0x93) != 146)) {
                    // This branch casts items to ArrayList rather than List, so the list passed in
                    // must be one.
                    val event = (items as ArrayList<*>)[index] as ScheduleEvent
                    composer.startReplaceGroup(-1084426655)
                    val fillWidth = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    // changed() compares the event with the remembered one by equality, so an
                    // equal copy keeps the old handler.
                    val eventChanged = composer.changed(event)
                    var onClick = composer.rememberedValue()
                    if (eventChanged || onClick == Composer.Empty) {
                        onClick = EventSelectAction(event, state, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = Foundation.clickable(fillWidth, false, null, onClick as () -> Unit, 15)
                    val shape = Foundation.roundedCornerShape(18f)
                    val onSelect = primary as (Any?) -> Any?
                    val onAction = secondary as (Any?, Any?, Any?, Any?) -> Any?
                    val viewModel = tertiary as AssistantViewModel
                    Material3.elevatedCard(clickable, shape, null, null,
                        ComposeRuntime.rememberLambda(-124387942, ListCardContent(event, onSelect, onAction, viewModel, state), composer),
                        composer, 24576, 12)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
