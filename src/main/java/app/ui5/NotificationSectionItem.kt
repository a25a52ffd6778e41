/*
 * Draws several Compose sections from one class, and caseId picks which one a given instance
 * renders. Case 0 puts case 1's content inside an elevated card. Case 1 lists notification
 * categories for the current locale, each with a switch, followed by a save button. Case 2 shows
 * an add button and a submit button for a FormationSurvey. Case 3 is a row with a text field and a
 * send button. Case 4 is a column with a title, a text field and a redeem button. Any other id
 * draws a single button. Each case reads queryState.value and remembers its callbacks in the
 * composer, rebuilding a callback only when its keys change. Every startReusableNode must meet its
 * endNode, and every startReplaceGroup its endReplaceGroup, within the same pass.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Graphics
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.FormationSurvey
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.ui.StateSetter
import app.ui.ToggleLambda

/**
 * One ContentLambda class serves several sections, picked by caseId. In every branch shown, p2
 * must be the Composer and p3 the Int of changed bits; p1 is never read. Each case casts
 * queryState.value to its own type, so pairing a caseId with the wrong state throws
 * ClassCastException.
 */
class NotificationSectionItem(
    @JvmField val state: NativeUiState,
    @JvmField val queryState: MutableState<Any?>,
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val caseId: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * This constructor only reorders arguments, taking onAction before queryState, and stores the
     * same four fields as the primary one. Case 0 uses it to build the case 1 content for its
     * card.
     */
    constructor(
        state: NativeUiState,
        onAction: (Any?) -> Any?,
        queryState: MutableState<Any?>,
        caseId: Int,
    ) : this(state, queryState, onAction, caseId)

    /**
     * This constructor takes queryState first and delegates with the fields unchanged, so every
     * constructor yields an identical object.
     */
    constructor(
        queryState: MutableState<Any?>,
        state: NativeUiState,
        onAction: (Any?) -> Any?,
        caseId: Int,
    ) : this(state, queryState, onAction, caseId)

    /**
     * Returns Unit for every caseId. The when draws exactly one layout, and each branch either
     * runs its whole body or calls skipToGroupEnd, which keeps the composer's group structure the
     * same from pass to pass.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // rememberedValue returns this sentinel when nothing has been stored in the slot yet. Each
        // remember block below compares against it by identity to detect the first pass.
        val empty = Composer.Empty
        val modifier = Modifier
        // caseId is fixed at construction, so a given instance always renders the same branch. Any
        // id outside 0 to 4 lands in the else branch.
        when (caseId) {
            0 -> {
                val composer = p2 as Composer
                val changedBits = p3 as Int
                // The body runs unless the composer says this group can be skipped. The second
                // argument is false only when bit 4 is set and bit 0 is clear: 16 & 0x11 = 16
                // gives false, while 17 & 0x11 = 17 gives true. When skipped, skipToGroupEnd keeps the
                // previous output in place.
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 0x11) != 16)) {
                    // The card content is a case 1 instance wrapped by rememberLambda under a
                    // fixed key, so recompositions reuse the same lambda slot. Because case 1
                    // reads queryState.value as a String, the state passed to case 0 must also
                    // hold a String.
                    Material3.elevatedCard(Modifiers.fillMaxWidth(modifier, 1.0f), Foundation.roundedCornerShape(20), null, null,
                        ComposeRuntime.rememberLambda(1039468854, NotificationSectionItem(state, onAction, queryState, 1), composer), composer, 24582, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // The casts happen here, before renderLocaleCards runs, so a wrong p2 or p3 type
                // throws before any node is opened.
                renderLocaleCards(p2 as Composer, p3 as Int)
            }

            2 -> {
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 0x11) != 16)) {
                    val addModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    val stateChanged = composer.changed(queryState)
                    var onAdd = composer.rememberedValue()
                    // The ToggleLambda is stored in the slot and reused. It is rebuilt only on the
                    // first pass or when queryState is a different object, so the button receives
                    // the same callback instance across recompositions.
                    if (stateChanged || onAdd === empty) {
                        onAdd = ToggleLambda(17, queryState)
                        composer.updateRememberedValue(onAdd)
                    }
                    Material3.outlinedButton(onAdd as () -> Any?, addModifier, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(520966591, LocalizedLabel(state, 20), composer), composer, 805306416, 508)
                    Layouts.spacer(Modifiers.height(modifier, 8f), composer)
                    val submitModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // Submitting needs a title, at least one question, no blank question and no pending submit.
                    val hasQuestions = !(queryState.value as FormationSurvey).title.isBlank() &&
                        (queryState.value as FormationSurvey).questions.isNotEmpty() &&
                        (queryState.value as FormationSurvey).questions.all { !it.prompt.isBlank() } &&
                        !state.formationLoading
                    // The non-short-circuit or is needed because each changed() call reads and
                    // writes its own slot. Skipping the second call when the first returns true
                    // would leave the slots out of step on the next pass.
                    val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
                    var onSubmit = composer.rememberedValue()
                    if (needsUpdate || onSubmit === empty) {
                        // Each submit-style button builds a QuerySubmitAction with its own last
                        // argument: 3 here, 2 in case 3, 11 in case 4 and 0 for the save button in
                        // renderLocaleCards.
                        onSubmit = QuerySubmitAction(onAction, queryState, 3)
                        composer.updateRememberedValue(onSubmit)
                    }
                    // hasQuestions is handed to the submit button. For example, a title of "Intro"
                    // with prompts "" and "Q2" gives false, because one prompt is blank; the same
                    // draft while formationLoading is true also gives false.
                    Material3.button(onSubmit as () -> Any?, submitModifier, hasQuestions, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(-678131267, LocalizedLabel(state, 21), composer), composer, 805306416, 504)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 0x11) != 16)) {
                    val rowModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // Children sit 8 apart horizontally and are centered vertically inside the
                    // full-width row.
                    val rowPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(8f), Alignment.CenterVertically, composer, 54)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key hash into an Int by XORing the high half onto the low
                    // half. For example, 0x0000000100000002 shifted right by 32 gives 1, 1 xor 2
                    // gives 3, and toInt keeps 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(rowModifier, composer)
                    val factory = Nodes.Constructor
                    // Opens the row node. On first insertion a new node is built from the factory;
                    // on later passes the existing node is reused. The node is closed by endNode()
                    // at the bottom of the case.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters run in this order for every node in this class: measure
                    // policy, composition locals, key hash, the reconcile step, then the modifier.
                    Nodes.set(rowPolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // In case 3, queryState must hold a String; any other type throws
                    // ClassCastException here.
                    val value = queryState.value as String
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set to true makes the text field take all the width left
                    // over after the button and the 8 spacing.
                    val weight = Layouts.layoutWeight(1.0f, true)
                    val stateChanged = composer.changed(queryState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = StateSetter(11, queryState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    Material3.outlinedTextField(value, onValueChange as (Any?) -> Any?, weight, false, false, null,
                        ComposeRuntime.rememberLambda(-2142580827, LocalizedPlaceholder(state, 4), composer), null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1572864, 12582912, 8257464)
                    // canSend reads queryState.value again rather than reusing value, but both
                    // reads happen in the same pass. An input of "   " is blank, so canSend is
                    // false.
                    val canSend = !(queryState.value as String).isBlank() && !state.formationLoading
                    val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
                    var onSend = composer.rememberedValue()
                    if (needsUpdate || onSend === empty) {
                        // The send action is keyed on both onAction and queryState, again using
                        // the non-short-circuit or so both slots are read every pass.
                        onSend = QuerySubmitAction(onAction, queryState, 2)
                        composer.updateRememberedValue(onSend)
                    }
                    Material3.button(onSend as () -> Any?, null, canSend, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(-2017022833, LocalizedLabel(state, 15), composer), composer, 805306368, 506)
                    // Closes the row node opened by startReusableNode above; the text field and
                    // the button become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 0x11) != 16)) {
                    val paddedModifier = Modifiers.padding(modifier, 16f)
                    // The column stacks children from the top, aligned to the start edge. The 16
                    // padding reaches the node through the materialized modifier set below.
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(paddedModifier, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // The title text comes from LocalizedStrings under the key "redeemTitle" for
                    // the state's locale. Its style is titleLarge, read from the current
                    // LocalTypography.
                    Material3.text(LocalizedStrings.translate("redeemTitle", state.locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleLarge, composer, 0, 0, 131070)
                    // The same gap of 8 is used above and below the text field.
                    val gap = 8f
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    // Case 4 also requires queryState to hold a String.
                    val value = queryState.value as String
                    val stateChanged = composer.changed(queryState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = StateSetter(18, queryState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    Material3.outlinedTextField(value, onValueChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(1004194602, LocalizedPlaceholder(state, 25), composer), null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8257464)
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    val redeemModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // Redeem is gated on busy rather than formationLoading, plus non-blank input.
                    val canRedeem = !(queryState.value as String).isBlank() && !state.busy
                    val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
                    var onRedeem = composer.rememberedValue()
                    if (needsUpdate || onRedeem === empty) {
                        // The redeem action uses code 11 and is rebuilt when onAction or
                        // queryState changes.
                        onRedeem = QuerySubmitAction(onAction, queryState, 11)
                        composer.updateRememberedValue(onRedeem)
                    }
                    Material3.outlinedButton(onRedeem as () -> Any?, redeemModifier, canRedeem, null, null, null, null,
                        ComposeRuntime.rememberLambda(-1487884590, ButtonLabel(state, 22), composer), composer, 805306416, 504)
                    // Closes the padded column node; the title, both spacers, the text field and
                    // the button are its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This branch runs for every caseId other than 0 to 4.
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 0x11) != 16)) {
                    val buttonModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // The click callback is keyed on both the state instance and queryState, so a
                    // change to either rebuilds the callback.
                    val stateChanged = composer.changedInstance(state) or composer.changed(queryState)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === empty) {
                        // QueryStateAction is built from state and queryState, unlike the submit
                        // actions, which take onAction. The button label comes from
                        // CallbackContent over onAction with code 14.
                        onClick = QueryStateAction(state, queryState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.button(onClick as () -> Any?, buttonModifier, false, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(-68717754, CallbackContent(onAction, 14), composer), composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    /**
     * Builds a padded column of category rows for state.locale, then a spacer and a save button. A
     * row's switch is on when categoryLabel of queryState.value contains that row's option id, and
     * each switch gets its own CategoryToggle over queryState.
     */
    private fun renderLocaleCards(composer: Composer, changedBits: Int) {
        val empty = Composer.Empty
        val modifier = Modifier
        val start = Alignment.Start
        val shouldRender = (changedBits and 0x11) != 16
        val applier = composer.applier
        if (ComposeRuntime.shouldExecute(composer, changedBits and 1, shouldRender)) {
            val paddedModifier = Modifiers.padding(modifier, 18f)
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
            val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(paddedModifier, composer)
            val factory = Nodes.Constructor
            // Opens the outer column node, which is closed by the endNode() after the save button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
            Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
            Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(materialized, composer, Nodes.SetModifier)
            // This group wraps the variable number of category rows and is closed by endReplaceGroup()
            // after the loop.
            composer.startReplaceGroup(-1989120687)
            // The locale is read once per pass, so a change to state.locale shows up only after
            // this section recomposes.
            val locale = state.locale

            // Every supported locale ordinal, 0 to 4, yields the same four ids in the same order.
            // Only the display text differs. Any other ordinal throws NoWhenBranchMatchedException before anything in
            // the loop is drawn.
            val options = when (locale.ordinal) {
                0 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "\u500b\u4eba\u63d0\u9192",
                        body = "\u9748\u4fee\u8a08\u756b\u3001\u500b\u4eba\u6392\u7a0b\u8207\u5230\u671f\u63d0\u9192",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "\u5713\u684c",
                        body = "\u81ea\u5df1\u7684\u8a71\u984c\u6536\u5230\u7559\u8a00\u3001\u56de\u8986\u6216\u63d0\u53ca",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "\u6559\u6703\u8207\u670d\u4f8d",
                        body = "\u52a0\u5165\u6559\u6703\u5be9\u6279\u3001\u5206\u6d3e\u4e8b\u9805\u8207\u6392\u7a0b\u8b8a\u66f4",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "\u7cfb\u7d71\u8207\u5b89\u5168",
                        body = "\u5e33\u865f\u5b89\u5168\u3001\u7248\u672c\u8207\u670d\u52d9\u91cd\u8981\u8a0a\u606f\uff1b\u5fc5\u9808\u4fdd\u6301\u958b\u555f",
                    ),
                )

                1 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "\u4e2a\u4eba\u63d0\u9192",
                        body = "\u7075\u4fee\u8ba1\u5212\u3001\u4e2a\u4eba\u6392\u7a0b\u4e0e\u5230\u671f\u63d0\u9192",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "\u5706\u684c",
                        body = "\u81ea\u5df1\u7684\u8bdd\u9898\u6536\u5230\u7559\u8a00\u3001\u56de\u590d\u6216\u63d0\u53ca",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "\u6559\u4f1a\u4e0e\u670d\u4f8d",
                        body = "\u52a0\u5165\u6559\u4f1a\u5ba1\u6279\u3001\u5206\u6d3e\u4e8b\u9879\u4e0e\u6392\u7a0b\u53d8\u66f4",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "\u7cfb\u7edf\u4e0e\u5b89\u5168",
                        body = "\u8d26\u53f7\u5b89\u5168\u3001\u7248\u672c\u4e0e\u670d\u52a1\u91cd\u8981\u4fe1\u606f\uff1b\u5fc5\u987b\u4fdd\u6301\u5f00\u542f",
                    ),
                )

                2 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "Personal reminders",
                        body = "Devotion plans, personal schedules, and due reminders",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "Roundtable",
                        body = "Comments, replies, and mentions on your topics",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "Church and service",
                        body = "Church approvals, assignments, and schedule changes",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "System and security",
                        body = "Account security, app versions, and essential service notices",
                    ),
                )

                3 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "\u500b\u4eba\u30ea\u30de\u30a4\u30f3\u30c0\u30fc",
                        body = "\u30c7\u30dc\u30fc\u30b7\u30e7\u30f3\u8a08\u753b\u3001\u500b\u4eba\u4e88\u5b9a\u3001\u671f\u9650\u306e\u901a\u77e5",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "\u5186\u5353",
                        body = "\u81ea\u5206\u306e\u8a71\u984c\u3078\u306e\u30b3\u30e1\u30f3\u30c8\u3001\u8fd4\u4fe1\u3001\u30e1\u30f3\u30b7\u30e7\u30f3",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "\u6559\u4f1a\u3068\u5949\u4ed5",
                        body = "\u6559\u4f1a\u7533\u8acb\u3001\u62c5\u5f53\u3001\u4e88\u5b9a\u5909\u66f4",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "\u30b7\u30b9\u30c6\u30e0\u3068\u5b89\u5168",
                        body = "\u30a2\u30ab\u30a6\u30f3\u30c8\u5b89\u5168\u3001\u30d0\u30fc\u30b8\u30e7\u30f3\u3001\u91cd\u8981\u306a\u304a\u77e5\u3089\u305b",
                    ),
                )

                4 -> listOf(
                    NotificationCategoryOption(
                        id = "personal",
                        title = "Pengingat pribadi",
                        body = "Rencana renungan, jadwal pribadi, dan tenggat",
                    ),
                    NotificationCategoryOption(
                        id = "roundtable",
                        title = "Meja bundar",
                        body = "Komentar, balasan, dan sebutan pada topik Anda",
                    ),
                    NotificationCategoryOption(
                        id = "church",
                        title = "Gereja dan pelayanan",
                        body = "Persetujuan gereja, tugas, dan perubahan jadwal",
                    ),
                    NotificationCategoryOption(
                        id = "system",
                        title = "Sistem dan keamanan",
                        body = "Keamanan akun, versi aplikasi, dan pemberitahuan penting",
                    ),
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // The loop opens, per option, a row node holding a weighted text column and a switch,
            // then a replace group for the divider. queryState.value is read again on each
            // iteration.
            for (option in options) {
                val liveState = queryState.value as String
                val optionId = option.id
                // enabled is true when categoryLabel's result contains this option's id, and it
                // drives the switch's checked state.
                val enabled = categoryLabel(liveState).contains(optionId)
                val rowModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                val centerVertically = Alignment.CenterVertically
                // Row children start at the start edge and are centered vertically.
                val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = Nodes.materializeModifier(rowModifier, composer)
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val nodeFactory = Nodes.Constructor
                // This opens the row node, which is closed at the second endNode() below, after
                // the switch. The text column is opened inside it and closed first.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = Nodes.SetMeasurePolicy
                Nodes.set(rowPolicy, composer, setPolicy)
                val setLocals = Nodes.SetResolvedCompositionLocals
                Nodes.set(rowLocals, composer, setLocals)
                val setKeyHash = Nodes.SetCompositeKeyHash
                Nodes.set(rowHash, composer, setKeyHash)
                val applyKeyHash = Nodes.ApplyOnDeactivatedNodeAssertion
                Nodes.reconcile(composer, applyKeyHash)
                val setModifier = Nodes.SetModifier
                Nodes.set(rowMaterialized, composer, setModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill set to true gives the text column all the width the switch
                // does not use, which keeps the switch at the end of the row.
                val weight = Layouts.layoutWeight(1.0f, true)
                val textPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                val textKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                val textHash = (textKeyHash xor (textKeyHash ushr 32)).toInt()
                val textLocals = composer.currentCompositionLocalMap
                val textMaterialized = Nodes.materializeModifier(weight, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Nodes.set(textPolicy, composer, setPolicy)
                Nodes.set(textLocals, composer, setLocals)
                // For the inner column, setting the key hash and running the reconcile step are
                // done in one call, which the outer nodes do as two separate calls.
                Nodes.setAndReconcile(textHash, composer, setKeyHash, composer, applyKeyHash)
                Nodes.set(textMaterialized, composer, setModifier)
                val textStyles = Material3.LocalTypography
                Material3.text(option.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, textStyles) as Typography).bodyMedium, composer, 0, 0, 131070)
                val palette = Material3.LocalColorScheme
                // The body is drawn in onSurfaceVariant from the current color scheme with the
                // bodySmall style; the title above uses bodyMedium.
                Material3.text(option.body, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, palette) as ColorScheme), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (ComposeRuntime.consume(composer, textStyles) as Typography).bodySmall, composer, 0, 0, 131066)
                composer.endNode()
                // The system category stays switched on.
                val canToggle = optionId != "system"
                // Keyed on both queryState and option, with both changed() calls always evaluated
                // so their slots stay aligned.
                val needsUpdate = composer.changed(queryState) or composer.changed(option)
                var onToggle = composer.rememberedValue()
                if (needsUpdate || onToggle === empty) {
                    // CategoryToggle receives code 23, the option for this row, and queryState.
                    onToggle = CategoryToggle(23, option, queryState)
                    composer.updateRememberedValue(onToggle)
                }
                // For "system", the switch still shows enabled but receives false for canToggle.
                Material3.toggleSwitch(enabled, onToggle as (Any?) -> Any?, null, canToggle, null, composer, 0, 108)
                composer.endNode()
                // The two branches use different group keys so the divider's slots are kept apart
                // from the empty branch. Since "system" is the last option in every locale's list,
                // no divider follows the final row.
                if (optionId != "system") {
                    composer.startReplaceGroup(-1058099526)
                    // The divider color is the scheme's outline color at 0.55 alpha.
                    Material3.horizontalDivider(null, 0.0f, Graphics.withAlpha(0.55f, Material3.outline(ComposeRuntime.consume(composer, palette) as ColorScheme)), composer, 0, 3)
                } else {
                    composer.startReplaceGroup(-1075254337)
                }
                composer.endReplaceGroup()
            }
            // Closes the replace group that wraps all the category rows.
            composer.endReplaceGroup()
            Layouts.spacer(Modifiers.height(modifier, 12f), composer)
            val buttonModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
            // Save is gated only on busy, so it can be pressed even when every toggleable switch
            // is off.
            val canSave = !state.busy
            val needsUpdate = composer.changed(onAction) or composer.changed(queryState)
            var onSave = composer.rememberedValue()
            if (needsUpdate || onSave === empty) {
                // The save action uses code 0 and is rebuilt when onAction or queryState changes.
                onSave = QuerySubmitAction(onAction, queryState, 0)
                composer.updateRememberedValue(onSave)
            }
            Material3.button(onSave as () -> Any?, buttonModifier, canSave, null, null, null, null, null,
                ComposeRuntime.rememberLambda(1035231504, LocalizedLabel(state, 5), composer), composer, 805306416, 504)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
