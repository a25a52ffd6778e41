/*
 * Draws the sign-in and registration screen and routes each user action to the callback the caller
 * passed in. The field texts, consent, submit-tried flag and policy-dialog flag live in remembered
 * states on this screen. The form rules are recomputed from those states on every recomposition.
 * All of these states, the rule results and the focus requesters go to LoginAction, which runs the
 * submit. The password-reset and privacy-policy dialogs are drawn after the scrolling column, so
 * they sit outside it.
 */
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
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.VisualTransformation
import app.model.PhoneNumbers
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

/**
 * The sign-in screen (AuthRouteContent's destination): language and theme choice, login or
 * register form, the Google button ([onGoogleSignIn], labelled by UsageScreenContent's kind 4),
 * password reset dialog, guest entry; back ([onBack]) through BackHandler; the view model's
 * message shows as [CardScreens.localizedMessage] in the chosen locale.
 */
@Composable
fun authScreen(
    state: NativeUiState,
    onSetLocale: (AppLocale) -> Unit,
    onSetTheme: (AppTheme) -> Unit,
    onSetAuthMode: (AuthMode) -> Unit,
    onClearMessage: () -> Unit,
    onSignIn: (String, String) -> Unit,
    onGoogleSignIn: () -> Unit,
    onRequestPasswordReset: (String, String) -> Unit,
    onEnterGuestMode: () -> Unit,
    onRegister: (RegistrationForm) -> Unit,
    onBack: () -> Unit,
) {
    val locale = state.locale
    // t reads a key in the current locale; t1 is the same lookup typed as (Any?) -> Any?, the form
    // ScreenContent3 takes.
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    val t1: (Any?) -> Any? = { key -> LocalizedStrings.translate(key as String, locale) }
    // These states are typed MutableState<Any?> so they can be handed to the untyped helpers below
    // (ScreenContent3, LoginAction, PrivacyPolicyDialog), and every read here casts them back.
    val username = remember { mutableStateOf<Any?>("") }
    val emailField = remember { mutableStateOf<Any?>("") }
    val phone = remember { mutableStateOf<Any?>("") }
    val passwordField = remember { mutableStateOf<Any?>("") }
    val consent = remember { mutableStateOf<Any?>(false) }
    // attempted gates every rule message through shown below; it is handed to LoginAction, and
    // nothing in this function sets it.
    val attempted = remember { mutableStateOf<Any?>(false) }
    val policyOpen = remember { mutableStateOf<Any?>(false) }
    @Suppress("UNCHECKED_CAST")
    val region = remember { SwitchAction(2, "", locale).invoke() as MutableState<Any?> }
    val usernameFocus = remember { FocusRequester() }
    val emailFocus = remember { FocusRequester() }
    val phoneFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    // resetOpen only opens and closes the reset dialog and is never passed to a helper, so a plain
    // Boolean state is enough.
    var resetOpen by remember { mutableStateOf(false) }
    val email = emailField.value as String
    val password = passwordField.value as String
    // The register form's checks; a field shows its rule once a submit was tried.
    val name = (username.value as String).trim()
    // The username is trimmed first, then must be 3 to 32 characters with no inner whitespace:
    // "ab" and "john doe" fail, "  john  " passes as "john".
    val usernameInvalid = name.length !in 3..32 || name.any(Char::isWhitespace)
    // Surrounding spaces do not count against the email; the trimmed text must match Android's
    // EMAIL_ADDRESS pattern.
    val emailInvalid = !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    // A null result counts as an invalid phone, both for the dropdown's error and for LoginAction;
    // a non-null value is the number LoginAction receives.
    val international = PhoneNumbers.formatNumber(phone.value as String, region.value as String)
    // The password is not trimmed, so 9 characters is weak and 10 is enough, spaces included.
    val passwordWeak = password.length < 10
    val shown = attempted.value == true
    val register = state.authMode == AuthMode.REGISTER
    BackHandler(onBack = onBack)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One chip per AppLocale entry, labelled by its language tag; the screen's texts
            // follow once state.locale changes.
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
            // Each rule shows only after a submit was tried; email and password rules also need
            // register mode, so login never marks them.
            RuleField(username, t("username"), shown && usernameInvalid, t("invalidUsername"), usernameFocus)
        }
        RuleField(emailField, t("email"), register && shown && emailInvalid, t("invalidEmail"), emailFocus)
        if (register) {
            // The dropdown writes straight into the region and phone states, and flags an error
            // once a submit was tried and the phone did not format.
            CardScreens.RegionDropdown(
                locale, region.value as String, { region.value = it }, phone.value as String, { phone.value = it },
                shown && international == null, phoneFocus,
            )
        }
        RuleField(passwordField, t("password"), register && shown && passwordWeak, t("weakPassword"), passwordFocus, secret = true)
        if (register) {
            // ScreenContent3 is called directly as a (Composer, Int) function with changed 0,
            // sharing the consent and policyOpen states that PrivacyPolicyDialog below also gets.
            ScreenContent3(consent, { onClearMessage() }, t1, policyOpen).invoke(currentComposer, 0)
            if (shown && consent.value != true) {
                Text(t("privacyConsentRequired"), color = MaterialTheme.colorScheme.error)
            }
        }
        // The view model's message is a code, turned into text in the chosen locale.
        state.message?.let { code ->
            Text(CardScreens.localizedMessage(code, locale), color = MaterialTheme.colorScheme.error)
        }
        // The submit: sign-in hands the fields to onSignIn; registration checks the form first
        // (LoginAction focuses the first field that fails) and hands the form to onRegister.
        val submit = LoginAction(
            state, onSignIn, { onClearMessage() }, usernameInvalid, usernameFocus, emailInvalid, emailFocus,
            international == null, phoneFocus, passwordWeak, passwordFocus, consent.value != true, onRegister,
            international, emailField, passwordField, attempted, username, consent,
        )
        // Login clears the old message before submitting; for registration the clear is left to
        // LoginAction through its callback. The button is off while busy, so a second tap cannot
        // fire during a request.
        Button(
            onClick = { if (!register) onClearMessage(); submit() },
            enabled = !state.busy,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(t(if (register) "submitRegister" else "submitLogin")) }
        OutlinedButton(onClick = onGoogleSignIn, enabled = !state.busy, modifier = Modifier.fillMaxWidth()) {
            // The label is drawn by UsageScreenContent kind 4 in this button's RowScope.
            UsageScreenContent(state, 4).invoke(this, currentComposer, 0)
        }
        if (!register) {
            TextButton(onClick = { resetOpen = true }) { Text(t("forgotPassword")) }
        }
        TextButton(onClick = onEnterGuestMode) { Text(t("skipAndTry")) }
    }
    // The dialog is outside the column, so it does not scroll with the form.
    if (resetOpen) {
        var account by remember { mutableStateOf("") }
        // Both remembers sit inside the if, so they are dropped when the dialog closes; each
        // opening starts with an empty account and the email then in the form.
        var resetEmail by remember { mutableStateOf(email) }
        AlertDialog(
            onDismissRequest = { resetOpen = false },
            title = { Text(t("forgotPasswordTitle")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(t("forgotPasswordBody"))
                    // The two fields are the dialog's own state; editing them does not touch the
                    // form.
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
    // The policy dialog gets the same consent and policyOpen states as ScreenContent3, so a change
    // made in the dialog reaches the form's checkbox and its consent rule.
    if (policyOpen.value == true) {
        PrivacyPolicyDialog(locale, consent, policyOpen, { onClearMessage() })
    }
}

/** A form field with its rule shown under it while [error]. */
@Composable
private fun RuleField(
    value: MutableState<Any?>,
    label: String,
    error: Boolean,
    rule: String,
    focusRequester: FocusRequester,
    secret: Boolean = false,
) {
    // supportingText is null without an error, so the rule line appears only with it; secret
    // fields are masked by PasswordVisualTransformation.
    OutlinedTextField(
        value.value as String, { value.value = it }, Modifier.fillMaxWidth().focusRequester(focusRequester),
        label = { Text(label) }, isError = error,
        supportingText = if (error) ({ Text(rule) }) else null,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
    )
}
