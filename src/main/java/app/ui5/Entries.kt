package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy-list rows that the first commit keeps as singletons (no file held them; written from their
 * callers): the loading row while the Telrador section loads (TabContentBuilder) and while the work
 * cards load (ScreenContentBuilder).
 */
val ENTRY_41: @Composable LazyItemScope.() -> Unit = { LoadingRow() }

/** The work-card screen's loading row (ScreenContentBuilder), see [ENTRY_41]. */
val ENTRY_34: @Composable LazyItemScope.() -> Unit = { LoadingRow() }

@Composable
private fun LoadingRow() {
    Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The first commit's ComposeBlock as lazy-item content, the (scope, Composer, Int) lambda that
 * composableLambdaInstance calls: a class implementing a composable function type has no generic
 * Function3 bridge (called through that type it throws AbstractMethodError), so TabContentBuilder
 * hands it over through this, which calls it directly.
 */
class BlockItem(private val block: ComposeBlock) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { block.invoke(scope) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
