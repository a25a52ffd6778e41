package app.ui5

/**
 * The click of one tab of the reader's scripture/lectures tab row (c1.g_2 kind 8): kind 5 selects
 * "scripture", any other kind "lectures".
 */
class ReaderTabClick(
    private val onSelect: (Any?) -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(if (kind == 5) "scripture" else "lectures")
    }
}
