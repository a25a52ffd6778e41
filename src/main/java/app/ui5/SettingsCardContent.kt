package app.ui5

import app.account2.ComposeNodes
import app.account2.Composer
import app.model.NativeUiState
import app.ui.compose.AlignmentGroup
import app.ui.compose.Alignments
import app.ui.compose.ColumnMeasure
import app.ui2.ComposableLambdas
import app.ui.compose.ComposeNodeSetters
import app.ui.compose.ComposedModifier
import app.ui.compose.CornerShapes
import app.ui.compose.ElevatedCardScope
import app.ui.compose.LayoutComposables
import app.ui.compose.LazyItemScope
import app.ui.compose.ModifierCompanion
import app.ui.compose.Sizes
import app.ui.screen.Button
import app.ui.screen.ElevatedCard
import app.ui.screen.LocalTypography
import app.ui.screen.Text
import app.ui.screen.Typography

/**
 * Card content picked by variant: 1 and 2 are lazy-list items that wrap an elevated card around
 * variant 0 or 3; 0 and any other value lay out the card body itself. The two bodies differ only
 * in padding (19 vs 18), the lambda key and the header builder's variant.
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
                val scope = p1 as ElevatedCardScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                // Runs the body unless the masked bits are exactly 16 with bit 1 clear; otherwise
                // the earlier output is kept by skipping to the group end.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {

                    val modifierCompanion = ModifierCompanion
                    val modifier = LayoutComposables.padding(modifierCompanion, 19f)
                    val measurePolicy = ColumnMeasure.policy(AlignmentGroup.center, Alignments.CENTER_VERTICALLY, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    // Folds the high 32 bits of the key hash into the low 32 before narrowing, so
                    // 0x0000000100000002 becomes 1 xor 2 = 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.apply(modifier, composer)
                    val nodeFactory = ComposeNodeSetters.constructor
                    // Emits the column node and applies its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // The node is created on first composition; on later passes the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setters run in this order on every pass, after the node is created or
                    // reused; keep them together and in sequence.
                    ComposeNodes.set(measurePolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodes.set(localMap, composer, ComposeNodeSetters.setCompositionLocals)
                    ComposeNodes.set(compositeKeyHash, composer, ComposeNodeSetters.setCompositeKeyHash)
                    ComposeNodes.init(composer, ComposeNodeSetters.initNode)
                    ComposeNodes.set(materialized, composer, ComposeNodeSetters.setModifier)
                    val resolver = stringResolver
                    // The label is the resolved appVersion string followed by a fixed version
                    // number.
                    Text(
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
                        (composer.consume(LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // Vertical gap of 10 between the version label and the full-width button.
                    LayoutComposables.spacer(Sizes.height(modifierCompanion, 10f), composer)
                    val buttonModifier = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                    val state = appState
                    // The button is disabled while the app state reports it is busy.
                    val enabled = !state.isBusy
                    // The numeric key identifies this lambda across recompositions; each call site
                    // uses its own value.
                    val content = ComposableLambdas.create(94300669, SettingsSectionHeaderBuilder(state, resolver, 4), composer)
                    Button(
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
                    composer.endGroup(true)
                } else {

                    composer.skipToGroupEnd()

                }

               return Unit
            }

            1 -> {

                val scope = p1 as LazyItemScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {

                    // Both list items build the same full-width card with a rounded(20) shape;
                    // only the inner variant and its lambda key differ.
                    val shape = CornerShapes.rounded(20)
                    ElevatedCard(
                        Sizes.fillMaxWidth(ModifierCompanion, 1.0f),
                        shape,
                        null,
                        null,
                        ComposableLambdas.create(238639125, SettingsCardContent(0, appState, onAction, stringResolver), composer),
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
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {

                    val shape = CornerShapes.rounded(20)
                    ElevatedCard(
                        Sizes.fillMaxWidth(ModifierCompanion, 1.0f),
                        shape,
                        null,
                        null,
                        ComposableLambdas.create(332352853, SettingsCardContent(3, appState, onAction, stringResolver), composer),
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
                val scope = p1 as ElevatedCardScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {

                    val modifierCompanion = ModifierCompanion
                    // Padding here is 18 against 19 in variant 0; the rest of the body matches
                    // apart from the lambda key and the header variant.
                    val modifier = LayoutComposables.padding(modifierCompanion, 18f)
                    val measurePolicy = ColumnMeasure.policy(AlignmentGroup.center, Alignments.CENTER_VERTICALLY, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.apply(modifier, composer)
                    val nodeFactory = ComposeNodeSetters.constructor
                    // Emits the column node and applies its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // Same create-or-reuse step as in variant 0.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(measurePolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodes.set(localMap, composer, ComposeNodeSetters.setCompositionLocals)
                    ComposeNodes.set(compositeKeyHash, composer, ComposeNodeSetters.setCompositeKeyHash)
                    ComposeNodes.init(composer, ComposeNodeSetters.initNode)
                    ComposeNodes.set(materialized, composer, ComposeNodeSetters.setModifier)

                    val resolver = stringResolver
                    Text(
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
                        (composer.consume(LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    LayoutComposables.spacer(Sizes.height(modifierCompanion, 10f), composer)
                    val buttonModifier = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                    val state = appState
                    val enabled = !state.isBusy
                    // Header builder variant 11 here, 4 in the variant 0 body.
                    val content = ComposableLambdas.create(-601120147, SettingsSectionHeaderBuilder(state, resolver, 11), composer)
                    Button(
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

                    composer.endGroup(true)

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit
            }
        }
    }
}
