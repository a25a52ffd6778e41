package app.dialog.nav

import android.content.ClipboardManager
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import l.a1_2
import model.AppViewModel
import app.model.ChatMessage
import model.DatedItem
import app.model.ScheduleEvent
import model.ServiceProgram
import app.ui.screen.k1_2
import app.ui.screen.m1_2
import app.ui.screen.y6_2
import app.account2.f0_2
import app.account2.k2
import app.account2.v0_2
import t.q1_2
import ui.EventSelectAction
import ui.ListCardContent
import ui.SelectAction

// Composable content shared by several lists: variant 0 shows a navigation entry,
// 1 a chat message bubble, 2 to 4 the cards of program, dated and schedule lists.
class ItemListRenderer : wc.g_2 {
    /**
     * variant picks which constructor's fields h() reads. Each branch casts the fields to the
     * types that constructor stored, so a field set by a different constructor fails the cast.
     */
    val variant: Int
    val items: Any?
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val state: v0_2

    constructor(items: List<*>, clipboard: ClipboardManager, context: Context, viewModel: AppViewModel, state: v0_2) {
        variant = 1
        this.items = items
        primary = clipboard
        secondary = context
        tertiary = viewModel
        this.state = state
    }

    constructor(items: List<*>, viewModel: AppViewModel, state: v0_2, onPrimaryAction: wc.c_2, onSecondaryAction: wc.c_2) {
        variant = 2
        this.items = items
        primary = viewModel
        this.state = state
        secondary = onPrimaryAction
        tertiary = onSecondaryAction
    }

    constructor(items: List<*>, state: v0_2, onSelect: wc.c_2, onAction: wc.g_2, viewModel: AppViewModel, variant: Int) {
        this.variant = variant
        this.items = items
        this.state = state
        primary = onSelect
        secondary = onAction
        tertiary = viewModel
    }

    constructor(transitionState: a1_2, entry: c5.d_2, stateHolder: f1.e_2, state: v0_2, entries: k2) {
        variant = 0
        items = transitionState
        primary = entry
        secondary = stateHolder
        this.state = state
        tertiary = entries
    }

