package c1

import a8.v_2
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.google.android.gms.common.api.internal.q0_2
import ed.x_2
import app.data.y_2
import app.compose.c0_2
import i2.g1_2
import java.util.concurrent.atomic.AtomicInteger
import model.AppLocale
import model.AppState
import app.model.AuthMode
import model.Category
import model.ChoiceQuestion
import app.model.ContentType
import model.FormState
import model.Lesson
import model.Note
import model.Question
import model.Section
import app.model.SelfAssessment
import model.SharedItem
import model.Topic
import app.model.WorkCard
import app.forum.u3_2
import app.forum.u_2
import app.forum.w_2
import app.ui.screen.a4_2
import app.ui.screen.j2_2
import qa.a2_2
import app.account2.f0_2
import app.account2.v0_2
import app.ui5.CardScreens
import ui.MenuOption
import ui.Strings
import ui.ViewMode
import viewmodel.AuthViewModel
import w0.k0_2

/**
 * Runs one of several actions chosen by a. The fields b, c and d hold that action's untyped
 * inputs, and each branch casts them to the types it expects, so inputs of the wrong type throw
 * ClassCastException. Branches that do not return fall through to the Unit at the end.
 */
class b_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : wc.a_2 {

    /**
     * This constructor always selects branch 3. The fourth argument is not stored.
     */
    constructor(b: f0_2, c: w0.a_2, d: v0.g_2, ignored: s0.q0_2) : this(b, c, d, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val pending = b as c_2
                val holder = c as v_2
                val expected = d as kotlin.jvm.internal.v_2
                // This call runs before the counter is touched.
                pending.a()
                val counter: AtomicInteger = holder.c as a_2
                val tag = expected.a
                var current: Int
                // Decrements only while bits 27..30 still carry the expected tag.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == tag) current - 1 else current))
                return Unit
            }

