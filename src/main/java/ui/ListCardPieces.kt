package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.AssistantViewModel
import app.model.DevotionPlan
import app.model.ScheduleEvent
import app.model.WorkCard
import app.ui5.CardScreens

/*
 * The list cards of ItemListRenderer's kinds 2 to 4 and their clicks, which no file of the first
 * commit holds, written from their calls. The lists' items are read as WorkCard (the caller's
 * ServiceProgram), DevotionPlan (DatedItem: it is checked against today's date) and ScheduleEvent;
 * the first two are guesses, and nothing builds ItemListRenderer yet.
 */

/** A click that selects [item] into [state] (kind 13: the devotion plan list opens the plan). */
class SelectAction(private val kind: Int, private val item: Any?, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = item
    }
}

/** A click that selects [event] into [state] (kind 0: the schedule list opens the event). */
class EventSelectAction(private val event: ScheduleEvent, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = event
    }
}

/**
 * An ElevatedCard's content (ColumnScope, Composer, Int) for one list item: kind 2 a work card
 * (who, role, situation; [onPrimary] edits it, [onSecondary] hands it to the assistant); kind 3 a
 * devotion plan (title, reading, progress, whether today's reading is done; [onSelect] marks it done
 * today); kind 4 a schedule event (Screens.eventCard: edit selects it, save and delete go to the
 * view model).
 */
class ListCardContent private constructor(
    private val kind: Int,
    private val item: Any,
    private val viewModel: AssistantViewModel,
    private val state: MutableState<Any?>?,
    private val today: String,
    private val onPrimary: ((Any?) -> Any?)?,
    private val onSecondary: ((Any?) -> Any?)?,
) : (Any?, Any?, Any?) -> Any? {
    constructor(
        card: WorkCard,
        viewModel: AssistantViewModel,
        state: MutableState<Any?>,
        onPrimary: (Any?) -> Any?,
        onSecondary: (Any?) -> Any?,
    ) : this(2, card, viewModel, state, "", onPrimary, onSecondary)

    constructor(
        plan: DevotionPlan,
        today: String,
        onSelect: (Any?) -> Any?,
        onAction: (Any?, Any?, Any?, Any?) -> Any?,
        viewModel: AssistantViewModel,
    ) : this(3, plan, viewModel, null, today, onSelect, null)

    constructor(
        event: ScheduleEvent,
        onSelect: (Any?) -> Any?,
        onAction: (Any?, Any?, Any?, Any?) -> Any?,
        viewModel: AssistantViewModel,
        state: MutableState<Any?>,
    ) : this(4, event, viewModel, state, "", onSelect, null)

    private val content: @Composable () -> Unit = {
        val locale = viewModel.uiState.value.locale
        when (kind) {
            2 -> {
                val card = item as WorkCard
                Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(card.personName, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    val role = listOf(card.roleLabel, card.organization).filter { it.isNotBlank() }.joinToString(" · ")
                    if (role.isNotBlank()) Text(role, style = MaterialTheme.typography.labelMedium)
                    if (card.situation.isNotBlank()) Text(card.situation, style = MaterialTheme.typography.bodySmall, maxLines = 3)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { onPrimary?.invoke(card) }) { Text(CardScreens.localize(locale, "編輯", "编辑", "Edit", "Ubah", "編集")) }
                        TextButton(onClick = { onSecondary?.invoke(card) }) { Text(CardScreens.localize(locale, "問 AI", "问 AI", "Ask AI", "Tanya AI", "AIに聞く")) }
                    }
                }
            }
            3 -> {
                val plan = item as DevotionPlan
                val doneToday = today in plan.completionDates
                Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(plan.title ?: plan.materialTitle, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    if (plan.readingReference.isNotBlank()) Text(plan.readingReference, style = MaterialTheme.typography.bodySmall)
                    Text("${plan.progress}%", style = MaterialTheme.typography.labelMedium)
                    TextButton(onClick = { onPrimary?.invoke(plan) }, enabled = !doneToday) {
                        Text(
                            if (doneToday) CardScreens.localize(locale, "今日已完成", "今日已完成", "Done today", "Selesai hari ini", "今日は完了")
                            else CardScreens.localize(locale, "完成今日進度", "完成今日进度", "Mark today done", "Tandai selesai hari ini", "今日の分を完了"),
                        )
                    }
                }
            }
            else -> {
                val event = item as ScheduleEvent
                app.ui5.Screens.eventCard(locale, event, { state?.value = event }, { saved, _ -> viewModel.saveScheduleEvent(saved as ScheduleEvent) }, { viewModel.deleteScheduleEvent(event) })
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
