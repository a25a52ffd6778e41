package app.ui5

import actionicons.ActionIcons
import app.icons.AppIcons
import app.model.AuthMode
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.theme.ThemeColors
import callbacks.ProgressLambda
import com.google.android.gms.internal.firebase_auth_api.d9_2
import app.ui2.ComposableLambdas
import font.FontFamilies
import font.FontWeights
import format.Concat
import graphics.BasicColors
import graphics.SolidBrush
import icons.CommonIcons
import layout.Arrangements
import layout.ButtonRowScope
import layout.CardColumnScope
import layout.ColumnPolicies
import layout.Layouts
import layout.RowPolicies
import layout.Sizes
import layout.WeightElement
import lazy.ItemScope
import lazy.Joins
import material.Cards
import app.ui.screen.ColorScheme
import material.ColorSchemeLocal
import material.IconComposables
import app.ui.screen.ProgressIndicators
import material.Texts
import material.Typography
import material.TypographyLocal
import node.NodeSetters
import planicons.PlanIcons
import preconditions.Preconditions
import app.account2.Composer
import app.account2.ComposerCompanion
import runtime.Updater
import shape.Shapes
import shareicons.ShareIcons
import shared.Helpers
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import vector.PathBuilder
import vector.VectorBuilder
import vector.VectorDefaults
import vectoricons.VectorIcons

/**
 * One Function3 serves many pieces of UI, and variant chooses which one invoke emits. The three
 * arguments are the receiver scope, the Composer and the Int change flags. Each is typed Any? and
 * cast per variant.
 */
