/*
 * Builds the assignment-creation sheet as a Compose composable lambda, using one class for two
 * roles chosen by variant. Variant 0 draws a rounded surface and passes, as its content, a new
 * instance of this class with variant 1 and the same fields, so both roles work on one set of
 * MutableState holders. Variant 1 emits a scrolling column with a header, a class picker, a title
 * field, two context-bound picker buttons, book and chapter pickers, a verse slider, optional
 * materials and rubric blocks, and a submit button. Edits go through remembered callbacks built
 * over the assignment, menu and selection states, and those states are read during composition to
 * draw the current values.
 */
package app.ui5;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.model.AppLocale;
import app.model.ContentBook;
import app.model.NativeUiState;
import app.model.TelradorAssignment;
import app.theme.ThemeColors;
import app.common.BookLabelContent;
import app.ui.SurveyContentLambda;

import java.util.List;

/**
 * Implements Function2 so the object can be handed to Compose as a composable lambda taking the
 * Composer and the changed bitmask; invoke dispatches on variant and every branch returns Unit.
 */
public final class AssignmentContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 builds the outer surface, and any other value, such as the 1
     * passed from that branch, builds the form itself.
     */
    public final int variant;
    public final AppLocale locale;
    public final NativeUiState uiState;
    public final Function1 onSubmit;
    public final Function0 onClose;
    /**
     * Holds the current TelradorAssignment; the form reads title, class id, dates, instructions,
     * type and rubric from it, and the setters and submit action are given this holder rather than
     * a copy of its value.
     */
    public final MutableState assignment;
    public final MutableState classMenuExpanded;
    public final List classes;
    public final Context context;
    public final MutableState bookMenuExpanded;
    public final ContentBook currentBook;
    public final MutableState bookSelection;
    public final MutableState chapterSelection;
    public final MutableState chapterMenuExpanded;
    /**
     * Holds a ClosedFloatingPointRange of floats; the label truncates both ends to int, and the
     * slider receives the whole range.
     */
    public final MutableState verseRange;

    /**
     * Stores every argument unchanged with no checks; variant comes last, so callers pick the
     * branch with that final int.
     */
    public AssignmentContent(AppLocale locale, NativeUiState uiState, Function1 onSubmit, Function0 onClose,
            MutableState assignment, MutableState classMenuExpanded, List classes, Context context, MutableState bookMenuExpanded,
            ContentBook currentBook, MutableState bookSelection, MutableState chapterSelection, MutableState chapterMenuExpanded,
            MutableState verseRange, int variant) {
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

    /**
     * The Composer arrives as o2 and the changed bitmask as o3, both cast unchecked, so passing
     * other types throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o2, Object o3) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    // Passes the low bit of changed and whether its two low bits differ from 2;
                    // for changed 2 the second argument is false, and for 3 it is true. When
                    // shouldExecute returns false, the group is skipped instead of emitted.
                    if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // The surface fills the full width and 0.94 of the available height with
                        // corner radius 22. Its content is a new variant-1 instance carrying the
                        // same fields, wrapped by rememberLambda under a fixed key, so the inner
                        // form sees the very same MutableState objects.
                        Material3.surface(SizeKt.fillMaxHeight(Modifiers.fillMaxWidth(Modifier.Companion, 1.0F), 0.94F), Foundation.roundedCornerShape(22), 0L, 0L, 0.0F, 0.0F, null,
                                ComposeRuntime.rememberLambda(-1360431489,
                                new AssignmentContent(locale, uiState, onSubmit, onClose, assignment,
                                        this.classMenuExpanded, classes, this.context, this.bookMenuExpanded,
                                        this.currentBook, bookSelection, chapterSelection, chapterMenuExpanded,
                                        verseRange, 1), composer), composer,
                                12582918, 124);
                    } else {
                        // On this path only skipToGroupEnd is called and no content is emitted.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Scrollable, padded column holding the whole form
                        Modifier formModifier = Modifiers.padding(Foundation.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Foundation.rememberScrollState(composer)), 18);
                        // Column children are spaced by 10 and aligned to the start; the scrolling
                        // and the padding of 18 come from the modifier built just above.
                        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(10), Alignment.Companion.getStart(), composer, 6);
                        long columnKey = ComposeRuntime.compositeKeyHashCode(composer);
                        // Folds the 64-bit key into an int by XORing its high and low halves; a
                        // key of 0x0000000100000002 gives 1 ^ 2 = 3. Each later node repeats this
                        // fold on its own key.
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = Nodes.materializeModifier(formModifier, composer);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        // One node factory serves every layout node in this branch, so all of them
                        // are created from the same constructor.
                        Function0 nodeFactory = Nodes.Constructor;
                        // Every layout node below repeats this sequence in the same order: startReusableNode,
                        // then createNode or useNode depending on inserting, then policy, locals, hash and modifier.
                        // Each startReusableNode is matched by a later endNode().
                        composer.startReusableNode();
                        // getInserting is true when this group is being composed for the first
                        // time, so a fresh node is created; on recomposition, useNode moves onto
                        // the node already in the tree.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setter functions are looked up once here and reused by every later
                        // node in this branch.
                        Function2 setPolicy = Nodes.SetMeasurePolicy;
                        Nodes.set(columnPolicy, composer, setPolicy);
                        Function2 setLocals = Nodes.SetResolvedCompositionLocals;
                        Nodes.set(columnLocals, composer, setLocals);
                        Integer columnHashValue = columnHash;
                        Function2 setHash = Nodes.SetCompositeKeyHash;
                        Nodes.set(columnHashValue, composer, setHash);
                        Function1 applyHash = Nodes.ApplyOnDeactivatedNodeAssertion;
                        // Here the hash is applied through separate set and reconcile calls. The later nodes
                        // do the same pair in one Nodes.setAndReconcile call.
                        Nodes.reconcile(composer, applyHash);
                        Function2 setModifier = Nodes.SetModifier;
                        Nodes.set(columnModifier, composer, setModifier);
                        // Header row: title and close button
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Children start at the left and are centred vertically, so the title and
                        // the close button line up on the same centre.
                        MeasurePolicy headerPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        long headerKey = ComposeRuntime.compositeKeyHashCode(composer);
                        int headerHash = (int) (headerKey ^ headerKey >>> 32);
                        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        Modifier headerModifier = Nodes.materializeModifier(emptyModifier, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Nodes.set(headerPolicy, composer, setPolicy);
                        Nodes.set(headerLocals, composer, setLocals);
                        Nodes.setAndReconcile(headerHash, composer, setHash, composer, applyHash);
                        Nodes.set(headerModifier, composer, setModifier);
                        // Copied to a local because the same locale feeds every localized label
                        // below.
                        AppLocale locale = this.locale;
                        // localize receives five strings, the English one being Create assignment;
                        // which one is shown depends on locale.
                        String headerTitle = CardScreens.localize(locale, "\u767c\u5e03\u4f5c\u696d",
                                "\u53d1\u5e03\u4f5c\u4e1a", "Create assignment", "Buat tugas",
                                "\u8ab2\u984c\u3092\u4f5c\u6210");
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // Weight 1 with fill true makes the title take all the width the close
                        // button leaves, which pushes the button to the row's end.
                        Modifier titleModifier = rowScope.weight(emptyModifier, 1.0F, true);
                        ProvidableCompositionLocal typography = Material3.LocalTypography;
                        // Typography comes from composer.consume of LocalTypography, so the
                        // headline style follows the theme in scope.
                        Material3.text(headerTitle, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(typography)).getHeadlineSmall(), composer, 0, 0, 131068);
                        ComposableLambda closeIcon = CardScreens.closeIcon;
                        // onClose is passed through unchanged as the icon button's click callback,
                        // and closeIcon is a shared composable from CardScreens.
                        Material3.iconButton(onClose, null, false, null, null, closeIcon, composer, 1572864, 62);
                        // Matches the header row's startReusableNode. Moving it would put the fields after it
                        // inside the header row.
                        composer.endNode();
                        // A gap of 8 shared by the flow row and the two rows below it.
                        float spacing = 8;
                        MutableState assignment = this.assignment;
                        // A flow row whose items come from ScreenContent4 variant 11 over the
                        // assignment and locale; only the second argument gets the 8 gap, whereas
                        // the materials row later fills both arrangement slots.
                        Layouts.flowRow(null, Layouts.spacedBy(spacing), null, null, 0, 0,
                                ComposeRuntime.rememberLambda(-910783676, new ScreenContent4(assignment, locale, 11), composer), composer,
                                1572912, 61);
                        // Class picker
                        Modifier classBoxModifier = Modifiers.fillMaxWidth(emptyModifier, 1.0F);
                        Alignment topStart = Alignment.Companion.getTopStart();
                        // Wrapping the button and its dropdown in one full-width box aligned
                        // top-start makes that box the menu's parent.
                        MeasurePolicy classBoxPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false);
                        long classBoxKey = ComposeRuntime.compositeKeyHashCode(composer);
                        int classBoxHash = (int) (classBoxKey ^ classBoxKey >>> 32);
                        CompositionLocalMap classBoxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier classBoxNodeModifier = Nodes.materializeModifier(classBoxModifier, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Nodes.set(classBoxPolicy, composer, setPolicy);
                        Nodes.set(classBoxLocals, composer, setLocals);
                        Nodes.setAndReconcile(classBoxHash, composer, setHash, composer, applyHash);
                        Nodes.set(classBoxNodeModifier, composer, setModifier);
                        Modifier classButtonModifier = Modifiers.fillMaxWidth(emptyModifier, 1.0F);
                        // Each callback is built only when rememberedValue returns the marker Composer.Empty, and is
                        // then handed to updateRememberedValue. On later passes the object returned by rememberedValue is reused as
                        // is.
                        Object openClassMenu = composer.rememberedValue();
                        MutableState classMenuExpanded = this.classMenuExpanded;
                        Object empty = Composer.Companion.getEmpty();
                        // Comparing against Composer.Empty by identity detects a slot that was
                        // never written. Remembered slots are positional, so the order of
                        // rememberedValue calls in this branch must stay the same on every pass.
                        if (openClassMenu == empty) {
                            // Built with code 14 over classMenuExpanded and passed as the class
                            // button's click callback; code 15 below builds the menu's dismiss
                            // callback over the same state.
                            openClassMenu = new ChooseCountryAction(14, classMenuExpanded);
                            composer.updateRememberedValue(openClassMenu);
                        }
                        // The button label comes from ScreenContent4 variant 12 over the
                        // assignment and locale.
                        Material3.outlinedButton((Function0) openClassMenu, classButtonModifier, false, null, null, null, null,
                                ComposeRuntime.rememberLambda(1175440465, new ScreenContent4(assignment, locale, 12), composer), composer,
                                805306422, 508);
                        // The open flag is read from classMenuExpanded during composition, so the
                        // menu is drawn with whatever value that state holds on each pass.
                        boolean classMenuOpen = (Boolean) classMenuExpanded.getValue();
                        Object closeClassMenu = composer.rememberedValue();
                        if (closeClassMenu == empty) {
                            closeClassMenu = new ChooseCountryAction(15, classMenuExpanded);
                            composer.updateRememberedValue(closeClassMenu);
                        }
                        // Menu items come from DropdownItems, which receives the class list, the
                        // assignment holder and classMenuExpanded.
                        Material3.dropdownMenu(classMenuOpen, (Function0) closeClassMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                                ComposeRuntime.rememberLambda(674223614, new DropdownItems(classes, assignment, classMenuExpanded, 0),
                                        composer), composer, 48, 2044);
                        // Matches the class box's startReusableNode.
                        composer.endNode();
                        // Title field
                        String titleText = ((TelradorAssignment) assignment.getValue()).getTitle();
                        // The setter is FormFieldSetter code 6 over the assignment holder, and the
                        // text shown is the title read just above from the current assignment.
                        Object setTitle = composer.rememberedValue();
                        if (setTitle == empty) {
                            setTitle = new FormFieldSetter(6, assignment);
                            composer.updateRememberedValue(setTitle);
                        }
                        // The label comes from LabelRenderer code 24, and the field spans the full
                        // width.
                        Material3.outlinedTextField(titleText, (Function1) setTitle, Modifiers.fillMaxWidth(emptyModifier, 1.0F), false, false, null,
                                ComposeRuntime.rememberLambda(1494706671, new LabelRenderer(locale, 24, (byte) 0), composer), null, null,
                                null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912,
                                8257464);
                        // Row of two date pickers
                        Arrangement.HorizontalOrVertical rowSpacing = Layouts.spacedBy(spacing);
                        Alignment.Vertical top = Alignment.Companion.getTop();
                        // Children of this row are spaced by 8 and top-aligned.
                        MeasurePolicy dateRowPolicy = Layouts.rowMeasurePolicy(rowSpacing, top, composer, 6);
                        long dateRowKey = ComposeRuntime.compositeKeyHashCode(composer);
                        int dateRowHash = (int) (dateRowKey ^ dateRowKey >>> 32);
                        CompositionLocalMap dateRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier dateRowModifier = Nodes.materializeModifier(emptyModifier, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Nodes.set(dateRowPolicy, composer, setPolicy);
                        Nodes.set(dateRowLocals, composer, setLocals);
                        Nodes.setAndReconcile(dateRowHash, composer, setHash, composer, applyHash);
                        Nodes.set(dateRowModifier, composer, setModifier);
                        // Both picker buttons take weight 1, so they split the row equally after
                        // the gap: a row 300 wide leaves (300 - 8) / 2 = 146 for each.
                        Modifier firstPickerModifier = rowScope.weight(emptyModifier, 1.0F, true);
                        Context context = this.context;
                        // Unlike the setters, the date-picker callbacks are rebuilt whenever
                        // changedInstance(context) reports true, so they never hold an earlier Context.
                        boolean contextChanged = composer.changedInstance(context);
                        Object firstPicker = composer.rememberedValue();
                        // changedInstance must run before rememberedValue because it also occupies
                        // a slot of its own; moving it would shift every remembered slot after it.
                        if (contextChanged || firstPicker == empty) {
                            // Code 2 builds the first button's callback over the context and the
                            // assignment holder, and code 3 below builds the second.
                            firstPicker = new ContextCallbackLambda(context, assignment, 2);
                            composer.updateRememberedValue(firstPicker);
                        }
                        // The labels come from ScreenContent4 variants 8 and 9, each given the
                        // locale and the assignment.
                        Material3.outlinedButton((Function0) firstPicker, firstPickerModifier, false, null, null, null, null,
                                ComposeRuntime.rememberLambda(1530349724, new ScreenContent4(locale, assignment, 8), composer), composer,
                                805306368, 508);
                        Modifier secondPickerModifier = rowScope.weight(emptyModifier, 1.0F, true);
                        // A second changedInstance call is needed because each call compares
                        // against its own stored slot; reusing contextChanged would drop a slot
                        // and shift the ones after it.
                        boolean contextChangedAgain = composer.changedInstance(context);
                        Object secondPicker = composer.rememberedValue();
                        if (contextChangedAgain || secondPicker == empty) {
                            secondPicker = new ContextCallbackLambda(context, assignment, 3);
                            composer.updateRememberedValue(secondPicker);
                        }
                        Material3.outlinedButton((Function0) secondPicker, secondPickerModifier, false, null, null, null, null,
                                ComposeRuntime.rememberLambda(-28279803, new ScreenContent4(locale, assignment, 9), composer), composer,
                                805306368, 508);
                        // Matches the date row's startReusableNode.
                        composer.endNode();
                        // A section label in labelLarge; localize receives five variants, the
                        // English one being Scripture range.
                        Material3.text(CardScreens.localize(locale, "\u7d93\u6587\u7bc4\u570d", "\u7ecf\u6587\u8303\u56f4",
                                "Scripture range", "Rentang Alkitab", "\u8056\u66f8\u7bc4\u56f2"), null, 0L, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).getLabelLarge(), composer,
                                0, 0, 131070);
                        // Row with book and chapter pickers
                        MeasurePolicy passageRowPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(spacing), top, composer, 6);
                        long passageRowKey = ComposeRuntime.compositeKeyHashCode(composer);
                        int passageRowHash = (int) (passageRowKey ^ passageRowKey >>> 32);
                        CompositionLocalMap passageRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier passageRowModifier = Nodes.materializeModifier(emptyModifier, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Nodes.set(passageRowPolicy, composer, setPolicy);
                        Nodes.set(passageRowLocals, composer, setLocals);
                        Nodes.setAndReconcile(passageRowHash, composer, setHash, composer, applyHash);
                        Nodes.set(passageRowModifier, composer, setModifier);
                        // The book box takes weight 1 next to the chapter box's fixed 116, so in a
                        // row 300 wide it gets 300 - 116 - 8 = 176.
                        Modifier bookBoxModifier = rowScope.weight(emptyModifier, 1.0F, true);
                        MeasurePolicy bookBoxPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false);
                        long bookBoxKey = ComposeRuntime.compositeKeyHashCode(composer);
                        int bookBoxHash = (int) (bookBoxKey ^ bookBoxKey >>> 32);
                        CompositionLocalMap bookBoxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier bookBoxNodeModifier = Nodes.materializeModifier(bookBoxModifier, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Nodes.set(bookBoxPolicy, composer, setPolicy);
                        Nodes.set(bookBoxLocals, composer, setLocals);
                        Nodes.setAndReconcile(bookBoxHash, composer, setHash, composer, applyHash);
                        Nodes.set(bookBoxNodeModifier, composer, setModifier);
                        Modifier bookButtonModifier = Modifiers.fillMaxWidth(emptyModifier, 1.0F);
                        // Codes 10 and 11 build the book button's click and dismiss callbacks over
                        // bookMenuExpanded, in the same remembered pattern as the class picker.
                        Object openBookMenu = composer.rememberedValue();
                        MutableState bookMenuExpanded = this.bookMenuExpanded;
                        if (openBookMenu == empty) {
                            openBookMenu = new ChooseCountryAction(10, bookMenuExpanded);
                            composer.updateRememberedValue(openBookMenu);
                        }
                        ContentBook currentBook = this.currentBook;
                        // The label comes from BookLabelContent code 14 with currentBook, which
                        // can be null, as the hasBook check below allows.
                        Material3.outlinedButton((Function0) openBookMenu, bookButtonModifier, false, null, null, null, null,
                                ComposeRuntime.rememberLambda(487135733, new BookLabelContent(14, currentBook, locale), composer), composer,
                                805306422, 508);
                        boolean bookMenuOpen = (Boolean) bookMenuExpanded.getValue();
                        Object closeBookMenu = composer.rememberedValue();
                        if (closeBookMenu == empty) {
                            closeBookMenu = new ChooseCountryAction(11, bookMenuExpanded);
                            composer.updateRememberedValue(closeBookMenu);
                        }
                        NativeUiState uiState = this.uiState;
                        MutableState chapterSelection = this.chapterSelection;
                        // Menu content comes from SurveyContentLambda code 8, given the UI state,
                        // the book and chapter selections and bookMenuExpanded.
                        Material3.dropdownMenu(bookMenuOpen, (Function0) closeBookMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                                ComposeRuntime.rememberLambda(-980404830, new SurveyContentLambda(uiState, bookSelection, chapterSelection,
                                        bookMenuExpanded, 8), composer), composer, 48, 2044);
                        // Matches the book box's startReusableNode; the chapter box must open
                        // after it so the two sit side by side in the passage row.
                        composer.endNode();
                        // The chapter box gets a fixed 116 through Modifiers.width, while the book box
                        // takes the row weight.
                        Modifier chapterBoxModifier = Modifiers.width(emptyModifier, 116);
                        MeasurePolicy chapterBoxPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false);
                        long chapterBoxKey = ComposeRuntime.compositeKeyHashCode(composer);
                        int chapterBoxHash = (int) (chapterBoxKey ^ chapterBoxKey >>> 32);
                        CompositionLocalMap chapterBoxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier chapterBoxNodeModifier = Nodes.materializeModifier(chapterBoxModifier, composer);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Nodes.set(chapterBoxPolicy, composer, setPolicy);
                        Nodes.set(chapterBoxLocals, composer, setLocals);
                        Nodes.setAndReconcile(chapterBoxHash, composer, setHash, composer, applyHash);
                        Nodes.set(chapterBoxNodeModifier, composer, setModifier);
                        Modifier chapterButtonModifier = Modifiers.fillMaxWidth(emptyModifier, 1.0F);
                        // hasBook is passed in the chapter button's enabled position, so with a
                        // null currentBook that button is disabled.
                        boolean hasBook = currentBook != null;
                        Object openChapterMenu = composer.rememberedValue();
                        MutableState chapterMenuExpanded = this.chapterMenuExpanded;
                        if (openChapterMenu == empty) {
                            // Codes 12 and 13 build the chapter button's click and dismiss
                            // callbacks over chapterMenuExpanded.
                            openChapterMenu = new ChooseCountryAction(12, chapterMenuExpanded);
                            composer.updateRememberedValue(openChapterMenu);
                        }
                        // The label is built from ScreenContent4 variant 10 with the locale and
                        // chapterSelection.
                        Material3.outlinedButton((Function0) openChapterMenu, chapterButtonModifier, hasBook, null, null, null, null,
                                ComposeRuntime.rememberLambda(-299989282, new ScreenContent4(locale, chapterSelection, 10), composer),
                                composer, 805306422, 504);
                        boolean chapterMenuOpen = (Boolean) chapterMenuExpanded.getValue();
                        Object closeChapterMenu = composer.rememberedValue();
                        if (closeChapterMenu == empty) {
                            closeChapterMenu = new ChooseCountryAction(13, chapterMenuExpanded);
                            composer.updateRememberedValue(closeChapterMenu);
                        }
                        // Chapter items come from a ComposeBlock holding currentBook,
                        // chapterSelection and chapterMenuExpanded, wrapped in a BlockItem.
                        Material3.dropdownMenu(chapterMenuOpen, (Function0) closeChapterMenu, null, 0L, null, null, null, 0L, 0.0F,
                                0.0F, ComposeRuntime.rememberLambda(-1857197237,
                                        new BlockItem(new ComposeBlock(currentBook, chapterSelection, chapterMenuExpanded)), composer),
                                composer, 48, 2044);
                        // The first endNode() matches the chapter box's startReusableNode and the second matches
                        // the passage row's startReusableNode. Both are needed before the slider, or the slider
                        // lands inside the row.
                        composer.endNode();
                        composer.endNode();
                        // Verse range label and slider
                        MutableState verseRange = this.verseRange;
                        // Each end is cast to int, which truncates toward zero, and the two are
                        // joined by a separator character: a range from 3.7 to 12.2 shows as 3 and
                        // 12. The text uses ThemeColors.PRIMARY and titleMedium.
                        Material3.text((int) Float.valueOf((Float) ((ClosedFloatingPointRange) verseRange.getValue()).getStart()).floatValue() + "\u2013"
                                + (int) Float.valueOf((Float) ((ClosedFloatingPointRange) verseRange.getValue()).getEndInclusive()).floatValue(), null,
                                ThemeColors.PRIMARY, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(typography)).getTitleMedium(), composer, 0, 0, 131066);
                        // The slider receives the current range and, as its change callback,
                        // FormFieldSetter code 3 built over verseRange itself.
                        ClosedFloatingPointRange range = (ClosedFloatingPointRange) verseRange.getValue();
                        Object setRange = composer.rememberedValue();
                        if (setRange == empty) {
                            setRange = new FormFieldSetter(3, verseRange);
                            composer.updateRememberedValue(setRange);
                        }
                        // The range passed second runs from 1 to 50. The label shows whatever start
                        // and endInclusive the state currently holds.
                        Material3.rangeSlider(range, (Function1) setRange, null, false, RangesKt.rangeTo(1.0F, 50.0F), 48, null, composer,
                                196656);
                        // The materials block appears only when curriculumDocuments is non-empty.
                        // Each branch opens a group with its own startReplaceGroup key, and both paths close it
                        // at the shared endReplaceGroup().
                        if (!uiState.getCurriculumDocuments().isEmpty()) {
                            // Distinct group keys for the two branches let the composer tell the
                            // materials content apart from the empty branch, so the remembered
                            // slots after this block keep their positions when the list empties or
                            // fills.
                            composer.startReplaceGroup(-1565105995);
                            Material3.text(CardScreens.localize(locale, "\u6307\u5b9a\u9752\u79be\u6750\u6599",
                                    "\u6307\u5b9a\u9752\u79be\u6750\u6599", "Assign Qinghe materials",
                                    "Tetapkan materi Qinghe", "\u9752\u79be\u6559\u6750\u3092\u6307\u5b9a"), null, 0L,
                                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(typography)).getLabelLarge(), composer, 0, 0, 131070);
                            float materialSpacing = 7;
                            // Materials use a gap of 7 in both arrangement slots, and their items
                            // come from MaterialPickerContent code 6 with the UI state and the
                            // assignment.
                            Layouts.flowRow(null, Layouts.spacedBy(materialSpacing), Layouts.spacedBy(materialSpacing), null, 0, 0,
                                    ComposeRuntime.rememberLambda(971597257, new MaterialPickerContent(uiState, assignment, 6), composer),
                                    composer, 1573296, 57);
                        } else {
                            // This empty-branch key is the same one used for the rubric's empty
                            // branch further down.
                            composer.startReplaceGroup(-1631833991);
                        }
                        composer.endReplaceGroup();
                        // Instructions field
                        String instructions = ((TelradorAssignment) assignment.getValue()).getInstructions();
                        // The instructions setter is FormFieldSetter code 4 over the assignment
                        // holder, built once like the title setter.
                        Object setInstructions = composer.rememberedValue();
                        if (setInstructions == empty) {
                            setInstructions = new FormFieldSetter(4, assignment);
                            composer.updateRememberedValue(setInstructions);
                        }
                        // The label comes from LabelRenderer code 22.
                        Material3.outlinedTextField(instructions, (Function1) setInstructions, Modifiers.fillMaxWidth(emptyModifier, 1.0F), false, false,
                                null, ComposeRuntime.rememberLambda(-792019624, new LabelRenderer(locale, 22, (byte) 0), composer), null,
                                null, null, false, null, null, null, false, 0, 5, null, null, composer, 1573296,
                                805306368, 7864248);
                        // The rubric field appears only when the assignment type equals exegesis
                        // exactly, since String.equals is case-sensitive; any other type, such as
                        // Exegesis, takes the empty group.
                        if (((TelradorAssignment) assignment.getValue()).getAssignmentType().equals("exegesis")) {
                            composer.startReplaceGroup(-1562969661);
                            // The setter is FormFieldSetter code 5 over the assignment holder.
                            // Because this remember sits inside the replace group, it exists only
                            // while the type is exegesis and does not shift the submit slot below.
                            String rubric = ((TelradorAssignment) assignment.getValue()).getRubric();
                            Object setRubric = composer.rememberedValue();
                            if (setRubric == empty) {
                                setRubric = new FormFieldSetter(5, assignment);
                                composer.updateRememberedValue(setRubric);
                            }
                            Function1 rubricSetter = (Function1) setRubric;
                            Modifier rubricModifier = Modifiers.fillMaxWidth(emptyModifier, 1.0F);
                            // The label comes from LabelRenderer code 23.
                            ComposableLambda rubricLabel = ComposeRuntime.rememberLambda(899047645, new LabelRenderer(locale, 23, (byte) 0), composer);
                            Material3.outlinedTextField(rubric, rubricSetter, rubricModifier, false, false, null, rubricLabel, null,
                                    null, null, false, null, null, null, false, 0, 4, null, null, composer, 1573296,
                                    805306368, 7864248);
                        } else {
                            composer.startReplaceGroup(-1631833991);
                        }
                        composer.endReplaceGroup();
                        // Submit button, enabled once title, class and both dates are filled in
                        Modifier submitModifier = Modifiers.fillMaxWidth(emptyModifier, 1.0F);
                        // isBlank treats whitespace-only text as blank, so a title of three spaces
                        // keeps this false; all four values are read from the current assignment
                        // each time this branch runs.
                        boolean canSubmit = !StringsKt.isBlank(((TelradorAssignment) assignment.getValue()).getTitle())
                                && !StringsKt.isBlank(((TelradorAssignment) assignment.getValue()).getClassId())
                                && !StringsKt.isBlank(((TelradorAssignment) assignment.getValue()).getPublishedOn())
                                && !StringsKt.isBlank(((TelradorAssignment) assignment.getValue()).getDueOn());
                        Function1 onSubmit = this.onSubmit;
                        // composer.changed compares onSubmit by equality, unlike the identity
                        // check used for context, and a new StateForwarder is built when it
                        // reports a change or the slot is still empty.
                        boolean submitChanged = composer.changed(onSubmit);
                        Object submitAction = composer.rememberedValue();
                        if (submitChanged || submitAction == empty) {
                            // StateForwarder code 8 receives both onSubmit and the assignment
                            // holder, not its current value.
                            submitAction = new StateForwarder(onSubmit, assignment, 8);
                            composer.updateRememberedValue(submitAction);
                        }
                        // canSubmit goes in the enabled position, and the label comes from
                        // OnboardingActionLambda code 29.
                        Material3.button((Function0) submitAction, submitModifier, canSubmit, null, null, null, null, null,
                                ComposeRuntime.rememberLambda(1553630809, new OnboardingActionLambda(locale, 29), composer), composer,
                                805306416, 504);
                        // Matches the outer column's startReusableNode and must be the last call in this branch.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
