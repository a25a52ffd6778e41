package app.ui.callbacks

import app.model.WorkCard
import app.model.WorkTask

/**
 * A two-argument callback over a captured [target] and [value]; [kind] says how they are read.
 * Kind 9 (SelectableItemContent, a work card row): (task index, changed task) hands [target] the
 * card [value] with that task replaced, which the row's caller saves.
 */
class TwoArgFunction(val kind: Int, val target: Any?, val value: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        else -> {
            val card = value as WorkCard
            val index = (first as Number).toInt()
            (target as (Any?) -> Any?)(card.copy(tasks = card.tasks.toMutableList().apply { this[index] = second as WorkTask }))
        }
    }
}
