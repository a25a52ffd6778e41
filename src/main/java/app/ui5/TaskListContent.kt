/*
 * Fills a lazy list with the sections of a survey page. A header item always comes first and a
 * footer item always comes last; every section in between depends on flags, the survey's id,
 * status and kind, and values in NativeUiState. Both question lists read
 * groupState.value.questions at the moment of the call. The pinned section shows every question,
 * while the completed section keeps only the questions that pass SurveyUi.isConditionMet against
 * listState. The constructor's states and callbacks are handed straight to the item lambdas that
 * use them.
 */
package app.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.adapters.Foundation
import app.lists.ItemKeyFn
import app.model.FormationSurvey
import app.model.FormationQuestion
import app.model.NativeUiState
import app.ui5.SurveyPageItems.ConsentCardItem
import app.ui5.SurveyPageItems.ProfileCardSection
import app.ui5.SurveyPageItems.PublishActionsItem
import app.ui5.SurveyPageItems.SectionHeader
import app.ui5.SurveyPageItems.SetupCardItem
import app.ui5.SurveyPageItems.SurveyHeaderItem
import app.ui5.SurveyPageItems.SurveyResultsItem
import app.ui5.SurveyPageItems.SurveySaveItem

/**
 * The class only decides which items to add and in what order; all rendering happens inside the
 * item lambdas it creates.
 */
class TaskListContent(
    val showPinned: Boolean,
    val group: FormationSurvey,
    val showCompleted: Boolean,
    val state: NativeUiState,
    val onOpen: () -> Unit,
    val groupState: MutableState<FormationSurvey>,
    val dismissState: MutableState<String>,
    val onToggle: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val context: Context,
    val onRename: MutableState<Boolean>,
    val onReorder: (Any?) -> Unit,
    val listState: SnapshotStateMap<String, String>,
    val isEditable: Boolean,
    val filter: (Any?, Any?, Any?) -> Unit,
    val expanded: MutableState<Boolean>,
    val onMenuSelect: (Any?, Any?) -> Any?,
    val onMenuAction: (Any?, Any?, Any?) -> Unit,
    val headerContent: (Any?) -> Unit,
    val emptyContent: (Any?) -> Unit,
    val onShare: MutableState<String>,
    val onShareAction: (Any?, Any?) -> Unit,
    val titleState: MutableState<String>,
    val notesState: MutableState<String>,
    val dueState: MutableState<String>,
    val onSetupAction: (Any?, Any?, Any?, Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * `lazy` must be a LazyListScope. Items are appended in the order of the calls below, and the
     * result is always Unit.
     */
    override fun invoke(lazy: Any?): Any? {
        val LazyColumn = lazy as LazyListScope
        Foundation.lazyItem(LazyColumn, composableLambdaInstance(949081083, true, SurveyHeaderItem(onOpen, showPinned, groupState, dismissState, state, 1)))
        if (showPinned) {
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(1511430230, true, SectionHeader(state, 17)))
            // Read from groupState at the moment of the call, not from the `group` constructor
            // value.
            val items = groupState.value.questions

            val keyOf = ItemKeyFn(17)
            val count = items.size
            val keyLookup = KeyedItemLookup(10, keyOf, items)
            val typeLookup = ListItemGetter2(4, items)
            // The item count and the key and type lookups all come from the same `items` list, so
            // indices stay in range.
            Foundation.lazyItems(LazyColumn, count, keyLookup, typeLookup, composableLambdaInstance(802480018, true, SiteItemContent(items, state, groupState)))
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(-633027123, true, SurveySaveItem(groupState, state, onToggle, 2)))
        }

        val surveyId = group.id
        // For example, status "closed" or "applied" gives false, and "open" gives true.
        val isActive = group.status !in listOf("closed", "applied")

        // The publish actions appear only for a survey with a non-blank id that is still active.
        if (!surveyId.isBlank() && isActive) {
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(-1344130099, true, PublishActionsItem(group, state, onDelete, context, onRename, onReorder, 0)))
        }

        if (showCompleted) {
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(-118464306, true, SectionHeader(state, 18)))
            val items = groupState.value.questions

            // Rebuilt on every invoke, keeping the source order of the questions that pass the
            // condition check.
            val filtered = ArrayList<FormationQuestion>()

            for (obj in items) {
                if (SurveyUi.isConditionMet(obj, listState)) {
                    filtered.add(obj)
                }
            }

            val keyOf = ItemKeyFn(18)
            // The count, keys and types are taken from `filtered`, not from the full question
            // list.
            val count = filtered.size
            val keyLookup = KeyedItemLookup(11, keyOf, filtered)
            val typeLookup = ListItemGetter2(0, filtered)

            Foundation.lazyItems(LazyColumn, count, keyLookup, typeLookup, composableLambdaInstance(802480018, true, ListItemLambda(filtered, state, listState, 0)))
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(642321541, true, ConsentCardItem(isEditable, state, filter, group, listState, expanded, onMenuSelect)))

            // The assessment section is added only when selfAssessmentHistory has at least one
            // entry.
            if (!state.selfAssessmentHistory.isEmpty()) {
                Foundation.lazyItem(LazyColumn, composableLambdaInstance(235041961, true, AssessmentSection(state, onMenuAction, group, 0)))
            }
        }

        if (isActive && !group.id.isBlank()) {
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(1107201487, true, ProfileCardSection(headerContent, group, emptyContent, state, onShare, onShareAction)))
            val results = state.formationResults

            // The results item is skipped while formationResults is null.
            if (results != null) {
                Foundation.lazyItem(LazyColumn, composableLambdaInstance(1784677667, true, SurveyResultsItem(5, state, results)))
            }

            // For example, kind "group_setup" with status "open" adds the setup card, while kind
            // "survey" never does.
            if (listOf("site_setup", "group_setup").contains(group.kind) && group.status != "applied") {
                Foundation.lazyItem(LazyColumn, composableLambdaInstance(1460707754, true, SetupCardItem(SetupCard(state, group, titleState, notesState, dueState, onSetupAction, 0))))
            }
        }

        // While formationLoading is true, an extra section header is added just before the footer.
        if (state.formationLoading) {
            Foundation.lazyItem(LazyColumn, composableLambdaInstance(-1962100016, true, SectionHeader(state, 16)))
        }

        Foundation.lazyItem(LazyColumn, TaskUi.listFooter)
        return Unit
    }
}
