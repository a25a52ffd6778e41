/*
 * Resolves an Executor bound under one of four qualifiers, picked by the kind code, and returns
 * what ExecutorDispatchers.asDispatcher makes of it. The companion object holds one prebuilt
 * factory per kind.
 */
package app.executor

import dependencies.DependencyResolver
import app.compose.ExecutorDispatchers
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import components.ComponentFactory
import components.TypeKey
import java.util.concurrent.Executor

// kind: 0 blocking, 1 lightweight, 2 background, anything else UI
class ExecutorFactory(
  val kind: Int
) : ComponentFactory {

  /**
   * Looks the executor up on every call rather than caching it; the cast fails with
   * ClassCastException if the binding is not an Executor.
   */
  override fun create(resolver: DependencyResolver): Any {
    return when (kind) {
      0 -> ExecutorDispatchers.asDispatcher(resolver[TypeKey(BlockingQualifier::class.java, Executor::class.java)] as Executor)
      1 -> ExecutorDispatchers.asDispatcher(resolver[TypeKey(LightweightQualifier::class.java, Executor::class.java)] as Executor)
      2 -> ExecutorDispatchers.asDispatcher(resolver[TypeKey(BackgroundQualifier::class.java, Executor::class.java)] as Executor)
      else -> ExecutorDispatchers.asDispatcher(resolver[TypeKey(UiQualifier::class.java, Executor::class.java)] as Executor)
    }
  }


  companion object {
    @JvmField val blockingExecutor = ExecutorFactory(0)
    @JvmField val lightweightExecutor = ExecutorFactory(1)
    @JvmField val backgroundExecutor = ExecutorFactory(2)
    /**
     * Any kind outside 0..2 would also reach the UI branch.
     */
    @JvmField val uiExecutor = ExecutorFactory(3)
  }

}
