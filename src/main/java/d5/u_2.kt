/*
 * Fills a LazyListScope or answers a keyboard action, using values captured by one of four
 * constructors. Each constructor sets the kind a and puts its arguments into the same seven
 * untyped fields in its own order. invoke casts the fields back by kind: kinds 1, 2 and 3 add
 * items to the scope it receives, and every other kind passes the captured states and callbacks to
 * Screens.submit. Each cast in invoke has to match where that kind's constructor stored the value,
 * so moving an argument in a constructor needs the same move in its branch.
 */
package d5

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.adapters.Foundation
import app.codec.ValueMapper
import app.model.ChatMessage
import app.model.ContentLecture
import app.model.ContentVerse
import app.model.NativeUiState
import app.model.RoundtableTopic
import app.ui5.CallbackFactory
import app.ui5.KeyedItemLookup
import app.ui5.ClipboardItemLambda
import app.ui5.DailyReadingCardContent
import app.ui5.EmptyListItem
import app.ui5.HomeSectionLambda
import app.ui5.ListItemGetter2
import app.ui5.ListNoteItem
import app.ui5.OnboardingItemContent
import app.ui5.TopicRowItem
import app.ui5.TopicSearchItem
import app.ui5.lazyItemBody
import app.ui5.lazyRowBody
import ui.Screens

class u_2 : (Any?) -> Any? {
    /**
     * Set per constructor: 1 with the clipboard, 2 with the summary, 3 with the Function2 submit
     * callback, 4 with the keyboard (kind 0, navigation's transition spec, is in u_2Internals). The
     * other fields change role with it, so invoke reads each one by kind.
     */
    @JvmField
    val a: Int

    /**
     * Like the six fields after it, e is set once in a constructor, and its role follows a: the
     * message list for kind 1, the NativeUiState for kinds 2 and 3, and the keyboard for kind 4.
     */
    @JvmField
    val e: Any?

    @JvmField
    val f: Any?

    @JvmField
    val b: (Any?) -> Any?

    @JvmField
    val u: Any?

    @JvmField
    val v_3: Any?

    @JvmField
    val c: Function<*>

    @JvmField
    val d: Any?

    constructor(
        clipboard: ClipboardManager?,
        context: Context,
        list: List<*>,
        item: NativeUiState,
        hasTransition: MutableState<*>,
        onCopy: (Any?) -> Any?,
        onOpen: (Any?) -> Any?,
    ) {
        // Kind 1 stores onCopy in b and onOpen in c. Branch 1 of invoke later casts b both to a
        // String-to-Any and to a String-to-String function.
        a = 1
        e = list
        f = item
        b = onCopy
        u = clipboard
        v_3 = context
        c = onOpen
        d = hasTransition
    }

    /**
     * Kind 4 keeps the three states in d, u and v_3, and invoke passes them to Screens.submit in
     * that same order.
     */
    constructor(
        uiState: NativeUiState,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        keyboard: SoftwareKeyboardController?,
        onAction: (Any?) -> Any?,
        onSubmit: Function3<*, *, *, *>,
    ) {
        a = 4
        e = keyboard
        f = uiState
        b = onAction
        c = onSubmit
        d = firstState
        u = secondState
        v_3 = thirdState
    }

    /**
     * Kind 2 accepts a null summary and null details and passes them on to the daily reading card
     * without checking them here.
     */
    constructor(
        uiState: NativeUiState,
        onAction: (Any?) -> Any?,
        summary: ContentVerse?,
        details: ContentLecture?,
        onSelect: (Any?) -> Any?,
        firstGroup: List<*>,
        secondGroup: List<*>,
    ) {
        a = 2
        e = uiState
        b = onAction
        f = summary
        u = details
        c = onSelect
        v_3 = firstGroup
        d = secondGroup
    }

