package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.model.AppLocale
import app.model.ContentBook
import app.model.NativeUiState
import app.model.TelradorAssignment
import app.model.TelradorAssignmentDetail
import app.model.TelradorAttendance
import app.model.TelradorFeedback
import app.model.TelradorNotice
import app.model.TelradorStudent
import app.model.TelradorSubmission
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Telrador section's tabs, in the order TabContentBuilder switches on them. */
internal val TELRADOR_TABS = listOf("overview", "students", "attendance", "assignments")

/** A text in [locale] out of five variants (zh-Hant, zh-Hans, en, id, ja), as the lowered files write them. */
private fun tr(locale: AppLocale, zhHant: String, zhHans: String, en: String, id: String, ja: String) =
    CardScreens.localize(locale, zhHant, zhHans, en, id, ja)

/** The texts of the Telrador view model's message codes; other codes go through CardScreens.localizedMessage. */
internal fun telradorMessage(code: String, locale: AppLocale): String = when (code) {
    "telrador_identity_bound" -> tr(locale, "已綁定神學院身份。", "已绑定神学院身份。", "Your seminary identity is linked.", "Identitas seminari Anda terhubung.", "神学校の身分を連携しました。")
    "telrador_student_saved" -> tr(locale, "學生資料已儲存。", "学生资料已保存。", "Student saved.", "Data siswa disimpan.", "学生情報を保存しました。")
    "telrador_profile_inferred" -> tr(locale, "AI 已草擬學生評估，請審閱。", "AI 已草拟学生评估，请审阅。", "AI drafted the student's profile. Review it.", "AI menyusun profil siswa. Tinjau.", "AI が学生の所見を下書きしました。確認してください。")
    "telrador_assignment_created" -> tr(locale, "作業已建立。", "作业已建立。", "Assignment created.", "Tugas dibuat.", "課題を作成しました。")
    "telrador_attendance_saved" -> tr(locale, "出席已儲存。", "出席已保存。", "Attendance saved.", "Kehadiran disimpan.", "出席を保存しました。")
    "telrador_feedback_saved" -> tr(locale, "回饋已儲存。", "反馈已保存。", "Feedback saved.", "Umpan balik disimpan.", "フィードバックを保存しました。")
    "telrador_ai_graded" -> tr(locale, "AI 已草擬批改。", "AI 已草拟批改。", "AI drafted the grades.", "AI menyusun nilai.", "AI が採点を下書きしました。")
    "telrador_assignment_submitted" -> tr(locale, "作業已繳交。", "作业已缴交。", "Assignment submitted.", "Tugas dikirim.", "課題を提出しました。")
    "invalid_telrador_submission_file_size" -> tr(locale, "檔案需小於 8 MB。", "文件需小于 8 MB。", "The file must be at most 8 MiB.", "Berkas maksimal 8 MiB.", "ファイルは 8 MiB 以下にしてください。")
    "invalid_telrador_submission_file" -> tr(locale, "無法讀取檔案。", "无法读取文件。", "The file could not be read.", "Berkas tidak dapat dibaca.", "ファイルを読み込めません。")
    "required" -> tr(locale, "請填寫所有欄位。", "请填写所有栏位。", "Fill in every field.", "Isi semua kolom.", "すべての項目を入力してください。")
    else -> CardScreens.localizedMessage(code, locale)
}

/** A role's label: student, teacher or parent. */
internal fun telradorRoleName(role: String, locale: AppLocale): String = when (role) {
    "student" -> tr(locale, "學生", "学生", "Student", "Siswa", "学生")
    "teacher" -> tr(locale, "老師", "老师", "Teacher", "Guru", "教師")
    "parent" -> tr(locale, "家長", "家长", "Parent", "Orang tua", "保護者")
    else -> role
}

private fun tabName(tab: String, locale: AppLocale): String = when (tab) {
    "overview" -> tr(locale, "總覽", "总览", "Overview", "Ringkasan", "概要")
    "students" -> tr(locale, "學生", "学生", "Students", "Siswa", "学生")
    "attendance" -> tr(locale, "出席", "出席", "Attendance", "Kehadiran", "出席")
    else -> tr(locale, "作業", "作业", "Assignments", "Tugas", "課題")
}

/**
 * The Telrador section (home section 20), over the slots NavigationHost hands it (see
 * CardScreens.ClassroomScreen for which slot does what): the identity link while the user has
 * none; then the seminary's header with reset, and either the open assignment
 * ([AssignmentDetailScreen]) or the tabs overview, students, attendance and assignments.
 */
