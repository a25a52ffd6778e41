package app.saveable

/**
 * Two-argument callbacks sharing one class; [kind] picks the body.
 * Kind 0 saves a list through [delegate] and checks that every item in it can be saved.
 */
class ValidatingInvoker(
    val kind: Int,
    val delegate: (Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = p1 as RememberHolder
                // A null registry makes the check below pass for every item, since null is not
                // equal to false.
                val result = delegate(holder, p2)
                // index tracks the position so the failure message names the first item that can't
                // be saved.
                var index = 0
                (result as List<*>).forEach { item ->
                    // we can save a null item or an item that can be saved in the current registry
                    require(item == null || holder.registry?.canBeSaved(item) != false) {
                        "item at index $index can't be saved: $item"
                    }
                    index++
                }
                // An empty list gives null; otherwise the items go into a new ArrayList.
                return if (result.isNotEmpty()) ArrayList<Any?>(result) else null
            }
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
