package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import app.account2.MutableState
import app.model.AppLocale
import app.model.DevotionPlan
import app.model.NativeUiState
import app.ui2.ComposableLambda

/**
 * Fills a lazy list with six fixed sections and passes the screen's shared states into each one.
 */
internal class PlanListContent(
    private val locale: AppLocale,
    private val selectedDate: MutableState<Any?>,
    private val editingId: MutableState<Any?>,
    private val plans: List<DevotionPlan>,
    private val expandedState: MutableState<Any?>,
    private val settings: NativeUiState,
    private val dialogState: MutableState<Any?>,
    private val items: ArrayList<Any?>,
    private val expandedSection: MutableState<Any?>,
    private val menuState: MutableState<Any?>,
    private val onAction: ContentLambda
) : ValueCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        // These casts are unchecked, so a state holding another type only fails later, when its
        // value is read as the expected type.
        val selectedState = selectedDate as MutableState<String?>
        val editingState = editingId as MutableState<String?>
        val allPlans = plans
        val expandedState = expandedState as MutableState<String?>
        val settings = settings
        val dialogState = dialogState as MutableState<String?>
        val items = items
        val expandedSection = expandedSection as MutableState<Any?>
        val menuState = menuState as MutableState<String?>
        val onAction = onAction
        // Sections appear in the order they are added, so reordering these calls reorders the
        // screen. Keep each numeric key with its own block.
        val scope = item as LazyListScope
        HashCombiner.addItem(scope, item = ComposableLambda(747063208, ButtonContent(locale, 2), true))
        HashCombiner.addItem(scope, item = ComposableLambda(-2013850721, PickerLambda(locale, selectedState, editingState, allPlans, expandedState, settings), true))
        HashCombiner.addItem(scope, item = ComposableLambda(77678816, SubmissionContentLambda(locale, dialogState, settings, expandedState, items, 3), true))
        HashCombiner.addItem(scope, item = ComposableLambda(-2125758943, ScreenContent4(locale, expandedSection, 13), true))
        HashCombiner.addItem(scope, item = ComposableLambda(-34229406, ComposeBlock(menuState, locale, expandedSection, 12), true))
        HashCombiner.addItem(scope, item = ComposableLambda(2057300131, ScreenContent(settings, onAction, expandedState, expandedSection, menuState, locale), true))
        return
    }
}
