/*
 * Draws the header row of a document item in a lazy list. The row holds a back button, the
 * selected document's category and formatted update time, several action buttons and, when the
 * account has an organization site name, a sync button. Each document button pairs its callback
 * with selectedState in a StateForwarder, while the flag button is built from flagState alone.
 * onConfirm is passed to every icon and text label helper.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.NativeUiState
import app.model.WritingDocument
import app.theme.ThemeColors

/**
 * The document callbacks take a WritingDocument but are cast to (Any) -> Unit below, so one
 * forwarder class can carry each of them together with selectedState.
 */
class AccountFieldsLambda(
    val onBack: () -> Unit,
    val onSelectSource: (WritingDocument) -> Unit,
    val selectedState: MutableState<WritingDocument>,
    val onSelectTarget: (WritingDocument) -> Unit,
    val flagState: MutableState<Boolean>,
    val onSelectFlag: (WritingDocument) -> Unit,
    val accountState: NativeUiState,
    val onToggleSync: (WritingDocument) -> Unit,
    val onConfirm: (String) -> String,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                IconLabel(onConfirm, 15)(currentComposer, 0)
            }
            // Weight 1f gives the label column the width left over after the buttons are measured,
            // which pushes the buttons to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = CardScreens.categoryLabel(selectedState.value.category, accountState.locale),
                    color = ThemeColors.Accent,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = formatTimestamp(selectedState.value.updatedAt),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Keyed on both the callback and the state, so a new object for either one rebuilds
            // the handler. The casts are unchecked and do not fail at runtime, because generic
            // types are erased.
            IconButton(onClick = remember(onSelectSource, selectedState) { StateForwarder(onSelectSource as (Any) -> Unit, selectedState as MutableState<Any?>, 12) }) {
                IconLabel(onConfirm, 16)(currentComposer, 0)
            }
            IconButton(onClick = remember(onSelectTarget, selectedState) { StateForwarder(onSelectTarget as (Any) -> Unit, selectedState as MutableState<Any?>, 13) }) {
                IconLabel(onConfirm, 17)(currentComposer, 0)
            }
            // Unlike the other buttons, this handler depends only on flagState, so a change of the
            // selected document does not rebuild it.
            IconButton(onClick = remember(flagState) { StateAction(11, flagState) }) {
                IconLabel(onConfirm, 18)(currentComposer, 0)
            }
            TextButton(onClick = remember(onSelectFlag, selectedState) { StateForwarder(onSelectFlag as (Any) -> Unit, selectedState as MutableState<Any?>, 14) }) {
                ActionLabel(onConfirm, 15)(this)
            }
            // When organizationSiteName is blank, the sync button is left out of the row entirely
            // rather than just disabled.
            if (accountState.organizationSiteName.isNotBlank()) {
                // Sync needs both document fields filled and no sync already running
                val enabled = selectedState.value.title.isNotBlank() &&
                    selectedState.value.content.isNotBlank() &&
                    !accountState.busy
                Button(
                    onClick = remember(onToggleSync, selectedState) { StateForwarder(onToggleSync as (Any) -> Unit, selectedState as MutableState<Any?>, 20) },
                    enabled = enabled,
                ) {
                    AccountActionLabel(accountState, 1)(this, currentComposer, 0)
                }
            }
        }
    }
}
