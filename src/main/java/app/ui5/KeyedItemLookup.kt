package app.ui5

/**
 * A lazy list's key lookup over [items]: the key [keyOf] gives for the item at an index
 * (TaskListContent builds it as `ListItemLookup(10|11, keyOf, items)`, a three-argument shape that
 * ListItemLookup.java lacks; written from its caller).
 */
class KeyedItemLookup(
    @JvmField val kind: Int,
    @JvmField val keyOf: (Any?) -> Any?,
    @JvmField val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = keyOf(items[(index as Number).toInt()])
}
