package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.adapters.Material3
import app.billing3.BillingUiState
import app.model.AppLocale
import app.model.ContentType
import app.model.NativeUiState

/*
 * The account (home section ACCOUNT) and settings (home section SETTINGS) sections that
 * NavigationHost draws through CardScreens.showProfileSection and CardScreens.showSettingsScreen,
 * built of the first commit's pieces: ProfileCardContent, ProfileFieldProvider, ProfileShareAction,
 * ReaderOptionsContent, SettingsCardContent, UsageScreenContent's plan and AI-usage cards and
 * PaywallScreenContent.
 */

/** Screens.languageSelector: a chip per app language in its own name, [locale] chosen. */
@Composable
internal fun LanguageChips(locale: AppLocale, onLocaleChange: (AppLocale) -> Any?) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalArrangement = Arrangement.spacedBy(7.dp)) {
        for (option in AppLocale.entries) {
            FilterChip(
                selected = option == locale,
                onClick = { onLocaleChange(option) },
                label = { Text(CardScreens.localeDisplayName(option)) },
            )
        }
    }
}

/** The texts the first commit's account and settings pieces look up, in [locale]. */
private fun settingsLookup(locale: AppLocale): (Any?) -> Any? = { key ->
    when (key) {
        "name" -> CardScreens.localize("displayName", locale)
        "bio" -> CardScreens.localize("profileBio", locale)
        "changePhoto" -> CardScreens.localize("chooseProfilePhoto", locale)
        "uploading" -> CardScreens.localize(locale, "上傳中…", "上传中…", "Uploading…", "Mengunggah…", "アップロード中…")
        else -> CardScreens.localize(key.toString(), locale)
    }
}

/**
 * A member's account page: the profile card (display name, photo, bio; saved through
 * [onSaveProfile] as (displayName, bio, avatarUrl, notificationPreference), the order
 * ProfileShareAction passes them), the notification preference (saved at once), the result of the
 * last profile or photo save, links to the personal sections, the device's accounts (the account
 * chooser, with the actions HomeShell provides), the app version with the update check, and
 * sign-out.
 */
@Composable
fun AccountSection(
    state: NativeUiState,
    onSaveProfile: (String, String?, String?, String) -> Any?,
    onChoosePhoto: () -> Any?,
    onCheckForUpdate: () -> Any?,
    onOpenSection: (ContentType) -> Any?,
    onSignOut: () -> Any?,
) {
    val locale = state.locale
    val lookup = remember(locale) { settingsLookup(locale) }
    @Suppress("UNCHECKED_CAST")
    val nameField = remember(state.displayName, state.username) { ProfileFieldProvider(state, 0).invoke() as MutableState<String> }
    @Suppress("UNCHECKED_CAST")
    val bioField = remember(state.bio) { ProfileFieldProvider(state, 1).invoke() as MutableState<String> }
    val chooser = LocalAccountChooser.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // The first commit's account page list (p0.r0_2 kind 1): heading, profile card
        // (ProfileCardContent), the last save's result, the account, the three personal sections
        // and sign-out.
        p0.r0_2(
            state, lookup, nameField, bioField,
            { name: Any?, bio: Any?, avatar: Any?, preference: Any? -> onSaveProfile(name as String, bio as String?, avatar as String?, preference as String) },
            { onChoosePhoto(); Unit }, { section: Any? -> onOpenSection(section as ContentType) }, onSignOut, 1,
        ).invoke(this)
        // The upload reports "avatar_saved", which the first commit's page (it names the result
        // "avatar_uploaded") does not show: shown here.
        if (state.message == "avatar_saved") {
            item { AccountFeedback(state, "avatar_saved") }
        }
        // The device's accounts: switch to one, add another.
        chooser?.let {
            item { AccountChooser(state, it.onAddGoogleAccount, it.onSwitchAccount, it.onAddAccount) }
        }
        item {
            // A chosen preference is saved at once, with the profile as it stands (ProfileShareAction kind 0).
            val savePreference = remember(state, onSaveProfile) { ProfileShareAction({ a, b, c, d -> onSaveProfile(a, b, c, d) }, state, 0) }
            ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(lookup("notifications").toString(), style = MaterialTheme.typography.titleMedium)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                        for ((option, key) in listOf("all" to "notificationsAll", "important" to "notificationsImportant", "none" to "notificationsNone")) {
                            FilterChip(
                                selected = state.notificationPreference == option,
                                onClick = { savePreference(option) },
                                label = { Text(lookup(key).toString()) },
                                enabled = !state.busy,
                            )
                        }
                    }
                }
            }
        }
        appVersionItem(state, 1, onCheckForUpdate)
    }
}

