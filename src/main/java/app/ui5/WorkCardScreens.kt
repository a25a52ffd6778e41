/*
 * Renders the work cards of three modules (role, service, external) and lets the user draft,
 * create, edit and save them. WorkCardTabs picks a module and passes it to WorkCardSection, which
 * reads that module's cards from NativeUiState through cardsOf and lists each one as a
 * WorkCardItem. A card being edited, a new card and the assistant's draft all go through
 * WorkCardEditor, which edits a remembered copy. That copy is a MutableState<WorkCard> shared with
 * TaskList, so task edits and field edits change the same value until onSave hands it out. Task
 * statuses advance through nextStatus everywhere a status is tapped.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.ContentType
import app.model.NativeUiState
import app.model.WorkCard
import app.model.WorkTask
import app.ui5.CardScreens.localize
import java.util.UUID

/** The three work-card modules: the church's people ("role"), service, and external care. */
internal val WORK_MODULES = listOf("role", "service", "external")

/** The task statuses in the order a tap on a task's status cycles through them. */
internal val TASK_STATUSES = listOf("todo", "in_progress", "waiting", "done")

/** The sharing scopes a card can be given: who besides its author sees it. */
internal val CARD_SCOPES = listOf("private", "group", "site", "church")

/** The module a home section shows: PEOPLE the role cards, SERVICE the service cards, the rest the external ones. */
internal fun moduleOf(section: ContentType): String = when (section) {
    ContentType.PEOPLE -> "role"
    ContentType.SERVICE -> "service"
    else -> "external"
}

/**
 * Any module string other than "service" or "external" reads the role cards. That includes "role"
 * itself and unknown values, the same fallback that moduleTitle, moduleBody and moduleInputHint
 * use, so a section's title and its list always agree.
 */
internal fun cardsOf(state: NativeUiState, module: String): List<WorkCard> = when (module) {
    "service" -> state.serviceWorkCards
    "external" -> state.externalWorkCards
    else -> state.roleWorkCards
}

internal fun moduleTitle(module: String, locale: AppLocale): String = localize(
    when (module) {
        "service" -> "service"
        "external" -> "externalPastoral"
        else -> "ministryRoles"
    },
    locale,
)

internal fun moduleBody(module: String, locale: AppLocale): String = localize(
    when (module) {
        "service" -> "serviceManagementBody"
        "external" -> "externalPastoralBody"
        else -> "roleManagementBody"
    },
    locale,
)

/**
 * The label of the section's text box, whose trimmed text goes to onDraft.
 */
internal fun moduleInputHint(module: String, locale: AppLocale): String = localize(
    when (module) {
        "service" -> "workCardInputService"
        "external" -> "workCardInputExternal"
        else -> "workCardInputRole"
    },
    locale,
)

/** A new, empty person card of [module], private to its author until shared. */
internal fun newWorkCard(module: String): WorkCard = WorkCard(
    id = UUID.randomUUID().toString(),
    module = module,
    cardType = "person",
    personName = "",
    roleLabel = "",
    organization = "",
    relationshipScope = if (module == "external") "external" else "group",
    sharingScope = "private",
    situation = "",
    progress = "understanding",
    strategy = "",
    reviewDate = "",
    tasks = emptyList(),
)

