package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.FormationQuestion
import app.model.NativeUiState
import app.theme.ThemeColors

/*
 * The small lambda classes that ContentLambda3's bodies build, written from those call sites: the
 * merged classes they belonged to are in no file. Each composable one is invoked by a
 * ComposableLambda with (composer, changed), or (scope, composer, changed) for button content, and
 * skips like the compiler's own lambdas when nothing changed.
 */

/** A plain text slot; kind 1 is the lecture text inside ContentLambda3 kind 1's SelectionContainer. */
class HeaderLambda(private val kind: Int, private val text: String) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/** An icon in the accent colour with 16 of padding; kind 1 fills ContentLambda3 kind 5's round surface. */
class IconLambda(private val icon: ImageVector, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            Material3.icon(icon, null, Modifiers.padding(Modifier, 16f), ThemeColors.accent, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/**
 * The question row's button (ContentLambda3 kind 2): opens [question] for an answer, or closes it
 * when it is the open one; either way the draft and the feedback start empty. Nothing happens while
 * an answer is loading.
 */
class ToggleClickLambda(
    private val question: FormationQuestion,
    private val draft: MutableState<*>,
    private val selection: MutableState<*>,
    private val feedback: MutableState<*>,
    private val loading: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (loading.value == true) return
        val open = selection.value == question.id
        (selection as MutableState<Any?>).value = if (open) "" else question.id
        (draft as MutableState<Any?>).value = ""
        (feedback as MutableState<Any?>).value = ""
    }
}

/**
 * The question row button's content; kind 4 (ContentLambda3 kind 2) shows a small progress
 * indicator while an answer loads, else a close icon for the open question and an edit icon for
 * the others.
 */
class RowLambda(
    private val question: FormationQuestion,
    private val onEvent: Function1<*, *>,
    private val loading: MutableState<*>,
    private val selection: MutableState<*>,
    private val feedback: MutableState<*>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            if (loading.value == true) {
                composer.startReplaceGroup(1)
                Material3.circularProgressIndicator(Modifiers.size(Modifier, 18f), 0L, 2f, 0L, 0, 0f, composer, 0, 58)
            } else {
                composer.startReplaceGroup(2)
                val icon = if (selection.value == question.id) Icons.Filled.Close else Icons.Filled.Edit
                Material3.icon(icon, null, null, 0L, composer, 48, 12)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/**
 * Click actions over captured state; kind 15 (ContentLambda3's else body) sends the typed question
 * to [onSubmit] with a callback for the answer: loading is on and the last result cleared until the
 * answer arrives, which then stands in [result].
 */
class ClickLambda(
    private val onSubmit: Function2<*, *, *>,
    private val loading: MutableState<*>,
    private val input: State<*>,
    private val result: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val question = (input.value as String).trim()
        val loadingState = loading as MutableState<Any?>
        val resultState = result as MutableState<Any?>
        loadingState.value = true
        resultState.value = ""
        (onSubmit as (String, (String) -> Unit) -> Any?).invoke(question) { answer ->
            resultState.value = answer
            loadingState.value = false
        }
    }
}

/**
 * Button content holding the state and the caller's label lookup; kind 12 (ContentLambda3's else
 * body) is the ask button: "thinking" while the app is busy, else "askJachin".
 */
class AskButtonContent(
    private val state: NativeUiState,
    private val labels: Function1<*, *>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 17) != 16)) {
            val label = (labels as (String) -> Any?).invoke(if (state.busy) "thinking" else "askJachin") as String
            Material3.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
