/*
 * Renders the small composable bodies of a usage, plan, document, survey and account area, all
 * from one shared NativeUiState. UsageScreenContent is invoked as a three-argument function taking
 * a layout scope, a Composer and an Int of change flags. Its variant field picks which body runs.
 * Several card variants wrap another variant by creating a second instance with the same state.
 * Each body either emits its content or, when shouldExecute declines, skips to the end of its
 * group, and every path returns Unit; visible text is chosen by locale ordinal, the usage and plan
 * lines are joined through UsageTexts, and variant 9 fills the UsageIcons cache on its first run.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Graphics
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.billing.DeferredTask
import app.model.AuthMode
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * Each instance acts as one content lambda. state is read on every invocation, and variant fixes
 * which branch of invoke runs for the life of the instance. invoke casts its arguments, so a
 * caller must pass the scope type that branch expects (RowScope, ColumnScope or LazyItemScope), a
 * Composer and an Int. Any other argument types make the cast throw ClassCastException.
 */
class UsageScreenContent(
    @JvmField
    val state: NativeUiState,
    @JvmField
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Variant 17, which variant 11 places inside its elevated card. It emits a padded column with
     * a localized title. Below the title it shows either a spinner of size 22 while aiUsageLoading
     * is true, or a status line. When usage data exists it also adds a progress bar fed by a
     * remembered provider and a next-reset line.
     */
    private fun renderAiUsageCard(sc: Any?, c: Any?, r: Any?): Any? {
        sc as ColumnScope
        val composer = c as Composer
        val changed = r as Int
        // Only the lowest bit of changed, and whether changed masked with 0x11 differs from 16,
        // are passed on. For example, changed = 16 passes 0 and false, and when shouldExecute
        // returns false the else branch calls skipToGroupEnd. changed = 17 passes 1 and true.
        // Nearly every body in this class opens with the same test.
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier
            val padded = Modifiers.padding(modifier, 18f)
            // Column node: measure policy, locals, key hash and modifier
            val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
            // If compositeKeyHashCode returns a Long, the unsigned shift by 32 and the xor fold
            // its upper half into the lower half before toInt drops the upper bits. That way both
            // halves affect the hash stored on the node.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(padded, composer)
            val factory = Nodes.Constructor
            // Starts the column node, which stays open until the endNode at the end of this
            // branch. Every child emitted in between (title, spacers, spinner or status lines)
            // becomes a child of this column.
            composer.startReusableNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and only the setters below update it. The node stays open until the matching
            // endNode().
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters write into the node that was just created or reused. They must
            // therefore run after createNode or useNode and before any child is emitted.
            Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
            Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
            Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(materialized, composer, Nodes.SetModifier)
            val state = state
            val locale = state.locale
            // Text is chosen by enum ordinal, with five handled values, 0 to 4. Any other ordinal
            // throws NoWhenBranchMatchedException, so adding or reordering locale entries requires
            // updating every when block in this file. Ordinals 0 and 1 share the same title here.
            val title: String = when (locale.ordinal) {
                0, 1 -> "AI 用量"
                2 -> "AI usage"
                3 -> "AI 利用量"
                4 -> "Penggunaan AI"
                else -> throw NoWhenBranchMatchedException()
            }
            // The typography is consumed from the composition local at the call site, so the title
            // follows whatever typography is in effect where this body is composed.
            val typographyLocal = Material3.LocalTypography
            Material3.text(
                title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070
            )
            // The same gap of 9 is used below the title and, when usage is present, between the
            // status line and the progress bar.
            val gap = 9f
            Layouts.spacer(Modifiers.height(modifier, gap), composer)
            // While loading, only the spinner is emitted, inside its own replace group. The status
            // text, bar and reset line appear only after loading ends. The two groups use
            // different keys, so flipping aiUsageLoading replaces one subtree with the other.
            if (state.aiUsageLoading) {
                composer.startReplaceGroup(972356365)
                Material3.circularProgressIndicator(Modifiers.size(modifier, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(972516108)
                val usage = state.aiUsage
                val status: String
                // A null aiUsage after loading shows the unavailable message and nothing below it.
                // The bar and the reset line both need the usage numbers.
                if (usage == null) {
                    status = when (locale.ordinal) {
                        0 -> "目前無法讀取用量。"
                        1 -> "目前无法读取用量。"
                        2 -> "Usage is currently unavailable."
                        3 -> "利用量を取得できません。"
                        4 -> "Penggunaan belum tersedia."
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    val used = usage.used
                    val limit = usage.limit
                    val remaining = usage.remaining
                    // remaining is read from the usage object rather than computed as limit minus
                    // used. For used 3, limit 10 and remaining 7, ordinal 2 gives "3 of 10
                    // requests used this week; 7 remaining."
                    status = when (locale.ordinal) {
                        // withNumber takes the number, then the suffix, then the prefix. Here the
                        // twoNumbers result is the prefix, so remaining lands between it and the
                        // closing suffix. With 3, 10 and 7 the line reads "本週已用 3／10 次，剩餘 7 次。".
                        0 -> UsageTexts.withNumber(
                            remaining, " 次。",
                            UsageTexts.twoNumbers(used, limit, "本週已用 ", "／", " 次，剩餘 ")
                        )
                        1 -> UsageTexts.withNumber(
                            remaining, " 次。",
                            UsageTexts.twoNumbers(used, limit, "本周已用 ", "／", " 次，剩余 ")
                        )
                        2 -> "$used of $limit requests used this week; $remaining remaining."
                        3 -> UsageTexts.withNumber(
                            remaining, " 回。",
                            UsageTexts.twoNumbers(used, limit, "今週 ", "／", " 回使用、残り ")
                        )
                        4 -> "$used dari $limit permintaan digunakan minggu ini; $remaining tersisa."
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The status line uses the scheme's onSurfaceVariant color, passed as its packed
                // value converted to Long. The title above passes 0L in that position instead.
                val colorLocal = Material3.LocalColorScheme
                Material3.text(
                    status, null, (ComposeRuntime.consume(composer, colorLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                )
                // Both branches must open a replace group, even the empty one, because the two
                // endReplaceGroup() calls that follow are unconditional. Removing the empty group
                // unbalances the composer when usage is null.
                if (usage == null) {
                    composer.startReplaceGroup(973181398)
                } else {
                    composer.startReplaceGroup(973181399)
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    // Remembered progress provider, rebuilt when the usage changes
                    val usageChanged = composer.changed(usage)
                    // rememberedValue reads the current slot. Composer.Empty means nothing is
                    // stored there yet, as on first composition.
                    var progress = composer.rememberedValue()
                    if (usageChanged || progress === Composer.Empty) {
                        // A new DeferredTask is stored whenever changed(usage) reports a different
                        // usage, so the bar never keeps a provider built for older numbers.
                        // Otherwise the same instance is reused across recompositions.
                        progress = DeferredTask(usage, 10)
                        composer.updateRememberedValue(progress)
                    }
                    // The remembered object is handed to linearProgressIndicator as its progress
                    // function. fillMaxWidth(1.0f) stretches the bar across the column.
                    @Suppress("UNCHECKED_CAST")
                    Material3.linearProgressIndicator(
                        progress as () -> Float, Modifiers.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, null,
                        composer, 48
                    )
                    Layouts.spacer(Modifiers.height(modifier, 7f), composer)
                    val nextReset = usage.resetAt
                    // resetAt is appended unchanged after a localized label. For example, ordinal
                    // 2 with a resetAt of "Monday" gives "Next reset: Monday".
                    val resetLabel: String = when (locale.ordinal) {
                        0 -> "下次重置：" + nextReset
                        1 -> "下次重置：" + nextReset
                        2 -> "Next reset: " + nextReset
                        3 -> "次回リセット：" + nextReset
                        4 -> "Reset berikutnya: " + nextReset
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        resetLabel, null, (ComposeRuntime.consume(composer, colorLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).bodySmall, composer, 0, 0, 131066
                    )
                }
                // Closes the inner group that either branch of the usage null test opened.
                composer.endReplaceGroup()
                // Closes the outer group opened when aiUsageLoading was false, leaving the
                // composer balanced before the node ends.
                composer.endReplaceGroup()
            }
            // Closes the column node started by startReusableNode, after all of its children have
            // been emitted.
            composer.endNode()
        } else {
            // When shouldExecute declines, the group is skipped as a whole and none of the state
            // reads above run.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 19. It builds a row whose first child is a weighted column holding the plan title
     * and status line, and whose last child is a star icon. Membership is decided only from the
     * membershipStatus string.
     */
    private fun renderPlanStatusCard(sc: Any?, c: Any?, r: Any?): Any? {
        val state = state
        val locale = state.locale
        sc as ColumnScope
        val composer = c as Composer
        val changed = r as Int
        // This is the same skip test as the other bodies, with its two inputs computed before the
        // call.
        val shouldRun = (changed and 0x11) != 16
        val skipBit = changed and 1
        val applier = composer.applier
        if (ComposeRuntime.shouldExecute(composer, skipBit, shouldRun)) {
            val modifier = Modifier
            val padded = Modifiers.padding(modifier, 18f)
            val verticalAlignment = Alignment.CenterVertically
            // Row node holding the text column and the trailing icon
            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(padded, composer)
            val factory = Nodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setter references are kept in locals so the nested column below can reuse them,
            // along with the same node factory.
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(rowPolicy, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(localMap, composer, setLocals)
            val setKeyHash = Nodes.SetCompositeKeyHash
            Nodes.set(hash, composer, setKeyHash)
            val deactivatedCheck = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, deactivatedCheck)
            val setModifier = Nodes.SetModifier
            Nodes.set(materialized, composer, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The weight result is materialized as the column's modifier below; the row itself
            // keeps only its padding.
            val weight = Layouts.layoutWeight(1.0f, true)
            // Column node taking the remaining row width
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(weight, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Nodes.set(columnPolicy, composer, setMeasurePolicy)
            Nodes.set(columnLocalMap, composer, setLocals)
            // Sets the key hash and runs the deactivated-node check in one call. The row performed
            // these same two steps separately.
            Nodes.setAndReconcile(columnHash, composer, setKeyHash, composer, deactivatedCheck)
            Nodes.set(columnModifier, composer, setModifier)
            Material3.text(
                CardScreens.planTitle(locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium, composer, 0, 0, 131070
            )
            Layouts.spacer(Modifiers.height(modifier, 7f), composer)
            // membershipStatus is compared as a raw string. A null status, or any value outside
            // the three listed, gives isMember false and the free-plan text.
            val status = state.membershipStatus
            // membershipExpiresAt takes priority, and trialEndsAt is used only when it is null. If
            // both are null, expiry stays null.
            val expiry = state.membershipExpiresAt ?: state.trialEndsAt
            val isMember = listOf("active", "trialing", "member").contains(status)
            // Only ordinals 0 and 1 append the expiry; the other locales show a fixed member or
            // free line. With isMember true and an expiry of "X", ordinal 0 reads "目前為會員方案 ·
            // 試用／效期至 X。". With expiry null the middle part is empty and the line reads "目前為會員方案。".
            val planText: String = when (locale.ordinal) {
                0 -> if (!isMember) {
                    "目前為免費方案。"
                } else {
                    val expiryText = if (expiry != null) " · 試用／效期至 " + expiry else null
                    UsageTexts.concat3("目前為會員方案", expiryText ?: "", "。")
                }
                1 -> if (!isMember) {
                    "目前为免费方案。"
                } else {
                    val expiryText = if (expiry != null) " · 试用／有效期至 " + expiry else null
                    UsageTexts.concat3("目前为会员方案", expiryText ?: "", "。")
                }
                2 -> if (isMember) "Member plan active." else "Free plan."
                3 -> if (isMember) "会員プランが有効です。" else "無料プラン。"
                4 -> if (isMember) "Paket anggota aktif." else "Paket gratis."
                else -> throw NoWhenBranchMatchedException()
            }
            Material3.text(
                planText, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
            )
            // This endNode() closes the weighted column, so the icon that follows becomes the
            // row's second child to the right of the text. The next endNode() closes the row.
            // Swapping them would put the icon inside the column.
            composer.endNode()
            // Emitted after the column is closed and before the row is, so it becomes the row's
            // trailing child.
            Material3.icon(Icons.Filled.Star, null, null, 0L, composer, 48, 12)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 23: a RowScope body that emits only the localized "delete" text from
     * CardScreens.documentText.
     */
    private fun renderDeleteButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as RowScope
        val composer = c as Composer
        val changed = r as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(
                CardScreens.documentText("delete", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 24 has the same shape as the delete label, but uses the "cancel" key.
     */
    private fun renderCancelButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as RowScope
        val composer = c as Composer
        val changed = r as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(
                CardScreens.documentText("cancel", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 26, the body of the card built by variant 25. It is a centered column padded by 28,
     * holding an info icon, a spacer of 8 and the localized "empty" document text.
     */
    private fun renderEmptyStateCard(sc: Any?, c: Any?, r: Any?): Any? {
        sc as ColumnScope
        val composer = c as Composer
        val changed = r as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier
            val padded = Modifiers.padding(modifier, 28f)
            val horizontalAlignment = Alignment.CenterHorizontally
            val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
            val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(padded, composer)
            val factory = Nodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
            Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
            Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(materialized, composer, Nodes.SetModifier)
            Material3.icon(Icons.Filled.Info, null, null, 0L, composer, 48, 12)
            Layouts.spacer(Modifiers.height(modifier, 8f), composer)
            Material3.text(
                CardScreens.documentText("empty", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 27: an add icon followed directly by the "upload" text, with no spacer between them.
     */
    private fun renderUploadButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as RowScope
        val composer = c as Composer
        val changed = r as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
            Material3.text(
                CardScreens.documentText("upload", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 28. While selfAssessmentLoading is true, a spinner of size 18 and an 8-wide spacer
     * lead the label; otherwise an arrow icon and a 7-wide spacer do. The label itself is the same
     * in both states.
     */
    private fun renderStartReflectionButton(sc: Any?, c: Any?, r: Any?): Any? {
        sc as RowScope
        val composer = c as Composer
        val changed = r as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val state = state
            val starting = state.selfAssessmentLoading
            val modifier = Modifier
            // Each leading element sits in its own replace group with its own key. Flipping the
            // loading flag therefore swaps the spinner and the arrow rather than reusing one slot
            // for the other.
            if (starting) {
                composer.startReplaceGroup(1758019769)
                Material3.circularProgressIndicator(Modifiers.size(modifier, 18f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                Layouts.spacer(Modifiers.width(modifier, 8f), composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1758293716)
                Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, composer, 48, 12)
                Layouts.spacer(Modifiers.width(modifier, 7f), composer)
                composer.endReplaceGroup()
            }
            val locale = state.locale
            val text: String = when (locale.ordinal) {
                0 -> "開始本次檢測"
                1 -> "开始本次检测"
                2 -> "Start this reflection"
                3 -> "振り返りを始める"
                4 -> "Mulai refleksi"
                else -> throw NoWhenBranchMatchedException()
            }
            Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on variant. Values 0 to 28 each have their own branch, and every other value,
     * negative or larger, falls to the final else. Short branches are written inline, and larger
     * ones delegate to the private render methods, whose Unit result is returned directly.
     */
    override fun invoke(sc: Any?, c: Any?, r: Any?): Any? {
        val variant = variant
        val modifier = Modifier
        val state = state
        when (variant) {
            // Each branch first casts the scope argument to the type its call site supplies. Only
            // variant 8 uses the scope after the cast.
            0 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        SurveyUi.translate("revoke", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 1, a lazy list item body showing the "received" survey text in titleLarge
            // typography.
            1 -> {
                sc as LazyItemScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        SurveyUi.translate("received", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleLarge, composer, 0,
                        0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 2: a check icon, a 5-wide spacer and the translated "apply" text in one row.
            2 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Check, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(modifier, 5f), composer)
                    Material3.text(
                        SurveyUi.translate("apply", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 3, a list item showing the "noSurvey" text in the onSurfaceVariant color.
            3 -> {
                sc as LazyItemScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        SurveyUi.translate("noSurvey", state.locale), null,
                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 4 and 15 draw the same bold accent "G" mark before their label. This one
            // passes whether authMode is REGISTER and uses a 10-wide spacer. Variant 15 always
            // passes false and uses an 8-wide spacer.
            4 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        "G", null, ThemeColors.accent, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572870, 0, 262074
                    )
                    Layouts.spacer(Modifiers.width(modifier, 10f), composer)
                    Material3.text(
                        CardScreens.googleButtonText(state.locale, state.authMode == AuthMode.REGISTER), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 5 wraps variant 7 in a full-width elevated card. The nested instance shares
            // this state and is passed through rememberLambda under a fixed key.
            5 -> {
                sc as LazyItemScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.elevatedCard(
                        Modifiers.fillMaxWidth(modifier, 1.0f), null, null, null,
                        ComposeRuntime.rememberLambda(-2116894668, UsageScreenContent(state, 7), composer), composer,
                        24582, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 6: an add icon followed directly by the "new" list text, with no spacer
            // between them.
            6 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    Material3.text(
                        CardScreens.listText("new", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 7, the body of variant 5's card. It is a centered column padded by 24,
            // holding a list icon, a spacer of 8 and the "empty" list text. Its column node is
            // closed before the branch ends.
            7 -> {
                sc as ColumnScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val padded = Modifiers.padding(modifier, 24f)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val measurePolicy =
                        Layouts.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(padded, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    Material3.icon(Icons.AutoMirrored.Filled.List, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.height(modifier, 8f), composer)
                    Material3.text(
                        CardScreens.listText("empty", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 8 is the only branch that reads the scope itself, so it also folds the
            // scope's change state into the flags before testing them.
            8 -> {
                val scope = sc as RowScope
                val composer = c as Composer
                var changed = r as Int
                // When changed has neither the 2 bit nor the 4 bit set, it gets 4 if
                // composer.changed(scope) is true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // With that extra bit, the test masks with 0x13 and compares against 18. Starting
                // from 16 with an unchanged scope, 16 or 2 gives 18, and 18 and 0x13 is 18, so
                // false is passed and the group is skipped. With a changed scope, 16 or 4 gives
                // 20, and 20 and 0x13 is 16, so true is passed and the body runs.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x13) != 18)) {
                    Material3.text(
                        "J", null, ThemeColors.accent, 0L, FontWeight.Bold, FontFamily.Serif, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 261946
                    )
                    Layouts.spacer(Modifiers.width(modifier, 7f), composer)
                    Material3.text(
                        CardScreens.providerButtonText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    // Weight 1 from the row scope lets this spacer take the free width, which
                    // pushes the arrow icon to the row's end.
                    Layouts.spacer(with(scope) { Modifier.weight(1.0f) }, composer)
                    Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 9: a cached tree icon, a 6-wide spacer and a localized role and site label.
            9 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Lazily built and cached "Outlined.AccountTree" vector
                    var accountTree = UsageIcons.accountTree
                    // The vector is built only while the cache is null. Later runs reuse the
                    // stored object, so the path below is not rebuilt on every recomposition.
                    if (accountTree == null) {
                        val builder = Graphics.imageVectorBuilder(
                            "Outlined.AccountTree", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fillType = DefaultFillType
                        val brush = SolidColor(Color.Black)
                        // The first subpath traces the outer outline. The three later subpaths
                        // each start with moveTo and close a box 3 wide and 4 tall.
                        val path = PathBuilder()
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
                        // All four subpaths go into one path node list with a solid black brush,
                        // so they are filled together under DefaultFillType.
                        Graphics.addPath(builder, path.nodes, brush)
                        accountTree = builder.build()
                        // The vector is stored before use, so every later run of variant 9 skips
                        // the building block above.
                        UsageIcons.accountTree = accountTree
                    }
                    Material3.icon(accountTree, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(modifier, 6f), composer)
                    val text: String = when (state.locale.ordinal) {
                        0 -> "職分與堂點設定"
                        1 -> "职分与堂点设置"
                        2 -> "Role & site setup"
                        3 -> "役割と拠点の設定"
                        4 -> "Pengaturan peran & lokasi"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 10: a list icon, a 6-wide spacer and a localized site and group survey
            // label.
            10 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.AutoMirrored.Filled.List, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(modifier, 6f), composer)
                    val text: String = when (state.locale.ordinal) {
                        0 -> "堂點與小組問卷"
                        1 -> "堂点与小组问卷"
                        2 -> "Site & group surveys"
                        3 -> "拠点・グループアンケート"
                        4 -> "Survei lokasi & kelompok"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 11 wraps the AI usage body (variant 17) in a full-width card with corners
            // rounded by 20. Unlike variants 5 and 25, it passes a shape.
            11 -> {
                sc as LazyItemScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val shape = Foundation.roundedCornerShape(20f)
                    Material3.elevatedCard(
                        Modifiers.fillMaxWidth(modifier, 1.0f), shape, null, null,
                        ComposeRuntime.rememberLambda(2033088952, UsageScreenContent(state, 17), composer), composer,
                        24582, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 12 and 18 emit the same secondaryActionText label with nothing else.
            12 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        CardScreens.secondaryActionText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 13 and 21 show the same translated "signOut" text; variant 21 adds an exit
            // icon and an 8-wide spacer before it.
            13 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        LocalizedStrings.translate("signOut", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 14: while state.busy is true, a spinner of size 18 and an 8-wide spacer come
            // before the label.
            14 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Only one endReplaceGroup() follows this if/else, so each branch opens exactly one
                    // group. The not-signing-in group is left empty so that single end always has
                    // a group to close.
                    if (state.busy) {
                        composer.startReplaceGroup(-1852809058)
                        Material3.circularProgressIndicator(Modifiers.size(modifier, 18f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                        Layouts.spacer(Modifiers.width(modifier, 8f), composer)
                    } else {
                        composer.startReplaceGroup(-1881474448)
                    }
                    // Closes whichever group the busy test opened. The label after it sits outside
                    // both groups.
                    composer.endReplaceGroup()
                    val locale = state.locale
                    val label: String = when (locale.ordinal) {
                        0 -> "登入並切換"
                        1 -> "登录并切换"
                        2 -> "Sign in and switch"
                        3 -> "ログインして切り替え"
                        4 -> "Masuk dan beralih"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        "G", null, ThemeColors.accent, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572870, 0, 262074
                    )
                    Layouts.spacer(Modifiers.width(modifier, 8f), composer)
                    Material3.text(
                        CardScreens.googleButtonText(state.locale, false), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 16: an add icon, an 8-wide spacer and a localized add-account label.
            16 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(modifier, 8f), composer)
                    val locale = state.locale
                    val text: String = when (locale.ordinal) {
                        0 -> "新增帳號"
                        1 -> "新增账号"
                        2 -> "Add account"
                        3 -> "アカウントを追加"
                        4 -> "Tambah akun"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The delegating branches return the render method's Unit at once, so the shared
            // return at the end is not reached for these variants.
            17 -> return renderAiUsageCard(sc, c, r)
            18 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        CardScreens.secondaryActionText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> return renderPlanStatusCard(sc, c, r)
            20 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.MoreVert, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(modifier, 8f), composer)
                    Material3.text(
                        CardScreens.extraActionText(state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.AutoMirrored.Filled.ExitToApp, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(modifier, 8f), composer)
                    Material3.text(
                        LocalizedStrings.translate("signOut", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        LocalizedStrings.translate("redeem", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> return renderDeleteButton(sc, c, r)
            24 -> return renderCancelButton(sc, c, r)
            // Variant 25 wraps the empty-document body (variant 26) in a full-width elevated card,
            // passing the nested instance through rememberLambda under a fixed key.
            25 -> {
                sc as LazyItemScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.elevatedCard(
                        Modifiers.fillMaxWidth(modifier, 1.0f), null, null, null,
                        ComposeRuntime.rememberLambda(968190141, UsageScreenContent(state, 26), composer), composer,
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
                // Reached by any variant value not matched above. It draws the serif accent "J"
                // mark, a 7-wide spacer and a localized guided next steps label.
                sc as RowScope
                val composer = c as Composer
                val changed = r as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(
                        "J", null, ThemeColors.accent, 0L, FontWeight.Bold, FontFamily.Serif, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 261946
                    )
                    Layouts.spacer(Modifiers.width(modifier, 7f), composer)
                    val locale = state.locale
                    val text: String = when (locale.ordinal) {
                        0 -> "依本次結果開始帶領"
                        1 -> "依本次结果开始带领"
                        2 -> "Continue with guided next steps"
                        3 -> "結果に基づく伴走を始める"
                        4 -> "Lanjutkan dengan panduan hasil ini"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Returned by every inline branch, including those that skipped their group.
        return Unit
    }
}

/**
 * The text joins of the usage and plan lines (R8 had outlined them into shared helpers): each
 * joins its parts in the order the line reads.
 */
private object UsageTexts {
    /** [prefix] + [number] + [suffix], e.g. "本週已用 12／50 次，剩餘 " + 38 + " 次。". */
    fun withNumber(number: Int, suffix: String, prefix: String): String = prefix + number + suffix

    /** [first] + [used] + [separator] + [limit] + [last], e.g. "今週 12／50 回使用、残り ". */
    fun twoNumbers(used: Int, limit: Int, first: String, separator: String, last: String): String =
        first + used + separator + limit + last

    /**
     * Joins the three strings in order. The plan line passes the expiry text as the middle part,
     * or an empty string when there is no expiry, so in that case the result is just the fixed
     * prefix and the closing mark.
     */
    fun concat3(first: String, second: String, third: String): String = first + second + third
}

/** The "Outlined.AccountTree" vector of variant 9, built on first use and kept for later ones. */
private object UsageIcons {
    /**
     * Starts null and is only ever assigned a built vector, so once variant 9 has run it stays
     * set.
     */
    var accountTree: ImageVector? = null
}
