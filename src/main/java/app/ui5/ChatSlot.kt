package app.ui5

/**
 * Composable slot content. Variant 0 decorates the chat input field and shows a hint while
 * [text] is blank; any other variant is the label of the "new card" button.
 */
class ChatSlot(@JvmField val text: String, @JvmField val stringProvider: wc.c_2, @JvmField val variant: Int) : wc.f_2 {

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val innerTextField = o as wc.e_2
                val composer = o1 as s0.f0_2
                val changed = o2 as Int
                // When (changed and 6) is zero, dirty gets 4 or 2 depending on
                // composer.h(innerTextField); otherwise changed is used unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.h(innerTextField)) 4 else 2) else changed
                if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                    val modifier = t.q1_2.e(i1.n_2.a, 1.0F)
                    val measurePolicy = t.k_2.d(i1.b_2.d, false)
                    val key = composer.T
                    val hash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(modifier, composer)
                    val factory = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    s0.p_2.E(hash, composer, i2.f_2.g)
                    s0.p_2.A(composer, i2.f_2.h)
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    // Both branches call b0 with different constants, and the single p(false)
                    // below closes either one, so the branches must stay paired.
                    if (ed.p_2.k0(text)) {
                        composer.b0(-1360096542)
                        p0.h7_2.b(
                            stringProvider.invoke("chatHint") as String, null,
                            (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            (composer.j(p0.q7_2.a) as p0.p7).l, composer, 0, 24960, 110586
                        )
                    } else {
                        composer.b0(-1474244773)
                    }
                    composer.p(false)
                    // Only the bits (dirty and 0xe) are forwarded, and the field is invoked after
                    // the hint so both sit in the same container.
                    innerTextField.invoke(composer, dirty and 0xe)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }

            else -> {
                val composer = o1 as s0.f0_2
                val changed = o2 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(qa.a2_2.G(), null, null, 0L, composer, 48, 12)
                    t.b_2.g(t.q1_2.q(i1.n_2.a, 4), composer)
                    // Only the exact string "external" selects "newCard"; any other text,
                    // including blank, selects "newDataCard".
                    val isExternal = text == "external"
                    p0.h7_2.b(
                        stringProvider.invoke(if (!isExternal) "newDataCard" else "newCard") as String, null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
        }
    }
}
