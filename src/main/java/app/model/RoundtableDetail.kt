/*
 * Bundles one RoundtableTopic with its list of RoundtableComment entries.
 */
package app.model

data class RoundtableDetail(
    val topic: RoundtableTopic,
    val comments: List<RoundtableComment>,
)
