package app.ui5

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.DevotionPlan
import app.model.NativeUiState
import app.model.ScheduleEvent
import app.ui3.UiLambda
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/*
 * The devotion plan and schedule screens: the devotion section (home section 13,
 * CardScreens.showCardEditor), the plan form (CardScreens.NewDevotionDialog), the schedule section
 * (home section 1, CardScreens.EntryListScreen), the event card (Screens.eventCard) and the event
 * editor, over the assistant view model's devotion and schedule members that the callers pass.
 */

private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

private fun shiftedDay(date: String, days: Int): String {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val calendar = Calendar.getInstance()
    runCatching { format.parse(date) }.getOrNull()?.let { calendar.time = it }
    calendar.add(Calendar.DAY_OF_MONTH, days)
    return format.format(calendar.time)
}

/** A snake-case value's label under [prefix] ("status" + "in_progress" is "statusInProgress"), else the value. */
internal fun planValueLabel(prefix: String, value: String, locale: AppLocale): String {
    val key = prefix + value.trim().split('_', '-', ' ').filter { it.isNotEmpty() }
        .joinToString("") { part -> part.lowercase().replaceFirstChar { it.uppercaseChar() } }
    val text = CardScreens.localize(key, locale)
    return if (text != key) text else value
}

/** How long before an event its reminder fires ("Off" for 0), as RelativeTimeText draws it. */
internal fun reminderLabel(minutes: Int, locale: AppLocale): String = when {
    minutes == 0 -> CardScreens.localize(locale, "不提醒", "不提醒", "Off", "Mati", "通知なし")
    minutes < 60 -> CardScreens.localize(locale, "${minutes}分鐘前", "${minutes}分鐘前", "$minutes min", "$minutes mnt", "${minutes}分前")
    minutes < 24 * 60 -> (minutes / 60).let { CardScreens.localize(locale, "${it}小時前", "${it}小時前", "$it hr", "$it jam", "${it}時間前") }
    else -> (minutes / (24 * 60)).let { CardScreens.localize(locale, "${it}天前", "${it}天前", "$it day", "$it hari", "${it}日前") }
}

/** The text of [prefix] + [value] ("frequency_" + "daily"), else the value. */
private fun keyLabel(prefix: String, value: String, locale: AppLocale): String =
    CardScreens.localize(prefix + value, locale).let { if (it == prefix + value) value else it }

private fun recurrenceLabel(recurrence: String, locale: AppLocale): String = planValueLabel("recurrence", recurrence, locale)

/** The texts of the devotion view-model messages, which the string table holds none of. */
private fun devotionMessage(code: String, locale: AppLocale): String? = when (code) {
    "devotion_title_required" -> CardScreens.localize(locale, "請輸入計劃名稱。", "请输入计划名称。", "Please enter a plan title.", "Masukkan judul rencana.", "計画名を入力してください。")
    "devotion_saved" -> CardScreens.localize(locale, "靈修計劃已儲存。", "灵修计划已保存。", "Devotion plan saved.", "Rencana renungan disimpan.", "デボーション計画を保存しました。")
    else -> null
}

/** The text of the schedule's message, the backend's refusal of an event without a title. */
private fun scheduleMessage(code: String, locale: AppLocale): String? = when (code) {
    "schedule_title_required" -> CardScreens.localize(locale, "請輸入事項名稱。", "请输入事项名称。", "Please enter a title for the event.", "Masukkan nama kegiatan.", "予定名を入力してください。")
    else -> null
}

@Composable
private fun ChoiceChips(values: List<String>, selected: String, label: (String) -> String, onSelect: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalArrangement = Arrangement.spacedBy(7.dp)) {
        values.forEach { value ->
            FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(label(value)) })
        }
    }
}

/** The back arrow (CardScreens.backIcon). */
@Composable
internal fun BackArrow() = Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")

// ---- Devotion plans ----

/** A new plan as NewRecordAction seeds it: the first content book (else John), from today, daily, active. */
internal fun newDevotionPlan(state: NativeUiState): DevotionPlan {
    val target = mutableStateOf<Any?>(null)
    NewRecordAction(state, target, 1)()
    return target.value as DevotionPlan
}

/**
 * The devotion section: the user's plans (loaded through [onRefresh] when it opens), each with its
 * source, dates, rhythm and the days of its last week to tick off; a plan is created, edited and
 * deleted here. [onSave] and [onDelete] take a plan, [onRead] opens (book, reference) in the
 * reader, [onClearMessage] clears the view model's message and [onAskAssistant] takes
 * ("devotion", id, title, summary) of a plan, or the request for a recommended plan.
 */
