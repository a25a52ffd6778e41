package app.saveable

/**
 * The library kind of ValidatingInvoker, split off from it: kind 0 is the save function that
 * runtime-saveable's listSaver builds, over its private SaveableHolder (the holder's registry
 * decides what can be saved). It copies runtime-saveable's internals, which no served library
 * exposes, so this file stays out of the build. The app's kind stands in ValidatingInvoker.kt.
 */
class ValidatingInvokerInternals(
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
        }
        // The app's kind stands in ValidatingInvoker.kt.
        return null
    }
}
