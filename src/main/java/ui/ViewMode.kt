package ui

/** How a list screen shows its entries: the list itself, or one entry's details (c1.b_2 kind 16). */
enum class ViewMode {
    LIST,
    DETAILS,
}
