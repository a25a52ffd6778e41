package app.ui5

import actions.CategoryToggle
import app.account2.ComposerConstants
import app.account2.MutableState
import app.account2.UiComposer
import app.account2.Updaters
import app.model.FormationSurvey
import app.model.LocalizedText
import app.model.NativeUiState
import app.ui.screen.AppStrings
import app.ui.screen.AppStringsLocal
import app.ui.screen.Box
import app.ui.screen.Palette
import app.ui.screen.PaletteLocal
import app.ui.screen.Text
import app.ui.screen.TextFields
import app.ui.screen.Toggles
import app.ui2.ComposableLambdas
import app.work.StateClick
import app.ui.StateSetter
import callbacks.ContentLambda
import callbacks.NoArgCallback
import callbacks.ValueCallback
import checks.Preconditions
import com.google.android.gms.internal.firebase_auth_api.d9_2
import graphics.ColorUtils
import helpers.ComposeHelpers
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.Paddings
import layouts.RowPolicies
import layouts.Sizes
import layouts.WeightElement
import modifiers.Alignments
import modifiers.ModifierCompanion
import modifiers.ModifierMaterializer
import shapes.Corners
import uinodes.NodeOps

/**
 * One ContentLambda class serves several sections, picked by caseId. In every branch shown, p2
 * must be the UiComposer and p3 the Int of changed bits; p1 is never read. Each case casts
 * queryState.value to its own type, so pairing a caseId with the wrong state throws
 * ClassCastException.
 */
