package app.ui5

import app.model.AppLocale
import app.model.ChurchProfile
import app.model.ContentType
import app.model.FormationSurvey
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * One function object serves five separate bodies, chosen by kind. The five fields change meaning
 * per kind, so each branch casts them to its own types. A field passed in the wrong slot fails
 * with ClassCastException on first invoke.
 */
class ChurchProfileContent(
    val holder: Any?,
    val editable: Boolean,
    val data: Any?,
    val extra: Any?,
    val callback: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 3. The parameter names do not match the field roles: data is the saved text, extra its
     * change callback, holder the add action and callback the locale. Kinds 1 and 4 (else) have no
     * secondary constructor and must be built through the primary one.
     */
    constructor(
        data: String, extra: (String) -> Unit, editable: Boolean, holder: () -> Unit, callback: AppLocale,
    ) : this(holder, editable, data, extra, callback, 3)

    /**
     * Kind 0. holder is the review action, data and extra are the total and done texts, and
     * callback is the review button title.
     */
    constructor(
        holder: () -> Unit, data: String, extra: String, editable: Boolean, callback: String,
    ) : this(holder, editable, data, extra, callback, 0)

    /**
     * Kind 2. holder carries the NativeUiState, data and extra carry the values used to build the
     * click action, and callback carries the label function.
     */
    constructor(
        editable: Boolean, holder: NativeUiState, data: hd.c0_2, extra: p0.j2_2, callback: Function1<*, *>,
    ) : this(holder, editable, data, extra, callback, 2)

    /**
     * scope is never read. Every branch returns Unit after a body runs or after composer.W() is
     * called.
     */
    override fun invoke(scope: Any?, composer: Any?, value: Any?): Any? {
        return when (kind) {
        0 -> {
        val onReview = holder as Function0<*>
        val totalText = data as String
        val doneText = extra as String
        val reviewTitle = callback as String
        val composer = composer as s0.f0_2
        val flags = value as Int
        // Only bits 0 and 4 matter. flags 0x10 gives 16, so shouldRun is false. flags 0x11 gives
        // 17 and flags 0 gives 0, so shouldRun is true for both.
        val shouldRun = (flags and 0x11) != 16
        val skipBit = flags and 1
        if (composer.T(skipBit, shouldRun)) {
            val modifier = i1.n_2.a
            val padded = t.b_2.u(modifier, 16f)
            val centerVertically = i1.b_2.y
            val rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, composer, 48)
            // Compound key hash of the current group, folded into an int.
            val rowHash = composer.T
            // The high half is XORed into the low half before truncation. For 0x0000000100000002
            // that gives 0x0000000100000003, and toInt() keeps 3.
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowModifier = i1.a_2.c(padded, composer)
            val nodeFactory = i2.f_2.b
            // Each e0 opens a node and starts the same five setters: measure policy, locals, key,
            // key hash, then modifier. The matching composer.p(true) closes it. The node at 79
            // closes at 105 and the row closes at 108.
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
            val setLocals = i2.f_2.e
            s0.p_2.E(rowLocals, composer, setLocals)
            val setKey = i2.f_2.g
            s0.p_2.E(rowKey, composer, setKey)
            val setKeyHash = i2.f_2.h
            s0.p_2.A(composer, setKeyHash)
            val setModifier = i2.f_2.d
            s0.p_2.E(rowModifier, composer, setModifier)
            // The weight is fixed at 1.0f, so this guard always passes. A changed weight must stay
            // above zero to avoid the error path.
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1.0f with the true flag lets the text column take the row width left
            // after the trailing button.
            val weight = t.y0_2(1.0f, true)
            val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
            val columnHash = composer.T
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnModifier = i1.a_2.c(weight, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
            s0.p_2.E(columnLocals, composer, setLocals)
            // This applies the key and key-hash setters in one call, replacing the two separate
            // steps used for the row node.
            n.s_2.B(columnKey, composer, setKey, composer, setKeyHash)
            s0.p_2.E(columnModifier, composer, setModifier)
            val typography = p0.q7_2.a
            p0.h7_2.b(totalText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typography) as p0.p7).h, composer, 0, 0, 131070)
            t.b_2.g(t.q1_2.g(modifier, 4f), composer)
            val doneColor: Long
            // Each branch opens its own keyed group (b0) and closes it with p(false). The groups
            // must stay balanced, or the branches will not match up when editable flips.
            if (editable) {
                composer.b0(859400767)
                doneColor = (composer.j(p0.m1_2.a) as p0.k1_2).a
                composer.p(false)
            } else {
                composer.b0(859487350)
                doneColor = (composer.j(p0.m1_2.a) as p0.k1_2).s
                composer.p(false)
            }
            p0.h7_2.b(doneText, null, doneColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typography) as p0.p7).l, composer, 0, 0, 131066)
            composer.p(true)
            p0.u_2.m(onReview, null, false, null, null, null,
                c1.p_2.d(200676345, LabelContent(0, reviewTitle), composer), composer, 805306368, 510)
            composer.p(true)
        } else {
            composer.W()
        }
        Unit
        }
        1 -> {
        val onEdit = holder as Function0<*>
        val surveyDraft = data as s0.v0_2
        val noteDraft = extra as s0.v0_2
        val profile = callback as NativeUiState
        val composer = composer as s0.f0_2
        val flags = value as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            p0.u_2.m(onEdit, null, false, null, null, null,
                c1.p_2.d(128907640, UiStateButtonContent(profile, 22), composer), composer, 805306368, 510)
            val empty = s0.j_2.a
            if (editable) {
                composer.b0(305134508)
                val title = (surveyDraft.value as FormationSurvey).title
                val titleChanged = composer.f(surveyDraft)
                var onTitleChange = composer.Q()
                // The cached callback is rebuilt only when surveyDraft changed or the slot still
                // holds the s0.j_2.a sentinel. Otherwise the stored one is reused.
                if (titleChanged || onTitleChange === empty) {
                    onTitleChange = a0.h2_2(13, surveyDraft)
                    composer.l0(onTitleChange)
                }
                val modifier = i1.n_2.a
                p0.v4_2.a(title, onTitleChange as Function1<*, *>, t.q1_2.e(modifier, 1.0f), false, false, null,
                    c1.p_2.d(1692859696, UiStateFieldLabel(profile, 7), composer), null, null, null, false, null, null,
                    null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464)
                val gap = 8f
                t.b_2.g(t.q1_2.g(modifier, gap), composer)
                val description = (surveyDraft.value as FormationSurvey).description
                val descriptionChanged = composer.f(surveyDraft)
                var onDescriptionChange = composer.Q()
                if (descriptionChanged || onDescriptionChange === empty) {
                    onDescriptionChange = a0.h2_2(14, surveyDraft)
                    composer.l0(onDescriptionChange)
                }
                p0.v4_2.a(description, onDescriptionChange as Function1<*, *>, t.q1_2.e(modifier, 1.0f), false,
                    false, null, c1.p_2.d(262685415, UiStateFieldLabel(profile, 8), composer), null, null, null,
                    false, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248)
                t.b_2.g(t.q1_2.g(modifier, gap), composer)
                val detail = (surveyDraft.value as FormationSurvey).detail
                val detailChanged = composer.f(surveyDraft)
                var onDetailChange = composer.Q()
                if (detailChanged || onDetailChange === empty) {
                    onDetailChange = a0.h2_2(15, surveyDraft)
                    composer.l0(onDetailChange)
                }
                p0.v4_2.a(detail, onDetailChange as Function1<*, *>, t.q1_2.e(modifier, 1.0f), false, false, null,
                    c1.p_2.d(33895464, UiStateFieldLabel(profile, 9), composer), null, null, null, false, null, null,
                    null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464)
                t.b_2.g(t.q1_2.g(modifier, gap), composer)
                val note = noteDraft.value as String
                // The note updater captures both drafts, so a change to either one rebuilds it.
                val noteChanged = composer.f(noteDraft) or composer.f(surveyDraft)
                var onNoteChange = composer.Q()
                if (noteChanged || onNoteChange === empty) {
                    onNoteChange = DraftTextUpdater(noteDraft, surveyDraft, 0)
                    composer.l0(onNoteChange)
                }
                p0.v4_2.a(note, onNoteChange as Function1<*, *>, t.q1_2.e(modifier, 1.0f), false, false, null,
                    c1.p_2.d(-194894487, UiStateFieldLabel(profile, 10), composer), null, null, null, false, null,
                    null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248)
                composer.p(false)
            } else {
                composer.b0(306996058)
                p0.h7_2.b((surveyDraft.value as FormationSurvey).title, null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, (composer.j(p0.q7_2.a) as p0.p7).f, composer, 0, 0, 131070)
                // The description is shown only when it is not blank, and a whitespace-only value
                // counts as blank. The empty else group keeps the group structure identical in
                // both cases.
                if (!(surveyDraft.value as FormationSurvey).description.isBlank()) {
                    composer.b0(307121422)
                    p0.h7_2.b((surveyDraft.value as FormationSurvey).description, null,
                        (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138)
                } else {
                    composer.b0(280259271)
                }
                composer.p(false)
                var onChipClick = composer.Q()
                // This action has no inputs, so it is created once and reused on every later pass.
                if (onChipClick === empty) {
                    onChipClick = PlainAction(2)
                    composer.l0(onChipClick)
                }
                p0.h1_2.b(onChipClick as Function0<*>,
                    c1.p_2.d(1227644674, DraftSummaryContent(profile, surveyDraft, 0), composer), null, false, null,
                    null, null, null, null, composer, 54, 2044)
                composer.p(false)
            }
        } else {
            composer.W()
        }
        Unit
        }
        2 -> {
        val profile = holder as NativeUiState
        val coroutineScope = data as hd.c0_2
        val panelState = extra as p0.j2_2
        val label = callback as Function1<*, *>
        val composer = composer as s0.f0_2
        val flags = value as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            // The button appears only outside editing and when the content type is not TODAY. The
            // 10f spacer after the groups is always emitted.
            if (!editable && profile.contentType != ContentType.TODAY) {
                composer.b0(-1925037629)
                val changed = composer.h(coroutineScope) or composer.f(panelState)
                var onClick = composer.Q()
                // The click action depends on both coroutineScope and panelState, so a change to
                // either one recreates it.
                if (changed || onClick === s0.j_2.a) {
                    onClick = p0.v3_2(coroutineScope, panelState, 1)
                    composer.l0(onClick)
                }
                p0.u_2.i(onClick as Function0<*>, null, false, null, null,
                    c1.p_2.d(400844233, s0.n2_2(label, 26), composer), composer, 1572864, 62)
            } else {
                composer.b0(-2057964110)
            }
            composer.p(false)
            t.b_2.g(t.q1_2.q(i1.n_2.a, 10f), composer)
        } else {
            composer.W()
        }
        Unit
        }
        3 -> {
        val saved = data as String
        val onSavedChange = extra as Function1<*, *>
        val onAddPrayer = holder as Function0<*>
        val locale = callback as AppLocale
        val composer = composer as s0.f0_2
        val flags = value as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            val modifier = i1.n_2.a
            val padded = t.b_2.u(modifier, 16f)
            val columnPolicy = t.q_2.a(t.g_2.g(9f), i1.b_2.A, composer, 6)
            val columnHash = composer.T
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnModifier = i1.a_2.c(padded, composer)
            val nodeFactory = i2.f_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(columnPolicy, composer, i2.f_2.f)
            s0.p_2.E(columnLocals, composer, i2.f_2.e)
            s0.p_2.E(columnKey, composer, i2.f_2.g)
            s0.p_2.A(composer, i2.f_2.h)
            s0.p_2.E(columnModifier, composer, i2.f_2.d)
            val fieldModifier = t.q1_2.e(modifier, 1.0f)
            val cornerRadius = 14f
            val fieldShape = z.e_2.a(cornerRadius)
            val callbackChanged = composer.f(onSavedChange)
            var onValueChange = composer.Q()
            if (callbackChanged || onValueChange === s0.j_2.a) {
                onValueChange = g1.n_2(onSavedChange, 6)
                composer.l0(onValueChange)
            }
            p0.v4_2.a(saved, onValueChange as Function1<*, *>, fieldModifier, false, false, null,
                c1.p_2.d(10133523, LocaleFieldLabel(locale, 27), composer), null, null, null, false, null, null,
                null, true, 0, 0, fieldShape, null, composer, 1573248, 12582912, 6160312)
            val buttonModifier = t.q1_2.i(t.q1_2.e(modifier, 1.0f), 48f, 0.0f, 2)
            val buttonShape = z.e_2.a(cornerRadius)
            // The add button is enabled only when the text is not blank and editable is false.
            p0.u_2.k(onAddPrayer, buttonModifier, !saved.isBlank() && !editable, buttonShape, null, null, null,
                c1.p_2.d(-1304472645, LocaleButtonContent(locale, 14), composer), composer, 805306416, 496)
            composer.p(true)
        } else {
            composer.W()
        }
        Unit
        }
        else -> {
        val locale = holder as AppLocale
        val profile = data as ChurchProfile
        val onOpenProfile = extra as Function1<*, *>
        val editorState = callback as s0.v0_2
        val composer = composer as s0.f0_2
        val flags = value as Int
        val shouldRun = (flags and 0x11) != 16
        val skipBit = flags and 1
        if (composer.T(skipBit, shouldRun)) {
            val modifier = i1.n_2.a
            val padded = t.b_2.u(modifier, 16f)
            val spacing = t.g_2.g(9f)
            val start = i1.b_2.A
            val columnPolicy = t.q_2.a(spacing, start, composer, 6)
            val columnHash = composer.T
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnModifier = i1.a_2.c(padded, composer)
            val nodeFactory = i2.f_2.b
            // Three nested nodes are opened here: the outer column, the header row and the text
            // column. They close in reverse order at 364, 399 and 440.
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
            val setLocals = i2.f_2.e
            s0.p_2.E(columnLocals, composer, setLocals)
            val setKey = i2.f_2.g
            s0.p_2.E(columnKey, composer, setKey)
            val setKeyHash = i2.f_2.h
            s0.p_2.A(composer, setKeyHash)
            val setModifier = i2.f_2.d
            s0.p_2.E(columnModifier, composer, setModifier)
            val centerVertically = i1.b_2.y
            val rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, composer, 48)
            val rowHash = composer.T
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowModifier = i1.a_2.c(modifier, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
            s0.p_2.E(rowLocals, composer, setLocals)
            n.s_2.B(rowKey, composer, setKey, composer, setKeyHash)
            s0.p_2.E(rowModifier, composer, setModifier)
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = t.y0_2(1.0f, true)
            val textColumnPolicy = t.q_2.a(t.g_2.c, start, composer, 0)
            val textColumnHash = composer.T
            val textColumnKey = (textColumnHash xor (textColumnHash ushr 32)).toInt()
            val textColumnLocals = composer.l()
            val textColumnModifier = i1.a_2.c(weight, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(textColumnPolicy, composer, setMeasurePolicy)
            s0.p_2.E(textColumnLocals, composer, setLocals)
            n.s_2.B(textColumnKey, composer, setKey, composer, setKeyHash)
            s0.p_2.E(textColumnModifier, composer, setModifier)
            val name = profile.name
            // A blank or whitespace-only name falls back to a localized name.
            val title = if (name.isBlank()) ChurchProfileStrings.fallbackName(locale) else name
            val typography = p0.q7_2.a
            p0.h7_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typography) as p0.p7).g, composer, 0, 0, 131070)
            // The text is chosen by locale ordinal, and only ordinals 0 to 4 have one. Any other
            // ordinal throws, so a new AppLocale entry needs a case here and at 415.
            val sharingNote = when (locale.ordinal) {
                0 -> "\u540c\u4e00\u6559\u6703\u5171\u7528 \u00b7 \u6309\u8077\u5206\u4fdd\u8b77\u654f\u611f\u8cc7\u6599"
                1 -> "\u540c\u4e00\u6559\u4f1a\u5171\u7528 \u00b7 \u6309\u804c\u5206\u4fdd\u62a4\u654f\u611f\u8d44\u6599"
                2 -> "Shared in one church \u00b7 sensitive fields are role-protected"
                3 -> "\u540c\u3058\u6559\u4f1a\u3067\u5171\u6709\u30fb\u6a5f\u5bc6\u60c5\u5831\u306f\u8077\u5206\u5225\u306b\u4fdd\u8b77"
                4 -> "Dibagikan dalam gereja \u00b7 data sensitif dilindungi menurut peran"
                else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
            }
            p0.h7_2.b(sharingNote, null, ThemeColors.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typography) as p0.p7).n, composer, 0, 0, 131066)
            composer.p(true)
            val empty = s0.j_2.a
            // When editable, the 21f element takes the place of the open button. The open button
            // itself needs a non-blank profile id.
            if (editable) {
                composer.b0(341672281)
                p0.g5_2.a(t.q1_2.m(modifier, 21f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                composer.p(false)
            } else {
                if (!profile.id.isBlank()) {
                    composer.b0(341824925)
                    // The open action captures both onOpenProfile and profile, so a change to
                    // either one rebuilds it.
                    val changed = composer.f(onOpenProfile) or composer.f(profile)
                    var onOpen = composer.Q()
                    if (changed || onOpen === empty) {
                        onOpen = ProfileCallbackAction(5, onOpenProfile, profile)
                        composer.l0(onOpen)
                    }
                    p0.u_2.i(onOpen as Function0<*>, null, false, null, null, ChurchProfileStrings.openIcon,
                        composer, 1572864, 62)
                } else {
                    composer.b0(306504548)
                }
                composer.p(false)
            }
            // The edit button depends only on profile.canEdit, not on editable.
            if (profile.canEdit) {
                composer.b0(342215060)
                var onEdit = composer.Q()
                // No changed-check guards this action. It keeps the editorState captured on the
                // first pass.
                if (onEdit === empty) {
                    onEdit = StateAction(4, editorState)
                    composer.l0(onEdit)
                }
                p0.u_2.m(onEdit as Function0<*>, null, false, null, null, null,
                    c1.p_2.d(1547778029, LocaleButtonContent(locale, 24), composer), composer, 805306374, 510)
            } else {
                composer.b0(306504548)
            }
            // This closes the canEdit group. The p(true) that follows closes the header row.
            composer.p(false)
            composer.p(true)
            // Rows keep this fixed order. The two donation rows are added only when showsDonations
            // is set, so the list has 6 or 8 entries.
            val entries = buildList {
                add(Pair(ChurchProfileStrings.label("composition", locale), profile.composition))
                add(Pair(ChurchProfileStrings.label("target_people", locale), profile.targetPeople))
                add(Pair(ChurchProfileStrings.label("introduction", locale), profile.introduction))
                add(Pair(ChurchProfileStrings.label("theology", locale), profile.theology))
                add(Pair(ChurchProfileStrings.label("goals", locale), profile.goals))
                add(Pair(ChurchProfileStrings.label("initiatives", locale), profile.initiatives))
                if (profile.showsDonations) {
                    add(Pair(ChurchProfileStrings.label("donation_scale", locale), profile.donationScale))
                    add(Pair(ChurchProfileStrings.label("donation_sources", locale), profile.donationSources))
                }
            }
            // Blank values are dropped. If every entry is blank the empty message is shown. If
            // only composition has text, one label and text pair is drawn.
            val filled = entries.filter { !it.second.isBlank() }
            if (filled.isEmpty()) {
                composer.b0(1876898741)
                val emptyText = when (locale.ordinal) {
                    0 -> "\u4e3b\u4efb\u7267\u8005\u5c1a\u672a\u5efa\u7acb\u6559\u6703\u5171\u540c\u6a94\u6848\u3002"
                    1 -> "\u4e3b\u4efb\u7267\u8005\u5c1a\u672a\u5efa\u7acb\u6559\u4f1a\u5171\u540c\u6863\u6848\u3002"
                    2 -> "The lead pastor has not created the shared church profile yet."
                    3 -> "\u4e3b\u4efb\u7267\u5e2b\u304c\u6559\u4f1a\u5171\u6709\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb\u3092\u307e\u3060\u4f5c\u6210\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
                    4 -> "Profil bersama gereja belum dibuat oleh pendeta utama."
                    else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
                }
                p0.h7_2.b(emptyText, null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                composer.p(false)
            } else {
                composer.b0(1877088988)
                val size = filled.size
                // The loop indexes the filtered list directly. Rows appear in the order they were
                // added above.
                for (index in 0 until size) {
                    val entry = filled[index]
                    val label = entry.first
                    val text = entry.second
                    p0.h7_2.b(label, null, 0L, 0L, x2.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1572864, 0, 262078)
                    p0.h7_2.b(text, null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null,
                        0L, 2, false, 4, 0, null, composer, 0, 24960, 241658)
                }
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.W()
        }
        Unit
        }
        }
    }
}