            1 -> {
                val registered = b as kotlin.jvm.internal.t_2
                val connectivityManager = c as ConnectivityManager
                val callback = d as j6.d_2
                // The callback is unregistered only if it was registered, because
                // ConnectivityManager throws for a callback it does not know.
                if (registered.a) {
                    y_2.e().a(j6.l_2.a, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }

            2 -> {
                val node = b as p.y_2
                val info = c as u3_2
                val size = d as u_2
                val requests = node.G
                // Resumes pending requests from the end while their bounds are already visible.
                while (true) {
                    val pending = requests.a as t0.b_2
                    var last = pending.c
                    if (last == 0) {
                        break
                    }
                    if (last == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    last--
                    val bounds = (pending.a[last] as w_2).a.invoke() as o1.c_2?
                    if (if (bounds == null) false else !p.y_2.A0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val remaining = requests.a as t0.b_2
                    (remaining.k(remaining.c - 1) as w_2).b.resumeWith(Result.success(Unit))
                }
                // H is cleared only once F's bounds are visible, and stays set otherwise.
                if (node.H) {
                    val bounds = node.F.invoke() as o1.c_2?
                    if (bounds != null && p.y_2.A0(node, bounds, 0L, 0L, 3)) {
                        node.H = false
                    }
                }
                // This is computed after the pending requests have been drained.
                info.e = p.y_2.y0(node, size, 0L)
                return Unit
            }

            3 -> {
                val composer = b as f0_2
                val table = c as w0.a_2
                val group = d as v0.g_2
                val writer = composer.M
                val previousTable = writer.b
                // Each field is restored by its own finally block, in reverse order of setting, so
                // writer, group and o/v are back to their earlier values whatever the body throws.
                try {
                    writer.b = table
                    val previousGroup = composer.G
                    val previousO = composer.o
                    val previousV = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = group
                        val previousE = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = previousE
                        }
                    } finally {
                        composer.G = previousGroup
                        composer.o = previousO
                        composer.v = previousV
                    }
                } finally {
                    writer.b = previousTable
                }
            }

            4 -> {
                val callback = b as wc.e_2
                val title = c as String
                // The second argument is the title, a newline, then d. For example, "A" and "B"
                // give "A\nB".
                callback.invoke(title, title + "\n" + (d as String))
            }

            5 -> {
                val clipboard = b as ClipboardManager?
                val label = c as String
                val text = d as String
                // With no clipboard manager nothing is copied. The clip text is the label, a
                // space, then the text, so "Ref" and "1:2" give "Ref 1:2".
                clipboard?.setPrimaryClip(ClipData.newPlainText(label, "$label $text"))
                return Unit
            }

            6 -> {
                val state = b as AppState
                val onContinue = c as wc.a_2
                val navigate = d as wc.c_2
                // A locked state always routes to "compact" instead of continuing.
                if (state.isUnlocked) {
                    onContinue.invoke()
                } else {
                    navigate.invoke("compact")
                }
                return Unit
            }

            7 -> {
                val option = b as MenuOption
                val onSelected = c as wc.a_2
                (d as v0_2).setValue(option.id)
                onSelected.invoke()
            }

            8 -> {
                val context = b as Context
                val state = c as AppState
                val item = d as SharedItem
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.SUBJECT", item.title)
                intent.putExtra("android.intent.extra.TEXT", item.body)
                // The chooser title is localized with the state's locale.
                context.startActivity(Intent.createChooser(intent, Strings.get("share", state.locale)))
            }

            9 -> {
                val selected = b as ArrayList<String>
                val item = c as String
                val onChange = d as wc.c_2
                // Toggles membership in place, which mutates the caller's list. remove drops only
                // the first match.
                if (selected.contains(item)) {
                    selected.remove(item)
                } else {
                    selected.add(item)
                }
                // Items are joined with the ideographic comma U+3001, so ["a", "b"] gives "a、b".
                onChange.invoke(selected.joinToString("\u3001"))
            }

            10 -> {
                val viewModel = b as AuthViewModel
                val activity = c as Activity
                // Back from registration returns to login. From any other mode it closes the
                // activity.
                if (((d as v0_2).value as AppState).authMode == AuthMode.REGISTER) {
                    viewModel.setAuthMode(AuthMode.LOGIN)
                } else {
                    activity.finish()
                }
                return Unit
            }

            11 -> {
                val onConfirm = b as wc.a_2
                val accepted = c as v0_2
                val visible = d as v0_2
                // Acceptance is recorded and the dialog hidden before the confirm callback runs.
                accepted.setValue(true)
                visible.setValue(false)
                onConfirm.invoke()
            }

            12 -> {
                val state = b as AppState
                val open = c as wc.e_2
                val opened = d as v0_2
                val position = state.lastReading
                // With no last reading this opens "john". The chapter falls back to 1 when there
                // is no reading or the parsed value is null.
                val book = if (position != null) position.book else "john"
                val chapter = position?.let { x_2.Z(ed.p_2.F0(it.reference, ":")) } ?: 1
                open.invoke(book, chapter)
                opened.setValue(true)
            }

            13 -> {
                val select = b as wc.c_2
                val scope = c as c0_2
                val sheetState = d as j2_2
                // The content type is selected before the sheet action is started.
                select.invoke(ContentType.CHAT)
                hd.f0_2.z(scope, null, null, a4_2(sheetState, null, 2), 3)
            }

            14 -> {
                val onSelect = b as wc.c_2
                val locale = c as AppLocale
                val visible = d as v0_2
                onSelect.invoke(locale)
                visible.setValue(false)
            }

            15 -> {
                val onSelect = b as wc.c_2
                val topic = c as Topic
                (d as v0_2).setValue(false)
                onSelect.invoke(topic)
            }

            16 -> {
                val entry = b as Pair<*, *>
                val selectedId = c as v0_2
                val mode = d as v0_2
                // The first element of the pair must be a String id.
                selectedId.setValue(entry.first as String)
                mode.setValue(ViewMode.DETAILS)
            }

            17 -> {
                val open = b as wc.g_2
                val card = c as WorkCard
                val state = d as AppState
                open.h(
                    "work_card", card.id,
                    CardScreens.workCardTitle(state.locale, card),
                    CardScreens.workCardSubtitle(state.locale, card)
                )
            }

            18 -> {
                val card = b as WorkCard
                val selectedId = c as v0_2
                val pending = d as v0_2
                selectedId.setValue(card.id)
                pending.setValue(null)
            }

            19 -> {
                val section = b as Section
                val selectedId = c as v0_2
                val expanded = d as v0_2
                selectedId.setValue(section.id)
                expanded.setValue(false)
            }

            20 -> {
                val question = b as ChoiceQuestion
                val selection = c as Pair<*, *>
                val answers = d as v0_2
                val value = answers.value as Map<Any?, Any?>
                // Map + Pair builds a new map that replaces any earlier answer for this question,
                // so the state receives a new instance.
                answers.setValue(value + Pair(question.id, selection.first))
            }

            21 -> {
                val onSelect = b as wc.c_2
                val note = c as Note
                (d as v0_2).setValue(null)
                onSelect.invoke(note)
            }

            22 -> {
                val open = b as wc.g_2
                val assessment = c as SelfAssessment
                val state = d as AppState
                open.h(
                    "self_assessment", assessment.id,
                    CardScreens.selfAssessmentTitle(state.locale, state.assessmentResults.size),
                    assessment.summary
                )
            }

            23 -> {
                val question = b as Question
                val answer = c as String
                val answers = d as v0_2
                val value = answers.value as Map<Any?, Any?>
                // A new map replaces any earlier answer for this question id.
                answers.setValue(value + Pair(question.id, answer))
            }

            24 -> {
                val category = b as Category
                val form = c as v0_2
                val expanded = d as v0_2
                // Picking a category resets the quantity to "1" and keeps the other form fields.
                form.setValue((form.value as FormState).copy(categoryId = category.id, quantity = "1"))
                expanded.setValue(false)
            }

            25 -> {
                val onSelect = b as wc.c_2
                val lesson = c as Lesson
                val pending = d as v0_2
                onSelect.invoke(lesson)
                pending.setValue(null)
            }

            26 -> {
                val state = b as s0.w_2
                val owner = c as v.p_2
                val spec = d as v.b_2
                val value = state.value as v.e_2
                val holder = q0_2((owner.e.e as w.z_2).value as bd.g_2, value)
                return v.g_2(owner, value, spec, holder)
            }

            27 -> {
                val focused = b as v0.b_2?
                val owner = c as v0.k_2
                val provider = d as k0_2
                if (focused != null) {
                    owner.a(owner.c(focused) - owner.t)
                }
                val offset = owner.t
                var key: Int? = null
                val items = a2_2.j(owner, null, offset, null)
                val lastItem = jc.m_2.B0(items) as h1.c_2?
                if (lastItem != null) {
                    key = lastItem.c
                }
                var extra = provider.b(key)
                // Re-keys the first extra item with the key of the last listed item.
                if (key != null && !extra.isEmpty()) {
                    val head = jc.m_2.t0(extra) as h1.c_2
                    val rest = jc.m_2.s0(extra)
                    val headA = head.a
                    val headB = head.b
                    extra = jc.m_2.E0(l5.t_2.S(h1.c_2(headA, headB, key)), rest)
                }
                return h1.a_2(jc.m_2.E0(items, extra), provider.e())
            }

            else -> {
                val node = b as x.g_2
                val rect = x.g_2.y0(node, c as g1_2, d as c2.d_2)
                val result: o1.c_2?
                if (rect != null) {
                    val container = node.C
                    if (f3.l_2.a(container.I, p.z_2.a)) {
                        s.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // XOR with both sign bits negates the packed offset.
                    result = rect.j(container.C0(rect, container.z0(), 0L) xor -0x7fffffff80000000L)
                } else {
                    // A null rect yields null, never an offset rect.
                    result = null
                }
                return result
            }
        }
        return Unit
    }
}
