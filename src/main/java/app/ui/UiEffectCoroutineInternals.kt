@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import app.platform.UiHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The library selectors of UiEffectCoroutine, split off from it: 0 starts the two gesture
 * detectors of a text field's pointer input (Compose foundation's text-field gesture block, over
 * SuspendTaskLambda kinds 1 and 2), and any other selector (1 in UiEffectCoroutine) completes the
 * transitions of dialogs gone from the back stack (navigation-compose's DialogHost effect, which
 * reads the navigator's protected state). They copy internals that no served library lets the app
 * reach, on Kotlin's internal SuspendLambda, so this file stays out of the build. scope, ui and
 * modifiers hold different captured values for each selector.
 */
class UiEffectCoroutineInternals : SuspendLambda, Function2<Any?, Any?, Any?> {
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
            val result = UiEffectCoroutineInternals(this.ui as UiHost, this.modifiers as ModifierHost, completion)
            result.scope = `value`
            return result as Continuation<Unit>
        }
        return UiEffectCoroutineInternals(this.scope, this.ui, this.modifiers, completion, selector) as Continuation<Unit>
    }

    /**
     * Selector 0 returns what invokeSuspend returns, the second launched Job; every other selector
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val created = create(p1 as CoroutineScope, p2 as Continuation<*>) as UiEffectCoroutineInternals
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
            else -> {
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
        }
        return Unit
    }
}
