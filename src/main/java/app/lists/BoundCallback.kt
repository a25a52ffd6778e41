package app.lists

/**
 * A lazy list's key function bound to its entries (LazyRowContent builds it; no file of the first
 * commit holds it): the key [selector] gives the entry at an index.
 */
class BoundCallback(private val kind: Int, private val selector: (Any?) -> Any?, private val entries: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(entries[index]) ?: index
}
