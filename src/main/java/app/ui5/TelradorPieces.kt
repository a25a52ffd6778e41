package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.AppLocale
import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.TelradorSubmission

/**
 * The human-review chips of PastoralAssessmentPanel (FlowRow content, invoked with the row scope,
 * the composer and the changed flags): the AI's draft, confirmed or corrected, each setting the
 * assessment's review status of the student that [state] holds. The first commit builds it as
 * kind 18 of the R8-merged ScreenContent4, whose other kinds other groups' files build; this class
 * holds that kind. A class around a composable lambda without parameters (a composable lambda
 * reports arity 2, see ChoiceChips).
 */
class ReviewStatusChips(
    private val locale: AppLocale,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    private val chips: @Composable () -> Unit = {
        val current = (state.value as TelradorStudent).assessmentReviewStatus
        for ((value, label) in listOf(
            "ai_draft" to CardScreens.localize(locale, "AI 草稿", "AI 草稿", "AI draft", "Draf AI", "AI 下書き"),
            "confirmed" to CardScreens.localize(locale, "已確認", "已确认", "Confirmed", "Dikonfirmasi", "確認済み"),
            "corrected" to CardScreens.localize(locale, "已修正", "已修正", "Corrected", "Dikoreksi", "修正済み"),
        )) {
            FilterChip(
                selected = current == value,
                onClick = { state.value = (state.value as TelradorStudent).copy(assessmentReviewStatus = value) },
                label = { Text(label) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (chips as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * A tap on a confidence chip of PastoralAssessmentPanel (PriorityMenuLambda's choices, built there
 * as OptionSelectAction kind 5, which FORM's tag chips use for a plain selection): [value] (low,
 * medium or high) becomes the assessment confidence of the student that [state] holds.
 */
class ConfidenceSelectAction(
    private val value: String,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val students = state as MutableState<Any?>
        students.value = (students.value as TelradorStudent).copy(assessmentConfidence = value)
    }
}

/**
 * The button labels of ReviewCardContent (built there as the shared LocalizedLabel's kinds 0 to 2):
 * ask the assistant about a submission (0), grade it (1), ask the assistant about a student (2).
 */
@Composable
fun ReviewCardLabel(locale: AppLocale, kind: Int) {
    Text(
        when (kind) {
            1 -> CardScreens.localize(locale, "批改", "批改", "Grade", "Nilai", "採点")
            else -> CardScreens.localize("askJachin", locale)
        },
    )
}

/** ReviewCardContent's submission action: hands the assignment and the submission to [onOpen] (kind 1). */
class OpenSubmissionAction(
    private val onOpen: (TelradorAssignment, TelradorSubmission) -> Unit,
    private val assignment: TelradorAssignment,
    private val submission: TelradorSubmission,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onOpen(assignment, submission)
}

/** ReviewCardContent's student actions: hands the student to [action] (kind 0 the icon, 1 the button). */
class StudentAction(
    private val action: (TelradorStudent) -> Unit,
    private val student: TelradorStudent,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = action(student)
}

/**
 * ReviewCardContent's selection: [value] becomes the value of [state] (kind 9 the submission to
 * grade, 11 the student whose assessment to edit).
 */
class SetStateAction(
    private val kind: Int,
    private val value: Any?,
    private val state: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = value
    }
}

/** The student card's first icon (ReviewCardContent): ask the AI for a draft of the student's assessment. */
internal val openStudentIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, contentDescription = "AI draft")
}

/** The student card's second icon (ReviewCardContent): edit the student's assessment. */
internal val studentOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, contentDescription = "Edit")
}
