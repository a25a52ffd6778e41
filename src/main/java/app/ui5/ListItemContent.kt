/*
 * Draws one row of a lazy list. The row's item is `items[index]`, and `kind` picks which item type
 * and which layout it gets. The three untyped captures, `state`, `extra` and `callback`, are cast
 * to whatever the chosen branch expects, and their roles differ from kind to kind. The
 * four-argument invoke is the entry used as lazy-items content, and it forwards to the composable
 * invoke. If a capture does not match its kind, the branch throws ClassCastException when that row
 * is first composed.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.model.AppLocale
import app.model.CurriculumPage
import app.model.FileImportItem
import app.model.NativeUiState
import app.model.TelradorAssignment
import app.model.SharedDocument
import app.model.SharedItem
import app.model.WritingDocument
import app.ui4.ReportContentLambda

/** Row content of several lazy lists; [kind] selects the row layout for `items[index]`. */
class ListItemContent(
    private val items: List<Any>,
    private val state: Any,
    private val extra: Any,
    private val callback: Any,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * `index` must lie within `items`, or `List.get` throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // `kind` is fixed when the object is built, and every value outside 0 to 4, negatives
        // included, takes the `WritingDocument` branch.
        when (kind) {
            0 -> {
                val page = items[index] as CurriculumPage
                val nativeState = state as NativeUiState
                ReaderComposables.renderAnnotatedText(
                    page.reference, page.text,
                    nativeState.readingAnnotations.filter {
                        // An annotation is kept only if it has the same reference as the page and
                        // its excerpt equals the first 500 characters of the page text. With an
                        // 800-character page, the excerpt must be exactly those first 500
                        // characters. With a 120-character page, `take(500)` returns the whole
                        // text, so the excerpt must equal the full text.
                        it.reference == page.reference &&
                            it.excerpt == page.text.take(500)
                    },
                    extra as (String, String) -> Unit,
                    callback as (String) -> Unit)
            }
            1 -> {
                // For a file import row, `extra` is the selection callback, and both the row click
                // and `ReportContentLambda` use it.
                val select = extra as (Any) -> Unit
                val item = items[index] as FileImportItem
                Surface(
                    modifier = Modifier.fillMaxWidth().clickable {
                        select(item) },
                    shape = RoundedCornerShape(15),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ) { ReportContentLambda(item, select,
                    callback as (Any) -> Unit, state as NativeUiState, 1).invoke(currentComposer, 0) }
            }
            2 -> {
                // Here `state` is the selection callback and `extra` is the `AppLocale`, which is
                // not the roles these captures have in kinds 1 and 3.
                val select = state as (Any) -> Unit
                val assignment = items[index] as TelradorAssignment
                ElevatedCard(
                    modifier = Modifier.fillMaxWidth().clickable {
                        select(assignment) },
                    shape = RoundedCornerShape(17),
                ) {
                    TaskCardContent(assignment, extra as AppLocale,
                        callback as (Any) -> Unit, 0).invoke(this, currentComposer, 0)
                }
            }
            3 -> {
                // The same `open` callback serves the card click and is also passed on to
                // `LessonContent`. `callback` is cast to `MutableState<*>`.
                val open = extra as (Any) -> Unit
                val doc = items[index] as SharedDocument
                ElevatedCard(modifier = Modifier.fillMaxWidth().clickable {
                    open(doc)
                }) {
                    LessonContent(doc, open, callback as MutableState<*>,
                        state as NativeUiState, 0).invoke(this, currentComposer, 0)
                }
            }
            // This card has no click handler of its own; all actions go through the three
            // callbacks given to LessonContent.
            4 -> {
                val item = items[index] as SharedItem
                ElevatedCard(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16),
                ) {
                    // `state`, `extra` and `callback` are all cast to `(Any) -> Unit` and passed
                    // in that order.
                    LessonContent(item, state as (Any) -> Unit,
                        extra as (Any) -> Unit, callback as (Any) -> Unit, 1).invoke(this, currentComposer, 0)
                }
            }
            else -> {
                val open = extra as (Any) -> Unit
                val doc = items[index] as WritingDocument
                ElevatedCard(
                    modifier = Modifier.fillMaxWidth().clickable {
                        open(doc)
                    },
                    shape = RoundedCornerShape(18),
                ) {
                    // The star-projected `Function4` cast checks only the interface, not the
                    // argument types.
                    TaskCardContent(doc, state as NativeUiState,
                        callback as Function4<*, *, *, *, *>, 2).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /** As lazy-items content (scope, index, Composer, Int), the lambda TabContentBuilder builds. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The next line calls this composable body as a function of `Composer` and `Int`, and
        // always passes 0 as the changed flags, whatever `changed` held.
        val body: @Composable () -> Unit = { invoke(scope as LazyItemScope, (index as Number).toInt()) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        // `Unit` is returned because the implemented function type declares `Any?` as its result.
        return Unit
    }
}
