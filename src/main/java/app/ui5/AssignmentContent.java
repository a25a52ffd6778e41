package app.ui5;

import android.content.Context;

import app.model.AppLocale;
import app.model.ContentBook;
import app.model.NativeUiState;
import app.model.TelradorAssignment;
import app.theme.ThemeColors;
import app.ui.BookLabelContent;
import app.ui.SurveyContentLambda;

import java.util.List;

/**
 * Draws the create-assignment sheet. Variant 0 draws the outer card and re-creates this object
 * with variant 1 as its content, so both branches share one set of state holders. Any variant
 * other than 0 draws the form.
 */
public final class AssignmentContent implements wc.e_2 {
    public final int variant;
    public final AppLocale locale;
    public final NativeUiState uiState;
    public final wc.c_2 onSubmit;
    public final wc.a_2 onClose;
    public final s0.v0_2 assignment;
    public final s0.v0_2 classMenuExpanded;
    public final List classes;
    public final Context context;
    public final s0.v0_2 bookMenuExpanded;
    public final ContentBook currentBook;
    public final s0.v0_2 bookSelection;
    public final s0.v0_2 chapterSelection;
    public final s0.v0_2 chapterMenuExpanded;
    public final s0.v0_2 verseRange;

    /**
     * variant is the last argument. Only 0 is special-cased, so callers must pass 0 for the card
     * and any other value for the form body.
     */
    public AssignmentContent(AppLocale locale, NativeUiState uiState, wc.c_2 onSubmit, wc.a_2 onClose,
            s0.v0_2 assignment, s0.v0_2 classMenuExpanded, List classes, Context context, s0.v0_2 bookMenuExpanded,
            ContentBook currentBook, s0.v0_2 bookSelection, s0.v0_2 chapterSelection, s0.v0_2 chapterMenuExpanded,
            s0.v0_2 verseRange, int variant) {
        this.variant = variant;
        this.locale = locale;
        this.uiState = uiState;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
        this.assignment = assignment;
        this.classMenuExpanded = classMenuExpanded;
        this.classes = classes;
        this.context = context;
        this.bookMenuExpanded = bookMenuExpanded;
        this.currentBook = currentBook;
        this.bookSelection = bookSelection;
        this.chapterSelection = chapterSelection;
        this.chapterMenuExpanded = chapterMenuExpanded;
        this.verseRange = verseRange;
    }