@Composable
internal fun DevotionSection(
    state: NativeUiState,
    onSave: (DevotionPlan) -> Unit,
    onDelete: (DevotionPlan) -> Unit,
    onRefresh: () -> Unit,
    onRead: (String, String) -> Unit,
    onClearMessage: () -> Unit,
    onAskAssistant: (String, String, String, String) -> Unit,
) {
    val locale = state.locale
    LaunchedEffect(Unit) { onRefresh() }
    val creating = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<DevotionPlan?>(null) }
    // A form closes once the view model reports the plan saved.
    LaunchedEffect(state.message) {
        if (state.message == "devotion_saved") {
            creating.value = false
            editing.value = null
        }
    }
    // The form (a scrolling column) takes the section's place while a plan is created or edited.
    val plan = editing.value
    if (creating.value) {
        CardScreens.NewDevotionDialog(state, { creating.value = false }, onSave)
        return
    }
    if (plan != null) {
        DevotionPlanEditor(state, plan, { editing.value = null }, onSave, { onDelete(it); editing.value = null })
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(CardScreens.localize("devotionPlansTitle", locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                Text(CardScreens.localize("devotionPlanGuide", locale), style = MaterialTheme.typography.bodySmall)
                devotionMessage(state.message.orEmpty(), locale)?.let { text ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text, color = MaterialTheme.colorScheme.primary, modifier = Modifier.weight(1f))
                        TextButton(onClick = onClearMessage) { Text("OK") }
                    }
                }
            }
        }
        item {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onClearMessage(); creating.value = true }, enabled = !state.busy) {
                    Text(CardScreens.localize("newDevotionPlan", locale))
                }
                // Asks the assistant for the one plan it recommends (SwitchAction kind 11).
                TextButton(onClick = SwitchAction(11, onAskAssistant, state)::invoke, enabled = !state.busy) { Text(recommendedPlanLabel(locale)) }
            }
        }
        if (state.devotionPlans.isEmpty()) item { Text(CardScreens.localize("noDevotionPlans", locale)) }
        items(state.devotionPlans, key = { it.id }) { plan ->
            DevotionPlanCard(plan, state, { onClearMessage(); editing.value = plan }, onSave, onDelete, onRead, onAskAssistant)
        }
    }
}

/** A plan's material, else its book (by name, from the reader's books) and chapters. */
internal fun planSource(plan: DevotionPlan, state: NativeUiState): String =
    if (plan.materialTitle.isNotBlank()) plan.materialTitle
    else listOf(state.contentBooks.firstOrNull { it.id == plan.bookId }?.title ?: plan.bookId.orEmpty(), plan.readingReference).filter { it.isNotBlank() }.joinToString(" ")

@Composable
private fun DevotionPlanCard(
    plan: DevotionPlan,
    state: NativeUiState,
    onEdit: () -> Unit,
    onSave: (DevotionPlan) -> Unit,
    onDelete: (DevotionPlan) -> Unit,
    onRead: (String, String) -> Unit,
    onAskAssistant: (String, String, String, String) -> Unit,
) {
    val locale = state.locale
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(plan.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(planSource(plan, state), style = MaterialTheme.typography.bodyMedium)
            Text(
                listOf(
                    listOf(plan.startDate, plan.targetDate).filter { it.isNotBlank() }.joinToString(" – "),
                    keyLabel("frequency_", plan.frequency, locale).let { if (plan.frequency == "custom" && !plan.customSchedule.isNullOrBlank()) plan.customSchedule else it },
                    keyLabel("devotionStatus_", plan.status, locale),
                    "${plan.progress}%",
                ).filter { it.isNotBlank() }.joinToString(" · "),
                style = MaterialTheme.typography.labelMedium,
            )
            // The last seven days up to today (from the start date on): a tap ticks a day off or back.
            val days = (6 downTo 0).map { shiftedDay(today(), -it) }.filter { plan.startDate.isBlank() || it >= plan.startDate }
            ApiSession.EntrySection(
                CardScreens.localize(locale, "本週讀經", "本周读经", "This week's reading", "Bacaan minggu ini", "今週の通読"),
                CardScreens.localize(locale, "點選已完成的日子", "点选已完成的日子", "Tick off the days you have read", "Tandai hari yang sudah dibaca", "読んだ日にチェック"),
                ArrayList(days.map { day -> if (day in plan.completionDates) "✓ $day" else day }),
                { _, index, _ ->
                    val day = days[index as Int]
                    val dates = if (day in plan.completionDates) plan.completionDates - day else (plan.completionDates + day).sorted()
                    onSave(plan.copy(completionDates = dates))
                },
                { _, _ -> },
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                TextButton(onClick = onEdit) { Text(CardScreens.localize(locale, "編輯", "编辑", "Edit", "Ubah", "編集")) }
                if (plan.materialTitle.isBlank() && !plan.bookId.isNullOrBlank()) {
                    TextButton(onClick = { onRead(plan.bookId, plan.readingReference) }) {
                        Text(CardScreens.localize(locale, "開始閱讀", "开始阅读", "Read", "Baca", "読む"))
                    }
                }
                TextButton(onClick = {
                    onAskAssistant("devotion", plan.id, plan.title.orEmpty(), listOf(planSource(plan, state), plan.startDate, plan.reflection.orEmpty()).filter { it.isNotBlank() }.joinToString("\n"))
                }) { Text(CardScreens.localize("askJachin", locale)) }
                TextButton(onClick = { onDelete(plan) }) { Text(CardScreens.localize("delete", locale)) }
            }
        }
    }
}

