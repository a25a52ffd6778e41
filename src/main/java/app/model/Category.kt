package app.model

/** A category a form picks from its dropdown (c1.b_2 kind 24 reads its id). */
data class Category(val id: String)
