package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.model.AppLocale
import app.model.LocalizedStrings
import java.text.DateFormat
import java.util.Date

/**
 * Texts and icon slots of the task cards (Telrador assignments, writing documents) that lowered
 * callers reach as `TaskUi.x`.
 */
object TaskUi {

    /**
     * The label of an assignment's type: "exegesis" by name, any other type by its text in the
     * app's strings (or as it came); a blank type is a plain "Assignment".
     */
    @JvmStatic
    fun assignmentCategoryLabel(type: String, locale: AppLocale): String = when {
        type == "exegesis" -> CardScreens.localize(locale, "釋經作業", "释经作业", "Exegesis", "Eksegesis", "釈義課題")
        type.isBlank() -> CardScreens.localize("assignment", locale)
        else -> LocalizedStrings.translate(type, locale)
    }

    /**
     * The label of a writing document's category (a writing goal such as "sermon" or "pastoral",
     * or "telrador_assignment"); "custom" and blank are the plain "Writing".
     */
    @JvmStatic
    fun documentCategoryLabel(category: String, locale: AppLocale): String = when (category) {
        "", "custom" -> LocalizedStrings.translate("writing", locale)
        "telrador_assignment" -> CardScreens.localize("assignment", locale)
        "prayer" -> CardScreens.localize(locale, "代禱", "代祷", "Prayer", "Doa", "祈り")
        else -> LocalizedStrings.translate(category, locale)
    }

    /** A stored time (seconds since the epoch) as a short date and time; 0 (never) is blank. */
    @JvmStatic
    fun formatTimestamp(seconds: Long): String =
        if (seconds <= 0L) "" else DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(seconds * 1000))

    /** Content of an assignment card's button that hands the assignment to the assistant. */
    @JvmField
    val openAssignmentLabel: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Jachin") }

    /** Content of a document card's button that hands the document to the assistant. */
    @JvmField
    val openDocumentLabel: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Jachin") }

    /** The closing space of the formation survey page's list (TaskListContent's last item). */
    @JvmField
    val listFooter: Any = androidx.compose.runtime.internal.composableLambdaInstance(-1170412211, false, SurveyPageItems.ListFooter())
}
