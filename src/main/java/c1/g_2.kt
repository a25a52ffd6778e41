package c1

import app.player.control.e1_2
import model.AppLocale
import app.ui.screen.r3_2
import app.account2.f0_2
import app.account2.l1_2
import t.y0_2
import ui.Components
import w.n0

/**
 * Composable content for one of several callers, chosen by a_3. The constructors store their
 * arguments in c, d and e in different orders, so each branch reads the fields the way its
 * constructor filled them.
 */
class g_2 : wc.e_2 {
    @JvmField val a_3: Int
    @JvmField val e: Any?
    @JvmField val d: Any?
    @JvmField val c: Any?
    @JvmField val b: Int

    constructor(third: f1.d_2, first: Any?, content: j_2, flags: Int, kind: Int) {
        a_3 = kind
        e = third
        d = first
        c = content
        b = flags
    }

    /**
     * This constructor always selects branch 5. Its fourth argument is not stored.
     */
    constructor(modifier: i1.q_2, state: o.d_2, onChange: wc.c_2, unused: Int, flags: Int) {
        a_3 = 5
        c = modifier
        d = state
        e = onChange
        b = flags
    }

    constructor(second: Any?, first: Any?, flags: Int, third: Any?, unused: Int, kind: Int) {
        a_3 = kind
        c = second
        d = first
        b = flags
        e = third
    }

    constructor(first: Any?, third: Any?, content: j_2, flags: Int, kind: Int) {
        a_3 = kind
        d = first
        e = third
        c = content
        b = flags
    }

    constructor(second: Any?, first: Any?, third: Any?, flags: Int, kind: Int) {
        a_3 = kind
        c = second
        d = first
        e = third
        b = flags
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (a_3) {
            0 -> {
                val content = c as j_2
                val composer = composerArg as f0_2
                // Unlike the other branches, 1 is OR-ed in after s0.p_2.G is applied to b.
                val changed = s0.p_2.G(b) or 1
                content.j(d, e, composer, changed)
            }

            1 -> {
                val state = c as d0.g_2
                val handle = d as h0.e_2
                val onDismiss = e as wc.a_2
                val composer = composerArg as f0_2
                f0.n_2.c(state, handle, onDismiss, composer, s0.p_2.G(b or 1))
            }

            2 -> {
                val target = e as f1.e_2
                val content = c as j_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(b or 1)
                target.c(d, content, composer, changed)
            }

            3 -> {
                val modifier = d as i1.q_2
                val state = e as l1_2
                val content = c as j_2
                val composer = composerArg as f0_2
                l5.t_2.b(modifier, state, content, composer, s0.p_2.G(b or 1))
            }

            4 -> {
                val style = d as l0.r_2
                val alignment = e as i1.d_2
                val content = c as j_2
                val composer = composerArg as f0_2
                e1_2.a(style, alignment, content, composer, s0.p_2.G(b or 1))
            }

            5 -> {
                val modifier = c as i1.q_2
                val state = d as o.d_2
                val onChange = e as wc.c_2
                val composer = composerArg as f0_2
                // Here b is passed as a separate argument, and only the constant 1 goes through
                // s0.p_2.G.
                o.i_2.b(modifier, state, onChange, composer, s0.p_2.G(1), b)
            }

            6 -> {
                val state = d as o.d_2
                val modifier = e as i1.q_2
                val content = c as j_2
                val composer = composerArg as f0_2
                o.i_2.a(state, modifier, content, composer, s0.p_2.G(b or 1))
            }

            7 -> {
                val modifier = d as i1.q_2
                val alignment = e as i1.d_2
                val content = c as j_2
                val composer = composerArg as f0_2
                t.b_2.a(modifier, alignment, content, composer, s0.p_2.G(b or 1))
            }

            8 -> {
                val selectedTab = c as String
                val translate = d as wc.c_2
                val onSelect = e as wc.c_2
                val composer = composerArg as f0_2
                val changed = changedArg as Int
                // The body runs only when T returns true. T receives bit 0 of changed and whether
                // its low two bits differ from 2. Otherwise W() is called.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val spacing = 4f
                    val rowModifier = t.b_2.u(i1.n_2.a, spacing)
                    val measurePolicy = t.l1_2.a(t.g_2.g(spacing), i1.b_2.x, composer, 6)
                    val key = composer.T
                    // Folds the 64-bit key into an Int by XOR-ing its halves. For example,
                    // 0x0000000100000002 gives 3.
                    val compositeKey = (key xor (key ushr 32)).toInt()
                    val locals = composer.l()
                    val modifier = i1.a_2.c(rowModifier, composer)
                    val factory = i2.f_2.b
                    // Starts the row node: created on first composition, reused afterwards.
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(locals, composer, i2.f_2.e)
                    s0.p_2.E(compositeKey, composer, i2.f_2.g)
                    s0.p_2.A(composer, i2.f_2.h)
                    s0.p_2.E(modifier, composer, i2.f_2.d)
                    val weight = 1.0f
                    // The weight is fixed at 1.0, so this check always passes, and both tabs get
                    // the same weight.
                    if (!(weight > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    val scriptureWeight = y0_2(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val scriptureSelected = selectedTab == "scripture"
                    val scriptureLabel = translate.invoke("scriptureText") as String
                    val scriptureIcon = v7.a0_2.o()
                    // The click lambda is cached in the composer slot and rebuilt only when
                    // onSelect changes or the slot is still empty. Each tab reads its own slot, so
                    // the two Q() calls must keep their order.
                    val scriptureChanged = composer.f(onSelect)
                    var onScripture = composer.Q()
                    val empty = s0.j_2.a
                    if (scriptureChanged || onScripture === empty) {
                        onScripture = r3_2(onSelect, 5)
                        composer.l0(onScripture)
                    }
                    Components.TabButton(scriptureWeight, scriptureSelected, scriptureLabel, scriptureIcon, onScripture as wc.a_2, composer, 0)
                    if (!(weight > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    val lecturesWeight = y0_2(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val lecturesSelected = selectedTab == "lectures"
                    // The lecture count b is appended after a space, e.g. a label of "L" with b =
                    // 3 gives "L 3".
                    val lecturesLabel = "${translate.invoke("companionLectures")} $b"
                    val lecturesIcon = a.a_2.f0()
                    val lecturesChanged = composer.f(onSelect)
                    var onLectures = composer.Q()
                    if (lecturesChanged || onLectures === empty) {
                        onLectures = r3_2(onSelect, 6)
                        composer.l0(onLectures)
                    }
                    Components.TabButton(lecturesWeight, lecturesSelected, lecturesLabel, lecturesIcon, onLectures as wc.a_2, composer, 0)
                    // Closes the row node that was started by e0().
                    composer.p(true)
                } else {
                    composer.W()
                }
                return Unit
            }

            9 -> {
                val locale = c as AppLocale
                val label = d as String
                val onSelect = e as wc.c_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(1)
                // b is passed as a plain argument here, not as change flags.
                Components.LocaleOption(locale, label, b, onSelect, composer, changed)
            }

            10 -> {
                val item = c as v.g_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(1)
                // b is passed through unchanged, and only the constant 1 goes through s0.p_2.G.
                w.l_2.d(item, d, b, e, composer, changed)
            }

            else -> {
                val target = e as n0
                val content = c as j_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(b or 1)
                target.c(d, content, composer, changed)
            }
        }
        return Unit
    }
}
