package app.ui5

import android.content.Context
import app.common.BookLabelContent
import app.common.BookMenuItems
import app.model.ContentBook
import app.model.NativeUiState
import app.model.ProfileCard

/**
 * A two-argument content function that always returns Unit. The first argument must be an s0.f0_2
 * and the second an Int, or the casts throw. While the form is built, mode must hold a
 * ProfileCard, tabState a String, and scriptureToggle, materialToggle and customToggle a Boolean
 * in value. A null or any other type there throws. dummy picks the case: 0 builds the outer
 * wrapper, and any other value builds the form itself.
 */
class DevotionContent(
    @JvmField val mode: s0.v0_2,
    @JvmField val planState: NativeUiState,
    @JvmField val strings: (String) -> String,
    @JvmField val context: Context,
    @JvmField val onBack: () -> Unit,
    @JvmField val tabState: s0.v0_2,
    @JvmField val scriptureToggle: s0.v0_2,
    @JvmField val callback: ContentBook?,
    @JvmField val materialToggle: s0.v0_2,
    @JvmField val customToggle: s0.v0_2,
    @JvmField val items: List<*>,
    @JvmField val showExtra: Boolean,
    @JvmField val extraHandler: (ProfileCard) -> Unit,
    @JvmField val saveHandler: (ProfileCard) -> Unit,
    @JvmField val dummy: Int
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (dummy) {
            // The nested instance gets the same fields with dummy 1, so the form is built by the
            // else case inside this wrapper.
            0 -> {
                val composer = p1 as s0.f0_2
                val changed = p2 as Int
                // Only the low two bits of changed reach this check: bit 0 as it is, and whether
                // bits 0–1 differ from binary 10. For changed = 6 that gives 0 and false, and for
                // changed = 7 it gives 1 and true. When the call returns false, W() runs in place
                // of the whole body.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    p0.y6_2.a(
                        t.q1_2.c(t.q1_2.e(i1.n_2.a, 1.0f), 0.92f),
                        z.e_2.a(22),
                        (composer.j(p0.m1_2.a) as p0.k1_2).p,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        c1.p_2.d(
                            1574164685,
                            DevotionContent(
                                mode, planState, strings, context, onBack, tabState, scriptureToggle, callback,
                                materialToggle, customToggle, items, showExtra, extraHandler, saveHandler, 1
                            ),
                            composer
                        ),
                        composer,
                        12582918,
                        120
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val composer = p1 as s0.f0_2
                val changed = p2 as Int
                // topStart sets the policy of the book, chapter and material boxes.
                // centerVertically aligns the picker, dates and actions rows.
                val topStart = i1.b_2.a
                val centerVertically = i1.b_2.x
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = t.b_2.u(n.m_2.r(t.q1_2.c, n.m_2.o(composer)), 18)
                    val columnPolicy = t.q_2.a(t.g_2.g(10f), i1.b_2.A, composer, 6)
                    // Each layout node: start it, create or reuse it, then set policy, locals, key hash and modifier.
                    val columnHash = composer.T
                    // Folds the upper 32 bits of the hash into the lower 32 before narrowing, so
                    // both halves affect the key hash. For 0x0000_0001_0000_0002 the result is 3,
                    // where a plain toInt() would keep only 2.
                    val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = i1.a_2.c(columnModifier, composer)
                    val nodeFactory = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = i2.f_2.f
                    s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = i2.f_2.e
                    s0.p_2.E(columnLocals, composer, setLocalMap)
                    val keyHashValue: Int = columnKeyHash
                    val setKeyHash = i2.f_2.g
                    s0.p_2.E(keyHashValue, composer, setKeyHash)
                    val keyHashAction = i2.f_2.h
                    s0.p_2.A(composer, keyHashAction)
                    val setModifier = i2.f_2.d
                    s0.p_2.E(columnMaterialized, composer, setModifier)

                    val bottomAligned = i1.b_2.y
                    val headerPolicy = t.l1_2.a(t.g_2.a, bottomAligned, composer, 48)
                    val headerHash = composer.T
                    val headerKeyHash = (headerHash xor (headerHash ushr 32)).toInt()
                    val headerLocals = composer.l()
                    val baseModifier = i1.n_2.a
                    val headerMaterialized = i1.a_2.c(baseModifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(headerPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(headerLocals, composer, setLocalMap)
                    n.s_2.B(headerKeyHash, composer, setKeyHash, composer, keyHashAction)
                    s0.p_2.E(headerMaterialized, composer, setModifier)
                    val title = strings("devotionPlan")
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).f, composer, 0, 0, 131070
                    )
                    val rowScope = t.o1_2.a
                    t.b_2.g(rowScope.a(1.0f), composer)
                    val backIcon = CardScreens.backIcon
                    // This icon button and the second button in the actions row both call onBack.
                    p0.u_2.i(onBack, null, false, null, null, backIcon, composer, 1572864, 62)
                    composer.p(true)

                    val formState = mode
                    // Read fresh from mode on every pass. The setter below is rebuilt only when
                    // f(formState) returns true or the slot is empty.
                    val planTitle = (formState.value as ProfileCard).title
                    val titleChanged = composer.f(formState)
                    var titleSetter = composer.Q()
                    val empty = s0.j_2.a
                    if (titleChanged || titleSetter === empty) {
                        titleSetter = FormFieldSetter(29, formState)
                        composer.l0(titleSetter)
                    }
                    p0.v4_2.a(
                        planTitle, titleSetter as (String) -> Unit, t.q1_2.e(baseModifier, 1.0f), false, false, null,
                        c1.p_2.d(-1727969219, ScreenItemComposable(strings, 28), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )

                    val settings = planState
                    val locale = settings.locale
                    // Only ordinals 0 to 4 have a label. Any other locale ordinal throws while
                    // building the form, so a new locale constant needs its own case here.
                    val contentLabel = when (locale.ordinal) {
                        0 -> "\u9748\u4fee\u8981\u505a\u4ec0\u9ebc"
                        1 -> "\u7075\u4fee\u8981\u505a\u4ec0\u4e48"
                        2 -> "Devotion content"
                        3 -> "\u30c7\u30dc\u30fc\u30b7\u30e7\u30f3\u5185\u5bb9"
                        4 -> "Isi renungan"
                        else -> throw com.google.android.gms.internal.firebase_auth_api.d9_2(6)
                    }
                    p0.h7_2.b(
                        contentLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).m, composer, 0, 0, 131070
                    )
                    // The same 7f gap is passed for both spacing arguments of each chip row. The
                    // frequency and status rows reuse it.
                    val chipSpacing = 7f
                    t.b_2.b(
                        null, t.g_2.g(chipSpacing), t.g_2.g(chipSpacing), null, 0, 0,
                        c1.p_2.d(-1948427054, AccountContentLambda(tabState, formState, settings), composer),
                        composer, 1573296, 57
                    )

                    // Both sides open a b0() group with their own key and end with a single
                    // p(false), so the calls stay balanced whichever side runs. Only the exact
                    // value "scripture" shows the book and chapter pickers. Every other tab value,
                    // "material" included, takes the else side.
                    if ((tabState.value as String) == "scripture") {
                        composer.b0(-101724447)
                        val pickerPolicy = t.l1_2.a(t.g_2.g(8f), centerVertically, composer, 6)
                        val pickerHash = composer.T
                        val pickerKeyHash = (pickerHash xor (pickerHash ushr 32)).toInt()
                        val pickerLocals = composer.l()
                        val pickerMaterialized = i1.a_2.c(baseModifier, composer)
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        s0.p_2.E(pickerPolicy, composer, setMeasurePolicy)
                        s0.p_2.E(pickerLocals, composer, setLocalMap)
                        n.s_2.B(pickerKeyHash, composer, setKeyHash, composer, keyHashAction)
                        s0.p_2.E(pickerMaterialized, composer, setModifier)

                        val bookBoxModifier = rowScope.a(1.0f)
                        val bookBoxPolicy = t.k_2.d(topStart, false)
                        val bookBoxHash = composer.T
                        val bookBoxKeyHash = (bookBoxHash xor (bookBoxHash ushr 32)).toInt()
                        val bookBoxLocals = composer.l()
                        val bookBoxMaterialized = i1.a_2.c(bookBoxModifier, composer)
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        s0.p_2.E(bookBoxPolicy, composer, setMeasurePolicy)
                        s0.p_2.E(bookBoxLocals, composer, setLocalMap)
                        n.s_2.B(bookBoxKeyHash, composer, setKeyHash, composer, keyHashAction)
                        s0.p_2.E(bookBoxMaterialized, composer, setModifier)
                        val bookButtonModifier = t.q1_2.e(baseModifier, 1.0f)
                        var openBookMenu = composer.Q()
                        val bookExpanded = scriptureToggle
                        // Built only when the slot still holds the empty marker, with no change
                        // check on scriptureToggle. Later passes reuse the stored action.
                        if (openBookMenu === empty) {
                            openBookMenu = StateToggleAction(17, bookExpanded)
                            composer.l0(openBookMenu)
                        }
                        val book = callback
                        p0.u_2.k(
                            openBookMenu as () -> Unit, bookButtonModifier, false, null, null, null, null,
                            c1.p_2.d(1497404352, BookLabelContent(19, book, settings), composer),
                            composer, 805306422, 508
                        )
                        // The flag is read from the same scriptureToggle that both stored menu
                        // actions capture, so the shown state follows whatever those actions
                        // write.
                        val bookMenuShown = bookExpanded.value as Boolean
                        var closeBookMenu = composer.Q()
                        if (closeBookMenu === empty) {
                            closeBookMenu = StateToggleAction(18, bookExpanded)
                            composer.l0(closeBookMenu)
                        }
                        p0.o_2.a(
                            bookMenuShown, closeBookMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            c1.p_2.d(-914158675, AccountContentLambda(settings, formState, bookExpanded, 2), composer),
                            composer, 48, 2044
                        )
                        composer.p(true)

                        val chapterBoxModifier = t.q1_2.q(baseModifier, 126)
                        val chapterBoxPolicy = t.k_2.d(topStart, false)
                        val chapterBoxHash = composer.T
                        val chapterBoxKeyHash = (chapterBoxHash xor (chapterBoxHash ushr 32)).toInt()
                        val chapterBoxLocals = composer.l()
                        val chapterBoxMaterialized = i1.a_2.c(chapterBoxModifier, composer)
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        s0.p_2.E(chapterBoxPolicy, composer, setMeasurePolicy)
                        s0.p_2.E(chapterBoxLocals, composer, setLocalMap)
                        n.s_2.B(chapterBoxKeyHash, composer, setKeyHash, composer, keyHashAction)
                        s0.p_2.E(chapterBoxMaterialized, composer, setModifier)
                        val chapterButtonModifier = t.q1_2.e(baseModifier, 1.0f)
                        // The chapter button's third argument is true only when callback is set.
                        // The book and material buttons always pass false there.
                        val hasBook = book != null
                        var openChapterMenu = composer.Q()
                        // The chapter menu reads and updates materialToggle. The material menu
                        // further down uses customToggle.
                        val chapterExpanded = materialToggle
                        if (openChapterMenu === empty) {
                            openChapterMenu = StateToggleAction(13, chapterExpanded)
                            composer.l0(openChapterMenu)
                        }
                        p0.u_2.k(
                            openChapterMenu as () -> Unit, chapterButtonModifier, hasBook, null, null, null, null,
                            c1.p_2.d(-1706125335, SelectorLabel(settings, formState, 11), composer),
                            composer, 805306422, 504
                        )
                        val chapterMenuShown = chapterExpanded.value as Boolean
                        var closeChapterMenu = composer.Q()
                        if (closeChapterMenu === empty) {
                            closeChapterMenu = StateToggleAction(14, chapterExpanded)
                            composer.l0(closeChapterMenu)
                        }
                        p0.o_2.a(
                            chapterMenuShown, closeChapterMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            c1.p_2.d(64145558, BookMenuItems(book, formState, settings, chapterExpanded, 12), composer),
                            composer, 48, 2044
                        )
                        composer.p(true)
                        composer.p(true)
                        // These calls must stay balanced. Each e0() above is matched by a p(true),
                        // and each b0() by a p(false). Here the two p(true) calls match the
                        // chapter box and the picker row, and p(false) matches this branch's b0().
                        composer.p(false)
                    } else {
                        composer.b0(-98214038)
                        val materialBoxModifier = t.q1_2.e(baseModifier, 1.0f)
                        val materialBoxPolicy = t.k_2.d(topStart, false)
                        val materialBoxHash = composer.T
                        val materialBoxKeyHash = (materialBoxHash xor (materialBoxHash ushr 32)).toInt()
                        val materialBoxLocals = composer.l()
                        val materialBoxMaterialized = i1.a_2.c(materialBoxModifier, composer)
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        s0.p_2.E(materialBoxPolicy, composer, setMeasurePolicy)
                        s0.p_2.E(materialBoxLocals, composer, setLocalMap)
                        n.s_2.B(materialBoxKeyHash, composer, setKeyHash, composer, keyHashAction)
                        s0.p_2.E(materialBoxMaterialized, composer, setModifier)
                        val materialButtonModifier = t.q1_2.e(baseModifier, 1.0f)
                        var openMaterialMenu = composer.Q()
                        val materialExpanded = customToggle
                        if (openMaterialMenu === empty) {
                            openMaterialMenu = StateToggleAction(15, materialExpanded)
                            composer.l0(openMaterialMenu)
                        }
                        p0.u_2.k(
                            openMaterialMenu as () -> Unit, materialButtonModifier, false, null, null, null, null,
                            c1.p_2.d(1246219515, SelectorLabel(formState, settings, 12), composer),
                            composer, 805306422, 508
                        )
                        val materialMenuShown = materialExpanded.value as Boolean
                        var closeMaterialMenu = composer.Q()
                        if (closeMaterialMenu === empty) {
                            closeMaterialMenu = StateToggleAction(16, materialExpanded)
                            composer.l0(closeMaterialMenu)
                        }
                        p0.o_2.a(
                            materialMenuShown, closeMaterialMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            c1.p_2.d(962900712, ListMenuItems(items, formState, materialExpanded, 2), composer),
                            composer, 48, 2044
                        )
                        composer.p(true)
                        composer.p(false)
                    }

                    val rowSpacing = 8f
                    val datesPolicy = t.l1_2.a(t.g_2.g(rowSpacing), centerVertically, composer, 6)
                    val datesHash = composer.T
                    val datesKeyHash = (datesHash xor (datesHash ushr 32)).toInt()
                    val datesLocals = composer.l()
                    val datesMaterialized = i1.a_2.c(baseModifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(datesPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(datesLocals, composer, setLocalMap)
                    n.s_2.B(datesKeyHash, composer, setKeyHash, composer, keyHashAction)
                    s0.p_2.E(datesMaterialized, composer, setModifier)
                    val firstDateModifier = rowScope.a(1.0f)
                    val appContext = context
                    // `or` is used rather than `||`, so h() and f() are both called on every pass,
                    // whatever the first returns. The action is rebuilt when either call returns
                    // true or the slot still holds the empty marker.
                    val firstDateChanged = composer.h(appContext) or composer.f(formState)
                    var firstDateAction = composer.Q()
                    if (firstDateChanged || firstDateAction === empty) {
                        firstDateAction = ContextStateAction(appContext, formState, 9)
                        composer.l0(firstDateAction)
                    }
                    p0.u_2.k(
                        firstDateAction as () -> Unit, firstDateModifier, false, null, null, null, null,
                        c1.p_2.d(228098090, LabelContent(formState, strings, 10), composer),
                        composer, 805306368, 508
                    )
                    // Uses the same change checks as the first date button. Its action is built
                    // with 10 rather than 9, so each date button keeps its own stored action.
                    val secondDateModifier = rowScope.a(1.0f)
                    val secondDateChanged = composer.h(appContext) or composer.f(formState)
                    var secondDateAction = composer.Q()
                    if (secondDateChanged || secondDateAction === empty) {
                        secondDateAction = ContextStateAction(appContext, formState, 10)
                        composer.l0(secondDateAction)
                    }
                    val secondDateLabel = c1.p_2.d(-1314249773, LabelContent(formState, strings, 11), composer)
                    p0.u_2.k(
                        secondDateAction as () -> Unit, secondDateModifier, false, null, null, null, null,
                        secondDateLabel, composer, 805306368, 508
                    )
                    composer.p(true)

                    p0.h7_2.b(
                        strings("frequency"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).m, composer, 0, 0, 131070
                    )
                    t.b_2.b(
                        null, t.g_2.g(chipSpacing), t.g_2.g(chipSpacing), null, 0, 0,
                        c1.p_2.d(85872443, LabelContent(formState, strings, 12), composer),
                        composer, 1573296, 57
                    )
                    // Exact, case-sensitive match. Only then is the custom frequency field built.
                    // Otherwise an empty b0() group with another key keeps the following p(false)
                    // matched.
                    if ((formState.value as ProfileCard).frequency == "custom") {
                        composer.b0(-94581520)
                        val customFrequency = (formState.value as ProfileCard).customFrequency
                        val customModifier = t.q1_2.e(baseModifier, 1.0f)
                        val customChanged = composer.f(formState)
                        var customSetter = composer.Q()
                        if (customChanged || customSetter === empty) {
                            customSetter = FormFieldSetter(28, formState)
                            composer.l0(customSetter)
                        }
                        p0.v4_2.a(
                            customFrequency, customSetter as (String) -> Unit, customModifier, false, false, null,
                            c1.p_2.d(-514765141, LocalizedLabel(settings, 2), composer),
                            c1.p_2.d(1880285676, LocalizedLabel(settings, 3), composer), null, null, false, null,
                            null, null, false, 4, 2, null, null, composer, 14156160, 905969664, 7601976
                        )
                    } else {
                        composer.b0(-178161333)
                    }
                    composer.p(false)

                    val reminderModifier = t.q1_2.e(baseModifier, 1.0f)
                    val reminderChanged = composer.h(appContext) or composer.f(formState)
                    var reminderAction = composer.Q()
                    if (reminderChanged || reminderAction === empty) {
                        reminderAction = ContextStateAction(appContext, formState, 11)
                        composer.l0(reminderAction)
                    }
                    p0.u_2.k(
                        reminderAction as () -> Unit, reminderModifier, false, null, null, null, null,
                        c1.p_2.d(1050258917, LabelContent(strings, formState, 13), composer),
                        composer, 805306416, 508
                    )
                    p0.y6_2.a(
                        t.q1_2.e(baseModifier, 1.0f), z.e_2.a(12), (composer.j(p0.m1_2.a) as p0.k1_2).r,
                        0L, 0.0f, 0.0f, null,
                        c1.p_2.d(-957439396, StateSummaryContent(settings, formState, 3), composer),
                        composer, 12582918, 120
                    )
                    p0.h7_2.b(
                        strings("status"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).m, composer, 0, 0, 131070
                    )
                    t.b_2.b(
                        null, t.g_2.g(chipSpacing), t.g_2.g(chipSpacing), null, 0, 0,
                        c1.p_2.d(1762895770, LabelContent(formState, strings, 14), composer),
                        composer, 1573296, 57
                    )
                    val notes = (formState.value as ProfileCard).notes
                    val notesChanged = composer.f(formState)
                    var notesSetter = composer.Q()
                    if (notesChanged || notesSetter === empty) {
                        notesSetter = FieldUpdater(0, formState)
                        composer.l0(notesSetter)
                    }
                    p0.v4_2.a(
                        notes, notesSetter as (String) -> Unit, t.q1_2.i(t.q1_2.e(baseModifier, 1.0f), 150f, 0.0f, 2),
                        false, false, null,
                        c1.p_2.d(1492454374, ScreenItemComposable(strings, 26), composer),
                        c1.p_2.d(1188596839, ScreenItemComposable(strings, 27), composer), null, null, false, null,
                        null, null, false, 0, 5, null, null, composer, 14156160, 805306368, 7864120
                    )

                    val actionsModifier = t.q1_2.e(baseModifier, 1.0f)
                    val actionsPolicy = t.l1_2.a(t.g_2.g(rowSpacing), centerVertically, composer, 6)
                    val actionsHash = composer.T
                    val actionsKeyHash = (actionsHash xor (actionsHash ushr 32)).toInt()
                    val actionsLocals = composer.l()
                    val actionsMaterialized = i1.a_2.c(actionsModifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(actionsPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(actionsLocals, composer, setLocalMap)
                    n.s_2.B(actionsKeyHash, composer, setKeyHash, composer, keyHashAction)
                    s0.p_2.E(actionsMaterialized, composer, setModifier)
                    // When showExtra is false, an empty b0() group with another key takes the
                    // place of the extra button, so the p(false) after it always has a matching
                    // b0().
                    if (showExtra) {
                        composer.b0(-524078437)
                        val extra = extraHandler
                        // f() is called on both extraHandler and formState on every pass. A true
                        // result for either, or an empty slot, gives a new action holding the
                        // current handler.
                        val extraChanged = composer.f(extra) or composer.f(formState)
                        var extraAction = composer.Q()
                        if (extraChanged || extraAction === empty) {
                            extraAction = CallbackAction(extra, formState, 15)
                            composer.l0(extraAction)
                        }
                        p0.u_2.m(
                            extraAction as () -> Unit, null, false, null, null, null,
                            c1.p_2.d(-1385242269, StringLabelContent(strings, 1), composer),
                            composer, 805306368, 510
                        )
                    } else {
                        composer.b0(-611007769)
                    }
                    composer.p(false)
                    t.b_2.g(rowScope.a(1.0f), composer)
                    p0.u_2.k(
                        onBack, null, false, null, null, null, null,
                        c1.p_2.d(1905121417, StringLabelContent(strings, 2), composer),
                        composer, 805306368, 510
                    )
                    // Saving needs a title and a date, plus the scripture or material matching the chosen tab.
                    val canSave = !(formState.value as ProfileCard).title.isBlank() &&
                        !(formState.value as ProfileCard).startDate.isBlank() &&
                        ((tabState.value as String) == "scripture" &&
                            !(formState.value as ProfileCard).scripture.isBlank() ||
                            (tabState.value as String) == "material" &&
                            !(formState.value as ProfileCard).material.isBlank())
                    val save = saveHandler
                    // Same rule as the extra button: the save action is rebuilt when f() returns
                    // true for saveHandler or formState, or the slot is empty.
                    val saveChanged = composer.f(save) or composer.f(formState)
                    var saveAction = composer.Q()
                    if (saveChanged || saveAction === empty) {
                        saveAction = CallbackAction(save, formState, 16)
                        composer.l0(saveAction)
                    }
                    // canSave sets the save button's third argument. Because && binds tighter than
                    // ||, each tab check pairs only with its own field check. A tab value other
                    // than "scripture" or "material" leaves canSave false, even though the form
                    // then shows the material picker.
                    p0.u_2.b(
                        saveAction as () -> Unit, null, canSave, null, null, null, null, null,
                        c1.p_2.d(1615272395, StringLabelContent(strings, 3), composer),
                        composer, 805306368, 506
                    )
                    composer.p(true)
                    // The last two p(true) calls match the actions row and the outer column.
                    // Dropping or moving either one leaves an e0() unmatched.
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
