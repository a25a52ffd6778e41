package ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.model.AppLocale
import app.model.NativeUiState
import app.model.LocalizedStrings

/** Texts and list pieces of the task and share screens (d5, c1), reached as `Screens.x(...)`. */
object Screens {

    /** The text of [key] in [locale]. */
    @JvmStatic
    fun translate(key: String, locale: AppLocale): String = LocalizedStrings.translate(key, locale)

    /** A list's loading item (d5/u_2: the roundtables while they load): a spinner. */
    @JvmField
    val loadingItem: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }

    /**
     * A three-field form's keyboard submit (d5/u_2 kind 4): hides the keyboard and hands the three
     * fields' values to [onSubmit], unless the app is busy. [onAction] is the form's text resolver.
     */
    @JvmStatic
    fun submit(
        state: NativeUiState,
        first: MutableState<*>,
        second: MutableState<*>,
        third: MutableState<*>,
        keyboard: SoftwareKeyboardController,
        onAction: (Any?) -> Any?,
        onSubmit: Function3<*, *, *, *>,
    ) {
        keyboard.hide()
        @Suppress("UNCHECKED_CAST")
        if (!state.busy) (onSubmit as (Any?, Any?, Any?) -> Any?)(first.value, second.value, third.value)
    }
}

/** Labels of screen tabs. */
object Localization {

    /** A tab's title: its key's text in [locale]. */
    @JvmStatic
    fun label(title: String, locale: AppLocale): String = LocalizedStrings.translate(title, locale)
}

/** Plain texts by key, e.g. the title of the share chooser. */
object Strings {

    @JvmStatic
    fun get(key: String, locale: AppLocale): String = LocalizedStrings.translate(key, locale)
}
