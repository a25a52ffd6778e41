package app.ui5

import app.functions.NoArgCallback
import app.functions.UpdateCallback
import app.functions.ValueCallback
import app.graphics.Color
import app.layout.Arrangements
import app.lazy.LazyItemScope
import app.modifier.ModifierCompanion
import app.account2.Composer
import app.account2.ComposerCompanion
import app.account2.MutableState
import app.account2.StateHolder
import app.shape.Spacing
import app.theme.ThemeColors
import app.ui3.ComposableContent
import app.ui.modifiers.ClickableModifier
import app.ui.screen.CardPanel
import app.ui.screen.ColorScheme
import app.ui.screen.ColorSchemes
import app.ui.screen.ComposableBlock
import app.ui.screen.FilterChip
import app.ui.screen.Surface
import app.ui2.ComposableLambdas

/**
 * Renders one row of a lazy list. kind decides how items[index] is cast, what selected holds and
 * which widget is drawn, so items must match kind or the cast throws.
 */
internal class ItemRenderer(
    private val items: List<Any>,
    private val selected: Any,
    private val kind: Int
) : UpdateCallback {
    override fun invoke(scope: Any?, position: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val `$this$items` = scope as LazyItemScope
        val index: Int = (position as Number).toInt()
        val `$composer`: Composer = composerArg as Composer
        val `$changed`: Int = (changedArg as Number).toInt()
        // Mark which inputs changed since the last composition
        var `$dirty`: Int = `$changed`
        // When the low two bits are zero the caller gave no verdict on the scope, so the composer
        // is asked: 4 means changed, 2 means unchanged.
        if ((`$changed` and 6) == 0) {
            `$dirty` = (if (`$composer`.changed(`$this$items`)) 4 else 2) or `$changed`
        }
        // The index is handled the same way in bits 0x30: 32 means changed, 16 means unchanged.
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(index)) 32 else 16
        }
        var sel: Boolean
        when (this.kind) {
            0 -> {
                val expected: StateHolder = this.selected as MutableState
                // The body is skipped only when the masked bits equal 146, for example 2 | 16 |
                // 128 with bit 0 clear, which means both scope and index were reported unchanged.
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as ic.q_2
                    `$composer`.startReplaceGroup(1542949613)
                    // Selection compares the state's value with item.a, so items sharing the same
                    // a are all highlighted together.
                    sel = (expected.getValue() as String?) == item.a
                    val fillWidth = Arrangements.fillMaxWidth(ModifierCompanion.instance, 1.0f)
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    // Reuse the remembered click handler unless its inputs changed
                    var onClick: Any? = `$composer`.rememberedValue()
                    // The empty sentinel means nothing has been remembered yet. Rebuilding
                    // whenever expected or item differs keeps a click from acting on a stale item.
                    if (invalid || onClick === ComposerCompanion.empty) {
                        onClick = ItemClickAction(4, item, expected)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    val modifier = ClickableModifier.clickable(fillWidth, false, null, onClick as NoArgCallback, 15)
                    val shape = Spacing.roundedCornerShape(18)
                    val color: Long
                    // Each branch opens a group under its own key, so a change in selection
                    // replaces the group instead of reusing the other branch's slots.
                    if (sel) {
                        `$composer`.startReplaceGroup(1543176408)
                        // The group closes at once because the accent colour reads nothing from
                        // the composer. The other branch reads the colour scheme inside its group.
                        `$composer`.end(false)
                        color = Color.c(0.1f, ThemeColors.accent)
                    } else {
                        `$composer`.startReplaceGroup(1543252854)
                        color = (`$composer`.consume(ColorSchemes.local) as ColorScheme).p
                        `$composer`.end(false)
                    }
                    val borderWidth = 1f
                    val borderColor: Long
                    if (sel) {
                        `$composer`.startReplaceGroup(2127998261)
                        `$composer`.end(false)
                        borderColor = Color.c(0.65f, ThemeColors.accent)
                    } else {
                        `$composer`.startReplaceGroup(2128000490)
                        borderColor = (`$composer`.consume(ColorSchemes.local) as ColorScheme).A
                        `$composer`.end(false)
                    }
                    Surface.a(
                        modifier, shape, color, 0L, 0.0f, 0.0f,
                        ClickableModifier.borderStroke(borderWidth, borderColor),
                        ComposableLambdas.rememberComposableLambda(-1165811224, ToggleContent(sel, item), `$composer`),
                        `$composer`, 12582912, 56
                    )
                    // This closes the group opened after the cast. Every executed path must close
                    // it, or the group nesting falls out of step.
                    `$composer`.end(false)
                } else {
                    // Skipping keeps what this row emitted last time.
                    `$composer`.skipToGroupEnd()
                }
            }
            // Kinds 1, 2 and 4 differ only in the group key and in the variant number passed to
            // ChipSelectAction and ChipLabel.
            1 -> {
                val expected = this.selected as MutableState
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as String
                    `$composer`.startReplaceGroup(458396937)
                    // A null state value matches no String item, so no chip shows as selected.
                    sel = (expected.getValue() as String?) == item
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === ComposerCompanion.empty) {
                        onClick = ChipSelectAction(item, expected, 0)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    FilterChip.e(
                        sel, onClick as NoArgCallback, ComposableLambdas.rememberComposableLambda(-14518203, ChipLabel(0, item), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            2 -> {
                val expected = this.selected as MutableState
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as String
                    `$composer`.startReplaceGroup(202894219)
                    sel = (expected.getValue() as String?) == item
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === ComposerCompanion.empty) {
                        onClick = ChipSelectAction(item, expected, 1)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    FilterChip.e(
                        sel, onClick as NoArgCallback, ComposableLambdas.rememberComposableLambda(573201212, ChipLabel(1, item), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            3 -> {
                val expected: StateHolder = this.selected as MutableState
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as ic.k_2
                    `$composer`.startReplaceGroup(-1086915228)
                    sel = (expected.getValue() as String?) == item.a
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === ComposerCompanion.empty) {
                        onClick = ItemClickAction(10, item, expected)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    FilterChip.e(
                        sel, onClick as NoArgCallback, ComposableLambdas.rememberComposableLambda(-537974520, ComposableBlock(item, 4), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            4 -> {
                val expected = this.selected as MutableState
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as String
                    `$composer`.startReplaceGroup(-338749767)
                    sel = (expected.getValue() as String?) == item
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === ComposerCompanion.empty) {
                        onClick = ChipSelectAction(item, expected, 3)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    FilterChip.e(
                        sel, onClick as NoArgCallback, ComposableLambdas.rememberComposableLambda(2062598542, ChipLabel(3, item), `$composer`),
                        null, false, null, null, null, null, null, `$composer`, 384, 4088
                    )
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            else -> {
                // Here selected is a ValueCallback rather than a state, and the click handler
                // receives it together with the item. This kind draws no selection highlight.
                val expected = this.selected as ValueCallback
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                    val item = this.items[index] as NotificationCenterItem
                    `$composer`.startReplaceGroup(-198653886)
                    val fillWidth = Arrangements.fillMaxWidth(ModifierCompanion.instance, 1.0f)
                    val invalid = `$composer`.changed(expected) or `$composer`.changed(item)
                    var onClick: Any? = `$composer`.rememberedValue()
                    if (invalid || onClick === ComposerCompanion.empty) {
                        onClick = ItemClickAction(0, expected, item)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    CardPanel.render(
                        ClickableModifier.clickable(fillWidth, false, null, onClick as NoArgCallback, 15),
                        Spacing.roundedCornerShape(17), null, null,
                        ComposableLambdas.rememberComposableLambda(-1240330213, ComposableContent(item, 4), `$composer`),
                        `$composer`, 24576, 12
                    )
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

}