class UsageScreenContent(
    @JvmField
    val state: NativeUiState,
    @JvmField
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * While loading, this card shows a 22-unit spinner. Otherwise it shows a status line, plus a
     * progress bar and the next reset when usage is present.
     */
    private fun renderAiUsageCard(sc: Any?, c: Any?, r: Any?): Any? {
        sc as CardColumnScope
        val composer = c as Composer
        val changed = r as Int
        // When the body does not run, skipToGroupEnd keeps the previously emitted content. Both
        // paths must leave the composer at the end of this lambda's group.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = EmptyModifier.INSTANCE
            val padded = Layouts.padding(modifier, 18f)
            // Column node: measure policy, locals, key hash and modifier
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            // The 64-bit compound key is folded into an Int by xoring its high and low halves.
            // Example: 0x0000000100000002 becomes 1 xor 2 = 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(padded, composer)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and only the setters below update it. The node stays open until the matching
            // end(true).
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
            Updater.set(localMap, composer, NodeSetters.setLocals)
            Updater.set(hash, composer, NodeSetters.setKeyHash)
            Updater.reconcile(composer, NodeSetters.deactivatedCheck)
            Updater.set(materialized, composer, NodeSetters.setModifier)
            val state = state
            val locale = state.locale
            // Locale ordinals 0 to 4 are handled, with 0 and 1 sharing this title. Any other
            // ordinal throws. A new locale needs a branch in every when on locale.ordinal in this
            // class.
            val title: String = when (locale.ordinal) {
                0, 1 -> "AI 用量"
                2 -> "AI usage"
                3 -> "AI 利用量"
                4 -> "Penggunaan AI"
                else -> throw d9_2(6)
            }
            val typographyLocal = TypographyLocal.local
            Texts.text(
                title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(typographyLocal) as Typography).titleStyle, composer, 0, 0, 131070
            )
            // The same 9-unit gap is used above the status text and above the progress bar.
            val gap = 9f
            Layouts.spacer(Sizes.height(modifier, gap), composer)
            // The loading flag is checked before usage, so a previously loaded usage is not shown
            // while a reload runs.
            if (state.aiUsageLoading) {
                // The two branches use different group keys, so switching between the spinner and
                // the loaded content replaces that part of the composition instead of reusing it.
                composer.startReplaceGroup(972356365)
                ProgressIndicators.circular(Sizes.size(modifier, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                composer.end(false)
            } else {
                composer.startReplaceGroup(972516108)
                val usage = state.aiUsage
                val status: String
                if (usage == null) {
                    status = when (locale.ordinal) {
                        0 -> "目前無法讀取用量。"
                        1 -> "目前无法读取用量。"
                        2 -> "Usage is currently unavailable."
                        3 -> "利用量を取得できません。"
                        4 -> "Penggunaan belum tersedia."
                        else -> throw d9_2(6)
                    }
                } else {
                    // used, limit and remaining are read as given and not recomputed from each
                    // other.
                    val used = usage.used
                    val limit = usage.limit
                    val remaining = usage.remaining
                    status = when (locale.ordinal) {
                        0 -> Joins.withNumber(
                            remaining, " 次。",
                            Concat.twoNumbers(used, limit, "本週已用 ", "／", " 次，剩餘 ")
                        )
                        1 -> Joins.withNumber(
                            remaining, " 次。",
                            Concat.twoNumbers(used, limit, "本周已用 ", "／", " 次，剩余 ")
                        )
                        // Example: used 12, limit 50, remaining 38 gives "12 of 50 requests used
                        // this week; 38 remaining."
                        2 -> "$used of $limit requests used this week; $remaining remaining."
                        3 -> Joins.withNumber(
                            remaining, " 回。",
                            Concat.twoNumbers(used, limit, "今週 ", "／", " 回使用、残り ")
                        )
                        4 -> "$used dari $limit permintaan digunakan minggu ini; $remaining tersisa."
                        else -> throw d9_2(6)
                    }
                }
                val colorLocal = ColorSchemeLocal.local
                Texts.text(
                    status, null, (composer.consume(colorLocal) as ColorScheme).mutedText, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                )
                // Both branches must open a replace group, even the empty one, because the two
                // end(false) calls that follow are unconditional. Removing the empty group
                // unbalances the composer when usage is null.
                if (usage == null) {
                    composer.startReplaceGroup(973181398)
                } else {
                    composer.startReplaceGroup(973181399)
                    Layouts.spacer(Sizes.height(modifier, gap), composer)
                    // Remembered progress provider, rebuilt when the usage changes
                    val usageChanged = composer.changed(usage)
                    var progress = composer.rememberedValue()
                    if (usageChanged || progress === ComposerCompanion.Empty) {
                        // The remembered provider holds the usage it was built with, which is why
                        // a changed usage forces a rebuild.
                        progress = ProgressLambda(usage, 10)
                        composer.updateRememberedValue(progress)
                    }
                    // The remembered value must be a no-argument function returning Float.
                    // Anything else stored under this slot fails here with a ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    ProgressIndicators.linear(
                        progress as () -> Float, Sizes.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, null,
                        composer, 48
                    )
                    // A 7-unit spacer separates the progress bar from the reset label.
                    Layouts.spacer(Sizes.height(modifier, 7f), composer)
                    // nextReset is appended as-is after the localized label.
                    val nextReset = usage.nextReset
                    val resetLabel: String = when (locale.ordinal) {
                        0 -> "下次重置：" + nextReset
                        1 -> "下次重置：" + nextReset
                        2 -> "Next reset: " + nextReset
                        3 -> "次回リセット：" + nextReset
                        4 -> "Reset berikutnya: " + nextReset
                        else -> throw d9_2(6)
                    }
                    Texts.text(
                        resetLabel, null, (composer.consume(colorLocal) as ColorScheme).mutedText, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).smallStyle, composer, 0, 0, 131066
                    )
                }
                // This closes the group opened at either 147 or 149, and the next end closes the
                // group opened at 107. The usage == null branch opens an empty group on purpose,
                // so both paths close exactly two groups.
                composer.end(false)
                composer.end(false)
            }
            composer.end(true)
        } else {
            // No content is emitted here. The composer keeps what this card produced last time.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * This card shows a title, a plan line derived from planStatus and planExpiry, and a trailing
     * plan icon in one padded row.
     */
    private fun renderPlanStatusCard(sc: Any?, c: Any?, r: Any?): Any? {
        val state = state
        val locale = state.locale
        sc as CardColumnScope
        val composer = c as Composer
        val changed = r as Int
        val shouldRun = (changed and 0x11) != 16
        val skipBit = changed and 1
        val applier = composer.applier
        if (composer.shouldExecute(skipBit, shouldRun)) {
            val modifier = EmptyModifier.INSTANCE
            val padded = Layouts.padding(modifier, 18f)
            val verticalAlignment = Alignments.centerVertically
            // Row node holding the text column and the trailing icon
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(padded, composer)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Updater.set(rowPolicy, composer, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            Updater.set(localMap, composer, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            Updater.set(hash, composer, setKeyHash)
            val deactivatedCheck = NodeSetters.deactivatedCheck
            Updater.reconcile(composer, deactivatedCheck)
            val setModifier = NodeSetters.setModifier
            Updater.set(materialized, composer, setModifier)
            // The weight is a constant 1.0f, so this check always passes. A weight of zero or less
            // would throw IllegalArgumentException before the column is built.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weight = WeightElement(1.0f, true)
            // Column node taking the remaining row width
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocalMap = composer.currentCompositionLocalMap()
            val columnModifier = Modifiers.materialize(weight, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, composer, setMeasurePolicy)
            Updater.set(columnLocalMap, composer, setLocals)
            // This is the same key-hash then reconcile step applied to the row above, done for the
            // column in one call. The setters run in the same order as for the row.
            Helpers.setHashAndReconcile(columnHash, composer, setKeyHash, composer, deactivatedCheck)
            Updater.set(columnModifier, composer, setModifier)
            Texts.text(
                CardScreens.planTitle(locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyLocal.local) as Typography).titleStyle, composer, 0, 0, 131070
            )
            Layouts.spacer(Sizes.height(modifier, 7f), composer)
            val status = state.planStatus
            val expiry = state.planExpiry
            // Membership is an exact, case-sensitive match on one of three strings. Null or any
            // other status shows the free-plan text.
            val isMember = listOf("active", "trialing", "member").contains(status)
            val planText: String = when (locale.ordinal) {
                0 -> if (!isMember) {
                    "目前為免費方案。"
                } else {
                    // The expiry suffix is added only for ordinals 0 and 1. The other locales show
                    // just the member or free text. With a null expiry the result is "目前為會員方案。".
                    val expiryText = if (expiry != null) " · 試用／效期至 " + expiry else null
                    Helpers.concat3("目前為會員方案", expiryText ?: "", "。")
                }
                1 -> if (!isMember) {
                    "目前为免费方案。"
                } else {
                    val expiryText = if (expiry != null) " · 试用／有效期至 " + expiry else null
                    Helpers.concat3("目前为会员方案", expiryText ?: "", "。")
                }
                2 -> if (isMember) "Member plan active." else "Free plan."
                3 -> if (isMember) "会員プランが有効です。" else "無料プラン。"
                4 -> if (isMember) "Paket anggota aktif." else "Paket gratis."
                else -> throw d9_2(6)
            }
            Texts.text(
                planText, null, (composer.consume(ColorSchemeLocal.local) as ColorScheme).mutedText, 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
            )
            // This end(true) closes the weighted column, so the icon that follows becomes the
            // row's second child to the right of the text. The next end(true) closes the row.
            // Swapping them would put the icon inside the column.
            composer.end(true)
            IconComposables.icon(PlanIcons.planIcon(), null, null, 0L, composer, 48, 12)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderDeleteButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as ButtonRowScope
        val composer = c as Composer
        val changed = r as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Texts.text(
                CardScreens.documentText("delete", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderCancelButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as ButtonRowScope
        val composer = c as Composer
        val changed = r as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Texts.text(
                CardScreens.documentText("cancel", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * This card shows a centered icon and the document "empty" text with 28 units of padding. It
     * is the content of variant 25.
     */
    private fun renderEmptyStateCard(sc: Any?, c: Any?, r: Any?): Any? {
        sc as CardColumnScope
        val composer = c as Composer
        val changed = r as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = EmptyModifier.INSTANCE
            val padded = Layouts.padding(modifier, 28f)
            val horizontalAlignment = Alignments.centerHorizontally
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(padded, composer)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
            Updater.set(localMap, composer, NodeSetters.setLocals)
            Updater.set(hash, composer, NodeSetters.setKeyHash)
            Updater.reconcile(composer, NodeSetters.deactivatedCheck)
            Updater.set(materialized, composer, NodeSetters.setModifier)
            IconComposables.icon(VectorIcons.emptyIcon(), null, null, 0L, composer, 48, 12)
            Layouts.spacer(Sizes.height(modifier, 8f), composer)
            Texts.text(
                CardScreens.documentText("empty", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderUploadButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as ButtonRowScope
        val composer = c as Composer
        val changed = r as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            IconComposables.icon(VectorIcons.uploadIcon(), null, null, 0L, composer, 48, 12)
            Texts.text(
                CardScreens.documentText("upload", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * While reflectionStarting is true, an 18-unit spinner replaces the forward icon. The label is
     * the same in both states.
     */
    private fun renderStartReflectionButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as ButtonRowScope
        val composer = c as Composer
        val changed = r as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val state = state
            val starting = state.reflectionStarting
            val modifier = EmptyModifier.INSTANCE
            // Unlike variant 14, each branch here closes its own group. Keep the start/end pairs
            // inside each branch if the branches change.
            if (starting) {
                composer.startReplaceGroup(1758019769)
                ProgressIndicators.circular(Sizes.size(modifier, 18f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                Layouts.spacer(Sizes.width(modifier, 8f), composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1758293716)
                IconComposables.icon(CommonIcons.forwardIcon(), null, null, 0L, composer, 48, 12)
                Layouts.spacer(Sizes.width(modifier, 7f), composer)
                composer.end(false)
            }
            val locale = state.locale
            val text: String = when (locale.ordinal) {
                0 -> "開始本次檢測"
                1 -> "开始本次检测"
                2 -> "Start this reflection"
                3 -> "振り返りを始める"
                4 -> "Mulai refleksi"
                else -> throw d9_2(6)
            }
            Texts.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Each variant expects a specific scope type: ButtonRowScope, ItemScope or CardColumnScope.
     * Pairing a variant with the wrong caller fails with a ClassCastException on the first cast.
     */
    override fun invoke(sc: Any?, c: Any?, r: Any?): Any? {
        val variant = variant
        val modifier = EmptyModifier.INSTANCE
        val state = state
        when (variant) {
            0 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        SurveyStrings.text("revoke", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 1, 3, 5, 11 and 25 run inside a lazy item scope. All other variants except
            // 7, 17, 19 and 26 run inside a button row.
            1 -> {
                sc as ItemScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        SurveyStrings.text("received", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.consume(TypographyLocal.local) as Typography).headerStyle, composer, 0,
                        0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconComposables.icon(ShareIcons.applyIcon(), null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.width(modifier, 5f), composer)
                    Texts.text(
                        SurveyStrings.text("apply", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                sc as ItemScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        SurveyStrings.text("noSurvey", state.locale), null,
                        (composer.consume(ColorSchemeLocal.local) as ColorScheme).mutedText, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A bold accent "G" precedes the sign-in label. Variant 4 picks the label from
                    // whether authMode is REGISTER, while variant 15 always passes false.
                    Texts.text(
                        "G", null, ThemeColors.accent, 0L, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572870, 0, 262074
                    )
                    Layouts.spacer(Sizes.width(modifier, 10f), composer)
                    Texts.text(
                        CardScreens.googleButtonText(state.locale, state.authMode == AuthMode.REGISTER), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                sc as ItemScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The card body is variant 7 of this same class, built with the same state.
                    // Variants 11 and 25 do the same with variants 17 and 26.
                    Cards.elevatedCard(
                        Sizes.fillMaxWidth(modifier, 1.0f), null, null, null,
                        ComposableLambdas.remember(-2116894668, UsageScreenContent(state, 7), composer), composer,
                        24582, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconComposables.icon(ActionIcons.addIcon(), null, null, 0L, composer, 48, 12)
                    Texts.text(
                        CardScreens.listText("new", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                sc as CardColumnScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padded = Layouts.padding(modifier, 24f)
                    val horizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    Updater.set(localMap, composer, NodeSetters.setLocals)
                    Updater.set(hash, composer, NodeSetters.setKeyHash)
                    Updater.reconcile(composer, NodeSetters.deactivatedCheck)
                    Updater.set(materialized, composer, NodeSetters.setModifier)
                    IconComposables.icon(CommonIcons.surveyIcon(), null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.height(modifier, 8f), composer)
                    Texts.text(
                        CardScreens.listText("empty", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val scope = sc as ButtonRowScope
                val composer = c as Composer
                var changed = r as Int
                // Variant 8 reads the scope through scope.weight, so it also checks whether the
                // scope changed. When bits 6 are clear, it asks composer.changed(scope) and
                // records 4 for changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The mask widens to 0x13 so the scope bits take part. Example: r = 16 with an
                // unchanged scope becomes 18, and 18 and 0x13 = 18, so the second argument is
                // false. A changed scope gives 20, and 20 and 0x13 = 16, so it is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    Texts.text(
                        "J", null, ThemeColors.accent, 0L, FontWeights.bold, FontFamilies.serif, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 261946
                    )
                    Layouts.spacer(Sizes.width(modifier, 7f), composer)
                    Texts.text(
                        CardScreens.providerButtonText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    // A weighted spacer of 1 takes the free row width, which pushes the forward
                    // icon to the row's end.
                    Layouts.spacer(scope.weight(1.0f), composer)
                    IconComposables.icon(CommonIcons.forwardIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Lazily built and cached "Outlined.AccountTree" vector
                    var accountTree = VectorIcons.accountTree
                    if (accountTree == null) {
                        val builder = VectorBuilder(
                            "Outlined.AccountTree", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fillType = VectorDefaults.defaultFillType
                        val brush = SolidBrush(BasicColors.black)
                        val path = PathBuilder()
                        // The outline mixes absolute and relative segments. Changing an absolute
                        // coordinate shifts the relative segments that follow it.
                        path.moveTo(22.0f, 11.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineTo(9.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineTo(2.0f)
                        path.verticalLineToRelative(8.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineTo(8.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(10.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineToRelative(-8.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineTo(8.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineTo(22.0f)
                        path.close()
                        // The next three closed subpaths are 3 by 4 boxes at x 4–7, y 5–9; x
                        // 17–20, y 15–19; and x 17–20, y 5–9. They are drawn with the same black
                        // brush as the outline.
                        path.moveTo(7.0f, 9.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineTo(5.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.verticalLineTo(9.0f)
                        path.close()
                        path.moveTo(17.0f, 15.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(-3.0f)
                        path.verticalLineTo(15.0f)
                        path.close()
                        path.moveTo(17.0f, 5.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(-3.0f)
                        path.verticalLineTo(5.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        accountTree = builder.build()
                        VectorIcons.accountTree = accountTree
                    }
                    IconComposables.icon(accountTree, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.width(modifier, 6f), composer)
                    val text: String = when (state.locale.ordinal) {
                        0 -> "職分與堂點設定"
                        1 -> "职分与堂点设置"
                        2 -> "Role & site setup"
                        3 -> "役割と拠点の設定"
                        4 -> "Pengaturan peran & lokasi"
                        else -> throw d9_2(6)
                    }
                    Texts.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconComposables.icon(CommonIcons.surveyIcon(), null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.width(modifier, 6f), composer)
                    val text: String = when (state.locale.ordinal) {
                        0 -> "堂點與小組問卷"
                        1 -> "堂点与小组问卷"
                        2 -> "Site & group surveys"
                        3 -> "拠点・グループアンケート"
                        4 -> "Survei lokasi & kelompok"
                        else -> throw d9_2(6)
                    }
                    Texts.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                sc as ItemScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val shape = Shapes.rounded(20f)
                    // This card is the only one here with a rounded shape of 20. Its content is
                    // the AI usage card of variant 17.
                    Cards.elevatedCard(
                        Sizes.fillMaxWidth(modifier, 1.0f), shape, null, null,
                        ComposableLambdas.remember(2033088952, UsageScreenContent(state, 17), composer), composer,
                        24582, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                // Variants 12 and 18 render the same secondary action text.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        CardScreens.secondaryActionText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        LocalizedStrings.text("signOut", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only one end(false) follows this if/else, so each branch opens exactly one
                    // group. The not-signing-in group is left empty so that single end always has
                    // a group to close.
                    if (state.signingIn) {
                        composer.startReplaceGroup(-1852809058)
                        ProgressIndicators.circular(Sizes.size(modifier, 18f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                        Layouts.spacer(Sizes.width(modifier, 8f), composer)
                    } else {
                        composer.startReplaceGroup(-1881474448)
                    }
                    composer.end(false)
                    val locale = state.locale
                    val label: String = when (locale.ordinal) {
                        0 -> "登入並切換"
                        1 -> "登录并切换"
                        2 -> "Sign in and switch"
                        3 -> "ログインして切り替え"
                        4 -> "Masuk dan beralih"
                        else -> throw d9_2(6)
                    }
                    Texts.text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        "G", null, ThemeColors.accent, 0L, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572870, 0, 262074
                    )
                    Layouts.spacer(Sizes.width(modifier, 8f), composer)
                    Texts.text(
                        CardScreens.googleButtonText(state.locale, false), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconComposables.icon(ActionIcons.addIcon(), null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.width(modifier, 8f), composer)
                    val locale = state.locale
                    val text: String = when (locale.ordinal) {
                        0 -> "新增帳號"
                        1 -> "新增账号"
                        2 -> "Add account"
                        3 -> "アカウントを追加"
                        4 -> "Tambah akun"
                        else -> throw d9_2(6)
                    }
                    Texts.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 17, 19 and 23 to 28 return straight from their helper. All other variants
            // fall through to the final return of Unit.
            17 -> return renderAiUsageCard(sc, c, r)
            18 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        CardScreens.secondaryActionText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> return renderPlanStatusCard(sc, c, r)
            20 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconComposables.icon(AppIcons.extraActionIcon(), null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.width(modifier, 8f), composer)
                    Texts.text(
                        CardScreens.extraActionText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Variant 21 is variant 13's sign-out label with a leading icon and an 8-unit
                    // gap.
                    IconComposables.icon(ActionIcons.signOutIcon(), null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Sizes.width(modifier, 8f), composer)
                    Texts.text(
                        LocalizedStrings.text("signOut", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        LocalizedStrings.text("redeem", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> return renderDeleteButton(sc, c, r)
            24 -> return renderCancelButton(sc, c, r)
            25 -> {
                sc as ItemScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Cards.elevatedCard(
                        Sizes.fillMaxWidth(modifier, 1.0f), null, null, null,
                        ComposableLambdas.remember(968190141, UsageScreenContent(state, 26), composer), composer,
                        24582, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> return renderEmptyStateCard(sc, c, r)
            27 -> return renderUploadButton(sc, c, r)
            28 -> return renderStartReflectionButton(sc, c, r)
            else -> {
                sc as ButtonRowScope
                val composer = c as Composer
                val changed = r as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        "J", null, ThemeColors.accent, 0L, FontWeights.bold, FontFamilies.serif, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 261946
                    )
                    Layouts.spacer(Sizes.width(modifier, 7f), composer)
                    val locale = state.locale
                    val text: String = when (locale.ordinal) {
                        0 -> "依本次結果開始帶領"
                        1 -> "依本次结果开始带领"
                        2 -> "Continue with guided next steps"
                        3 -> "結果に基づく伴走を始める"
                        4 -> "Lanjutkan dengan panduan hasil ini"
                        else -> throw d9_2(6)
                    }
                    Texts.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every path returns Unit, because the emitted UI goes to the composer, not to the caller.
        return Unit
    }
}
