/*
 * Draws small composable pieces picked by kind. Kind 3 draws a row holding an InfoRow's icon, a
 * column with its title and subtitle, and a trailing arrow icon; every other kind draws a single
 * text taken from a Pair. Each call first asks ComposeRuntime.shouldExecute whether to run and
 * otherwise calls skipToGroupEnd. Kind 3 emits its two layout nodes by hand: for each one it reads
 * a measure policy, the composite key hash and the composition locals, materializes a modifier,
 * opens the node, writes those values in through Nodes, adds the children and closes it with
 * endNode. The column node opens and closes inside the row node, so these calls must stay nested
 * in that order.
 */
package p0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Nodes
import app.model.InfoRow
import app.theme.ThemeColors

// Several composable lambda bodies share this class; kind selects the one that runs. The
// material3 kinds 0 to 2 stand in r1_2Internals.kt, out of the build.
class r1_2(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Int) -> Unit {
    /**
     * Each kind casts captured to its own type, and a mismatch throws ClassCastException. Kinds
     * other than 3 fall to the last branch.
     */
    override fun invoke(composerValue: Any?, changed: Int) {
        when (kind) {
            3 -> {
                val composer = composerValue as Composer
                // True unless the low two bits of changed are 2. Bit 0 is passed to shouldExecute
                // separately.
                val isSkippingHandling = (changed and 0x3) != 2
                // Both values come from changed. For changed 3, compositionUnitId is 1 and
                // isSkippingHandling is true; for changed 2, compositionUnitId is 0 and
                // isSkippingHandling is false.
                val compositionUnitId = changed and 1
                val wrapFingerprint = composer.applier
                if (ComposeRuntime.shouldExecute(composer, compositionUnitId, isSkippingHandling)) {
                    // arrangement is the empty Modifier, used again below as the base of the width
                    // and height spacers.
                    val arrangement = Modifier
                    // Adds 17.dp of padding on all four sides; this becomes the row node's
                    // modifier.
                    val actionModifier = arrangement.padding(17.dp)
                    val headerTitle = Alignment.CenterVertically
                    val item = captured as InfoRow
                    // Children start at the leading edge and are centered vertically; this policy
                    // is written into the row node at the first SetMeasurePolicy.
                    val selectedCountLabel =
                        Layouts.rowMeasurePolicy(
                            Arrangement.Start,
                            headerTitle,
                            composer,
                            48,
                        )
                    val extraId = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit hash into an Int by XORing its high half into its low half
                    // and keeping the low 32 bits. For example, a hash of 0x100000002 gives 2 xor
                    // 1, which is 3.
                    val fill = (extraId xor (extraId ushr 32)).toInt()
                    // Read before the node opens, from the composer's current position.
                    val selectedCountLabel2 =
                        composer.currentCompositionLocalMap
                    val compositionUnitId2 =
                        Nodes.materializeModifier(
                            actionModifier,
                            composer,
                        )
                    // A node is created only while the composer is inserting. On recomposition,
                    // useNode takes the existing node at this position, and the Nodes.set calls
                    // below then act on that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Nodes.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // The values go in the order measure policy, locals, key hash, then modifier,
                    // and the column node below repeats that order.
                    Nodes.set(
                        selectedCountLabel,
                        composer,
                        Nodes.SetMeasurePolicy,
                    )
                    Nodes.set(
                        selectedCountLabel2,
                        composer,
                        Nodes.SetResolvedCompositionLocals,
                    )
                    // In this kind the folded value is written with set every time rather than only
                    // when it differs, and reconcile then follows with ApplyOnDeactivatedNodeAssertion.
                    Nodes.set(
                        fill,
                        composer,
                        Nodes.SetCompositeKeyHash,
                    )
                    Nodes.reconcile(
                        composer,
                        Nodes.ApplyOnDeactivatedNodeAssertion,
                    )
                    // The padded modifier materialized above is applied last.
                    Nodes.set(
                        compositionUnitId2,
                        composer,
                        Nodes.SetModifier,
                    )
                    // First child of the row, drawn from item.icon with ThemeColors.seedColor
                    // passed as its fourth argument.
                    Material3.icon(
                        item.icon,
                        null,
                        null,
                        ThemeColors.seedColor,
                        composer,
                        3120,
                        4,
                    )
                    // A 12.dp wide gap between the icon and the text column.
                    Layouts.spacer(
                        arrangement.width(
                            12.dp,
                        ),
                        composer,
                    )
                    // Both sides are constants, so the condition is always false and the throw
                    // never runs.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // This weight modifier is materialized below and set on the column node, not
                    // on the row.
                    val alpha =
                        Layouts.layoutWeight(
                            1.0f,
                            true,
                        )
                    val anchoredDraggableState =
                        Arrangement.Top
                    val keyBase = Alignment.Start
                    // Children stack from the top and align to the start edge; this policy goes
                    // into the column node.
                    val spacingResult =
                        Layouts.columnMeasurePolicy(
                            anchoredDraggableState,
                            keyBase,
                            composer,
                            0,
                        )
                    // Read while the row node is open, before the column node is started.
                    val screenHeader =
                        ComposeRuntime.compositeKeyHashCode(composer)
                    // Same folding as fill, applied to a fresh read of compositeKeyHashCode taken
                    // after the second startReusableNode.
                    val fill2 =
                        (screenHeader xor (screenHeader ushr 32)).toInt()
                    val onBackCallback = composer.currentCompositionLocalMap
                    val borderWidth =
                        Nodes.materializeModifier(
                            alpha,
                            composer,
                        )
                    // Opens the column node as a child of the row node, after the icon and the
                    // spacer.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Nodes.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(
                        spacingResult,
                        composer,
                        Nodes.SetMeasurePolicy,
                    )
                    Nodes.set(
                        onBackCallback,
                        composer,
                        Nodes.SetResolvedCompositionLocals,
                    )
                    // Does in one call the set and the reconcile that the row node does in two,
                    // with the same SetCompositeKeyHash and ApplyOnDeactivatedNodeAssertion
                    // arguments.
                    Nodes.setAndReconcile(
                        fill2,
                        composer,
                        Nodes.SetCompositeKeyHash,
                        composer,
                        Nodes.ApplyOnDeactivatedNodeAssertion,
                    )
                    Nodes.set(
                        borderWidth,
                        composer,
                        Nodes.SetModifier,
                    )
                    val text = item.title
                    // The typography is consumed separately for the title and for the subtitle,
                    // each time through this same token.
                    val typographyToken = Material3.LocalTypography
                    // Only the text and the titleMedium style are passed. The other arguments stay
                    // at their null, zero or false values.
                    Material3.text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (
                                ComposeRuntime.consume(
                                    composer,
                                    typographyToken,
                                )
                                as Typography
                                ).titleMedium,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // A 4.dp tall gap between the title and the subtitle.
                    Layouts.spacer(
                        arrangement.height(
                            4.dp,
                        ),
                        composer,
                    )
                    val inboxResources = item.subtitle
                    // The color scheme is consumed twice below, and both reads take
                    // onSurfaceVariant, once for the subtitle and once for the arrow.
                    val searchIds =
                        Material3.LocalColorScheme
                    // Unlike the title, this call passes the scheme's onSurfaceVariant as its third
                    // argument and uses the bodySmall style.
                    Material3.text(
                        inboxResources,
                        null,
                        (
                                ComposeRuntime.consume(composer, searchIds) as ColorScheme
                                ).onSurfaceVariant.value.toLong(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (
                            ComposeRuntime.consume(composer, typographyToken) as Typography
                        ).bodySmall,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // Closes the node opened by the second startReusableNode. The icon below
                    // therefore sits in the outer node, after the text column.
                    composer.endNode()
                    // Last child of the row, placed after the column. Unlike the first icon, it
                    // takes its color from the scheme rather than from ThemeColors.
                    Material3.icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        null,
                        null,
                        (
                            ComposeRuntime.consume(composer, searchIds) as ColorScheme
                        ).onSurfaceVariant.value.toLong(),
                        composer,
                        48,
                        4,
                    )
                    // Closes the outer node from the first startReusableNode. Each startReusableNode
                    // in this kind is matched by exactly one endNode.
                    composer.endNode()
                } else {
                    // When shouldExecute returns false, none of the nodes above are opened, so no
                    // endNode is due, and the group's earlier content is kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer =
                    composerValue as Composer
                // The same two bit tests as kind 3, with the comparison to 2 moved into the
                // shouldExecute call.
                val isSkippingHandling =
                    changed and 0x3
                val compositionUnitId =
                    1 and changed
                if (
                    ComposeRuntime.shouldExecute(
                        composer,
                        compositionUnitId,
                        isSkippingHandling != 2,
                    )
                ) {
                    // second must hold a String, and any other type throws ClassCastException. No
                    // node is opened in this kind, so there is no closing endNode.
                    Material3.text(
                        (
                            captured as Pair<*, *>
                            ).second
                                as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    // Skips the text when shouldExecute returns false.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
