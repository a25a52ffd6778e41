/*
 * Draws one of five list-item bodies through the Compose runtime, picked by caseIndex: a verse
 * list, a site form, a topic with chips and text, an institution picker with a dropdown menu, and
 * a submissions header with a button. The five stored references are untyped, and invoke casts
 * them to the types of the chosen branch, so a caller must pair caseIndex with matching
 * references. Each drawing branch builds layout nodes by hand and caches handlers in composer
 * slots, so the order of node calls and of rememberedValue reads must stay the same between
 * compositions.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.NativeUiState
import app.model.OrganizationSiteOption
import app.model.OrganizationSiteProfile
import app.model.PassageContent
import app.model.RoundtableDetail
import app.model.ScriptureVersion
import app.model.TelradorAssignment
import app.model.TelradorAssignmentDetail
import app.theme.ThemeColors
import app.widgets.ItemLambdas

/**
 * Composable content shared by several list items; [caseIndex] selects which item is drawn
 * and the meaning of the stored references depends on it.
 */
class SubmissionContentLambda(
    val stateRef: Any?,
    val sectionRef: Any?,
    val itemsRef: Any?,
    val handlerRef: Any?,
    val callbackRef: Any?,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * This form takes a typed NativeUiState in third position and moves it into stateRef, while
     * sectionRef and itemsRef keep their places. Branches 0, 2, 3 and the else branch read
     * stateRef as NativeUiState.
     */
    constructor(
        sectionRef: Any?,
        itemsRef: Any?,
        state: NativeUiState,
        handlerRef: Any?,
        callbackRef: Any?,
        caseIndex: Int,
    ) : this(state, sectionRef, itemsRef, handlerRef, callbackRef, caseIndex)

    /**
     * Every branch casts the stored references without checking their type. A reference that does
     * not fit caseIndex throws ClassCastException while composing. Every branch returns Unit.
     */
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? = when (caseIndex) {
        // In the verse branch, stateRef, itemsRef, handlerRef and callbackRef must be non-null
        // values of the cast types; only sectionRef may be null.
        0 -> {
            val state = stateRef as NativeUiState
            val sectionVersion = sectionRef as ScriptureVersion?
            val passage = itemsRef as PassageContent
            val onCopyVerse = handlerRef as Function3<*, *, *, *>
            val onNoteChanged = callbackRef as Function2<*, *, *>
            val activeComposer = composer as Composer
            val flags = changed as Int
            // Flags trace: 16 gives skip bit 0, and since (16 and 0x11) equals 16 the second
            // argument is false; 17 gives 1 and true; 0 gives 0 and true. The result picks between
            // drawing and skipToGroupEnd, which moves the composer past this group's slots when
            // nothing is drawn.
            if (ComposeRuntime.shouldExecute(activeComposer, flags and 1, (flags and 0x11) != 16)) {
                // When a version is selected its verses win; when it is null the passage's own
                // verses are used.
                val verses = sectionVersion?.verses ?: passage.verses
                AppComposables.renderVerses(state, verses, onCopyVerse, onNoteChanged, activeComposer, 8)
            } else {
                activeComposer.skipToGroupEnd()
            }
            Unit
        }
        // In the site form, stateRef holds the profile and sectionRef a state map of profiles.
        // itemsRef is the key string given to every change handler, handlerRef the option shown in
        // the header, and callbackRef the locale for the labels.
        1 -> run {
            val detail = stateRef as OrganizationSiteProfile
            val section = sectionRef as MutableState<Map<String, OrganizationSiteProfile>>
            val title = itemsRef as String
            val assignment = handlerRef as OrganizationSiteOption
            val locale = callbackRef as AppLocale
            val activeComposer = composer as Composer
            val flags = changed as Int
            val shouldCompose = (flags and 0x11) != 16
            val skipBit = flags and 1
            val applier = activeComposer.applier
            if (ComposeRuntime.shouldExecute(activeComposer, skipBit, shouldCompose)) {
                // One value sets both the column padding and the corner radius of all four fields.
                val cardPadding = 14f
                val modifier = Modifier
                val paddedModifier = Modifiers.padding(modifier, cardPadding)
                // Children of the column are spaced 9 apart and aligned to the start.
                val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(9f), Alignment.Start, activeComposer, 6)
                val columnKey = ComposeRuntime.compositeKeyHashCode(activeComposer)
                // With a Long key this folds the high half into the low half before the Int cut.
                // For example, 0x100000002 xor 1 gives 0x100000003, whose low 32 bits are 3.
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = activeComposer.currentCompositionLocalMap
                val columnModifier = Nodes.materializeModifier(paddedModifier, activeComposer)
                val constructor = Nodes.Constructor
                // Column node
                activeComposer.startReusableNode()
                // A first composition creates the node with the constructor; later compositions
                // reuse the existing node, and only the setters below update it.
                if (activeComposer.inserting) {
                    activeComposer.createNode(constructor)
                } else {
                    activeComposer.useNode()
                }
                val setMeasurePolicy = Nodes.SetMeasurePolicy
                // The setter objects are kept in locals so the two rows below can reuse them.
                Nodes.set(columnPolicy, activeComposer, setMeasurePolicy)
                val setLocals = Nodes.SetResolvedCompositionLocals
                Nodes.set(columnLocals, activeComposer, setLocals)
                val setHash = Nodes.SetCompositeKeyHash
                Nodes.set(columnHash, activeComposer, setHash)
                val setCompositeKey = Nodes.ApplyOnDeactivatedNodeAssertion
                // Reconcile runs after the hash is set and before the modifier. The row blocks
                // below keep the same order, with setAndReconcile merging the two steps.
                Nodes.reconcile(activeComposer, setCompositeKey)
                val setModifier = Nodes.SetModifier
                Nodes.set(columnModifier, activeComposer, setModifier)

                // Header row: icon and assignment title
                val centerVertically = Alignment.CenterVertically
                // The header row centers the icon, spacer and title vertically.
                val headerPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, activeComposer, 48)
                val headerKey = ComposeRuntime.compositeKeyHashCode(activeComposer)
                val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                val headerLocals = activeComposer.currentCompositionLocalMap
                val headerModifier = Nodes.materializeModifier(modifier, activeComposer)
                activeComposer.startReusableNode()
                if (activeComposer.inserting) {
                    activeComposer.createNode(constructor)
                } else {
                    activeComposer.useNode()
                }
                Nodes.set(headerPolicy, activeComposer, setMeasurePolicy)
                Nodes.set(headerLocals, activeComposer, setLocals)
                Nodes.setAndReconcile(headerHash, activeComposer, setHash, activeComposer, setCompositeKey)
                Nodes.set(headerModifier, activeComposer, setModifier)
                // The icon gets a null description and the accent color; an 8-wide spacer
                // separates it from the name.
                Material3.icon(Icons.Filled.LocationOn, null, null, ThemeColors.accent, activeComposer, 48, 4)
                Layouts.spacer(Modifiers.width(modifier, 8f), activeComposer)
                // Shows the option's name, not the profile's, in semibold.
                Material3.text(assignment.name, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    activeComposer, 1572864, 0, 262078)
                // Closes the header row; the numbers row that follows is its sibling inside the
                // column.
                activeComposer.endNode()

                // Row with the two number fields
                val numbersPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(10f), Alignment.Top, activeComposer, 6)
                val numbersKey = ComposeRuntime.compositeKeyHashCode(activeComposer)
                val numbersHash = (numbersKey xor (numbersKey ushr 32)).toInt()
                val numbersLocals = activeComposer.currentCompositionLocalMap
                val numbersModifier = Nodes.materializeModifier(modifier, activeComposer)
                activeComposer.startReusableNode()
                if (activeComposer.inserting) {
                    activeComposer.createNode(constructor)
                } else {
                    activeComposer.useNode()
                }
                Nodes.set(numbersPolicy, activeComposer, setMeasurePolicy)
                Nodes.set(numbersLocals, activeComposer, setLocals)
                Nodes.setAndReconcile(numbersHash, activeComposer, setHash, activeComposer, setCompositeKey)
                Nodes.set(numbersModifier, activeComposer, setModifier)

                // Non-positive numbers are shown as an empty field
                val firstNumberText = detail.attendance.takeIf { it > 0 }?.toString().orEmpty()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true on both number fields splits the row width evenly
                // between them, after the spacing is taken out.
                val firstWeight = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val firstKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                val firstShape = Foundation.roundedCornerShape(cardPadding)
                // The non-short-circuit or calls changed on all three values every time. With || a
                // true first result would skip the later calls and shift the composer's slots for
                // every later read.
                val firstChanged = activeComposer.changed(section) or activeComposer.changed(title) or activeComposer.changed(detail)
                var firstOnChange = activeComposer.rememberedValue()
                val empty = Composer.Empty
                // The handler is rebuilt when the map state, key or profile changes, or on first
                // composition when the slot holds Composer.Empty. Otherwise the cached instance is
                // reused.
                if (firstChanged || firstOnChange === empty) {
                    // Each of the four fields passes its own index, 0 to 3, so one handler class
                    // serves every field.
                    firstOnChange = TextChangeHandler(title, detail, section, 0)
                    activeComposer.updateRememberedValue(firstOnChange)
                }
                // The shown value is read from detail on every composition, so typed text appears
                // only once a recomposition supplies a detail that holds it.
                Material3.outlinedTextField(firstNumberText, firstOnChange as (String) -> Unit, firstWeight, false, false, null,
                    ComposeRuntime.rememberLambda(1015779398, LabelRenderer(locale, 10, 0.toByte()), activeComposer), null, null, null, false,
                    null, firstKeyboard, null, true, 0, 0, firstShape, null, activeComposer, 1572864, 12779520, 6127544)

                // The group count follows the same rule: 3 gives "3", while 0 or -1 give an empty
                // field.
                val secondNumberText = detail.groupCount.takeIf { it > 0 }?.toString().orEmpty()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val secondWeight = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val secondKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                val secondShape = Foundation.roundedCornerShape(cardPadding)
                val secondChanged = activeComposer.changed(section) or activeComposer.changed(title) or activeComposer.changed(detail)
                var secondOnChange = activeComposer.rememberedValue()
                if (secondChanged || secondOnChange === empty) {
                    secondOnChange = TextChangeHandler(title, detail, section, 1)
                    activeComposer.updateRememberedValue(secondOnChange)
                }
                Material3.outlinedTextField(secondNumberText, secondOnChange as (String) -> Unit, secondWeight, false, false, null,
                    ComposeRuntime.rememberLambda(1938572541, LabelRenderer(locale, 11, 0.toByte()), activeComposer), null, null, null, false,
                    null, secondKeyboard, null, true, 0, 0, secondShape, null, activeComposer, 1572864, 12779520, 6127544)
                activeComposer.endNode()

                // The meeting time is shown as stored, with no filtering, across the full width.
                val shortText = detail.meetingTime
                val shortTextModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                val shortTextShape = Foundation.roundedCornerShape(cardPadding)
                // All three changed checks run again, so this field's remembered handler stays in
                // step with the map, key and profile.
                val shortTextChanged = activeComposer.changed(section) or activeComposer.changed(title) or activeComposer.changed(detail)
                var shortTextOnChange = activeComposer.rememberedValue()
                if (shortTextChanged || shortTextOnChange === empty) {
                    shortTextOnChange = TextChangeHandler(title, detail, section, 2)
                    activeComposer.updateRememberedValue(shortTextOnChange)
                }
                Material3.outlinedTextField(shortText, shortTextOnChange as (String) -> Unit, shortTextModifier, false, false, null,
                    ComposeRuntime.rememberLambda(-2118729301, LabelRenderer(locale, 12, 0.toByte()), activeComposer), null, null, null, false,
                    null, null, null, true, 0, 0, shortTextShape, null, activeComposer, 1573248, 12582912, 6160312)

                // The goal field uses the same handler pattern, with index 3 and its own label id.
                val longText = detail.goal
                val longTextModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                val longTextShape = Foundation.roundedCornerShape(cardPadding)
                val longTextChanged = activeComposer.changed(section) or activeComposer.changed(title) or activeComposer.changed(detail)
                var longTextOnChange = activeComposer.rememberedValue()
                if (longTextChanged || longTextOnChange === empty) {
                    longTextOnChange = TextChangeHandler(title, detail, section, 3)
                    activeComposer.updateRememberedValue(longTextOnChange)
                }
                Material3.outlinedTextField(longText, longTextOnChange as (String) -> Unit, longTextModifier, false, false, null,
                    ComposeRuntime.rememberLambda(1246650466, LabelRenderer(locale, 9, 0.toByte()), activeComposer), null, null, null, false,
                    null, null, null, false, 0, 2, longTextShape, null, activeComposer, 1573248, 805306368, 5767096)
                // Closes the column opened at the top of this branch; both rows were closed
                // earlier, so every start has its end.
                activeComposer.endNode()
            } else {
                activeComposer.skipToGroupEnd()
            }
            Unit
        }
        // In the topic branch, sectionRef holds the topic detail and itemsRef the link callback.
        // handlerRef is the localizer that maps a key string to a String, and callbackRef is the
        // dialog state.
        2 -> run {
            val topic = sectionRef as RoundtableDetail
            val onResolveSignal = itemsRef as (Any?) -> Any?
            val state = stateRef as NativeUiState
            val localize = handlerRef as (Any?) -> Any?
            val dialogState = callbackRef as MutableState<Any?>
            val activeComposer = composer as Composer
            val flags = changed as Int
            // This uses the same flag test as the other branches: 16 skips, while 0 or 17 draw.
            if (ComposeRuntime.shouldExecute(activeComposer, flags and 1, (flags and 0x11) != 16)) {
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, activeComposer, 48)
                val rowKey = ComposeRuntime.compositeKeyHashCode(activeComposer)
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = activeComposer.currentCompositionLocalMap
                val modifier = Modifier
                val rowModifier = Nodes.materializeModifier(modifier, activeComposer)
                val constructor = Nodes.Constructor
                activeComposer.startReusableNode()
                if (activeComposer.inserting) {
                    activeComposer.createNode(constructor)
                } else {
                    activeComposer.useNode()
                }
                Nodes.set(rowPolicy, activeComposer, Nodes.SetMeasurePolicy)
                Nodes.set(rowLocals, activeComposer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(rowHash, activeComposer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(activeComposer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(rowModifier, activeComposer, Nodes.SetModifier)
                // Both chips cache a click handler that is created only when the slot is empty.
                // Neither handler takes part in a changed check, so the first instance is kept for
                // the life of its slot.
                var firstChipClick = activeComposer.rememberedValue()
                val empty = Composer.Empty
                if (firstChipClick === empty) {
                    firstChipClick = SimpleActions(4)
                    activeComposer.updateRememberedValue(firstChipClick)
                }
                // The first chip's label comes from ItemLambdas bound to the state and topic; each
                // rememberLambda call site has its own fixed key.
                Material3.assistChip(firstChipClick as () -> Unit, ComposeRuntime.rememberLambda(1076349911, ItemLambdas(24, state, topic), activeComposer),
                    null, false, null, null, null, null, null, activeComposer, 54, 2044)
                Layouts.spacer(Modifiers.width(modifier, 7f), activeComposer)
                var secondChipClick = activeComposer.rememberedValue()
                if (secondChipClick === empty) {
                    secondChipClick = SimpleActions(4)
                    activeComposer.updateRememberedValue(secondChipClick)
                }
                // The second chip's label reads the topic and the localizer.
                Material3.assistChip(secondChipClick as () -> Unit, ComposeRuntime.rememberLambda(2081086592, ItemLambdas(25, topic, localize), activeComposer),
                    null, false, null, null, null, null, null, activeComposer, 54, 2044)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The weighted spacer takes the row's leftover width, which pushes the manage
                // button, when shown, to the row's end.
                Layouts.spacer(Layouts.layoutWeight(1.0f, true), activeComposer)
                val content = topic.topic
                if (content.canManage) {
                    // Both branches open a replace group with different keys, and the single
                    // endReplaceGroup below closes either one. This lets the composer tell the
                    // manage button's slots apart from the empty case.
                    activeComposer.startReplaceGroup(1929964936)
                    // The manage handler is rebuilt when the dialog state changes, so a click
                    // always acts on the current holder.
                    val dialogChanged = activeComposer.changed(dialogState)
                    var onManage = activeComposer.rememberedValue()
                    if (dialogChanged || onManage === empty) {
                        onManage = MenuStateAction(8, dialogState)
                        activeComposer.updateRememberedValue(onManage)
                    }
                    Material3.iconButton(onManage as () -> Unit, null, false, null, null,
                        ComposeRuntime.rememberLambda(1040336321, LocaleTitleLambda(localize, 11), activeComposer), activeComposer, 1572864, 62)
                } else {
                    activeComposer.startReplaceGroup(1827763144)
                }
                activeComposer.endReplaceGroup()
                // Closes the action row; the title, author link, panel and body below are its
                // siblings in the parent layout.
                activeComposer.endNode()

                // Fall back to the name when no display name is set
                val displayName = content.translatedTitle
                // For example, a translatedTitle of only spaces counts as blank, so title is shown
                // instead.
                val authorName = if (displayName.isBlank()) content.title else displayName
                val typography = Material3.LocalTypography
                Material3.text(authorName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(activeComposer, typography) as Typography).headlineMedium, activeComposer, 0, 0, 131070)
                Layouts.spacer(Modifiers.height(modifier, 5f), activeComposer)
                val linkLabel = content.authorName
                // changedInstance checks the topic by reference rather than by equals. Because of
                // the non-short-circuit or, both checks always run.
                val linkChanged = activeComposer.changed(onResolveSignal) or activeComposer.changedInstance(topic)
                var onLinkClick = activeComposer.rememberedValue()
                if (linkChanged || onLinkClick === empty) {
                    onLinkClick = SwitchAction(6, onResolveSignal, topic)
                    activeComposer.updateRememberedValue(onLinkClick)
                }
                // The author text becomes clickable with this handler; the other arguments go
                // through to Foundation.clickable as given.
                val linkModifier = Foundation.clickable(modifier, false, null, onLinkClick as () -> Unit, 15)
                val accent = ThemeColors.accent
                val linkStyle = (ComposeRuntime.consume(activeComposer, typography) as Typography).labelLarge
                // The link is drawn in the accent color, underlined, in the labelLarge style.
                Material3.text(linkLabel, linkModifier, accent, 0L, null, null, 0L, TextDecoration.Underline, null, 0L, 0, false, 0, 0,
                    linkStyle, activeComposer, 805306368, 0, 130552)
                Layouts.spacer(Modifiers.height(modifier, 12f), activeComposer)

                // Other users' topics with an original text get a panel and a "showOriginal" label
                if (content.authorUserId != state.activeAccountUid && !content.translatedTitle.isBlank()) {
                    // The panel group is entered only when the author's id differs from the active
                    // account and the translated title is not blank. Otherwise an empty group with
                    // a different key keeps the group structure balanced.
                    activeComposer.startReplaceGroup(191104117)
                    val panelModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                    val panelShape = Foundation.roundedCornerShape(14f)
                    val colorScheme = Material3.LocalColorScheme
                    // The panel fills the width on a surface with 14-rounded corners, and its
                    // content is ContentPanel bound to the topic.
                    Material3.surface(panelModifier, panelShape, (ComposeRuntime.consume(activeComposer, colorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, 0.0f, 0.0f,
                        null, ComposeRuntime.rememberLambda(-1248225464, ContentPanel(topic, 0), activeComposer), activeComposer, 12582918, 120)
                    Layouts.spacer(Modifiers.height(modifier, 10f), activeComposer)
                    // The label comes from localize with the key "showOriginal" and must come back
                    // as a String, or the cast throws.
                    Material3.text(localize.invoke("showOriginal") as String, null,
                        (ComposeRuntime.consume(activeComposer, colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(activeComposer, typography) as Typography).labelSmall, activeComposer, 0, 0, 131066)
                } else {
                    activeComposer.startReplaceGroup(87840420)
                }
                activeComposer.endReplaceGroup()
                // The body is always drawn, after the optional panel, in the bodyLarge style.
                Material3.text(content.body, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(activeComposer, typography) as Typography).bodyLarge, activeComposer, 0, 0, 131070)
            } else {
                activeComposer.skipToGroupEnd()
            }
            Unit
        }
        3 -> run {
            // In the picker branch, itemsRef and handlerRef are separate state holders, one for
            // the menu's open flag and one for the selected option. callbackRef is the option
            // list.
            val locale = sectionRef as AppLocale
            val menuExpanded = itemsRef as MutableState<Any?>
            val state = stateRef as NativeUiState
            val selection = handlerRef as MutableState<Any?>
            val options = callbackRef as ArrayList<*>
            val activeComposer = composer as Composer
            val flags = changed as Int
            if (ComposeRuntime.shouldExecute(activeComposer, flags and 1, (flags and 0x11) != 16)) {
                // CardScreens.localize gets the locale and five variants of the label; which
                // variant is shown depends on that method.
                Material3.text(
                    CardScreens.localize(locale, "\u6a5f\u69cb", "\u673a\u6784", "Institution", "Institusi", "\u6a5f\u95a2"),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(activeComposer, Material3.LocalTypography) as Typography).labelLarge, activeComposer, 0, 0, 131070)
                val modifier = Modifier
                val boxModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                // A TopStart box that fills the width holds both the button and its dropdown menu,
                // so the menu is composed as a child of the box.
                val boxPolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = ComposeRuntime.compositeKeyHashCode(activeComposer)
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = activeComposer.currentCompositionLocalMap
                val materializedBoxModifier = Nodes.materializeModifier(boxModifier, activeComposer)
                val constructor = Nodes.Constructor
                activeComposer.startReusableNode()
                if (activeComposer.inserting) {
                    activeComposer.createNode(constructor)
                } else {
                    activeComposer.useNode()
                }
                Nodes.set(boxPolicy, activeComposer, Nodes.SetMeasurePolicy)
                Nodes.set(boxLocals, activeComposer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(boxHash, activeComposer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(activeComposer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(materializedBoxModifier, activeComposer, Nodes.SetModifier)
                val buttonModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                var onOpenMenu = activeComposer.rememberedValue()
                val empty = Composer.Empty
                if (onOpenMenu === empty) {
                    // MenuStateAction(23) opens the menu and MenuStateAction(24) below dismisses it.
                    // Both act on the same menuExpanded holder that is read for the expanded flag.
                    onOpenMenu = MenuStateAction(23, menuExpanded)
                    activeComposer.updateRememberedValue(onOpenMenu)
                }
                // The button label is a ComposeBlock that reads the state, locale and selection.
                Material3.outlinedButton(onOpenMenu as () -> Unit, buttonModifier, false, null, null, null, null,
                    ComposeRuntime.rememberLambda(807196632, BlockItem(ComposeBlock(14, state, locale, selection, false)), activeComposer),
                    activeComposer, 805306422, 508)
                // Reading value during composition subscribes this lambda to the holder, so a
                // write from either menu handler triggers recomposition. The value must be a
                // non-null Boolean, or the cast throws.
                val expanded = menuExpanded.value as Boolean
                var onDismissMenu = activeComposer.rememberedValue()
                if (onDismissMenu === empty) {
                    onDismissMenu = MenuStateAction(24, menuExpanded)
                    activeComposer.updateRememberedValue(onDismissMenu)
                }
                // The menu entries come from InstitutionMenuItems, which gets the option list, the
                // selection holder, the locale and the open-flag holder.
                Material3.dropdownMenu(expanded, onDismissMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                    ComposeRuntime.rememberLambda(-683305077, InstitutionMenuItems(options, selection, locale, menuExpanded, 9), activeComposer),
                    activeComposer, 48, 2044)
                // Closes the box node opened above.
                activeComposer.endNode()
            } else {
                activeComposer.skipToGroupEnd()
            }
            Unit
        }
        else -> run {
            // In the submissions branch, handlerRef is the submit callback and callbackRef is the
            // assignment handed to it on click.
            val locale = sectionRef as AppLocale
            val detail = itemsRef as TelradorAssignmentDetail
            val state = stateRef as NativeUiState
            val onSubmit = handlerRef as (Any?) -> Any?
            val siteOption = callbackRef as TelradorAssignment
            val activeComposer = composer as Composer
            val flags = changed as Int
            if (ComposeRuntime.shouldExecute(activeComposer, flags and 1, (flags and 0x11) != 16)) {
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, activeComposer, 48)
                val rowKey = ComposeRuntime.compositeKeyHashCode(activeComposer)
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = activeComposer.currentCompositionLocalMap
                val rowModifier = Nodes.materializeModifier(Modifier, activeComposer)
                val constructor = Nodes.Constructor
                activeComposer.startReusableNode()
                if (activeComposer.inserting) {
                    activeComposer.createNode(constructor)
                } else {
                    activeComposer.useNode()
                }
                Nodes.set(rowPolicy, activeComposer, Nodes.SetMeasurePolicy)
                Nodes.set(rowLocals, activeComposer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(rowHash, activeComposer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(activeComposer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(rowModifier, activeComposer, Nodes.SetModifier)
                // The title is chosen from five locale variants, and a weight of 1 lets it take
                // the width left beside the button.
                val title = CardScreens.localize(locale, "\u7e73\u4ea4\u60c5\u6cc1", "\u63d0\u4ea4\u60c5\u51b5",
                    "Submissions", "Pengumpulan", "\u63d0\u51fa\u72b6\u6cc1")
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                Material3.text(title, Layouts.layoutWeight(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(activeComposer, Material3.LocalTypography) as Typography).titleLarge, activeComposer, 0, 0, 131068)
                // The button receives false when the assignment has no submissions or the view model
                // is already busy.
                val canSubmit = !detail.submissions.isEmpty() && !state.busy
                // Rebuilt when onSubmit or siteOption reports a change, so a click hands onSubmit the
                // assignment passed in with this lambda.
                val submitChanged = activeComposer.changed(onSubmit) or activeComposer.changedInstance(siteOption)
                // As in the other branches, the handler is rebuilt when either change check is
                // true or the slot still holds Composer.Empty.
                var onSubmitClick = activeComposer.rememberedValue()
                if (submitChanged || onSubmitClick === Composer.Empty) {
                    onSubmitClick = ItemClickAction(onSubmit, siteOption, 1)
                    activeComposer.updateRememberedValue(onSubmitClick)
                }
                // The button is disabled when canSubmit is false, and its content is ButtonContent
                // bound to the locale.
                Material3.button(onSubmitClick as () -> Unit, null, canSubmit, null, null, null, null,
                    ComposeRuntime.rememberLambda(415496340, ButtonContent(locale, 28), activeComposer), activeComposer, 805306368, 506)
                // Closes the header row that holds the title and the button.
                activeComposer.endNode()
            } else {
                activeComposer.skipToGroupEnd()
            }
            Unit
        }
    }
}