/**
 * The devotion plan form: the first commit's DevotionContent (title; the source, scripture (a book
 * of the reader's books and a chapter, from menus) or a material (one of the curriculum documents,
 * from a menu); start and target dates and the reminder time from pickers; the reading rhythm (a
 * custom one described); status; reflection), over [plan]. Save is enabled once the plan has a
 * title, a start date and its source; [onSave] takes the plan, [onDelete] (an existing plan's extra
 * button) deletes it, and the back arrow and cancel call [onDismiss].
 */
@Composable
internal fun DevotionPlanEditor(state: NativeUiState, plan: DevotionPlan, onDismiss: () -> Unit, onSave: (DevotionPlan) -> Unit, onDelete: ((DevotionPlan) -> Unit)?) {
    val locale = state.locale
    val context = LocalContext.current
    val form = remember(plan.id) { mutableStateOf<Any?>(plan) }
    val tab = remember(plan.id) { mutableStateOf<Any?>(if (plan.materialTitle.isNotBlank() || plan.materialId.isNotBlank()) "material" else "scripture") }
    val bookMenu = remember(plan.id) { mutableStateOf<Any?>(false) }
    val chapterMenu = remember(plan.id) { mutableStateOf<Any?>(false) }
    val materialMenu = remember(plan.id) { mutableStateOf<Any?>(false) }
    val book = state.contentBooks.firstOrNull { it.id == (form.value as DevotionPlan).bookId }
    val content = DevotionContent(
        form, state, { key: String -> CardScreens.localize(key, locale) }, context, onDismiss, tab, bookMenu, book,
        chapterMenu, materialMenu, state.curriculumDocuments, onDelete != null, onDelete ?: {}, onSave, 0,
    )
    Box(Modifier.fillMaxSize().padding(12.dp)) {
        content(currentComposer, 0)
    }
}

internal fun sourceLabel(kind: String, locale: AppLocale): String = when (kind) {
    "scripture" -> CardScreens.localize(locale, "經文", "经文", "Scripture", "Ayat Alkitab", "聖書箇所")
    else -> CardScreens.localize(locale, "教材", "教材", "Material", "Materi", "教材")
}

// ---- Schedule ----

/** A new event as the schedule's "add" button seeds it: a draft id, today, 09:00–10:00. */
internal fun newScheduleEvent(): ScheduleEvent =
    ScheduleEvent("draft-" + UUID.randomUUID(), "", date = today(), startTime = "09:00", endTime = "10:00")

/**
 * The schedule section: the events of the chosen range (the next 7 or 30 days, or all loaded), each
 * as [Screens.eventCard]; an event is added, edited (category, scope, assignee, status, recurrence,
 * reminder), marked done, put in the phone calendar and deleted here; a save the backend refuses
 * shows its message under the heading. [onSave] saves an event (and schedules its reminder),
 * [onDelete] deletes one (and cancels it), [onAskAssistant] takes ("schedule_event", id, title,
 * summary).
 */
