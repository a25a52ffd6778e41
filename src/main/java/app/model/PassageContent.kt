package app.model

import kc.ItemList

/**
 * Equality and hashCode also rely on the three ItemList fields' own equals.
 */
data class PassageContent(
    val bookId: String,
    val bookName: String,
    val reference: String,
    val verses: ItemList,
    val lectures: ItemList,
    val audio: ItemList
)
