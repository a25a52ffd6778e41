package app.saveable

/**
 * Two-argument callbacks sharing one class; [kind] picks the body.
 * Kind 0, which saves a list through [delegate] and checks that every item in it can be saved,
 * stands in ValidatingInvokerInternals.kt, out of the build.
 */
class ValidatingInvoker(
    val kind: Int,
    val delegate: (Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            else -> {
                val email = p1 as String
                val password = p2 as String
                // The delegate's result is dropped; this branch always returns Unit.
                delegate(email, password)

                return Unit
            }
        }
    }
}