@Composable
internal fun ScheduleSection(
    state: NativeUiState,
    onSave: (ScheduleEvent) -> Unit,
    onDelete: (ScheduleEvent) -> Unit,
    onAskAssistant: (String, String, String, String) -> Unit,
) {
    val locale = state.locale
    val context = LocalContext.current
    val range = remember { mutableStateOf(7) }
    val editing = remember { mutableStateOf<ScheduleEvent?>(null) }
    // The editor closes once the view model reports the event saved (its list changes); a refused
    // save leaves it open with what the user entered, under the message.
    val saving = remember { mutableStateOf(false) }
    LaunchedEffect(state.scheduleEvents) {
        if (saving.value) {
            saving.value = false
            editing.value = null
        }
    }
    // The first commit's save (UiLambda kind 11): asks for the notification permission for an event
    // with a reminder, saves it, then opens the phone calendar's new-event screen when asked. A
    // section drawn without the app's top level registers its own permission launcher.
    val permission = LocalNotificationPermission.current
        ?: rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val pending = remember { mutableStateOf<Any?>(null) }
    val topLevelSave = UiLambda(context, permission, { event -> onSave(event as ScheduleEvent) }, state, pending)
    val save: (ScheduleEvent, Boolean) -> Unit = { event, addToCalendar -> topLevelSave(event, addToCalendar) }
    val first = today()
    val last = if (range.value > 0) shiftedDay(first, range.value - 1) else "9999-12-31"
    val shown = state.scheduleEvents.filter { range.value == 0 || it.date in first..last || (it.recurrence != "none" && it.date <= last) }
        .sortedBy { it.date + " " + it.startTime }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(CardScreens.localize("schedule", locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                Text(CardScreens.localize("scheduleBody", locale), style = MaterialTheme.typography.bodySmall)
                scheduleMessage(state.message.orEmpty(), locale)?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            }
        }
        val event = editing.value
        if (event != null) {
            item {
                ScheduleEventEditor(state, event, { editing.value = null }, { saved, addToCalendar -> saving.value = true; save(saved, addToCalendar) },
                    { onDelete(event); editing.value = null })
            }
        } else {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    ChoiceChips(listOf("7", "30", "0"), range.value.toString(), { rangeLabel(it.toInt(), locale) }) { range.value = it.toInt() }
                    Button(onClick = { editing.value = newScheduleEvent() }) { Text(CardScreens.localize("addSchedule", locale)) }
                }
            }
            if (shown.isEmpty()) item { Text(CardScreens.localize("noSchedule", locale)) }
            items(shown, key = { it.id }) { item ->
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Screens.eventCard(locale, item, { editing.value = item }, { saved, addToCalendar -> save(saved as ScheduleEvent, addToCalendar == true) }, { onDelete(item) })
                    TextButton(onClick = {
                        onAskAssistant("schedule_event", item.id, item.title, listOf(item.date, item.startTime, item.location, item.notes).filter { it.isNotBlank() }.joinToString("\n"))
                    }) { Text(CardScreens.localize("askJachin", locale)) }
                }
            }
        }
    }
}

private fun rangeLabel(days: Int, locale: AppLocale): String = when (days) {
    7 -> CardScreens.localize(locale, "未來 7 天", "未来 7 天", "Next 7 days", "7 hari ke depan", "今後7日間")
    30 -> CardScreens.localize(locale, "未來 30 天", "未来 30 天", "Next 30 days", "30 hari ke depan", "今後30日間")
    else -> CardScreens.localize(locale, "全部", "全部", "All", "Semua", "すべて")
}

/** A schedule event's card: title, when and where, its category, scope, assignee, status, recurrence and reminder, and its actions. */
@Composable
internal fun EventCard(locale: AppLocale, event: ScheduleEvent, onEdit: () -> Any?, onSave: (Any?, Any?) -> Any?, onDelete: () -> Any?) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(event.title, style = MaterialTheme.typography.titleMedium)
            Text(
                listOf(event.date, listOf(event.startTime, event.endTime).filter { it.isNotBlank() }.joinToString("–"), event.location)
                    .filter { it.isNotBlank() }.joinToString(" · "),
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                listOf(
                    planValueLabel("category", event.category, locale), planValueLabel("scope", event.scope, locale), event.assignee,
                    planValueLabel("status", event.status, locale), recurrenceLabel(event.recurrence, locale),
                    CardScreens.localize("scheduleReminder", locale) + ": " + reminderLabel(event.reminderMinutes, locale),
                ).filter { it.isNotBlank() }.joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
            )
            if (event.notes.isNotBlank()) Text(event.notes, style = MaterialTheme.typography.bodySmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                TextButton(onClick = { onEdit() }) { Text(CardScreens.localize(locale, "編輯", "编辑", "Edit", "Ubah", "編集")) }
                if (event.status != "done") {
                    TextButton(onClick = { onSave(event.copy(status = "done"), false) }) { Text(CardScreens.localize(locale, "標為完成", "标为完成", "Mark done", "Tandai selesai", "完了にする")) }
                }
                TextButton(onClick = { onSave(event, true) }) { Text(calendarToggleTitle(locale)) }
                TextButton(onClick = { onDelete() }) { Text(CardScreens.localize("delete", locale)) }
            }
        }
    }
}

