/*
 * Adds the telrador screen's rows to a LazyListScope. Two CardRenderer items come first, built
 * from course and profile and from timeSlots and tabState, then an optional loading entry, then
 * rows chosen by the string in tabState. "overview" gets three dashboard sections, "students" the
 * student list with an empty hint, and "attendance" a single block. Any other tab value gets the
 * assignment list with an optional creation item. tabState is read on each invocation, so a new
 * tab shows only after the builder runs again.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.model.AppLocale
import app.model.NativeUiState
import app.model.TelradorContext
import app.ui.CallbackDispatcher
import app.ui.CardRenderer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation

/**
 * Builds the telrador screen's rows for the selected tab into a LazyListScope.
 */
class TabContentBuilder(
    val session: NativeUiState,
    val profile: TelradorContext,
    val course: AppLocale,
    val timeSlots: List<Any?>,
    val tabState: MutableState<Any?>,
    val onTabSelect: (Any?) -> Any?,
    val onSearch: (Any?) -> Any?,
    val queryState: MutableState<Any?>,
    val onAttend: (Any?, Any?) -> Any?,
    val onCheck: (Any?, Any?, Any?) -> Any?,
    val scoreState: MutableState<Any?>,
    val onOpenDetail: (Any?) -> Any?,
    val onSettings: (Any?) -> Any?,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        // Any argument other than a LazyListScope throws ClassCastException.
        val message = value as LazyListScope
        Foundation.lazyItem(message, composableLambdaInstance(1_395_890_189, true, CardRenderer(15, course, profile)))
        Foundation.lazyItem(message, composableLambdaInstance(1_536_990_404, true, CardRenderer(16, timeSlots, tabState)))
        // Both values are read from session once and shared by the tab branches below; dashboard
        // may be null.
        val dashboard = session.telradorDashboard
        val students = session.telradorStudents
        if (session.telradorLoading) {
            // This row goes straight through LazyListScope.item. It is added alongside the tab
            // content, not in place of it.
            message.item(content = app.ui5.ENTRY_41)
        }
        // tabState must hold a String, or the cast throws. Any string other than the three named
        // ones, an empty one included, falls into the assignments branch.
        when (tabState.value as String) {
            "overview" -> {
                Foundation.lazyItem(message, composableLambdaInstance(370_369_541, true, SettingsSectionItem(course, dashboard, 0)))
                Foundation.lazyItem(message, composableLambdaInstance(1_421_872_700, true, SettingsSectionItem(course, dashboard, 1)))
                Foundation.lazyItem(message, composableLambdaInstance(1_337_063_229, true, SettingsSectionItem(course, dashboard, 2)))
            }
            "students" -> {
                // The hint sits above the list. With no students the list call still runs, with a
                // count of zero.
                if (students.isEmpty()) {
                    Foundation.lazyItem(message, composableLambdaInstance(-930_601_079, true, ButtonContent(course, 3)))
                }
                Foundation.lazyItems(message, students.size, CallbackDispatcher(25, SelectorFunction(9), students), ListItemGetter2(21, students), composableLambdaInstance(802_480_018, true, SectionContent(students, course, session, onTabSelect, onSearch, queryState)))
            }
            "attendance" -> Foundation.lazyItem(message, composableLambdaInstance(508_559_373, true, BlockItem(ComposeBlock(13, session, onAttend, onCheck, false))))
            else -> {
                // Only users who can create assignments see this item.
                if (profile.permissions.createAssignments) {
                    Foundation.lazyItem(message, composableLambdaInstance(1_937_121_449, true, ScreenContent4(scoreState, course, 14)))
                }
                // A null dashboard counts as having no assignments, so the empty hint below is
                // shown.
                val assignments = dashboard?.assignments ?: emptyList()
                if (assignments.isEmpty()) {
                    Foundation.lazyItem(message, composableLambdaInstance(2_104_857_056, true, ButtonContent(course, 4)))
                }
                Foundation.lazyItems(message, assignments.size, CallbackDispatcher(26, SelectorFunction(8), assignments), ListItemGetter2(22, assignments), composableLambdaInstance(802_480_018, true, ListItemContent(assignments, onOpenDetail, course, onSettings, 2)))
            }
        }
        return Unit
    }
}
