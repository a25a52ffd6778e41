package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.collections.ItemList
import app.model.AppLocale
import app.model.NativeUiState
import app.model.TelradorContext
import app.ui.CallbackDispatcher
import app.ui.CardRenderer
import app.ui2.ComposableLambda

/**
 * Builds the telrador screen's rows for the selected tab into a LazyListScope.
 */
class TabContentBuilder(
    val session: NativeUiState,
    val profile: TelradorContext,
    val course: AppLocale,
    val timeSlots: ItemList<Any?>,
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
        val message = value as LazyListScope
        // These two cards lead every tab, whatever tabState holds.
        message.item(content = ComposableLambda(1_395_890_189, CardRenderer(15, course, profile), true))
        message.item(content = ComposableLambda(1_536_990_404, CardRenderer(16, timeSlots, tabState), true))
        val dashboard = session.telradorDashboard
        val students = session.telradorStudents
        // The loading row sits above the tab content; the tab content is still emitted while
        // loading.
        if (session.telradorLoading) {
            message.item(content = app.ui5.ENTRY_41)
        }
        // tabState must hold a String or the cast throws. Any value other than the three named
        // tabs shows assignments.
        when (tabState.value as String) {
            "overview" -> {
                message.item(content = ComposableLambda(370_369_541, SettingsSectionItem(course, dashboard, 0), true))
                message.item(content = ComposableLambda(1_421_872_700, SettingsSectionItem(course, dashboard, 1), true))
                message.item(content = ComposableLambda(1_337_063_229, SettingsSectionItem(course, dashboard, 2), true))
            }
            "students" -> {
                // The hint precedes the list. With no students, the items call adds no rows.
                if (students.isEmpty()) {
                    message.item(content = ComposableLambda(-930_601_079, ButtonContent(course, 3), true))
                }
                message.items(students.size, CallbackDispatcher(25, SelectorFunction(9), students), ListItemGetter2(21, students), ComposableLambda(802_480_018, SectionContent(students, course, session, onTabSelect, onSearch, queryState), true))
            }
            "attendance" -> message.item(content = ComposableLambda(508_559_373, ComposeBlock(13, session, onAttend, onCheck, false), true))
            else -> {
                // Only users who can manage see this item.
                if (profile.permissions.canManage) {
                    message.item(content = ComposableLambda(1_937_121_449, ScreenContent4(scoreState, course, 14), true))
                }
                // A null dashboard counts as having no assignments, so the empty hint shows.
                val assignments = dashboard?.assignments ?: emptyList()
                if (assignments.isEmpty()) {
                    message.item(content = ComposableLambda(2_104_857_056, ButtonContent(course, 4), true))
                }
                message.items(assignments.size, CallbackDispatcher(26, SelectorFunction(8), assignments), ListItemGetter2(22, assignments), ComposableLambda(802_480_018, ListItemContent(assignments, onOpenDetail, course, onSettings, 2), true))
            }
        }
        return Unit
    }
}
