package app.ui5

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.FormationSurvey
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.theme.AccentColor

/*
 * The pieces that the item lambdas of ScreenContent.kt draw (R8 had split them out), written from
 * their call sites.
 */

/** One chip per option of the survey's questions; a tap hands the option over. */
@Composable
internal fun FlowRowScope.SurveyOptionChips(
    t: (String) -> String,
    survey: FormationSurvey,
    onOptionClick: (String) -> Unit,
    settings: NativeUiState,
) {
    val options = survey.questions.flatMap { it.options }.filter { it.isNotBlank() }.distinct()
    if (options.isEmpty()) {
        Text(t("noCurrentData"), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    options.forEach { option ->
        AssistChip(onClick = { onOptionClick(option) }, label = { Text(option) }, enabled = !settings.busy)
    }
}

@Composable
internal fun CustomOptionLabel(settings: NativeUiState) {
    Text(
        when (settings.locale) {
            AppLocale.ZH_HANT -> "自訂選項"
            AppLocale.ZH_HANS -> "自定义选项"
            AppLocale.EN -> "Custom option"
            AppLocale.JA -> "カスタム選択肢"
            AppLocale.ID -> "Opsi khusus"
        },
    )
}

/** The app's name as the drawer's logo. */
@Composable
internal fun DrawerHeaderLogo() {
    Text("Jachin", color = AccentColor, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
}

@Composable
internal fun TopicPlaceholder(t: (String) -> String) {
    Text(t("roundtableTitle"))
}

/**
 * The chosen topics (a tap takes one off the list and back into the draft for editing), then similar
 * public topics not chosen yet, each added through the same callback as the input row.
 */
@Composable
internal fun FlowRowScope.TopicChips(
    topics: MutableState<List<String>>,
    onAddTopic: (String, List<String>) -> Unit,
    topicDraft: MutableState<String>,
    settings: NativeUiState,
) {
    topics.value.forEach { topic ->
        InputChip(
            selected = false,
            onClick = {
                topics.value = topics.value - topic
                topicDraft.value = topic
            },
            label = { Text(topic) },
            trailingIcon = { Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(18.dp)) },
        )
    }
    settings.roundtableSimilar.map { it.title }.filter { it.isNotBlank() && it !in topics.value }.take(5).forEach { title ->
        AssistChip(onClick = { onAddTopic(title, topics.value) }, label = { Text(title) })
    }
}

@Composable
internal fun GuideButtonLabel(t: (String) -> String) {
    Text(t("startRoundtable"))
}

@Composable
internal fun SubmitButtonContent(settings: NativeUiState, locale: AppLocale) {
    if (settings.busy) {
        CircularProgressIndicator(Modifier.size(18.dp))
    } else {
        Text(LocalizedStrings.translate("publish", locale))
    }
}