@Composable
internal fun TelradorSection(
    state: NativeUiState,
    onBind: (String, String, String) -> Unit,
    onSaveStudent: (TelradorStudent) -> Unit,
    onInferProfile: (TelradorStudent) -> Unit,
    onLoadAttendance: (String, String) -> Unit,
    onSaveAttendance: (String, String, List<TelradorAttendance>) -> Unit,
    onAskAboutStudent: (TelradorStudent) -> Unit,
    onCreateAssignment: (TelradorAssignment) -> Unit,
    onReset: () -> Unit,
    onOpenAssignment: (String) -> Unit,
    onAskAboutAssignment: (TelradorAssignment) -> Unit,
    onSaveFeedback: (String, String, TelradorFeedback) -> Unit,
    onWrite: (TelradorAssignment) -> Unit,
    onPickFile: (String) -> Unit,
    onGradeWithAi: (String) -> Unit,
    onAskAboutSubmission: (TelradorAssignment, TelradorSubmission) -> Unit,
    onOpenPassage: (String) -> Unit,
) {
    val locale = state.locale
    val context = state.telradorContext
    var openedId by remember { mutableStateOf("") }
    val openAssignment = { assignment: TelradorAssignment ->
        openedId = assignment.id
        onOpenAssignment(assignment.id)
    }
    // The chosen tab (the first commit's CardRenderer kind 16 sets it) and whether the
    // create-assignment card is open (ScreenContent4 kind 14 opens it).
    val tabState = remember { mutableStateOf<Any?>("overview") }
    val createOpen = remember { mutableStateOf<Any?>(false) }
    // The attendance row is a lazy item without a key, so the loading row above it gives it a new
    // slot and a new LaunchedEffect; the section loads a class's attendance once per visit of the tab.
    val attendanceLoaded = remember { mutableStateOf<Pair<Any?, Any?>?>(null) }
    LaunchedEffect(tabState.value) { if (tabState.value != "attendance") attendanceLoaded.value = null }
    // The student whose assessment is open in the editor (set by the student card's edit icon,
    // SetStateAction kind 11), or null.
    val selectedStudent = remember { mutableStateOf<Any?>(null) }
    val editingId = (selectedStudent.value as? TelradorStudent)?.externalPersonId
    val detail = state.activeTelradorAssignment?.takeIf { it.assignment.id == openedId && openedId.isNotBlank() }
    Column(Modifier.fillMaxSize()) {
        if (!context.bound) {
            IdentityLinkCard(state, onBind)
            return@Column
        }
        TelradorHeader(state) {
            openedId = ""
            onReset()
        }
        // The editor shows the student as the list holds it, so an AI draft appears in it when it arrives.
        val editing = state.telradorStudents.firstOrNull { it.externalPersonId == editingId }
        if (editing != null) {
            StudentEditorPanel(locale, editing, state.telradorLoading, { selectedStudent.value = null }, {
                onSaveStudent(it)
                selectedStudent.value = null
            }, onInferProfile)
            return@Column
        }
        if (detail != null) {
            AssignmentDetailScreen(
                state, detail, { openedId = "" }, onOpenPassage, onAskAboutAssignment, onSaveFeedback, onWrite,
                onPickFile, onAskAboutSubmission, onGradeWithAi,
            )
            return@Column
        }
        if (createOpen.value == true) {
            CreateAssignmentSheet(state, onCreateAssignment) { createOpen.value = false }
            return@Column
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The first commit's rows: the seminary's header and the tabs (CardRenderer), the
            // loading row, then the chosen tab's rows (the dashboard's lists, the student cards, the
            // attendance, or the create-assignment button and the assignment cards).
            TabContentBuilder(
                state, context, locale, TELRADOR_TABS.map { it to tabName(it, locale) }, tabState,
                { student -> onAskAboutStudent(student as TelradorStudent) },
                { student -> onInferProfile(student as TelradorStudent) }, selectedStudent,
                { classId, date ->
                    if (attendanceLoaded.value != (classId to date)) {
                        attendanceLoaded.value = classId to date
                        onLoadAttendance(classId as String, date as String)
                    }
                },
                { classId, date, entries ->
                    @Suppress("UNCHECKED_CAST")
                    onSaveAttendance(classId as String, date as String, entries as List<TelradorAttendance>)
                },
                createOpen,
                { assignment -> openAssignment(assignment as TelradorAssignment) },
                { assignment -> openAssignment(assignment as TelradorAssignment) },
            ).invoke(this)
        }
    }
}

