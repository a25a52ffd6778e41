package p0

import ai.jachin.app.R
import ui.InfoRow
import ui.w7_2

// Several composable lambda bodies share this class; kind selects the one that runs.
class r1_2(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Int) -> Unit {
    /**
     * Each kind casts captured to its own type, and a mismatch throws ClassCastException. Kinds 4
     * and above fall to the last branch.
     */
    override fun invoke(composerValue: Any?, changed: Int) {
        when (kind) {
            0 -> {
                val composer = composerValue as s0.f0_2
                val item = captured as b2.d_2
                // T gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed = 6 gives 2, so the flag is false. When T returns false, nothing is
                // emitted and only W runs.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val description = q0.g_2.d(R.string.m3c_dialog, composer)
                    val selectedDateLabel = t.q1_2.p(
                        item.c as i1.q_2,
                        j_2.a,
                        j_2.b,
                        10,
                    )
                    val descriptionChanged = composer.f(description)
                    // The value from Q is reused. A new setter is built and stored with l0 only
                    // when description changed or Q returns the s0.j_2.a marker.
                    var paneTitleSetter = composer.Q()
                    if (descriptionChanged || paneTitleSetter === s0.j_2.a) {
                        paneTitleSetter = ed.q_2(20, description)
                        composer.l0(paneTitleSetter)
                    }
                    val semanticsModifier = selectedDateLabel.a(q2.b_2(paneTitleSetter as wc.c_2, false))
                    val arrangement =
                        t.k_2.d(i1.b_2.a, true)
                    val neutral =
                        s0.p_2.s(composer)
                    val localDensity = composer.l()
                    val currentItem =
                        i1.a_2.c(
                            semanticsModifier,
                            composer,
                        )
                    // Between e0 and the closing p(true), S picks k(i2.f_2.b) over o0. The E calls
                    // that follow store each value under its own i2.f_2 key, and the same sequence
                    // repeats in every kind that opens a group.
                    composer.e0()
                    if (composer.S) {
                        composer.k(i2.f_2.b)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(arrangement, composer, i2.f_2.f)
                    s0.p_2.E(localDensity, composer, i2.f_2.e)
                    // A runs only when S is set or Q differs from the value taken from s0.p_2.s,
                    // so an unchanged value is not written again.
                    if (composer.S || composer.Q() != neutral) {
                        n.s_2.A(neutral, composer, neutral, i2.f_2.g)
                    }
                    s0.p_2.E(currentItem, composer, i2.f_2.d)
                    (item.e as c1.j_2).invoke(
                        composer,
                        0,
                    )
                    // Closes what e0 opened. The item content must be invoked before this call so
                    // it lands inside the group.
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val composer = composerValue as s0.f0_2
                val item = captured as n9.w0_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val extraId = t.q1_2.c(
                        i1.n_2.a,
                        1.0f,
                    )
                    val arrangement =
                        t.b_2.D(
                            extraId,
                            item.e as t.y1_2,
                        )
                    val modifier = r0.h0_2.a
                    val actionModifier =
                        t.q1_2.r(
                            arrangement,
                            modifier,
                            0.0f,
                            2,
                        )
                    val arrangement2 = n4_2.a
                    val dayHeaderFactory = t.b_2.w(
                        actionModifier,
                        0.0f,
                        arrangement2,
                        1,
                    )
                    val layoutSize =
                        q2.o_2.a(
                            dayHeaderFactory,
                            false,
                            w7_2(26),
                        )
                    // Nothing is compared here, so after the first store the same c0_2(3) is
                    // reused on every later call.
                    var semanticsBlock = composer.Q()
                    if (semanticsBlock === s0.j_2.a) {
                        semanticsBlock = c0_2(3)
                        composer.l0(semanticsBlock)
                    }
                    val rootPadding =
                        q2.o_2.a(
                            layoutSize,
                            false,
                            semanticsBlock as wc.c_2,
                        )
                    val alignment = i1.b_2.B
                    val selectedCountLabel =
                        t.q_2.a(
                            t.g_2.g(arrangement2),
                            alignment,
                            composer,
                            54,
                        )
                    val neutral =
                        s0.p_2.s(
                            composer,
                        )
                    val selectionHelperWeek =
                        composer.l()
                    val offset =
                        i1.a_2.c(
                            rootPadding,
                            composer,
                        )
                    composer.e0()
                    if (
                        composer.S
                    ) {
                        composer.k(i2.f_2.b)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(
                        selectedCountLabel,
                        composer,
                        i2.f_2.f,
                    )
                    s0.p_2.E(
                        selectionHelperWeek,
                        composer,
                        i2.f_2.e,
                    )
                    if (
                        composer.S ||
                        composer.Q() != neutral
                    ) {
                        n.s_2.A(
                            neutral,
                            composer,
                            neutral,
                            i2.f_2.g,
                        )
                    }
                    s0.p_2.E(
                        offset,
                        composer,
                        i2.f_2.d,
                    )
                    composer.b0(
                        -548182273,
                    )
                    composer.p(
                        false,
                    )
                    (
                            item.f
                            as c1.j_2
                            ).a(
                        t.s_2.a,
                        composer,
                        6,
                    )
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            2 -> {
                val it = composerValue as s0.f0_2
                if (it.T(changed and 1, (changed and 3) != 2)) {
                    val columnWidth = t.g_2.b
                    val alignment = i1.b_2.y
                    val nextHandler = (captured as z5_2).f
                    val extraId =
                        t.l1_2.a(
                            columnWidth,
                            alignment,
                            it,
                            54,
                        )
                    val rootPadding =
                        s0.p_2.s(it)
                    val selectedCountLabel =
                        it.l()
                    val compositionUnitId =
                        i1.a_2.c(
                            i1.n_2.a,
                            it,
                        )
                    it.e0()
                    if (it.S) {
                        it.k(i2.f_2.b)
                    } else {
                        it.o0()
                    }
                    s0.p_2.E(extraId, it, i2.f_2.f)
                    s0.p_2.E(
                        selectedCountLabel,
                        it,
                        i2.f_2.e,
                    )
                    if (
                        it.S ||
                        it.Q() != rootPadding
                    ) {
                        n.s_2.A(
                            rootPadding,
                            it,
                            rootPadding,
                            i2.f_2.g,
                        )
                    }
                    s0.p_2.E(
                        compositionUnitId,
                        it,
                        i2.f_2.d,
                    )
                    // nextHandler runs only after every value above is stored, and before p(true)
                    // closes the group.
                    nextHandler.a(
                        t.o1_2.a,
                        it,
                        6,
                    )
                    it.p(true)
                } else {
                    it.W()
                }
            }
            3 -> {
                val composer = composerValue as s0.f0_2
                // True unless the low two bits of changed are 2. Bit 0 is passed to T separately.
                val isSkippingHandling = (changed and 0x3) != 2
                val compositionUnitId = changed and 1
                val wrapFingerprint = composer.a_3
                if (composer.T(compositionUnitId, isSkippingHandling)) {
                    val arrangement = i1.n_2.a
                    val actionModifier = t.b_2.u(arrangement, 17)
                    val headerTitle = i1.b_2.y
                    val item = captured as InfoRow
                    val selectedCountLabel =
                        t.l1_2.a(
                            t.g_2.a,
                            headerTitle,
                            composer,
                            48,
                        )
                    val extraId = composer.T
                    // Folds the 64-bit value into an Int by xoring its two halves. For example,
                    // 0x0000000100000002 gives 1 xor 2 = 3.
                    val fill = (extraId xor (extraId ushr 32)).toInt()
                    val selectedCountLabel2 =
                        composer.l()
                    val compositionUnitId2 =
                        i1.a_2.c(
                            actionModifier,
                            composer,
                        )
                    composer.e0()
                    if (composer.S) {
                        composer.k(i2.f_2.b)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(
                        selectedCountLabel,
                        composer,
                        i2.f_2.f,
                    )
                    s0.p_2.E(
                        selectedCountLabel2,
                        composer,
                        i2.f_2.e,
                    )
                    // In this kind the folded value is written with E every time rather than only
                    // when it differs, and A then follows under i2.f_2.h.
                    s0.p_2.E(
                        fill,
                        composer,
                        i2.f_2.g,
                    )
                    s0.p_2.A(
                        composer,
                        i2.f_2.h,
                    )
                    s0.p_2.E(
                        compositionUnitId2,
                        composer,
                        i2.f_2.d,
                    )
                    z2_2.b(
                        item.icon,
                        null,
                        null,
                        u7.a_2.a,
                        composer,
                        3120,
                        4,
                    )
                    t.b_2.g(
                        t.q1_2.q(
                            arrangement,
                            12,
                        ),
                        composer,
                    )
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    val alpha =
                        t.y0_2(
                            1.0f,
                            true,
                        )
                    val anchoredDraggableState =
                        t.g_2.c
                    val keyBase = i1.b_2.A
                    val spacingResult =
                        t.q_2.a(
                            anchoredDraggableState,
                            keyBase,
                            composer,
                            0,
                        )
                    val screenHeader =
                        composer.T
                    // Same folding as fill, applied to a fresh read of composer.T taken after the
                    // second e0.
                    val fill2 =
                        (screenHeader xor (screenHeader ushr 32)).toInt()
                    val onBackCallback = composer.l()
                    val borderWidth =
                        i1.a_2.c(
                            alpha,
                            composer,
                        )
                    // Second group, nested inside the first. The title and subtitle text are
                    // emitted inside it.
                    composer.e0()
                    if (composer.S) {
                        composer.k(i2.f_2.b)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(
                        spacingResult,
                        composer,
                        i2.f_2.f,
                    )
                    s0.p_2.E(
                        onBackCallback,
                        composer,
                        i2.f_2.e,
                    )
                    n.s_2.B(
                        fill2,
                        composer,
                        i2.f_2.g,
                        composer,
                        i2.f_2.h,
                    )
                    s0.p_2.E(
                        borderWidth,
                        composer,
                        i2.f_2.d,
                    )
                    val text = item.title
                    val typographyToken = q7_2.a
                    // Only the text and the p7.h style are passed. The other arguments stay at
                    // their null, zero or false values.
                    h7_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (
                                composer.j(
                                    typographyToken,
                                )
                                as p7
                                ).h,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    t.b_2.g(
                        t.q1_2.g(
                            arrangement,
                            4,
                        ),
                        composer,
                    )
                    val inboxResources = item.subtitle
                    val searchIds =
                        m1_2.a
                    // Unlike the title, this call passes k1_2.s as its third argument and uses the
                    // p7.l style.
                    h7_2.b(
                        inboxResources,
                        null,
                        (
                                composer.j(searchIds) as k1_2
                                ).s,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (
                            composer.j(typographyToken) as p7
                        ).l,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // Closes the group opened by the second e0. The icon below therefore sits in
                    // the outer group, after the text column.
                    composer.p(true)
                    z2_2.b(
                        g6.u_2.m(),
                        null,
                        null,
                        (
                            composer.j(searchIds) as k1_2
                        ).s,
                        composer,
                        48,
                        4,
                    )
                    // Closes the outer group from the first e0. Each e0 in this kind is matched by
                    // exactly one p(true).
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            else -> {
                val composer =
                    composerValue as s0.f0_2
                val isSkippingHandling =
                    changed and 0x3
                val compositionUnitId =
                    1 and changed
                if (
                    composer.T(
                        compositionUnitId,
                        isSkippingHandling != 2,
                    )
                ) {
                    // b must hold a String, and any other type throws ClassCastException. No group
                    // is opened in this kind, so there is no closing p(true).
                    h7_2.b(
                        (
                            captured as ic.k_2
                            ).b
                                as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.W()
                }
            }
        }
    }
}
