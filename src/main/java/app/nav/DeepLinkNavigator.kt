/*
 * Keeps loosely typed slots for a navigation node and builds a DeepLinkMatch when a route string,
 * turned into an android-app URI, matches the matcher reached through graph, passing along the
 * matched argument bundle, the matcher's exactness and its match count.
 */
package app.nav

import android.net.Uri
import app.node.Node
import app.table.LookupTable

class DeepLinkNavigator {
    var size: Int = 0
    var nodes: Any? = null
    var weights: Any? = null
    var arguments: Any? = null
    var deepLinks: Any? = null
    var graph: Any? = null

    constructor() {
        nodes = arrayOfNulls<Node>(32)
        weights = FloatArray(32)
        arguments = ByteArray(32)
        deepLinks = LookupTable()
        graph = LookupTable()
    }

    /**
     * Leaves every field at its initial value, so graph stays null and createRouteEntry returns
     * null.
     */
    constructor(ignored: Int)

    // Matches the route against the deep link held in graph; null when nothing matches.
    fun createRouteEntry(route: String): DeepLinkMatch? {
        val graph = this.graph as Lazy<*>?
        if (graph != null) {
            val value = graph.value as NavMatcher?
            if (value != null) {
                val uriString = "android-app://androidx.navigation/" + route
                val uri = Uri.parse(uriString)
                @Suppress("UNCHECKED_CAST")
                val bundle = value.matchingArguments(uri, arguments as LinkedHashMap<String, Any?>)
                // A null bundle means the URI did not match, and the method falls through to null.
                if (bundle != null) {
                    val matchCount = value.matchCount(uri)
                    return DeepLinkMatch(nodes as NavDestination, bundle, value.isExact, matchCount, false)
                }
            }
        }
        return null
    }
}