/** SettingsCardContent's list item [variant] (1 on the account page, 2 in the settings): the app version and the update check. */
private fun LazyListScope.appVersionItem(state: NativeUiState, variant: Int, onCheckForUpdate: () -> Any?) {
    item {
        val card = rememberComposableLambda(
            if (variant == 1) 238639125 else 332352853,
            true,
            SettingsCardContent(variant, state, { onCheckForUpdate(); Unit }, { key -> CardScreens.localize(key, state.locale) }),
        )
        card.invoke(this, currentComposer, 0)
        val update = state.availableUpdate
        if (update != null) {
            Text(
                CardScreens.localize("updateAvailableBody", state.locale).replace("%s", update.versionName),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Where the floating assistant button sits: the four corners, as the screen fractions setAssistantIconPosition takes. */
private val assistantPlaces = listOf(
    Triple(1f, 1f, listOf("右下", "右下", "Bottom right", "Kanan bawah", "右下")),
    Triple(0f, 1f, listOf("左下", "左下", "Bottom left", "Kiri bawah", "左下")),
    Triple(1f, 0f, listOf("右上", "右上", "Top right", "Kanan atas", "右上")),
    Triple(0f, 0f, listOf("左上", "左上", "Top left", "Kiri atas", "左上")),
)

/**
 * The settings: on the first page the language, color theme and reading mode (ReaderOptionsContent),
 * where the assistant button sits ([onAssistantPosition] with the x and y fractions), the account's
 * name, e-mail and password ([onAccountChange] with the list name, e-mail, password, password
 * again), the plan and the AI usage (UsageScreenContent), the result of the last account, code or
 * purchase step, the app version with the update check and sign-out; on the second page the
 * paywall (PaywallScreenContent) over [billing], whose plan cards call [onPlanSelect] with
 * "trial", "personal" or "pastoral" and whose code card calls [onRedeemCode] with the code.
 * [onLoadMembership] runs when the section opens (the caller loads the Play product and the AI usage).
 */
@Composable
fun SettingsSection(
    state: NativeUiState,
    billing: BillingUiState,
    onLocaleChange: (Any?) -> Any?,
    onThemeChange: (Any?) -> Any?,
    onReadingModeChange: (Any?) -> Any?,
    onPlanSelect: (Any?) -> Any?,
    onRedeemCode: (Any?) -> Any?,
    onCheckForUpdate: () -> Any?,
    onAccountChange: (Any?) -> Any?,
    onAssistantPosition: (Any?, Any?) -> Any?,
    onLoadMembership: () -> Any?,
    onSignOut: () -> Any?,
) {
    val locale = state.locale
    val lookup = remember(locale) { settingsLookup(locale) }
    val page = rememberSaveable { mutableStateOf(0) }
    val code = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { onLoadMembership() }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = page.value == 0, onClick = { page.value = 0 }, label = { Text(lookup("settings").toString()) })
            FilterChip(selected = page.value == 1, onClick = { page.value = 1 }, label = { Text(lookup("membership").toString()) })
        }
        if (page.value == 1) {
            val offer = billing.product?.let { productOfferText(locale, billing) }
            if (offer != null) {
                Text(offer, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), style = MaterialTheme.typography.bodyMedium)
            }
            val message = state.message
            if (!message.isNullOrBlank()) {
                Text(settingsMessage(message, locale), modifier = Modifier.padding(horizontal = 20.dp), color = MaterialTheme.colorScheme.primary)
            }
            val paywall = rememberComposableLambda(
                -1_468_417_094,
                true,
                PaywallScreenContent(state, billing, onPlanSelect, { page.value = 0 }, code, onRedeemCode, 0),
            )
            paywall.invoke(currentComposer, 0)
        } else SettingsList(state, lookup, onLocaleChange, onThemeChange, onReadingModeChange, onAccountChange, onAssistantPosition, onCheckForUpdate, onSignOut)
    }
}

