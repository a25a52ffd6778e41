/*
 * Modifier element keyed by a TextStyle, so elements with equal styles compare and hash alike.
 * create builds a MinSizeNode; update resolves the style against the node's layout direction,
 * passes it and the current font resolver to the node, refreshes its min size state and requests
 * remeasurement.
 */
package app.ui

import app.focus.order.FocusHelper
import app.focus.order.NodeElement
import app.font.FontResolver
import app.modifier.ModifierNode
import app.platform.Locals
import app.text.TextStyle
import app.text.TextStyles
import app.util.Errors

internal class NodeKey internal constructor(val key: TextStyle) : NodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeKey) return false
        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun create(): ModifierNode = MinSizeNode(key)

    override fun update(node: ModifierNode) {
        val minSizeNode = node as MinSizeNode
        val mutableMetricKey = FocusHelper.requireLayoutNode(minSizeNode).layoutDirection
        val scaled = TextStyles.resolveDefaults(key, mutableMetricKey)
        minSizeNode.update(scaled, FocusHelper.currentValueOf(minSizeNode, Locals.fontResolver) as FontResolver)
        // The node must already hold a min size state, or update fails here before any
        // invalidation happens.
        val key = minSizeNode.minSizeState ?: throw Errors.newException("Min size state is not set.")
        MinSizeState.update(key, null, null, scaled, 23)
        FocusHelper.invalidateMeasurement(minSizeNode)
    }
}
