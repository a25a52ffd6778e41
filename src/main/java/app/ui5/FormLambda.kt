package app.ui5

import app.model.DevotionPlan
import app.model.ScheduleEvent
import app.sheet.ModalSheet
import app.theme.ThemeColors

/**
 * One function object serves fourteen bodies, picked by index: 0 to 13, plus every other value.
 * Each body casts scope and state.value to its own type, so the caller must pass a matching scope
 * and state for the index it chose, or a ClassCastException is thrown.
 */
internal class FormLambda(state: s0.v0_2, strings: (Any?) -> Any, index: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the same three values in a different order and hands them to the primary constructor
     * unchanged.
     */
    constructor(strings: (Any?) -> Any, state: s0.v0_2, index: Int) : this(state, strings, index)

    /**
     * Whatever the index, composer must be an s0.f0_2 and flags an Int, or the casts below throw.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // Compared by identity, never by equality, with the value returned from Q in the bodies
        // that cache a click action.
        val empty = s0.j_2.a
        val modifierCompanion = i1.n_2.a
        when (index) {
            0 -> {
                val buttonScope = scope as t.n1_2
                val composerImpl = composer as s0.f0_2
                var changed = flags as Int
                // Only when neither bit 2 nor bit 4 is set does f decide between them. For example
                // flags 0 becomes 4 or 2, while flags 18 already has bit 2 and stays 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composerImpl.f(buttonScope)) 4 else 2
                }
                // The second argument is false only when bits 16 and 2 are set and bit 1 is clear.
                // For example 18 and 0x13 is 18, giving false, while 4 and 0x13 is 4, giving true.
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // state.value must be a Number, and toInt drops any fraction, so 3.9 shows as
                    // chapter 3.
                    p0.h7_2.b(
                        (strings("chapter") as String).format((state.value as Number).toInt()),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                    t.b_2.g(buttonScope.a(1.0f), composerImpl)
                    p0.z2_2.b(f.a_2.s(), null, null, 0L, composerImpl, 48, 12)
                } else {
                    composerImpl.W()
                }
            }
            1 -> {
                scope as v.b_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                // The same test as in index 0, with 0x11 and 16: for example 16 gives false and 17
                // gives true.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.h7_2.b(
                        if ((state.value as String?) == "scripture") strings("scriptureText") as String else strings("companionLectures") as String,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(p0.q7_2.a) as p0.p7).g, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                scope as v.b_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val people = strings("people") as String
                    val seedColor = ThemeColors.seedColor
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        people, null, seedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(typography) as p0.p7).n, composerImpl, 0, 0, 131066
                    )
                    t.b_2.g(t.q1_2.g(modifierCompanion, 7), composerImpl)
                    p0.h7_2.b(
                        strings(if ((state.value as String?) == null) "chooseCountry" else "chooseChurch") as String,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(typography) as p0.p7).e, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.W()
                }
            }
            3 -> {
                scope as v.b_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // A new action is built only when f reports a change for state or Q returned
                    // the empty marker. Otherwise the value from Q is passed on as it is.
                    val stateChanged = composerImpl.f(state)
                    var onClick = composerImpl.Q()
                    if (stateChanged || onClick === empty) {
                        onClick = ChooseCountryAction(2, state)
                        composerImpl.l0(onClick)
                    }
                    p0.u_2.m(
                        onClick as () -> Unit, null, false, null, null, null,
                        c1.p_2.d(-1378515503, ChooseChurchLambda(strings, 17), composerImpl), composerImpl, 805306368, 510
                    )
                } else {
                    composerImpl.W()
                }
            }
            4 -> {
                scope as v.b_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The chip counts as selected only while state holds null.
                    val selected = (state.value as String?) == null
                    val stateChanged = composerImpl.f(state)
                    var onClick = composerImpl.Q()
                    if (stateChanged || onClick === empty) {
                        onClick = DateFieldAction(20, state)
                        composerImpl.l0(onClick)
                    }
                    p0.h1_2.e(
                        selected, onClick as () -> Unit,
                        c1.p_2.d(-1269697848, ScreenItemComposable(strings, 29), composerImpl), null, false, null, null,
                        null, null, null, composerImpl, 384, 4088
                    )
                } else {
                    composerImpl.W()
                }
            }
            5 -> {
                // Here scope is the inner text field function rather than a layout scope, so it is
                // checked with h instead of f.
                val innerTextField = scope as (Any?, Any?) -> Any?
                val composerImpl = composer as s0.f0_2
                var changed = flags as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composerImpl.h(innerTextField)) 4 else 2
                }
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // Layout node holding the blank-page hint and the inner text field
                    val modifier = t.q1_2.e(modifierCompanion, 1.0f)
                    val measurePolicy = t.k_2.d(i1.b_2.a, false)
                    val keyHash = composerImpl.T
                    // Folds the 64-bit value into an Int by xoring its high half into its low half
                    // before truncating. For example 0x0000000100000002 becomes 3.
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.l()
                    val materialized = i1.a_2.c(modifier, composerImpl)
                    val factory = i2.f_2.b
                    composerImpl.e0()
                    // S chooses between k with the factory and o0. Both paths must still run the E
                    // and A calls below, in the same order.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.o0()
                    }
                    // These five calls always come in this order: measure policy, locals, compound
                    // key, A, then the materialized modifier. Cases 8 and 9 repeat the same order.
                    s0.p_2.E(measurePolicy, composerImpl, i2.f_2.f)
                    s0.p_2.E(locals, composerImpl, i2.f_2.e)
                    s0.p_2.E(compoundKey, composerImpl, i2.f_2.g)
                    s0.p_2.A(composerImpl, i2.f_2.h)
                    s0.p_2.E(materialized, composerImpl, i2.f_2.d)
                    // state.value must be a y2.y_2. isBlank also treats text made only of
                    // whitespace as empty, so the hint stays visible for it.
                    if ((state.value as y2.y_2).a.b.isBlank()) {
                        // Each branch passes its own number to b0. The single p(false) after the
                        // if follows either branch, so any new branch needs its own b0 call.
                        composerImpl.b0(2108115221)
                        p0.h7_2.b(
                            strings("writingBlankPageHint") as String, null,
                            (composerImpl.j(p0.m1_2.a) as p0.k1_2).s,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138
                        )
                    } else {
                        composerImpl.b0(2067594470)
                    }
                    composerImpl.p(false)
                    // Only bits 2, 4 and 8 of changed are passed on. For example 6 stays 6 and 18
                    // becomes 2.
                    innerTextField(composerImpl, changed and 0xe)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
            6 -> {
                scope as t.k0_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The list order is the order the chips appear in. The first element of each
                    // pair must match the strings stored in ScheduleEvent.status.
                    val options = listOf(
                        "todo" to strings("statusTodo"),
                        "in_progress" to strings("statusInProgress"),
                        "done" to strings("statusDone"),
                        "cancelled" to strings("statusCancelled")
                    )
                    for (option in options) {
                        val key = option.first
                        val value = option.second as String
                        val b = (state.value as ScheduleEvent).status == key
                        // or, unlike ||, evaluates both sides, so f runs for state and for the key
                        // on every pass.
                        val keyChanged = composerImpl.f(state) or composerImpl.f(key)
                        var onClick = composerImpl.Q()
                        if (keyChanged || onClick === empty) {
                            // Each list passes its own number here (9 for status, 10 for
                            // recurrence, 7 for frequency, 8 for plan status), so a copied block
                            // needs its number changed.
                            onClick = StateUpdateAction(key, state, 9)
                            composerImpl.l0(onClick)
                        }
                        p0.h1_2.e(
                            b, onClick as () -> Unit,
                            c1.p_2.d(-1354950905, OptionLabelLambda(23, value), composerImpl), null, false, null,
                            null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }
            7 -> {
                scope as t.k0_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The first element of each pair must match the strings stored in
                    // ScheduleEvent.recurrence.
                    val options = listOf(
                        "none" to strings("recurrenceNone"),
                        "daily" to strings("recurrenceDaily"),
                        "weekly" to strings("recurrenceWeekly"),
                        "monthly" to strings("recurrenceMonthly")
                    )
                    for (next in options) {
                        val key = next.first
                        val value = next.second as String
                        val b = (state.value as ScheduleEvent).recurrence == key
                        val keyChanged = composerImpl.f(state) or composerImpl.f(key)
                        var onClick = composerImpl.Q()
                        if (keyChanged || onClick === empty) {
                            onClick = StateUpdateAction(key, state, 10)
                            composerImpl.l0(onClick)
                        }
                        p0.h1_2.e(
                            b, onClick as () -> Unit,
                            c1.p_2.d(-542218690, OptionLabelLambda(24, value), composerImpl), null, false, null,
                            null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }
            8 -> {
                scope as t.n1_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Layout node with the start label above its value
                    val alignment = i1.b_2.A
                    val measurePolicy = t.q_2.a(t.g_2.c, alignment, composerImpl, 48)
                    val keyHash = composerImpl.T
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.l()
                    val materialized = i1.a_2.c(modifierCompanion, composerImpl)
                    val factory = i2.f_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.o0()
                    }
                    s0.p_2.E(measurePolicy, composerImpl, i2.f_2.f)
                    s0.p_2.E(locals, composerImpl, i2.f_2.e)
                    s0.p_2.E(compoundKey, composerImpl, i2.f_2.g)
                    s0.p_2.A(composerImpl, i2.f_2.h)
                    s0.p_2.E(materialized, composerImpl, i2.f_2.d)
                    val label = strings("scheduleStart") as String
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(typography) as p0.p7).o, composerImpl, 0, 0, 131070
                    )
                    // The start value is shown exactly as stored, with no formatting.
                    p0.h7_2.b(
                        (state.value as ScheduleEvent).start, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, (composerImpl.j(typography) as p0.p7).h, composerImpl, 0, 0, 131070
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
            9 -> {
                scope as t.n1_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Layout node with the end label above its value
                    val alignment = i1.b_2.A
                    val measurePolicy = t.q_2.a(t.g_2.c, alignment, composerImpl, 48)
                    val keyHash = composerImpl.T
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.l()
                    val materialized = i1.a_2.c(modifierCompanion, composerImpl)
                    val factory = i2.f_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.o0()
                    }
                    s0.p_2.E(measurePolicy, composerImpl, i2.f_2.f)
                    s0.p_2.E(locals, composerImpl, i2.f_2.e)
                    s0.p_2.E(compoundKey, composerImpl, i2.f_2.g)
                    s0.p_2.A(composerImpl, i2.f_2.h)
                    s0.p_2.E(materialized, composerImpl, i2.f_2.d)
                    val label = strings("scheduleEnd") as String
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(typography) as p0.p7).o, composerImpl, 0, 0, 131070
                    )
                    p0.h7_2.b(
                        (state.value as ScheduleEvent).end, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, (composerImpl.j(typography) as p0.p7).h, composerImpl, 0, 0, 131070
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
            10 -> {
                scope as t.n1_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(ModalSheet.scheduleIcon(), null, t.q1_2.m(modifierCompanion, 18), 0L, composerImpl, 432, 8)
                    t.b_2.g(t.q1_2.q(modifierCompanion, 6), composerImpl)
                    // A blank or whitespace-only date shows the startDate label in its place.
                    val startDate = (state.value as DevotionPlan).startDate
                    p0.h7_2.b(
                        if (startDate.isBlank()) strings("startDate") as String else startDate,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
            }
            11 -> {
                scope as t.n1_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(ModalSheet.scheduleIcon(), null, t.q1_2.m(modifierCompanion, 18), 0L, composerImpl, 432, 8)
                    t.b_2.g(t.q1_2.q(modifierCompanion, 6), composerImpl)
                    // A blank or whitespace-only date shows the targetDate label in its place.
                    val targetDate = (state.value as DevotionPlan).targetDate
                    p0.h7_2.b(
                        if (targetDate.isBlank()) strings("targetDate") as String else targetDate,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
            }
            12 -> {
                scope as t.k0_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                // This is the same bit test as in the other bodies, with the operands swapped.
                if (composerImpl.T(1 and changed, (changed and 0x11) != 16)) {
                    // The first match wins visually only because at most one of these strings can
                    // equal the stored frequency.
                    for (index2 in listOf("daily", "weekdays", "weekly", "custom")) {
                        val b2 = (state.value as DevotionPlan).frequency.equals(index2)
                        val keyChanged = composerImpl.f(state) or composerImpl.f(index2)
                        var onClick = composerImpl.Q()
                        if (keyChanged || onClick === empty) {
                            onClick = StateUpdateAction(index2, state, 7)
                            composerImpl.l0(onClick)
                        }
                        p0.h1_2.e(
                            b2, onClick as () -> Unit,
                            c1.p_2.d(255864222, DetailTextLambda(strings, index2, 3), composerImpl), null, false,
                            null, null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }
            13 -> {
                scope as t.n1_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(ModalSheet.scheduleIcon(), null, t.q1_2.m(modifierCompanion, 18), 0L, composerImpl, 432, 8)
                    t.b_2.g(t.q1_2.q(modifierCompanion, 7), composerImpl)
                    val text: String
                    // A blank time shows only the label. Otherwise the label and the time are
                    // joined by a middle dot, for example "Reminder · 07:30".
                    if ((state.value as DevotionPlan).reminderTime.isBlank()) {
                        text = strings("reminderTime") as String
                    } else {
                        val label = strings("reminderTime")
                        val reminderTime = (state.value as DevotionPlan).reminderTime
                        text = "$label · $reminderTime"
                    }
                    p0.h7_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                        262142
                    )
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                // Every index outside 0 to 13 lands here. Any such index therefore needs a t.k0_2
                // scope and a DevotionPlan state.
                scope as t.k0_2
                val composerImpl = composer as s0.f0_2
                val changed = flags as Int
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    for (index3 in listOf("active", "paused", "completed")) {
                        val b3 = (state.value as DevotionPlan).status.equals(index3)
                        val keyChanged = composerImpl.f(state) or composerImpl.f(index3)
                        var onClick = composerImpl.Q()
                        if (keyChanged || onClick === empty) {
                            onClick = StateUpdateAction(index3, state, 8)
                            composerImpl.l0(onClick)
                        }
                        p0.h1_2.e(
                            b3, onClick as () -> Unit,
                            c1.p_2.d(1932887549, DetailTextLambda(strings, index3, 4), composerImpl), null, false,
                            null, null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }
        }
        // Always returns Unit, whatever the branch.
        return Unit
    }

    /**
     * JvmField exposes the three values as plain fields, without getters.
     */
    @JvmField
    val index: Int = index

    @JvmField
    val state: s0.v0_2 = state

    @JvmField
    val strings: (Any?) -> Any = strings
}
