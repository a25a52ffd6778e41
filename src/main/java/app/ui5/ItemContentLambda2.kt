package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.FormEntry

/**
 * One composable item body per variant, with fields shared between them. Any variant other than 0
 * or 1 runs the else branch.
 */
class ItemContentLambda2 : (LazyItemScope, s0.f0_2, Int) -> Unit {
    // Selects which of the merged item bodies runs.
    @JvmField val variant: Int
    @JvmField val entry: MutableState<*>
    @JvmField val onEntryChange: Function1<*, *>
    @JvmField val labelFor: Function1<*, *>

    /**
     * Always builds variant 1, the text-field body.
     */
    constructor(entry: MutableState<*>, onEntryChange: Function1<*, *>, labelFor: Function1<*, *>) {
        variant = 1
        this.entry = entry
        this.onEntryChange = onEntryChange
        this.labelFor = labelFor
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: s0.f0_2, changed: Int) {
        when (variant) {
            0 -> {
                // The second argument to T is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, 16 gives false and 17 gives true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = t.q1_2.e(Modifier, 1.0f)
                    val callbacksChanged = composer.f(onEntryChange) or composer.f(entry)
                    var onClick = composer.Q()
                    // The cached callback is rebuilt only when onEntryChange or entry changed, or
                    // when the slot still holds s0.j_2.a. Otherwise the earlier instance is
                    // reused.
                    if (callbacksChanged || onClick === s0.j_2.a) {
                        // The last argument picks the FormAction body. It is 18 here and 19 in the
                        // else branch, so the two buttons do different things.
                        onClick = FormAction(onEntryChange, entry, 18)
                        composer.l0(onClick)
                    }
                    p0.u_2.b(onClick as () -> Unit, modifier, false, null, null, null, null, null,
                        c1.p_2.d(603360645, LabelContent(labelFor, 11), composer), composer, 805306416, 508)
                } else {
                    composer.W()
                }
            }
            1 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // entry must hold a FormEntry. Any other value, null included, fails this
                    // cast.
                    val title = (entry.value as FormEntry).title
                    val callbacksChanged = composer.f(entry) or composer.f(onEntryChange)
                    var onValueChange = composer.Q()
                    if (callbacksChanged || onValueChange === s0.j_2.a) {
                        // Tag 8 selects the ValueChangeAction body that receives the edited title.
                        onValueChange = ValueChangeAction(onEntryChange, entry, 8)
                        composer.l0(onValueChange)
                    }
                    p0.v4_2.a(title, onValueChange as (String) -> Unit, t.q1_2.e(Modifier, 1.0f), false, false, null, null,
                        c1.p_2.d(-1835329998, FieldLabelContent(labelFor, 21), composer), null, null, false, null, null, null, true,
                        0, 0, null, null, composer, 12583296, 12582912, 8257400)
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = t.q1_2.e(Modifier, 1.0f)
                    val measurePolicy = t.l1_2.a(t.g_2.f, i1.b_2.x, composer, 6)
                    val keyHashCode = composer.T
                    // Mixes the upper 32 bits into the lower 32 before narrowing. For example,
                    // 0x1_00000002 becomes 3.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(modifier, composer)
                    val factory = i2.f_2.b
                    // Inlined layout node holding the button and the text.
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    // These five calls and A run before any child is emitted, so the children
                    // follow them.
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    s0.p_2.E(keyHash, composer, i2.f_2.g)
                    s0.p_2.A(composer, i2.f_2.h)
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    val callbacksChanged = composer.f(onEntryChange) or composer.f(entry)
                    var onClick = composer.Q()
                    if (callbacksChanged || onClick === s0.j_2.a) {
                        onClick = FormAction(onEntryChange, entry, 19)
                        composer.l0(onClick)
                    }
                    p0.u_2.m(onClick as () -> Unit, null, false, null, null, null,
                        c1.p_2.d(920998492, LabelContent(labelFor, 12), composer), composer, 805306368, 510)
                    p0.h7_2.b(n.s_2.r((entry.value as FormEntry).version, "v"), null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(p0.q7_2.a) as p0.p7).o, composer, 0, 0,
                        131066)
                    // Must come after both the button and the version text, pairing with the e0
                    // call above them.
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
        }
    }

    /**
     * The caller chooses the variant, and any value other than 0 or 1 runs the else body.
     */
    constructor(onEntryChange: Function1<*, *>, entry: MutableState<*>, labelFor: Function1<*, *>, variant: Int) {
        this.variant = variant
        this.onEntryChange = onEntryChange
        this.entry = entry
        this.labelFor = labelFor
    }
}
