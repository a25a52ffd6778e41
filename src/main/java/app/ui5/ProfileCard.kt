package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.model.AppLocale

/**
 * The missing ProfileCard object of the first commit: small pieces that lowered files of several
 * groups read (TELR: AttendanceStatusContent's status labels, PriorityMenuLambda's menu item). Like
 * CardScreens, each group adds the members its files call as a new block before the last `}`.
 */
object ProfileCard {
    /** One of five variants (zh-Hant, zh-Hans, en, id, ja) in [locale], as [CardScreens.localize]. */
    @JvmStatic
    fun localize(locale: AppLocale, traditionalChinese: String, simplifiedChinese: String, english: String, indonesian: String, japanese: String): String =
        CardScreens.localize(locale, traditionalChinese, simplifiedChinese, english, indonesian, japanese)

    private val menuItemTextBody: @Composable () -> Unit = { Text(stringResource(android.R.string.cancel)) }
    private val menuItemIconBody: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }

    /** The text of the menu item that closes its menu (PriorityMenuLambda kind 0): the platform's cancel. */
    @JvmField
    val menuItemText: ComposableLambda = composableLambdaInstance(-1_482_114_905, true) { composer: Composer, changed: Int ->
        @Suppress("UNCHECKED_CAST")
        (menuItemTextBody as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The leading icon of that menu item: the close icon. */
    @JvmField
    val menuItemIcon: ComposableLambda = composableLambdaInstance(-1_482_114_906, true) { composer: Composer, changed: Int ->
        @Suppress("UNCHECKED_CAST")
        (menuItemIconBody as (Composer, Int) -> Unit)(composer, changed)
    }
}
