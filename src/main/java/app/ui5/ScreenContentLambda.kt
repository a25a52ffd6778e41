package app.ui5

import app.model.AppLocale
import app.model.NativeUiState
import app.model.PassageContent
import app.model.ScriptureVersion
import app.model.SurveyEntry
import app.model.SurveyQuestion
import app.theme.AccentColor

/**
 * Composable content shared by several screens; [kind] selects which content is emitted
 * and how the captured values are interpreted.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 lists books, 1 draws the reader header, 2 the question card,
     * 3 the entry chips and 4 the schedule. invoke has no case for 4; it and any other value fall
     * to the else branch.
     */
    val kind: Int
    /**
     * These slots mean different things per kind, so a field name says nothing certain. For
     * example, locale holds onVersionClick in kind 1, onAction in kind 3 and the entries list in
     * kind 4. Each constructor must match the casts in its branch of invoke.
     */
    val model: Any?
    val typeState: Any?
    val valueState: Any?
    val onClick: Any?
    val locale: Any?
    val checkedState: s0.v0_2<*>
    val extra: Any?

    constructor(
        question: SurveyQuestion,
        onUpdate: (Any?) -> Unit,
        onMove: (Any?) -> Unit,
        onRemove: () -> Unit,
        locale: AppLocale,
        menuExpanded: s0.v0_2<*>,
        questions: List<*>,
    ) {
        // Kind 2: typeState holds onUpdate, valueState onMove, onClick onRemove, checkedState the
        // menu flag and extra the question list.
        kind = 2
        model = question
        typeState = onUpdate
        valueState = onMove
        onClick = onRemove
        this.locale = locale
        checkedState = menuExpanded
        extra = questions
    }

    /**
     * Each branch casts the slots back to the types its constructor stored. Pairing a constructor
     * with the wrong kind fails here with ClassCastException, as does a changedArg that is not an
     * Int.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = model as NativeUiState
                val type = typeState as s0.v0_2<*>
                val value = valueState as s0.v0_2<*>
                val clicked = onClick as s0.v0_2<*>
                val onSelect = extra as (Any?, Any?) -> Unit
                val localeState = locale as s0.v0_2<*>
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                // The body runs only when composer.T returns true; otherwise composer.W() is
                // called. The second argument is false exactly when the 0x11 bits of changed equal
                // 16. For example, changed = 16 gives false, while 0 or 17 gives true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // One clickable item per book; an empty contentBooks emits nothing.
                    for (book in uiState.contentBooks) {
                        val itemText = c1.p_2.d(-387132300, BookItemContent(book, 0), composer)
                        val checked = checkedState
                        // Plain or does not short-circuit, so every composer.f call runs on each
                        // pass even after an earlier one returns true. Replacing it with || would
                        // skip the later calls.
                        val keysChanged = composer.f(checked) or composer.f(book) or composer.f(type) or
                            composer.f(value) or composer.f(clicked) or composer.f(onSelect)
                        var onItemClick = composer.Q()
                        // A new BookSelectAction is built and stored through composer.l0 only when
                        // a key changed or composer.Q() returned the sentinel s0.j_2.a. Otherwise
                        // the stored instance is reused. The same pattern guards every callback
                        // below.
                        if (keysChanged || onItemClick === s0.j_2.a) {
                            val action = BookSelectAction(book, onSelect, checked, type, value, clicked, localeState)
                            composer.l0(action)
                            onItemClick = action
                        }
                        p0.o_2.b(itemText, onItemClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.W()
                }
            }
            1 -> {
                val uiState = model as NativeUiState
                val passage = valueState as PassageContent
                val version = onClick as ScriptureVersion?
                val onVersionClick = locale as () -> Unit
                val onAction = extra as (Any?) -> Unit
                val tab: s0.k2<*> = typeState as s0.v0_2<*>
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val currentLocale = uiState.locale
                    val verseCount = passage.verses.size
                    val toggle = checkedState
                    val expanded = toggle.value as Boolean
                    val title = uiState.title
                    // Only the exact string "scripture" counts; a null tab value gives false.
                    val isScripture = (tab.value as String?) == "scripture"
                    val versionName: String
                    // With no version chosen, the name comes from the option whose code matches
                    // the locale code. No match gives "Bible".
                    if (version == null) {
                        val versionLocale = uiState.locale
                        val options = versionOptions(versionLocale, emptyList())
                        val option = options.firstOrNull { it.code == localeCode(versionLocale) }
                        versionName = option?.title ?: "Bible"
                    } else {
                        versionName = version.name
                    }
                    // The toggle callback depends only on toggle, so it is rebuilt only when that
                    // state object changes.
                    val toggleChanged = composer.f(toggle)
                    var onToggle = composer.Q()
                    if (toggleChanged || onToggle === s0.j_2.a) {
                        onToggle = a0.l0_2(8, toggle)
                        composer.l0(onToggle)
                    }
                    ReaderHeader(
                        currentLocale, verseCount, expanded, title, isScripture, versionName, onVersionClick,
                        onToggle as () -> Unit, onAction, composer, 0,
                    )
                } else {
                    composer.W()
                }
            }
            2 -> {
                val question = model as SurveyQuestion
                val onUpdate = typeState as (Any?) -> Unit
                val onMove = valueState as (Any?) -> Unit
                val onRemove = onClick as () -> Unit
                val questionLocale = locale as AppLocale
                val allQuestions = extra as List<*>
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val shouldRender = (changed and 0x11) != 16
                val dirty = changed and 1
                val applier = composer.a_3
                if (composer.T(dirty, shouldRender)) {
                    val modifier = i1.n_2.a
                    val fillWidth = t.q1_2.e(modifier, 1.0f)
                    val cardPadding = 12f
                    val padded = t.b_2.u(fillWidth, cardPadding)
                    val columnPolicy = t.q_2.a(t.g_2.g(7f), i1.b_2.A, composer, 6)
                    val hash = composer.T
                    // For a Long hash, this folds the high 32 bits into the low ones before
                    // truncating, so both halves affect the Int. For example, 0x1_0000_0002 gives
                    // 0x1_0000_0003, then 3.
                    val compositeHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.l()
                    val columnModifier = i1.a_2.c(padded, composer)
                    val constructor = i2.f_2.b
                    // Emit a layout node: create or reuse it, then apply policy, locals, key hash and modifier.
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = i2.f_2.f
                    s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = i2.f_2.e
                    s0.p_2.E(localMap, composer, setLocalMap)
                    val setHash = i2.f_2.g
                    s0.p_2.E(compositeHash, composer, setHash)
                    val applyHash = i2.f_2.h
                    s0.p_2.A(composer, applyHash)
                    val setModifier = i2.f_2.d
                    s0.p_2.E(columnModifier, composer, setModifier)
                    val centerVertically = i1.b_2.y
                    val start = t.g_2.a
                    val rowPolicy = t.l1_2.a(start, centerVertically, composer, 48)
                    val rowHash = composer.T
                    val rowCompositeHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocalMap = composer.l()
                    val rowModifier = i1.a_2.c(modifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(rowLocalMap, composer, setLocalMap)
                    // These are the same setHash and applyHash steps as for the column, done in
                    // one call; the box and flags nodes below use the same call.
                    n.s_2.B(rowCompositeHash, composer, setHash, composer, applyHash)
                    s0.p_2.E(rowModifier, composer, setModifier)
                    val label = question.label
                    val dependsOn = question.dependsOn
                    // The weight given to t.y0_2 below is 1.0, so this check never raises. Any new
                    // weight must stay greater than zero.
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    p0.h7_2.b(
                        label, t.y0_2(1.0f, true), AccentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, (composer.j(p0.q7_2.a) as p0.p7).o, composer, 0, 0, 131064,
                    )
                    // Both move buttons wrap the same onMove and differ only in the second
                    // argument to p0.r3_2 (8 and 9). Each therefore keeps its own cached instance
                    // even though they share a key.
                    val moveUpChanged = composer.f(onMove)
                    var onMoveUp = composer.Q()
                    val empty = s0.j_2.a
                    if (moveUpChanged || onMoveUp === empty) {
                        onMoveUp = p0.r3_2(onMove, 8)
                        composer.l0(onMoveUp)
                    }
                    p0.u_2.i(onMoveUp as () -> Unit, null, false, null, null, QuestionCardIcons.moveUp, composer, 1572864, 62)
                    val moveDownChanged = composer.f(onMove)
                    var onMoveDown = composer.Q()
                    if (moveDownChanged || onMoveDown === empty) {
                        onMoveDown = p0.r3_2(onMove, 9)
                        composer.l0(onMoveDown)
                    }
                    p0.u_2.i(onMoveDown as () -> Unit, null, false, null, null, QuestionCardIcons.moveDown, composer, 1572864, 62)
                    p0.u_2.i(onRemove, null, false, null, null, QuestionCardIcons.delete, composer, 1572864, 62)
                    composer.p(true)
                    val text = question.text
                    // Every field updater keys on onUpdate and question. The QuestionFieldUpdate
                    // instances differ only by their trailing number (5, 0, 1, 2, 3, 4), so
                    // swapping one for another changes which handler an input runs.
                    val textChanged = composer.f(onUpdate) or composer.h(question)
                    var onTextChange = composer.Q()
                    if (textChanged || onTextChange === empty) {
                        onTextChange = QuestionFieldUpdate(onUpdate, question, 5)
                        composer.l0(onTextChange)
                    }
                    p0.v4_2.a(
                        text, onTextChange as (String) -> Unit, t.q1_2.e(modifier, 1.0f), false, false, null,
                        c1.p_2.d(-95915155, LocalizedLabel(questionLocale, 5), composer), null, null, null, false, null, null, null,
                        false, 0, 0, null, null, composer, 1573248, 0, 8388536,
                    )
                    val boxPolicy = t.k_2.d(i1.b_2.a, false)
                    val boxHash = composer.T
                    val boxCompositeHash = (boxHash xor (boxHash ushr 32)).toInt()
                    val boxLocalMap = composer.l()
                    val boxModifier = i1.a_2.c(modifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(boxPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(boxLocalMap, composer, setLocalMap)
                    n.s_2.B(boxCompositeHash, composer, setHash, composer, applyHash)
                    s0.p_2.E(boxModifier, composer, setModifier)
                    val menuState = checkedState
                    val menuChanged = composer.f(menuState)
                    var onMenuClick = composer.Q()
                    if (menuChanged || onMenuClick === empty) {
                        onMenuClick = a0.l0_2(16, menuState)
                        composer.l0(onMenuClick)
                    }
                    p0.u_2.k(
                        onMenuClick as () -> Unit, null, false, null, null, null, null,
                        c1.p_2.d(971768399, a0.g2_2(4, questionLocale, question), composer), composer, 805306368, 510,
                    )
                    // The menu is emitted only while menuState holds true. The click callback
                    // built above depends only on menuState.
                    if (menuState.value as Boolean) {
                        composer.b0(1684364680)
                        val menuModifier = t.b_2.y(modifier, 0.0f, 44f, 0.0f, 0.0f, 13)
                        val menuShape = z.e_2.a(cardPadding)
                        val menuContent = c1.p_2.d(1512084235, h0.d_2(onUpdate, question, menuState, questionLocale), composer)
                        val elevation = 8f
                        p0.y6_2.a(menuModifier, menuShape, 0L, 0L, elevation, elevation, null, menuContent, composer, 12804102, 76)
                    } else {
                        composer.b0(1640410369)
                    }
                    composer.p(false)
                    composer.p(true)
                    // The options editor appears only for these three exact type strings; any
                    // other type, including a different letter case, gets none.
                    if (listOf("single_choice", "multiple_choice", "ranking").contains(question.type)) {
                        composer.b0(-156053660)
                        // One option per line; for example, ["Yes", "No"] becomes "Yes\nNo".
                        val optionsText = question.options.joinToString("\n")
                        val optionsChanged = composer.f(onUpdate) or composer.h(question)
                        var onOptionsChange = composer.Q()
                        if (optionsChanged || onOptionsChange === empty) {
                            onOptionsChange = QuestionFieldUpdate(onUpdate, question, 0)
                            composer.l0(onOptionsChange)
                        }
                        p0.v4_2.a(
                            optionsText, onOptionsChange as (String) -> Unit, t.q1_2.e(modifier, 1.0f), false, false, null,
                            c1.p_2.d(-573966478, LocalizedLabel(questionLocale, 2), composer), null, null, null, false, null, null,
                            null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248,
                        )
                    } else {
                        composer.b0(-201292549)
                    }
                    composer.p(false)
                    val flagsPolicy = t.l1_2.a(start, centerVertically, composer, 48)
                    val flagsHash = composer.T
                    val flagsCompositeHash = (flagsHash xor (flagsHash ushr 32)).toInt()
                    val flagsLocalMap = composer.l()
                    val flagsModifier = i1.a_2.c(modifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(flagsPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(flagsLocalMap, composer, setLocalMap)
                    n.s_2.B(flagsCompositeHash, composer, setHash, composer, applyHash)
                    s0.p_2.E(flagsModifier, composer, setModifier)
                    val required = question.required
                    val requiredChanged = composer.f(onUpdate) or composer.h(question)
                    var onRequiredChange = composer.Q()
                    if (requiredChanged || onRequiredChange === empty) {
                        onRequiredChange = QuestionFieldUpdate(onUpdate, question, 1)
                        composer.l0(onRequiredChange)
                    }
                    p0.s0_2.a(required, onRequiredChange as (Boolean) -> Unit, null, false, null, composer, 0)
                    p0.h7_2.b(
                        uiText("required", questionLocale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142,
                    )
                    t.b_2.g(t.q1_2.q(modifier, 14f), composer)
                    val sensitive = question.sensitive
                    val sensitiveChanged = composer.f(onUpdate) or composer.h(question)
                    var onSensitiveChange = composer.Q()
                    if (sensitiveChanged || onSensitiveChange === empty) {
                        onSensitiveChange = QuestionFieldUpdate(onUpdate, question, 2)
                        composer.l0(onSensitiveChange)
                    }
                    p0.s0_2.a(sensitive, onSensitiveChange as (Boolean) -> Unit, null, false, null, composer, 0)
                    p0.h7_2.b(
                        uiText("sensitive", questionLocale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262142,
                    )
                    composer.p(true)
                    val dependsOnChanged = composer.f(onUpdate) or composer.h(question)
                    var onDependsOnChange = composer.Q()
                    if (dependsOnChanged || onDependsOnChange === empty) {
                        onDependsOnChange = QuestionFieldUpdate(onUpdate, question, 3)
                        composer.l0(onDependsOnChange)
                    }
                    p0.v4_2.a(
                        dependsOn, onDependsOnChange as (String) -> Unit, t.q1_2.e(modifier, 1.0f), false, false, null,
                        c1.p_2.d(2066553622, LocalizedLabel(questionLocale, 3), composer), null, null,
                        c1.p_2.d(-438513431, d5.l_2(16, allQuestions, question), composer), false, null, null, null, false, 0, 0,
                        null, null, composer, 1573248, 384, 8384440,
                    )
                    // The value field is shown only when dependsOn has non-whitespace text. An
                    // empty or all-space dependsOn hides it.
                    if (!dependsOn.isBlank()) {
                        composer.b0(-154151903)
                        val dependsOnValue = question.dependsOnValue
                        val valueChanged = composer.f(onUpdate) or composer.h(question)
                        var onValueChange = composer.Q()
                        if (valueChanged || onValueChange === empty) {
                            onValueChange = QuestionFieldUpdate(onUpdate, question, 4)
                            composer.l0(onValueChange)
                        }
                        p0.v4_2.a(
                            dependsOnValue, onValueChange as (String) -> Unit, t.q1_2.e(modifier, 1.0f), false, false, null,
                            c1.p_2.d(-2074234405, LocalizedLabel(questionLocale, 4), composer), null, null, null, false, null, null,
                            null, false, 0, 0, null, null, composer, 1573248, 0, 8388536,
                        )
                    } else {
                        composer.b0(-201292549)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val entry = model as SurveyEntry
                val onAction = locale as (Any?) -> Unit
                val selectionState = typeState as s0.v0_2<*>
                val inputState = valueState as s0.v0_2<*>
                val detailState = onClick as s0.v0_2<*>
                val labelFor = extra as (String) -> String
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Only the exact status "locked" sets the chip; any other value, including
                    // other casing, leaves it unset.
                    val locked = entry.status == "locked"
                    val entryChanged = composer.f(onAction) or composer.f(entry)
                    val toggle = checkedState
                    val anyChanged = entryChanged or composer.f(toggle) or composer.f(selectionState) or
                        composer.f(inputState) or composer.f(detailState)
                    var onLockClick = composer.Q()
                    val empty = s0.j_2.a
                    if (anyChanged || onLockClick === empty) {
                        val action = f1.b_2(onAction, entry, toggle, selectionState, inputState, detailState, 2)
                        composer.l0(action)
                        onLockClick = action
                    }
                    p0.h1_2.e(
                        locked, onLockClick as () -> Unit, c1.p_2.d(123971746, d5.l_2(22, entry, labelFor), composer), null, false,
                        null, null, null, null, null, composer, 384, 4088,
                    )
                    // The second chip's callback keys only on onAction and entry, unlike the
                    // first, which also keys on the four states and the toggle.
                    val secondChanged = composer.f(onAction) or composer.f(entry)
                    var onSecondClick = composer.Q()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = EntryAction(4, onAction, entry)
                        composer.l0(onSecondClick)
                    }
                    p0.h1_2.e(
                        false, onSecondClick as () -> Unit, c1.p_2.d(654532505, ChipLabel(labelFor, 10), composer), null, false, null,
                        null, null, null, null, composer, 390, 4088,
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val lookup = onClick as (String) -> String
                val uiState = model as NativeUiState
                val entries = locale as List<*>
                val selection = typeState as s0.v0_2<*>
                val selectedKey = extra as String
                val sheetState = valueState as s0.v0_2<*>
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val scheduleTitle = lookup("schedule")
                    val titleColor = AccentColor
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        scheduleTitle, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).n, composer, 0, 0, 131066,
                    )
                    val gap = 7f
                    val modifier = i1.n_2.a
                    t.b_2.g(t.q1_2.g(modifier, gap), composer)
                    p0.h7_2.b(
                        lookup("scheduleBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.j(typography) as p0.p7).g, composer, 0, 0, 131070,
                    )
                    t.b_2.g(t.q1_2.g(modifier, 12f), composer)
                    val spacing = 8f
                    val toggle = checkedState
                    t.b_2.b(
                        null, t.g_2.g(spacing), null, null, 0, 0,
                        c1.p_2.d(-2113127827, ScheduleOptions(lookup, selection, toggle, 17), composer), composer, 1572912, 61,
                    )
                    t.b_2.g(t.q1_2.g(modifier, spacing), composer)
                    val currentLocale = uiState.locale
                    // The hint is chosen by ordinal, so it follows AppLocale's declaration order.
                    // Ordinals 0 to 4 have text and any other throws, so a new locale constant
                    // needs a case here.
                    val hint = when (currentLocale.ordinal) {
                        0 -> "\u6ed1\u52d5\u6642\u9593\u8ef8\uff0c\u76f4\u63a5\u67e5\u770b\u6307\u5b9a\u65e5\u671f"
                        1 -> "\u6ed1\u52a8\u65f6\u95f4\u8f74\uff0c\u76f4\u63a5\u67e5\u770b\u6307\u5b9a\u65e5\u671f"
                        2 -> "Swipe the timeline to view a specific date"
                        3 -> "\u30bf\u30a4\u30e0\u30e9\u30a4\u30f3\u3092\u30b9\u30ef\u30a4\u30d7\u3057\u3066\u65e5\u4ed8\u3092\u9078\u629e"
                        4 -> "Geser linimasa untuk melihat tanggal tertentu"
                        else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
                    }
                    val hintStyle = (composer.j(typography) as p0.p7).n
                    p0.h7_2.b(
                        hint, null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, hintStyle, composer, 0, 0, 131066,
                    )
                    t.b_2.g(t.q1_2.g(modifier, 6f), composer)
                    val arrangement = t.g_2.g(gap)
                    // The list content is rebuilt when toggle, lookup, entries or uiState changes;
                    // selection and selectedKey are not keys.
                    val listChanged = composer.f(toggle) or composer.f(lookup) or composer.h(entries) or composer.h(uiState)
                    var listContent = composer.Q()
                    val empty = s0.j_2.a
                    if (listChanged || listContent === empty) {
                        listContent = a0.e0_2(entries, toggle, lookup, uiState, 11)
                        composer.l0(listContent)
                    }
                    f.a_2.b(null, null, null, arrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24576)
                    t.b_2.g(t.q1_2.g(modifier, 10f), composer)
                    val fullWidth = t.q1_2.e(modifier, 1.0f)
                    var onButtonClick = composer.Q()
                    // There is no change check here: the callback is built once and keeps the
                    // selectedKey and sheetState captured then, even if later passes bring
                    // different ones.
                    if (onButtonClick === empty) {
                        onButtonClick = ValueSelection(selectedKey, sheetState, 11)
                        composer.l0(onButtonClick)
                    }
                    p0.u_2.b(
                        onButtonClick as () -> Unit, fullWidth, false, null, null, null, null, null,
                        c1.p_2.d(-1875699070, ActionLabel(lookup, 13), composer), composer, 805306422, 508,
                    )
                } else {
                    composer.W()
                }
            }
        }
        // Always Unit; the content is emitted through the composer, never returned.
        return Unit
    }

    constructor(
        uiState: NativeUiState,
        passage: PassageContent,
        version: ScriptureVersion?,
        onVersionClick: () -> Unit,
        expanded: s0.v0_2<*>,
        onAction: (Any?) -> Unit,
        tab: s0.v0_2<*>,
    ) {
        // Kind 1: onClick holds the version, locale holds onVersionClick, extra holds onAction and
        // typeState holds tab.
        kind = 1
        model = uiState
        valueState = passage
        onClick = version
        locale = onVersionClick
        checkedState = expanded
        extra = onAction
        typeState = tab
    }

    constructor(
        model: NativeUiState,
        checkedState: s0.v0_2<*>,
        typeState: s0.v0_2<*>,
        valueState: s0.v0_2<*>,
        onClick: s0.v0_2<*>,
        extra: (Any?, Any?) -> Unit,
        locale: s0.v0_2<*>,
    ) {
        // Kind 0: each parameter lands in the slot of the same name.
        kind = 0
        this.model = model
        this.checkedState = checkedState
        this.typeState = typeState
        this.valueState = valueState
        this.onClick = onClick
        this.extra = extra
        this.locale = locale
    }

    constructor(
        entry: SurveyEntry,
        onAction: (Any?) -> Unit,
        toggle: s0.v0_2<*>,
        selectionState: s0.v0_2<*>,
        inputState: s0.v0_2<*>,
        detailState: s0.v0_2<*>,
        labelFor: (String) -> String,
    ) {
        // Kind 3: locale holds onAction and extra holds labelFor; the four states fill
        // checkedState, typeState, valueState and onClick.
        kind = 3
        model = entry
        locale = onAction
        checkedState = toggle
        typeState = selectionState
        valueState = inputState
        onClick = detailState
        extra = labelFor
    }

    constructor(
        lookup: (String) -> String,
        uiState: NativeUiState,
        toggle: s0.v0_2<*>,
        entries: List<*>,
        selection: s0.v0_2<*>,
        selectedKey: String,
        sheetState: s0.v0_2<*>,
    ) {
        // Kind 4, handled by the else branch of invoke: onClick holds lookup, locale holds entries
        // and extra holds selectedKey.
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
