package app.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.FormationSurveyPreferences
import app.model.NativeUiState

@Composable
fun LazyItemScope.ConsentCard(
    showConsent: Boolean,
    state: NativeUiState,
    onSaveConsent: Function3<*, *, *, *>,
    settings: FormationSurveyPreferences,
    focus: g1.w_2,
    consentChecked: MutableState<Boolean>,
    onResetConsent: wc.e_2,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Switch(
            consentChecked.value,
            remember(consentChecked) { a0.h2_2(16, consentChecked) },
        )
        Spacer(Modifier.width(10.dp))
        Text(
            localizedText("consent", state.locale),
            Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Button(
        onClick = remember(onSaveConsent, settings, focus, consentChecked) {
            l.h0_2(onSaveConsent, settings, focus, consentChecked, 6)
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = showConsent && !state.isConsentSaving,
    ) {
        Text(localizedText("save_consent", state.locale))
    }
    // Withdrawal is offered only once a submission time exists.
    if (settings.submittedAt != null) {
        TextButton(
            onClick = remember(consentChecked, settings, onResetConsent) {
                ClearConsentAction(settings, onResetConsent, consentChecked)
            },
        ) {
            Text(localizedText("withdraw_consent", state.locale))
        }
    }
}
