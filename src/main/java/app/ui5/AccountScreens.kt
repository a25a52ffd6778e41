package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale
import app.model.AppTheme
import app.model.CountryDialingOption
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.PhoneNumbers

/*
 * The sign-in group's pieces behind CardScreens' and Screens' members: the account
 * page the account chooser sits in, the Google profile completion, the phone region picker, the
 * guest's registration prompt, and the small labels and icons the lowered forms pass on.
 */

/** An icon as the content of a lowered text field's leading slot: (Composer, changed). */
internal fun leadingIcon(key: Int, icon: androidx.compose.ui.graphics.vector.ImageVector): ComposableLambda =
    composableLambdaInstance(key, false) { composer: Composer, changed: Int ->
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            Material3.icon(icon, null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

/** The close icon as a lowered button's content: (RowScope, Composer, changed). */
internal val closeIconContent: ComposableLambda =
    composableLambdaInstance(-1371960941, false) { _: Any?, composer: Composer, changed: Int ->
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 17) != 16)) {
            Material3.icon(Icons.Filled.Close, null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

internal val searchIconContent: ComposableLambda = leadingIcon(-1204862379, Icons.Filled.Search)
internal val accountIconContent: ComposableLambda = leadingIcon(1813257071, Icons.Filled.Person)
internal val emailIconContent: ComposableLambda = leadingIcon(-906911058, Icons.Filled.Email)

/** A view model's message on a tinted surface, e.g. a failed account switch. */
@Composable
internal fun ErrorBanner(message: String) {
    Surface(
        color = MaterialTheme.colorScheme.errorContainer,
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(message, color = MaterialTheme.colorScheme.onErrorContainer, modifier = Modifier.padding(12.dp))
    }
}

/** A form's message line (the profile completion, the e-mail verification). */
@Composable
internal fun MessageLabel(text: String) {
    Text(text, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
}

/**
 * The account page: who is signed in, the device's saved accounts with the inline sign-in of
 * another one (AccountChooserContent's kind 1: a tap on a saved account switches to it), the
 * language and theme where their callbacks are given, the profile form where [onSaveProfile] is
 * given (display name, e-mail, new password twice), and sign out.
 */
@Composable
internal fun AccountPage(
    state: NativeUiState,
    onAddGoogleAccount: () -> Any?,
    onSwitchAccount: (Any?) -> Any?,
    onAddAccount: (Any?, Any?) -> Any?,
    onSetLocale: ((Any?) -> Any?)?,
    onSetTheme: ((Any?) -> Any?)?,
    onSignOut: () -> Any?,
    onSaveProfile: ((Any?, Any?, Any?, Any?) -> Any?)?,
) {
    val locale = state.locale
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(t("account"), style = MaterialTheme.typography.headlineSmall)
        Text(state.displayName.ifBlank { state.username.ifBlank { state.email } }, style = MaterialTheme.typography.titleMedium)
        if (state.email.isNotBlank()) {
            Text(state.email, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        AccountChooser(state, onAddGoogleAccount, onSwitchAccount, onAddAccount)
        if (onSetLocale != null) {
            Text(t("language"), style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                AppLocale.entries.forEach { option ->
                    FilterChip(option == locale, { onSetLocale(option) }, label = { Text(option.languageTag) })
                }
            }
        }
        if (onSetTheme != null) {
            Text(t("appearance"), style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                AppTheme.entries.forEach { option ->
                    FilterChip(option == state.theme, { onSetTheme(option) }, label = { Text(option.name) })
                }
            }
        }
        if (onSaveProfile != null) {
            HorizontalDivider()
            ProfileForm(state, onSaveProfile)
        }
        HorizontalDivider()
        OutlinedButton(onClick = { onSignOut() }, enabled = !state.busy, modifier = Modifier.fillMaxWidth()) {
            Text(t("signOut"))
        }
    }
}

/** The account chooser's actions in the home's account section, which HomeShell provides (LocalAccountChooser). */
class AccountChooserActions(
    val onAddGoogleAccount: () -> Any?,
    val onSwitchAccount: (Any?) -> Any?,
    val onAddAccount: (Any?, Any?) -> Any?,
)

val LocalAccountChooser = androidx.compose.runtime.staticCompositionLocalOf<AccountChooserActions?> { null }

/**
 * The device's saved accounts (AccountChooserContent's kind 1): a tap on one switches to it
 * ([onSwitchAccount], its uid); another is added by e-mail and password ([onAddAccount], after
 * which the inline form closes and clears) or with Google ([onAddGoogleAccount]).
 */
@Composable
internal fun AccountChooser(
    state: NativeUiState,
    onAddGoogleAccount: () -> Any?,
    onSwitchAccount: (Any?) -> Any?,
    onAddAccount: (Any?, Any?) -> Any?,
) {
    val formOpen = remember { mutableStateOf<Any?>(false) }
    val email = remember { mutableStateOf<Any?>("") }
    val password = remember { mutableStateOf<Any?>("") }
    val addAccount: (Any?, Any?) -> Any? = { address, secret ->
        onAddAccount(address, secret)
        formOpen.value = false
        email.value = ""
        password.value = ""
    }
    // The chooser scrolls by itself, so it gets a bounded height.
    Box(Modifier.heightIn(max = 360.dp)) {
        AccountChooserContent(state, formOpen, email, password, addAccount, onAddGoogleAccount, onSwitchAccount)
            .invoke(currentComposer, 0)
    }
}

/** The account's display name, e-mail and a new password (typed twice) for [onSave]. */
@Composable
private fun ProfileForm(state: NativeUiState, onSave: (Any?, Any?, Any?, Any?) -> Any?) {
    val locale = state.locale
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    val name = remember(state.displayName) { mutableStateOf(state.displayName) }
    val address = remember(state.email) { mutableStateOf(state.email) }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    Text(t("myProfile"), style = MaterialTheme.typography.titleSmall)
    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(t("displayName")) })
    OutlinedTextField(address.value, { address.value = it }, Modifier.fillMaxWidth(), label = { Text(t("email")) })
    OutlinedTextField(
        password.value, { password.value = it }, Modifier.fillMaxWidth(),
        label = { Text(t("password")) }, visualTransformation = PasswordVisualTransformation(),
    )
    OutlinedTextField(
        confirm.value, { confirm.value = it }, Modifier.fillMaxWidth(),
        label = { Text(t("password")) }, visualTransformation = PasswordVisualTransformation(),
    )
    Button(
        onClick = { onSave(name.value.trim(), address.value, password.value, confirm.value) },
        enabled = !state.busy && name.value.isNotBlank(),
        modifier = Modifier.fillMaxWidth(),
    ) { Text(t("saveProfile")) }
}

/**
 * The Google profile completion (MainScreenContent shows it while a Google user has no account
 * yet): VerificationFormScreen's form (username, phone with its region, privacy consent) and a
 * continue button that checks the form, then hands (username, phone in international form,
 * consent) to [onComplete]; [onCancel] signs the Google user out again.
 */
@Composable
internal fun GoogleProfileForm(
    state: NativeUiState,
    onComplete: (Any?, Any?, Any?) -> Any?,
    onCancel: () -> Any?,
    onClearMessage: () -> Any?,
) {
    val locale = state.locale
    val t: (Any?) -> Any? = { key -> LocalizedStrings.translate(key as String, locale) }
    @Suppress("UNCHECKED_CAST")
    val username = remember {
        mutableStateOf<Any?>(state.googleProfileDisplayName.filterNot(Char::isWhitespace).take(32))
    }
    @Suppress("UNCHECKED_CAST")
    val region = remember { SwitchAction(2, "", locale).invoke() as MutableState<Any?> }
    val phone = remember { mutableStateOf<Any?>("") }
    val consent = remember { mutableStateOf<Any?>(false) }
    val attempted = remember { mutableStateOf<Any?>(false) }
    val policyOpen = remember { mutableStateOf<Any?>(false) }
    val phoneFocus = remember { FocusRequester() }
    val name = (username.value as String).trim()
    val usernameInvalid = name.length !in 3..32 || name.any(Char::isWhitespace)
    val international = PhoneNumbers.formatNumber(phone.value as String, region.value as String)
    AlertDialog(
        onDismissRequest = { onCancel() },
        title = { Text(t("googleSignUp") as String) },
        text = {
            VerificationFormScreen(
                state, usernameInvalid, username, { onClearMessage() }, region, phone, international,
                phoneFocus, consent, t, attempted, policyOpen,
            ).invoke(currentComposer, 0)
        },
        confirmButton = {
            Button(
                onClick = {
                    attempted.value = true
                    when {
                        usernameInvalid -> Unit
                        international == null -> phoneFocus.requestFocus()
                        consent.value != true -> Unit
                        else -> onComplete(name, international, true)
                    }
                },
                enabled = !state.busy,
            ) { Text(t("continue") as String) }
        },
        dismissButton = { TextButton(onClick = { onCancel() }) { Text(t("cancel") as String) } },
    )
    if (policyOpen.value == true) {
        PrivacyPolicyDialog(locale, consent, policyOpen, { onClearMessage() })
    }
}

/** The privacy policy's summary; its agree button (ScreenContent3's kind 0) ticks the consent and closes. */
@Composable
internal fun PrivacyPolicyDialog(
    locale: AppLocale,
    consent: MutableState<Any?>,
    open: MutableState<Any?>,
    onChange: () -> Any?,
) {
    val t: (Any?) -> Any? = { key -> LocalizedStrings.translate(key as String, locale) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(t("privacyPolicyTitle") as String) },
        text = { Text(t("privacyPolicyBody") as String) },
        confirmButton = { ScreenContent3(consent, open, onChange, t).invoke(currentComposer, 0) },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text(t("close") as String) } },
    )
}