/**
 * One work-card section (the cards of [module]): its title and purpose, the text box whose text
 * [onDraft] hands the assistant with the module as the source, the assistant's draft to review
 * and save, and the module's cards, each editable in place. The cards are loaded through
 * [onRefresh] when the section opens. [onSave] saves a card with its tasks, [onAskAssistant]
 * takes ("work_card", id, title, summary) of a card, [onOpenSection] opens another home section
 * (the schedule, or the church section where service needs a church) and [onBack] leaves.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun WorkCardSection(
    state: NativeUiState,
    module: String,
    onDraft: (String, String) -> Unit,
    onBack: () -> Unit,
    onRefresh: (String) -> Unit,
    onOpenSection: (ContentType) -> Unit,
    onSave: (WorkCard) -> Unit,
    onAskAssistant: (String, String, String, String) -> Unit,
    header: @Composable () -> Unit = {},
) {
    val locale = state.locale
    // Keyed on module, so the refresh runs when the section first appears and again each time the
    // tabs switch module. It does not run on every recomposition.
    LaunchedEffect(module) { onRefresh(module) }
    // Keyed on module, so each module starts with an empty box after a switch. rememberSaveable
    // keeps the text across configuration changes.
    val input = rememberSaveable(module) { mutableStateOf("") }
    // The id of the one loaded card shown in its editor, or null when none is. Opening another
    // card's editor closes the previous one and drops its unsaved edits. Plain remember, so this
    // is lost when the activity is recreated.
    val editing = remember(module) { mutableStateOf<String?>(null) }
    // A card started by hand and not yet saved. It lives only in this composition and never in
    // NativeUiState until onSave.
    val newCard = remember(module) { mutableStateOf<WorkCard?>(null) }
    // Read again on each recomposition, so a refresh that changes NativeUiState updates the list.
    val cards = cardsOf(state, module)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A slot above the section. WorkCardTabs fills it with the module chips, and other callers
        // get nothing by default.
        item { header() }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onBack) { Text(localize("back", locale)) }
                    Text(moduleTitle(module, locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                }
                Text(moduleBody(module, locale), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Service is organized within a church: without one, the church section is offered instead.
                if (module == "service" && state.organizationStatus != "church_linked") {
                    Text(localize("churchRequiredForService", locale), color = MaterialTheme.colorScheme.primary)
                    // Leads to the PEOPLE section, which the section's own doc describes as where
                    // the church is joined.
                    OutlinedButton(onClick = { onOpenSection(ContentType.PEOPLE) }) { Text(localize("joinChurch", locale)) }
                }
                OutlinedTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(moduleInputHint(module, locale)) },
                    minLines = 2,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Enabled only while the box has non-blank text and no draft is in progress.
                    // The text is trimmed before it is handed over, so "  visit Ann " goes out as
                    // "visit Ann".
                    Button(onClick = { onDraft(module, input.value.trim()) }, enabled = input.value.isNotBlank() && !state.workCardDrafting) {
                        Text(localize(if (state.workCardDrafting) "thinking" else "organizeWithAi", locale))
                    }
                    // Each tap replaces any unsaved new card with a fresh empty one, so edits to
                    // the earlier one are lost.
                    OutlinedButton(onClick = { newCard.value = newWorkCard(module) }) { Text(localize("newCard", locale)) }
                    // The schedule shortcut is offered in the role and external modules only.
                    if (module != "service") {
                        OutlinedButton(onClick = { onOpenSection(ContentType.SCHEDULE) }) { Text(localize("schedule", locale)) }
                    }
                }
            }
        }
        // The assistant's draft of this module (until it is saved), and a card started by hand, are reviewed before they are saved.
        val draft = state.workCardDraft?.takeIf { draft -> draft.module == module && cards.none { it.id == draft.id } }
        if (draft != null) {
            // The "draft-" prefix keeps this key apart from the plain-id keys of the loaded cards
            // below. LazyColumn requires unique keys, and the draft can share its id with a card
            // once saved.
            item(key = "draft-" + draft.id) {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(localize("unsavedAiDraft", locale), color = MaterialTheme.colorScheme.primary)
                    // The draft has no cancel (onCancel null). Saving also clears the text box
                    // that produced it. The draft then disappears once the refreshed list contains
                    // its id.
                    WorkCardEditor(locale, draft, onSave = { onSave(it); input.value = "" }, onCancel = null)
                }
            }
        }
        newCard.value?.let { card ->
            item(key = "new-" + card.id) {
                // Either saving or cancelling clears newCard, which removes this item.
                WorkCardEditor(locale, card, onSave = { onSave(it); newCard.value = null }, onCancel = { newCard.value = null })
            }
        }
        // While loading, a spinner replaces the empty-list text. Any cards already in state are
        // still listed below it.
        if (state.workCardsLoading) {
            item { CircularProgressIndicator() }
        } else if (cards.isEmpty()) {
            item { Text(localize("noWorkCards", locale), color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        // Keyed by card id, so an open editor and its remembered edits follow the card when the
        // list reorders.
        items(cards, key = { it.id }) { card ->
            WorkCardItem(
                locale = locale,
                card = card,
                editing = editing.value == card.id,
                onEdit = { editing.value = card.id },
                onCancel = { editing.value = null },
                onSave = { onSave(it); editing.value = null },
                onAskAssistant = { onAskAssistant("work_card", card.id, CardScreens.workCardTitle(locale, card), CardScreens.workCardSubtitle(locale, card)) },
            )
        }
    }
}

/** A work card: its summary with its tasks (a tap on a task's status advances and saves it), or its editor. */
@Composable
internal fun WorkCardItem(
    locale: AppLocale,
    card: WorkCard,
    editing: Boolean,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
    onSave: (WorkCard) -> Unit,
    onAskAssistant: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // In edit mode the editor replaces the summary completely, and nothing below is drawn.
    if (editing) {
        WorkCardEditor(locale, card, onSave = onSave, onCancel = onCancel, modifier = modifier)
        return
    }
    ElevatedCard(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(CardScreens.workCardTitle(locale, card), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // Blank parts are dropped before joining. For example, role "Elder", no organization,
            // progress "active" and scope "group" give "Elder · <active label> · <group label>". A
            // blank progress is turned into "" first so it is filtered out too.
            val details = listOf(card.roleLabel, card.organization, if (card.progress.isBlank()) "" else CardScreens.localizeProgress(card.progress, locale), CardScreens.scopeLabel(card.sharingScope, locale))
                .filter { it.isNotBlank() }.joinToString(" · ")
            Text(details, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (card.situation.isNotBlank()) Text(card.situation, style = MaterialTheme.typography.bodyMedium, maxLines = 4)
            if (card.tasks.isNotEmpty()) {
                // The localized text holds "%s" for the count. With three tasks, "%s tasks" would
                // read "3 tasks".
                Text(localize("taskCount", locale).replace("%s", card.tasks.size.toString()), style = MaterialTheme.typography.labelMedium)
                card.tasks.forEachIndexed { index, task ->
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(task.title, modifier = Modifier.weight(1f))
                        if (task.dueDate.isNotBlank()) Text(task.dueDate, style = MaterialTheme.typography.labelSmall)
                        // Unlike the editor, this saves at once. A copy of the card is passed to
                        // onSave with only the task at this index advanced to its next status, and
                        // the list order is kept.
                        TextButton(onClick = { onSave(card.copy(tasks = card.tasks.toMutableList().apply { this[index] = task.copy(status = nextStatus(task.status)) })) }) {
                            Text(CardScreens.statusLabel(task.status, locale))
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onEdit) { Text(localize("editData", locale)) }
                TextButton(onClick = onAskAssistant) { Text(localize("askJachin", locale)) }
            }
        }
    }
}

internal fun nextStatus(status: String): String = TASK_STATUSES[(TASK_STATUSES.indexOf(status).coerceAtLeast(0) + 1) % TASK_STATUSES.size]

/**
 * A card's fields, who it is shared with, and its tasks, edited on a copy: [onSave] gets the
 * edited card, [onCancel] (where given) drops the edits.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun WorkCardEditor(
    locale: AppLocale,
    card: WorkCard,
    onSave: (WorkCard) -> Unit,
    onCancel: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Keyed on card, so a card that differs from the last one by equals (for example after a
    // refresh) resets the edit copy and discards unsaved edits.
    val edited = remember(card) { mutableStateOf(card) }
    ElevatedCard(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(localize("details", locale), style = MaterialTheme.typography.titleMedium)
            CardField(locale, "personName", edited.value.personName) { edited.value = edited.value.copy(personName = it) }
            // The service module labels this field as a responsibility. Other modules label it as
            // a relationship or role, but the same roleLabel is stored.
            CardField(locale, if (card.module == "service") "responsibilityRole" else "relationshipOrRole", edited.value.roleLabel) { edited.value = edited.value.copy(roleLabel = it) }
            CardField(locale, "organization", edited.value.organization) { edited.value = edited.value.copy(organization = it) }
            CardField(locale, "personSituation", edited.value.situation) { edited.value = edited.value.copy(situation = it) }
            CardField(locale, "pastoralStrategy", edited.value.strategy) { edited.value = edited.value.copy(strategy = it) }
            CardField(locale, "reviewDate", edited.value.reviewDate) { edited.value = edited.value.copy(reviewDate = it) }
            Text(localize("pastoralProgress", locale), style = MaterialTheme.typography.labelMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The progress values the editor offers. The chosen value is stored as is and
                // shown through localizeProgress.
                for (progress in listOf("understanding", "planned", "active", "follow_up", "stable", "paused")) {
                    FilterChip(selected = edited.value.progress == progress, onClick = { edited.value = edited.value.copy(progress = progress) }, label = { Text(CardScreens.localizeProgress(progress, locale)) })
                }
            }
            // Who shares the card: its author alone, or the caregivers of the author's group, site or church.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (scope in CARD_SCOPES) {
                    FilterChip(selected = edited.value.sharingScope == scope, onClick = { edited.value = edited.value.copy(sharingScope = scope) }, label = { Text(CardScreens.scopeLabel(scope, locale)) })
                }
            }
            // TaskList writes to the same edited state, so task changes are saved together with
            // the field changes or dropped by cancel.
            TaskList(locale, edited)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Save stays disabled until the name has non-blank text. Only the name is trimmed,
                // and the other fields are saved as typed.
                Button(onClick = { onSave(edited.value.copy(personName = edited.value.personName.trim())) }, enabled = edited.value.personName.isNotBlank()) { Text(localize("save", locale)) }
                if (onCancel != null) TextButton(onClick = onCancel) { Text(localize("cancel", locale)) }
            }
        }
    }
}

@Composable
private fun CardField(locale: AppLocale, key: String, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onChange, modifier = Modifier.fillMaxWidth(), label = { Text(localize(key, locale)) })
}

/** The tasks of the card in [card]: each one's title, due date (picked) and status (cycled), removable; a new one is added blank. */
@Composable
internal fun TaskList(locale: AppLocale, card: MutableState<WorkCard>) {
    // The date-time picker below needs the Android context.
    val context = LocalContext.current
    Text(localize("tasks", locale), style = MaterialTheme.typography.labelMedium)
    card.value.tasks.forEachIndexed { index, task ->
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            OutlinedTextField(
                value = task.title,
                onValueChange = { PlanItemUpdater(card, index, task, 0)(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(localize("taskTitle", locale)) },
                singleLine = true,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedButton(onClick = {
                    CardScreens.showDateTimePicker(context, task.dueDate) { picked ->
                        card.value = card.value.copy(tasks = card.value.tasks.toMutableList().apply { this[index] = task.copy(dueDate = picked as String) })
                    }
                }) { Text(task.dueDate.ifBlank { CardScreens.dateTimePromptLabel(locale) }) }
                // A status tap here only changes the edit copy. Nothing is saved until the
                // editor's save.
                TextButton(onClick = { card.value = card.value.copy(tasks = card.value.tasks.toMutableList().apply { this[index] = task.copy(status = nextStatus(task.status)) }) }) {
                    Text(CardScreens.statusLabel(task.status, locale))
                }
                // Removes the task by position, and the remaining tasks keep their order.
                TextButton(onClick = { card.value = card.value.copy(tasks = card.value.tasks.filterIndexed { i, _ -> i != index }) }) { Text(localize("delete", locale)) }
            }
        }
    }
    // Appends a task with an empty title at the end of the list.
    OutlinedButton(onClick = { card.value = card.value.copy(tasks = card.value.tasks + WorkTask("")) }) { Text(localize("addTask", locale)) }
}

/** The three modules as tabs over one [WorkCardSection]; the first shown is the one of the current home section. */
@Composable
internal fun WorkCardTabs(
    state: NativeUiState,
    onDraft: (String, String) -> Unit,
    onBack: () -> Unit,
    onRefresh: (String) -> Unit,
    onOpenSection: (ContentType) -> Unit,
    onSave: (WorkCard) -> Unit,
    onAskAssistant: (String, String, String, String) -> Unit,
) {
    // Saved without a key, so the home section only sets the first tab. Later changes to
    // homeSection do not move the selected tab.
    val module = rememberSaveable { mutableStateOf(moduleOf(state.homeSection)) }
    // The trailing lambda is the header slot, so the module chips sit above WorkCardSection's own
    // title.
    WorkCardSection(state, module.value, onDraft, onBack, onRefresh, onOpenSection, onSave, onAskAssistant) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (option in WORK_MODULES) {
                FilterChip(selected = module.value == option, onClick = { module.value = option }, label = { Text(moduleTitle(option, state.locale)) })
            }
        }
    }
}

/** A card shown in a dialog (the assistant's routed card): [onConfirm] takes it, [onDismiss] closes. */
@Composable
internal fun WorkCardDialogContent(locale: AppLocale, card: WorkCard, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(CardScreens.workCardTitle(locale, card)) },
        text = { Text(CardScreens.workCardSubtitle(locale, card)) },
        confirmButton = { Button(onClick = onConfirm) { Text(localize("save", locale)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(localize("cancel", locale)) } },
    )
}

/** The tasks of the card being edited in [card] inside a column, with its save and close buttons. */
@Composable
internal fun ColumnScope.TaskCardContent(locale: AppLocale, enabled: Boolean, card: MutableState<WorkCard>, onSave: (WorkCard) -> Unit, onClose: () -> Unit) {
    // Shares the caller's card state with TaskList, so onSave receives the card with its edited
    // tasks.
    TaskList(locale, card)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Whether saving is allowed is decided by the caller through enabled, not checked here.
        Button(onClick = { onSave(card.value) }, enabled = enabled) { Text(localize("save", locale)) }
        TextButton(onClick = onClose) { Text(localize("cancel", locale)) }
    }
}
