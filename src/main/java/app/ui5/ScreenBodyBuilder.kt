/*
 * Fills a lazy list with the body of an editor for content shared in from another app. Invoking
 * the object with a LazyListScope appends, in this order: a header, the shared text and files, the
 * view model's message line, and single-line fields bound to the caller's title, category, date
 * and tags states. Visibility chips follow, and for the "people" scope the recipient and access
 * rows. The close-and-save row comes last and gets the same state objects the fields edit. The
 * caller owns every MutableState; this builder only reads and writes them, and [enabled] gates
 * every field and chip.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.adapters.Foundation
import app.model.AppLocale
import app.model.NativeUiState
import app.model.PendingExternalShare

/**
 * The body of the editor of text shared from another app (ItemContentLambda kind 1's list; no file
 * of the first commit holds it, written from its caller): the shared text and files, the view
 * model's message, title ([title]), category ([category]), date ([date], with [onToday] filling in
 * today), tags ([tagsText]), the visibility chips over [scopes] ([scope]), for "people" the
 * recipients ([recipientsText]) and their access ([access]), then the first commit's close and save
 * row ([HomeSectionContent]) over the parsed [recipients] and [tags]. Fields are editable while
 * [enabled].
 */
class ScreenBodyBuilder(
    private val share: PendingExternalShare,
    private val enabled: Boolean,
    private val state: NativeUiState,
    private val locale: AppLocale,
    private val title: MutableState<String>,
    private val category: MutableState<String>,
    private val onToday: () -> Any?,
    private val date: MutableState<String>,
    private val tagsText: MutableState<String>,
    private val scopes: List<String>,
    private val scope: MutableState<String>,
    private val recipientsText: MutableState<String>,
    private val access: MutableState<String>,
    private val onDismiss: () -> Any?,
    private val recipients: ArrayList<String>,
    private val onSave: (String, String, List<String>, String, String, List<String>, String) -> Unit,
    private val tags: List<String>,
) : (Any?) -> Any? {
    /**
     * The receiver must be a LazyListScope, or the cast throws; Unit is returned only to fit the
     * (Any?) -> Any? shape.
     */
    override fun invoke(receiver: Any?): Any? {
        val list = receiver as LazyListScope
        // Key lookup uses the locale captured at construction, not one read from state.
        val t = { key: String -> CardScreens.localize(key, locale) }
        list.item { Text(t("newShare"), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold) }
        // Empty or whitespace-only shared text adds no item at all; longer text is cut to six
        // lines.
        if (share.text.isNotBlank()) list.item { Text(share.text, maxLines = 6, style = MaterialTheme.typography.bodySmall) }
        // One row per shared file, its name then sizeText of its size; with no files, no rows.
        for (file in share.files) list.item { Text("\uD83D\uDCC4 " + file.name + " · " + sizeText(file.size), style = MaterialTheme.typography.bodySmall) }
        list.item { MessageLine(state) }
        list.item { Field(t("noteTitle"), title) }
        list.item { Field(t("category"), category) }
        list.item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight(1f) modifier replaces Field's default fillMaxWidth, so the date field
                // takes only the width the Today button leaves.
                Field(CardScreens.localize(locale, "日期", "日期", "Date", "Tanggal", "日付"), date, Modifier.weight(1f))
                // Whatever onToday returns is discarded; filling the date is up to the caller.
                TextButton(onClick = { onToday() }, enabled = enabled) { Text(CardScreens.localize(locale, "今天", "今天", "Today", "Hari ini", "今日")) }
            }
        }
        list.item { Field(t("tags"), tagsText) }
        list.item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (value in scopes) {
                    // Any value other than "people" gets the private label, so scopes ["private",
                    // "people"] give one private chip and one people chip.
                    val label = if (value == "people") t("sharePeople") else t("visibilityPrivate")
                    // Tapping only writes the value into scope; the recipient rows below appear or
                    // vanish when this list is built again.
                    FilterChip(selected = scope.value == value, onClick = { scope.value = value }, label = { Text(label) }, enabled = enabled)
                }
            }
        }
        // scope.value is read while building, so the recipients and access items exist only for
        // "people".
        if (scope.value == "people") {
            list.item { Field(t("recipients"), recipientsText) }
            list.item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Access is "view" or "edit"; the starting choice is whatever the caller put
                    // in access.
                    for ((value, label) in listOf("view" to t("sharedView"), "edit" to t("sharedEdit"))) {
                        FilterChip(selected = access.value == value, onClick = { access.value = value }, label = { Text(label) }, enabled = enabled)
                    }
                }
            }
        }
        // The save row is appended last, so it sits below every field; the number is a composable
        // group key passed as it stands.
        Foundation.lazyItem(
            list,
            composableLambdaInstance(
                -1_715_649_914, true,
                HomeSectionContent(state, onDismiss, recipients, onSave, title, category, tags, date, scope, access, locale),
            ),
        )
        return Unit
    }

    /**
     * Every keystroke is written straight into the given state, with no trimming or checking here;
     * the field is editable only while enabled.
     */
    @Composable
    private fun Field(label: String, value: MutableState<String>, modifier: Modifier = Modifier.fillMaxWidth()) {
        // heightIn(min = 56.dp) is added to whichever modifier is passed, the default or the
        // weighted one.
        OutlinedTextField(
            value = value.value,
            onValueChange = { value.value = it },
            label = { Text(label) },
            enabled = enabled,
            singleLine = true,
            modifier = modifier.heightIn(min = 56.dp),
        )
    }
}
