/*
 * Runs one of three composable bodies chosen by kind, each over the composer and changed flags
 * passed in. Every kind emits a single layout node in the same order as n_2Internals' kinds 3 and
 * 6: open the node, create or reuse it depending on composer.S, set the measure policy, the local
 * map, the hash and the modifier, then invoke the captured content and close with
 * composer.p(true). The kinds differ in the captured type, the measure policy, the modifier chain
 * and the receiver handed to the content. Any kind other than 0 to 2 does nothing.
 */
package p0

import ai.jachin.app.R
import ui.w7_2

/**
 * The material3 kinds of r1_2, split off from it: 0 is a dialog's content box with the
 * R.string.m3c_dialog pane title (BasicAlertDialog), 1 a column inside window-insets padding that
 * hands ColumnScope to captured content (navigation rail, guess), 2 a row that hands RowScope to
 * captured content. They copy material3 internals (b2.d_2, n9.w0_2, z5_2, r0.h0_2, the semantics
 * lambdas ed.q_2, c0_2 and w7_2, maybeCachedBoxMeasurePolicy) whose classes no file or served
 * library holds (or holds as internal), so this file stays out of the build. The app's kinds stay
 * in r1_2.
 */
class r1_2Internals(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Int) -> Unit {
    /**
     * Each kind casts captured to its own type, and a mismatch throws ClassCastException.
     */
    override fun invoke(composerValue: Any?, changed: Int) {
        // Each kind runs its body only when composer.T(changed and 1, (changed and 3) != 2) is
        // true, and otherwise calls only composer.W. For changed 2 the arguments are 0 and false;
        // for changed 3 they are 1 and true.
        when (kind) {
            0 -> {
                val composer = composerValue as s0.f0_2
                // Kinds 0 and 1 cast captured before the gate, so a wrong type throws even when
                // the body is skipped; kind 2 casts only inside it.
                val item = captured as b2.d_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val description = q0.g_2.d(R.string.m3c_dialog, composer)
                    // The modifier starts from item.c through t.q1_2.p with j_2.a and j_2.b, while
                    // item.e is the content invoked at the end.
                    val selectedDateLabel = t.q1_2.p(
                        item.c as i1.q_2,
                        j_2.a,
                        j_2.b,
                        10,
                    )
                    // The value returned by composer.Q is kept unless composer.f(description) is
                    // true or that value is the s0.j_2.a object; only then is a new ed.q_2(20,
                    // description) built and passed to composer.l0.
                    val descriptionChanged = composer.f(description)
                    var paneTitleSetter = composer.Q()
                    if (descriptionChanged || paneTitleSetter === s0.j_2.a) {
                        paneTitleSetter = ed.q_2(20, description)
                        composer.l0(paneTitleSetter)
                    }
                    // The setter is wrapped by q2.b_2 with false and appended to the item.c chain,
                    // and i1.a_2.c below turns the result into the node's modifier.
                    val semanticsModifier = selectedDateLabel.a(q2.b_2(paneTitleSetter as wc.c_2, false))
                    val arrangement =
                        t.k_2.d(i1.b_2.a, true)
                    // The same value n_2Internals names compositeKeyHash; n.s_2.A is called with
                    // it when composer.S is true or composer.Q returns something else.
                    val neutral =
                        s0.p_2.s(composer)
                    val localDensity = composer.l()
                    val currentItem =
                        i1.a_2.c(
                            semanticsModifier,
                            composer,
                        )
                    // The content call sits after the last s0.p_2.E call and before p(true), as in
                    // every kind here.
                    composer.e0()
                    if (composer.S) {
                        composer.k(i2.f_2.b)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(arrangement, composer, i2.f_2.f)
                    s0.p_2.E(localDensity, composer, i2.f_2.e)
                    if (composer.S || composer.Q() != neutral) {
                        n.s_2.A(neutral, composer, neutral, i2.f_2.g)
                    }
                    s0.p_2.E(currentItem, composer, i2.f_2.d)
                    (item.e as c1.j_2).invoke(
                        composer,
                        0,
                    )
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val composer = composerValue as s0.f0_2
                val item = captured as n9.w0_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Kind 1 chains its steps onto i1.n_2.a: t.q1_2.c with 1.0f, t.b_2.D with
                    // item.e, t.q1_2.r with r0.h0_2.a, t.b_2.w with n4_2.a, then two q2.o_2.a
                    // calls adding w7_2(26) and the cached c0_2(3). Its content item.f gets
                    // t.s_2.a as receiver with flags 6.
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
                    // n4_2.a is used twice, in the t.b_2.w step and, through t.g_2.g, in the
                    // measure policy, so changing it affects both.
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
                    // Unlike kind 0 there is no change check: c0_2(3) is built only when
                    // composer.Q returns the s0.j_2.a object, and any other returned value is
                    // reused.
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
            // Kind 2 applies no modifier chain, only i1.n_2.a; its measure policy uses the same
            // t.l1_2.a call as n_2Internals' kind 3, with t.g_2.b in place of t.g_2.e.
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
                    // The content gets t.o1_2.a as receiver with flags 6, the same pair
                    // n_2Internals' kind 3 passes; kind 0 calls its content with only the composer
                    // and 0.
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
        }
    }
}
