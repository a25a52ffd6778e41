package app.ui5

/**
 * Top-level screen pieces that lowered callers reach as `Screens.x(...)`; the groups that own
 * them add their members here.
 */
object Screens {
    /**
     * A schedule event's card: when and where, its category, scope, assignee, status, recurrence
     * and reminder; [onEdit] opens it in the editor, [onSave] takes (event, addToCalendar) (marking
     * it done, or putting it in the phone calendar), [onDelete] deletes it.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun eventCard(locale: app.model.AppLocale, event: app.model.ScheduleEvent, onEdit: () -> Any?, onSave: (Any?, Any?) -> Any?, onDelete: () -> Any?) =
        EventCard(locale, event, onEdit, onSave, onDelete)
}
