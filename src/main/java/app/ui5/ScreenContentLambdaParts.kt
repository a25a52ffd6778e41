package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.ContentBook
import app.model.FormationQuestion
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.RoundtableTopic
import app.theme.AccentColor
import app.theme.PageTitleColor

/*
 * The pieces that ScreenContentLambda's kinds draw (R8 had merged them into lambda classes that no
 * file holds), written from their call sites. Each takes the arguments its call site passes; a
 * trailing or leading `kind` is the R8 index its call site passes, the only kind it has.
 */

/** A book's title as the text of its menu item (kind 0's book menu). */
internal fun BookItemContent(book: ContentBook, kind: Int): @Composable () -> Unit = {
    Text(book.title)
}

/**
 * The reader's header (kind 1): the passage title, the version chip (a tap opens the version list),
 * the collapse toggle, and while expanded the two tabs, the full chapter with its verse count and the
 * chapter lectures; a tab hands "scripture" or "lectures" to [onAction].
 */
@Composable
fun ReaderHeader(
    locale: AppLocale,
    verseCount: Int,
    expanded: Boolean,
    title: String,
    isScripture: Boolean,
    versionName: String,
    onVersionClick: () -> Unit,
    onToggle: () -> Unit,
    onAction: (Any?) -> Unit,
) {
    val t = { key: String -> LocalizedStrings.translate(key, locale) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = PageTitleColor,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            AssistChip(onClick = onVersionClick, label = { Text(versionName, maxLines = 1) })
            IconButton(onClick = onToggle) {
                Icon(
                    if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = t(if (expanded) "shrink" else "expand"),
                )
            }
        }
        if (expanded) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = isScripture,
                    onClick = { onAction("scripture") },
                    label = { Text("${t("scriptureText")} · $verseCount") },
                )
                FilterChip(
                    selected = !isScripture,
                    onClick = { onAction("lectures") },
                    label = { Text(t("companionLectures")) },
                )
            }
        }
    }
}

/** The icons of a question card's move and delete buttons (kind 2). */
internal object QuestionCardIcons {
    val moveUp: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "↑") }
    val moveDown: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "↓") }
    val delete: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "✕") }
}

/** Moves a question one place up (kind 8) or down (kind 9) through [onMove]. */
internal fun MoveAction(onMove: (Any?) -> Unit, kind: Int): () -> Unit = {
    onMove(if (kind == 8) -1 else 1)
}

/**
 * The label of a question card's text field: the question text (5), its options (2), the condition
 * question's id (3) and the value that shows it (4); kind 11 the shared-text editor's close button
 * (HomeSectionContent).
 */
internal fun LocalizedLabel(locale: AppLocale, kind: Int): @Composable () -> Unit = {
    val key = when (kind) {
        2 -> "options"
        3 -> "conditionId"
        4 -> "conditionValue"
        11 -> "back"
        else -> "prompt"
    }
    Text(SurveyUi.translate(key, locale))
}

/** The answer type of [question] on the button that opens the type menu. */
internal fun QuestionTypeButtonLabel(
    kind: Int,
    locale: AppLocale,
    question: FormationQuestion,
): @Composable RowScope.() -> Unit = {
    Text("${SurveyUi.translate("type", locale)}: ${SurveyUi.questionTypeLabel(question.type, locale)}")
    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
}

/** The answer types a question can take, in the order the type menu lists them. */
internal val questionTypes =
    listOf("short_text", "long_text", "single_choice", "multiple_choice", "scale", "ranking", "date", "time_grid")

/** The type menu: a tap hands the question with that type to [onUpdate] and closes the menu. */
internal fun QuestionTypeMenu(
    onUpdate: (Any?) -> Unit,
    question: FormationQuestion,
    menuState: MutableState<*>,
    locale: AppLocale,
): @Composable () -> Unit = {
    Column {
        questionTypes.forEach { type ->
            DropdownMenuItem(
                text = { Text(SurveyUi.questionTypeLabel(type, locale)) },
                onClick = {
                    onUpdate(question.copy(type = type))
                    @Suppress("UNCHECKED_CAST")
                    (menuState as MutableState<Boolean>).value = false
                },
            )
        }
    }
}

/** Under the condition field: the ids of the other questions, the values it takes. */
internal fun ConditionIdHint(
    kind: Int,
    questions: List<*>,
    question: FormationQuestion,
): @Composable () -> Unit = {
    Text(
        questions.map { (it as FormationQuestion).id }.filter { it != question.id }.joinToString(", "),
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The lock chip of a roundtable topic: "Close replies", or "Reopen" while it is locked. */
internal fun TopicLockLabel(
    kind: Int,
    topic: RoundtableTopic,
    labelFor: (String) -> String,
): @Composable () -> Unit = {
    Text(labelFor(if (topic.status == "locked") "reopenRoundtable" else "lockRoundtable"))
}

/** The archive chip of a roundtable topic. */
internal fun ChipLabel(labelFor: (String) -> String, kind: Int): @Composable () -> Unit = {
    Text(labelFor("archiveRoundtable"))
}

/** The schedule's periods: a tap selects one and clears the chosen date. */
internal fun ScheduleOptions(
    lookup: (String) -> String,
    selection: MutableState<*>,
    toggle: MutableState<*>,
    kind: Int,
): @Composable FlowRowScope.() -> Unit = {
    listOf("7days" to "view7Days", "month" to "viewMonth", "all" to "viewAll").forEach { (period, key) ->
        FilterChip(
            selected = selection.value == period,
            onClick = {
                @Suppress("UNCHECKED_CAST")
                (selection as MutableState<String>).value = period
                @Suppress("UNCHECKED_CAST")
                (toggle as MutableState<String>).value = ""
            },
            label = { Text(lookup(key)) },
        )
    }
}

/**
 * The schedule's timeline: one card per date of [entries] (yyyy-MM-dd), with the number of schedule
 * items on it; a tap chooses that date, the chosen one is drawn in the accent colour. With no date
 * in the period it says so.
 */
internal fun ScheduleTimeline(
    entries: List<*>,
    toggle: MutableState<*>,
    lookup: (String) -> String,
    uiState: NativeUiState,
    kind: Int,
): (LazyListScope) -> Unit = { scope ->
    if (entries.isEmpty()) {
        scope.item { Text(lookup("noSchedule"), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
    scope.items(entries.map { it as String }) { date ->
        val selected = toggle.value == date
        val count = uiState.scheduleEvents.count { it.date == date }
        Surface(
            onClick = {
                @Suppress("UNCHECKED_CAST")
                (toggle as MutableState<String>).value = date
            },
            shape = RoundedCornerShape(14.dp),
            color = if (selected) AccentColor else MaterialTheme.colorScheme.surfaceVariant,
            contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
        ) {
            Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(date.takeLast(5), fontWeight = FontWeight.SemiBold)
                Text("$count", style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/** Puts [selectedKey] into [sheetState], which opens the schedule editor on it. */
internal fun ValueSelection(selectedKey: String, sheetState: MutableState<*>, kind: Int): () -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (sheetState as MutableState<String>).value = selectedKey
}

/** The schedule's add button label; kind 15, the writing document's save (AccountFieldsLambda). */
internal fun ActionLabel(lookup: (String) -> String, kind: Int): @Composable RowScope.() -> Unit = {
    Text(lookup(if (kind == 15) "save" else "addSchedule"))
}
