package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.model.AppTheme
import app.model.NativeUiState

/*
 * The small pieces the settings and paywall files build that no first-commit file holds (R8 merged
 * them into classes of other shapes): written from their callers.
 */

/**
 * The reading-mode chip labels of ReaderOptionsContent (kind 13 "continuous", 14 "cards"), each
 * the text of its key through the caller's [lookup].
 */
class ScheduleLambda(private val lookup: (Any?) -> Any?, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(lookup(if (kind == 13) "readingContinuous" else "readingCards").toString())
    }
}

/** A theme chip's click (ReaderOptionsContent): hands [theme] to [onAction]. */
class ThemeSelectAction(private val onAction: (Any?) -> Any?, private val theme: AppTheme, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onAction(theme)
    }
}

/**
 * A paywall plan card's click (PaywallScreenContent): hands the card's plan to the caller's
 * onPlanSelect (ScreenActions kind 17's plan ids), kind 16 the free trial, 17 the personal plan
 * (9 a month), 18 the pastoral plan (19 a month).
 */
class PlanSelectAction(private val onPlanSelect: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onPlanSelect(
            when (kind) {
                16 -> "trial"
                17 -> "monthly_9"
                else -> "monthly_19"
            },
        )
    }
}

/**
 * The label of SettingsCardContent's full-width button (a Button's RowScope content): the update
 * check; kind 11 (the settings page's card) shows a spinner while a check runs.
 */
class SettingsSectionHeaderBuilder(
    val state: NativeUiState,
    val resolver: (String) -> String,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        AppComposables.settingsButtonLabel(this, composer as Composer, changed as Int)

    @Composable
    fun Label() {
        if (kind == 11 && state.checkingForUpdate) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(resolver("checkForUpdates"))
        }
    }
}

/**
 * The paywall's membership-code card (PaywallScreenContent's info card, an ElevatedCard's
 * ColumnScope content): the code typed into [code], redeemed through [onRedeem] with it.
 */
class MembershipCodeContent(
    val state: NativeUiState,
    val code: MutableState<String>,
    val onRedeem: (Any?) -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        AppComposables.membershipCodeCard(this, composer as Composer, changed as Int)

    @Composable
    fun Body() {
        val locale = state.locale
        Column(Modifier.fillMaxWidth().padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(CardScreens.localize("redeemTitle", locale), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(
                CardScreens.localize("redeemBody", locale),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(CardScreens.localize("redeemCode", locale)) },
                singleLine = true,
            )
            Button(onClick = { onRedeem(code.value.trim()) }, enabled = !state.busy && code.value.isNotBlank()) {
                Text(CardScreens.localize("redeem", locale))
            }
        }
    }
}
