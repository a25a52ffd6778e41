/*
 * Fills a flow row with collection cards: an optional library card built from state.contentBooks,
 * then one card for each entry of state.curriculumDocuments. The library card's text comes from
 * the strings lookup, and its stats line fills %1, %2 and %3 placeholders. Curriculum cards get
 * fixed English or Chinese text chosen by state.locale. Click handlers are ActionLambda2 objects
 * kept in the composer's remembered slots and rebuilt only when their callback or target changes.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.ui.ActionLambda2
import app.model.AppLocale
import app.model.CurriculumDocument
import app.model.NativeUiState

/**
 * Flow row content with the library collection card (when the library has items)
 * followed by one card per curriculum document.
 */
class LibraryCollectionFlow(
    @JvmField val state: NativeUiState,
    @JvmField val strings: (Any?) -> Any?,
    @JvmField val totalCount: Int,
    @JvmField val sectionCount: Int,
    @JvmField val onCollectionClick: (Any?) -> Any?,
    @JvmField val onItemClick: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Draws the library card only when the books (contentBooks) are not empty, then one card per curriculum
     * document in list order.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // contentBooks is read before the gate, so it is fetched even on passes that skip the
        // body.
        val state = this.state
        val libraryItems = state.contentBooks
        val composer = o1 as Composer
        val changed = o2 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val empty = libraryItems.isEmpty()
            val emptyMarker = Composer.Empty
            if (!empty) {
                // Separate replace-group keys for the non-empty and empty cases keep the library
                // card's remembered handler in its own group. Switching between the two cases
                // replaces the group rather than reusing its slots.
                composer.startReplaceGroup(-587833077)
                val strings = this.strings
                val kicker = strings.invoke("scriptureCollection") as String
                val title = strings.invoke("unionBibleTitle") as String
                // The replacements run in order. For example, 3 books, totalCount 120 and
                // sectionCount 8 turn a template "%1 · %2 · %3" into "3 · 120 · 8".
                val stats = (
                    (
                        (strings.invoke("libraryCollectionStats") as String).replace("%1", libraryItems.size.toString())
                        ).replace("%2", totalCount.toString()
                    )
                    ).replace("%3", sectionCount.toString()
                )
                val accent = Color(4285547028L).value.toLong()
                val onCollectionClick = this.onCollectionClick
                // changedInstance(state) compares by identity, so a new NativeUiState object
                // rebuilds the handler even when its contents are equal.
                val invalid = composer.changed(onCollectionClick) or composer.changedInstance(state)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyMarker) {
                    // ActionLambda2 variant 24 captures the collection callback together with the
                    // whole state.
                    onClick = ActionLambda2(24, onCollectionClick, state)
                    composer.updateRememberedValue(onClick)
                }
                AppComposables.collectionCard(kicker, title, stats, accent, onClick as () -> Any?, composer, 3072)
            } else {
                composer.startReplaceGroup(-604907753)
            }
            composer.endReplaceGroup()
            val iterator = state.curriculumDocuments.iterator()
            // index starts at 0 and is used only to pick the accent color.
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextIndex = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                    throw NullPointerException()
                }
                val document = next as CurriculumDocument
                // Accent colors cycle through the documents.
                val palette = listOf(
                    *arrayOf(
                        (Color(4282473027L)),
                        (Color(4281748835L)),
                        (Color(4286201653L)),
                        (Color(4284303987L)),
                        (Color(4285946414L))
                    )
                )
                val locale = state.locale
                val english = AppLocale.EN
                // Any locale other than AppLocale.EN gets the Chinese kicker and subtitle.
                val kicker = if (locale == english) "PASTORAL CURRICULUM" else "牧養教材"
                val title = document.title
                val sections = document.sectionCount
                val pages = document.pageCount
                // For example, 42 pages and 5 sections give "42 pages · 5 sections" in English.
                val subtitle = if (locale == english) "$pages pages · $sections sections" else "$pages 頁 · $sections 段"
                // The palette has five colors, so the sixth document (index 5) wraps back to
                // palette[0], since 5 % 5 = 0.
                val accent = (palette[index % palette.size] as Color).value.toLong()
                val onItemClick = this.onItemClick
                val invalid = composer.changed(onItemClick) or composer.changedInstance(document)
                // Remembered slots are positional: the n-th card reads the n-th stored handler.
                // changedInstance(document) rebuilds that handler when a different document object
                // lands at the position.
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyMarker) {
                    // ActionLambda2 variant 25 captures the item callback together with this
                    // card's document.
                    onClick = ActionLambda2(25, onItemClick, document)
                    composer.updateRememberedValue(onClick)
                }
                AppComposables.collectionCard(kicker, title, subtitle, accent, onClick as () -> Any?, composer, 0)
                index = nextIndex
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
