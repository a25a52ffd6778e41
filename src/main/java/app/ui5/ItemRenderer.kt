/*
 * Renders one row of a lazy list as a Compose item-content function. From the list scope, a row
 * index, the composer and the change bits, it takes the item at that index and draws it in one of
 * six styles chosen by kind. Kinds 0 to 4 read selected as a MutableState and compare its String
 * value with the item, or with the item's first component, to decide the highlight. The remaining
 * kind treats selected as a callback instead. Every branch remembers a click handler in the
 * composer and rebuilds it only when selected or the item changes, then hands it to a surface, a
 * filter chip or an elevated card.
 */
package app.ui5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Graphics
import app.adapters.Material3
import app.adapters.Modifiers
import app.theme.ThemeColors
import app.ui3.ComposableContent

/**
 * items and selected are shared by every row. kind is fixed at construction and decides which
 * element type items must hold (Triple, String, Pair or NotificationCenterItem) and which type
 * selected must be. A mismatch only shows up as a ClassCastException when a row is invoked.
 */
internal class ItemRenderer(
    private val items: List<Any>,
    private val selected: Any,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The lazy list calls this once per row. All four arguments arrive untyped and are cast on
     * entry, so position must be a Number and index must lie within items, or the list lookup
     * throws.
     */
    override fun invoke(scope: Any?, position: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val `$this$items` = scope as LazyItemScope
        val index: Int = (position as Number).toInt()
        val `$composer`: Composer = composerArg as Composer
        val `$changed`: Int = (changedArg as Number).toInt()
        // Mark which inputs changed since the last composition
        var `$dirty`: Int = `$changed`
        // Bits 2 and 4 describe the item scope. When the caller leaves them zero, the composer is
        // asked and sets 4 if the scope changed or 2 if it did not.
        if ((`$changed` and 6) == 0) {
            `$dirty` = (if (`$composer`.changed(`$this$items`)) 4 else 2) or `$changed`
        }
        // Bits 16 and 32 do the same for the index, where 32 means changed and 16 unchanged. For
        // example, with changed 0 and neither input reported as changed, dirty ends as 2 or 16 =
        // 18.
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(index)) 32 else 16
        }
        var sel: Boolean
        // Each branch opens a replace group under its own key, so remembered slots written by one
        // kind are never read back by another.
        when (this.kind) {
            0 -> {
                val expected: State<*> = this.selected as MutableState<*>
                // shouldExecute receives the low dirty bit and whether dirty masked by 0x93
                // differs from 146. When it returns false, the row is skipped through
                // skipToGroupEnd and its earlier output is kept.
                if (ComposeRuntime.shouldExecute(`$composer`, `$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as Triple<*, *, *>
                    `$composer`.startReplaceGroup(1542949613)
                    // Selection compares the state's value with item.first, so items sharing the same
                    // first are all highlighted together.
                    sel = (expected.value as String?) == item.first
                    val fillWidth = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    // The non-short-circuit or evaluates both changed calls, so the composer
                    // records the current state and item on every pass.
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    // Reuse the remembered click handler unless its inputs changed
                    var onClick: Any? = `$composer`.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet, which is the case
                    // on this row's first composition.
                    if (invalid || onClick === Composer.Empty) {
                        // The handler captures this row's item and the selection state. Rebuilding
                        // it whenever either changes keeps it from acting on an earlier item.
                        onClick = DispatchAction(4, item, expected)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    val modifier = Foundation.clickable(fillWidth, false, null, onClick as () -> Unit, 15)
                    val shape = Foundation.roundedCornerShape(18)
                    val color: Long
                    if (sel) {
                        // This empty group balances group nesting against the other path, whose
                        // group wraps a composition-local read.
                        `$composer`.startReplaceGroup(1543176408)
                        `$composer`.endReplaceGroup()
                        // A selected row uses the accent at 10% alpha as fill and at 65% as
                        // border. An unselected row takes the surface and outline colors of the
                        // current Material color scheme.
                        color = Graphics.withAlpha(0.1f, ThemeColors.accent)
                    } else {
                        `$composer`.startReplaceGroup(1543252854)
                        // The color's packed value is widened to Long so both paths yield the same
                        // type for the surface call.
                        color = (ComposeRuntime.consume(`$composer`, Material3.LocalColorScheme) as ColorScheme).surface.value.toLong()
                        `$composer`.endReplaceGroup()
                    }
                    val borderWidth = 1f
                    val borderColor: Long
                    if (sel) {
                        `$composer`.startReplaceGroup(2127998261)
                        `$composer`.endReplaceGroup()
                        borderColor = Graphics.withAlpha(0.65f, ThemeColors.accent)
                    } else {
                        `$composer`.startReplaceGroup(2128000490)
                        borderColor = (ComposeRuntime.consume(`$composer`, Material3.LocalColorScheme) as ColorScheme).outline.value.toLong()
                        `$composer`.endReplaceGroup()
                    }
                    // ToggleContent receives sel so the inner content can follow the selection. It
                    // is wrapped with rememberLambda under its own key.
                    Material3.surface(
                        modifier, shape, color, 0L, 0.0f, 0.0f,
                        Foundation.borderStroke(borderWidth, borderColor),
                        ComposeRuntime.rememberLambda(-1165811224, ToggleContent(sel, item), `$composer`),
                        `$composer`, 12582912, 56
                    )
                    // Closes the group opened before the selection test, on the executing path
                    // only.
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            // Kinds 1, 2 and 4 differ only in the group key and in the variant number passed to
            // StringValueSetter and ScreenLambda.
            1 -> {
                val expected = this.selected as MutableState<*>
                if (ComposeRuntime.shouldExecute(`$composer`, `$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as String
                    `$composer`.startReplaceGroup(458396937)
                    // The item itself is the match key. Because the String cast rejects null
                    // items, a null state value selects no chip.
                    sel = (expected.value as String?) == item
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Variant 0 is shared with the ScreenLambda label of this chip; kinds 2
                        // and 4 use 1 and 3 in both places.
                        onClick = StringValueSetter(item, expected, 0)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    // filterChip gets sel as its selected flag, so the chip draws its own
                    // highlight and no colors are computed here.
                    Material3.filterChip(
                        sel, onClick as () -> Unit, ComposeRuntime.rememberLambda(-14518203, ScreenLambda(0, item), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            2 -> {
                val expected = this.selected as MutableState<*>
                if (ComposeRuntime.shouldExecute(`$composer`, `$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as String
                    `$composer`.startReplaceGroup(202894219)
                    sel = (expected.value as String?) == item
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = StringValueSetter(item, expected, 1)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        sel, onClick as () -> Unit, ComposeRuntime.rememberLambda(573201212, ScreenLambda(1, item), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            3 -> {
                val expected: State<*> = this.selected as MutableState<*>
                if (ComposeRuntime.shouldExecute(`$composer`, `$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    // Pairs are matched on first, like the Triples of kind 0, while the chip label
                    // is built from the whole pair by TextContent.
                    val item = this.items[index] as Pair<*, *>
                    `$composer`.startReplaceGroup(-1086915228)
                    sel = (expected.value as String?) == item.first
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Action code 10 with the pair and the state in the same order that kind 0
                        // uses with code 4.
                        onClick = DispatchAction(10, item, expected)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        sel, onClick as () -> Unit, ComposeRuntime.rememberLambda(-537974520, TextContent(item, 4), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            4 -> {
                val expected = this.selected as MutableState<*>
                if (ComposeRuntime.shouldExecute(`$composer`, `$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as String
                    `$composer`.startReplaceGroup(-338749767)
                    sel = (expected.value as String?) == item
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = StringValueSetter(item, expected, 3)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        sel, onClick as () -> Unit, ComposeRuntime.rememberLambda(2062598542, ScreenLambda(3, item), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            else -> {
                // Here selected is a one-argument function rather than a state, and the click handler
                // receives it together with the item. This kind draws no selection highlight.
                val expected = this.selected as (Any?) -> Any?
                if (ComposeRuntime.shouldExecute(`$composer`, `$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as NotificationCenterItem
                    `$composer`.startReplaceGroup(-198653886)
                    val fillWidth = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The argument order is reversed here compared with the other
                        // DispatchAction calls: the callback comes first, then the item.
                        onClick = DispatchAction(0, expected, item)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    // ComposableContent is an idiomatic composable class, not a Function3: a composable
                    // lambda hands it the card's ColumnScope.
                    Material3.elevatedCard(
                        Foundation.clickable(fillWidth, false, null, onClick as () -> Unit, 15),
                        Foundation.roundedCornerShape(17), null, null,
                        ComposeRuntime.rememberLambda(-1240330213, @Composable { scope: ColumnScope -> ComposableContent(item, 4)(scope) }, `$composer`),
                        `$composer`, 24576, 12
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
        // Every path returns Unit. The value exists only to satisfy the four-argument function
        // type.
        return Unit
    }

}
