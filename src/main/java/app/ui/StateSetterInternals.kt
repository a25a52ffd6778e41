package app.ui

/**
 * The library kinds of StateSetter, split off from it: 1 to 4 store a value of a type no file
 * names (Geometry, PlayerState), and 9 builds a disposable effect's result (EffectHandle, which no
 * file holds). They are Compose lambdas over placeholder types that no file or served library
 * holds, so this file stays out of the build.
 */
class StateSetterInternals(val kind: Int, val state: MutableState<Any?>) : ValueCallback {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            1, 2, 3 -> {
                state.value = input as Geometry
            }

            4 -> {
                state.value = input as PlayerState
            }

            9 -> {
                // Returns a handle instead of writing state.
                EffectHandle(input as DisposableEffectScope, state)
            }

            else -> Unit
        }
}
