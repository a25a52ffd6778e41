/*
 * Dispatches one no-argument UI action on the integer a, reading the three stored inputs in roles
 * fixed for each branch. Most branches write Compose MutableState holders and call a supplied
 * callback, in an order that sets what that callback can observe. Others copy text to the
 * clipboard, open a share chooser, switch the sign-in mode or finish an activity, or start a
 * coroutine that hides a bottom sheet. The object keeps no state of its own, so each call acts
 * only on what the inputs reference. Repeated calls to the list-toggling branch therefore keep
 * flipping the same list.
 */
package c1

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.AppLocale
import app.model.NativeUiState
import app.model.AuthMode
import app.model.Category
import app.model.SelfAssessmentQuestion
import app.model.ContentType
import app.model.FormState
import app.model.ContentLecture
import app.model.SharedDocument
import app.model.FormationQuestion
import app.model.ContentBook
import app.model.SelfAssessment
import app.model.SharedItem
import app.model.NotebookNote
import app.model.WorkCard
import app.account.AssistantViewModel
import app.ui5.CardScreens
import app.ui5.ScriptureVersionOption
import ui.Strings
import ui.ViewMode

/**
 * Runs one of several actions chosen by a. The fields b, c and d hold that action's untyped
 * inputs, and each branch casts them to the types it expects, so inputs of the wrong type throw
 * ClassCastException. Branches that do not return fall through to the Unit at the end.
 * The library kinds (0 to 3, 26, 27 and the last branch) stand in b_2Internals.kt, out of the build.
 */
@OptIn(ExperimentalMaterial3Api::class)
class b_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (a) {
            4 -> {
                val callback = b as Function2<Any?, Any?, Any?>
                val title = c as String
                // The callback gets the title twice: alone, and joined to d by a newline. For
                // example, "Psalm" and "Text" give ("Psalm", "Psalm\nText").
                callback.invoke(title, title + "\n" + (d as String))
            }

            5 -> {
                val clipboard = b as ClipboardManager?
                val label = c as String
                val text = d as String
                // A null clipboard manager skips the copy through the safe call. The clip text is
                // the label, a space, then the text, so "Verse" and "x" give "Verse x".
                clipboard?.setPrimaryClip(ClipData.newPlainText(label, "$label $text"))
                return Unit
            }

            6 -> {
                val state = b as NativeUiState
                val onContinue = c as Function0<Any?>
                val navigate = d as Function1<Any?, Any?>
                // A guest continues (to the registration prompt); a signed-in user always routes to
                // "compact" instead.
                if (state.isGuest) {
                    onContinue.invoke()
                } else {
                    navigate.invoke("compact")
                }
                return Unit
            }

            7 -> {
                val option = b as ScriptureVersionOption
                val onSelected = c as Function0<Any?>
                (d as MutableState<Any?>).value = option.code
                onSelected.invoke()
            }

            8 -> {
                val context = b as Context
                val state = c as NativeUiState
                val item = d as SharedItem
                // A plain-text SEND intent carries the item's title as subject and its content as
                // body. The chooser title is localized through Strings.get with the state's
                // locale.
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.SUBJECT", item.title)
                intent.putExtra("android.intent.extra.TEXT", item.content)
                context.startActivity(Intent.createChooser(intent, Strings.get("share", state.locale)))
            }

            9 -> {
                val selected = b as ArrayList<String>
                val item = c as String
                val onChange = d as Function1<Any?, Any?>
                // The toggle mutates the caller's ArrayList in place, and remove drops only the
                // first matching entry. The result is joined with the ideographic comma, so ["a",
                // "b"] gives "a、b" and an empty list gives "".
                if (selected.contains(item)) {
                    selected.remove(item)
                } else {
                    selected.add(item)
                }
                onChange.invoke(selected.joinToString("\u3001"))
            }

            10 -> {
                val viewModel = b as AssistantViewModel
                val activity = c as Activity
                // d holds a state wrapper, not the state itself. In register mode the screen
                // returns to login; in any other mode the activity is finished.
                if (((d as MutableState<Any?>).value as NativeUiState).authMode == AuthMode.REGISTER) {
                    viewModel.setAuthMode(AuthMode.LOGIN)
                } else {
                    activity.finish()
                }
                return Unit
            }

            11 -> {
                val onConfirm = b as Function0<Any?>
                val accepted = c as MutableState<Any?>
                val visible = d as MutableState<Any?>
                // Marks acceptance and hides the dialog before the callback runs, so onConfirm
                // sees both writes.
                accepted.value = true
                visible.value = false
                onConfirm.invoke()
            }

