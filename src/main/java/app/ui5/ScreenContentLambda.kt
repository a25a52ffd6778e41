/*
 * Renders Compose UI content for five unrelated screen pieces from a single Function3 class: a
 * list of dropdown items for content books, a reader header, an editor card for a formation
 * question, two filter chips for a roundtable topic, and a schedule section. Each of the five
 * constructors stores its arguments in the same untyped fields and sets kind. invoke switches on
 * kind and casts those fields back to the types that branch expects. Each branch either emits its
 * content or calls skipToGroupEnd. Click and change handlers are cached in remembered slots and
 * rebuilt only when a composer.changed key reports a change, so the order of remember and changed
 * calls inside a branch must stay stable between passes.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.FormationQuestion
import app.model.NativeUiState
import app.model.PassageContent
import app.model.RoundtableTopic
import app.model.ScriptureVersion
import app.saveable.DeferredUpdate
import app.theme.ThemeColors
import app.ui.ToggleLambda

/**
 * Composable content shared by several screens; [kind] selects which content is emitted
 * and how the captured values are interpreted.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by each constructor to a value from 0 to 4 and never changed afterwards. invoke treats 0
     * to 3 as their own branches and sends every other value, including 4, to the else branch.
     */
    val kind: Int
    /**
     * Holds a NativeUiState for kinds 0, 1 and 4, a FormationQuestion for kind 2, and a
     * RoundtableTopic for kind 3. Each branch casts it without a check, so a wrong pairing fails
     * with ClassCastException.
     */
    val model: Any?
    val typeState: Any?
    val valueState: Any?
    val onClick: Any?
    val locale: Any?
    val checkedState: MutableState<*>
    /**
     * Like typeState, valueState, onClick and locale, this field's meaning depends on kind. For
     * kinds 0 to 4 it holds, in order: the two-argument select callback, the reader's onAction,
     * the full question list, the labelFor lookup, and the selectedKey string.
     */
    val extra: Any?

    constructor(
        question: FormationQuestion,
        onUpdate: (Any?) -> Unit,
        onMove: (Any?) -> Unit,
        onRemove: () -> Unit,
        locale: AppLocale,
        menuExpanded: MutableState<*>,
        questions: List<*>,
    ) {
        // The question-editor constructor. menuExpanded becomes checkedState, which the kind 2
        // branch reads as the type menu's open flag. questions becomes extra and is passed to
        // ConditionIdHint.
        kind = 2
        model = question
        // The callbacks are stored in fields whose names suggest state. The kind 2 branch reads
        // them back as typeState for onUpdate, valueState for onMove and onClick for onRemove.
        typeState = onUpdate
        valueState = onMove
        onClick = onRemove
        this.locale = locale
        checkedState = menuExpanded
        extra = questions
    }

    /**
     * The scope argument is never read. composerArg must be a Composer and changedArg an Int, and
     * every path returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 emits one dropdown menu item per content book. The casts follow the kind
                // 0 constructor: typeState, valueState and onClick are states of Int, String? and
                // Boolean, and locale is a Boolean state.
                val uiState = model as NativeUiState
                val type = typeState as MutableState<Int>
                val value = valueState as MutableState<String?>
                val clicked = onClick as MutableState<Boolean>
                val onSelect = extra as (Any?, Any?) -> Unit
                val localeState = locale as MutableState<Boolean>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only when shouldExecute returns true; otherwise skipToGroupEnd() is
                // called. The second argument is false exactly when the 0x11 bits of changed equal
                // 16. For example, changed = 16 gives false, while 0 or 17 gives true.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // An empty contentBooks list emits nothing. Each iteration uses its own
                    // remember and changed slots in loop order, so a cached action belongs to a
                    // position in the list. It is rebuilt when composer.changed(book) sees a
                    // different book at that position.
                    for (book in uiState.contentBooks) {
                        // The item label is a remembered composable lambda that wraps
                        // BookItemContent for this book.
                        val itemText = ComposeRuntime.rememberLambda(-387132300, BookItemContent(book, 0), composer)
                        // In kind 0, checkedState is the second constructor argument and must hold
                        // a String, since FormationSurveyAction receives it typed that way.
                        val checked = checkedState as MutableState<String>
                        // Plain or does not short-circuit, so every composer.changed call runs on each
                        // pass even after an earlier one returns true. Replacing it with || would
                        // skip the later calls.
                        val keysChanged = composer.changed(checked) or composer.changed(book) or composer.changed(type) or
                            composer.changed(value) or composer.changed(clicked) or composer.changed(onSelect)
                        var onItemClick = composer.rememberedValue()
                        // A new FormationSurveyAction is built and stored through updateRememberedValue
                        // only when a key changed or rememberedValue() returned Composer.Empty. Otherwise
                        // the stored instance is reused. The same pattern guards every callback
                        // below.
                        if (keysChanged || onItemClick === Composer.Empty) {
                            val action = FormationSurveyAction(book, onSelect, checked, type, value, clicked, localeState)
                            composer.updateRememberedValue(action)
                            onItemClick = action
                        }
                        // Passes the cached action as the item's onClick, with the remembered
                        // label as its text.
                        Material3.dropdownMenuItem(itemText, onItemClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 1 emits the reader header for a passage. The fields come from the kind 1
            // constructor: valueState holds the passage, onClick holds the optional version, and
            // locale holds onVersionClick.
            1 -> {
                val uiState = model as NativeUiState
                val passage = valueState as PassageContent
                val version = onClick as ScriptureVersion?
                val onVersionClick = locale as () -> Unit
                val onAction = extra as (Any?) -> Unit
                // Only read here, so the tab state is viewed through the read-only State
                // interface.
                val tab: State<*> = typeState as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val currentLocale = uiState.locale
                    // The header shows the passage's verse count, so an empty verses list gives 0.
                    val verseCount = passage.verses.size
                    val toggle = checkedState
                    // The expanded state must hold a Boolean, otherwise this cast throws.
                    val expanded = toggle.value as Boolean
                    val title = passage.reference
                    // True only when the tab value equals "scripture" exactly. A null value or any
                    // other text gives false.
                    val isScripture = (tab.value as String?) == "scripture"
                    val versionName: String
                    // Without an explicit version, the name comes from the options for the UI
                    // locale. buildVersionOptions gets an empty extra list, and the option whose
                    // code equals getTranslationKey for that locale is picked. For example, if no
                    // option code matches, versionName becomes "Bible".
                    if (version == null) {
                        val versionLocale = uiState.locale
                        val options = ReaderComposables.buildVersionOptions(versionLocale, emptyList())
                        val option = options.firstOrNull { it.code == ReaderComposables.getTranslationKey(versionLocale) }
                        versionName = option?.label ?: "Bible"
                    } else {
                        versionName = version.label
                    }
                    // The toggle handler depends only on the expanded state. It is rebuilt when
                    // that state object changes and otherwise reused.
                    val toggleChanged = composer.changed(toggle)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === Composer.Empty) {
                        onToggle = ToggleLambda(8, toggle as MutableState<Any?>)
                        composer.updateRememberedValue(onToggle)
                    }
                    // ReaderHeader takes the values in this order: locale, verse count, expanded
                    // flag, title, scripture flag, version name, the two click callbacks and
                    // onAction.
                    AppComposables.ReaderHeader(
                        currentLocale, verseCount, expanded, title, isScripture, versionName, onVersionClick,
                        onToggle as () -> Unit, onAction, composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 2 builds an editor card for one question. It is a padded column holding a
            // header row, a prompt field, a type-menu box, an options field for choice types, a
            // row of flags, and the condition fields.
            2 -> {
                val question = model as FormationQuestion
                val onUpdate = typeState as (Any?) -> Unit
                val onMove = valueState as (Any?) -> Unit
                val onRemove = onClick as () -> Unit
                val questionLocale = locale as AppLocale
                val allQuestions = extra as List<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRender = (changed and 0x11) != 16
                val dirty = changed and 1
                val applier = composer.applier
                if (ComposeRuntime.shouldExecute(composer, dirty, shouldRender)) {
                    // The bare Modifier companion is the base that every child modifier in this
                    // branch starts from.
                    val modifier = Modifier
                    val fillWidth = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // 12 is used both as the card's padding and as the corner radius of the type
                    // menu's surface.
                    val cardPadding = 12f
                    val padded = Modifiers.padding(fillWidth, cardPadding)
                    // Children of the column are spaced 7 apart and aligned to the start.
                    val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(7f), Alignment.Start, composer, 6)
                    val hash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the Long hash into an Int by xoring its high and low halves. For
                    // example, 0x1_0000_0002 becomes 0x1_0000_0003, and toInt keeps the low 32
                    // bits, giving 3.
                    val compositeHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = Nodes.materializeModifier(padded, composer)
                    val constructor = Nodes.Constructor
                    // Emit a layout node: create or reuse it, then apply policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // While inserting, a fresh node is created from the constructor. On
                    // recomposition the existing node is reused, and the following set calls
                    // update it in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = Nodes.SetResolvedCompositionLocals
                    Nodes.set(localMap, composer, setLocalMap)
                    val setHash = Nodes.SetCompositeKeyHash
                    Nodes.set(compositeHash, composer, setHash)
                    val applyHash = Nodes.ApplyOnDeactivatedNodeAssertion
                    // The column sets its hash first and then reconciles. The nested nodes below
                    // do both steps in one setAndReconcile call.
                    Nodes.reconcile(composer, applyHash)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(columnModifier, composer, setModifier)
                    val centerVertically = Alignment.CenterVertically
                    val start = Arrangement.Start
                    // The header row places children from the start and centers them vertically.
                    val rowPolicy = Layouts.rowMeasurePolicy(start, centerVertically, composer, 48)
                    val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val rowCompositeHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    Nodes.set(rowLocalMap, composer, setLocalMap)
                    Nodes.setAndReconcile(rowCompositeHash, composer, setHash, composer, applyHash)
                    Nodes.set(rowModifier, composer, setModifier)
                    // The header shows the question's id, not its prompt. The prompt is edited in
                    // the field below.
                    val label = question.id
                    // Read now but used only by the condition fields after the flags row.
                    val dependsOn = question.showIfQuestionId
                    // The weight given to layoutWeight below is 1.0, so this check never raises. Any new
                    // weight must stay greater than zero.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The id label takes all remaining row width through a weight of 1.0 with fill
                    // set to true. It uses the accent color and the labelSmall style from
                    // LocalTypography.
                    Material3.text(
                        label, Layouts.layoutWeight(1.0f, true), ThemeColors.accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelSmall, composer, 0, 0, 131064,
                    )
                    // Both move buttons wrap the same onMove and differ only in the second
                    // argument to MoveAction (8 and 9). Each therefore keeps its own cached instance
                    // even though they share a key.
                    val moveUpChanged = composer.changed(onMove)
                    var onMoveUp = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (moveUpChanged || onMoveUp === empty) {
                        onMoveUp = MoveAction(onMove, 8)
                        composer.updateRememberedValue(onMoveUp)
                    }
                    Material3.iconButton(onMoveUp as () -> Unit, null, false, null, null, QuestionCardIcons.moveUp, composer, 1572864, 62)
                    val moveDownChanged = composer.changed(onMove)
                    var onMoveDown = composer.rememberedValue()
                    if (moveDownChanged || onMoveDown === empty) {
                        onMoveDown = MoveAction(onMove, 9)
                        composer.updateRememberedValue(onMoveDown)
                    }
                    Material3.iconButton(onMoveDown as () -> Unit, null, false, null, null, QuestionCardIcons.moveDown, composer, 1572864, 62)
                    // The delete button calls onRemove directly, so no remembered wrapper is
                    // involved.
                    Material3.iconButton(onRemove, null, false, null, null, QuestionCardIcons.delete, composer, 1572864, 62)
                    // Closes the header row. The outer column stays open until the end of this
                    // branch.
                    composer.endNode()
                    val text = question.prompt
                    // Every field updater keys on onUpdate and question. The ListUpdater
                    // instances differ only by their trailing number (5, 0, 1, 2, 3, 4), so
                    // swapping one for another changes which handler an input runs.
                    val textChanged = composer.changed(onUpdate) or composer.changedInstance(question)
                    var onTextChange = composer.rememberedValue()
                    if (textChanged || onTextChange === empty) {
                        onTextChange = ListUpdater(onUpdate, question, 5)
                        composer.updateRememberedValue(onTextChange)
                    }
                    // The prompt field fills the width, and its label is a remembered
                    // LocalizedLabel built for this question's locale.
                    Material3.outlinedTextField(
                        text, onTextChange as (String) -> Unit, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(-95915155, LocalizedLabel(questionLocale, 5), composer), null, null, null, false, null, null, null,
                        false, 0, 0, null, null, composer, 1573248, 0, 8388536,
                    )
                    // A box aligned to TopStart holds the type button and its menu, so the menu
                    // surface can be offset below the button.
                    val boxPolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val boxCompositeHash = (boxHash xor (boxHash ushr 32)).toInt()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = Nodes.materializeModifier(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(boxPolicy, composer, setMeasurePolicy)
                    Nodes.set(boxLocalMap, composer, setLocalMap)
                    Nodes.setAndReconcile(boxCompositeHash, composer, setHash, composer, applyHash)
                    Nodes.set(boxModifier, composer, setModifier)
                    // In kind 2, checkedState holds menuExpanded, the flag that opens and closes
                    // the type menu.
                    val menuState = checkedState
                    val menuChanged = composer.changed(menuState)
                    var onMenuClick = composer.rememberedValue()
                    if (menuChanged || onMenuClick === empty) {
                        onMenuClick = ToggleLambda(16, menuState as MutableState<Any?>)
                        composer.updateRememberedValue(onMenuClick)
                    }
                    // The button's remembered label is built from the question and the locale, and
                    // its click flips the menu state through the cached ToggleLambda.
                    Material3.outlinedButton(
                        onMenuClick as () -> Unit, null, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(971768399, QuestionTypeButtonLabel(4, questionLocale, question), composer), composer, 805306368, 510,
                    )
                    // The menu state must hold a Boolean. When it is true, a surface with 44 of
                    // top padding, rounded corners of 12 and an elevation of 8 shows
                    // QuestionTypeMenu, which receives menuState and onUpdate.
                    if (menuState.value as Boolean) {
                        composer.startReplaceGroup(1684364680)
                        val menuModifier = Modifiers.padding(modifier, 0.0f, 44f, 0.0f, 0.0f, 13)
                        val menuShape = Foundation.roundedCornerShape(cardPadding)
                        val menuContent = ComposeRuntime.rememberLambda(1512084235, QuestionTypeMenu(onUpdate, question, menuState, questionLocale), composer)
                        val elevation = 8f
                        Material3.surface(menuModifier, menuShape, 0L, 0L, elevation, elevation, null, menuContent, composer, 12804102, 76)
                    } else {
                        // The closed menu still opens a replace group, with a different key, so
                        // that both branches end at the same endReplaceGroup and the slot table
                        // stays balanced.
                        composer.startReplaceGroup(1640410369)
                    }
                    composer.endReplaceGroup()
                    // Closes the box that holds the type button and menu.
                    composer.endNode()
                    // The options field appears only for these three type strings. For example, a
                    // question of type "text" takes the empty-group branch instead.
                    if (listOf("single_choice", "multiple_choice", "ranking").contains(question.type)) {
                        composer.startReplaceGroup(-156053660)
                        // Options are shown one per line, and the whole multi-line text is passed
                        // to the ListUpdater with the trailing 0.
                        val optionsText = question.options.joinToString("\n")
                        val optionsChanged = composer.changed(onUpdate) or composer.changedInstance(question)
                        var onOptionsChange = composer.rememberedValue()
                        if (optionsChanged || onOptionsChange === empty) {
                            onOptionsChange = ListUpdater(onUpdate, question, 0)
                            composer.updateRememberedValue(onOptionsChange)
                        }
                        Material3.outlinedTextField(
                            optionsText, onOptionsChange as (String) -> Unit, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(-573966478, LocalizedLabel(questionLocale, 2), composer), null, null, null, false, null, null,
                            null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248,
                        )
                    } else {
                        composer.startReplaceGroup(-201292549)
                    }
                    composer.endReplaceGroup()
                    // A second start-aligned, vertically centered row holds the required and
                    // sensitive checkboxes with their labels.
                    val flagsPolicy = Layouts.rowMeasurePolicy(start, centerVertically, composer, 48)
                    val flagsHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val flagsCompositeHash = (flagsHash xor (flagsHash ushr 32)).toInt()
                    val flagsLocalMap = composer.currentCompositionLocalMap
                    val flagsModifier = Nodes.materializeModifier(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(flagsPolicy, composer, setMeasurePolicy)
                    Nodes.set(flagsLocalMap, composer, setLocalMap)
                    Nodes.setAndReconcile(flagsCompositeHash, composer, setHash, composer, applyHash)
                    Nodes.set(flagsModifier, composer, setModifier)
                    val required = question.required
                    val requiredChanged = composer.changed(onUpdate) or composer.changedInstance(question)
                    var onRequiredChange = composer.rememberedValue()
                    if (requiredChanged || onRequiredChange === empty) {
                        onRequiredChange = ListUpdater(onUpdate, question, 1)
                        composer.updateRememberedValue(onRequiredChange)
                    }
                    // The checkbox shows question.required, and each toggle is sent through the
                    // updater with the trailing 1.
                    Material3.checkbox(required, onRequiredChange as (Boolean) -> Unit, null, false, null, composer, 0)
                    Material3.text(
                        SurveyUi.translate("required", questionLocale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142,
                    )
                    // Puts a fixed gap of 14 between the required pair and the sensitive pair.
                    Layouts.spacer(Modifiers.width(modifier, 14f), composer)
                    val sensitive = question.sensitive
                    val sensitiveChanged = composer.changed(onUpdate) or composer.changedInstance(question)
                    var onSensitiveChange = composer.rememberedValue()
                    if (sensitiveChanged || onSensitiveChange === empty) {
                        onSensitiveChange = ListUpdater(onUpdate, question, 2)
                        composer.updateRememberedValue(onSensitiveChange)
                    }
                    Material3.checkbox(sensitive, onSensitiveChange as (Boolean) -> Unit, null, false, null, composer, 0)
                    Material3.text(
                        SurveyUi.translate("sensitive", questionLocale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142,
                    )
                    // Closes the flags row. The condition fields that follow sit directly in the
                    // column.
                    composer.endNode()
                    val dependsOnChanged = composer.changed(onUpdate) or composer.changedInstance(question)
                    var onDependsOnChange = composer.rememberedValue()
                    if (dependsOnChanged || onDependsOnChange === empty) {
                        onDependsOnChange = ListUpdater(onUpdate, question, 3)
                        composer.updateRememberedValue(onDependsOnChange)
                    }
                    // The condition id field fills the width. Besides its LocalizedLabel, it
                    // receives a second remembered lambda built from all questions and the current
                    // question.
                    Material3.outlinedTextField(
                        dependsOn, onDependsOnChange as (String) -> Unit, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(2066553622, LocalizedLabel(questionLocale, 3), composer), null, null,
                        ComposeRuntime.rememberLambda(-438513431, ConditionIdHint(16, allQuestions, question), composer), false, null, null, null, false, 0, 0,
                        null, null, composer, 1573248, 384, 8384440,
                    )
                    // The condition value field is shown only when the condition id has
                    // non-whitespace text. For example, "" and " " both hide it. The check uses
                    // the question as it was at construction.
                    if (!dependsOn.isBlank()) {
                        composer.startReplaceGroup(-154151903)
                        val dependsOnValue = question.showIfValue
                        val valueChanged = composer.changed(onUpdate) or composer.changedInstance(question)
                        var onValueChange = composer.rememberedValue()
                        if (valueChanged || onValueChange === empty) {
                            onValueChange = ListUpdater(onUpdate, question, 4)
                            composer.updateRememberedValue(onValueChange)
                        }
                        Material3.outlinedTextField(
                            dependsOnValue, onValueChange as (String) -> Unit, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(-2074234405, LocalizedLabel(questionLocale, 4), composer), null, null, null, false, null, null,
                            null, false, 0, 0, null, null, composer, 1573248, 0, 8388536,
                        )
                    } else {
                        composer.startReplaceGroup(-201292549)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer column that was opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 3 emits two filter chips for a roundtable topic. The first shows and changes
            // its locked state, and the second is always shown unselected.
            3 -> {
                val entry = model as RoundtableTopic
                val onAction = locale as (Any?) -> Unit
                val selectionState = typeState as MutableState<*>
                val inputState = valueState as MutableState<*>
                val detailState = onClick as MutableState<*>
                val labelFor = extra as (String) -> String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Only the exact status string "locked" marks the first chip as selected.
                    val locked = entry.status == "locked"
                    // The first chip's action keys on onAction, entry, the toggle and all three
                    // state objects. A change to any of them builds a new DeferredUpdate.
                    val entryChanged = composer.changed(onAction) or composer.changed(entry)
                    val toggle = checkedState
                    val anyChanged = entryChanged or composer.changed(toggle) or composer.changed(selectionState) or
                        composer.changed(inputState) or composer.changed(detailState)
                    var onLockClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (anyChanged || onLockClick === empty) {
                        val action = DeferredUpdate(onAction, entry, toggle, selectionState, inputState, detailState, 2)
                        composer.updateRememberedValue(action)
                        onLockClick = action
                    }
                    Material3.filterChip(
                        locked, onLockClick as () -> Unit, ComposeRuntime.rememberLambda(123971746, TopicLockLabel(22, entry, labelFor), composer), null, false,
                        null, null, null, null, null, composer, 384, 4088,
                    )
                    // The second chip makes its own changed calls, which use separate slots. Its
                    // action keys only on onAction and entry.
                    val secondChanged = composer.changed(onAction) or composer.changed(entry)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = SwitchAction(4, onAction, entry)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    // Passing false as the selected flag keeps this chip unselected whatever the
                    // topic's state is.
                    Material3.filterChip(
                        false, onSecondClick as () -> Unit, ComposeRuntime.rememberLambda(654532505, ChipLabel(labelFor, 10), composer), null, false, null,
                        null, null, null, null, composer, 390, 4088,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The else branch handles kind 4 and any other kind. Only the kind 4 constructor
                // fills the fields with the types these casts expect.
                val lookup = onClick as (String) -> String
                val uiState = model as NativeUiState
                val entries = locale as List<*>
                val selection = typeState as MutableState<*>
                val selectedKey = extra as String
                val sheetState = valueState as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Text comes from the lookup function by key, here "schedule" for the title
                    // and "scheduleBody" for the body below.
                    val scheduleTitle = lookup("schedule")
                    val titleColor = ThemeColors.accentColor
                    val typography = Material3.LocalTypography
                    Material3.text(
                        scheduleTitle, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).labelMedium, composer, 0, 0, 131066,
                    )
                    // 7 is used both as the spacer height here and as the spacing between timeline
                    // items further down.
                    val gap = 7f
                    val modifier = Modifier
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    Material3.text(
                        lookup("scheduleBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (ComposeRuntime.consume(composer, typography) as Typography).titleLarge, composer, 0, 0, 131070,
                    )
                    Layouts.spacer(Modifiers.height(modifier, 12f), composer)
                    val spacing = 8f
                    val toggle = checkedState
                    // The schedule options flow across lines with horizontal gaps of 8. Their
                    // remembered content receives lookup, selection and the toggle.
                    Layouts.flowRow(
                        null, Layouts.spacedBy(spacing), null, null, 0, 0,
                        ComposeRuntime.rememberLambda(-2113127827, ScheduleOptions(lookup, selection, toggle, 17), composer), composer, 1572912, 61,
                    )
                    Layouts.spacer(Modifiers.height(modifier, spacing), composer)
                    val currentLocale = uiState.locale
                    // Ordinals 0 to 4 each pick a fixed hint string, and ordinal 2 is the English
                    // one. Any AppLocale with a higher ordinal reaches the else branch and throws
                    // NoWhenBranchMatchedException, so a new locale needs its own branch here.
                    val hint = when (currentLocale.ordinal) {
                        0 -> "\u6ed1\u52d5\u6642\u9593\u8ef8\uff0c\u76f4\u63a5\u67e5\u770b\u6307\u5b9a\u65e5\u671f"
                        1 -> "\u6ed1\u52a8\u65f6\u95f4\u8f74\uff0c\u76f4\u63a5\u67e5\u770b\u6307\u5b9a\u65e5\u671f"
                        2 -> "Swipe the timeline to view a specific date"
                        3 -> "\u30bf\u30a4\u30e0\u30e9\u30a4\u30f3\u3092\u30b9\u30ef\u30a4\u30d7\u3057\u3066\u65e5\u4ed8\u3092\u9078\u629e"
                        4 -> "Geser linimasa untuk melihat tanggal tertentu"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val hintStyle = (ComposeRuntime.consume(composer, typography) as Typography).labelMedium
                    // The hint color is onSurfaceVariant from LocalColorScheme, and its packed
                    // value is converted to Long for the text call.
                    Material3.text(
                        hint, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, hintStyle, composer, 0, 0, 131066,
                    )
                    Layouts.spacer(Modifiers.height(modifier, 6f), composer)
                    val arrangement = Layouts.spacedBy(gap)
                    // The timeline content is rebuilt when the toggle or lookup reports a change,
                    // or when entries or uiState is a different instance.
                    val listChanged = composer.changed(toggle) or composer.changed(lookup) or composer.changedInstance(entries) or composer.changedInstance(uiState)
                    var listContent = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (listChanged || listContent === empty) {
                        listContent = ScheduleTimeline(entries, toggle, lookup, uiState, 11)
                        composer.updateRememberedValue(listContent)
                    }
                    // The lazy row lays out the cached timeline content with the 7 spacing.
                    Foundation.lazyRow(null, null, null, arrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24576)
                    Layouts.spacer(Modifiers.height(modifier, 10f), composer)
                    val fullWidth = Modifiers.fillMaxWidth(modifier, 1.0f)
                    // This handler has no change keys and is created only when the slot is Empty.
                    // The selectedKey and sheetState captured on the first pass therefore stay in
                    // use on later passes.
                    var onButtonClick = composer.rememberedValue()
                    if (onButtonClick === empty) {
                        onButtonClick = ValueSelection(selectedKey, sheetState, 11)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    // A full-width button runs the cached handler, and its label is a remembered
                    // ActionLabel built from lookup.
                    Material3.button(
                        onButtonClick as () -> Unit, fullWidth, false, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(-1875699070, ActionLabel(lookup, 13), composer), composer, 805306422, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    /**
     * The reader-header constructor. The values go into fields read by the kind 1 branch: tab
     * becomes typeState, passage becomes valueState, version becomes onClick, onVersionClick
     * becomes locale, expanded becomes checkedState and onAction becomes extra.
     */
    constructor(
        uiState: NativeUiState,
        passage: PassageContent,
        version: ScriptureVersion?,
        onVersionClick: () -> Unit,
        expanded: MutableState<*>,
        onAction: (Any?) -> Unit,
        tab: MutableState<*>,
    ) {
        kind = 1
        model = uiState
        valueState = passage
        onClick = version
        locale = onVersionClick
        checkedState = expanded
        extra = onAction
        typeState = tab
    }

    /**
     * The dropdown-items constructor. Its parameters are named after the fields they fill.
     * checkedState must hold a String and locale a Boolean, since the kind 0 branch casts them
     * that way.
     */
    constructor(
        model: NativeUiState,
        checkedState: MutableState<*>,
        typeState: MutableState<*>,
        valueState: MutableState<*>,
        onClick: MutableState<*>,
        extra: (Any?, Any?) -> Unit,
        locale: MutableState<*>,
    ) {
        kind = 0
        this.model = model
        this.checkedState = checkedState
        this.typeState = typeState
        this.valueState = valueState
        this.onClick = onClick
        this.extra = extra
        this.locale = locale
    }

    /**
     * The roundtable-topic constructor. onAction is stored in locale and labelFor in extra, and
     * the three states go into typeState, valueState and onClick in that order.
     */
    constructor(
        entry: RoundtableTopic,
        onAction: (Any?) -> Unit,
        toggle: MutableState<*>,
        selectionState: MutableState<*>,
        inputState: MutableState<*>,
        detailState: MutableState<*>,
        labelFor: (String) -> String,
    ) {
        kind = 3
        model = entry
        locale = onAction
        checkedState = toggle
        typeState = selectionState
        valueState = inputState
        onClick = detailState
        extra = labelFor
    }

    /**
     * The schedule-section constructor. It sets kind to 4, which the else branch handles. lookup
     * goes into onClick, entries into locale and selectedKey into extra.
     */
    constructor(
        lookup: (String) -> String,
        uiState: NativeUiState,
        toggle: MutableState<*>,
        entries: List<*>,
        selection: MutableState<*>,
        selectedKey: String,
        sheetState: MutableState<*>,
    ) {
        kind = 4
        onClick = lookup
        model = uiState
        checkedState = toggle
        locale = entries
        typeState = selection
        extra = selectedKey
        valueState = sheetState
    }
}
