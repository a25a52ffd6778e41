package app.ui5

/**
 * The library kinds of CallbackLambda, split off from it: R8 merged into that one-argument lambda
 * class foundation's lazy-layout internals: the pinned-item release (5: w.d_2's pinned handle and
 * w.e_2's pending continuation) and LazySaveableStateHolder's key registration and creation (6 and
 * any other value: w.n0, f1.f_2 SaveableStateRegistry.Entry, f1.d_2 SaveableStateHolder). They copy
 * internals that no served library exposes, over classes no file holds, so this file stays out of
 * the build. The app's kinds (0 to 4) stand in CallbackLambda.kt.
 */
class CallbackLambdaInternals(
    val callback: Int,
    val contactNumber: Any?,
    val topic: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (callback) {
            5 -> {
                val aboutScreen = contactNumber as w.d_2
                val parentJob = topic as w.e_2

                aboutScreen.C?.b()
                // Both fields are nulled right after use, so invoking this case again skips both
                // calls.
                aboutScreen.C = null
                parentJob.b?.I(Unit)
                parentJob.b = null
                return Unit
            }

            6 -> {
                val owner = contactNumber as w.n0

                val provisionalName =
                    owner.c
                provisionalName.i(topic)
                // Unlike the other cases, this one returns a value instead of Unit.
                return a0.m2_2(
                    8,
                    owner,
                    topic
                )
            }

            else -> {
                // Any callback value outside 0 to 6 lands here.
                val callback = contactNumber as f1.f_2
                val contactNumber = topic as f1.d_2

                val restored = value as Map<String, List<Any?>>

                return w.n0(
                    callback,
                    restored,
                    contactNumber
                )
            }
        }
    }
}
