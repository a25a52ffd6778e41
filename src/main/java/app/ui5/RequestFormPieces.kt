package app.ui5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.AppLocale
import app.model.WorkCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The pieces that RequestFormContent builds and that no file of the first commit holds, written
 * from its calls.
 */

/** Button labels in [locale]: 11 clear (beside the search button), 23 approve (an application card). */
class LocaleLabelContent(private val locale: AppLocale, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?, composer: Composer, changed: Int) {
        Text(
            if (kind == 11) CardScreens.localize(locale, "清除", "清除", "Clear", "Hapus", "クリア")
            else CardScreens.localize(locale, "批准", "批准", "Approve", "Setujui", "承認"),
        )
    }
}

/** A sharing-scope chip's action (kind 3): the work card in [state] takes [scope] as its sharing scope. */
class OptionStateAction(private val scope: String, private val state: MutableState<WorkCard>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = state.value.copy(sharingScope = scope)
    }
}

/** A sharing-scope chip's label (kind 2): the scope's name in [locale]. */
class LocaleOptionContent(private val locale: AppLocale, private val scope: String, private val kind: Int) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        Text(CardScreens.scopeLabel(scope, locale))
    }
}

/** An answer chip's label (kind 21): the option as it is. */
class OptionTextContent(private val kind: Int, private val option: String) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        Text(option)
    }
}

/** A membership role's name in [locale] (pastor, lead pastor, co-worker, member...), else the role. */
internal fun roleLabel(role: String, locale: AppLocale): String = CardScreens.roleTitle(locale, role, "")

/** A time in seconds (or milliseconds) since the epoch as "yyyy-MM-dd HH:mm". */
internal fun formatTimestamp(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(if (time < 100_000_000_000L) time * 1000 else time))