/**
 * The phone number with its country or region: a button with the region's flag and calling code
 * that opens the country list (CountrySelectorContent, searched by name, code or region), and the
 * number's field, marked when [isError], focused through [focusRequester].
 */
@Composable
internal fun PhoneRegionField(
    locale: AppLocale,
    region: String,
    onRegionChange: (Any?) -> Any?,
    phone: String,
    onPhoneChange: (Any?) -> Any?,
    isError: Boolean,
    focusRequester: FocusRequester,
) {
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    val open = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf<Any?>("") }
    val countries = remember(locale) { PhoneNumbers.supportedCountries(locale) }
    val selected = countries.firstOrNull { it.regionCode == region }
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedButton(onClick = { open.value = true }) {
            Text(if (selected == null) region else "${selected.toFlagEmoji()} +${selected.callingCode}")
        }
        OutlinedTextField(
            phone, { onPhoneChange(it) }, Modifier.weight(1f).focusRequester(focusRequester),
            label = { Text(t("phone")) }, isError = isError, singleLine = true,
        )
    }
    if (isError) {
        Text(t("invalidPhone"), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
    if (open.value) {
        val text = (query.value as String).trim()
        val shown = if (text.isEmpty()) countries else countries.filter { matchesCountry(it, text) }
        Dialog(onDismissRequest = { open.value = false }) {
            CountrySelectorContent(
                query, shown,
                { option -> onRegionChange((option as CountryDialingOption).regionCode); open.value = false },
                region,
                { key -> LocalizedStrings.translate(key as String, locale) },
                { open.value = false },
                0,
            ).invoke(currentComposer, 0)
        }
    }
}

/** A country matches a search by its name, its region code or its calling code (with or without "+"). */
private fun matchesCountry(option: CountryDialingOption, text: String): Boolean =
    option.displayName.contains(text, ignoreCase = true) ||
        option.regionCode.equals(text, ignoreCase = true) ||
        option.callingCode.toString() == text.removePrefix("+")

/**
 * A guest asked to register: for the assistant ([forAi]) or for a personal feature; [onRegister]
 * leaves the guest preview for the registration form, [onDismiss] keeps browsing.
 */
@Composable
internal fun RegisterPrompt(locale: AppLocale, forAi: Boolean, onRegister: () -> Any?, onDismiss: () -> Any?) {
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(t(if (forAi) "aiRequiresAccountTitle" else "guestAccountTitle")) },
        text = { Text(t(if (forAi) "aiRequiresAccountBody" else "guestAccountBody")) },
        confirmButton = { Button(onClick = { onRegister() }) { Text(t("registerNow")) } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(t("continueGuest")) } },
    )
}

/** A saved account in the chooser: its name (else its address), its address, and "current" on the active one. */
@Composable
fun DeviceAccountCard(account: app.model.DeviceAccount, state: NativeUiState) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(account.displayName.ifBlank { account.email }, style = MaterialTheme.typography.titleMedium)
        if (account.displayName.isNotBlank()) {
            Text(account.email, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (account.current) {
            Text(
                CardScreens.localize(state.locale, "目前帳號", "当前账号", "Current account", "Akun saat ini", "現在のアカウント"),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/** The account button's content: the first letter of the user's name, else a person icon. */
@Composable
fun AccountInitial(state: NativeUiState) {
    val name = state.displayName.ifBlank { state.username.ifBlank { state.email } }
    if (name.isBlank()) {
        androidx.compose.material3.Icon(Icons.Filled.Person, null, tint = MaterialTheme.colorScheme.onPrimary)
    } else {
        Text(name.take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary)
    }
}
