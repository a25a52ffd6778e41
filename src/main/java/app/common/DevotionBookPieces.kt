package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.model.ContentBook
import app.model.NativeUiState

/*
 * The devotion plan form's book pieces (DevotionContent builds them under app.common; no file of the
 * first commit holds them), written from their call sites.
 */

/** The book button's label (kind 19): the chosen book's title, or "Bible book or topic". */
class BookLabelContent(private val kind: Int, private val book: ContentBook?, private val settings: NativeUiState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.DevotionPiece(app.ui5.DevotionPieces.BOOK_LABEL, settings, null, null, book, null, null, composer as Composer, 0)
        return Unit
    }
}

/** The chapter menu's entries (kind 12): chapters 1 to the book's count; a tap sets the plan's reference. */
class BookMenuItems(
    private val book: ContentBook?,
    private val form: MutableState<Any?>,
    private val settings: NativeUiState,
    private val menu: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.DevotionPiece(app.ui5.DevotionPieces.CHAPTER_MENU, settings, form, null, book, null, menu, composer as Composer, 0)
        return Unit
    }
}