    @Override
    public final Object invoke(Object o2, Object o3) {
        switch (variant) {
            case 0:
                {
                    s0.f0_2 composer = (s0.f0_2) o2;
                    int changed = (Integer) o3;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // The inner content is a copy of this instance with variant 1. A copy that
                        // kept variant 0 would nest the card inside itself.
                        p0.y6_2.a(t.q1_2.c(t.q1_2.e(i1.n_2.a, 1.0F), 0.94F), z.e_2.a(22), 0L, 0L, 0.0F, 0.0F, null,
                                c1.p_2.d(-1360431489,
                                new AssignmentContent(locale, uiState, onSubmit, onClose, assignment,
                                        this.classMenuExpanded, classes, this.context, this.bookMenuExpanded,
                                        this.currentBook, bookSelection, chapterSelection, chapterMenuExpanded,
                                        verseRange, 1), composer), composer,
                                12582918, 124);
                    } else {
                        // On this path only W is called and no content is emitted.
                        composer.W();
                    }
                    return ic.a0_2.a;
                }
            default:
                {
                    s0.f0_2 composer = (s0.f0_2) o2;
                    int changed = (Integer) o3;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Scrollable, padded column holding the whole form
                        i1.q_2 formModifier = t.b_2.u(n.m_2.r(t.q1_2.c, n.m_2.o(composer)), 18);
                        t.r_2 columnPolicy = t.q_2.a(t.g_2.g(10), i1.b_2.A, composer, 6);
                        long columnKey = composer.T;
                        // Folds the 64-bit key into an int by XOR-ing the high half onto the low
                        // half. For example, key 0x0000000100000002 gives 2 ^ 1 = 3.
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        s0.i1_2 columnLocals = composer.l();
                        i1.q_2 columnModifier = i1.a_2.c(formModifier, composer);
                        i2.g_2.q.getClass();
                        i2.e_2 nodeFactory = i2.f_2.b;
                        // Every layout node below repeats this sequence in the same order: e0,
                        // then k or o0 depending on S, then policy, locals, hash and modifier.
                        // Each e0 is matched by a later p(true).
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        i2.d_2 setPolicy = i2.f_2.f;
                        s0.p_2.E(columnPolicy, composer, setPolicy);
                        i2.d_2 setLocals = i2.f_2.e;
                        s0.p_2.E(columnLocals, composer, setLocals);
                        Integer columnHashValue = columnHash;
                        i2.d_2 setHash = i2.f_2.g;
                        s0.p_2.E(columnHashValue, composer, setHash);
                        i2.c_2 applyHash = i2.f_2.h;
                        // Here the hash is applied through separate E and A calls. The later nodes
                        // do the same pair in one n.s_2.B call.
                        s0.p_2.A(composer, applyHash);
                        i2.d_2 setModifier = i2.f_2.d;
                        s0.p_2.E(columnModifier, composer, setModifier);
                        // Header row: title and close button
                        i1.h_2 centerVertically = i1.b_2.y;
                        t.m1_2 headerPolicy = t.l1_2.a(t.g_2.a, centerVertically, composer, 48);
                        long headerKey = composer.T;
                        int headerHash = (int) (headerKey ^ headerKey >>> 32);
                        s0.i1_2 headerLocals = composer.l();
                        i1.n_2 emptyModifier = i1.n_2.a;
                        i1.q_2 headerModifier = i1.a_2.c(emptyModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        s0.p_2.E(headerPolicy, composer, setPolicy);
                        s0.p_2.E(headerLocals, composer, setLocals);
                        n.s_2.B(headerHash, composer, setHash, composer, applyHash);
                        s0.p_2.E(headerModifier, composer, setModifier);
                        // This local shadows the field so the nested lambdas capture the same
                        // locale reference.
                        AppLocale locale = this.locale;
                        // Every localize call in this method passes five variants in the same
                        // positions, with English always third. A new call must keep that order.
                        String headerTitle = CardScreens.localize(locale, "\u767c\u5e03\u4f5c\u696d",
                                "\u53d1\u5e03\u4f5c\u4e1a", "Create assignment", "Buat tugas",
                                "\u8ab2\u984c\u3092\u4f5c\u6210");
                        t.o1_2 rowScope = t.o1_2.a;
                        i1.q_2 titleModifier = rowScope.a(1.0F);
                        s0.l2 typography = p0.q7_2.a;
                        p0.h7_2.b(headerTitle, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((p0.p7) composer.j(typography)).f, composer, 0, 0, 131068);
                        c1.j_2 closeIcon = CardScreens.closeIcon;
                        p0.u_2.i(onClose, null, false, null, null, closeIcon, composer, 1572864, 62);
                        // Matches the header row's e0. Moving it would put the fields after it
                        // inside the header row.
                        composer.p(true);
                        float spacing = 8;
                        s0.v0_2 assignment = this.assignment;
                        t.b_2.b(null, t.g_2.g(spacing), null, null, 0, 0,
                                c1.p_2.d(-910783676, new ScreenContent4(assignment, locale, 11), composer), composer,
                                1572912, 61);
                        // Class picker
                        i1.q_2 classBoxModifier = t.q1_2.e(emptyModifier, 1.0F);
                        i1.i_2 topStart = i1.b_2.a;
                        g2.p0_2 classBoxPolicy = t.k_2.d(topStart, false);
                        long classBoxKey = composer.T;
                        int classBoxHash = (int) (classBoxKey ^ classBoxKey >>> 32);
                        s0.i1_2 classBoxLocals = composer.l();
                        i1.q_2 classBoxNodeModifier = i1.a_2.c(classBoxModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        s0.p_2.E(classBoxPolicy, composer, setPolicy);
                        s0.p_2.E(classBoxLocals, composer, setLocals);
                        n.s_2.B(classBoxHash, composer, setHash, composer, applyHash);
                        s0.p_2.E(classBoxNodeModifier, composer, setModifier);
                        i1.q_2 classButtonModifier = t.q1_2.e(emptyModifier, 1.0F);
                        // Each callback is built only when Q returns the marker s0.j_2.a, and is
                        // then handed to l0. On later passes the object returned by Q is reused as
                        // is.
                        Object openClassMenu = composer.Q();
                        s0.v0_2 classMenuExpanded = this.classMenuExpanded;
                        s0.c_2 empty = s0.j_2.a;
                        if (openClassMenu == empty) {
                            // Open and close are separate ChooseCountryAction variants over the
                            // same state: 14/15 for the class menu, 10/11 for the book menu and
                            // 12/13 for the chapter menu. Swapping the numbers would swap the
                            // behaviour.
                            openClassMenu = new ChooseCountryAction(14, classMenuExpanded);
                            composer.l0(openClassMenu);
                        }
                        p0.u_2.k((wc.a_2) openClassMenu, classButtonModifier, false, null, null, null, null,
                                c1.p_2.d(1175440465, new ScreenContent4(assignment, locale, 12), composer), composer,
                                805306422, 508);
                        // The expanded flag is read on every pass, so the menu follows the state
                        // holder rather than a cached value.
                        boolean classMenuOpen = (Boolean) classMenuExpanded.getValue();
                        Object closeClassMenu = composer.Q();
                        if (closeClassMenu == empty) {
                            closeClassMenu = new ChooseCountryAction(15, classMenuExpanded);
                            composer.l0(closeClassMenu);
                        }
                        p0.o_2.a(classMenuOpen, (wc.a_2) closeClassMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                                c1.p_2.d(674223614, new DropdownItems(classes, assignment, classMenuExpanded, 0),
                                        composer), composer, 48, 2044);
                        // Matches the class box's e0.
                        composer.p(true);
                        // Title field
                        String titleText = ((TelradorAssignment) assignment.getValue()).title;
                        Object setTitle = composer.Q();
                        if (setTitle == empty) {
                            // Each FormFieldSetter variant is bound to one field: 6 for title, 4
                            // for instructions, 5 for rubric and 3 for verse range. Reusing a
                            // number would write to the wrong field.
                            setTitle = new FormFieldSetter(6, assignment);
                            composer.l0(setTitle);
                        }
                        p0.v4_2.a(titleText, (wc.c_2) setTitle, t.q1_2.e(emptyModifier, 1.0F), false, false, null,
                                c1.p_2.d(1494706671, new LabelRenderer(locale, 24, (byte) 0), composer), null, null,
                                null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912,
                                8257464);
                        // Row of two date pickers
                        t.e_2 rowSpacing = t.g_2.g(spacing);
                        i1.h_2 top = i1.b_2.x;
                        t.m1_2 dateRowPolicy = t.l1_2.a(rowSpacing, top, composer, 6);
                        long dateRowKey = composer.T;
                        int dateRowHash = (int) (dateRowKey ^ dateRowKey >>> 32);
                        s0.i1_2 dateRowLocals = composer.l();
                        i1.q_2 dateRowModifier = i1.a_2.c(emptyModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        s0.p_2.E(dateRowPolicy, composer, setPolicy);
                        s0.p_2.E(dateRowLocals, composer, setLocals);
                        n.s_2.B(dateRowHash, composer, setHash, composer, applyHash);
                        s0.p_2.E(dateRowModifier, composer, setModifier);
                        i1.q_2 firstPickerModifier = rowScope.a(1.0F);
                        Context context = this.context;
                        // Unlike the setters, the date-picker callbacks are rebuilt whenever
                        // h(context) reports true, so they never hold an earlier Context.
                        boolean contextChanged = composer.h(context);
                        Object firstPicker = composer.Q();
                        if (contextChanged || firstPicker == empty) {
                            // Variants 2 and 3 distinguish the first and second date picker over
                            // the same assignment state.
                            firstPicker = new ContextCallbackLambda(context, assignment, 2);
                            composer.l0(firstPicker);
                        }
                        p0.u_2.k((wc.a_2) firstPicker, firstPickerModifier, false, null, null, null, null,
                                c1.p_2.d(1530349724, new ScreenContent4(locale, assignment, 8), composer), composer,
                                805306368, 508);
                        i1.q_2 secondPickerModifier = rowScope.a(1.0F);
                        boolean contextChangedAgain = composer.h(context);
                        Object secondPicker = composer.Q();
                        if (contextChangedAgain || secondPicker == empty) {
                            secondPicker = new ContextCallbackLambda(context, assignment, 3);
                            composer.l0(secondPicker);
                        }
                        p0.u_2.k((wc.a_2) secondPicker, secondPickerModifier, false, null, null, null, null,
                                c1.p_2.d(-28279803, new ScreenContent4(locale, assignment, 9), composer), composer,
                                805306368, 508);
                        // Matches the date row's e0.
                        composer.p(true);
                        p0.h7_2.b(CardScreens.localize(locale, "\u7d93\u6587\u7bc4\u570d", "\u7ecf\u6587\u8303\u56f4",
                                "Scripture range", "Rentang Alkitab", "\u8056\u66f8\u7bc4\u56f2"), null, 0L, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) composer.j(typography)).m, composer,
                                0, 0, 131070);
                        // Row with book and chapter pickers
                        t.m1_2 passageRowPolicy = t.l1_2.a(t.g_2.g(spacing), top, composer, 6);
                        long passageRowKey = composer.T;
                        int passageRowHash = (int) (passageRowKey ^ passageRowKey >>> 32);
                        s0.i1_2 passageRowLocals = composer.l();
                        i1.q_2 passageRowModifier = i1.a_2.c(emptyModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        s0.p_2.E(passageRowPolicy, composer, setPolicy);
                        s0.p_2.E(passageRowLocals, composer, setLocals);
                        n.s_2.B(passageRowHash, composer, setHash, composer, applyHash);
                        s0.p_2.E(passageRowModifier, composer, setModifier);
                        i1.q_2 bookBoxModifier = rowScope.a(1.0F);
                        g2.p0_2 bookBoxPolicy = t.k_2.d(topStart, false);
                        long bookBoxKey = composer.T;
                        int bookBoxHash = (int) (bookBoxKey ^ bookBoxKey >>> 32);
                        s0.i1_2 bookBoxLocals = composer.l();
                        i1.q_2 bookBoxNodeModifier = i1.a_2.c(bookBoxModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        s0.p_2.E(bookBoxPolicy, composer, setPolicy);
                        s0.p_2.E(bookBoxLocals, composer, setLocals);
                        n.s_2.B(bookBoxHash, composer, setHash, composer, applyHash);
                        s0.p_2.E(bookBoxNodeModifier, composer, setModifier);
                        i1.q_2 bookButtonModifier = t.q1_2.e(emptyModifier, 1.0F);
                        Object openBookMenu = composer.Q();
                        s0.v0_2 bookMenuExpanded = this.bookMenuExpanded;
                        if (openBookMenu == empty) {
                            openBookMenu = new ChooseCountryAction(10, bookMenuExpanded);
                            composer.l0(openBookMenu);
                        }
                        ContentBook currentBook = this.currentBook;
                        p0.u_2.k((wc.a_2) openBookMenu, bookButtonModifier, false, null, null, null, null,
                                c1.p_2.d(487135733, new BookLabelContent(14, currentBook, locale), composer), composer,
                                805306422, 508);
                        boolean bookMenuOpen = (Boolean) bookMenuExpanded.getValue();
                        Object closeBookMenu = composer.Q();
                        if (closeBookMenu == empty) {
                            closeBookMenu = new ChooseCountryAction(11, bookMenuExpanded);
                            composer.l0(closeBookMenu);
                        }
                        NativeUiState uiState = this.uiState;
                        s0.v0_2 chapterSelection = this.chapterSelection;
                        p0.o_2.a(bookMenuOpen, (wc.a_2) closeBookMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                                c1.p_2.d(-980404830, new SurveyContentLambda(uiState, bookSelection, chapterSelection,
                                        bookMenuExpanded, 8), composer), composer, 48, 2044);
                        composer.p(true);
                        // The chapter box gets a fixed 116 through t.q1_2.q, while the book box
                        // takes the row weight.
                        i1.q_2 chapterBoxModifier = t.q1_2.q(emptyModifier, 116);
                        g2.p0_2 chapterBoxPolicy = t.k_2.d(topStart, false);
                        long chapterBoxKey = composer.T;
                        int chapterBoxHash = (int) (chapterBoxKey ^ chapterBoxKey >>> 32);
                        s0.i1_2 chapterBoxLocals = composer.l();
                        i1.q_2 chapterBoxNodeModifier = i1.a_2.c(chapterBoxModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        s0.p_2.E(chapterBoxPolicy, composer, setPolicy);
                        s0.p_2.E(chapterBoxLocals, composer, setLocals);
                        n.s_2.B(chapterBoxHash, composer, setHash, composer, applyHash);
                        s0.p_2.E(chapterBoxNodeModifier, composer, setModifier);
                        i1.q_2 chapterButtonModifier = t.q1_2.e(emptyModifier, 1.0F);
                        // currentBook is fixed for this instance, so the chapter button stays
                        // disabled until a new instance arrives with a non-null book.
                        boolean hasBook = currentBook != null;
                        Object openChapterMenu = composer.Q();
                        s0.v0_2 chapterMenuExpanded = this.chapterMenuExpanded;
                        if (openChapterMenu == empty) {
                            openChapterMenu = new ChooseCountryAction(12, chapterMenuExpanded);
                            composer.l0(openChapterMenu);
                        }
                        p0.u_2.k((wc.a_2) openChapterMenu, chapterButtonModifier, hasBook, null, null, null, null,
                                c1.p_2.d(-299989282, new ScreenContent4(locale, chapterSelection, 10), composer),
                                composer, 805306422, 504);
                        boolean chapterMenuOpen = (Boolean) chapterMenuExpanded.getValue();
                        Object closeChapterMenu = composer.Q();
                        if (closeChapterMenu == empty) {
                            closeChapterMenu = new ChooseCountryAction(13, chapterMenuExpanded);
                            composer.l0(closeChapterMenu);
                        }
                        p0.o_2.a(chapterMenuOpen, (wc.a_2) closeChapterMenu, null, 0L, null, null, null, 0L, 0.0F,
                                0.0F, c1.p_2.d(-1857197237,
                                        new ComposeBlock(currentBook, chapterSelection, chapterMenuExpanded), composer),
                                composer, 48, 2044);
                        // The first p(true) matches the chapter box's e0 and the second matches
                        // the passage row's e0. Both are needed before the slider, or the slider
                        // lands inside the row.
                        composer.p(true);
                        composer.p(true);
                        // Verse range label and slider
                        s0.v0_2 verseRange = this.verseRange;
                        // Both ends are cast to int, which truncates. For example, a range of 3.7
                        // and 12.2 is shown as 3 and 12 with the separator between them.
                        p0.h7_2.b((int) Float.valueOf(((bd.d_2) verseRange.getValue()).a).floatValue() + "\u2013"
                                + (int) Float.valueOf(((bd.d_2) verseRange.getValue()).b).floatValue(), null,
                                ThemeColors.PRIMARY, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((p0.p7) composer.j(typography)).h, composer, 0, 0, 131066);
                        bd.d_2 range = (bd.d_2) verseRange.getValue();
                        Object setRange = composer.Q();
                        if (setRange == empty) {
                            setRange = new FormFieldSetter(3, verseRange);
                            composer.l0(setRange);
                        }
                        // The range passed second runs from 1 to 50. The label shows whatever a
                        // and b the state currently holds.
                        p0.t6_2.a(range, (wc.c_2) setRange, null, false, new bd.d_2(1.0F, 50.0F), 48, null, composer,
                                196656);
                        // The materials block appears only when curriculumDocuments is non-empty.
                        // Each branch opens a group with its own b0 key, and both paths close it
                        // at the shared p(false).
                        if (!uiState.curriculumDocuments.isEmpty()) {
                            composer.b0(-1565105995);
                            p0.h7_2.b(CardScreens.localize(locale, "\u6307\u5b9a\u9752\u79be\u6750\u6599",
                                    "\u6307\u5b9a\u9752\u79be\u6750\u6599", "Assign Qinghe materials",
                                    "Tetapkan materi Qinghe", "\u9752\u79be\u6559\u6750\u3092\u6307\u5b9a"), null, 0L,
                                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((p0.p7) composer.j(typography)).m, composer, 0, 0, 131070);
                            float materialSpacing = 7;
                            t.b_2.b(null, t.g_2.g(materialSpacing), t.g_2.g(materialSpacing), null, 0, 0,
                                    c1.p_2.d(971597257, new MaterialPickerContent(uiState, assignment, 6), composer),
                                    composer, 1573296, 57);
                        } else {
                            // This key is shared with the rubric's else branch. Both mark the
                            // branch in which nothing is drawn.
                            composer.b0(-1631833991);
                        }
                        composer.p(false);
                        // Instructions field
                        String instructions = ((TelradorAssignment) assignment.getValue()).instructions;
                        Object setInstructions = composer.Q();
                        if (setInstructions == empty) {
                            setInstructions = new FormFieldSetter(4, assignment);
                            composer.l0(setInstructions);
                        }
                        p0.v4_2.a(instructions, (wc.c_2) setInstructions, t.q1_2.e(emptyModifier, 1.0F), false, false,
                                null, c1.p_2.d(-792019624, new LabelRenderer(locale, 22, (byte) 0), composer), null,
                                null, null, false, null, null, null, false, 0, 5, null, null, composer, 1573296,
                                805306368, 7864248);
                        // The match is exact and case-sensitive, and assignmentType must be
                        // non-null or equals throws.
                        if (((TelradorAssignment) assignment.getValue()).assignmentType.equals("exegesis")) {
                            composer.b0(-1562969661);
                            String rubric = ((TelradorAssignment) assignment.getValue()).rubric;
                            Object setRubric = composer.Q();
                            if (setRubric == empty) {
                                setRubric = new FormFieldSetter(5, assignment);
                                composer.l0(setRubric);
                            }
                            wc.c_2 rubricSetter = (wc.c_2) setRubric;
                            i1.q_2 rubricModifier = t.q1_2.e(emptyModifier, 1.0F);
                            c1.j_2 rubricLabel = c1.p_2.d(899047645, new LabelRenderer(locale, 23, (byte) 0), composer);
                            p0.v4_2.a(rubric, rubricSetter, rubricModifier, false, false, null, rubricLabel, null,
                                    null, null, false, null, null, null, false, 0, 4, null, null, composer, 1573296,
                                    805306368, 7864248);
                        } else {
                            composer.b0(-1631833991);
                        }
                        composer.p(false);
                        // Submit button, enabled once title, class and both dates are filled in
                        i1.q_2 submitModifier = t.q1_2.e(emptyModifier, 1.0F);
                        // Only title, classId, publishedOn and dueOn gate the button.
                        // Instructions, rubric, class menu state and verse range are not checked.
                        boolean canSubmit = !ed.p_2.k0(((TelradorAssignment) assignment.getValue()).title)
                                && !ed.p_2.k0(((TelradorAssignment) assignment.getValue()).classId)
                                && !ed.p_2.k0(((TelradorAssignment) assignment.getValue()).publishedOn)
                                && !ed.p_2.k0(((TelradorAssignment) assignment.getValue()).dueOn);
                        wc.c_2 onSubmit = this.onSubmit;
                        // The submit callback is rebuilt when onSubmit changes, so a new handler
                        // from the caller takes effect without waiting for the slot to empty.
                        boolean submitChanged = composer.f(onSubmit);
                        Object submitAction = composer.Q();
                        if (submitChanged || submitAction == empty) {
                            // The callback receives the assignment state holder itself, not the
                            // value read on this pass.
                            submitAction = new StateForwarder(onSubmit, assignment, 8);
                            composer.l0(submitAction);
                        }
                        p0.u_2.b((wc.a_2) submitAction, submitModifier, canSubmit, null, null, null, null, null,
                                c1.p_2.d(1553630809, new OnboardingActionLambda(locale, 29), composer), composer,
                                805306416, 504);
                        // Matches the outer column's e0 and must be the last call in this branch.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return ic.a0_2.a;
                }
        }
    }
}
