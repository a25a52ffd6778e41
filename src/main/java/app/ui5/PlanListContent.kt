/*
 * Fills a LazyListScope with six items in a fixed order each time it is invoked with that scope,
 * wrapping each item in composableLambda under its own integer key. The same MutableState objects
 * go to several items: expandedState to CountryFieldLambda, SubmissionContentLambda and
 * submitItem; expandedSection to ScreenContent4, ComposeBlock and submitItem; menuState to
 * ComposeBlock and submitItem. A value written by one item is therefore seen by the others on
 * recomposition.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.model.AppLocale
import app.model.NativeUiState

internal class PlanListContent(
    private val locale: AppLocale,
    private val selectedDate: MutableState<Any?>,
    private val editingId: MutableState<Any?>,
    private val plans: List<String>,
    private val expandedState: MutableState<Any?>,
    private val settings: NativeUiState,
    private val dialogState: MutableState<Any?>,
    private val items: ArrayList<Any?>,
    private val expandedSection: MutableState<Any?>,
    private val menuState: MutableState<Any?>,
    private val onAction: (String, String, String) -> Unit
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        // These unchecked casts assume each state was created holding a Boolean or String; a
        // holder with another value type fails later, when that value is read.
        val selectedState = selectedDate as MutableState<Boolean>
        val editingState = editingId as MutableState<String>
        val allPlans = plans
        val expandedState = expandedState as MutableState<String>
        val settings = settings
        val dialogState = dialogState as MutableState<Boolean>
        val items = items
        val expandedSection = expandedSection as MutableState<String>
        val menuState = menuState as MutableState<String>
        val onAction = onAction
        // The argument must be a LazyListScope, otherwise the cast throws before any item is
        // added.
        val scope = item as LazyListScope
        // The order of these lazyItem calls is the order of rows in the list, and each integer key
        // passed to composableLambda is distinct.
        Foundation.lazyItem(scope, ComposeRuntime.composableLambda(747063208, ButtonContent(locale, 2), true))
        Foundation.lazyItem(scope, ComposeRuntime.composableLambda(-2013850721, CountryFieldLambda(locale, selectedState, editingState, allPlans, expandedState, settings).content, true))
        Foundation.lazyItem(scope, ComposeRuntime.composableLambda(77678816, SubmissionContentLambda(locale, dialogState, settings, expandedState, items, 3), true))
        Foundation.lazyItem(scope, ComposeRuntime.composableLambda(-2125758943, ScreenContent4(locale, expandedSection, 13), true))
        Foundation.lazyItem(scope, ComposeRuntime.composableLambda(-34229406, BlockItem(ComposeBlock(menuState, locale, expandedSection, 12)), true))
        Foundation.lazyItem(scope, ComposeRuntime.composableLambda(2057300131, submitItem(settings, onAction, expandedState, expandedSection, menuState, locale), true))
        return Unit
    }
}
