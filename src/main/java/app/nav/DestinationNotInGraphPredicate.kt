package app.nav

/**
 * Returns true when the passed [NavDestination] has no entry in the back stack map of [graph].
 * Both kinds run the same check.
 */
class DestinationNotInGraphPredicate(
    val graph: ActionLambda2,
    val kind: Int,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val destination = p1 as NavDestination
        val inGraph = when (kind) {
            // The lookup uses destination.impl.id, so true means that id has no back stack map
            // entry.
            0 -> graph.backStackMap.containsKey(destination.impl.id)
            else -> graph.backStackMap.containsKey(destination.impl.id)
        }

        return !inGraph
    }
}
