package app.ui5

import androidx.compose.runtime.MutableState

/**
 * Value callback that stores the new value in [state] and then notifies [onChanged].
 * Variant 0 stores text of at most 32 characters; variants 3 and above 10 take a Boolean.
 */
class ValueChangeHandler(
    @JvmField val onChanged: () -> Any?,
    @JvmField val state: MutableState<Any?>,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val s = o as String
                state.value = s.take(32)
                // onChanged runs after the state is written, so it observes the new value.
                onChanged.invoke()
            }

            // Variant 3 and variants above 10 fall to the Boolean branch; a String there fails the
            // cast.
            1, 2, 4, 5, 6, 7, 8, 9, 10 -> {
                val s = o as String
                state.value = s
                onChanged.invoke()
            }

            else -> {
                val b = o as Boolean
                state.value = b
                onChanged.invoke()
            }
        }
        return Unit
    }
}
