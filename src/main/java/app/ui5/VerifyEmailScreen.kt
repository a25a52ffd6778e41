package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.LocalizedStrings
import app.model.NativeUiState

/**
 * NavHostBuilder's VERIFY_EMAIL and ONBOARDING destinations: one class, NavScreenContent, whose
 * last argument picks the screen (0 the e-mail verification, 1 the church choice).
 */
typealias VerifyScreen = NavScreenContent

/**
 * The e-mail verification screen (NavScreenContent's screen 0): the address the message went to,
 * the language, a resend button ([onResend]), the "I verified my email" check ([onCheck]) and a
 * way back to the sign-in screen ([onCancel], which signs out); the view model's message shows in
 * the chosen locale.
 */
@Composable
fun verifyEmailScreen(
    state: NativeUiState,
    onSetLocale: (Any?) -> Any?,
    onResend: () -> Any?,
    onCheck: () -> Any?,
    onCancel: () -> Any?,
) {
    val locale = state.locale
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            AppLocale.entries.forEach { option ->
                FilterChip(
                    selected = option == locale,
                    onClick = { onSetLocale(option) },
                    label = { Text(option.languageTag) },
                )
            }
        }
        Text(t("verifyEmailTitle"), style = MaterialTheme.typography.headlineSmall)
        if (state.email.isNotBlank()) {
            Text(state.email, style = MaterialTheme.typography.titleMedium)
        }
        Text(t("verifyEmailBody"), color = MaterialTheme.colorScheme.onSurfaceVariant)
        val message = state.message
        if (message != null) CardScreens.showLabel(CardScreens.localizedMessage(message, locale))
        Button(onClick = { onCheck() }, enabled = !state.busy, modifier = Modifier.fillMaxWidth()) {
            Text(t("checkedEmail"))
        }
        OutlinedButton(onClick = { onResend() }, enabled = !state.busy, modifier = Modifier.fillMaxWidth()) {
            Text(t("resendEmail"))
        }
        TextButton(onClick = { onCancel() }, enabled = !state.busy) { Text(t("notNow")) }
    }
}
