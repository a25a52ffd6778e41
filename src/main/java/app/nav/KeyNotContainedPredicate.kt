package app.nav

/**
 * Returns true when the passed key is not one of the argument names of [arguments].
 * Both kinds run the same check.
 */
class KeyNotContainedPredicate(
    val arguments: NavMatcher,
    val kind: Int,
) : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        val key = p1 as String
        val argKeys = when (kind) {
            0 -> arguments.argumentNames
            else -> arguments.argumentNames
        }
        // True for any key not listed in argumentNames, including when the list is empty.
        return key !in argKeys
    }
}
