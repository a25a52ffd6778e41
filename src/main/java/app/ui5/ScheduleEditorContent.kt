package app.ui5

import android.content.Context
import app.model.AppLocale
import app.model.ScheduleEvent

/**
 * A single function object that renders two things, chosen by arity. Arity 0 draws the outer
 * surface. Arity 1 draws the form. Every other field is passed unchanged into the inner instance,
 * so both levels read the same state and callbacks.
 */
class ScheduleEditorContent(
    @JvmField val stringResolver: (String) -> String,
    @JvmField val uiState: s0.v0_2,
    @JvmField val backgroundExecutor: Context,
    @JvmField val appLocale: AppLocale,
    @JvmField val spinnerOptions: List<*>,
    @JvmField val activeSpinner: s0.v0_2,
    @JvmField val write: ScheduleEvent,
    @JvmField val onNavigateBack: () -> Any?,
    @JvmField val onConfirmAction: () -> Any?,
    @JvmField val onDeleteAction: (Any?, Any?) -> Any?,
    @JvmField val deleteEnabled: Boolean,
    @JvmField val arity: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Variant 0 wraps the editor in a surface whose content is variant 1, the form itself.
        when (arity) {
            0 -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                // When the low two bits of changed equal 2, the composer may skip this body. W()
                // then keeps the previously emitted content.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    p0.y6_2.a(
                        t.q1_2.i(t.q1_2.e(i1.n_2.a, 1.0f), 0.0f, 720f, 1), z.e_2.a(22f),
                        (composer.j(p0.m1_2.a) as p0.k1_2).p, 0L, 0.0f, 0.0f, null,
                        c1.p_2.d(
                            633138854,
                            ScheduleEditorContent(
                                stringResolver, uiState, backgroundExecutor, appLocale, spinnerOptions,
                                activeSpinner, write, onNavigateBack, onConfirmAction, onDeleteAction,
                                deleteEnabled, 1
                            ),
                            composer
                        ),
                        composer, 12582918, 120
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                // This is the same skip rule as the outer variant. A call with changed = 2 skips;
                // a call with changed = 0 or 1 renders.
                val shouldRender = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.T(changedBit, shouldRender)) {
                    val modifierCompanion = i1.n_2.a
                    val columnModifier = n.m_2.r(t.b_2.u(modifierCompanion, 18f), n.m_2.o(composer))
                    val columnPolicy = t.q_2.a(t.g_2.g(10f), i1.b_2.A, composer, 6)
                    val columnKey = composer.T
                    // This folds the 64-bit key into 32 bits. For example, key 0x1_0000_0002 gives
                    // 0x1_0000_0003, and toInt() keeps 3.
                    val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = i1.a_2.c(columnModifier, composer)
                    val nodeFactory = i2.f_2.b
                    composer.e0()
                    // When S is set, a new node is built with nodeFactory. Otherwise o0() reuses
                    // the node already in place. Either way the setters below run against that
                    // node.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = i2.f_2.f
                    // The measure policy, locals, key hash and modifier are applied in a fixed
                    // order. The row and actions blocks below repeat the same order.
                    s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i2.f_2.e
                    s0.p_2.E(columnLocals, composer, setLocals)
                    val setKeyHash = i2.f_2.g
                    s0.p_2.E(columnKeyHash, composer, setKeyHash)
                    val setKeyHashBlock = i2.f_2.h
                    s0.p_2.A(composer, setKeyHashBlock)
                    val setModifier = i2.f_2.d
                    s0.p_2.E(columnMaterialized, composer, setModifier)
                    val editorTitle = stringResolver("scheduleEditor")
                    val typographyLocal = p0.q7_2.a
                    p0.h7_2.b(
                        editorTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p0.p7).g, composer, 0, 0, 131070
                    )
                    // The field is read from uiState on every composition. A value that is not a
                    // ScheduleEvent fails the cast here.
                    val title = (uiState.value as ScheduleEvent).title
                    val titleChanged = composer.f(uiState)
                    var titleSetter = composer.Q()
                    val empty = s0.j_2.a
                    // The setter is rebuilt only when uiState changed or the slot is still empty.
                    // Otherwise the stored instance is reused, so the text field keeps the same
                    // callback across recompositions.
                    if (titleChanged || titleSetter === empty) {
                        titleSetter = FormFieldSetter(27, uiState)
                        composer.l0(titleSetter)
                    }
                    p0.v4_2.a(
                        title, titleSetter as (Any?) -> Any?, t.q1_2.e(modifierCompanion, 1.0f), false, false, null,
                        c1.p_2.d(-676557514, ScreenItemComposable(stringResolver, 25), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    p0.h7_2.b(
                        stringResolver("scheduleDate"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p0.p7).n, composer, 0, 0, 131070
                    )
                    val dateModifier = t.q1_2.e(modifierCompanion, 1.0f)
                    // Using or rather than || makes both comparisons run every time. A
                    // short-circuit would skip recording uiState whenever backgroundExecutor
                    // changed.
                    val dateChanged = composer.h(backgroundExecutor) or composer.f(uiState)
                    var dateAction = composer.Q()
                    if (dateChanged || dateAction === empty) {
                        // The date, start and end pickers share DialogLauncherAction and differ
                        // only by the selector 6, 7 or 8.
                        dateAction = DialogLauncherAction(backgroundExecutor, uiState, 6)
                        composer.l0(dateAction)
                    }
                    p0.u_2.k(
                        dateAction as () -> Any?, dateModifier, false, null, null, null, null,
                        c1.p_2.d(1889176718, ScreenContent4(appLocale, uiState, 25), composer), composer, 805306416, 508
                    )
                    val rowSpacing = 8f
                    val rowArrangement = t.g_2.g(rowSpacing)
                    val centerVertically = i1.b_2.x
                    // The start and end buttons sit in a row spaced 8 apart, each with modifier
                    // a(1.0f).
                    val rowPolicy = t.l1_2.a(rowArrangement, centerVertically, composer, 6)
                    val rowKey = composer.T
                    val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowMaterialized = i1.a_2.c(modifierCompanion, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(rowLocals, composer, setLocals)
                    // These are the same key-hash setter and block the column uses, applied to the
                    // row node.
                    n.s_2.B(rowKeyHash, composer, setKeyHash, composer, setKeyHashBlock)
                    s0.p_2.E(rowMaterialized, composer, setModifier)
                    val rowScope = t.o1_2.a
                    val startModifier = rowScope.a(1.0f)
                    val startChanged = composer.h(backgroundExecutor) or composer.f(uiState)
                    var startAction = composer.Q()
                    if (startChanged || startAction === empty) {
                        startAction = DialogLauncherAction(backgroundExecutor, uiState, 7)
                        composer.l0(startAction)
                    }
                    p0.u_2.k(
                        startAction as () -> Any?, startModifier, false, null, null, null, null,
                        c1.p_2.d(-473073550, Plan(stringResolver, uiState, 8), composer), composer, 805306368, 508
                    )
                    val endModifier = rowScope.a(1.0f)
                    val endChanged = composer.h(backgroundExecutor) or composer.f(uiState)
                    var endAction = composer.Q()
                    if (endChanged || endAction === empty) {
                        endAction = DialogLauncherAction(backgroundExecutor, uiState, 8)
                        composer.l0(endAction)
                    }
                    p0.u_2.k(
                        endAction as () -> Any?, endModifier, false, null, null, null, null,
                        c1.p_2.d(-1873311319, Plan(stringResolver, uiState, 9), composer), composer, 805306368, 508
                    )
                    // Closes the row opened above before the remaining fields are added to the
                    // column.
                    composer.p(true)
                    val notes = (uiState.value as ScheduleEvent).notes
                    val notesChanged = composer.f(uiState)
                    var notesSetter = composer.Q()
                    if (notesChanged || notesSetter === empty) {
                        notesSetter = FormFieldSetter(24, uiState)
                        composer.l0(notesSetter)
                    }
                    p0.v4_2.a(
                        notes, notesSetter as (Any?) -> Any?, t.q1_2.e(modifierCompanion, 1.0f), false, false, null,
                        c1.p_2.d(-1441198931, ScreenItemComposable(stringResolver, 22), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    val location = (uiState.value as ScheduleEvent).location
                    val locationChanged = composer.f(uiState)
                    var locationSetter = composer.Q()
                    if (locationChanged || locationSetter === empty) {
                        locationSetter = FormFieldSetter(25, uiState)
                        composer.l0(locationSetter)
                    }
                    p0.v4_2.a(
                        location, locationSetter as (Any?) -> Any?, t.q1_2.e(modifierCompanion, 1.0f), false, false, null,
                        c1.p_2.d(1434444334, ScreenItemComposable(stringResolver, 23), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    p0.h7_2.b(
                        stringResolver("scheduleStatus"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p0.p7).n, composer, 0, 0, 131070
                    )
                    val chipSpacing = 7f
                    t.b_2.b(
                        null, t.g_2.g(chipSpacing), null, null, 0, 0,
                        c1.p_2.d(-2089909951, Plan(stringResolver, uiState, 6), composer), composer, 1572912, 61
                    )
                    p0.h7_2.b(
                        stringResolver("scheduleRecurrence"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p0.p7).n, composer, 0, 0, 131070
                    )
                    t.b_2.b(
                        null, t.g_2.g(chipSpacing), null, null, 0, 0,
                        c1.p_2.d(1831741944, Plan(stringResolver, uiState, 7), composer), composer, 1572912, 61
                    )
                    p0.h7_2.b(
                        stringResolver("scheduleReminder"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p0.p7).n, composer, 0, 0, 131070
                    )
                    // Only ordinals 0 to 4 have a hint. Any other locale ordinal throws while
                    // composing.
                    val reminderHint = when (appLocale.ordinal) {
                        0 -> "\u5de6\u53f3\u6ed1\u52d5\u4e26\u9078\u64c7\u63d0\u9192\u6642\u9593\uff1b\u5132\u5b58\u5f8c\u7531\u624b\u6a5f\u5728\u80cc\u666f\u901a\u77e5\u3002"
                        1 -> "\u5de6\u53f3\u6ed1\u52a8\u5e76\u9009\u62e9\u63d0\u9192\u65f6\u95f4\uff1b\u4fdd\u5b58\u540e\u7531\u624b\u673a\u5728\u540e\u53f0\u901a\u77e5\u3002"
                        2 -> "Swipe and choose a lead time; the phone will notify you in the background."
                        3 -> "\u5de6\u53f3\u306b\u30b9\u30ef\u30a4\u30d7\u3057\u3066\u901a\u77e5\u6642\u523b\u3092\u9078\u629e\u3002\u7aef\u672b\u304c\u30d0\u30c3\u30af\u30b0\u30e9\u30a6\u30f3\u30c9\u3067\u901a\u77e5\u3057\u307e\u3059\u3002"
                        4 -> "Geser dan pilih waktu pengingat; ponsel akan memberi notifikasi."
                        else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
                    }
                    val hintStyle = (composer.j(typographyLocal) as p0.p7).l
                    val colorSchemeLocal = p0.m1_2.a
                    p0.h7_2.b(
                        reminderHint, null, (composer.j(colorSchemeLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066
                    )
                    val optionsArrangement = t.g_2.g(chipSpacing)
                    // The options lambda also depends on the locale ordinal, so switching language
                    // rebuilds the option labels even when the list and state are unchanged.
                    val optionsChanged =
                        composer.h(spinnerOptions) or composer.f(uiState) or composer.d(appLocale.ordinal)
                    var optionsContent = composer.Q()
                    if (optionsChanged || optionsContent === empty) {
                        optionsContent = ReminderOptionsContent(spinnerOptions, uiState, appLocale, 1)
                        composer.l0(optionsContent)
                    }
                    f.a_2.b(
                        null, null, null, optionsArrangement, null, null, false, null,
                        optionsContent as (Any?) -> Any?, composer, 24576
                    )
                    val pickerModifier = t.q1_2.e(modifierCompanion, 1.0f)
                    // This click action captures only activeSpinner, so only a change there
                    // rebuilds it.
                    val pickerChanged = composer.f(activeSpinner)
                    var pickerClick = composer.Q()
                    if (pickerChanged || pickerClick === empty) {
                        pickerClick = DateFieldAction(12, activeSpinner)
                        composer.l0(pickerClick)
                    }
                    p0.y6_2.a(
                        n.m_2.j(pickerModifier, false, null, pickerClick as () -> Any?, 15), z.e_2.a(14f),
                        (composer.j(colorSchemeLocal) as p0.k1_2).r, 0L, 0.0f, 0.0f, null,
                        c1.p_2.d(30415095, ReminderSection(activeSpinner, appLocale, 7), composer), composer, 12582912, 120
                    )
                    val description = (uiState.value as ScheduleEvent).description
                    val descriptionModifier = t.q1_2.e(modifierCompanion, 1.0f)
                    val descriptionChanged = composer.f(uiState)
                    var descriptionSetter = composer.Q()
                    if (descriptionChanged || descriptionSetter === empty) {
                        descriptionSetter = FormFieldSetter(26, uiState)
                        composer.l0(descriptionSetter)
                    }
                    // The description field passes false, 5, 2 where the other text fields pass
                    // true, 0, 0.
                    p0.v4_2.a(
                        description, descriptionSetter as (Any?) -> Any?, descriptionModifier, false, false, null,
                        c1.p_2.d(15120303, ScreenItemComposable(stringResolver, 24), composer), null, null, null, false,
                        null, null, null, false, 5, 2, null, null, composer, 1573248, 905969664, 7602104
                    )
                    val actionsModifier = t.q1_2.e(modifierCompanion, 1.0f)
                    val actionsPolicy = t.l1_2.a(t.g_2.g(rowSpacing), centerVertically, composer, 6)
                    val actionsKey = composer.T
                    val actionsKeyHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                    val actionsLocals = composer.l()
                    val actionsMaterialized = i1.a_2.c(actionsModifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(actionsPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(actionsLocals, composer, setLocals)
                    n.s_2.B(actionsKeyHash, composer, setKeyHash, composer, setKeyHashBlock)
                    s0.p_2.E(actionsMaterialized, composer, setModifier)
                    // Events whose id marks them as drafts don't get this button.
                    if (!write.id.startsWith("draft-")) {
                        composer.b0(667497863)
                        p0.u_2.m(
                            onNavigateBack, null, false, null, null, null,
                            c1.p_2.d(825866063, ChooseChurchLambda(stringResolver, 28), composer), composer, 805306368, 510
                        )
                    } else {
                        composer.b0(550101483)
                    }
                    // This must run on both paths. Leaving it out in one branch would leave a
                    // group open and break the enclosing row.
                    composer.p(false)
                    t.b_2.g(rowScope.a(1.0f), composer)
                    p0.u_2.m(
                        onConfirmAction, null, false, null, null, null,
                        c1.p_2.d(-1621847436, ChooseChurchLambda(stringResolver, 29), composer), composer, 805306368, 510
                    )
                    // Submit is rebuilt if any of its three captured values changes, so it never
                    // sends a stale callback or state.
                    val submitChanged = composer.f(onDeleteAction) or composer.f(uiState) or composer.f(activeSpinner)
                    var submitClick = composer.Q()
                    if (submitChanged || submitClick === empty) {
                        submitClick = SubmitScheduleAction(onDeleteAction, uiState, activeSpinner, 4)
                        composer.l0(submitClick)
                    }
                    // This button's enabled flag comes from deleteEnabled. The other two buttons
                    // are always enabled.
                    p0.u_2.b(
                        submitClick as () -> Any?, null, deleteEnabled, null, null, null, null, null,
                        c1.p_2.d(1662303207, WritingScreenLambda(stringResolver, 0), composer), composer, 805306368, 506
                    )
                    // The first call closes the actions row and the second closes the column. They
                    // must stay in this order and match the two nodes opened above.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
