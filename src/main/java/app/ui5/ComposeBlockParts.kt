package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.ChurchProfile
import app.model.NativeUiState
import app.model.PassageContent
import app.model.TelradorAttendance
import app.theme.ThemeColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The pieces ComposeBlock's kinds draw that no other file holds, written from its calls (the
 * same-named classes in ScreenRenderer.kt and ReminderSection.kt are other merged lambdas).
 */

/** The passage's sermon audio under its label (ComposeBlock kind 2, inside the reader's expanded block). */
@Composable
internal fun SermonAudioSection(strings: (String) -> String, state: NativeUiState, passage: PassageContent) {
    Column(Modifier.padding(14.dp)) {
        Text(strings("sermonAudio"), color = ThemeColors.Accent, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(9.dp))
        ReaderComposables.AudioPanel(state, passage.audio)
    }
}

/**
 * The church profile (ComposeBlock kind 10): its filled fields, and where it may be edited an edit
 * button that opens the profile form, whose save goes to [onSave].
 */
@Composable
internal fun ChurchProfileScreen(
    locale: AppLocale,
    profile: ChurchProfile?,
    loading: Boolean,
    strings: (String) -> String,
    onSave: (ChurchProfile) -> Unit,
) {
    val editing = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            profile?.churchName?.ifBlank { null } ?: CardScreens.localizedTitle(locale),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        if (profile == null) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(24.dp))
            } else {
                Text(strings("noCurrentData"), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            val fields = listOf(
                "composition" to profile.composition,
                "target_people" to profile.targetPeople,
                "introduction" to profile.introduction,
                "theology" to profile.theology,
                "goals" to profile.goals,
                "initiatives" to profile.initiatives,
            ) + if (profile.financialVisible) {
                listOf("donation_scale" to profile.donationScale, "donation_sources" to profile.donationSources)
            } else {
                emptyList()
            }
            for ((field, text) in fields.filter { it.second.isNotBlank() }) {
                Text(
                    CardScreens.localizedLabel(field, locale),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(text.trim(), style = MaterialTheme.typography.bodyMedium)
            }
            if (profile.canEdit) {
                TextButton(onClick = { editing.value = true }, enabled = !loading) { Text(strings("editData")) }
            }
        }
    }
    if (editing.value && profile != null) {
        CardScreens.showEntryDialog(locale, profile, loading, { editing.value = false }) { saved ->
            onSave(saved)
            editing.value = false
        }
    }
}

/**
 * Today's attendance of the first class (ComposeBlock kind 13, the Telrador attendance tab that
 * TabContentBuilder builds): it loads through [onLoad] as (classId, date); each student's card has
 * the status chips (the first commit's AttendanceStatusContent kind 1), "mark all present" marks
 * every student present, and save hands (classId, date, entries) to [onSave].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AttendanceSection(
    state: NativeUiState,
    onLoad: (Any?, Any?) -> Unit,
    onSave: (Any?, Any?, Any?) -> Unit,
) {
    val locale = state.locale
    val classId = state.telradorContext.classIds.firstOrNull().orEmpty()
    val date = remember { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()) }
    LaunchedEffect(classId, date) {
        if (classId.isNotBlank()) onLoad(classId, date)
    }
    // The marks by student (external person id), as the first commit's AttendanceStatusContent
    // reads and sets them.
    val marks = remember(state.telradorAttendance, state.telradorStudents) {
        mutableStateOf<Any?>(state.telradorAttendance.mapNotNull { entry ->
            state.telradorStudents.firstOrNull { it.id == entry.studentId }?.let { it.externalPersonId to entry.status }
        }.toMap())
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(CardScreens.localize(locale, "出席", "出席", "Attendance", "Kehadiran", "出席") + " · " + date, style = MaterialTheme.typography.titleMedium)
        if (state.telradorContext.permissions.manageAttendance) {
            androidx.compose.material3.OutlinedButton(onClick = { marks.value = state.telradorStudents.associate { it.externalPersonId to "present" } }) {
                Text(CardScreens.localize(locale, "全部出席", "全部出席", "Mark all present", "Tandai semua hadir", "全員出席"))
            }
        }
        // Each student's card with the status chips (AttendanceStatusContent kind 1).
        for (student in state.telradorStudents) {
            androidx.compose.material3.OutlinedCard(Modifier.fillMaxWidth()) { LoweredContent(AttendanceStatusContent(student, locale, marks), this) }
        }
        if (state.telradorContext.permissions.manageAttendance) {
            Button(
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    val marked = marks.value as Map<String, String>
                    // A student left unmarked has no entry.
                    val entries = state.telradorStudents.mapNotNull { student ->
                        marked[student.externalPersonId]?.takeIf { it != "unmarked" }?.let { TelradorAttendance("", classId, date, student.id, it, "") }
                    }
                    onSave(classId, date, entries)
                },
                enabled = classId.isNotBlank() && !state.telradorLoading,
            ) { Text(CardScreens.localize("save", locale)) }
        }
    }
}

/** The search button's label (ComposeBlock kind 15). */
@Composable
internal fun SearchButtonLabel(locale: AppLocale) {
    Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(CardScreens.localize("search", locale))
}

/** The clear button's label (ComposeBlock kind 15). */
@Composable
internal fun ClearButtonLabel(locale: AppLocale) {
    Text(CardScreens.localize(locale, "清除", "清除", "Clear", "Hapus", "クリア"))
}

/** The id field's label (ComposeBlock kind 12): the student number for students, else the staff number. */
@Composable
internal fun IdNumberLabel(locale: AppLocale, role: MutableState<String>) {
    Text(
        if (role.value == "student") {
            CardScreens.localize(locale, "學號", "学号", "Student number", "Nomor mahasiswa", "学籍番号")
        } else {
            CardScreens.localize(locale, "教師／人員號碼", "教师／人员号码", "Staff number", "Nomor staf", "教職員番号")
        },
    )
}
