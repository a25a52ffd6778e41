package app.model

import kc.ItemList

/**
 * Equality also depends on how ItemList implements equals.
 */
data class CurriculumDocument(
    val id: String,
    val title: String,
    val audiences: ItemList,
    val pageCount: Int,
    val sectionCount: Int
)