internal fun calendarToggleTitle(locale: AppLocale): String =
    CardScreens.localize(locale, "加入手機日曆", "加入手机日历", "Add to phone calendar", "Tambahkan ke kalender ponsel", "端末カレンダーに追加")

/** The reminder lead times the editor offers, in minutes (0: none). */
internal val reminderOptions = listOf(0, 10, 30, 60, 24 * 60)

/**
 * The schedule event editor: the category and sharing scope chips, then the first commit's editor
 * (ScheduleEditorContent: title, date, start and end, assignee, place, status, recurrence,
 * reminder minutes, whether to add it to the phone calendar, notes). [onSave] takes (event,
 * addToCalendar); [onDelete] deletes an event that is not a draft.
 */
@Composable
internal fun ScheduleEventEditor(state: NativeUiState, event: ScheduleEvent, onDismiss: () -> Unit, onSave: (ScheduleEvent, Boolean) -> Unit, onDelete: () -> Unit) {
    val locale = state.locale
    val context = LocalContext.current
    val form = remember(event.id) { mutableStateOf<Any?>(event) }
    val addToCalendar = remember(event.id) { mutableStateOf<Any?>(false) }
    val current = form.value as ScheduleEvent
    val edit: (ScheduleEvent.() -> ScheduleEvent) -> Unit = { change -> form.value = (form.value as ScheduleEvent).change() }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(CardScreens.localize("category", locale), style = MaterialTheme.typography.labelLarge)
        ChoiceChips(listOf("service", "pastoral", "church_operations", "other"), current.category, { planValueLabel("category", it, locale) }) { edit { copy(category = it) } }
        Text(CardScreens.localize(locale, "分享範圍", "分享范围", "Sharing scope", "Cakupan berbagi", "共有範囲"), style = MaterialTheme.typography.labelLarge)
        ChoiceChips(listOf("private", "group", "site", "church"), current.scope, { planValueLabel("scope", it, locale) }) { edit { copy(scope = it) } }
        val editor = remember(event.id, state.busy, locale) {
            ScheduleEditorContent(
                { key: String -> CardScreens.localize(key, locale) }, form, context, locale, reminderOptions, addToCalendar, event,
                { onDelete() }, { onDismiss() }, { saved, calendar -> onSave(saved as ScheduleEvent, calendar == true) }, !state.busy, 0,
            )
        }
        editor(currentComposer, 0)
    }
}

/** ApiSession.EntryList: [items] as rows that a tap selects ([onSelect] gets (title, index, item)); [onConfirm] gets (title, items). */
@Composable
internal fun EntryRows(title: String, items: List<*>, onSelect: (Any?, Any?, Any?) -> Any?, onConfirm: (Any?, Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        items.forEachIndexed { index, item ->
            val text = item.toString()
            val done = text.startsWith("✓ ")
            Row(
                Modifier.fillMaxWidth().toggleable(value = done, onValueChange = { onSelect(title, index, item) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = done, onCheckedChange = null)
                Text(text.removePrefix("✓ "), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

// ---- Pieces of the first commit's event editor (ScheduleEditorContent) ----

/** ScheduleEditorContent's date button label (kind 25): the event's date, or "date" while it has none. */
@Composable
internal fun ScheduleEditorPiece(strings: (String) -> String, state: MutableState<Any?>, kind: Int) {
    val event = state.value as ScheduleEvent
    Text(event.date.ifBlank { strings("scheduleDate") })
}

/** The editor's reminder lead-time chips: one per minute value of [options], each labelled as RelativeTimeText draws it. */
internal fun reminderChips(scope: androidx.compose.foundation.lazy.LazyListScope, options: List<*>, state: MutableState<Any?>, locale: AppLocale) {
    scope.items(options.size) { index ->
        val minutes = (options[index] as Number).toInt()
        val event = state.value as ScheduleEvent
        FilterChip(selected = event.reminderMinutes == minutes, onClick = { state.value = event.copy(reminderMinutes = minutes) }, label = { Text(reminderLabel(minutes, locale)) })
    }
}
