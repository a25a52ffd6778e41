package app.ui5

import android.content.Context
import app.lists.ItemKeyFn
import app.model.FormationSurvey
import app.model.FormationSurveyItem
import app.model.NativeUiState
import app.ui5.ExportTask
import app.ui5.ListItemLookup

/**
 * Adds list sections in call order, so reordering calls reorders the screen. The sequence is top
 * item, pinned items, publish actions, completed section, profile/export/setup, extra header, then
 * the footer.
 */
class TaskListContent(
    val showPinned: Boolean,
    val group: FormationSurvey,
    val showCompleted: Boolean,
    val state: NativeUiState,
    val onOpen: () -> Unit,
    val groupState: s0.v0_2<FormationSurvey>,
    val dismissState: s0.v0_2<Any?>,
    val onToggle: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val context: Context,
    val onRename: s0.v0_2<Any?>,
    val onReorder: (Any?) -> Unit,
    val listState: g1.w_2<*>,
    val isEditable: Boolean,
    val filter: (Any?, Any?, Any?) -> Unit,
    val expanded: s0.v0_2<Any?>,
    val onMenuSelect: (Any?, Any?) -> Unit,
    val onMenuAction: (Any?, Any?, Any?) -> Unit,
    val headerContent: (Any?) -> Unit,
    val emptyContent: (Any?) -> Unit,
    val onShare: s0.v0_2<Any?>,
    val onShareAction: (Any?, Any?) -> Unit,
    val titleState: s0.v0_2<Any?>,
    val notesState: s0.v0_2<Any?>,
    val dueState: s0.v0_2<Any?>,
    val onSetupAction: (Any?, Any?, Any?, Any?) -> Unit
) : (Any?) -> Any? {
    override fun invoke(lazy: Any?): Any? {
        val LazyColumn = lazy as v.e_2
        // This first item is added unconditionally.
        v.l_2.a(LazyColumn, c1.j_2(949081083, ListItemLambda(onOpen, showPinned, groupState, dismissState, state, 1), true))
        if (showPinned) {
            v.l_2.a(LazyColumn, c1.j_2(1511430230, SectionHeader(state, 17), true))
            // Items come from groupState's current value, not from group.
            val items = groupState.value.items

            val keyOf = ItemKeyFn(17)
            val count = items.size
            val keyLookup = ListItemLookup(10, keyOf, items)
            val typeLookup = ListItemGetter2(4, items)
            // Count, keys, types and content all come from the same items list, so index i refers
            // to the same element in each.
            LazyColumn.a(count, keyLookup, typeLookup, c1.j_2(802480018, SiteItemContent(items, state, groupState), true))
            v.l_2.a(LazyColumn, c1.j_2(-633027123, ItemClickAction(groupState, state, onToggle, 2), true))
        }

        val surveyId = group.id
        val isActive = group.isActive

        // Needs both a non-blank id and an active group; the profile section below uses the same
        // test.
        if (!surveyId.isBlank() && isActive) {
            v.l_2.a(LazyColumn, c1.j_2(-1344130099, PublishActions(group, state, onDelete, context, onRename, onReorder, 0), true))
        }

        if (showCompleted) {
            v.l_2.a(LazyColumn, c1.j_2(-118464306, SectionHeader(state, 18), true))
            val items = groupState.value.items

            // Only items for which isConditionMet holds against listState are listed. Count and
            // every lookup use this filtered list, so indices stay aligned.
            val filtered = ArrayList<FormationSurveyItem>()

            for (obj in items) {
                if (SurveyUi.isConditionMet(obj, listState)) {
                    filtered.add(obj)
                }
            }

            val keyOf = ItemKeyFn(18)
            val count = filtered.size
            val keyLookup = ListItemLookup(11, keyOf, filtered)
            val typeLookup = FilteredItemGetter(0, filtered)

            LazyColumn.a(count, keyLookup, typeLookup, c1.j_2(802480018, FilteredItemContent(filtered, state, listState, 0), true))
            v.l_2.a(LazyColumn, c1.j_2(642321541, ConsentCard(isEditable, state, filter, group, listState, expanded, onMenuSelect), true))

            // Skipped entirely when there are no assessments.
            if (!state.assessments.isEmpty()) {
                v.l_2.a(LazyColumn, c1.j_2(235041961, AssessmentSection(state, onMenuAction, group, 0), true))
            }
        }

        if (isActive && !group.id.isBlank()) {
            v.l_2.a(LazyColumn, c1.j_2(1107201487, ProfileCardSection(headerContent, group, emptyContent, state, onShare, onShareAction), true))
            val results = state.formationResults

            if (results != null) {
                v.l_2.a(LazyColumn, c1.j_2(1784677667, ExportTask(5, state, results), true))
            }

            // Only the two setup types get this card, and never once status is "applied".
            if (listOf("site_setup", "group_setup").contains(group.type) && group.status != "applied") {
                v.l_2.a(LazyColumn, c1.j_2(1460707754, SetupCard(state, group, titleState, notesState, dueState, onSetupAction, 0), true))
            }
        }

        if (state.showsExtraSection) {
            v.l_2.a(LazyColumn, c1.j_2(-1962100016, SectionHeader(state, 16), true))
        }

        // The footer is always the last entry.
        v.l_2.a(LazyColumn, TaskUi.listFooter)
        return Unit
    }
}