@Composable
private fun SettingsList(
    state: NativeUiState,
    lookup: (Any?) -> Any?,
    onLocaleChange: (Any?) -> Any?,
    onThemeChange: (Any?) -> Any?,
    onReadingModeChange: (Any?) -> Any?,
    onAccountChange: (Any?) -> Any?,
    onAssistantPosition: (Any?, Any?) -> Any?,
    onCheckForUpdate: () -> Any?,
    onSignOut: () -> Any?,
) {
    val locale = state.locale
    val dataChoices = church.jachin.app.LocalDataChoices.current
    run {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(lookup("settingsTitle").toString(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    Text(lookup("settingsBody").toString(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            item { ReaderOptionsContent(lookup, state, onLocaleChange, 0)() }
            item { ReaderOptionsContent(lookup, state, onThemeChange, 1)() }
            item { ReaderOptionsContent(lookup, state, onReadingModeChange, 2)() }
            item { AssistantPlaceCard(state, onAssistantPosition) }
            item { AccountChangeCard(state, onAccountChange) }
            item {
                val plan = rememberComposableLambda(-1_468_417_095, true, UsageScreenContent(state, 19))
                Material3.elevatedCard(Modifier.fillMaxWidth(), null, null, null, plan, currentComposer, 6, 14)
            }
            item {
                val usage = rememberComposableLambda(2033088952, true, UsageScreenContent(state, 17))
                Material3.elevatedCard(Modifier.fillMaxWidth(), null, null, null, usage, currentComposer, 6, 14)
            }
            val message = state.message
            if (!message.isNullOrBlank()) {
                item {
                    Text(settingsMessage(message, locale), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
                }
            }
            dataChoices?.let { item { DataChoicesCard(locale, it) } }
            appVersionItem(state, 2, onCheckForUpdate)
            item {
                TextButton(onClick = { onSignOut() }) { Text(lookup("signOut").toString()) }
            }
        }
    }
}

/** Opens MainScreenContent's backup choice, or its book-share choice in the app's language. */
@Composable
private fun DataChoicesCard(locale: AppLocale, choices: church.jachin.app.DataChoices) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { choices.backup.value = true }) {
                Text(CardScreens.localize(locale, "備份與還原", "备份与还原", "Back up and restore", "Cadangkan dan pulihkan", "バックアップと復元"))
            }
            OutlinedButton(onClick = { choices.language.value = locale.languageTag; choices.bookShare.value = true }) {
                Text(CardScreens.localize(locale, "分享寫作集", "分享写作集", "Share my writings as a book", "Bagikan tulisan sebagai buku", "執筆をブックとして共有"))
            }
        }
    }
}

