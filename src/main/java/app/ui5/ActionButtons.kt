package app.ui5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.model.AppLocale

/**
 * The app's small action buttons that lowered callers draw (the class is missing from the first
 * commit; its members are written from their callers): each member is `@JvmStatic`, so Java calls
 * it with `(args..., composer, changed)`.
 */
object ActionButtons {

    /**
     * An icon-and-label button (restarted by PaywallActionContent kind 0): a tonal button in
     * [modifier], on while [enabled], showing [icon] and [label], that calls [onClick].
     */
    @Composable
    @JvmStatic
    fun actionButton(modifier: Modifier, enabled: Boolean, label: String, icon: ImageVector, onClick: () -> Unit) {
        FilledTonalButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(label)
        }
    }

    /**
     * The label of a submit button (ActionButtonContent): "Submit" in [locale], after a small
     * spinner while [busy].
     */
    @Composable
    @JvmStatic
    fun submitLabel(busy: Boolean, locale: AppLocale) {
        if (busy) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(CardScreens.localize(locale, "提交", "提交", "Submit", "Kirim", "送信"))
    }
}
