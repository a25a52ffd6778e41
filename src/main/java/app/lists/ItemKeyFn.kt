package app.lists

import app.model.FormationQuestion
import app.model.RoundtableComment
import app.model.RoundtableTopic

/**
 * The key of a lazy list's row, by kind: 1 a roundtable topic's id (the detail list's similar
 * topics, first commit `w7_2(1)`), 2 a reply's id (`w7_2(2)`), 17 and 18 a formation question's id
 * (the survey page's editor and answer form, `ItemKeyFn(17|18)`); each unique within its list.
 * Written from the callers; no file holds the first commit's classes.
 */
class ItemKeyFn(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        1 -> (item as RoundtableTopic).id
        2 -> (item as RoundtableComment).id
        else -> (item as FormationQuestion).id
    }
}
