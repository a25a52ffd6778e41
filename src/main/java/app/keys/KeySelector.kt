package app.keys

/**
 * The key of a row entry (kinds 25, 26; LazyRowContent builds it, no file of the first commit holds
 * it): the entry itself, a tag's text.
 */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = entry
}
