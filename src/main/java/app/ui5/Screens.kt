package app.ui5

/**
 * Top-level screen pieces that lowered callers reach as `Screens.x(...)`; the groups that own
 * them add their members here.
 */
object Screens