/**
 * CardScreens.ClassroomScreen's body (reached through AppComposables with NavigationHost's
 * composer): [TelradorSection] over the sixteen slots as NavigationHost passes them.
 */
@Composable
fun TelradorClassroom(
    state: NativeUiState,
    onBind: (Any?, Any?, Any?) -> Any?,
    onSaveStudent: (Any?) -> Any?,
    onInferProfile: (Any?) -> Any?,
    onLoadAttendance: (Any?, Any?) -> Any?,
    onSaveAttendance: (Any?, Any?, Any?) -> Any?,
    onAskAboutStudent: (Any?) -> Any?,
    onCreateAssignment: (Any?) -> Any?,
    onReset: () -> Any?,
    onOpenAssignment: (Any?) -> Any?,
    onAskAboutAssignment: (Any?) -> Any?,
    onSaveFeedback: (Any?, Any?, Any?) -> Any?,
    onWrite: (Any?) -> Any?,
    onPickFile: (Any?) -> Any?,
    onGradeWithAi: (Any?) -> Any?,
    onAskAboutSubmission: (Any?, Any?) -> Any?,
    onOpenPassage: (Any?) -> Any?,
) = TelradorSection(
    state,
    { institution, role, number -> onBind(institution, role, number) },
    { onSaveStudent(it) },
    { onInferProfile(it) },
    { classId, date -> onLoadAttendance(classId, date) },
    { classId, date, entries -> onSaveAttendance(classId, date, entries) },
    { onAskAboutStudent(it) },
    { onCreateAssignment(it) },
    { onReset() },
    { onOpenAssignment(it) },
    { onAskAboutAssignment(it) },
    { assignmentId, studentId, feedback -> onSaveFeedback(assignmentId, studentId, feedback) },
    { onWrite(it) },
    { onPickFile(it) },
    { onGradeWithAi(it) },
    { assignment, submission -> onAskAboutSubmission(assignment, submission) },
    { onOpenPassage(it) },
)

/** CardScreens.showFeedbackScreen's body (reached through AppComposables): [AssignmentDetailScreen] over its slots. */
@Composable
fun TelradorAssignment(
    state: NativeUiState,
    detail: TelradorAssignmentDetail,
    onClose: () -> Any?,
    onOpenPassage: (Any?) -> Any?,
    onAskAboutAssignment: (Any?) -> Any?,
    onSaveFeedback: (Any?, Any?, Any?) -> Any?,
    onWrite: (Any?) -> Any?,
    onPickFile: (Any?) -> Any?,
    onAskAboutSubmission: (Any?, Any?) -> Any?,
    onGradeWithAi: (Any?) -> Any?,
) = AssignmentDetailScreen(
    state, detail, { onClose() }, { onOpenPassage(it) }, { onAskAboutAssignment(it) },
    { assignmentId, studentId, feedback -> onSaveFeedback(assignmentId, studentId, feedback) },
    { onWrite(it) }, { onPickFile(it) }, { assignment, submission -> onAskAboutSubmission(assignment, submission) },
    { onGradeWithAi(it) },
)

/** The seminary, the user's name and roles, the last message, and reset (which unlinks the section's state). */
@Composable
private fun TelradorHeader(state: NativeUiState, onReset: () -> Unit) {
    val locale = state.locale
    val context = state.telradorContext
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The seminary's name and the user's roles are the list's first row (CardRenderer kind 15).
        state.message?.let { Text(telradorMessage(it, locale), color = MaterialTheme.colorScheme.primary) }
        TextButton(onClick = onReset) { Text(tr(locale, "重設神學院資料", "重设神学院资料", "Reset Telrador", "Atur ulang Telrador", "Telrador をリセット")) }
    }
}

/**
 * The identity link, the first commit's form (PlanListContent): its title, the country (the
 * seminaries' countries), the seminary (of the chosen country, all while none is chosen), the role,
 * the member number labelled by the role, and "Verify and link", which hands the seminary, the role
 * and the number to [onBind]. Above it the view model's message in the error colour (ButtonContent2 kind 1).
 */
