package app.model

/**
 * The fields of a form with a category and a quantity (c1.b_2 kind 24: picking a category sets its
 * id and resets the quantity to "1", keeping the other fields).
 */
data class FormState(val categoryId: String, val quantity: String)