/** The result of an account, code or purchase step ([CardScreens.localizedMessage] for the rest). */
private fun settingsMessage(code: String, locale: AppLocale): String = when (code) {
    "profile_saved" -> CardScreens.localize("saved", locale)
    "invalid_display_name" -> CardScreens.localize(locale, "顯示名稱需為 2–60 個字元。", "显示名称需为 2–60 个字符。", "Use 2–60 characters for the display name.", "Gunakan 2–60 karakter untuk nama tampilan.", "表示名は 2〜60 文字にしてください。")
    "invalid_redeem_code" -> CardScreens.localize(locale, "此會員碼無效。", "此会员码无效。", "This membership code is not valid.", "Kode keanggotaan ini tidak berlaku.", "この会員コードは無効です。")
    "membership_redeemed" -> CardScreens.localize(locale, "會員碼已兌換。", "会员码已兑换。", "Membership code redeemed.", "Kode keanggotaan ditukarkan.", "会員コードを利用しました。")
    "purchase_received" -> CardScreens.localize(locale, "已收到 Google Play 購買，正在驗證。", "已收到 Google Play 购买，正在验证。", "Google Play purchase received; it is being verified.", "Pembelian Google Play diterima dan sedang diverifikasi.", "Google Play の購入を受け付け、確認しています。")
    else -> CardScreens.localizedMessage(code, locale)
}

/** The Play product's offer: its free trial (its length in days), then its price a month. */
private fun productOfferText(locale: AppLocale, billing: BillingUiState): String {
    val days = billing.trialLabel?.let { Regex("P(\\d+)D").find(it)?.groupValues?.get(1) }
    val price = billing.displayPrice.orEmpty()
    val month = CardScreens.monthUnit(locale)
    return if (days == null) "Google Play: $price / $month" else CardScreens.localize(
        locale,
        "Google Play：$days 天免費試用，之後 $price / $month",
        "Google Play：$days 天免费试用，之后 $price / $month",
        "Google Play: $days-day free trial, then $price / $month",
        "Google Play: uji coba gratis $days hari, lalu $price / $month",
        "Google Play：$days 日間無料、その後 $price / $month",
    )
}

@Composable
private fun AssistantPlaceCard(state: NativeUiState, onAssistantPosition: (Any?, Any?) -> Any?) {
    val locale = state.locale
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                CardScreens.localize(locale, "AI 助理按鈕位置", "AI 助理按钮位置", "Assistant button position", "Posisi tombol asisten", "アシスタントボタンの位置"),
                style = MaterialTheme.typography.titleMedium,
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalArrangement = Arrangement.spacedBy(7.dp)) {
                for ((x, y, names) in assistantPlaces) {
                    FilterChip(
                        selected = state.assistantIconXFraction == x && state.assistantIconYFraction == y,
                        onClick = { onAssistantPosition(x, y) },
                        label = { Text(CardScreens.localize(locale, names[0], names[1], names[2], names[3], names[4])) },
                    )
                }
            }
        }
    }
}

@Composable
private fun AccountChangeCard(state: NativeUiState, onAccountChange: (Any?) -> Any?) {
    val locale = state.locale
    val name = remember(state.displayName, state.username) { mutableStateOf(state.displayName.ifBlank { state.username }) }
    val email = remember(state.email) { mutableStateOf(state.email) }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(CardScreens.localize("account", locale), style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(CardScreens.localize("displayName", locale)) }, singleLine = true)
            OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text(CardScreens.localize("email", locale)) }, singleLine = true)
            OutlinedTextField(
                password.value, { password.value = it }, Modifier.fillMaxWidth(),
                label = { Text(CardScreens.localize(locale, "新密碼", "新密码", "New password", "Kata sandi baru", "新しいパスワード")) },
                singleLine = true, visualTransformation = PasswordVisualTransformation(),
            )
            OutlinedTextField(
                confirm.value, { confirm.value = it }, Modifier.fillMaxWidth(),
                label = { Text(CardScreens.localize(locale, "再次輸入新密碼", "再次输入新密码", "New password again", "Ulangi kata sandi baru", "新しいパスワード（確認）")) },
                singleLine = true, visualTransformation = PasswordVisualTransformation(),
            )
            Button(
                onClick = {
                    onAccountChange(listOf(name.value, email.value, password.value, confirm.value))
                    password.value = ""
                    confirm.value = ""
                },
                enabled = !state.busy,
            ) {
                Text(CardScreens.localize(locale, "更新帳號", "更新账号", "Update account", "Perbarui akun", "アカウントを更新"))
            }
        }
    }
}