@Composable
private fun IdentityLinkCard(state: NativeUiState, onBind: (String, String, String) -> Unit) {
    val locale = state.locale
    val countryMenu = remember { mutableStateOf<Any?>(false) }
    val country = remember { mutableStateOf<Any?>("") }
    val institutionId = remember { mutableStateOf<Any?>("") }
    val institutionMenu = remember { mutableStateOf<Any?>(false) }
    val role = remember { mutableStateOf<Any?>("student") }
    val number = remember { mutableStateOf<Any?>("") }
    val institutions = state.telradorInstitutions
    val inCountry = ArrayList<Any?>(institutions.filter { country.value == "" || it.country == country.value })
    Column(Modifier.fillMaxSize()) {
        if (state.message != null) {
            Box(Modifier.padding(horizontal = 18.dp)) { LoweredContent(ButtonContent2(locale, state), null) }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            PlanListContent(
                locale, countryMenu, country, institutions.map { it.country }.distinct(), institutionId, state,
                institutionMenu, inCountry, role, number,
            ) { institution, chosenRole, memberNumber -> onBind(institution, chosenRole, memberNumber.trim()) }.invoke(this)
        }
    }
}

/** submitItem's button label: the first commit's ButtonContent2 kind 0, "Verify and link" or a spinner while the view model works. */
@Composable
internal fun VerifyAndLinkLabel(state: NativeUiState, locale: AppLocale) {
    LoweredContent(ButtonContent2(state, locale, 0), null)
}

/** A titled list of notices (the dashboard's reminders, timetable, mission directives). */
@Composable
internal fun TelradorListSection(title: String, notices: List<*>) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            for (notice in notices.filterIsInstance<TelradorNotice>()) {
                Text(notice.title, style = MaterialTheme.typography.bodyLarge)
                val when_ = listOf(notice.date, listOf(notice.startTime, notice.endTime).filter { it.isNotBlank() }.joinToString("–"), notice.notes)
                    .filter { it.isNotBlank() }.joinToString(" · ")
                if (when_.isNotBlank()) Text(when_, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * A student's pastoral assessment as a dialog: the first commit's PastoralAssessmentPanel (kind 0,
 * its form on a surface) over the edited student; its save button hands the student to [onSave],
 * its close icon calls [onDismiss]; [onInfer] (when given) asks the AI for a draft of [student].
 */
@Composable
internal fun StudentEditor(
    locale: AppLocale,
    student: TelradorStudent,
    busy: Boolean,
    onDismiss: () -> Unit,
    onSave: (TelradorStudent) -> Unit,
    onInfer: ((TelradorStudent) -> Unit)?,
) {
    val edited = remember(student) { mutableStateOf<Any?>(student) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            if (onInfer != null) InferProfileButton(locale, student, busy, onInfer)
            LoweredContent(PastoralAssessmentPanel(edited, locale, { onSave(it as TelradorStudent) }, onDismiss, 0))
        }
    }
}

/**
 * The section's student editor, in place of the tabs: ask the AI for a draft ([onInfer]), then the
 * first commit's PastoralAssessmentPanel (kind 1: the student's name with close, the assessment's
 * fields, confidence and human review, save handing the edited student to [onSave]).
 */
@Composable
private fun StudentEditorPanel(
    locale: AppLocale,
    student: TelradorStudent,
    busy: Boolean,
    onDismiss: () -> Unit,
    onSave: (TelradorStudent) -> Unit,
    onInfer: (TelradorStudent) -> Unit,
) {
    // Keyed on the student as the list holds it, so an AI draft appears in the form when it arrives.
    val edited = remember(student) { mutableStateOf<Any?>(student) }
    Column(Modifier.fillMaxSize()) {
        InferProfileButton(locale, student, busy, onInfer)
        Box(Modifier.weight(1f)) {
            LoweredContent(PastoralAssessmentPanel(edited, locale, { onSave(it as TelradorStudent) }, onDismiss, 1))
        }
    }
}

/** Ask the AI to draft [student]'s daily outcome and spiritual assessment. */
@Composable
private fun InferProfileButton(locale: AppLocale, student: TelradorStudent, busy: Boolean, onInfer: (TelradorStudent) -> Unit) {
    OutlinedButton(onClick = { onInfer(student) }, enabled = !busy, modifier = Modifier.padding(horizontal = 14.dp)) {
        Text(tr(locale, "AI 草擬日常結果與屬靈判斷", "AI 草拟日常结果与属灵判断", "Draft daily and spiritual assessment", "Draf hasil harian dan penilaian rohani", "AI で日々の結果と霊的所見を下書き"))
    }
}

/**
 * A teacher's new assignment, in the first commit's sheet (AssignmentContent): title, type, class,
 * publish and due dates, the scripture range (book and chapter from the reader's library, verses
 * on the slider), the curriculum materials to assign, the instructions and, for exegesis, the
 * rubric. Publishing hands the assignment to [onCreate], the range as its scripture reference (e.g.
 * "Genesis 1:1-5"), and closes the sheet ([onClose], as its close icon does).
 */
@Composable
private fun CreateAssignmentSheet(state: NativeUiState, onCreate: (TelradorAssignment) -> Unit, onClose: () -> Unit) {
    val today = remember { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()) }
    val classes = state.telradorContext.classIds
    val assignment = remember {
        mutableStateOf<Any?>(TelradorAssignment("", "essay", classes.firstOrNull().orEmpty(), "", "", today, "", "", listOf<String>(), "", "", listOf("writing", "file"), "published"))
    }
    val classMenu = remember { mutableStateOf<Any?>(false) }
    val bookMenu = remember { mutableStateOf<Any?>(false) }
    val chapterMenu = remember { mutableStateOf<Any?>(false) }
    val book = remember { mutableStateOf<Any?>(null) }
    val chapter = remember { mutableStateOf<Any?>(1) }
    val verses = remember { mutableStateOf<Any?>(1f..5f) }
    val chosenBook = book.value as ContentBook?
    LoweredContent(
        AssignmentContent(state.locale, state, { created ->
            val range = verses.value as ClosedFloatingPointRange<*>
            val from = (range.start as Float).toInt()
            val to = (range.endInclusive as Float).toInt()
            val reference = chosenBook?.let { "${it.title} ${chapter.value}:" + if (from == to) "$from" else "$from-$to" }.orEmpty()
            onCreate((created as TelradorAssignment).copy(title = created.title.trim(), scriptureReference = reference))
            onClose()
        }, onClose, assignment, classMenu, classes, LocalContext.current, bookMenu, chosenBook, book, chapter, chapterMenu, verses, 0),
    )
}

