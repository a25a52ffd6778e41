/*
 * Picks one small action by kind and casts first and second to the types that action needs. Most
 * kinds return Unit, but kind 3 returns the match Boolean, kind 10 returns the preferences object
 * and kind 28 returns a new MutableState. Any kind without its own branch falls to else, so it
 * must carry a one-argument callback and a ContentType.
 */
package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.collection.ScatterSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ui5.HomeTaskRow
import app.model.ContentBook
import app.model.ContentType
import app.model.ContentVerse
import app.model.CurriculumDocument
import app.model.FormationSurvey
import app.model.NativeUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Runs one of many small actions chosen by kind. first and second are cast to the types that kind
 * expects, so a pair of the wrong types throws ClassCastException only when invoked. The library
 * kinds that copy internals no served library exposes (1, 5, 6, 8, 9, 11, 13, 15 to 22) stand in
 * ActionLambda2Internals.kt, out of the build; kind 23 calls ScatterSet.forEach, whose inlined
 * loop stands there too.
 */
class ActionLambda2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Builds kind 14, so invoke launches block in scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(14, scope, block)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val newValue = first as TextFieldValue
            val state = second as MutableState<TextFieldValue>
            // Only a changed selection or composition range is written back. A value whose text
            // differs but whose selection and composition match the current state leaves state
            // untouched.
            if (newValue.selection != state.value.selection || newValue.composition != state.value.composition) {
                state.value = newValue
            }
            Unit
        }
        2 -> {
            (first as ComposeNavigator).popBackStack((second as NavBackStackEntry), false)
            Unit
        }
        // matches tests the whole sequence, not a substring, and the Boolean is the result of
        // invoke.
        3 -> (first as Regex).matches((second as CharSequence))
        4 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
            Unit
        }
        7 -> {
            val context = first as Context
            val classification = second as TextClassification
            // The request code is the hash of the classified text, or 0 when the text is null, so
            // two classifications of the same text share a request code; the two flag values are
            // ORed into one int.
            val pendingIntent = PendingIntent.getActivity(context, classification.getText()?.hashCode() ?: 0, classification.getIntent(), 67108864.or(134217728), )
            // On SDK 34 and above, the send carries options that allow a background activity
            // start, and a cancelled intent is only logged. Below 34, a CanceledException from
            // send propagates to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        // Returns the SharedPreferences named by second, opened with mode 0.
        10 -> {
            (first as Context).getSharedPreferences(second as String, 0)
        }
        // trySend does not suspend and its result is dropped, so a full or closed channel loses
        // second without notice.
        12 -> {
            (first as SendChannel<Any?>).trySend(second)
            Unit
        }
        // UNDISPATCHED runs block on the calling thread up to its first suspension before launch
        // returns.
        14 -> {
            val block = second as suspend () -> Unit
            (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { block() }
            Unit
        }
        23 -> {
            val set = first as ScatterSet<Any?>
            val consumer = second as (Any?) -> Unit
            // ScatterSet.forEach visits every element in slot order; its inlined loop over the
            // set's metadata words stands in ActionLambda2Internals.kt.
            set.forEach(consumer)
            Unit
        }
        24 -> {
            // Passes the id of the last content book, or the literal "matthew" when the list is
            // empty or its last entry is null.
            val valueCallback = first as (Any?) -> Any?
            val lastBook = (second as NativeUiState).contentBooks.lastOrNull() as ContentBook?
            valueCallback.invoke(lastBook?.id ?: "matthew")
            Unit
        }
        25 -> {
            (first as (Any?) -> Any?).invoke((second as CurriculumDocument).id)
            Unit
        }
        26 -> {
            (first as (Any?) -> Any?).invoke((second as HomeTaskRow).section)
            Unit
        }
        27 -> {
            val verse = first as ContentVerse
            val state = second as MutableState<String?>
            // Toggles the selection: if state holds "John 3:16" and the verse has that reference,
            // state becomes null; with any other value, including null, it becomes the reference.
            state.value = if ((state.value as String?) != verse.reference) verse.reference else null
            Unit
        }
        28 -> {
            // Each call returns a fresh MutableState seeded once, so later changes to the survey
            // or organization site are not reflected in it.
            val survey = first as FormationSurvey
            val nativeUiState = second as NativeUiState
            val text = survey.siteId
            // A blank survey site falls back to the user's organization site.
            mutableStateOf(if (text.isBlank()) nativeUiState.organizationSiteId else text)
        }
        else -> {
            (first as (Any?) -> Any?).invoke((second as ContentType))
            Unit
        }
    }
}
