package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale
import app.model.AppTheme
import app.model.LocalizedStrings
import app.model.NativeUiState

// The pieces that SurveyScreenLambda and UiLambda restart and that no written screen
// held: CardScreens.actionRow, InfoCard, ListSelectionDialog, StateControls, StateEditor and
// Screens.stateDialog, submitButtonContent call these.

/** A tappable row: [icon], [title] and [subtitle] under it; a tap calls [onClick]. */
@Composable
internal fun ActionRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Any?) {
    ListItem(
        headlineContent = { Text(title, fontWeight = FontWeight.SemiBold) },
        supportingContent = if (subtitle.isBlank()) null else { { Text(subtitle) } },
        leadingContent = { Icon(icon, contentDescription = null) },
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
    )
}

/** A card with a [title], its [body] and one [action] button that calls [onClick]. */
@Composable
internal fun TitledInfoCard(title: String, body: String, action: String, onClick: () -> Any?) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (body.isNotBlank()) Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant)
            TextButton(onClick = { onClick() }) { Text(action) }
        }
    }
}

/**
 * A dialog listing [options] (each drawn as its text); a tap hands that option to [onSelect],
 * cancel (or a tap outside) calls [onDismiss].
 */
@Composable
internal fun ListChoiceDialog(locale: AppLocale, options: List<*>, onDismiss: () -> Any?, onSelect: (Any?) -> Any?) {
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(CardScreens.localize(locale, "請選擇", "请选择", "Choose one", "Pilih salah satu", "選択してください")) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (option in options) {
                    TextButton(onClick = { onSelect(option) }, modifier = Modifier.fillMaxWidth()) {
                        Text(option.toString(), Modifier.fillMaxWidth())
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(t("cancel")) } },
    )
}

/**
 * The language and colour theme of the app (what the settings' first card and the sign-in screen
 * offer): one chip per language in its own name ([onLocaleChange]), one per theme
 * ([onThemeChange]), then a continue button ([onDone]).
 */
@Composable
internal fun LanguageThemeControls(
    state: NativeUiState,
    onDone: () -> Any?,
    onLocaleChange: (Any?) -> Any?,
    onThemeChange: (Any?) -> Any?,
) {
    val locale = state.locale
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(t("language"), style = MaterialTheme.typography.titleMedium)
        LanguageChips(locale) { onLocaleChange(it) }
        Text(t("appearance"), style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            for ((theme, key) in listOf(AppTheme.Dark to "themeNight", AppTheme.High to "themeParchment", AppTheme.Light to "themeLight")) {
                FilterChip(selected = state.theme == theme, onClick = { onThemeChange(theme) }, label = { Text(t(key)) })
            }
        }
        Button(onClick = { onDone() }, enabled = !state.busy, modifier = Modifier.fillMaxWidth()) { Text(t("continue")) }
    }
}

/**
 * The reading and account editor: the reading layout ([onReadingModeChange] with "continuous" or
 * "cards"), whether the assistant panel stays open ([onAssistantModeChange] with "compact" or
 * "closed"), and the account's display name, e-mail and a new password (twice), saved through
 * [onSave] as (name, email, password, confirmPassword), the view model's account-profile update.
 */
@Composable
internal fun ReadingAccountEditor(
    state: NativeUiState,
    onReadingModeChange: (Any?) -> Any?,
    onAssistantModeChange: (Any?) -> Any?,
    onSave: (Any?, Any?, Any?, Any?) -> Any?,
) {
    val locale = state.locale
    fun t(key: String) = LocalizedStrings.translate(key, locale)
    val name = rememberSaveable(state.displayName) { mutableStateOf(state.displayName) }
    val email = rememberSaveable(state.email) { mutableStateOf(state.email) }
    val password = rememberSaveable { mutableStateOf("") }
    val confirm = rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(t("readingMode"), style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            FilterChip(state.readingMode == "continuous", { onReadingModeChange("continuous") }, { Text(t("readingContinuous")) })
            FilterChip(state.readingMode == "cards", { onReadingModeChange("cards") }, { Text(t("readingCards")) })
        }
        Text(t("readingAndAi"), style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            FilterChip(state.assistantMode != "closed", { onAssistantModeChange("compact") },
                { Text(CardScreens.localize(locale, "顯示助理", "显示助理", "Show assistant", "Tampilkan asisten", "アシスタントを表示")) })
            FilterChip(state.assistantMode == "closed", { onAssistantModeChange("closed") },
                { Text(CardScreens.localize(locale, "隱藏助理", "隐藏助理", "Hide assistant", "Sembunyikan asisten", "アシスタントを隠す")) })
        }
        Text(t("account"), style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(t("displayName")) }, singleLine = true)
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text(t("email")) }, singleLine = true)
        OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text(CardScreens.localize(locale, "新密碼", "新密码", "New password", "Kata sandi baru", "新しいパスワード")) },
            singleLine = true, visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(confirm.value, { confirm.value = it }, Modifier.fillMaxWidth(), label = { Text(CardScreens.localize(locale, "再次輸入新密碼", "再次输入新密码", "New password again", "Ulangi kata sandi baru", "新しいパスワード（確認）")) },
            singleLine = true, visualTransformation = PasswordVisualTransformation())
        state.message?.let { Text(CardScreens.localizedMessage(it, locale), color = MaterialTheme.colorScheme.error) }
        Button(onClick = { onSave(name.value, email.value, password.value, confirm.value) }, enabled = !state.busy,
            modifier = Modifier.fillMaxWidth()) { Text(t("save")) }
    }
}

/**
 * The e-mail verification reminder as a dialog (the verification screen's three choices, through
 * the screen's text resolver [strings]): [onConfirm] checks the verification, [onCancel] sends the
 * e-mail again, [onDismiss] is "not now".
 */
@Composable
internal fun VerificationDialog(
    state: NativeUiState,
    strings: (Any?) -> Any?,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
    onDismiss: () -> Any?,
) {
    fun t(key: String) = strings(key) as String
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(t("verifyEmailTitle")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.email.isNotBlank()) Text(state.email, fontWeight = FontWeight.SemiBold)
                Text(t("verifyEmailBody"))
                state.message?.let { MessageLabel(CardScreens.localizedMessage(it, state.locale)) }
            }
        },
        confirmButton = { Button(onClick = { onConfirm() }, enabled = !state.busy) { Text(t("checkedEmail")) } },
        dismissButton = {
            Column {
                OutlinedButton(onClick = { onCancel() }, enabled = !state.busy) { Text(t("resendEmail")) }
                TextButton(onClick = { onDismiss() }) { Text(t("notNow")) }
            }
        },
    )
}

/** A send button's content (no text of its own, so no locale): the send icon. */
internal val sendIconContent: ComposableLambda =
    composableLambdaInstance(-1101760351, false) { _: Any?, composer: Composer, changed: Int ->
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 17) != 16)) {
            Material3.icon(Icons.AutoMirrored.Filled.Send, null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
