/*
 * Renders one lazy-list item as a horizontal lazy row with 8 spacing between children, and picks
 * which LazyRowContent variant fills the row from the index fixed at construction. invoke gets the
 * item scope, the Composer and the changed-flags as untyped arguments and casts them back, so a
 * caller must pass a LazyItemScope, a Composer and an Int. The row-content lambda is cached in the
 * composer's remembered slot. It is rebuilt only when the shared state, the controller or the item
 * list changes, so other recompositions reuse it. Every LazyRowContent it creates gets the same
 * items, controller and state.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.model.NativeUiState

/**
 * Each instance is bound to one index: index 0 builds LazyRowContent variant 1, index 1 builds
 * variant 0, index 2 builds variant 2, and any other index, negatives included, builds variant 3.
 */
class ItemContent2(
    private val index: Int,
    private val items: List<Any>,
    private val controller: NativeUiState,
    private val state: MutableState<Any>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val scope = receiver as LazyItemScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        when (index) {
            0 -> {
                // The second argument is false only when bit 0 is clear and bit 4 is set: flags 16
                // or 48 give 16 and so false, while flags 0 or 17 give true; when shouldExecute
                // returns false the whole group is skipped.
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 17) != 16)) {
                    val spacing = Layouts.spacedBy(8f)
                    // The non-short-circuit or makes all three comparisons run on every pass, so
                    // the composer records its values in the same order each time; state is
                    // compared by equality, controller and items by instance.
                    val invalid = composer.changed(state) or composer.changedInstance(controller) or composer.changedInstance(items)
                    var content = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never filled, so the first composition
                    // always creates the lambda.
                    if (invalid || content === Composer.Empty) {
                        content = LazyRowContent(1, items, controller, state)
                        composer.updateRememberedValue(content)
                    }
                    Foundation.lazyRow(
                        null, null, null,
                        spacing,
                        null, null, false, null,
                        content as (Any?) -> Unit,
                        composer, 24576
                    )
                } else {
                    // Skipping keeps the row emitted last time unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 17) != 16)) {
                    val spacing = Layouts.spacedBy(8f)
                    val invalid = composer.changed(state) or composer.changedInstance(controller) or composer.changedInstance(items)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = LazyRowContent(0, items, controller, state)
                        composer.updateRememberedValue(content)
                    }
                    Foundation.lazyRow(
                        null, null, null,
                        spacing,
                        null, null, false, null,
                        content as (Any?) -> Unit,
                        composer, 24576
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 17) != 16)) {
                    val spacing = Layouts.spacedBy(8f)
                    val invalid = composer.changed(state) or composer.changedInstance(controller) or composer.changedInstance(items)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = LazyRowContent(2, items, controller, state)
                        composer.updateRememberedValue(content)
                    }
                    Foundation.lazyRow(
                        null, null, null,
                        spacing,
                        null, null, false, null,
                        content as (Any?) -> Unit,
                        composer, 24576
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for every index outside 0 to 2.
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 17) != 16)) {
                    val spacing = Layouts.spacedBy(8f)
                    val invalid = composer.changed(state) or composer.changedInstance(controller) or composer.changedInstance(items)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = LazyRowContent(3, items, controller, state)
                        composer.updateRememberedValue(content)
                    }
                    Foundation.lazyRow(
                        null, null, null,
                        spacing,
                        null, null, false, null,
                        content as (Any?) -> Unit,
                        composer, 24576
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
