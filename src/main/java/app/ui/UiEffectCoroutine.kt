@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import app.form.FormModel
import app.form.FormState
import app.platform.UiHost
import app.screens.ScreenEffectLambda
import app.screens.Section
import app.screens.toRoute
import app.service.ServiceController
import app.session.SessionModel
import app.session.SessionState
import app.state.AppState
import app.state.AppStateLambdas
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Runs one of several effect bodies chosen by selector; scope, ui and modifiers hold different
 * captured values for each selector.
 */
class UiEffectCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Picks which of the merged effect bodies this instance runs.
    val selector: Int
    val ui: Any?
    val modifiers: Any?
    var scope: Any? = null

    /**
     * Selector 0 only: scope stays null until create() stores the CoroutineScope passed in.
     */
    constructor(
        ui: UiHost,
        modifiers: ModifierHost,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        this.selector = 0
        this.ui = ui
        this.modifiers = modifiers
    }

    constructor(
        scope: Any?,
        ui: Any?,
        modifiers: Any?,
        completion: Continuation<*>?,
        selector: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.selector = selector
        this.scope = scope
        this.ui = ui
        this.modifiers = modifiers
    }

    /**
     * Selector 0 takes the incoming value as its scope; every other selector keeps its captured
     * scope and ignores the value.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (selector == 0) {
            val result = UiEffectCoroutine(this.ui as UiHost, this.modifiers as ModifierHost, completion)
            result.scope = `value`
            return result as Continuation<Unit>
        }
        return UiEffectCoroutine(this.scope, this.ui, this.modifiers, completion, selector) as Continuation<Unit>
    }

    /**
     * Selector 0 returns what invokeSuspend returns, the second launched Job; every other selector
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val created = create(p1 as CoroutineScope, p2 as Continuation<*>) as UiEffectCoroutine
        if (selector == 0) {
            return created.invokeSuspend(Result.success(Unit))
        }
        created.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(`result`: Result<Any?>): Any? {
        when (selector) {
            0 -> {
                `result`.throwOnFailure()
                val effectScope = this.scope as CoroutineScope
                val host = this.ui as UiHost
                val modifierHost = this.modifiers as ModifierHost
                // UNDISPATCHED runs both tasks in the caller until they first suspend, so both
                // have started before this returns.
                effectScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendTaskLambda(host, modifierHost, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return effectScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendTaskLambda(host, modifierHost, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                `result`.throwOnFailure()
                val entries = (this.scope as MutableState<Set<NavBackStackEntry>>).value as Iterable<NavBackStackEntry>
                val navigator = this.ui as Navigator<*>
                val disposing = this.modifiers as Collection<*>
                for (entry in entries) {
                    // Completes the transition only for entries that are gone from the back stack
                    // and are not in the disposing collection.
                    if (!navigator.state.backStack.value.contains(entry) && !disposing.contains(entry)) {
                        navigator.state.markTransitionComplete(entry)
                    }
                }
            }
            2 -> {
                `result`.throwOnFailure()
                val target = this.ui as MutableState<Float>
                val appState = this.scope as AppState
                target.value = appState.leadingValue
                (this.modifiers as MutableState<Float>).value = appState.trailingValue
            }
            3 -> {
                `result`.throwOnFailure()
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
                `result`.throwOnFailure()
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
                `result`.throwOnFailure()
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
                `result`.throwOnFailure()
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
                `result`.throwOnFailure()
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
