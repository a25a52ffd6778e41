package app.model

/**
 * One action line, drawn by ComposeLambda (its last kind) as an icon and the body text. The first
 * commit holds no declaration of it; its field is the one that body reads.
 */
data class ActionItem(
    val body: String,
)
