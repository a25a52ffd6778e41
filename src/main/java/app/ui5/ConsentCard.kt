/*
 * Renders the consent part of a survey list item: a switch bound to consentChecked beside a
 * localized consent label, a full-width submit button, and a revoke text button that appears only
 * when the survey settings already hold an own response. Click and change handlers are callable
 * objects built inside remember and keyed on the values they capture, so recomposition reuses them
 * until one of those inputs changes.
 */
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
import app.model.FormationSurvey
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.StateSetter
import app.model.NativeUiState

@Composable
fun LazyItemScope.ConsentCard(
    showConsent: Boolean,
    state: NativeUiState,
    onSaveConsent: Function3<*, *, *, *>,
    settings: FormationSurvey,
    focus: SnapshotStateMap<String, String>,
    consentChecked: MutableState<Boolean>,
    onResetConsent: (Any?, Any?) -> Any?,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Switch(
            consentChecked.value,
            remember(consentChecked) { StateSetter(16, consentChecked as MutableState<Any?>) } as (Boolean) -> Unit,
        )
        Spacer(Modifier.width(10.dp))
        Text(
            SurveyUi.translate("consent", state.locale),
            Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Enabled only when showConsent is true and formationLoading is false; for example,
    // showConsent true while a formation load is running leaves the button disabled.
    Button(
        onClick = remember(onSaveConsent, settings, focus, consentChecked) {
            ConsentSubmitAction(onSaveConsent, settings, focus, consentChecked, 6)
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = showConsent && !state.formationLoading,
    ) {
        Text(SurveyUi.translate("submit", state.locale))
    }
    if (settings.ownResponse != null) {
        TextButton(
            onClick = remember(consentChecked, settings, onResetConsent) {
                ClearConsentAction(settings, onResetConsent, consentChecked)
            },
        ) {
            Text(SurveyUi.translate("revoke", state.locale))
        }
    }
}
