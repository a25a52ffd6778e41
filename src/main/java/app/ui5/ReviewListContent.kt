/*
 * Fills a LazyColumn with five items in a fixed order: a header, a section, a details block, a
 * second section for the footer action, and a fixed footer. invoke builds each item's content
 * object from the constructor's callbacks and state, wraps it with composableLambdaInstance and
 * adds it through Foundation.lazyItem. The order of these calls is the order of the items on
 * screen. sharedState and onMessage are handed to several of the items, so those items work on one
 * shared state value.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.model.NativeUiState

// LazyColumn body: header, two sections, details and a footer item.
class ReviewListContent(
    val onHeaderClick: Function0<*>,
    val onHeaderChange: Function1<*, *>,
    val sharedState: MutableState<*>,
    val onFilterChange: Function1<*, *>,
    val filterState: MutableState<*>,
    val onSortChange: Function1<*, *>,
    val uiState: NativeUiState,
    val onSearch: Function1<*, *>,
    val onMessage: Function1<*, *>,
    val onSelectItem: Function1<*, *>,
    val showDetails: Boolean,
    val details: ReviewDetails,
    val detailState: MutableState<*>,
    val dialogState: MutableState<*>,
    val itemContent: Function3<*, *, *, *>,
    val onFooterAction: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val header = ReviewListHeader(
            onHeaderClick, onHeaderChange, sharedState, onFilterChange, filterState, onSortChange, uiState,
            onSearch, onMessage,
        )
        // Each item is wrapped with its own fixed integer key and the flag true, and no two items
        // here use the same key.
        Foundation.lazyItem(scope, composableLambdaInstance(-1123775934, true, header))
        val section = ReviewListSection(sharedState, onSelectItem, onMessage)
        Foundation.lazyItem(scope, composableLambdaInstance(-1419879559, true, section))
        val detailsItem = ReviewListDetails(
            showDetails, details, uiState, detailState, sharedState, onSelectItem, dialogState, itemContent,
            onMessage,
        )
        Foundation.lazyItem(scope, composableLambdaInstance(740676986, true, detailsItem))
        // This second section is built from the footer callback with a trailing 2, unlike the
        // earlier section, which is built from onSelectItem.
        val footerSection = ReviewListSection(onFooterAction, sharedState, onMessage, 2)
        Foundation.lazyItem(scope, composableLambdaInstance(-1393733765, true, footerSection))
        // reviewListFooter is added as it is, with no data from this class.
        Foundation.lazyItem(scope, reviewListFooter)
    }
}
