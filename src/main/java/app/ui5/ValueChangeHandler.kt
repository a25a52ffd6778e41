package app.ui5

/**
 * Value callback that stores the new value in [state] and then notifies [onChanged].
 * Variant 0 stores text of at most 32 characters; variants 3 and above 10 take a Boolean.
 */
class ValueChangeHandler(
    @JvmField val onChanged: wc.a_2,
    @JvmField val state: s0.v0_2,
    @JvmField val variant: Int
) : wc.c_2 {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val s = o as String
                n.s_2.D(s, "it", s, 32, state)
                // onChanged runs after the state is written, so it observes the new value.
                onChanged.invoke()
            }

            // Variant 3 and variants above 10 fall to the Boolean branch; a String there fails the
            // cast.
            1, 2, 4, 5, 6, 7, 8, 9, 10 -> {
                val s = o as String
                state.setValue(s)
                onChanged.invoke()
            }

            else -> {
                val b = o as Boolean
                state.setValue(b)
                onChanged.invoke()
            }
        }
        return ic.a0_2.a
    }
}
