package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.ContentType
import app.model.NativeUiState

/*
 * The rows of the lowered work-card screen (ScreenContentBuilder) that no file of the first commit
 * holds, written from their calls. Which callback does what is read from the shapes and the rows
 * WorkCardSection draws for the same screen (a guess: nothing builds ScreenContentBuilder).
 */

/**
 * The screen's first row for [module] ("role", "service" or "external"): back ([onBack]), the
 * module's title and what it is for; on service, without a church, the way to join one
 * ([onOpenSection] with the people section); the free text in [inputState] that the assistant turns
 * into a card ([onDraft] with the text) and a new empty card ([onNewCard]).
 */
class RoleSection(
    private val module: String,
    private val onOpenSection: (Any?) -> Any?,
    private val onAskAssistant: (Any?, Any?, Any?, Any?) -> Any?,
    private val state: NativeUiState,
    private val options: List<Any?>,
    private val enabled: Boolean,
    private val onBack: () -> Any?,
    private val onNewCard: () -> Any?,
    private val onDraft: (Any?) -> Any?,
    private val inputState: MutableState<Any?>,
    private val onSave: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        val locale = state.locale
        val input = inputState.value as String? ?: ""
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onBack() }) { Text(CardScreens.localize("back", locale)) }
                Text(moduleTitle(module, locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            }
            Text(moduleBody(module, locale), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (module == "service" && state.organizationStatus != "church_linked") {
                OutlinedButton(onClick = { onOpenSection(ContentType.PEOPLE) }) { Text(CardScreens.localize("joinChurch", locale)) }
            }
            OutlinedTextField(
                value = input,
                onValueChange = { inputState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(moduleInputHint(module, locale)) },
                minLines = 2,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onDraft(input.trim()) }, enabled = input.isNotBlank() && !state.workCardDrafting) {
                    Text(CardScreens.localize(if (state.workCardDrafting) "thinking" else "organizeWithAi", locale))
                }
                OutlinedButton(onClick = { onNewCard() }) { Text(CardScreens.localize("newCard", locale)) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The screen's placeholder when the module has no cards (kind 2): "no work cards yet". */
class SectionItemContent(
    private val state: NativeUiState,
    private val module: String,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Text(CardScreens.localize("noWorkCards", state.locale), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
