package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.Material3
import app.model.AppLocale
import app.model.ChurchProfile
import app.model.FormationSurvey
import app.model.NativeUiState
import kotlinx.coroutines.launch

/*
 * The pieces that ChurchProfileContent's five kinds build and that no file of the first commit
 * holds, written from its calls: labels handed to its buttons, fields and chip as composable
 * lambdas, and the actions behind them.
 */

private fun label(text: String, composer: Any?) =
    Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 262142)

/** The review row's button label (kind 0): the title the caller hands over. */
class ReviewLabelContent(private val kind: Int, private val title: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        label(title, composer)
        return Unit
    }
}

/** The formation-survey draft card's edit button label (kind 22), in the state's locale. */
class UiStateButtonContent(private val state: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        label(CardScreens.localize(state.locale, "編輯", "编辑", "Edit", "Ubah", "編集"), composer)
        return Unit
    }
}

/** The survey draft's field labels: 7 title, 8 description, 9 deadline, 10 the note to the participants. */
class UiStateFieldLabel(private val state: NativeUiState, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val locale = state.locale
        label(
            when (kind) {
                7 -> CardScreens.localize(locale, "標題", "标题", "Title", "Judul", "タイトル")
                8 -> CardScreens.localize(locale, "說明", "说明", "Description", "Deskripsi", "説明")
                9 -> CardScreens.localize(locale, "截止日期", "截止日期", "Deadline", "Tenggat", "締切")
                else -> CardScreens.localize(locale, "給參與者的話", "给参与者的话", "Note to participants", "Catatan untuk peserta", "参加者へのメモ")
            },
            composer,
        )
        return Unit
    }
}

/** The survey draft's field setters: 13 its title, 14 its description, 15 its deadline. */
class SurveyDraftSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val survey = state.value as FormationSurvey
        val text = value as String
        state.value = when (kind) {
            13 -> survey.copy(title = text)
            14 -> survey.copy(description = text)
            else -> survey.copy(deadline = text)
        }
        return Unit
    }
}

/** The survey draft's note field (kind 0): the note the draft goes out with. */
class DraftTextUpdater(private val note: MutableState<Any?>, private val survey: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        note.value = value as String
        return Unit
    }
}

/** A chip that only shows (kind 2): its click does nothing. */
class PlainAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** The survey draft's summary chip (kind 0): how many questions it holds. */
class DraftSummaryContent(private val state: NativeUiState, private val survey: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val count = (survey.value as FormationSurvey).questions.size
        label(CardScreens.localize(state.locale, "$count 題", "$count 题", "$count questions", "$count pertanyaan", "$count 問"), composer)
        return Unit
    }
}

/** The shell's drawer button (kind 1): opens [drawer] in [scope]. */
class DrawerOpenAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val drawer: androidx.compose.material3.DrawerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { drawer.open() }
    }
}

/** The drawer button's icon (kind 26): a menu icon described by [label]("menu"). */
class DrawerButtonLabel(private val label: Function1<*, *>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val text = (label as (Any?) -> Any?)("menu") as? String
        Material3.icon(Icons.Filled.Menu, text, null, 0L, composer as Composer, 0, 12)
        return Unit
    }
}

/** The saved text field's change handler (kind 6): hands the text on to [onChange]. */
class TextChangeForward(private val onChange: Function1<*, *>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (onChange as (Any?) -> Any?)(value)
        return Unit
    }
}

/** The prayer field's label (kind 27). */
class LocaleFieldLabel(private val locale: AppLocale, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        label(CardScreens.localize(locale, "代禱事項", "代祷事项", "Prayer request", "Pokok doa", "祈りの課題"), composer)
        return Unit
    }
}

/** Button labels: 14 add a prayer request, 24 edit the church profile. */
class LocaleButtonContent(private val locale: AppLocale, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        label(
            if (kind == 14) CardScreens.localize(locale, "加入代禱", "加入代祷", "Add prayer request", "Tambah pokok doa", "祈りの課題を追加")
            else CardScreens.localize(locale, "編輯", "编辑", "Edit", "Ubah", "編集"),
            composer,
        )
        return Unit
    }
}

/** The church profile card's open button (kind 5): hands the profile to [onOpen]. */
class ProfileCallbackAction(private val kind: Int, private val onOpen: Function1<*, *>, private val profile: ChurchProfile) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onOpen as (Any?) -> Any?)(profile)
    }
}

/** The church profile card's texts and icon. */
object ChurchProfileStrings {
    /** The title of a church profile without a name. */
    @JvmStatic
    fun fallbackName(locale: AppLocale): String = CardScreens.localizedTitle(locale)

    /** A profile field's label ("composition", "target_people", ...). */
    @JvmStatic
    fun label(field: String, locale: AppLocale): String = CardScreens.localizedLabel(field, locale)

    /** The open button's icon. */
    @JvmStatic
    val openIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
}
