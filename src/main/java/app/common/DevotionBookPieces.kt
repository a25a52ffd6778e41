package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.model.AppLocale
import app.model.ContentBook
import app.model.NativeUiState

/*
 * The devotion plan form's book pieces (DevotionContent builds them under app.common; no file of the
 * first commit holds them), written from their call sites.
 */

/**
 * The book button's label (kind 19): the chosen book's title, or "Bible book or topic"; the
 * create-assignment sheet's (kind 14, AssignmentContent, in [locale]): the book's title or "Book".
 */
class BookLabelContent(private val kind: Int, private val book: ContentBook?, private val settings: NativeUiState?, private val locale: AppLocale?) : (Any?, Any?, Any?) -> Any? {
    constructor(kind: Int, book: ContentBook?, settings: NativeUiState) : this(kind, book, settings, null)

    constructor(kind: Int, book: ContentBook?, locale: AppLocale) : this(kind, book, null, locale)

    private val sheetLabel: @Composable () -> Unit = {
        Text(book?.title ?: app.ui5.CardScreens.localize(locale!!, "書卷", "书卷", "Book", "Kitab", "書"))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 14) {
            (sheetLabel as (Composer, Int) -> Unit)(composer as Composer, 0)
            return Unit
        }
        AppComposables.DevotionPiece(app.ui5.DevotionPieces.BOOK_LABEL, settings!!, null, null, book, null, null, composer as Composer, 0)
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
