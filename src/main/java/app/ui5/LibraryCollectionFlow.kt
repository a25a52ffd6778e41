package app.ui5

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
    @JvmField val strings: wc.c_2,
    @JvmField val totalCount: Int,
    @JvmField val sectionCount: Int,
    @JvmField val onCollectionClick: wc.c_2,
    @JvmField val onItemClick: wc.c_2,
) : wc.f_2 {

    /**
     * Draws the library card only when libraryItems is not empty, then one card per curriculum
     * document in list order.
     */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val state = this.state
        val libraryItems = state.libraryItems
        val composer = o1 as s0.f0_2
        val changed = o2 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val empty = libraryItems.isEmpty()
            val emptyMarker = s0.j_2.a
            if (!empty) {
                // Each branch calls b0 with its own key before the shared composer.p(false) below.
                composer.b0(-587833077)
                val strings = this.strings
                val kicker = strings.invoke("scriptureCollection") as String
                val title = strings.invoke("unionBibleTitle") as String
                // The template's %1, %2 and %3 are paired with libraryItems.size, totalCount and
                // sectionCount, innermost first.
                val stats = ed.x_2.W(
                    ed.x_2.W(
                        ed.x_2.W(strings.invoke("libraryCollectionStats") as String, "%1", libraryItems.size.toString()),
                        "%2", totalCount.toString()
                    ),
                    "%3", sectionCount.toString()
                )
                val accent = p1.a0_2.d(4285547028L)
                val onCollectionClick = this.onCollectionClick
                // The click action is rebuilt only when the callback or the state changes.
                val invalid = composer.f(onCollectionClick) or composer.h(state)
                var onClick = composer.Q()
                if (invalid || onClick === emptyMarker) {
                    onClick = ActionLambda2(24, onCollectionClick, state)
                    composer.l0(onClick)
                }
                ApiSession.collectionCard(kicker, title, stats, accent, onClick as wc.a_2, composer, 3072)
            } else {
                composer.b0(-604907753)
            }
            composer.p(false)
            val iterator = state.curriculumDocuments.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextIndex = index + 1
                // index starts at 0 and only grows, so it turns negative only after passing
                // Int.MAX_VALUE.
                if (index < 0) {
                    l5.t_2.h0()
                    throw NullPointerException()
                }
                val document = next as CurriculumDocument
                // Accent colors cycle through the documents.
                val palette = l5.t_2.T(
                    arrayOf(
                        p1.t_2(p1.a0_2.d(4282473027L)),
                        p1.t_2(p1.a0_2.d(4281748835L)),
                        p1.t_2(p1.a0_2.d(4286201653L)),
                        p1.t_2(p1.a0_2.d(4284303987L)),
                        p1.t_2(p1.a0_2.d(4285946414L))
                    )
                )
                // Any locale other than EN gets the Chinese kicker and subtitle. In English, a
                // document with 12 pages and 3 sections reads "12 pages · 3 sections".
                val locale = state.locale
                val english = AppLocale.EN
                val kicker = if (locale == english) "PASTORAL CURRICULUM" else "牧養教材"
                val title = document.title
                val sections = document.sectionCount
                val pages = document.pageCount
                val subtitle = if (locale == english) "$pages pages · $sections sections" else "$pages 頁 · $sections 段"
                // With five colors, documents 0 and 5 share the first accent and document 7 gets
                // the third.
                val accent = (palette[index % palette.size] as p1.t_2).a
                val onItemClick = this.onItemClick
                val invalid = composer.f(onItemClick) or composer.h(document)
                var onClick = composer.Q()
                if (invalid || onClick === emptyMarker) {
                    onClick = ActionLambda2(25, onItemClick, document)
                    composer.l0(onClick)
                }
                ApiSession.collectionCard(kicker, title, subtitle, accent, onClick as wc.a_2, composer, 0)
                index = nextIndex
            }
        } else {
            composer.W()
        }
        return ic.a0_2.a
    }
}
