/*
 * Builds lazy-list content or a new draft card, depending on kind. Kinds 5 and 6 treat the input
 * as a LazyListScope and add items to it in call order through Foundation, each wrapping a screen
 * content object in composableLambdaInstance. Every other kind treats the input as a String and
 * writes a new WorkCard and two related values into three MutableState objects. The five captured
 * slots have no fixed meaning: each branch casts them to its own types, so the constructor must
 * receive them in the order that kind reads them.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.codec.ValueMapper
import app.model.NativeUiState
import app.ui5.KeyedItemLookup
import app.model.WorkCard
import app.model.WorkTask
import app.ui5.ListItemGetter2
import app.ui5.NotificationSectionItem
import screens.FooterContent
import screens.HeaderContent
import screens.ItemContent
import screens.RowContent
import screens.SectionContent

/**
 * One function class whose behaviour is chosen by [kind]; the captured values are
 * read according to that kind. The library kinds 0 to 4 stand in MultiLambdaInternals.kt, out of
 * the build.
 */
class MultiLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit, so the only effects are the items added to the scope or the
     * states written.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            5 -> {
                // A capture of the wrong type throws ClassCastException here, before any item is
                // added.
                val cards = captured1 as List<*>
                val model = captured2 as NativeUiState
                val onSelect = captured3 as (Any?) -> Any?
                val onChange = captured4 as (Any?) -> Any?
                val formState = captured5 as MutableState<Any?>
                val scope = input as LazyListScope
                Foundation.lazyItem(scope, composableLambdaInstance(1750608841, true, SectionContent(model, 1)))
                // Calls here set the on-screen order: section 1, then either the empty section 2
                // or one item per card, section 3, the form, and section 4 only when message is
                // "profile_saved".
                if (cards.isEmpty()) {
                    Foundation.lazyItem(scope, composableLambdaInstance(-839007282, true, SectionContent(model, 2)))
                } else {
                    // With three cards, size is 3, and that count goes to lazyItems together with
                    // key and item lookups over the same list.
                    val itemKey = ValueMapper(10)
                    val size = cards.size
                    Foundation.lazyItems(
                        scope,
                        size,
                        KeyedItemLookup(5, itemKey, cards),
                        ListItemGetter2(0, cards),
                        composableLambdaInstance(802480018, true, ItemContent(cards, onSelect, 5))
                    )
                }
                Foundation.lazyItem(scope, composableLambdaInstance(1333530994, true, SectionContent(model, 3)))
                Foundation.lazyItem(scope, composableLambdaInstance(350537617, true, NotificationSectionItem(model, onChange, formState, 0)))
                // An exact match is needed, so any other message, or null, leaves section 4 out.
                if (model.message == "profile_saved") {
                    Foundation.lazyItem(scope, composableLambdaInstance(-501498825, true, SectionContent(model, 4)))
                }
                Unit
            }
            6 -> {
                val cards = captured1 as List<WorkCard>
                val onSelect = captured2 as (Any?) -> Any?
                val selectedCategory = captured3 as MutableState<Any?>
                val model = captured4 as NativeUiState
                val onAction = captured5 as () -> Any?
                val scope = input as LazyListScope
                Foundation.lazyItem(scope, composableLambdaInstance(-1331767406, true, HeaderContent(onSelect, selectedCategory, 2)))
                // A null value shows one row per category, and distinct keeps first-seen order:
                // types A, B, A give row A at index 0 and row B at index 1. Any string shows that
                // category's cards between a second header and a footer.
                if ((selectedCategory.value as String?) == null) {
                    // No category chosen yet: one row per distinct category
                    cards.map { it.cardType }.distinct().forEachIndexed { index, category ->
                        Foundation.lazyItem(
                            scope,
                            composableLambdaInstance(-710463375, true, RowContent(index, model, category, cards, selectedCategory, 0))
                        )
                    }
                } else {
                    Foundation.lazyItem(scope, composableLambdaInstance(-126357906, true, HeaderContent(selectedCategory, onSelect, 3)))
                    // Indices count within the filtered list, so the two A cards in A, B, A get 0
                    // and 1.
                    cards.filter { it.cardType == (selectedCategory.value as String?) }.forEachIndexed { index, card ->
                        Foundation.lazyItem(
                            scope,
                            composableLambdaInstance(941313132, true, RowContent(index, model, card, onSelect, onAction, 1))
                        )
                    }
                    Foundation.lazyItem(scope, composableLambdaInstance(-348158249, true, FooterContent(onSelect, 24)))
                }
                Unit
            }
            else -> {
                val section = captured1 as String
                val groups = captured2 as List<Any?> // list
                val draftState = captured3 as MutableState<Any?>
                val ai = captured4 as MutableState<Any?>
                val vm = captured5 as MutableState<Any?>
                val input = input as String
                val newId = java.util.UUID.randomUUID().toString()
                // "service" gives "church", "external" stays "external", and any other section,
                // "role" included, gives "group".
                val newType = when {
                    section == "service" -> "church"
                    section == "external" -> "external"
                    else -> "group"
                }
                val source = when {
                    // The input is checked first, so an announcement in the role section takes the
                    // first group rather than "group". An empty groups list yields null and falls
                    // back to "site".
                    input == "announcement" -> groups.firstOrNull() as String? ?: "site"
                    section == "role" -> "group"
                    else -> "private"
                }
                val visibility = if (section == "service") "planned" else "understanding"
                // Only the service section gets a schedule: one WorkTask with its own UUID,
                // separate from newId.
                val schedules = if (section == "service") listOf(WorkTask(java.util.UUID.randomUUID().toString())) else emptyList<WorkTask>()
                val newDraft = WorkCard(
                    newId,
                    section,
                    input,
                    "",
                    "",
                    "",
                    newType,
                    source,
                    "",
                    visibility,
                    "",
                    "",
                    schedules
                )
                draftState.value = newDraft
                // ai holds the same id as the draft just stored in draftState.
                ai.value = newId
                vm.value = false
                Unit
            }
        }
    }
}
