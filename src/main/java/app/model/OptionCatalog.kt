package app.model

/**
 * The choices of a drop-down field: each option's stored value and the label it shows. No file
 * held the class; it is written from its one user, EditorActionLambda's kind 3 (pick an option,
 * show its label).
 */
data class OptionCatalog(val options: List<Option>) {
    data class Option(val value: String, val label: String)
}
