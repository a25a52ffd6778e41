/*
 * Renders the inside of a review card in one of two layouts chosen by kind: one for a submission
 * with optional feedback and one for a student. Each secondary constructor fixes kind and packs
 * its arguments into the shared untyped fields. invoke then casts those fields back according to
 * kind, so a constructor and the matching branch of invoke must agree on what each field holds.
 * invoke asks ComposeRuntime whether the body should run and otherwise skips the group; when it
 * runs, the body is drawn through drawIn with the caller's composer. Clicks use remembered action
 * objects, and both layouts write into the same selectionState through SetStateAction.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.model.AppLocale
import app.model.NativeUiState
import app.model.TelradorAssignment
import app.model.TelradorFeedback
import app.model.TelradorStudent
import app.model.TelradorSubmission
import app.theme.AccentColor

// ElevatedCard body: kind 0 shows a submission card, kind 1 a student card.
class ReviewCardContent : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * 0 for a submission card and 1 for a student card; invoke treats any value other than 0 as
     * the student layout.
     */
    val kind: Int
    /**
     * A TelradorSubmission when kind is 0, a TelradorStudent otherwise.
     */
    val item: Any
    val locale: AppLocale
    /**
     * The submission's feedback, which may be null, when kind is 0; the NativeUiState, which is
     * never null there, when kind is 1.
     */
    val detail: Any?
    val action: Function<*>
    /**
     * With kind 0, action holds the open callback and extra holds the TelradorAssignment; with
     * kind 1, action is the submit callback and extra is the open callback.
     */
    val extra: Any
    /**
     * Each card's second button writes that card's own item into this state through
     * SetStateAction.
     */
    val selectionState: MutableState<*>

    /**
     * Builds the student layout: detail, action and extra take uiState, onSubmit and onOpen, which
     * is the order the else branch of invoke reads them back in.
     */
    constructor(
        student: TelradorStudent,
        locale: AppLocale,
        uiState: NativeUiState,
        onSubmit: (TelradorStudent) -> Unit,
        onOpen: (TelradorStudent) -> Unit,
        selectionState: MutableState<*>,
    ) {
        kind = 1
        item = student
        this.locale = locale
        detail = uiState
        action = onSubmit
        extra = onOpen
        this.selectionState = selectionState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The low bit of changed goes to ComposeRuntime together with whether changed
                // masked with 0x11 differs from 16. For changed = 16 that second argument is
                // false, and for 0 or 17 it is true. When shouldExecute returns false, the whole
                // group is skipped.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // These casts hold only because the submission constructor stored these types;
                    // any other combination would throw ClassCastException here.
                    val submission = item as TelradorSubmission
                    val feedback = detail as TelradorFeedback?
                    val onOpen = action as (TelradorAssignment, TelradorSubmission) -> Unit
                    val assignment = extra as TelradorAssignment
                    drawIn(composer) { Column(Modifier.padding(15.dp)) {
                        Text(submission.title, style = MaterialTheme.typography.titleMedium)
                        Text(
                            "${submission.mode} \u00b7 ${submission.status}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // Blank content gets neither the spacer nor the text. Otherwise only the
                        // first 500 characters are passed and then cut to 8 lines with an
                        // ellipsis, so a 2,000-character body is never handed whole to Text.
                        if (submission.content.isNotBlank()) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                submission.content.take(500),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 8,
                            )
                        }
                        // The feedback line appears only when the card was built with non-null
                        // feedback.
                        if (feedback != null) {
                            Spacer(Modifier.height(7.dp))
                            Text("${feedback.score} \u00b7 ${feedback.detail}", color = AccentColor)
                        }
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                            TextButton(
                                onClick = remember(onOpen, assignment, submission) {
                                    OpenSubmissionAction(onOpen, assignment, submission, 1)
                                },
                                content = { ReviewCardLabel(locale, 0) },
                            )
                            TextButton(
                                onClick = remember(submission) { SetStateAction(9, submission, selectionState) },
                                content = { ReviewCardLabel(locale, 1) },
                            )
                        }
                    } }
                } else {
                    // Skipping keeps the group's earlier output when the body does not need to run
                    // again.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same run-or-skip check as the submission branch: changed = 16 gives false as the
                // second argument, and 17 gives true.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // These casts mirror the student constructor: detail is the NativeUiState,
                    // action is onSubmit and extra is onOpen.
                    val student = item as TelradorStudent
                    val uiState = detail as NativeUiState
                    val onSubmit = action as (TelradorStudent) -> Unit
                    val onOpen = extra as (TelradorStudent) -> Unit
                    drawIn(composer) { Column(Modifier.padding(15.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) lets the name column take whatever width the two icon
                            // buttons leave in the row.
                            Column(Modifier.weight(1f)) {
                                Text(student.displayName, style = MaterialTheme.typography.titleMedium)
                                // classIds are joined with Kotlin's default comma-and-space
                                // separator, so ids a and b show as "a, b".
                                Text(
                                    student.classIds.joinToString(),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // Pairs the open callback with 0; the submit button further down pairs
                            // onSubmit with 1.
                            IconButton(
                                onClick = remember(onOpen, student) { StudentAction(onOpen, student, 0) },
                                content = openStudentIcon,
                            )
                            // Writes into the same selectionState as the submission card, but with
                            // 11 instead of 9.
                            IconButton(
                                onClick = remember(student) { SetStateAction(11, student, selectionState) },
                                content = studentOptionsIcon,
                            )
                        }
                        // Each optional section below appears only when its text is not blank, so
                        // a student with nothing but a name shows just the header row and the
                        // submit button.
                        if (student.learningStatus.isNotBlank()) {
                            Text(student.learningStatus)
                        }
                        if (student.pastoralSummary.isNotBlank()) {
                            Spacer(Modifier.height(5.dp))
                            Text(
                                student.pastoralSummary,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 4,
                            )
                        }
                        // The heading text comes from localized for the card's locale, and the
                        // result text below it is capped at four lines.
                        if (student.dailyResult.isNotBlank()) {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                localized(
                                    locale, "\u65e5\u5e38\u7d50\u679c", "\u65e5\u5e38\u7ed3\u679c",
                                    "Daily outcome", "Hasil harian", "\u65e5\u5e38\u7d50\u679c",
                                ),
                                color = AccentColor,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            Text(student.dailyResult, overflow = TextOverflow.Ellipsis, maxLines = 4)
                        }
                        if (student.spiritualAssessment.isNotBlank()) {
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    localized(
                                        locale, "\u5c6c\u9748\u5224\u65b7", "\u5c5e\u7075\u5224\u65ad",
                                        "Spiritual assessment", "Penilaian rohani", "\u970a\u7684\u6240\u898b",
                                    ),
                                    Modifier.weight(1f),
                                    color = AccentColor,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                                val confidence = student.assessmentConfidence
                                // Only the exact strings "high" and "medium" get their own labels;
                                // any other value, including a different casing such as "High",
                                // shows the low-confidence label.
                                val confidenceLabel = if (confidence == "high") {
                                    localized(
                                        locale, "\u9ad8\u4fe1\u5fc3", "\u9ad8\u4fe1\u5fc3", "High confidence",
                                        "Keyakinan tinggi", "\u9ad8\u3044\u78ba\u4fe1\u5ea6",
                                    )
                                } else if (confidence == "medium") {
                                    localized(
                                        locale, "\u4e2d\u4fe1\u5fc3", "\u4e2d\u4fe1\u5fc3", "Medium confidence",
                                        "Keyakinan sedang", "\u4e2d\u7a0b\u5ea6\u306e\u78ba\u4fe1\u5ea6",
                                    )
                                } else {
                                    localized(
                                        locale, "\u4f4e\u4fe1\u5fc3", "\u4f4e\u4fe1\u5fc3", "Low confidence",
                                        "Keyakinan rendah", "\u4f4e\u3044\u78ba\u4fe1\u5ea6",
                                    )
                                }
                                val status = student.assessmentReviewStatus
                                // Only "confirmed" and "corrected" get their own labels; every
                                // other status, such as "pending", falls through to the AI-draft
                                // label.
                                val statusLabel = if (status == "confirmed") {
                                    localized(
                                        locale, "\u5df2\u78ba\u8a8d", "\u5df2\u786e\u8ba4", "Confirmed",
                                        "Dikonfirmasi", "\u78ba\u8a8d\u6e08\u307f",
                                    )
                                } else if (status == "corrected") {
                                    localized(
                                        locale, "\u5df2\u4fee\u6b63", "\u5df2\u4fee\u6b63", "Corrected", "Dikoreksi",
                                        "\u4fee\u6b63\u6e08\u307f",
                                    )
                                } else {
                                    localized(
                                        locale, "AI \u8349\u7a3f", "AI \u8349\u7a3f", "AI draft", "Draf AI",
                                        "AI \u8349\u7a3f",
                                    )
                                }
                                // Confidence and status are joined by a middle dot and sit to the
                                // right of the heading, which takes the rest of the row through
                                // weight(1f).
                                Text(
                                    "$confidenceLabel \u00b7 $statusLabel",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                            // The assessment text is capped at five lines with an ellipsis.
                            Text(student.spiritualAssessment, overflow = TextOverflow.Ellipsis, maxLines = 5)
                        }
                        if (student.nextStep.isNotBlank()) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                "${
                                    localized(
                                        locale, "\u4e0b\u4e00\u6b65", "\u4e0b\u4e00\u6b65", "Next step",
                                        "Langkah berikutnya", "\u6b21\u306e\u4e00\u6b69",
                                    )
                                } \u00b7 ${student.nextStep}",
                                color = AccentColor,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        // Submit is disabled while telradorLoading is true on the uiState stored
                        // in this card, so the button follows loading changes only when the card
                        // is built with a newer state.
                        Button(
                            onClick = remember(onSubmit, student) { StudentAction(onSubmit, student, 1) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !uiState.telradorLoading,
                            content = { ReviewCardLabel(locale, 2) },
                        )
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds the submission layout. Locale comes after the callbacks here, unlike in the student
     * constructor, but kind 0 makes invoke read item, detail, action and extra as submission,
     * feedback, open callback and assignment.
     */
    constructor(
        submission: TelradorSubmission,
        feedback: TelradorFeedback?,
        onOpen: (TelradorAssignment, TelradorSubmission) -> Unit,
        assignment: TelradorAssignment,
        locale: AppLocale,
        selectionState: MutableState<*>,
    ) {
        kind = 0
        item = submission
        detail = feedback
        action = onOpen
        extra = assignment
        this.locale = locale
        this.selectionState = selectionState
    }
}

/**
 * Calls [content] with the card's [composer]: the card's body is a composable lambda without
 * parameters, which the non-composable invoke cannot call directly (a composable lambda reports
 * arity 2, see ChoiceChips).
 */
@Suppress("UNCHECKED_CAST")
private fun drawIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** One of five variants in [locale] (the card's labels). */
private fun localized(locale: AppLocale, traditionalChinese: String, simplifiedChinese: String, english: String, indonesian: String, japanese: String): String =
    CardScreens.localized(locale, traditionalChinese, simplifiedChinese, english, indonesian, japanese)