/**
 * The open assignment: its scripture ([onOpenPassage] opens it in the reader), instructions,
 * rubric and materials, and ask the assistant about it. A student writes it in the writing tool
 * ([onWrite]) or submits a file ([onPickFile] with the assignment's id) and sees the feedback; a
 * teacher has the AI draft grades ([onGradeWithAi]), and per submission reads it, hands it to the
 * assistant ([onAskAboutSubmission]) and grades it in ReviewPanel, which saves the feedback through
 * [onSaveFeedback]. [onClose] goes back to the list.
 */
@Composable
internal fun AssignmentDetailScreen(
    state: NativeUiState,
    detail: TelradorAssignmentDetail,
    onClose: () -> Unit,
    onOpenPassage: (String) -> Unit,
    onAskAboutAssignment: (TelradorAssignment) -> Unit,
    onSaveFeedback: (String, String, TelradorFeedback) -> Unit,
    onWrite: (TelradorAssignment) -> Unit,
    onPickFile: (String) -> Unit,
    onAskAboutSubmission: (TelradorAssignment, TelradorSubmission) -> Unit,
    onGradeWithAi: (String) -> Unit,
) {
    val locale = state.locale
    val assignment = detail.assignment
    val permissions = state.telradorContext.permissions
    // The student whose submission is open in the first commit's grading form (ReviewPanel), in
    // place of the list.
    // Set by a submission card's grade button (SetStateAction kind 9).
    val reviewingState = remember(assignment.id) { mutableStateOf<Any?>(null) }
    val reviewing = detail.submissions.firstOrNull { it.studentId == (reviewingState.value as? TelradorSubmission)?.studentId }
    if (reviewing != null) {
        val feedback = remember(reviewing.studentId) {
            mutableStateOf<Any?>(
                detail.feedback.firstOrNull { it.studentId == reviewing.studentId }
                    ?: TelradorFeedback("", assignment.id, reviewing.studentId, "teacher_draft", "", "", "", ""),
            )
        }
        // ReviewPanel kind 0: the grading form on a surface; its buttons hand the feedback, as a
        // teacher's draft or published, to onResult.
        LoweredContent(ReviewPanel(feedback, locale, reviewing.title.ifBlank { reviewing.studentId }, { reviewingState.value = null }, { result ->
            onSaveFeedback(assignment.id, reviewing.studentId, result as TelradorFeedback)
            reviewingState.value = null
        }, 0))
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item(key = "assignment") {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(assignment.title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    androidx.compose.material3.IconButton(onClick = onClose) { CloseIconContent() }
                }
                if (assignment.dueOn.isNotBlank()) Text(tr(locale, "截止 ", "截止 ", "Due ", "Tenggat ", "締切 ") + assignment.dueOn, style = MaterialTheme.typography.labelMedium)
                // The first commit's assignment card: class and course, the scripture (which opens
                // the passage), the assigned materials, the instructions and the rubric.
                DetailCard(assignment, { onOpenPassage(it as String) }, locale, 1)(null)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    TextButton(onClick = { onAskAboutAssignment(assignment) }) { Text(CardScreens.localize("askJachin", locale)) }
                    if (permissions.gradeAssignments) {
                        OutlinedButton(onClick = { onGradeWithAi(assignment.id) }, enabled = !state.telradorLoading) {
                            Text(tr(locale, "AI 批改", "AI 批改", "Grade with AI workspace", "Nilai di ruang AI", "AI で採点"))
                        }
                    }
                }
                if (permissions.submitAssignments) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        if ("writing" in assignment.allowedSubmissionModes || assignment.allowedSubmissionModes.isEmpty()) {
                            Button(onClick = { onWrite(assignment) }) { Text(tr(locale, "在寫作工具中撰寫", "在写作工具中撰写", "Write in the writing tool", "Tulis di alat menulis", "作文ツールで書く")) }
                        }
                        if ("file" in assignment.allowedSubmissionModes || assignment.allowedSubmissionModes.isEmpty()) {
                            OutlinedButton(onClick = { onPickFile(assignment.id) }, enabled = !state.telradorLoading) {
                                Text(tr(locale, "繳交檔案", "缴交文件", "Submit a file", "Kirim berkas", "ファイルを提出"))
                            }
                        }
                    }
                }
                HorizontalDivider()
                Text(tr(locale, "繳交", "缴交", "Submissions", "Kiriman", "提出物"), style = MaterialTheme.typography.titleMedium)
                if (detail.submissions.isEmpty()) Text(tr(locale, "尚無繳交。", "尚无缴交。", "No submissions yet.", "Belum ada kiriman.", "提出はまだありません。"))
            }
        }
        // The first commit's submission cards (SectionContent kind 0 over ReviewCardContent): the
        // submission with its feedback, ask the assistant about it, and grade it (ReviewPanel above).
        items(detail.submissions.size, key = { detail.submissions[it].let { s -> s.id.ifBlank { s.studentId } } }) { index ->
            SectionContent(
                detail.submissions, detail, { a: Any?, s: Any? -> onAskAboutSubmission(a as TelradorAssignment, s as TelradorSubmission) },
                assignment, locale, reviewingState,
            ).invoke(this, index, currentComposer, 0)
        }
    }
}

