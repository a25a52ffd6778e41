package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.model.AppLocale
import app.model.NotebookNote

/**
 * Builds the note screen's list items. The order of the Foundation.lazyItem calls is the order the items
 * appear.
 */
class NotebookListContent(
    @JvmField val state: NotebookNote,
    @JvmField val message: String,
    @JvmField val editable: Boolean,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val scope: AppLocale,
    @JvmField val titleState: MutableState<Any?>,
    @JvmField val categoryState: MutableState<Any?>,
    @JvmField val onPickDate: () -> Unit,
    @JvmField val dateState: MutableState<Any?>,
    @JvmField val contentState: MutableState<Any?>,
    @JvmField val tagsState: MutableState<Any?>,
    @JvmField val visibilityState: MutableState<Any?>,
    @JvmField val accessState: MutableState<Any?>,
    @JvmField val recipientsState: MutableState<Any?>,
    @JvmField val saving: Boolean,
    @JvmField val recipients: ArrayList<String>,
    @JvmField val onSave: (Any?, Any?, Any?) -> Any?,
    @JvmField val tags: List<String>,
    @JvmField val deleteRequest: MutableState<Any?>
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any {
        val listScope = receiver as LazyListScope
        val note = state
        val locale = scope
        // Each item is wrapped in composableLambdaInstance under its own constant key. The keys must stay unique
        // within this list.
        Foundation.lazyItem(listScope, composableLambdaInstance(-1974489736, true, SharedItemRenderer(onDismiss, note, locale)))
        Foundation.lazyItem(listScope, composableLambdaInstance(-1323258129, true, ScreenContent4(editable, titleState, locale, 1)))
        Foundation.lazyItem(listScope, composableLambdaInstance(-316335440, true, ScreenContent4(editable, categoryState, locale, 2)))
        Foundation.lazyItem(listScope, composableLambdaInstance(690587249, true, ChatInputSection(onPickDate, editable, dateState, locale)))
        Foundation.lazyItem(listScope, composableLambdaInstance(1697509938, true, ScreenContent4(editable, contentState, locale, 3)))
        Foundation.lazyItem(listScope, composableLambdaInstance(-1590534669, true, ScreenContent4(editable, tagsState, locale, 4)))
        // Sharing rows appear only for editable notes. The access and recipient rows also need
        // visibilityState to hold exactly "shared"; a null value hides them.
        if (note.isEditable) {
            Foundation.lazyItem(listScope, composableLambdaInstance(-127500269, true, NoteSharingContent(locale, visibilityState, 1)))
            if ((visibilityState.value as String?) == "shared") {
                Foundation.lazyItem(listScope, composableLambdaInstance(68619502, true, NoteSharingContent(locale, accessState, 2)))
                Foundation.lazyItem(listScope, composableLambdaInstance(209169637, true, NoteSharingContent(recipientsState, locale, 3)))
            }
        }
        if (message == "notebook_saved") {
            Foundation.lazyItem(listScope, composableLambdaInstance(-187873590, true, OnboardingActionLambda(locale, 9)))
        }
        if (editable) {
            Foundation.lazyItem(listScope, composableLambdaInstance(819049099, true, LazyInputBox(saving, recipients, note, onSave, titleState,
                contentState, categoryState, dateState, tags, visibilityState, accessState, locale)))
        }
        // The delete row needs an editable note and note.remoteId.isBlank() to be false (a saved note).
        if (note.isEditable && !note.remoteId.isBlank()) {
            Foundation.lazyItem(listScope, composableLambdaInstance(1825971788, true, ScreenContent4(saving, deleteRequest, locale, 0)))
        }
        return Unit
    }
}