    override fun h(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as k.l_2
                var entry: c5.d_2? = o1 as c5.d_2
                val composer = o2 as f0_2
                val isCurrent = (items as a1_2).c.value == primary as c5.d_2
                // This only applies when state is false and the entry isn't the transition's
                // current value.
                if (!(state.value as Boolean) && !isCurrent) {
                    val entries = (tertiary as k2).value as List<*>
                    // Use the last matching entry of the back stack
                    entry = entries.lastOrNull { entry == it } as c5.d_2?
                }
                // null means the entry is no longer in the list, so only an empty group is
                // emitted.
                if (entry == null) {
                    composer.b0(105930796)
                } else {
                    composer.b0(-1520603531)
                    v7.a0_2.b(entry, secondary as f1.d_2, c1.p_2.d(-1263531443, EntryContent(entry, scope), composer), composer, 384)
                }
                composer.p(false)
                return ic.a0_2.a
            }
            1 -> {
                val itemScope = o as v.b_2
                val index = (o1 as Number).toInt()
                val composer = o2 as f0_2
                val changed = (o3 as Number).toInt()
                // When the low bits of changed carry nothing for the scope, it is checked here: 4
                // means changed, 2 means unchanged. The 0x30 bits do the same for the index, using
                // 32 or 16.
                var dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // The second argument is false only when dirty masked by 0x93 equals 146, that is
                // 2 + 16 + 128. For example, changed = 128 with both checks false gives dirty =
                // 146, so the item may be skipped.
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must be within items, and every element must be a ChatMessage.
                    val message = (items as List<*>)[index] as ChatMessage
                    composer.b0(-1698139113)
                    val modifier = i1.n_2.a
                    val fillWidth = q1_2.e(modifier, 1.0f)
                    // Alignment and colour depend on role being exactly "user". Any other role
                    // gets the other alignment and colour.
                    val measurePolicy = t.k_2.d(if (message.role == "user") i1.b_2.f else i1.b_2.d, false)
                    val keyHash = composer.T
                    // Folds the 64-bit key hash into an Int by xoring its high and low halves.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(fillWidth, composer)
                    val constructor = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    s0.p_2.E(compositeKeyHash, composer, i2.f_2.g)
                    s0.p_2.A(composer, i2.f_2.h)
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    // The bubble width is capped at 560 with no minimum. The same corner radius
                    // builds both shapes so that they match.
                    val widthLimited = q1_2.r(modifier, 0.0f, 560f, 1)
                    val cornerRadius = 10f
                    val bubbleModifier = m1.f_2.a(widthLimited, z.e_2.a(cornerRadius))
                    val shape = z.e_2.a(cornerRadius)
                    val color: Long
                    if (message.role == "user") {
                        composer.b0(1154225089)
                        color = p1.t_2.c(0.12f, (composer.j(m1_2.a) as k1_2).a)
                        composer.p(false)
                    } else {
                        composer.b0(1154345741)
                        color = (composer.j(m1_2.a) as k1_2).r
                        composer.p(false)
                    }
                    val clipboard = primary as ClipboardManager
                    val context = secondary as Context
                    val viewModel = tertiary as AppViewModel
                    y6_2.a(bubbleModifier, shape, color, 0L, 0.0f, 0.0f, null,
                        c1.p_2.d(-2134812824, MessageBubbleContent(message, clipboard, context, viewModel, state, 1), composer),
                        composer, 12582912, 120)
                    // The first closing matches e0() and the second matches the b0() group. They
                    // must stay paired with their openings.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
            2 -> {
                val itemScope = o as v.b_2
                val index = (o1 as Number).toInt()
                val composer = o2 as f0_2
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val program = (items as List<*>)[index] as ServiceProgram
                    composer.b0(426729148)
                    val fillWidth = q1_2.e(i1.n_2.a, 1.0f)
                    val viewModel = primary as AppViewModel
                    val onPrimaryAction = secondary as wc.c_2
                    val onSecondaryAction = tertiary as wc.c_2
                    p0.u_2.e(fillWidth, null, null, null,
                        c1.p_2.d(1197832426, ListCardContent(program, viewModel, state, onPrimaryAction, onSecondaryAction), composer),
                        composer, 24582, 14)
                    composer.p(false)
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
            3 -> {
                val itemScope = o as v.b_2
                val index = (o1 as Number).toInt()
                val composer = o2 as f0_2
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (items as List<*>)[index] as DatedItem
                    composer.b0(810945220)
                    // The date is remembered and only recomputed when the item id changes or
                    // nothing is stored yet. So "today" is fixed at the first composition for that
                    // id. Locale.US keeps the digits ASCII whatever the device locale.
                    val idChanged = composer.f(item.id)
                    var rememberedDate = composer.Q()
                    val empty = s0.j_2.a
                    if (idChanged || rememberedDate == empty) {
                        rememberedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                        composer.l0(rememberedDate)
                    }
                    val today = rememberedDate as String
                    val fillWidth = q1_2.e(i1.n_2.a, 1.0f)
                    val itemChanged = composer.h(item)
                    // A new handler is created only when the item changes or the slot is empty, so
                    // recompositions reuse the same instance.
                    var onClick = composer.Q()
                    if (itemChanged || onClick == empty) {
                        onClick = SelectAction(13, item, state)
                        composer.l0(onClick)
                    }
                    val clickable = n.m_2.j(fillWidth, false, null, onClick as wc.a_2, 15)
                    val shape = z.e_2.a(18f)
                    val onSelect = primary as wc.c_2
                    val onAction = secondary as wc.g_2
                    val viewModel = tertiary as AppViewModel
                    p0.u_2.e(clickable, shape, null, null,
                        c1.p_2.d(-507785023, ListCardContent(item, today, onSelect, onAction, viewModel), composer),
                        composer, 24576, 12)
                    composer.p(false)
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
            else -> {
                val itemScope = o as v.b_2
                val index = (o1 as Number).toInt()
                val composer = o2 as f0_2
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // This branch needs items to be an ArrayList, not just a List.
                    val event = (items as ArrayList<*>)[index] as ScheduleEvent
                    composer.b0(-1084426655)
                    val fillWidth = q1_2.e(i1.n_2.a, 1.0f)
                    val eventChanged = composer.f(event)
                    var onClick = composer.Q()
                    // The click handler is rebuilt only when the event changes or nothing is
                    // remembered yet.
                    if (eventChanged || onClick == s0.j_2.a) {
                        onClick = EventSelectAction(event, state, 0)
                        composer.l0(onClick)
                    }
                    val clickable = n.m_2.j(fillWidth, false, null, onClick as wc.a_2, 15)
                    val shape = z.e_2.a(18f)
                    val onSelect = primary as wc.c_2
                    val onAction = secondary as wc.g_2
                    val viewModel = tertiary as AppViewModel
                    p0.u_2.e(clickable, shape, null, null,
                        c1.p_2.d(-124387942, ListCardContent(event, onSelect, onAction, viewModel, state), composer),
                        composer, 24576, 12)
                    composer.p(false)
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
        }
    }
}
