/*
 * Builds the settings cards and their contents, chosen by variant. Variants 1 and 2 are lazy-list
 * items, and each draws a full-width elevated card whose content is another SettingsCardContent
 * (variant 0 or 3) with the same state, action and resolver. Variants 0 and 3 emit a padded column
 * by hand. That column holds the resolver's appVersion label, a 10-unit spacer and a full-width
 * button that runs onAction, is disabled while the state is busy and gets its content from
 * SettingsSectionHeaderBuilder. The two column variants differ only in padding, remember key and
 * builder variant.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.NativeUiState

/**
 * The constructor arguments pass unchanged into the nested instances that variants 1 and 2 create,
 * so the card content sees the same state, action and resolver as its list item.
 */
class SettingsCardContent(
    val variant: Int,
    val appState: NativeUiState,
    val onAction: () -> Unit,
    val stringResolver: (String) -> String,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
           0 -> {
                val scope = p1 as ColumnScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                // (intValue and 0x11) is compared with 16. For example, p3 = 16 yields false, so
                // shouldExecute may report the body as skippable, while 0 or 1 yields true.
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 0x11) != 16)) {

                    val modifierCompanion = Modifier
                    val modifier = Modifiers.padding(modifierCompanion, 19f)
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key hash into an Int by xoring the high half into the low
                    // half before truncating. For example, 0x1_0000_0002 gives 1 xor 2 = 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // Emits the column node and applies its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // While inserting, a new node is created from the factory. On recomposition
                    // the node already at this position is reused, so the setters below update it
                    // in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory as () -> Any?)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compositeKeyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val resolver = stringResolver
                    Material3.text(
                        "${resolver.invoke("appVersion")} 2.6.7",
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
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    Layouts.spacer(Modifiers.height(modifierCompanion, 10f), composer)
                    val buttonModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val state = appState
                    // The button is disabled while the state reports busy, so onAction cannot be
                    // triggered again during a running operation.
                    val enabled = !state.busy
                    // The content lambda is obtained under its own key with the same state and
                    // resolver as the label, so the label and the button content read identical
                    // inputs.
                    val content = ComposeRuntime.rememberLambda(94300669, SettingsSectionHeaderBuilder(state, resolver, 4), composer)
                    Material3.button(
                        onAction,
                        buttonModifier,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        content,
                        composer,
                        805306416,
                        504
                    )
                    // Closes the node opened by startReusableNode, and the text, spacer and button
                    // above become its children. An early return between the two calls would leave
                    // the composer unbalanced.
                    composer.endNode()
                } else {

                    // A skipped pass passes over the whole column group, node included, so none of
                    // the emission above runs.
                    composer.skipToGroupEnd()

                }

               return Unit
            }

            1 -> {

                val scope = p1 as LazyItemScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 0x11) != 16)) {

                    // RoundedCornerShape with an Int takes a percentage, so each corner is 20% of
                    // the shape's shorter side.
                    val shape = RoundedCornerShape(20)
                    Material3.elevatedCard(
                        Modifiers.fillMaxWidth(Modifier, 1.0f),
                        shape,
                        null,
                        null,
                        ComposeRuntime.rememberLambda(238639125, SettingsCardContent(0, appState, onAction, stringResolver), composer),
                        composer, 24582, 12
                    )

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit
            }

            2 -> {

                val scope = p1 as LazyItemScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 0x11) != 16)) {

                    val shape = RoundedCornerShape(20)
                    Material3.elevatedCard(
                        Modifiers.fillMaxWidth(Modifier, 1.0f),
                        shape,
                        null,
                        null,
                        ComposeRuntime.rememberLambda(332352853, SettingsCardContent(3, appState, onAction, stringResolver), composer),
                        composer,
                        24582,
                        12
                    )

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit
            }

            else -> {
                // Draws the same column as variant 0 apart from the 18 padding, the remember key
                // and builder variant 11. A change to one of these two branches does not reach the
                // other.
                val scope = p1 as ColumnScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 0x11) != 16)) {

                    val modifierCompanion = Modifier
                    val modifier = Modifiers.padding(modifierCompanion, 18f)
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // Emits the column node and applies its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory as () -> Any?)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compositeKeyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)

                    val resolver = stringResolver
                    Material3.text(
                        "${resolver.invoke("appVersion")} 2.6.7",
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
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    Layouts.spacer(Modifiers.height(modifierCompanion, 10f), composer)
                    val buttonModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val state = appState
                    val enabled = !state.busy
                    val content = ComposeRuntime.rememberLambda(-601120147, SettingsSectionHeaderBuilder(state, resolver, 11), composer)
                    Material3.button(
                        onAction,
                        buttonModifier,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        content,
                        composer,
                        805306416,
                        504
                    )

                    // Pairs with startReusableNode above, as in variant 0, so the spacer and
                    // button stay inside this column.
                    composer.endNode()

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit
            }
        }
    }
}
