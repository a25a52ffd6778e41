package app.ui5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthMode
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.RegistrationForm

/** The privacy policy version a registration accepts. */
const val AUTH_PRIVACY_POLICY_VERSION = "2025-01"

/**
 * The sign-in screen (AuthRouteContent's destination): language and theme choice, login or
 * register form, password reset dialog, guest entry; back ([onBack]) through BackHandler; the
 * view model's message shows as [CardScreens.localizedMessage] in the chosen locale.
 */
@Composable
fun authScreen(
    state: NativeUiState,
    onSetLocale: (AppLocale) -> Unit,
    onSetTheme: (AppTheme) -> Unit,
    onSetAuthMode: (AuthMode) -> Unit,
    onClearMessage: () -> Unit,
    onSignIn: (String, String) -> Unit,
    onNavigate: () -> Unit,
    onRequestPasswordReset: (String, String) -> Unit,
    onEnterGuestMode: () -> Unit,
    onRegister: (RegistrationForm) -> Unit,
    onBack: () -> Unit,
) {
    val locale = state.locale
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    var username by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var consent by remember { mutableStateOf(false) }
    var resetOpen by remember { mutableStateOf(false) }
    val register = state.authMode == AuthMode.REGISTER
    BackHandler(onBack = onBack)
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
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            AppTheme.entries.forEach { option ->
                FilterChip(
                    selected = option == state.theme,
                    onClick = { onSetTheme(option) },
                    label = { Text(option.name) },
                )
            }
        }
        Text(t(if (register) "registerTitle" else "loginTitle"), style = MaterialTheme.typography.headlineSmall)
        Text(t(if (register) "registerSubtitle" else "loginSubtitle"))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = !register, onClick = { onSetAuthMode(AuthMode.LOGIN) }, label = { Text(t("login")) })
            FilterChip(selected = register, onClick = { onSetAuthMode(AuthMode.REGISTER) }, label = { Text(t("register")) })
        }
        if (register) {
            OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), label = { Text(t("username")) })
        }
        OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { Text(t("email")) })
        if (register) {
            OutlinedTextField(phone, { phone = it }, Modifier.fillMaxWidth(), label = { Text(t("phone")) })
        }
        OutlinedTextField(
            password, { password = it }, Modifier.fillMaxWidth(),
            label = { Text(t("password")) }, visualTransformation = PasswordVisualTransformation(),
        )
        if (register) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(consent, { consent = it })
                Text(t("privacyConsent"))
            }
        }
        state.message?.let { code ->
            Text(CardScreens.localizedMessage(code, locale), color = MaterialTheme.colorScheme.error)
        }
        Button(
            onClick = {
                onClearMessage()
                if (register) {
                    onRegister(RegistrationForm(username, email, phone, password, consent, AUTH_PRIVACY_POLICY_VERSION))
                } else {
                    onSignIn(email, password)
                }
            },
            enabled = !state.busy,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(t(if (register) "submitRegister" else "submitLogin")) }
        if (!register) {
            TextButton(onClick = { resetOpen = true }) { Text(t("forgotPassword")) }
        }
        TextButton(onClick = onEnterGuestMode) { Text(t("skipAndTry")) }
    }
    if (resetOpen) {
        var account by remember { mutableStateOf("") }
        var resetEmail by remember { mutableStateOf(email) }
        AlertDialog(
            onDismissRequest = { resetOpen = false },
            title = { Text(t("forgotPasswordTitle")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(t("forgotPasswordBody"))
                    OutlinedTextField(account, { account = it }, label = { Text(t("accountName")) })
                    OutlinedTextField(resetEmail, { resetEmail = it }, label = { Text(t("email")) })
                }
            },
            confirmButton = {
                Button(onClick = {
                    onRequestPasswordReset(account, resetEmail)
                    resetOpen = false
                }) { Text(t("sendPasswordReset")) }
            },
        )
    }
}
