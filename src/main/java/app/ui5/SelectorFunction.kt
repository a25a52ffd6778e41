package app.ui5

import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.WorkCard

/**
 * The key of a lazy list's item, which CallbackDispatcher applies to `list[index]` (the first
 * commit builds it as an R8-merged key lambda; no file held it, written from its callers):
 * 5 the work-card screen's service notes, 6 its work cards (TabContentBuilder's siblings in
 * ScreenContentBuilder), 8 the Telrador assignments and 9 the Telrador students (TabContentBuilder).
 * Any other item keys by its own value.
 */
class SelectorFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        5, 6 -> (item as? WorkCard)?.id ?: item.hashCode()
        8 -> (item as TelradorAssignment).id
        // The section keys its student rows by the person, as TelradorSection does.
        9 -> (item as TelradorStudent).externalPersonId
        else -> item ?: 0
    }
}
