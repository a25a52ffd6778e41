package app.ui5

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.FormationQuestion
import app.model.FormationResults
import app.model.FormationSurvey
import app.model.NativeUiState
import java.util.UUID

// The items of the formation survey page (TaskListContent) that no file holds, written from their
// callers; SurveyPageItems.java wraps each as the lazy-list item class TaskListContent builds.

/**
 * The page's first item: back, the stored survey's title and status; while [editing], the draft's
 * title and description and the deadline (held apart from the draft until it is saved).
 */
@Composable
fun SurveyPageHeader(
    onBack: () -> Unit,
    editing: Boolean,
    draft: MutableState<FormationSurvey>,
    deadline: MutableState<String>,
    state: NativeUiState,
) {
    val locale = state.locale
    // The header shows the stored title, not the unsaved draft title.
    val stored = state.activeFormationSurvey ?: draft.value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = onBack) { Text(SurveyUi.translate("back", locale)) }
            Spacer(Modifier.width(10.dp))
            Text(stored.title, Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(SurveyUi.translate(stored.status.ifBlank { "draft" }, locale), color = MaterialTheme.colorScheme.primary)
        }
        if (editing) {
            OutlinedTextField(draft.value.title, { draft.value = draft.value.copy(title = it) }, Modifier.fillMaxWidth(), label = { Text(SurveyUi.translate("title", locale)) })
            OutlinedTextField(draft.value.description, { draft.value = draft.value.copy(description = it) }, Modifier.fillMaxWidth(), label = { Text(SurveyUi.translate("description", locale)) })
            OutlinedTextField(deadline.value, { deadline.value = it }, Modifier.fillMaxWidth(), label = { Text(SurveyUi.translate("deadline", locale)) })
        }
    }
}

/** A section heading of the page: 17 the editor's questions, 18 the answer form, 16 working. */
@Composable
fun SurveySectionHeader(state: NativeUiState, kind: Int) {
    val key = when (kind) {
        17 -> "questions"
        18 -> "answer"
        else -> "loading"
    }
    Text(SurveyUi.translate(key, state.locale), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/**
 * Under the editor's questions: add a custom question (a short text answer, not required) and
 * save the draft ([onSave] takes the draft).
 */
@Composable
fun SurveySaveRow(draft: MutableState<FormationSurvey>, state: NativeUiState, onSave: (Any?) -> Unit) {
    val locale = state.locale
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = {
            val question = FormationQuestion(UUID.randomUUID().toString(), "", "short_text", false, emptyList(), false, "", "", "")
            draft.value = draft.value.copy(questions = draft.value.questions + question)
        }) { Text(SurveyUi.translate("addQuestion", locale)) }
        Button(onClick = { onSave(draft.value) }, enabled = !state.busy) { Text(SurveyUi.translate("save", locale)) }
    }
}

/**
 * The first commit's publish/share/QR buttons (PublishActions, which lays itself out in a lazy
 * column, so it gets a bounded height here); the QR code of the share link while [showQr] is on,
 * and, for a manager of a published survey, closing it.
 */
@Composable
fun SurveyPublishItem(
    survey: FormationSurvey,
    state: NativeUiState,
    onPublish: (Any?) -> Unit,
    context: Context,
    showQr: MutableState<Boolean>,
    onClose: (Any?) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.heightIn(max = 360.dp)) {
            PublishActions(survey, state, { onPublish(it) }, { showQr.value = !showQr.value })
        }
        // The QR code encodes the same shareUrl that the share button sends.
        if (survey.status == "published" && showQr.value) SurveyUi.SurveyQrCode(survey.shareUrl)
        if (survey.status == "published" && survey.canManage) {
            OutlinedButton(onClick = { onClose(survey) }, enabled = !state.busy) { Text(SurveyUi.translate("close", state.locale)) }
        }
    }
}

/** The first commit's ConsentCard, its rows stacked in one item. */
@Composable
fun SurveyConsentItem(
    scope: LazyItemScope,
    canSubmit: Boolean,
    state: NativeUiState,
    onSubmit: Function3<*, *, *, *>,
    survey: FormationSurvey,
    answers: SnapshotStateMap<String, String>,
    consent: MutableState<Boolean>,
    onConsent: (Any?, Any?) -> Any?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        with(scope) { ConsentCard(canSubmit, state, onSubmit, survey, answers, consent, onConsent) }
    }
}

/**
 * A manager's tools for a saved survey: view the results, ask for the AI's analysis, send a
 * reminder with a message to those who have not answered.
 */
@Composable
fun SurveyManagerTools(
    onResults: (Any?) -> Unit,
    survey: FormationSurvey,
    onAnalyze: (Any?) -> Unit,
    state: NativeUiState,
    message: MutableState<String>,
    onRemind: (Any?, Any?) -> Unit,
) {
    if (!survey.canManage) return
    val locale = state.locale
    val busy = state.busy
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onResults(survey.id) }, enabled = !busy) { Text(SurveyUi.translate("results", locale)) }
            OutlinedButton(onClick = { onAnalyze(survey.id) }, enabled = !busy) { Text(SurveyUi.translate("analyze", locale)) }
        }
        OutlinedTextField(message.value, { message.value = it }, Modifier.fillMaxWidth(), label = { Text(SurveyUi.translate("remind", locale)) })
        Button(onClick = { onRemind(survey.id, message.value) }, enabled = !busy) { Text(SurveyUi.translate("remind", locale)) }
    }
}

/** The loaded results of the survey. */
@Composable
fun SurveyResultsItemContent(state: NativeUiState, results: FormationResults) {
    SurveyUi.SurveyResults(state.locale, results)
}