    /**
     * Kind 3 stores the two-argument onSubmit in u rather than c, so c can hold onOpen.
     */
    constructor(
        uiState: NativeUiState,
        onAction: (Any?) -> Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        onSubmit: (String, String) -> Unit,
        thirdState: MutableState<*>,
        onOpen: (Any?) -> Any?,
    ) {
        a = 3
        e = uiState
        b = onAction
        d = firstState
        f = secondState
        u = onSubmit
        v_3 = thirdState
        c = onOpen
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (a) {
            // Items are added in a fixed order: the onboarding item, then an empty-list item only
            // when the list has no elements, then one keyed row per element, then a note while
            // uiState.busy. For three messages with busy false, that gives 1 + 0 + 3 = 4 items.
            1 -> {
                val list = e as List<*>
                val uiState = f as NativeUiState
                val clipboard = u as ClipboardManager?
                val context = v_3 as Context
                val onOpen = c as (Any?) -> Any?
                val hasTransition = d as MutableState<ChatMessage?>
                val scope = p1 as LazyListScope
                val onCopy = b
                Foundation.lazyItem(scope, composableLambdaInstance(231780896, true, OnboardingItemContent(onCopy as (String) -> Any, uiState, 6)))
                if (list.isEmpty()) {
                    Foundation.lazyItem(scope, composableLambdaInstance(-2090491269, true, EmptyListItem(uiState, 7)))
                }
                val keySelector = ValueMapper(13)
                val size = list.size
                val key = KeyedItemLookup(7, keySelector, list)
                val contentType = ListItemGetter2(2, list)
                // hasTransition is passed in as the same MutableState object read from d, so the
                // rows share it with whoever built this u_2.
                val itemContent = ClipboardItemLambda(clipboard, context, list as List<ChatMessage>, uiState, hasTransition, onOpen as (String) -> Unit, onCopy as (String) -> String)
                Foundation.lazyItems(scope, size, key, contentType, composableLambdaInstance(802480018, true, lazyRowBody(itemContent.content)))
                if (uiState.busy) {
                    Foundation.lazyItem(scope, composableLambdaInstance(1015339506, true, ListNoteItem(onCopy, 16)))
                }
                unit
            }
            // Always adds four items in this order: the onboarding item, the daily reading card,
            // and one home section each for firstGroup and secondGroup. A fifth item, a note, is
            // added only when organizationStatus is exactly "application_pending".
            2 -> {
                val uiState = e as NativeUiState
                val summary = f as ContentVerse?
                val details = u as ContentLecture?
                val onSelect = c as (Any?) -> Any?
                val firstGroup = v_3 as List<*>
                val secondGroup = d as List<*>
                val scope = p1 as LazyListScope
                val onAction = b
                Foundation.lazyItem(scope, composableLambdaInstance(-1717581101, true, OnboardingItemContent(onAction as (String) -> Any, uiState, 5)))
                Foundation.lazyItem(
                    scope,
                    composableLambdaInstance(-1559276228, true, lazyItemBody { DailyReadingCardContent(summary, onAction as (String) -> String, uiState, details, onSelect as (String) -> Unit, 1)() }),
                )
                // HomeSectionLambda gets kind 0 for the first group and kind 1 for the second, and
                // both share the same onSelect.
                Foundation.lazyItem(scope, composableLambdaInstance(1078684827, true, lazyItemBody { with(HomeSectionLambda(0, firstGroup, uiState, onSelect as (Any?) -> Unit)) { renderItem() } }))
                Foundation.lazyItem(scope, composableLambdaInstance(-578321414, true, lazyItemBody { with(HomeSectionLambda(1, secondGroup, uiState, onSelect as (Any?) -> Unit)) { renderItem() } }))
                if (uiState.organizationStatus == "application_pending") {
                    Foundation.lazyItem(scope, composableLambdaInstance(-1870711656, true, ListNoteItem(onAction, 11)))
                }
                unit
            }
            // The items after the search item depend on the loading flag and the topics. If
            // loading is true and there are no topics, only the loading item follows. If loading
            // is false and there are no topics, only the note follows. If there are topics, one
            // row is added per topic, after the loading item when loading is true.
            3 -> {
                val uiState = e as NativeUiState
                val firstState = d as MutableState<String>
                val secondState = f as MutableState<String>
                val onSubmit = u as (String, String) -> Unit
                val thirdState = v_3 as MutableState<Boolean>
                val onOpen = c as (Any?) -> Any?
                val scope = p1 as LazyListScope
                val onAction = b
                Foundation.lazyItem(
                    scope,
                    composableLambdaInstance(
                        -308099079,
                        true,
                        TopicSearchItem(onAction, firstState, secondState, onSubmit, thirdState, uiState),
                    ),
                )
                val loading = uiState.roundtablesLoading
                val results = uiState.roundtableTopics
                if (loading) {
                    Foundation.lazyItem(scope, Screens.loadingItem)
                }
                if (results.isEmpty() && !loading) {
                    Foundation.lazyItem(scope, composableLambdaInstance(-349443993, true, ListNoteItem(onAction, 18)))
                }
                val keySelector = CallbackFactory(0)
                val size = results.size
                val key = KeyedItemLookup(19, keySelector, results)
                val contentType = ListItemGetter2(15, results)
                val itemContent = TopicRowItem(2, results, uiState, onOpen)
                Foundation.lazyItems(scope, size, key, contentType, composableLambdaInstance(802480018, true, itemContent))
                unit
            }
            else -> {
                // Runs for kind 4 and for any a outside 1 to 3. A null keyboard makes the call do
                // nothing, but p1 must still be a KeyboardActionScope or the cast throws.
                val keyboard = e as SoftwareKeyboardController?
                val uiState = f as NativeUiState
                val onSubmit = c as Function3<*, *, *, *>
                val firstState = d as MutableState<*>
                val secondState = u as MutableState<*>
                val thirdState = v_3 as MutableState<*>
                p1 as KeyboardActionScope
                if (keyboard != null) {
                    Screens.submit(uiState, firstState, secondState, thirdState, keyboard, b, onSubmit)
                }
                unit
            }
        }
    }
}
