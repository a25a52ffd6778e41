package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.AppLocale
import app.model.NotebookNote

/** Lazy list item with the save button of the note form (NotebookListContent's submit row). */
class LazyInputBox(
    @JvmField val saving: Boolean,
    @JvmField val recipients: java.util.ArrayList<*>,
    @JvmField val note: NotebookNote,
    @JvmField val onSave: (Any?, Any?, Any?) -> Any?,
    @JvmField val titleState: MutableState<*>,
    @JvmField val contentState: MutableState<*>,
    @JvmField val categoryState: MutableState<*>,
    @JvmField val dateState: MutableState<*>,
    @JvmField val tags: List<*>,
    @JvmField val visibilityState: MutableState<*>,
    @JvmField val accessState: MutableState<*>,
    @JvmField val locale: AppLocale
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = o2 as Int
        // Starts false, so failing any condition below leaves the button disabled.
        var enabled = false
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            // A non-blank title is required; in "shared" mode there must also be recipients
            // unless the note does not require a selection.
            if (!saving && !(titleState.value as String).isBlank()
                && ((visibilityState.value as String?) != "shared" || !recipients.isEmpty() || !note.requiresSelection)
            ) {
                enabled = true
            }
            val modifier = Modifiers.fillMaxWidth(Modifier, 1.0F)
            // Non-short-circuit "or" makes every composer.changed and composer.changedInstance call run on each pass,
            // even after one returns true.
            val invalid = composer.changed(onSave) or composer.changedInstance(note) or composer.changed(titleState) or
                composer.changed(contentState) or composer.changed(categoryState) or composer.changed(dateState) or
                composer.changedInstance(tags) or composer.changed(visibilityState) or composer.changed(accessState) or composer.changedInstance(recipients)
            var onClick = composer.rememberedValue()
            // A new NoteSaveAction is built and stored only when a dependency changed or rememberedValue()
            // returned Composer.Empty; otherwise the stored one is reused.
            if (invalid || onClick == Composer.Empty) {
                val action = NoteSaveAction(
                    onSave, note, tags, recipients, titleState, contentState, categoryState, dateState,
                    visibilityState, accessState
                )
                composer.updateRememberedValue(action)
                onClick = action
            }
            // The button stays visible while sending but is disabled through enabled.
            Material3.button(
                onClick as () -> Unit, modifier, enabled, null, null, null, null, null,
                ComposeRuntime.rememberLambda(562334331, SubmitButtonContent(saving, locale, 0), composer),
                composer, 805306416, 504
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
