package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.codec.ValueMapper
import app.ui5.ListItemGetter2
import app.ui5.ListItemLambda

/**
 * ScreenActions' kind 19, split off from it until its row class comes in: the phone-country list
 * of CountrySelectorContent (the only caller that builds this kind), whose rows are drawn by
 * ListItemLambda's country mode, a lowered file of the formation group that is not in the build
 * yet. The names are mapped already (ValueMapper 21 keys a CountryDialingOption by its region
 * code, CallbackDispatcher 13 applies it to items[index], ListItemGetter2 7 gives a null content
 * type), so the branch moves back into ScreenActions as it stands once ListItemLambda compiles.
 */
class ScreenActionsPending(first: Any?, second: Any?, third: Any?, kind: Int) : (Any?) -> Any? {
    @JvmField val kind: Int = kind
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second
    @JvmField val third: Any? = third

    /**
     * Renders `items` as rows. Keys come from `CallbackDispatcher` and content types come from
     * `ListItemGetter2`, both built per item.
     */
    private fun renderList(arg: Any?): Any? {
        val items = first as List<*>
        val onSelect = second as (Any?) -> Any?
        val selectedKey = third as String
        val scope = arg as LazyListScope
        val keyLambda = ValueMapper(21)
        val size = items.size
        val keys = CallbackDispatcher(13, keyLambda, items)
        val contentType = ListItemGetter2(7, items)
        val row = ListItemLambda(items, onSelect, selectedKey, 1)
        Foundation.lazyItems(scope, size, keys, contentType, composableLambdaInstance(802480018, true, row))
        return Unit
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            19 -> return renderList(arg)
            else -> throw IllegalArgumentException("kind $kind: see ScreenActions.kt")
        }
    }
}
