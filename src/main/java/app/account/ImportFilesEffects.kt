package app.account

import app.ui2.b_2
import app.ui.modifiers.d_2
import effects.EffectTask
import i2.g1_2
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launchers.LaunchTask
import x.g_2

// The kinds of ImportFilesAction other than 0, split off from it: a copy of Compose foundation's
// BringIntoViewResponderNode.bringIntoView body (x.g_2 the internal responder node, i2.g1_2 the
// child's LayoutCoordinates, d_2 and b_2 its local and parent bounds functions): one launch brings
// the child into this node's view, the other asks the parent to bring this node into its own
// (EffectTask and LaunchTask, the two coroutine bodies the Kotlin compiler makes of them). The
// node is internal to foundation, which serves the real one, so this file stays out of the build.
class ImportFilesEffects(
    private val scope: CoroutineScope,
    private val owner: Any,
    private val input: Any,
    private val name: Serializable,
    private val extra: Any
) {
    fun execute(): Any {
        val target = owner as g_2
        // Both tasks run concurrently in scope, and this branch returns the Job of the
        // second launch.
        scope.launch(
            block = EffectTask(target, input as g1_2, name as d_2, null, 13) as suspend CoroutineScope.() -> Unit
        )
        return scope.launch(
            block = LaunchTask(target, extra as b_2, null, 26) as suspend CoroutineScope.() -> Unit
        )
    }
}
