package app.ui5

import app.icons.AppIcons
import app.model.AppLocale
import app.model.NativeUiState
import app.model.OrganizationSiteOption
import app.model.PassageContent
import app.model.RoundtableDetail
import app.model.RoundtableTopicHolder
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
) : wc.f_2 {

    /**
     * Parameter order differs from the primary constructor. Here the state comes third but is
     * still stored as stateRef, so callers of this overload pass the section and items refs first.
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
     * not fit caseIndex throws ClassCastException while composing. Every branch returns ic.a0_2.a.
     */
    override fun a(item: Any?, composer: Any?, changed: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = stateRef as NativeUiState
            // This is the only nullable cast in the class. Every other reference must be non-null
            // for its branch or the cast throws.
            val sectionVersion = sectionRef as ScriptureVersion?
            val passage = itemsRef as PassageContent
            val onCopyVerse = handlerRef as wc.h_2
            val onNoteChanged = callbackRef as wc.e_2
            val activeComposer = composer as s0.f0_2
            val flags = changed as Int
            // The second argument is false only when bits 0x01 and 0x10 together equal exactly 16.
            // For example, flags 16 gives false, while 0, 1 and 17 give true. Bit 0 is passed on
            // separately as the first argument.
            if (activeComposer.T(flags and 1, (flags and 0x11) != 16)) {
                // Verses of the section version take precedence. The passage's own verses are used
                // only when sectionVersion is null.
                val verses = sectionVersion?.verses ?: passage.verses
                ReaderComposables.renderVerses(state, verses, onCopyVerse, onNoteChanged, activeComposer, 8)
            } else {
                activeComposer.W()
            }
            ic.a0_2.a
        }
        1 -> run {
            val detail = stateRef as RoundtableDetail
            val section = sectionRef as s0.v0_2
            val title = itemsRef as String
            val assignment = handlerRef as TelradorAssignment
            val locale = callbackRef as AppLocale
            val activeComposer = composer as s0.f0_2
            val flags = changed as Int
            val shouldCompose = (flags and 0x11) != 16
            val skipBit = flags and 1
            val applier = activeComposer.a_3
            if (activeComposer.T(skipBit, shouldCompose)) {
                // cardPadding sets both the column padding and the shape of every text field
                // below, so changing it changes both.
                val cardPadding = 14f
                val modifier = i1.n_2.a
                val paddedModifier = t.b_2.u(modifier, cardPadding)
                val columnPolicy = t.q_2.a(t.g_2.g(9f), i1.b_2.A, activeComposer, 6)
                val columnKey = activeComposer.T
                // A 64-bit key is folded into an Int by xoring its upper half onto its lower half.
                // For example, 0x0000_0001_0000_0002 becomes 3.
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = activeComposer.l()
                val columnModifier = i1.a_2.c(paddedModifier, activeComposer)
                val constructor = i2.f_2.b
                // Column node
                activeComposer.e0()
                if (activeComposer.S) {
                    activeComposer.k(constructor)
                } else {
                    activeComposer.o0()
                }
                val setMeasurePolicy = i2.f_2.f
                s0.p_2.E(columnPolicy, activeComposer, setMeasurePolicy)
                val setLocals = i2.f_2.e
                s0.p_2.E(columnLocals, activeComposer, setLocals)
                val setHash = i2.f_2.g
                s0.p_2.E(columnHash, activeComposer, setHash)
                val setCompositeKey = i2.f_2.h
                s0.p_2.A(activeComposer, setCompositeKey)
                val setModifier = i2.f_2.d
                s0.p_2.E(columnModifier, activeComposer, setModifier)

                // Header row: icon and assignment title
                val centerVertically = i1.b_2.y
                val headerPolicy = t.l1_2.a(t.g_2.a, centerVertically, activeComposer, 48)
                val headerKey = activeComposer.T
                val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                val headerLocals = activeComposer.l()
                val headerModifier = i1.a_2.c(modifier, activeComposer)
                activeComposer.e0()
                if (activeComposer.S) {
                    activeComposer.k(constructor)
                } else {
                    activeComposer.o0()
                }
                s0.p_2.E(headerPolicy, activeComposer, setMeasurePolicy)
                s0.p_2.E(headerLocals, activeComposer, setLocals)
                n.s_2.B(headerHash, activeComposer, setHash, activeComposer, setCompositeKey)
                s0.p_2.E(headerModifier, activeComposer, setModifier)
                p0.z2_2.b(AppIcons.cardIcon(), null, null, ThemeColors.accent, activeComposer, 48, 4)
                t.b_2.g(t.q1_2.q(modifier, 8f), activeComposer)
                p0.h7_2.b(assignment.title, null, 0L, 0L, x2.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    activeComposer, 1572864, 0, 262078)
                // Each e0() in this branch is matched by a later p(true). This one closes the
                // header row, and the later ones close the numbers row and then the column.
                // Removing or reordering any of them shifts every pairing after it.
                activeComposer.p(true)

                // Row with the two number fields
                val numbersPolicy = t.l1_2.a(t.g_2.g(10f), i1.b_2.x, activeComposer, 6)
                val numbersKey = activeComposer.T
                val numbersHash = (numbersKey xor (numbersKey ushr 32)).toInt()
                val numbersLocals = activeComposer.l()
                val numbersModifier = i1.a_2.c(modifier, activeComposer)
                activeComposer.e0()
                if (activeComposer.S) {
                    activeComposer.k(constructor)
                } else {
                    activeComposer.o0()
                }
                s0.p_2.E(numbersPolicy, activeComposer, setMeasurePolicy)
                s0.p_2.E(numbersLocals, activeComposer, setLocals)
                n.s_2.B(numbersHash, activeComposer, setHash, activeComposer, setCompositeKey)
                s0.p_2.E(numbersModifier, activeComposer, setModifier)

                // Non-positive numbers are shown as an empty field
                val firstNumberText = detail.firstNumber.takeIf { it > 0 }?.toString().orEmpty()
                if (!(1.0f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                val firstWeight = t.y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val firstKeyboard = a0.m1_2(3, 0, 123)
                val firstShape = z.e_2.a(cardPadding)
                // All four fields check the same three inputs. A change reported for section,
                // title or detail rebuilds every FieldUpdater together. Otherwise the value
                // returned by Q() is passed on unchanged.
                val firstChanged = activeComposer.f(section) or activeComposer.f(title) or activeComposer.f(detail)
                var firstOnChange = activeComposer.Q()
                val empty = s0.j_2.a
                if (firstChanged || firstOnChange === empty) {
                    // The last argument tells the updaters apart: 0 and 1 for the number fields, 2
                    // for the short text and 3 for the long text. Swapping them sends input to
                    // another field.
                    firstOnChange = FieldUpdater(title, detail, section, 0)
                    activeComposer.l0(firstOnChange)
                }
                p0.v4_2.a(firstNumberText, firstOnChange as wc.c_2, firstWeight, false, false, null,
                    c1.p_2.d(1015779398, LabelRenderer(locale, 10, 0.toByte()), activeComposer), null, null, null, false,
                    null, firstKeyboard, null, true, 0, 0, firstShape, null, activeComposer, 1572864, 12779520, 6127544)

                // Same rule as the first number: zero or negative shows as an empty field.
                val secondNumberText = detail.secondNumber.takeIf { it > 0 }?.toString().orEmpty()
                if (!(1.0f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                val secondWeight = t.y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val secondKeyboard = a0.m1_2(3, 0, 123)
                val secondShape = z.e_2.a(cardPadding)
                val secondChanged = activeComposer.f(section) or activeComposer.f(title) or activeComposer.f(detail)
                var secondOnChange = activeComposer.Q()
                if (secondChanged || secondOnChange === empty) {
                    secondOnChange = FieldUpdater(title, detail, section, 1)
                    activeComposer.l0(secondOnChange)
                }
                p0.v4_2.a(secondNumberText, secondOnChange as wc.c_2, secondWeight, false, false, null,
                    c1.p_2.d(1938572541, LabelRenderer(locale, 11, 0.toByte()), activeComposer), null, null, null, false,
                    null, secondKeyboard, null, true, 0, 0, secondShape, null, activeComposer, 1572864, 12779520, 6127544)
                // Closes the numbers row. The two text fields after it sit directly in the column.
                activeComposer.p(true)

                val shortText = detail.shortText
                val shortTextModifier = t.q1_2.e(modifier, 1.0f)
                val shortTextShape = z.e_2.a(cardPadding)
                val shortTextChanged = activeComposer.f(section) or activeComposer.f(title) or activeComposer.f(detail)
                var shortTextOnChange = activeComposer.Q()
                if (shortTextChanged || shortTextOnChange === empty) {
                    shortTextOnChange = FieldUpdater(title, detail, section, 2)
                    activeComposer.l0(shortTextOnChange)
                }
                p0.v4_2.a(shortText, shortTextOnChange as wc.c_2, shortTextModifier, false, false, null,
                    c1.p_2.d(-2118729301, LabelRenderer(locale, 12, 0.toByte()), activeComposer), null, null, null, false,
                    null, null, null, true, 0, 0, shortTextShape, null, activeComposer, 1573248, 12582912, 6160312)

                val longText = detail.longText
                val longTextModifier = t.q1_2.e(modifier, 1.0f)
                val longTextShape = z.e_2.a(cardPadding)
                val longTextChanged = activeComposer.f(section) or activeComposer.f(title) or activeComposer.f(detail)
                var longTextOnChange = activeComposer.Q()
                if (longTextChanged || longTextOnChange === empty) {
                    longTextOnChange = FieldUpdater(title, detail, section, 3)
                    activeComposer.l0(longTextOnChange)
                }
                p0.v4_2.a(longText, longTextOnChange as wc.c_2, longTextModifier, false, false, null,
                    c1.p_2.d(1246650466, LabelRenderer(locale, 9, 0.toByte()), activeComposer), null, null, null, false,
                    null, null, null, false, 0, 2, longTextShape, null, activeComposer, 1573248, 805306368, 5767096)
                // Closes the column opened at the top of this branch.
                activeComposer.p(true)
            } else {
                activeComposer.W()
            }
            ic.a0_2.a
        }
        2 -> run {
            val topic = sectionRef as RoundtableTopicHolder
            val onResolveSignal = itemsRef as wc.c_2
            val state = stateRef as NativeUiState
            val localize = handlerRef as wc.c_2
            val dialogState = callbackRef as s0.v0_2
            val activeComposer = composer as s0.f0_2
            val flags = changed as Int
            if (activeComposer.T(flags and 1, (flags and 0x11) != 16)) {
                val centerVertically = i1.b_2.y
                val rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, activeComposer, 48)
                val rowKey = activeComposer.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = activeComposer.l()
                val modifier = i1.n_2.a
                val rowModifier = i1.a_2.c(modifier, activeComposer)
                val constructor = i2.f_2.b
                activeComposer.e0()
                if (activeComposer.S) {
                    activeComposer.k(constructor)
                } else {
                    activeComposer.o0()
                }
                s0.p_2.E(rowPolicy, activeComposer, i2.f_2.f)
                s0.p_2.E(rowLocals, activeComposer, i2.f_2.e)
                s0.p_2.E(rowHash, activeComposer, i2.f_2.g)
                s0.p_2.A(activeComposer, i2.f_2.h)
                s0.p_2.E(rowModifier, activeComposer, i2.f_2.d)
                var firstChipClick = activeComposer.Q()
                val empty = s0.j_2.a
                if (firstChipClick === empty) {
                    // SimpleActions(4) captures nothing from this scope. It is therefore created
                    // only when Q() returns the empty marker and is never rebuilt.
                    firstChipClick = SimpleActions(4)
                    activeComposer.l0(firstChipClick)
                }
                p0.h1_2.b(firstChipClick as wc.a_2, c1.p_2.d(1076349911, ItemLambdas(24, state, topic), activeComposer),
                    null, false, null, null, null, null, null, activeComposer, 54, 2044)
                t.b_2.g(t.q1_2.q(modifier, 7f), activeComposer)
                var secondChipClick = activeComposer.Q()
                if (secondChipClick === empty) {
                    secondChipClick = SimpleActions(4)
                    activeComposer.l0(secondChipClick)
                }
                p0.h1_2.b(secondChipClick as wc.a_2, c1.p_2.d(2081086592, ItemLambdas(25, topic, localize), activeComposer),
                    null, false, null, null, null, null, null, activeComposer, 54, 2044)
                if (!(1.0f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                t.b_2.g(t.y0_2(1.0f, true), activeComposer)
                val content = topic.topic
                if (content.canManage) {
                    // The two branches call b0 with different keys. The single p(false) after the
                    // if closes whichever one ran, so an early exit inside either branch would
                    // leave it unmatched.
                    activeComposer.b0(1929964936)
                    val dialogChanged = activeComposer.f(dialogState)
                    var onManage = activeComposer.Q()
                    if (dialogChanged || onManage === empty) {
                        onManage = SwitchAction(8, dialogState)
                        activeComposer.l0(onManage)
                    }
                    p0.u_2.i(onManage as wc.a_2, null, false, null, null,
                        c1.p_2.d(1040336321, LocaleTitleLambda(localize, 11), activeComposer), activeComposer, 1572864, 62)
                } else {
                    activeComposer.b0(1827763144)
                }
                activeComposer.p(false)
                // Pairs with the row's e0() above. Everything after this is composed below the
                // row, not inside it.
                activeComposer.p(true)

                // Fall back to the name when no display name is set
                val displayName = content.displayName
                val authorName = if (ed.p_2.k0(displayName)) content.name else displayName
                val typography = p0.q7_2.a
                p0.h7_2.b(authorName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (activeComposer.j(typography) as p0.p7).e, activeComposer, 0, 0, 131070)
                t.b_2.g(t.q1_2.g(modifier, 5f), activeComposer)
                val linkLabel = content.linkLabel
                val linkChanged = activeComposer.f(onResolveSignal) or activeComposer.h(topic)
                var onLinkClick = activeComposer.Q()
                if (linkChanged || onLinkClick === empty) {
                    // Rebuilt when onResolveSignal or topic reports a change, so the click handler
                    // captures the current pair.
                    onLinkClick = ActionInvoker(6, onResolveSignal, topic)
                    activeComposer.l0(onLinkClick)
                }
                val linkModifier = n.m_2.j(modifier, false, null, onLinkClick as wc.a_2, 15)
                val accent = ThemeColors.accent
                val linkStyle = (activeComposer.j(typography) as p0.p7).m
                p0.h7_2.b(linkLabel, linkModifier, accent, 0L, null, null, 0L, e3.l_2.c, null, 0L, 0, false, 0, 0,
                    linkStyle, activeComposer, 805306368, 0, 130552)
                t.b_2.g(t.q1_2.g(modifier, 12f), activeComposer)

                // Other users' topics with an original text get a panel and a "showOriginal" label
                if (content.authorId != state.account.id && !ed.p_2.k0(content.originalContent)) {
                    // Same pairing as the canManage block: the p(false) after the if closes either
                    // b0 call.
                    activeComposer.b0(191104117)
                    val panelModifier = t.q1_2.e(modifier, 1.0f)
                    // This 14f is independent of cardPadding in case 1, so changing one does not
                    // affect the other.
                    val panelShape = z.e_2.a(14f)
                    val colorScheme = p0.m1_2.a
                    p0.y6_2.a(panelModifier, panelShape, (activeComposer.j(colorScheme) as p0.k1_2).r, 0L, 0.0f, 0.0f,
                        null, c1.p_2.d(-1248225464, ContentPanel(topic, 0), activeComposer), activeComposer, 12582918, 120)
                    t.b_2.g(t.q1_2.g(modifier, 10f), activeComposer)
                    p0.h7_2.b(localize.invoke("showOriginal") as String, null,
                        (activeComposer.j(colorScheme) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (activeComposer.j(typography) as p0.p7).o, activeComposer, 0, 0, 131066)
                } else {
                    activeComposer.b0(87840420)
                }
                activeComposer.p(false)
                p0.h7_2.b(content.body, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (activeComposer.j(typography) as p0.p7).j, activeComposer, 0, 0, 131070)
            } else {
                activeComposer.W()
            }
            ic.a0_2.a
        }
        3 -> run {
            val locale = sectionRef as AppLocale
            val menuExpanded = itemsRef as s0.v0_2
            val state = stateRef as NativeUiState
            val selection = handlerRef as s0.v0_2
            val options = callbackRef as ArrayList<*>
            val activeComposer = composer as s0.f0_2
            val flags = changed as Int
            if (activeComposer.T(flags and 1, (flags and 0x11) != 16)) {
                p0.h7_2.b(
                    LocalizedStrings.select(locale, "\u6a5f\u69cb", "\u673a\u6784", "Institution", "Institusi", "\u6a5f\u95a2"),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (activeComposer.j(p0.q7_2.a) as p0.p7).m, activeComposer, 0, 0, 131070)
                val modifier = i1.n_2.a
                val boxModifier = t.q1_2.e(modifier, 1.0f)
                val boxPolicy = t.k_2.d(i1.b_2.a, false)
                val boxKey = activeComposer.T
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = activeComposer.l()
                val materializedBoxModifier = i1.a_2.c(boxModifier, activeComposer)
                val constructor = i2.f_2.b
                activeComposer.e0()
                if (activeComposer.S) {
                    activeComposer.k(constructor)
                } else {
                    activeComposer.o0()
                }
                s0.p_2.E(boxPolicy, activeComposer, i2.f_2.f)
                s0.p_2.E(boxLocals, activeComposer, i2.f_2.e)
                s0.p_2.E(boxHash, activeComposer, i2.f_2.g)
                s0.p_2.A(activeComposer, i2.f_2.h)
                s0.p_2.E(materializedBoxModifier, activeComposer, i2.f_2.d)
                val buttonModifier = t.q1_2.e(modifier, 1.0f)
                var onOpenMenu = activeComposer.Q()
                val empty = s0.j_2.a
                if (onOpenMenu === empty) {
                    // SwitchAction(23) opens the menu and SwitchAction(24) below dismisses it.
                    // Both act on the same menuExpanded holder that is read for the expanded flag.
                    onOpenMenu = SwitchAction(23, menuExpanded)
                    activeComposer.l0(onOpenMenu)
                }
                p0.u_2.k(onOpenMenu as wc.a_2, buttonModifier, false, null, null, null, null,
                    c1.p_2.d(807196632, ComposeBlock(14, state, locale, selection, false), activeComposer),
                    activeComposer, 805306422, 508)
                // menuExpanded.value must hold a Boolean. Any other value, including null, throws
                // here.
                val expanded = menuExpanded.value as Boolean
                var onDismissMenu = activeComposer.Q()
                if (onDismissMenu === empty) {
                    onDismissMenu = SwitchAction(24, menuExpanded)
                    activeComposer.l0(onDismissMenu)
                }
                p0.o_2.a(expanded, onDismissMenu as wc.a_2, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                    c1.p_2.d(-683305077, a0.v1_2(options, selection, locale, menuExpanded, 9), activeComposer),
                    activeComposer, 48, 2044)
                // Closes the box that wraps the button and the dropdown. The label above it stays
                // outside the box.
                activeComposer.p(true)
            } else {
                activeComposer.W()
            }
            ic.a0_2.a
        }
        else -> run {
            val locale = sectionRef as AppLocale
            val detail = itemsRef as TelradorAssignmentDetail
            val state = stateRef as NativeUiState
            val onSubmit = handlerRef as wc.c_2
            val siteOption = callbackRef as OrganizationSiteOption
            val activeComposer = composer as s0.f0_2
            val flags = changed as Int
            if (activeComposer.T(flags and 1, (flags and 0x11) != 16)) {
                val centerVertically = i1.b_2.y
                val rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, activeComposer, 48)
                val rowKey = activeComposer.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = activeComposer.l()
                val rowModifier = i1.a_2.c(i1.n_2.a, activeComposer)
                val constructor = i2.f_2.b
                activeComposer.e0()
                if (activeComposer.S) {
                    activeComposer.k(constructor)
                } else {
                    activeComposer.o0()
                }
                s0.p_2.E(rowPolicy, activeComposer, i2.f_2.f)
                s0.p_2.E(rowLocals, activeComposer, i2.f_2.e)
                s0.p_2.E(rowHash, activeComposer, i2.f_2.g)
                s0.p_2.A(activeComposer, i2.f_2.h)
                s0.p_2.E(rowModifier, activeComposer, i2.f_2.d)
                val title = LocalizedStrings.select(locale, "\u7e73\u4ea4\u60c5\u6cc1", "\u63d0\u4ea4\u60c5\u51b5",
                    "Submissions", "Pengumpulan", "\u63d0\u51fa\u72b6\u6cc1")
                if (!(1.0f > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero")
                }
                p0.h7_2.b(title, t.y0_2(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (activeComposer.j(p0.q7_2.a) as p0.p7).g, activeComposer, 0, 0, 131068)
                // The button receives false when the assignment has no items or a submission is
                // already in progress.
                val canSubmit = !detail.items.isEmpty() && !state.isSubmitting
                // Rebuilt when onSubmit or siteOption reports a change, so a click uses the site
                // option passed in with this lambda.
                val submitChanged = activeComposer.f(onSubmit) or activeComposer.h(siteOption)
                var onSubmitClick = activeComposer.Q()
                if (submitChanged || onSubmitClick === s0.j_2.a) {
                    onSubmitClick = ViewModelActions(onSubmit, siteOption, 1)
                    activeComposer.l0(onSubmitClick)
                }
                p0.u_2.g(onSubmitClick as wc.a_2, null, canSubmit, null, null, null, null,
                    c1.p_2.d(415496340, ScreenItemComposable(locale, 28), activeComposer), activeComposer, 805306368, 506)
                activeComposer.p(true)
            } else {
                activeComposer.W()
            }
            ic.a0_2.a
        }
    }
}