/** Draws a lowered content lambda ((Composer, changed) -> Unit) of the first commit with this composable's composer. */
@Composable
private fun LoweredContent(content: (Any?, Any?) -> Any?) {
    content(currentComposer, 0)
}

/** Draws a lowered content lambda with a scope ((scope, Composer, changed) -> Any?) of the first commit with this composable's composer. */
@Composable
internal fun LoweredContent(content: (Any?, Any?, Any?) -> Any?, scope: Any?) {
    content(scope, currentComposer, 0)
}

/** The close icon of the section's sheets and dialogs (CardScreens.closeIcon and the like). */
@Composable
internal fun CloseIconContent() {
    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = "Close")
}

/**
 * The Hora card (home section 19): the school connection that is not in the app yet, in [locale].
 */
@Composable
internal fun HoraInfoCard(locale: AppLocale) {
    Column(Modifier.fillMaxWidth().padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Hora", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(tr(locale, "Hora 學校連結即將推出；目前請使用 Telrador 神學院。", "Hora 学校连接即将推出；目前请使用 Telrador 神学院。",
            "The Hora school connection is coming soon; for now use the Telrador seminary section.",
            "Koneksi sekolah Hora segera hadir; untuk saat ini gunakan bagian seminari Telrador.",
            "Hora の学校連携は準備中です。今は Telrador 神学校をご利用ください。"))
    }
}
