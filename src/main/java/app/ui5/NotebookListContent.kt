package app.ui5

import app.model.AppLocale
import app.model.NotebookNote

/**
 * Builds the note screen's list items. The order of the v.l_2.a calls is the order the items
 * appear.
 */
class NotebookListContent(
    @JvmField val state: NotebookNote,
    @JvmField val route: String,
    @JvmField val showDialog: Boolean,
    @JvmField val onDismiss: wc.a_2,
    @JvmField val scope: AppLocale,
    @JvmField val titleState: s0.v0_2,
    @JvmField val notesState: s0.v0_2,
    @JvmField val onSave: wc.a_2,
    @JvmField val searchState: s0.v0_2,
    @JvmField val planState: s0.v0_2,
    @JvmField val scheduleState: s0.v0_2,
    @JvmField val sharedState: s0.v0_2,
    @JvmField val sharedInboxState: s0.v0_2,
    @JvmField val sharedInboxFilter: s0.v0_2,
    @JvmField val showEmpty: Boolean,
    @JvmField val items: ArrayList<String>,
    @JvmField val itemRenderer: wc.f_2,
    @JvmField val plans: List<String>,
    @JvmField val draftState: s0.v0_2
) : wc.c_2 {
    override fun invoke(receiver: Any?): Any {
        val listScope = receiver as v.e_2
        val note = state
        val locale = scope
        // Each item is wrapped in c1.j_2 under its own constant key. The keys must stay unique
        // within this list.
        v.l_2.a(listScope, c1.j_2(-1974489736, SharedItemRenderer(onDismiss, note, locale), true))
        v.l_2.a(listScope, c1.j_2(-1323258129, ScreenContent4(showDialog, titleState, locale, 1), true))
        v.l_2.a(listScope, c1.j_2(-316335440, ScreenContent4(showDialog, notesState, locale, 2), true))
        v.l_2.a(listScope, c1.j_2(690587249, ChatInputSection(onSave, showDialog, searchState, locale), true))
        v.l_2.a(listScope, c1.j_2(1697509938, ScreenContent4(showDialog, planState, locale, 3), true))
        v.l_2.a(listScope, c1.j_2(-1590534669, ScreenContent4(showDialog, scheduleState, locale, 4), true))
        // Sharing rows appear only for editable notes. The inbox rows also need sharedState to
        // hold exactly "shared"; a null value hides them.
        if (note.isEditable) {
            v.l_2.a(listScope, c1.j_2(-127500269, LabelContent2(locale, sharedState, 1), true))
            if ((sharedState.value as String?) == "shared") {
                v.l_2.a(listScope, c1.j_2(68619502, LabelContent2(locale, sharedInboxState, 2), true))
                v.l_2.a(listScope, c1.j_2(209169637, LabelContent2(sharedInboxFilter, locale, 3), true))
            }
        }
        if (route == "notebook_saved") {
            v.l_2.a(listScope, c1.j_2(-187873590, LocalizedContentLambda(locale, 9), true))
        }
        if (showDialog) {
            v.l_2.a(listScope, c1.j_2(819049099, RequestFormContent(showEmpty, items, note, itemRenderer, titleState,
                planState, notesState, searchState, plans, sharedState, sharedInboxState, locale), true))
        }
        // The draft row needs an editable note and ed.p_2.k0(note.remoteId) to be false.
        if (note.isEditable && !ed.p_2.k0(note.remoteId)) {
            v.l_2.a(listScope, c1.j_2(1825971788, ScreenContent4(showEmpty, draftState, locale, 0), true))
        }
        return Unit
    }
}
