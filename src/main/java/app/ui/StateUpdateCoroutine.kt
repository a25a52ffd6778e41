/*
 * Reacts to a press by launching one coroutine with the press position, suspending until
 * tryAwaitRelease returns, then launching a second with that result. Both coroutines share the
 * same state holder and interaction source.
 */
package app.ui

import app.account2.MutableState
import app.forum.PressScope
import app.geometry.Offset
import app.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateUpdateCoroutine(
    val scope: CoroutineScope, val stateHolder: MutableState<Any?>, val interactionSource: InteractionSource
) : suspend (PressScope, Offset) -> Unit {
    override suspend fun invoke(flow: PressScope, offset: Offset) {
        // Passes the offset as its packed Long value rather than as an Offset.
        scope.launch(block = SuspendFetcher(stateHolder, offset.packedValue, interactionSource, null, 0))
        val result = flow.tryAwaitRelease()
        scope.launch(block = SuspendSaver(stateHolder, result, interactionSource, null))
    }
}