class NotificationSectionItem(
    @JvmField val state: NativeUiState,
    @JvmField val queryState: MutableState,
    @JvmField val onAction: ValueCallback,
    @JvmField val caseId: Int,
) : ContentLambda {
    /**
     * Takes the same four values in a different parameter order and passes them straight to the
     * primary constructor.
     */
    constructor(
        state: NativeUiState,
        onAction: ValueCallback,
        queryState: MutableState,
        caseId: Int,
    ) : this(state, queryState, onAction, caseId)

    /**
     * Another parameter order for the same fields; it only delegates.
     */
    constructor(
        queryState: MutableState,
        state: NativeUiState,
        onAction: ValueCallback,
        caseId: Int,
    ) : this(state, queryState, onAction, caseId)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val empty = ComposerConstants.EMPTY
        val modifier = ModifierCompanion
        when (caseId) {
            0 -> {
                val composer = p2 as UiComposer
                val changedBits = p3 as Int
                // The body runs unless the composer says this group can be skipped. The second
                // argument is false only when bit 4 is set and bit 0 is clear: 16 & 0x11 = 16
                // gives false, while 17 & 0x11 = 17 gives true. When skipped, skipGroup keeps the
                // previous output in place.
                if (composer.shouldRun(changedBits and 1, (changedBits and 0x11) != 16)) {
                    Box.elevatedCard(Sizes.fillWidth(modifier, 1.0f), Corners.rounded(20), null, null,
                        ComposableLambdas.remember(1039468854, NotificationSectionItem(state, onAction, queryState, 1), composer), composer, 24582, 12)
                } else {
                    composer.skipGroup()
                }
            }

            1 -> {
                renderLocaleCards(p2 as UiComposer, p3 as Int)
            }

            2 -> {
                val composer = p2 as UiComposer
                val changedBits = p3 as Int
                if (composer.shouldRun(changedBits and 1, (changedBits and 0x11) != 16)) {
                    val addModifier = Sizes.fillWidth(modifier, 1.0f)
                    val stateChanged = composer.changed(queryState)
                    var onAdd = composer.rememberedValue()
                    // The click callback is rebuilt only when queryState changes or the slot is
                    // still empty. Otherwise the stored instance is reused, so the button gets the
                    // same object on each pass.
                    if (stateChanged || onAdd === empty) {
                        onAdd = StateClick(17, queryState)
                        composer.updateRememberedValue(onAdd)
                    }
                    Box.outlinedButton(onAdd as NoArgCallback, addModifier, false, null, null, null, null,
                        ComposableLambdas.remember(520966591, LocalizedLabel(state, 20), composer), composer, 805306416, 508)
                    Paddings.spacer(Sizes.height(modifier, 8f), composer)
                    val submitModifier = Sizes.fillWidth(modifier, 1.0f)
                    // Submitting needs a title, at least one question, no blank question and no pending submit.
                    val hasQuestions = !(queryState.value as FormationSurvey).title.isBlank() &&
                        (queryState.value as FormationSurvey).questions.isNotEmpty() &&
                        (queryState.value as FormationSurvey).questions.all { !it.text.isBlank() } &&
                        !state.isSubmitting
                    // The non-short-circuit `or` runs both changed checks on every pass, even when
                    // the first is already true, so the sequence of remembered slots stays the
                    // same.
                    val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
                    var onSubmit = composer.rememberedValue()
                    if (needsUpdate || onSubmit === empty) {
                        onSubmit = SubmitAction(onAction, queryState, 3)
                        composer.updateRememberedValue(onSubmit)
                    }
                    Box.button(onSubmit as NoArgCallback, submitModifier, hasQuestions, null, null, null, null, null,
                        ComposableLambdas.remember(-678131267, LocalizedLabel(state, 21), composer), composer, 805306416, 504)
                } else {
                    composer.skipGroup()
                }
            }

            3 -> {
                val composer = p2 as UiComposer
                val changedBits = p3 as Int
                if (composer.shouldRun(changedBits and 1, (changedBits and 0x11) != 16)) {
                    val rowModifier = Sizes.fillWidth(modifier, 1.0f)
                    val rowPolicy = RowPolicies.row(Arrangements.spacedBy(8f), Alignments.centerVertically, composer, 54)
                    val keyHash = composer.compoundKey
                    // Folds the 64-bit key into an Int by xoring its high half into its low half.
                    // For example, 0x1_0000_0002 becomes 0x1_0000_0003, which truncates to 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeOps.factory
                    // Opens the row node. On first insertion a new node is built from the factory;
                    // on later passes the existing node is reused. The node is closed by end(true)
                    // at the bottom of the case.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Policy, locals, key hash and modifier are written to the node in this order
                    // before any children are emitted.
                    Updaters.set(rowPolicy, composer, NodeOps.setPolicy)
                    Updaters.set(locals, composer, NodeOps.setLocals)
                    Updaters.set(hash, composer, NodeOps.setKeyHash)
                    Updaters.apply(composer, NodeOps.applyKeyHash)
                    Updaters.set(materialized, composer, NodeOps.setModifier)
                    // In this case queryState holds the raw input String.
                    val value = queryState.value as String
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val weight = WeightElement(1.0f, true)
                    val stateChanged = composer.changed(queryState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = StateSetter(11, queryState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextFields.outlined(value, onValueChange as ValueCallback, weight, false, false, null,
                        ComposableLambdas.remember(-2142580827, LocalizedPlaceholder(state, 4), composer), null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1572864, 12582912, 8257464)
                    // Sending needs non-blank text and no submit in progress. Whitespace-only
                    // input keeps the button disabled.
                    val canSend = !(queryState.value as String).isBlank() && !state.isSubmitting
                    val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
                    var onSend = composer.rememberedValue()
                    if (needsUpdate || onSend === empty) {
                        onSend = SubmitAction(onAction, queryState, 2)
                        composer.updateRememberedValue(onSend)
                    }
                    Box.button(onSend as NoArgCallback, null, canSend, null, null, null, null, null,
                        ComposableLambdas.remember(-2017022833, LocalizedLabel(state, 15), composer), composer, 805306368, 506)
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
            }

            4 -> {
                val composer = p2 as UiComposer
                val changedBits = p3 as Int
                if (composer.shouldRun(changedBits and 1, (changedBits and 0x11) != 16)) {
                    val paddedModifier = Paddings.padding(modifier, 16f)
                    val columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKey
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(columnPolicy, composer, NodeOps.setPolicy)
                    Updaters.set(locals, composer, NodeOps.setLocals)
                    Updaters.set(hash, composer, NodeOps.setKeyHash)
                    Updaters.apply(composer, NodeOps.applyKeyHash)
                    Updaters.set(materialized, composer, NodeOps.setModifier)
                    Text.label(LocalizedText.text("redeemTitle", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.consume(AppStringsLocal.current) as AppStrings).heading, composer, 0, 0, 131070)
                    val gap = 8f
                    Paddings.spacer(Sizes.height(modifier, gap), composer)
                    // Here too queryState is a String.
                    val value = queryState.value as String
                    val stateChanged = composer.changed(queryState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = TextUpdater(18, queryState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextFields.outlined(value, onValueChange as ValueCallback, Sizes.fillWidth(modifier, 1.0f), false, false, null,
                        ComposableLambdas.remember(1004194602, LocalizedPlaceholder(state, 25), composer), null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8257464)
                    Paddings.spacer(Sizes.height(modifier, gap), composer)
                    val redeemModifier = Sizes.fillWidth(modifier, 1.0f)
                    // Redeem is gated on isSaving rather than isSubmitting, plus non-blank input.
                    val canRedeem = !(queryState.value as String).isBlank() && !state.isSaving
                    val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
                    var onRedeem = composer.rememberedValue()
                    if (needsUpdate || onRedeem === empty) {
                        onRedeem = SubmitAction(onAction, queryState, 11)
                        composer.updateRememberedValue(onRedeem)
                    }
                    Box.outlinedButton(onRedeem as NoArgCallback, redeemModifier, canRedeem, null, null, null, null,
                        ComposableLambdas.remember(-1487884590, ButtonLabel(state, 22), composer), composer, 805306416, 504)
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
            }

            else -> {
                // Covers every caseId other than 0 to 4.
                val composer = p2 as UiComposer
                val changedBits = p3 as Int
                if (composer.shouldRun(changedBits and 1, (changedBits and 0x11) != 16)) {
                    val buttonModifier = Sizes.fillWidth(modifier, 1.0f)
                    // The click callback is keyed on the state instance alone, so a change to
                    // queryState by itself reuses the old callback.
                    val stateChanged = composer.changedInstance(state)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === empty) {
                        onClick = StateAction(state, queryState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    Box.button(onClick as NoArgCallback, buttonModifier, false, null, null, null, null, null,
                        ComposableLambdas.remember(-68717754, CallbackContent(onAction, 14), composer), composer, 805306416, 508)
                } else {
                    composer.skipGroup()
                }
            }
        }
        return Unit
    }

    /**
     * Draws a padded column with one row per notification category for the current locale. Each
     * row holds a title, a muted message and a switch. A Save button follows the rows.
     */
    private fun renderLocaleCards(composer: UiComposer, changedBits: Int) {
        val empty = ComposerConstants.EMPTY
        val modifier = ModifierCompanion
        val start = Alignments.start
        val shouldRender = (changedBits and 0x11) != 16
        val applier = composer.applier
        if (composer.shouldRun(changedBits and 1, shouldRender)) {
            val paddedModifier = Paddings.padding(modifier, 18f)
            val columnPolicy = ColumnPolicies.column(Arrangements.top, start, composer, 0)
            val keyHash = composer.compoundKey
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
            val factory = NodeOps.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(columnPolicy, composer, NodeOps.setPolicy)
            Updaters.set(locals, composer, NodeOps.setLocals)
            Updaters.set(hash, composer, NodeOps.setKeyHash)
            Updaters.apply(composer, NodeOps.applyKeyHash)
            Updaters.set(materialized, composer, NodeOps.setModifier)
            // This group wraps the variable number of category rows and is closed by end(false)
            // after the loop.
            composer.startGroup(-1989120687)
            val locale = state.locale

            // Every supported locale ordinal, 0 to 4, yields the same four ids in the same order.
            // Only the display text differs. Any other ordinal throws d9_2(6) before anything in
            // the loop is drawn.
            val options = when (locale.ordinal) {
                0 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "\u500b\u4eba\u63d0\u9192",
                        message = "\u9748\u4fee\u8a08\u756b\u3001\u500b\u4eba\u6392\u7a0b\u8207\u5230\u671f\u63d0\u9192",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "\u5713\u684c",
                        message = "\u81ea\u5df1\u7684\u8a71\u984c\u6536\u5230\u7559\u8a00\u3001\u56de\u8986\u6216\u63d0\u53ca",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "\u6559\u6703\u8207\u670d\u4f8d",
                        message = "\u52a0\u5165\u6559\u6703\u5be9\u6279\u3001\u5206\u6d3e\u4e8b\u9805\u8207\u6392\u7a0b\u8b8a\u66f4",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "\u7cfb\u7d71\u8207\u5b89\u5168",
                        message = "\u5e33\u865f\u5b89\u5168\u3001\u7248\u672c\u8207\u670d\u52d9\u91cd\u8981\u8a0a\u606f\uff1b\u5fc5\u9808\u4fdd\u6301\u958b\u555f",
                    ),
                )

                1 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "\u4e2a\u4eba\u63d0\u9192",
                        message = "\u7075\u4fee\u8ba1\u5212\u3001\u4e2a\u4eba\u6392\u7a0b\u4e0e\u5230\u671f\u63d0\u9192",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "\u5706\u684c",
                        message = "\u81ea\u5df1\u7684\u8bdd\u9898\u6536\u5230\u7559\u8a00\u3001\u56de\u590d\u6216\u63d0\u53ca",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "\u6559\u4f1a\u4e0e\u670d\u4f8d",
                        message = "\u52a0\u5165\u6559\u4f1a\u5ba1\u6279\u3001\u5206\u6d3e\u4e8b\u9879\u4e0e\u6392\u7a0b\u53d8\u66f4",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "\u7cfb\u7edf\u4e0e\u5b89\u5168",
                        message = "\u8d26\u53f7\u5b89\u5168\u3001\u7248\u672c\u4e0e\u670d\u52a1\u91cd\u8981\u4fe1\u606f\uff1b\u5fc5\u987b\u4fdd\u6301\u5f00\u542f",
                    ),
                )

                2 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "Personal reminders",
                        message = "Devotion plans, personal schedules, and due reminders",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "Roundtable",
                        message = "Comments, replies, and mentions on your topics",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "Church and service",
                        message = "Church approvals, assignments, and schedule changes",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "System and security",
                        message = "Account security, app versions, and essential service notices",
                    ),
                )

                3 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "\u500b\u4eba\u30ea\u30de\u30a4\u30f3\u30c0\u30fc",
                        message = "\u30c7\u30dc\u30fc\u30b7\u30e7\u30f3\u8a08\u753b\u3001\u500b\u4eba\u4e88\u5b9a\u3001\u671f\u9650\u306e\u901a\u77e5",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "\u5186\u5353",
                        message = "\u81ea\u5206\u306e\u8a71\u984c\u3078\u306e\u30b3\u30e1\u30f3\u30c8\u3001\u8fd4\u4fe1\u3001\u30e1\u30f3\u30b7\u30e7\u30f3",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "\u6559\u4f1a\u3068\u5949\u4ed5",
                        message = "\u6559\u4f1a\u7533\u8acb\u3001\u62c5\u5f53\u3001\u4e88\u5b9a\u5909\u66f4",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "\u30b7\u30b9\u30c6\u30e0\u3068\u5b89\u5168",
                        message = "\u30a2\u30ab\u30a6\u30f3\u30c8\u5b89\u5168\u3001\u30d0\u30fc\u30b8\u30e7\u30f3\u3001\u91cd\u8981\u306a\u304a\u77e5\u3089\u305b",
                    ),
                )

                4 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "Pengingat pribadi",
                        message = "Rencana renungan, jadwal pribadi, dan tenggat",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "Meja bundar",
                        message = "Komentar, balasan, dan sebutan pada topik Anda",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "Gereja dan pelayanan",
                        message = "Persetujuan gereja, tugas, dan perubahan jadwal",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "Sistem dan keamanan",
                        message = "Keamanan akun, versi aplikasi, dan pemberitahuan penting",
                    ),
                )

                else -> throw d9_2(6)
            }
            for (option in options) {
                // Each row reads the current value again, so every switch reflects the same latest
                // selection.
                val liveState = queryState.value as String
                val optionId = option.id
                // A category shows as on when its id appears in categoryLabel of that value.
                val enabled = categoryLabel(liveState).contains(optionId)
                val rowModifier = Sizes.fillWidth(modifier, 1.0f)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.row(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKey
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                // Same 64-bit to Int fold as for the outer column.
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val nodeFactory = NodeOps.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.setPolicy
                Updaters.set(rowPolicy, composer, setPolicy)
                val setLocals = NodeOps.setLocals
                Updaters.set(rowLocals, composer, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                Updaters.set(rowHash, composer, setKeyHash)
                val applyKeyHash = NodeOps.applyKeyHash
                Updaters.apply(composer, applyKeyHash)
                val setModifier = NodeOps.setModifier
                Updaters.set(rowMaterialized, composer, setModifier)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // Weight 1 lets the text column take the width left beside the switch.
                val weight = WeightElement(1.0f, true)
                val textPolicy = ColumnPolicies.column(Arrangements.top, start, composer, 0)
                val textKeyHash = composer.compoundKey
                val textHash = (textKeyHash xor (textKeyHash ushr 32)).toInt()
                val textLocals = composer.currentLocals()
                val textMaterialized = ModifierMaterializer.materialize(weight, composer)
                // Opens the nested text column inside the row. It reuses the factory and setters
                // fetched for the row.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(textPolicy, composer, setPolicy)
                Updaters.set(textLocals, composer, setLocals)
                ComposeHelpers.updateKeyHash(textHash, composer, setKeyHash, composer, applyKeyHash)
                Updaters.set(textMaterialized, composer, setModifier)
                val textStyles = AppStringsLocal.current
                Text.label(option.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(textStyles) as AppStrings).body, composer, 0, 0, 131070)
                val palette = PaletteLocal.current
                Text.label(option.message, null, (composer.consume(palette) as Palette).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (composer.consume(textStyles) as AppStrings).caption, composer, 0, 0, 131066)
                // Closes the text column. The switch that follows belongs to the row.
                composer.end(true)
                // The system category stays switched on.
                val canToggle = optionId != "system"
                // The toggle callback captures both the option and queryState, so it is rebuilt
                // when either changes.
                val needsUpdate = composer.changed(queryState) or composer.changed(option)
                var onToggle = composer.rememberedValue()
                if (needsUpdate || onToggle === empty) {
                    onToggle = CategoryToggle(23, option, queryState)
                    composer.updateRememberedValue(onToggle)
                }
                // canToggle is passed for the switch's enabled flag, so the system row shows its
                // state but cannot be flipped here.
                Toggles.toggle(enabled, onToggle as ValueCallback, null, canToggle, null, composer, 0, 108)
                // Closes the row node opened for this option.
                composer.end(true)
                // Each non-system row is followed by a divider. Since "system" is last in every
                // list, no divider follows the final row. The two branches use distinct group keys
                // so that one never takes over the other's slots.
                if (optionId != "system") {
                    composer.startGroup(-1058099526)
                    Box.divider(null, 0.0f, ColorUtils.withAlpha(0.55f, (composer.consume(palette) as Palette).outline), composer, 0, 3)
                } else {
                    composer.startGroup(-1075254337)
                }
                // Closes whichever group the branch above opened.
                composer.end(false)
            }
            composer.end(false)
            Paddings.spacer(Sizes.height(modifier, 12f), composer)
            val buttonModifier = Sizes.fillWidth(modifier, 1.0f)
            // Save is enabled whenever no save is running, whatever the selection.
            val canSave = !state.isSaving
            val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
            var onSave = composer.rememberedValue()
            if (needsUpdate || onSave === empty) {
                onSave = SubmitAction(onAction, queryState, 0)
                composer.updateRememberedValue(onSave)
            }
            Box.button(onSave as NoArgCallback, buttonModifier, canSave, null, null, null, null, null,
                ComposableLambdas.remember(1035231504, LocalizedLabel(state, 5), composer), composer, 805306416, 504)
            composer.end(true)
        } else {
            composer.skipGroup()
        }
    }
}
