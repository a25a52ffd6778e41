/*
 * Supplies the content of onboarding list items and button rows, choosing one of thirteen layouts
 * from the index fixed at construction. Callers hold it as a three-argument function. invoke
 * passes itself and the arguments to AppComposables.onboardingItem, and content then draws the
 * branch for index, reading labels through resolver and flags and profile data from state. Cases 0
 * to 2 build an InfoCard whose action calls resolver with a link key. Cases 5 and 6 draw header
 * text in a lazy item, and the rest draw button labels in a row, most with a small spinner while a
 * state flag is set.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.AuthMode
import app.model.NativeUiState
import app.adapters.AppComposables
import app.theme.AccentColor

/** 依 [index] 選擇的引導列表項與按鈕內容。 */
class OnboardingItemContent(
    val resolver: (String) -> Any,
    val state: NativeUiState,
    val index: Int,
) : Function3<Any, Any, Any, Any?> {

    /**
     * The result of the forwarded call is discarded and Unit is returned; p2 must be a Composer,
     * or the cast throws.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any { AppComposables.onboardingItem(this, p1, p2, p3, p2 as Composer, 0); return Unit }

    /** The slot's content, drawn in composition (p2 and p3 are the composer and its flags). */
    @Composable
    fun content(p1: Any, p2: Any, p3: Any): Any { when (index) {
        // Church card: it counts as linked only when organizationStatus equals "church_linked"
        // exactly, and any other value shows the identity prompt and the link action.
        0 -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
        val locale = state.locale
        val churchStatus = state.organizationStatus
        val title = when (locale) {
            AppLocale.ZH_HANT -> "教會身份"
            AppLocale.ZH_HANS -> "教会身份"
            AppLocale.EN -> "Church identity"
            AppLocale.JA -> "教会での身分"
            AppLocale.ID -> "Identitas gereja"
        }
        val church = state.churchProfile
        // Example: church name "Grace" and role label "Elder" give "Grace · Elder". A blank name
        // falls back to the localized connected text, and a blank role label is removed by the
        // filter, so no stray separator is left.
        val supporting = if (churchStatus == "church_linked") {
            listOf(church?.churchName.orEmpty().ifBlank { when (locale) {
                AppLocale.ZH_HANT -> "已連接教會"
                AppLocale.ZH_HANS -> "已连接教会"
                AppLocale.EN -> "Connected church"
                AppLocale.JA -> "教会に連携済み"
                AppLocale.ID -> "Gereja terhubung"
            } }, organizationRoleLabel(state.organizationRole, locale))
                .filter { it.isNotBlank() }.joinToString(" · ")
        } else {
            churchIdentityPrompt(locale)
        }
        val linked = churchStatus == "church_linked"
        // The action label depends on the same status test as linked, and both states open the
        // church-link key below.
        val status = if (churchStatus == "church_linked") linkActivateAction(locale) else linkChurchAction(locale)
        InfoCard(title, supporting, linked, status, { resolver("onboardingOpenChurchLink") }, composer, 0)
        }

        // Telrador card: it follows the church card but reads telradorContext, and when unbound it
        // reuses the church prompt and link action texts.
        1 -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
        val locale = state.locale
        val telradorContext = state.telradorContext
        val institution = telradorContext.institution
        val title = when (locale) {
            AppLocale.ZH_HANT -> "神學院身份"
            AppLocale.ZH_HANS -> "神学院身份"
            AppLocale.EN -> "Telrador identity"
            AppLocale.JA -> "神学校での身分"
            AppLocale.ID -> "Identitas seminari"
        }
        // Details need both bound and a non-null institution. If bound is true but institution is
        // null, the card shows the prompt while linked and the activate label still follow bound
        // alone. Roles are joined with "、", so two roles give "A、B" after the institution summary
        // and " · ".
        val supporting = if (telradorContext.bound && institution != null) {
            listOf(
                telradorInstitutionSummary(institution.name, locale),
                telradorContext.roles.joinToString("、") { telradorRoleLabel(it, locale) },
            ).filter { it.isNotBlank() }.joinToString(" · ")
        } else {
            churchIdentityPrompt(locale)
        }
        val linked = telradorContext.bound
        val status = if (telradorContext.bound) linkActivateAction(locale) else linkChurchAction(locale)
        InfoCard(title, supporting, linked, status, { resolver("onboardingOpenTelradorLink") }, composer, 0)
        }

        2 -> {
            val locale = state.locale
            val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // This card is always unlinked, shows the church prompt and action, and opens the same
        // church-link key as case 0. Unlike the other cards, it passes 390 rather than 0 as the
        // last argument.
        InfoCard("Hora", churchIdentityPrompt(locale), false, linkChurchAction(locale), { resolver("onboardingOpenChurchLink") }, composer, 390)
        }

        // Button row label: while avatarUploading is set, an 18 dp spinner and an 8 dp gap come
        // before the text, so the label stays visible.
        3 -> {
            val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.avatarUploading) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp); Spacer(Modifier.width(8.dp)) }
        Text(resolver("chooseProfilePhoto") as String)
        }

        // Cases 4 and 11 draw identical content, and both follow checkingForUpdate.
        4 -> {
            val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.checkingForUpdate) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp); Spacer(Modifier.width(8.dp)) }
        Text(resolver("checkForUpdates") as String)
        }

        5 -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // greeting is interpolated without a cast, so whatever the resolver returns is printed
            // through its string form.
            val greeting = resolver("greeting")
            // The name falls back from displayName to username to "Jachin" when blank. Example:
            // greeting "Hi", locale EN, displayName "" and username "ana" give "Hi, ana". Only
            // ZH_HANT uses a full-width comma with no space, and every other locale uses ", ".
            Text("$greeting${if (state.locale == AppLocale.ZH_HANT) "，" else ", "}${state.displayName.ifBlank { state.username }.ifBlank { "Jachin" }}", style = MaterialTheme.typography.headlineLarge)
            Spacer(Modifier.height(5.dp))
            Text(resolver("pastoralHome") as String, color = AccentColor, style = MaterialTheme.typography.labelMedium)
        }

        6 -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            Text(resolver("chat") as String, color = AccentColor, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            // The intro text is written per locale rather than resolved, and the when has no else
            // branch, so a new AppLocale value needs its own branch here before this compiles.
            Text(
                text = when (state.locale) {
                    AppLocale.ZH_HANT -> "先告訴 Jachin 你現在最想完成的一件事；我們一次做一步。"
                    AppLocale.ZH_HANS -> "先告诉 Jachin 您现在最想完成的一件事；我们一次做一步。"
                    AppLocale.EN -> "Start with the one thing you most want to complete now. We’ll take one step at a time."
                    AppLocale.JA -> "まず、今いちばん完了したいことを一つ教えてください。一歩ずつ進めます。"
                    AppLocale.ID -> "Ceritakan satu hal yang paling ingin diselesaikan sekarang. Kita lanjut satu langkah setiap kali."
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

    // Same pattern as case 3 but driven by busy, with an 18 dp spinner and a narrower 7 dp gap.
    7 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.busy) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp); Spacer(Modifier.width(7.dp)) }
        Text(resolver("continue") as String)
    }

    // Uses a smaller 16 dp spinner and a 7 dp gap, the same as the fallback send button.
    8 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.importConfirming) { CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp); Spacer(Modifier.width(7.dp)) }
        Text(resolver("confirmImport") as String)
    }

    9 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // While busy, a 20 dp spinner replaces the label and send icon entirely instead of sitting
        // before them. Otherwise, authMode LOGIN picks the login key and any other mode picks the
        // register key.
        if (state.busy) { CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp) } else {
            Text(if (state.authMode == AuthMode.LOGIN) resolver("submitLogin") as String else resolver("submitRegister") as String)
            Spacer(Modifier.width(8.dp)); Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
        }
    }

    10 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.busy) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp); Spacer(Modifier.width(8.dp)) }
        Text(resolver("sendPasswordReset") as String)
    }

    11 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.checkingForUpdate) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp); Spacer(Modifier.width(8.dp)) }
        Text(resolver("checkForUpdates") as String)
    }

    else -> {
        // Every index above 11, and any negative index, lands here: the send label, with a spinner
        // while shareSending is set.
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (state.shareSending) { CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp); Spacer(Modifier.width(7.dp)) }
        Text(resolver("send") as String)
    }
    }
    return Unit }

    /**
     * Builds the same object with state given first, reordering the arguments into the primary
     * constructor.
     */
    constructor(state: NativeUiState, resolver: (String) -> Any, index: Int) : this(resolver, state, index)
}
