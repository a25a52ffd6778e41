package app.focus.order

import app.node.FocusHelper
import app.node.FocusNode

/**
 * A comparator for [FocusModifier]s that compares their focus order based on hierarchy and sibling order.
 *
 * It compares two [FocusModifier]s to determine which one should come first in the traversal order.
 * The comparison is performed by traversing up the hierarchy to find a common ancestor and then
 * comparing the order of their respective branches under that ancestor.
 */
internal object FocusOrderComparator : Comparator<FocusModifier> {
    override fun compare(
        a: FocusModifier,
        b: FocusModifier
    ): Int {
        // Attached modifiers sort before detached ones, and two detached modifiers compare as
        // equal.
        when {
            FocusUtils.isAttached(a) && FocusUtils.isAttached(b) -> Unit
            FocusUtils.isAttached(a) -> return -1
            FocusUtils.isAttached(b) -> return 1
            else -> return 0
        }

        val fa = FocusHelper.nodeOf(a)
        val fb = FocusHelper.nodeOf(b)

        // The same node compares as equal, so later steps only ever see two distinct nodes.
        if (fa == fb) return 0

        // Ancestor paths, ordered from the root down to each node
        val pathA = mutableListOf<FocusNode>()
        var currentA: FocusNode? = fa
        while (currentA != null) {
            // Inserting at index 0 puts the root first, so the same index in both paths means the
            // same depth.
            pathA.add(0, currentA)
            currentA = currentA.parent
        }

        val pathB = mutableListOf<FocusNode>()
        var currentB: FocusNode? = fb
        while (currentB != null) {
            pathB.add(0, currentB)
            currentB = currentB.parent
        }

        // Walk down from the root to the first ancestors that differ
        val limit = minOf(pathA.size - 1, pathB.size - 1)
        // Only depths present in both paths are compared. The first index where the paths differ
        // is where the branches split.
        for (i in 0..limit) {
            val parentA = pathA[i]
            val parentB = pathB[i]

            if (parentA != parentB) {
                // Order the nodes by the order of their diverging ancestors
                val orderA = parentA.order
                val orderB = parentB.order
                // At i > 0 the two ancestors share the parent at i - 1, so their orders rank them
                // as siblings. At i = 0 the two roots themselves differ.
                return orderA.compareTo(orderB)
            }
        }

        // Reached only when every compared depth held the same node.
        error("Could not find a common ancestor between the two FocusModifiers.")
    }
}
