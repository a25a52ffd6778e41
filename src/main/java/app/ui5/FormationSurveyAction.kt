/*
 * Packs one of three screen actions into a single no-argument function object, so a caller can
 * hold any of them as () -> Unit. Each public constructor fixes a kind and spreads its captures
 * over the same eight generic slots. invoke reads the slots back in that same layout before
 * running the chosen action. Kind 0 resets an editor from a content book and saves, kind 1 builds
 * a roundtable topic for a submit callback, and every other kind forwards to applyRewriteCommand.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.AppLocale
import app.model.ContentBook
import app.model.NativeUiState
import app.model.RoundtableTopic

// kind selects which of the three actions runs; the other fields hold that action's captures.
internal class FormationSurveyAction private constructor(
    val kind: Int,
    val source: Any,
    val callback: Any?,
    val handler: Any,
    val extra: Any,
    val titleState: MutableState<*>,
    val countState: MutableState<*>,
    val errorState: MutableState<*>,
) : () -> Unit {

    /**
     * Kind 0 puts flagState in the handler slot and openState in the extra slot, while the title,
     * count and error states keep their named slots.
     */
    constructor(
        book: ContentBook,
        save: (Any?, Any?) -> Any?,
        titleState: MutableState<String>,
        countState: MutableState<Int>,
        errorState: MutableState<String?>,
        flagState: MutableState<Boolean>,
        openState: MutableState<Boolean>,
    ) : this(0, book, save, flagState, openState, titleState, countState, errorState)

    /**
     * Kind 2 stores the command in source and the session in callback, so the else branch of
     * invoke reads them back from there.
     */
    constructor(
        session: NativeUiState,
        titleState: MutableState<String>,
        countState: MutableState<Int>,
        errorState: MutableState<String?>,
        command: SwitchAction,
        save: (Any?) -> Any?,
        saveError: ContentLambda,
    ) : this(2, command, session, save, saveError, titleState, countState, errorState)

    /**
     * Kind 1 stores submit as source and statusState as handler, and bodyState, topicTitleState
     * and localeState fill the title, count and error slots.
     */
    constructor(
        submit: (Any?) -> Any?,
        editing: RoundtableTopic?,
        locale: AppLocale,
        bodyState: MutableState<String>,
        topicTitleState: MutableState<String>,
        localeState: MutableState<String>,
        statusState: MutableState<String>,
    ) : this(1, submit, editing, statusState, locale, bodyState, topicTitleState, localeState)

    /**
     * Each branch casts the slots back in the order its constructor filled them, so changing a
     * constructor's argument mapping means changing the matching branch too.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val title = source as ContentBook
                val save = callback as (Any?, Any?) -> Any?
                val flagState = handler as MutableState<Boolean>
                val openState = extra as MutableState<Boolean>
                (titleState as MutableState<String>).value = title.title
                (countState as MutableState<Int>).value = 1
                (errorState as MutableState<String?>).value = null
                flagState.value = false
                openState.value = false
                // The saved count is the string "1", matching the 1 just written to countState,
                // and both flags are already cleared when save runs.
                save.invoke(title.title, "1")
            }
            1 -> {
                val id = source as (Any?) -> Any?
                val editing = callback as RoundtableTopic?
                val locale = extra as AppLocale
                val statusState = handler as MutableState<String>
                val bodyState = titleState as MutableState<String>
                val topicTitleState = countState as MutableState<String>
                val localeState = errorState as MutableState<String>
                // When editing, the existing topic is copied with the four state values. Otherwise
                // a new topic gets a random UUID, the same four values, the locale's language tag,
                // "open", empty strings, 0 and true in positional order.
                id.invoke(
                    editing?.copy(
                        category = bodyState.value,
                        visibility = topicTitleState.value,
                        title = localeState.value,
                        body = statusState.value,
                    ) ?: RoundtableTopic(
                        java.util.UUID.randomUUID().toString(),
                        bodyState.value,
                        topicTitleState.value,
                        localeState.value,
                        statusState.value,
                        locale.languageTag,
                        "open",
                        "",
                        "",
                        0,
                        true,
                        "",
                        "",
                    ),
                )
            }
            else -> {
                val command = source as SwitchAction
                val session = callback as NativeUiState
                val save = handler as (Any?) -> Any?
                val saveError = extra as ContentLambda
                // Any kind other than 0 or 1 ends here, so a new kind needs its own branch above
                // this one.
                applyRewriteCommand(
                    session,
                    titleState as MutableState<String>,
                    countState as MutableState<Int>,
                    errorState as MutableState<String?>,
                    command,
                    save,
                    saveError,
                )
            }
        }
    }
}
