/*
 * Adds the rows of a lazy list for one of two screens, picked by kind: kind 1 adds account rows
 * built from a NativeUiState, and every other kind adds roundtable rows built from a NativeUiState
 * and a RoundtableDetail. The constructor only stores its nine arguments. invoke is called with a
 * LazyListScope as its receiver and casts those arguments to the types its branch needs. Each
 * row's content comes from a DetailListItems or ProfileCardContent call and goes to
 * Foundation.lazyItem, or to Foundation.lazyItems for a whole list, in a fixed order. An optional
 * row is left out simply by skipping its call.
 */
package p0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.model.NativeUiState
import app.model.RoundtableDetail
import app.lists.ItemKeyFn
import app.ui5.DetailListItems
import app.ui5.KeyedItemLookup
import app.ui5.ListItemGetter2
import app.ui5.ProfileCardContent

// Several lambda bodies share this class; kind selects the one that runs.
class r0_2 : (Any?) -> Unit {
    /**
     * Selects the branch of invoke: 1 or any other value adds list items (kind 0, the library's
     * drawing, stands in r0_2Internals.kt, out of the build). Each branch casts the fields to its
     * own types, so a field holding another type throws ClassCastException.
     */
    @JvmField val kind: Int
    /**
     * Cast to NativeUiState in both branches. The cast is to the non-null type, so a null here
     * throws when invoke runs, even though the constructor accepts null.
     */
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val u: Any?
    @JvmField val v: Any?
    @JvmField val w: Any?

    constructor(
        b: NativeUiState?,
        c: Any?,
        d: Any?,
        e: Any?,
        f: Any?,
        u: Function<*>?,
        v: Any?,
        w: Function<*>?,
        kind: Int,
    ) {
        // Arguments are stored as given with no checks, so a wrong type or a null only shows up
        // later, inside invoke.
        this.kind = kind
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        this.f = f
        this.u = u
        this.v = v
        this.w = w
    }

    override fun invoke(receiver: Any?) {
        // Only 1 is matched; 0 and every other value run the else branch.
        when (kind) {
            1 -> {
                val state = b as NativeUiState
                val innerPadding = c as (Any?) -> Any?
                val scrollState = d as MutableState<String>
                val onScrollOffset = e as MutableState<String>
                // listState takes four arguments; the callback passed to ProfileCardContent fills
                // the last two from state.
                val listState = f as (Any?, Any?, Any?, Any?) -> Any?
                val onEdit = u as () -> Unit
                val contentBottomPadding = v as (Any?) -> Any?
                val onRunNow = w as () -> Any?
                val lazyColumnScope = receiver as LazyListScope
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(-973725795, true, DetailListItems.AccountHeaderItem(innerPadding, 1)),
                )
                // The callback forwards name and bio, then reads state.avatarUrl and
                // state.notificationPreference at the moment it is called, from the same state
                // object this invoke cast.
                val nextOffset = ProfileCardContent(scrollState, onScrollOffset, innerPadding, state, { name, bio -> listState(name, bio, state.avatarUrl, state.notificationPreference) }, onEdit, 0)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(-1394746810, true, nextOffset),
                )
                val message = state.message
                // A banner row is added only for the three listed messages. "avatar_uploaded" adds
                // it, while null or any other string leaves feedback null and no row is added. The
                // set is rebuilt on every invoke.
                val feedback = if (setOf(
                        *arrayOf(
                            "profile_saved",
                            "avatar_upload_failed",
                            "avatar_uploaded",
                        )
                    ).contains(message)
                ) {
                    message
                } else {
                    null
                }
                if (feedback != null) {
                    val banner = DetailListItems.AccountFeedbackItem(state, feedback, 0)
                    Foundation.lazyItem(
                        lazyColumnScope,
                        composableLambdaInstance(530651325, true, banner),
                    )
                }
                val resources = DetailListItems.AccountDetailsItem(state, 0)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(316531557, true, resources),
                )
                // The same builder is used three times with state and contentBottomPadding
                // unchanged; only the trailing 0, 1 and 2 tell the three section rows apart.
                val sidebar = DetailListItems.AccountSectionItem(state, contentBottomPadding, 0)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(2027809924, true, sidebar),
                )
                val chat = DetailListItems.AccountSectionItem(state, contentBottomPadding, 1)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(-555879005, true, chat),
                )
                val settings = DetailListItems.AccountSectionItem(state, contentBottomPadding, 2)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(1155399362, true, settings),
                )
                // Last row of the account list, built from onRunNow and innerPadding.
                val agents = DetailListItems.SignOutItem(onRunNow, innerPadding, 1)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(-1428289567, true, agents),
                )
            }
            else -> {
                val state = b as NativeUiState
                // drawerState supplies the comment list and the topic status read below, and it is
                // also passed into the header and the replies heading.
                val drawerState = c as RoundtableDetail
                val innerPadding = d as (Any?) -> Any?
                val scope = e as (Any?) -> Any?
                val scrollState = f as MutableState<Boolean>
                val coroutineScopeProvider = u as (Any?) -> Any?
                val onScrollOffset = v as MutableState<Set<String>>
                val onAction = w as (Any?) -> Any?
                val lazyColumnScope = receiver as LazyListScope
                val header = DetailListItems.RoundtableHeaderItem(drawerState, innerPadding, state, scope, scrollState, 2)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(-1443423298, true, header),
                )
                val error = state.roundtableSimilar
                // When roundtableSimilar is empty, neither its heading nor its rows are added.
                // With three entries, one heading and three rows follow the header.
                if (error.isNotEmpty()) {
                    val startPadding = DetailListItems.RoundtableHeadingItem(scope, 20)
                    Foundation.lazyItem(
                        lazyColumnScope,
                        composableLambdaInstance(1127560579, true, startPadding),
                    )
                    // The count, key lookup, item getter and row builder all take the same list,
                    // so keys and rows stay in step with error.size.
                    Foundation.lazyItems(
                        lazyColumnScope,
                        error.size,
                        KeyedItemLookup(20, ItemKeyFn(1), error),
                        ListItemGetter2(16, error),
                        composableLambdaInstance(802480018, true, DetailListItems.SimilarTopicItem(3, error, state, coroutineScopeProvider)),
                    )
                }
                val chatContent = DetailListItems.RepliesHeadingItem(13, scope, drawerState)
                Foundation.lazyItem(
                    lazyColumnScope,
                    composableLambdaInstance(437720615, true, chatContent),
                )
                // Unlike the similar list, the replies heading and the comment rows are added even
                // when comments is empty, which leaves just the heading.
                val type = drawerState.comments
                // Uses the same composableLambdaInstance key number as the similar-topic rows.
                Foundation.lazyItems(
                    lazyColumnScope,
                    type.size,
                    KeyedItemLookup(21, ItemKeyFn(2), type),
                    ListItemGetter2(17, type),
                    composableLambdaInstance(802480018, true, DetailListItems.CommentItem(type, state, onScrollOffset, onAction, scope)),
                )
                // The closing row is added for any status other than exactly "open", so "closed"
                // and "Open" both add it.
                if (drawerState.topic.status != "open") {
                    val footerPadding = DetailListItems.RoundtableHeadingItem(scope, 21)
                    Foundation.lazyItem(
                        lazyColumnScope,
                        composableLambdaInstance(1547031212, true, footerPadding),
                    )
                }
            }
        }
    }
}
