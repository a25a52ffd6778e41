package d5

import androidx.compose.runtime.Composer
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale
import app.model.FormationSurvey
import app.model.NativeUiState
import app.model.WorkCard
import ui.Localization
import ui.Screens

/** Holder for lambdas, mostly composable, that capture runtime context. */
class n_2(
    kind: Int,
    first: Any?,
    second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 8 and 9 each have their own branch, and any other value
     * falls to the last one, which translates a string. The meaning of b and c depends on it. The
     * library kinds 0 to 7 stand in n_2Internals.kt, out of the build.
     */
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    /**
     * Every branch returns Unit. All branches except 9 take the composer as p1 and an Int of
     * changed flags as p2, and a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
                    // The survey title is localized with the locale of the current NativeUiState
                    // each time this branch runs.
                    val language = (b as NativeUiState).locale
                    Material3.text(
                        Localization.label(
                            ((c as FormationSurvey).title),
                            language,
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val taskId = p1 as String
                val done = p2 as Boolean
                val onChange = b as (Any?) -> Any?
                val taskList = c as WorkCard
                val mutated = taskList.tasks.map { item ->
                    if (item.id == taskId) {
                        item.copy(
                            status = if (done) "done" else "todo",
                        )
                    } else {
                        item
                    }
                }
                // onChange always receives a copy of the WorkCard from c. If no id matched, it
                // still gets one with the same tasks.
                onChange.invoke(
                    taskList.copy(
                        tasks =
                            mutated,
                    ),
                )
                Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
                    val language = b as AppLocale
                    Material3.text(
                        Screens.translate(
                            c as String,
                            language,
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
