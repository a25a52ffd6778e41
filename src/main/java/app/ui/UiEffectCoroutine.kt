@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.form.FormModel
import app.form.FormState
import app.screens.ScreenEffectLambda
import app.screens.Section
import app.screens.toRoute
import app.service.ServiceController
import app.session.SessionModel
import app.session.SessionState
import app.state.AppState
import app.state.AppStateLambdas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several effect bodies chosen by selector; scope, ui and modifiers hold different
 * captured values for each selector. The library selectors 0 and 1 stand in
 * UiEffectCoroutineInternals.kt, out of the build.
 */
class UiEffectCoroutine : suspend (Any?) -> Any? {
    // Picks which of the merged effect bodies this instance runs.
    val selector: Int
    val ui: Any?
    val modifiers: Any?
    var scope: Any? = null

    constructor(
        scope: Any?,
        ui: Any?,
        modifiers: Any?,
        selector: Int
    ) {
        this.selector = selector
        this.scope = scope
        this.ui = ui
        this.modifiers = modifiers
    }

    /**
     * Every selector here keeps its captured scope and ignores the value.
     */
    fun create(`value`: Any?): UiEffectCoroutine {
        return UiEffectCoroutine(this.scope, this.ui, this.modifiers, selector)
    }

    /**
     * Every selector here returns Unit.
     */
    override suspend fun invoke(p1: Any?): Any? {
        val created = create(p1 as CoroutineScope)
        created.invokeSuspend(Result.success(Unit))
        return Unit
    }

    fun invokeSuspend(`result`: Result<Any?>): Any? {
        when (selector) {
            2 -> {
                `result`.getOrThrow()
                val target = this.ui as MutableState<Float>
                val appState = this.scope as AppState
                target.value = appState.leadingValue
                (this.modifiers as MutableState<Float>).value = appState.trailingValue
            }
            3 -> {
                `result`.getOrThrow()
                (this.scope as CoroutineScope).launch(
                    block = ScreenEffectLambda(
                        this.ui as String,
                        this.modifiers as MutableState<Any?>,
                        null,
                        0
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                `result`.getOrThrow()
                val session = this.scope as SessionModel
                // Cancels the running job before its state is replaced.
                session.job?.cancel(null)
                session.state.value = SessionState(session.snapshot())
                (this.ui as ServiceController).clear()
                val formState = (this.modifiers as FormModel).state
                // Only the key carries over into the fresh form state.
                formState.value = FormState(formState.value.key)
            }
            5 -> {
                `result`.getOrThrow()
                val route = toRoute((this.ui as MutableState<AppState>).value.currentScreen)
                val entry = (this.modifiers as MutableState<NavBackStackEntry?>).value
                val currentRoute = entry?.destination?.route
                // Navigates only when the screen's route differs from the current entry's route,
                // so the same screen is not pushed twice; a null entry always navigates.
                if (currentRoute != route) {
                    val navController = this.scope as NavController
                    navController.navigate(
                        route,
                        AppStateLambdas(navController, 6) as NavOptionsBuilder.() -> Unit
                    )
                }
            }
            6 -> {
                `result`.getOrThrow()
                if ((this.modifiers as MutableState<Section>).value == Section.CHURCH) {
                    val appState = this.scope as AppState
                    // The prompt callback runs only on the CHURCH section, and only if the prompt
                    // was neither shown nor dismissed.
                    if (!appState.promptShown && !appState.promptDismissed) {
                        (this.ui as () -> Unit).invoke()
                    }
                }
            }
            else -> {
                `result`.getOrThrow()
                val text = this.ui as MutableState<String>
                // Empty or whitespace-only text skips submission; the second value is not checked.
                if (!text.value.isBlank()) {
                    val onSubmit = this.scope as (String, String) -> Unit
                    val value = text.value
                    val secondValue = (this.modifiers as MutableState<String>).value
                    onSubmit(value, secondValue)
                }
            }
        }
        return Unit
    }
}
