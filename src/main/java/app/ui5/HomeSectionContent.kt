package app.ui5

import app.model.AppLocale
import app.model.NativeUiState

/**
 * Row with a close button and a submit button for the collection form.
 *
 * The submit button is enabled only while the state is not busy, the name is not blank
 * and, for the "people" type, at least one item is present.
 */
class HomeSectionContent(
    @JvmField val state: NativeUiState,
    @JvmField val onClose: wc.a_2,
    @JvmField val items: ArrayList<*>,
    @JvmField val onOpen: wc.j_2,
    @JvmField val nameState: s0.v0_2,
    @JvmField val descState: s0.v0_2,
    @JvmField val sections: List<*>,
    @JvmField val labelState: s0.v0_2,
    @JvmField val typeState: s0.v0_2,
    @JvmField val extraState: s0.v0_2,
    @JvmField val language: AppLocale,
) : wc.f_2 {

    /**
     * Emits one row with the close button and then the submit button. When composer.T returns
     * false, nothing is emitted and composer.W() runs instead.
     */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as s0.f0_2
        val changed = o2 as Int
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 16 gives false, while 17 or 0 gives true.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val arrangement = t.g_2.g(9)
            val modifierCompanion = i1.n_2.a
            val weight = 1.0f
            val fillModifier = t.q1_2.e(modifierCompanion, 1.0f)
            val rowPolicy = t.l1_2.a(arrangement, i1.b_2.x, composer, 6)
            val rowHash = composer.T
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowModifier = i1.a_2.c(fillModifier, composer)
            val nodeFactory = i2.f_2.b
            // Both buttons are emitted between this setup and the closing composer.p(true).
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(rowPolicy, composer, i2.f_2.f)
            s0.p_2.E(rowLocals, composer, i2.f_2.e)
            s0.p_2.E(rowKey, composer, i2.f_2.g)
            s0.p_2.A(composer, i2.f_2.h)
            s0.p_2.E(rowModifier, composer, i2.f_2.d)
            val state = this.state
            val closeEnabled = !state.busy
            // The weight is the literal 1.0, so this check never fails and the clamp below keeps
            // it at 1.0.
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            val closeWeight = t.y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val language = this.language
            val closeLabel = c1.p_2.d(-1715649913, LocalizedLabel(language, 11), composer)
            // Close depends only on busy, so it stays enabled while the form is incomplete.
            p0.u_2.k(onClose, closeWeight, closeEnabled, null, null, null, null, closeLabel, composer, 805306368, 504)
            val busy = state.busy
            val items = this.items
            val nameState = this.nameState
            val typeState = this.typeState
            // The name is cast to a non-null String, so a null name throws here. The type is cast
            // to String?, so a null type counts as not "people" and needs no items.
            val submitEnabled = !busy && !ed.p_2.k0(nameState.getValue() as String) &&
                ((typeState.getValue() as String?) != "people" || !items.isEmpty())
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            val submitWeight = t.y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val onOpen = this.onOpen
            val descState = this.descState
            val sections = this.sections
            val labelState = this.labelState
            val extraState = this.extraState
            // Recreate the submit callback only when one of its inputs changed.
            val invalid = composer.f(onOpen) or composer.f(nameState) or composer.f(descState) or
                composer.h(sections) or composer.f(labelState) or composer.f(typeState) or
                composer.h(items) or composer.f(extraState)
            var onSubmit = composer.Q()
            // A new SubmitRequestAction is stored with l0, and later passes reuse it until an
            // input changes.
            if (invalid || onSubmit === s0.j_2.a) {
                onSubmit = SubmitRequestAction(onOpen, sections, items, nameState, descState, labelState, typeState, extraState)
                composer.l0(onSubmit)
            }
            p0.u_2.b(
                onSubmit as wc.a_2, submitWeight, submitEnabled, null, null, null, null, null,
                c1.p_2.d(1773720453, StateLocaleContent(state, language, 2), composer),
                composer, 805306368, 504
            )
            composer.p(true)
        } else {
            composer.W()
        }
        return ic.a0_2.a
    }
}