            12 -> {
                val state = b as NativeUiState
                val open = c as Function2<Any?, Any?, Any?>
                val opened = d as MutableState<Any?>
                val position = state.passageContent
                // With no passage this falls back to "john", chapter 1. Otherwise the chapter is
                // the text before the first colon, so "3:16" gives 3. A reference with no colon is
                // parsed whole, so "7" gives 7, and anything non-numeric falls back to 1.
                val book = if (position != null) position.bookId else "john"
                val chapter = position?.let { it.reference.substringBefore(":").toIntOrNull() } ?: 1
                open.invoke(book, chapter)
                // The opened flag is set only after open returns.
                opened.value = true
            }

            13 -> {
                val select = b as Function1<Any?, Any?>
                val scope = c as CoroutineScope
                val sheetState = d as SheetState
                select.invoke(ContentType.CHAT)
                // hide() suspends while the sheet animates, so it runs in the given scope. The
                // CHAT selection has already been applied synchronously by then.
                scope.launch { sheetState.hide() }
            }

            14 -> {
                val onSelect = b as Function1<Any?, Any?>
                val locale = c as AppLocale
                val visible = d as MutableState<Any?>
                onSelect.invoke(locale)
                visible.value = false
            }

            15 -> {
                val onSelect = b as Function1<Any?, Any?>
                val topic = c as NotebookNote
                (d as MutableState<Any?>).value = false
                onSelect.invoke(topic)
            }

            16 -> {
                val entry = b as Pair<*, *>
                val selectedId = c as MutableState<Any?>
                val mode = d as MutableState<Any?>
                // The pair's first element is the id. A non-String first element throws here,
                // before mode is switched to details.
                selectedId.value = entry.first as String
                mode.value = ViewMode.DETAILS
            }

            17 -> {
                val open = b as Function4<Any?, Any?, Any?, Any?, Any?>
                val card = c as WorkCard
                val state = d as NativeUiState
                // Passes a fixed kind string, the card id, and a title and subtitle that
                // CardScreens builds for the current locale.
                open.invoke(
                    "work_card", card.id,
                    CardScreens.workCardTitle(state.locale, card),
                    CardScreens.workCardSubtitle(state.locale, card)
                )
            }

            18 -> {
                val card = b as WorkCard
                val selectedId = c as MutableState<Any?>
                val pending = d as MutableState<Any?>
                selectedId.value = card.id
                // Selecting a card also clears whatever the pending state held.
                pending.value = null
            }

            19 -> {
                val section = b as ContentBook
                val selectedId = c as MutableState<Any?>
                val expanded = d as MutableState<Any?>
                selectedId.value = section.id
                expanded.value = false
            }

            20 -> {
                val question = b as SelfAssessmentQuestion
                val selection = c as Pair<*, *>
                val answers = d as MutableState<Any?>
                val value = answers.value as Map<Any?, Any?>
                // Builds a new map with the question's answer added, or replaced if the id is
                // already present, and assigns it. The previous map object is left unchanged.
                answers.value = value + Pair(question.id, selection.first)
            }

            21 -> {
                val onSelect = b as Function1<Any?, Any?>
                val note = c as SharedDocument
                (d as MutableState<Any?>).value = null
                onSelect.invoke(note)
            }

            22 -> {
                val open = b as Function4<Any?, Any?, Any?, Any?, Any?>
                val assessment = c as SelfAssessment
                val state = d as NativeUiState
                open.invoke(
                    "self_assessment", assessment.id,
                    CardScreens.selfAssessmentTitle(state.locale, state.selfAssessmentHistory.size),
                    assessment.summary
                )
            }

            23 -> {
                val question = b as FormationQuestion
                val answer = c as String
                val answers = d as MutableState<Any?>
                val value = answers.value as Map<Any?, Any?>
                // Same replace-by-copy update as the self-assessment branch, with the answer
                // string as the value.
                answers.value = value + Pair(question.id, answer)
            }

            24 -> {
                val category = b as Category
                val form = c as MutableState<Any?>
                val expanded = d as MutableState<Any?>
                // Choosing a category resets quantity to "1"; copy keeps every other form field.
                form.value = (form.value as FormState).copy(categoryId = category.id, quantity = "1")
                expanded.value = false
            }

            25 -> {
                val onSelect = b as Function1<Any?, Any?>
                val lesson = c as ContentLecture
                val pending = d as MutableState<Any?>
                onSelect.invoke(lesson)
                // The lesson is handed on before the pending state is cleared.
                pending.value = null
            }

            else -> throw IllegalArgumentException("library kind $a: see b_2Internals.kt")
        }
        // Reached by every branch that has no return of its own; the throwing default never gets
        // here.
        return Unit
    }
}
