@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.chat.ContentFeatureState
import app.chat.ReaderViewModel
import app.model.NativeUiState
import app.telrador.TelradorViewModel
import app.ui5.CardScreens.routeOf
import app.ui5.EditorStep
import app.ui5.UrlFetchLambda
import app.writing.WritingFeatureState
import app.writing.WritingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several effect bodies chosen by selector; scope, ui and modifiers hold different
 * captured values for each selector. The library selectors 0 and 1 stand in
 * UiEffectCoroutineInternals.kt, out of the build. The app's selectors: 2 copies the assistant
 * icon's stored position into its local states, 3 loads an image for a URL, 4 starts the writing,
 * Telrador and reader view models afresh (the stored draft reloaded, the locale kept), 5 moves the
 * top-level NavHost to the sign-in stage's route, 6 loads the church directory on the church step,
 * and the rest hands two non-blank texts to a submit callback.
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
                val appState = this.scope as NativeUiState
                target.value = appState.assistantIconXFraction
                (this.modifiers as MutableState<Float>).value = appState.assistantIconYFraction
            }
            3 -> {
                `result`.getOrThrow()
                (this.scope as CoroutineScope).launch(
                    block = UrlFetchLambda(
                        this.ui as String,
                        this.modifiers as MutableState<androidx.compose.ui.graphics.ImageBitmap?>,
                        0
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                `result`.getOrThrow()
                val session = this.scope as WritingViewModel
                // Cancels the running job before its state is replaced.
                session.saveJob?.cancel(null)
                session.mutableState.value = WritingFeatureState(activeDocument = session.loadDraft())
                (this.ui as TelradorViewModel).reset()
                val formState = (this.modifiers as ReaderViewModel).uiStateFlow
                // Only the key carries over into the fresh form state.
                formState.value = ContentFeatureState(formState.value.localeCode)
            }
            5 -> {
                `result`.getOrThrow()
                val route = routeOf((this.ui as MutableState<NativeUiState>).value.stage)
                val entry = (this.modifiers as MutableState<NavBackStackEntry?>).value
                val currentRoute = entry?.destination?.route
                // Navigates only when the screen's route differs from the current entry's route,
                // so the same screen is not pushed twice; a null entry always navigates.
                if (currentRoute != route) {
                    val navController = this.scope as NavController
                    navController.navigate(
                        route,
                        StageNavOptions(navController, 6) as NavOptionsBuilder.() -> Unit
                    )
                }
            }
            6 -> {
                `result`.getOrThrow()
                if ((this.modifiers as MutableState<EditorStep>).value == EditorStep.CHURCH) {
                    val appState = this.scope as NativeUiState
                    // The directory load runs only on the CHURCH step, and only if the directory
                    // is neither loaded nor loading.
                    if (!appState.churchDirectoryLoaded && !appState.churchDirectoryLoading) {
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
