/*
 * Builds a devotion-plan form by calling the Compose Composer directly instead of through
 * composable functions. An instance with dummy 0 draws a rounded surface whose content is a copy
 * of itself with dummy 1, and that copy emits the form's column, rows, boxes, fields and buttons.
 * Every value the form shows is read from the MutableState objects it was given, mainly the
 * DevotionPlan in mode. Each field and button gets a callback remembered in a composer slot and
 * built from those same states. Node starts and ends, replace groups and remembered slots must be
 * opened, read and closed in the same order on every pass.
 */
package app.ui5

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.common.BookLabelContent
import app.common.BookMenuItems
import app.model.ContentBook
import app.model.NativeUiState
import app.model.DevotionPlan

/**
 * A two-argument content function that always returns Unit. The first argument must be a Composer
 * and the second an Int, or the casts throw. While the form is built, mode must hold a
 * DevotionPlan, tabState a String, and scriptureToggle, materialToggle and customToggle a Boolean
 * in value. A null or any other type there throws. dummy picks the case: 0 builds the outer
 * wrapper, and any other value builds the form itself.
 */
class DevotionContent(
    @JvmField val mode: MutableState<Any?>,
    @JvmField val planState: NativeUiState,
    @JvmField val strings: (String) -> String,
    @JvmField val context: Context,
    @JvmField val onBack: () -> Unit,
    @JvmField val tabState: MutableState<Any?>,
    @JvmField val scriptureToggle: MutableState<Any?>,
    @JvmField val callback: ContentBook?,
    @JvmField val materialToggle: MutableState<Any?>,
    @JvmField val customToggle: MutableState<Any?>,
    @JvmField val items: List<*>,
    @JvmField val showExtra: Boolean,
    @JvmField val extraHandler: (DevotionPlan) -> Unit,
    @JvmField val saveHandler: (DevotionPlan) -> Unit,
    @JvmField val dummy: Int
) : (Any?, Any?) -> Any? {
    /**
     * The suppression covers the casts of remembered slot values (typed Any?) to function types
     * such as () -> Unit and (Any?) -> Any?, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // dummy is fixed when the object is built, so an instance always takes the same branch;
        // the 0 branch is the only place that creates an instance with dummy 1.
        when (dummy) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // For example, changed = 2 gives 0 and false, and changed = 3 gives 1 and true.
                // When it returns false, the skip call below leaves the group untouched.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The width modifier is applied first, then fillMaxHeight(0.92f), so the
                    // surface spans the full width and 92 percent of the available height. It uses
                    // a rounded shape of 22 and the surface color of the current color scheme. Its
                    // content is a copy of this object with every field passed through unchanged
                    // and dummy set to 1.
                    Material3.surface(
                        Modifiers.fillMaxHeight(Modifiers.fillMaxWidth(Modifier, 1.0f), 0.92f),
                        Foundation.roundedCornerShape(22),
                        Material3.surfaceColor(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposeRuntime.rememberLambda(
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
                    // skipToGroupEnd moves the composer past this group's recorded content so
                    // slots stay aligned when nothing is re-emitted.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // topStart sets the policy of the book, chapter and material boxes.
                // top aligns the picker, dates and actions rows.
                val topStart = Alignment.TopStart
                // Both alignments are read once and reused by every box and row created later in
                // this pass.
                val top = Alignment.Top
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The column fills the available size and scrolls vertically with a state
                    // remembered on this composer, so the scroll position survives recomposition;
                    // padding of 18 is added to that modifier.
                    val columnModifier = Modifiers.padding(Foundation.verticalScroll(Modifiers.FillMaxSize, Foundation.rememberScrollState(composer)), 18f)
                    // Children of the column are spaced 10 apart and start-aligned. Chip rows
                    // below use 7, and the inner rows use 8.
                    val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(10f), Alignment.Start, composer, 6)
                    // Each layout node: start it, create or reuse it, then set policy, locals, key hash and modifier.
                    val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the high 32 bits of the hash into the low 32 before narrowing to Int,
                    // so both halves affect the key. For example, a hash of 0x1_0000_0002 gives 1
                    // xor 2 = 3.
                    val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                    // The local map and the materialized modifier are computed before the node
                    // starts and written into it by the setters right after it is created or
                    // reused.
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = Nodes.materializeModifier(columnModifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // This startReusableNode is matched by the final endNode of the form, so every
                    // node emitted in between becomes a child of this column.
                    composer.startReusableNode()
                    // inserting is true the first time this position is composed; a new node is
                    // then built from the factory. Otherwise the existing node is reused, and only
                    // the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Each setter is held in a local and reused for every later node in this pass,
                    // in the same order: measure policy, locals, key hash, modifier.
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = Nodes.SetResolvedCompositionLocals
                    Nodes.set(columnLocals, composer, setLocalMap)
                    val keyHashValue: Int = columnKeyHash
                    val setKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(keyHashValue, composer, setKeyHash)
                    // For this first node, the key hash is set and then reconciled in two calls;
                    // every later node does both through setAndReconcile with the same two
                    // arguments.
                    val keyHashAction = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, keyHashAction)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(columnMaterialized, composer, setModifier)

                    // Despite the local's name it holds CenterVertically, so the title, spacer and
                    // back icon share one vertical center line.
                    val bottomAligned = Alignment.CenterVertically
                    // A start-arranged row; the spacer below takes the free width between the
                    // title and the icon.
                    val headerPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, bottomAligned, composer, 48)
                    val headerHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val headerKeyHash = (headerHash xor (headerHash ushr 32)).toInt()
                    val headerLocals = composer.currentCompositionLocalMap
                    // baseModifier is the empty Modifier and is the starting point for most
                    // modifiers built after this.
                    val baseModifier = Modifier
                    val headerMaterialized = Nodes.materializeModifier(baseModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(headerPolicy, composer, setMeasurePolicy)
                    Nodes.set(headerLocals, composer, setLocalMap)
                    Nodes.setAndReconcile(headerKeyHash, composer, setKeyHash, composer, keyHashAction)
                    Nodes.set(headerMaterialized, composer, setModifier)
                    // The title, and later the frequency and status labels, come from the strings
                    // lookup by key. The content label further down is chosen by locale instead.
                    val title = strings("devotionPlan")
                    val typography = Material3.LocalTypography
                    // The header title uses headlineSmall from the current typography. The other
                    // section labels use labelLarge.
                    Material3.text(
                        title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).headlineSmall, composer, 0, 0, 131070
                    )
                    val rowScope = RowWeight
                    // The spacer gets rowScope.a(1.0f) and sits between the title text and the
                    // icon button.
                    Layouts.spacer(rowScope.a(1.0f), composer)
                    val backIcon = CardScreens.backIcon
                    // onBack is the click action here. The second outlined button in the actions
                    // row uses the same callback.
                    Material3.iconButton(onBack, null, false, null, null, backIcon, composer, 1572864, 62)
                    // Closes the header row; the text field that follows is a direct child of the
                    // column again.
                    composer.endNode()

                    // formState is the same object as mode. Every plan read below goes through its
                    // value, and the setters and actions are built around this same state.
                    val formState = mode
                    // A null title is shown as an empty string; a value that is not a DevotionPlan
                    // throws at this cast.
                    val planTitle = (formState.value as DevotionPlan).title.orEmpty()
                    // The setter is rebuilt when formState differs from what this slot last
                    // recorded, or when the slot is still empty. Otherwise the remembered instance
                    // is reused across passes.
                    val titleChanged = composer.changed(formState)
                    var titleSetter = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty is the sentinel a slot holds before anything is remembered in
                    // it, so this check also covers the first composition.
                    if (titleChanged || titleSetter === empty) {
                        titleSetter = FormFieldSetter(29, formState)
                        composer.updateRememberedValue(titleSetter)
                    }
                    // The current title and the remembered setter are passed together. The label
                    // comes from ScreenItemComposable(strings, 28), remembered under its own key.
                    Material3.outlinedTextField(
                        planTitle, titleSetter as (Any?) -> Any?, Modifiers.fillMaxWidth(baseModifier, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(-1727969219, ScreenItemComposable(strings, 28), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )

                    // planState supplies the locale; it is also handed to several label and menu
                    // lambdas below as settings.
                    val settings = planState
                    val locale = settings.locale
                    // The label depends only on the locale ordinal. Ordinals 0 to 4 each pick a
                    // fixed string, and 2 picks the English one. Any higher ordinal throws
                    // NoWhenBranchMatchedException, so a new locale constant needs its own branch
                    // here.
                    val contentLabel = when (locale.ordinal) {
                        0 -> "\u9748\u4fee\u8981\u505a\u4ec0\u9ebc"
                        1 -> "\u7075\u4fee\u8981\u505a\u4ec0\u4e48"
                        2 -> "Devotion content"
                        3 -> "\u30c7\u30dc\u30fc\u30b7\u30e7\u30f3\u5185\u5bb9"
                        4 -> "Isi renungan"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Material3.text(
                        contentLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).labelLarge, composer, 0, 0, 131070
                    )
                    // A spacing of 7 is used both across and between lines in all three chip flow
                    // rows.
                    val chipSpacing = 7f
                    // The chips here are built by AccountContentLambda from tabState, formState
                    // and settings.
                    Layouts.flowRow(
                        null, Layouts.spacedBy(chipSpacing), Layouts.spacedBy(chipSpacing), null, 0, 0,
                        ComposeRuntime.rememberLambda(-1948427054, AccountContentLambda(tabState, formState, settings), composer),
                        composer, 1573296, 57
                    )

                    // Only the exact value scripture shows the book and chapter pickers. Any other
                    // string, including material, shows the material box. Each branch opens its
                    // own replace-group key so their slots do not mix when the tab changes.
                    if ((tabState.value as String) == "scripture") {
                        composer.startReplaceGroup(-101724447)
                        // The picker row holds two boxes, spaced 8 apart and top-aligned: a book
                        // box sharing the width and a chapter box 126 wide.
                        val pickerPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(8f), top, composer, 6)
                        val pickerHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val pickerKeyHash = (pickerHash xor (pickerHash ushr 32)).toInt()
                        val pickerLocals = composer.currentCompositionLocalMap
                        val pickerMaterialized = Nodes.materializeModifier(baseModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(pickerPolicy, composer, setMeasurePolicy)
                        Nodes.set(pickerLocals, composer, setLocalMap)
                        Nodes.setAndReconcile(pickerKeyHash, composer, setKeyHash, composer, keyHashAction)
                        Nodes.set(pickerMaterialized, composer, setModifier)

                        // The book box gets rowScope.a(1.0f); the chapter box below gets a fixed
                        // width instead.
                        val bookBoxModifier = rowScope.a(1.0f)
                        val bookBoxPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false)
                        val bookBoxHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val bookBoxKeyHash = (bookBoxHash xor (bookBoxHash ushr 32)).toInt()
                        val bookBoxLocals = composer.currentCompositionLocalMap
                        val bookBoxMaterialized = Nodes.materializeModifier(bookBoxModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(bookBoxPolicy, composer, setMeasurePolicy)
                        Nodes.set(bookBoxLocals, composer, setLocalMap)
                        Nodes.setAndReconcile(bookBoxKeyHash, composer, setKeyHash, composer, keyHashAction)
                        Nodes.set(bookBoxMaterialized, composer, setModifier)
                        val bookButtonModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                        // The open action is built only when the slot is empty, not keyed on any
                        // state, so later passes reuse the instance created first with
                        // scriptureToggle.
                        var openBookMenu = composer.rememberedValue()
                        val bookExpanded = scriptureToggle
                        if (openBookMenu === empty) {
                            // The open and close actions both wrap the same bookExpanded state,
                            // which also decides whether the menu is shown.
                            openBookMenu = StateToggleAction(17, bookExpanded)
                            composer.updateRememberedValue(openBookMenu)
                        }
                        // book may be null. It feeds the button label, decides whether the chapter
                        // button's flag is true, and is passed to the chapter menu items.
                        val book = callback
                        Material3.outlinedButton(
                            openBookMenu as () -> Unit, bookButtonModifier, false, null, null, null, null,
                            ComposeRuntime.rememberLambda(1497404352, BookLabelContent(19, book, settings), composer),
                            composer, 805306422, 508
                        )
                        // Read on every pass, so a change to scriptureToggle's value shows or
                        // hides the book menu on the next composition.
                        val bookMenuShown = bookExpanded.value as Boolean
                        var closeBookMenu = composer.rememberedValue()
                        if (closeBookMenu === empty) {
                            closeBookMenu = StateToggleAction(18, bookExpanded)
                            composer.updateRememberedValue(closeBookMenu)
                        }
                        // The book menu items get settings, formState and bookExpanded, the same
                        // state the open and close actions use.
                        Material3.dropdownMenu(
                            bookMenuShown, closeBookMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            ComposeRuntime.rememberLambda(-914158675, AccountContentLambda(settings, formState, bookExpanded, 2), composer),
                            composer, 48, 2044
                        )
                        // Closes the book box; the chapter box that follows is its sibling inside
                        // the picker row.
                        composer.endNode()

                        val chapterBoxModifier = Modifiers.width(baseModifier, 126f)
                        val chapterBoxPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false)
                        val chapterBoxHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val chapterBoxKeyHash = (chapterBoxHash xor (chapterBoxHash ushr 32)).toInt()
                        val chapterBoxLocals = composer.currentCompositionLocalMap
                        val chapterBoxMaterialized = Nodes.materializeModifier(chapterBoxModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(chapterBoxPolicy, composer, setMeasurePolicy)
                        Nodes.set(chapterBoxLocals, composer, setLocalMap)
                        Nodes.setAndReconcile(chapterBoxKeyHash, composer, setKeyHash, composer, keyHashAction)
                        Nodes.set(chapterBoxMaterialized, composer, setModifier)
                        val chapterButtonModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                        // hasBook is false whenever callback is null; it is passed to the chapter
                        // button where the other outlined buttons pass false.
                        val hasBook = book != null
                        var openChapterMenu = composer.rememberedValue()
                        val chapterExpanded = materialToggle
                        if (openChapterMenu === empty) {
                            // Same create-once pattern as the book menu, here around
                            // materialToggle for the chapter menu.
                            openChapterMenu = StateToggleAction(13, chapterExpanded)
                            composer.updateRememberedValue(openChapterMenu)
                        }
                        Material3.outlinedButton(
                            openChapterMenu as () -> Unit, chapterButtonModifier, hasBook, null, null, null, null,
                            ComposeRuntime.rememberLambda(-1706125335, SelectorLabel(settings, formState, 11), composer),
                            composer, 805306422, 504
                        )
                        val chapterMenuShown = chapterExpanded.value as Boolean
                        var closeChapterMenu = composer.rememberedValue()
                        if (closeChapterMenu === empty) {
                            closeChapterMenu = StateToggleAction(14, chapterExpanded)
                            composer.updateRememberedValue(closeChapterMenu)
                        }
                        // BookMenuItems receives the possibly null book, formState, settings and
                        // the chapter menu state.
                        Material3.dropdownMenu(
                            chapterMenuShown, closeChapterMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            ComposeRuntime.rememberLambda(64145558, BookMenuItems(book, formState, settings, chapterExpanded, 12), composer),
                            composer, 48, 2044
                        )
                        // The first endNode closes the chapter box and the second closes the
                        // picker row. The replace group is ended only after both.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // This branch emits one full-width box holding the material button and its
                        // menu, with no surrounding row.
                        composer.startReplaceGroup(-98214038)
                        val materialBoxModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                        val materialBoxPolicy = Layouts.maybeCachedBoxMeasurePolicy(topStart, false)
                        val materialBoxHash = ComposeRuntime.compositeKeyHashCode(composer)
                        val materialBoxKeyHash = (materialBoxHash xor (materialBoxHash ushr 32)).toInt()
                        val materialBoxLocals = composer.currentCompositionLocalMap
                        val materialBoxMaterialized = Nodes.materializeModifier(materialBoxModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Nodes.set(materialBoxPolicy, composer, setMeasurePolicy)
                        Nodes.set(materialBoxLocals, composer, setLocalMap)
                        Nodes.setAndReconcile(materialBoxKeyHash, composer, setKeyHash, composer, keyHashAction)
                        Nodes.set(materialBoxMaterialized, composer, setModifier)
                        val materialButtonModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                        var openMaterialMenu = composer.rememberedValue()
                        val materialExpanded = customToggle
                        // Built once like the picker actions; customToggle is the expanded state
                        // this branch's open and close actions share.
                        if (openMaterialMenu === empty) {
                            openMaterialMenu = StateToggleAction(15, materialExpanded)
                            composer.updateRememberedValue(openMaterialMenu)
                        }
                        Material3.outlinedButton(
                            openMaterialMenu as () -> Unit, materialButtonModifier, false, null, null, null, null,
                            ComposeRuntime.rememberLambda(1246219515, SelectorLabel(formState, settings, 12), composer),
                            composer, 805306422, 508
                        )
                        val materialMenuShown = materialExpanded.value as Boolean
                        var closeMaterialMenu = composer.rememberedValue()
                        if (closeMaterialMenu === empty) {
                            closeMaterialMenu = StateToggleAction(16, materialExpanded)
                            composer.updateRememberedValue(closeMaterialMenu)
                        }
                        // Menu entries come from items through ListMenuItems, together with
                        // formState and materialExpanded.
                        Material3.dropdownMenu(
                            materialMenuShown, closeMaterialMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            ComposeRuntime.rememberLambda(962900712, ListMenuItems(items, formState, materialExpanded, 2), composer),
                            composer, 48, 2044
                        )
                        composer.endNode()
                        // Closes the material branch's group, so both tab branches leave the
                        // composer at the same group depth.
                        composer.endReplaceGroup()
                    }

                    val rowSpacing = 8f
                    // The dates row holds two buttons that each get rowScope.a(1.0f), spaced 8
                    // apart and top-aligned.
                    val datesPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(rowSpacing), top, composer, 6)
                    val datesHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val datesKeyHash = (datesHash xor (datesHash ushr 32)).toInt()
                    val datesLocals = composer.currentCompositionLocalMap
                    val datesMaterialized = Nodes.materializeModifier(baseModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(datesPolicy, composer, setMeasurePolicy)
                    Nodes.set(datesLocals, composer, setLocalMap)
                    Nodes.setAndReconcile(datesKeyHash, composer, setKeyHash, composer, keyHashAction)
                    Nodes.set(datesMaterialized, composer, setModifier)
                    val firstDateModifier = rowScope.a(1.0f)
                    val appContext = context
                    // `or` is used instead of `||` so both changed checks always run. Each check
                    // reads its own slot, and skipping one would shift every later slot.
                    // changedInstance compares the context by identity.
                    val firstDateChanged = composer.changedInstance(appContext) or composer.changed(formState)
                    var firstDateAction = composer.rememberedValue()
                    if (firstDateChanged || firstDateAction === empty) {
                        // Both date buttons and the reminder button use ContextStateAction with
                        // the same context and state, told apart by 9, 10 and 11.
                        firstDateAction = ContextStateAction(appContext, formState, 9)
                        composer.updateRememberedValue(firstDateAction)
                    }
                    Material3.outlinedButton(
                        firstDateAction as () -> Unit, firstDateModifier, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(228098090, FormLambda(formState, strings, 10), composer),
                        composer, 805306368, 508
                    )
                    val secondDateModifier = rowScope.a(1.0f)
                    val secondDateChanged = composer.changedInstance(appContext) or composer.changed(formState)
                    var secondDateAction = composer.rememberedValue()
                    if (secondDateChanged || secondDateAction === empty) {
                        secondDateAction = ContextStateAction(appContext, formState, 10)
                        composer.updateRememberedValue(secondDateAction)
                    }
                    // The second date label is remembered before the button call, the same order
                    // as the first button where it is built inline as an argument.
                    val secondDateLabel = ComposeRuntime.rememberLambda(-1314249773, FormLambda(formState, strings, 11), composer)
                    Material3.outlinedButton(
                        secondDateAction as () -> Unit, secondDateModifier, false, null, null, null, null,
                        secondDateLabel, composer, 805306368, 508
                    )
                    // Closes the dates row; the frequency label and chips are children of the
                    // column.
                    composer.endNode()

                    Material3.text(
                        strings("frequency"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).labelLarge, composer, 0, 0, 131070
                    )
                    Layouts.flowRow(
                        null, Layouts.spacedBy(chipSpacing), Layouts.spacedBy(chipSpacing), null, 0, 0,
                        ComposeRuntime.rememberLambda(85872443, FormLambda(formState, strings, 12), composer),
                        composer, 1573296, 57
                    )
                    // Only the exact frequency custom adds the schedule field. A null frequency or
                    // any other value takes the empty group instead.
                    if ((formState.value as DevotionPlan).frequency == "custom") {
                        composer.startReplaceGroup(-94581520)
                        // A null customSchedule is shown as an empty string.
                        val customFrequency = (formState.value as DevotionPlan).customSchedule.orEmpty()
                        val customModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                        val customChanged = composer.changed(formState)
                        var customSetter = composer.rememberedValue()
                        if (customChanged || customSetter === empty) {
                            customSetter = FormFieldSetter(28, formState)
                            composer.updateRememberedValue(customSetter)
                        }
                        // Two remembered lambdas from DevotionFieldLabel with settings, 2 and 3,
                        // are passed after the modifier. The setter is rebuilt on the same rule as
                        // the title setter.
                        Material3.outlinedTextField(
                            customFrequency, customSetter as (Any?) -> Any?, customModifier, false, false, null,
                            ComposeRuntime.rememberLambda(-514765141, DevotionFieldLabel(settings, 2), composer),
                            ComposeRuntime.rememberLambda(1880285676, DevotionFieldLabel(settings, 3), composer), null, null, false, null,
                            null, null, false, 4, 2, null, null, composer, 14156160, 905969664, 7601976
                        )
                    } else {
                        // The empty replace group keeps the group structure the same shape when
                        // the schedule field is absent.
                        composer.startReplaceGroup(-178161333)
                    }
                    // One endReplaceGroup closes whichever of the two groups was started.
                    composer.endReplaceGroup()

                    val reminderModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                    // Same `or` rule as the date buttons: both changed checks run so the slot
                    // count stays fixed.
                    val reminderChanged = composer.changedInstance(appContext) or composer.changed(formState)
                    var reminderAction = composer.rememberedValue()
                    if (reminderChanged || reminderAction === empty) {
                        reminderAction = ContextStateAction(appContext, formState, 11)
                        composer.updateRememberedValue(reminderAction)
                    }
                    Material3.outlinedButton(
                        reminderAction as () -> Unit, reminderModifier, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(1050258917, FormLambda(strings, formState, 13), composer),
                        composer, 805306416, 508
                    )
                    // The summary panel is a full-width surface with a rounded shape of 12 and the
                    // color scheme's surfaceVariant. Its content is built by StateSummaryContent
                    // from settings and formState.
                    Material3.surface(
                        Modifiers.fillMaxWidth(baseModifier, 1.0f), Foundation.roundedCornerShape(12), Material3.surfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme),
                        0L, 0.0f, 0.0f, null,
                        ComposeRuntime.rememberLambda(-957439396, StateSummaryContent(settings, formState, 3), composer),
                        composer, 12582918, 120
                    )
                    Material3.text(
                        strings("status"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).labelLarge, composer, 0, 0, 131070
                    )
                    // The status chips come from FormLambda(formState, strings, 14), laid out with
                    // the same 7 spacing as the other chip rows.
                    Layouts.flowRow(
                        null, Layouts.spacedBy(chipSpacing), Layouts.spacedBy(chipSpacing), null, 0, 0,
                        ComposeRuntime.rememberLambda(1762895770, FormLambda(formState, strings, 14), composer),
                        composer, 1573296, 57
                    )
                    // A null reflection is shown as an empty string.
                    val notes = (formState.value as DevotionPlan).reflection.orEmpty()
                    val notesChanged = composer.changed(formState)
                    var notesSetter = composer.rememberedValue()
                    if (notesChanged || notesSetter === empty) {
                        // The notes setter is rebuilt on the same rule as the title setter: a
                        // changed formState or an empty slot.
                        notesSetter = PlanNotesSetter(0, formState)
                        composer.updateRememberedValue(notesSetter)
                    }
                    // The notes field is full width and gets 150 as the first heightIn bound. Its
                    // two label lambdas come from ScreenItemComposable with 26 and 27.
                    Material3.outlinedTextField(
                        notes, notesSetter as (Any?) -> Any?, Modifiers.heightIn(Modifiers.fillMaxWidth(baseModifier, 1.0f), 150f, 0.0f, 2),
                        false, false, null,
                        ComposeRuntime.rememberLambda(1492454374, ScreenItemComposable(strings, 26), composer),
                        ComposeRuntime.rememberLambda(1188596839, ScreenItemComposable(strings, 27), composer), null, null, false, null,
                        null, null, false, 0, 5, null, null, composer, 14156160, 805306368, 7864120
                    )

                    // The actions row spans the full width, spaced 8 apart. It holds the optional
                    // text button, a spacer, the onBack button and the save button, in that order.
                    val actionsModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                    val actionsPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(rowSpacing), top, composer, 6)
                    val actionsHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val actionsKeyHash = (actionsHash xor (actionsHash ushr 32)).toInt()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = Nodes.materializeModifier(actionsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(actionsPolicy, composer, setMeasurePolicy)
                    Nodes.set(actionsLocals, composer, setLocalMap)
                    Nodes.setAndReconcile(actionsKeyHash, composer, setKeyHash, composer, keyHashAction)
                    Nodes.set(actionsMaterialized, composer, setModifier)
                    // showExtra is fixed for this instance, so the text button is either always
                    // present or always absent for its lifetime.
                    if (showExtra) {
                        composer.startReplaceGroup(-524078437)
                        val extra = extraHandler
                        // Both the handler and formState are checked, with `or` so each check
                        // reads its slot on every pass.
                        val extraChanged = composer.changed(extra) or composer.changed(formState)
                        var extraAction = composer.rememberedValue()
                        if (extraChanged || extraAction === empty) {
                            // Wraps extraHandler with formState; the save action below uses the
                            // same wrapper with saveHandler and 16.
                            extraAction = PlanCallbackAction(extra, formState, 15)
                            composer.updateRememberedValue(extraAction)
                        }
                        Material3.textButton(
                            extraAction as () -> Unit, null, false, null, null, null,
                            ComposeRuntime.rememberLambda(-1385242269, StringLabelContent(strings, 1), composer),
                            composer, 805306368, 510
                        )
                    } else {
                        // An empty group with its own key stands in for the text button so the
                        // group count stays balanced.
                        composer.startReplaceGroup(-611007769)
                    }
                    composer.endReplaceGroup()
                    // The spacer gets rowScope.a(1.0f) and separates the optional text button from
                    // the two trailing buttons.
                    Layouts.spacer(rowScope.a(1.0f), composer)
                    Material3.outlinedButton(
                        onBack, null, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(1905121417, StringLabelContent(strings, 2), composer),
                        composer, 805306368, 510
                    )
                    // Saving needs a title and a date, plus the scripture or material matching the chosen tab.
                    val canSave = !(formState.value as DevotionPlan).title.orEmpty().isBlank() &&
                        !(formState.value as DevotionPlan).startDate.isBlank() &&
                        ((tabState.value as String) == "scripture" &&
                            !(formState.value as DevotionPlan).readingReference.isBlank() ||
                            (tabState.value as String) == "material" &&
                            !(formState.value as DevotionPlan).materialTitle.isBlank())
                    val save = saveHandler
                    // The save action is rebuilt when saveHandler or formState changes, or when
                    // the slot is empty.
                    val saveChanged = composer.changed(save) or composer.changed(formState)
                    var saveAction = composer.rememberedValue()
                    if (saveChanged || saveAction === empty) {
                        saveAction = PlanCallbackAction(save, formState, 16)
                        composer.updateRememberedValue(saveAction)
                    }
                    // canSave is the flag passed to the save button. For example, with tab
                    // material, title Morning, a start date set and a blank materialTitle, it is
                    // false. Any tab value other than scripture or material also gives false, even
                    // though the material box is shown for it.
                    Material3.button(
                        saveAction as () -> Unit, null, canSave, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(1615272395, StringLabelContent(strings, 3), composer),
                        composer, 805306368, 506
                    )
                    // The first endNode closes the actions row and the second closes the scrolling
                    // column opened at the start of the form.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Same skip as the surface branch when shouldExecute returns false.
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned whichever branch runs; callers get no data from this call.
        return Unit
    }
}
