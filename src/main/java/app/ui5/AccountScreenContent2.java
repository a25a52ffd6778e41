/*
 * Builds an import preview panel as a composable lambda. When caseIndex is non-zero, invoke draws
 * a rounded surface and fills it with a nested instance that has caseIndex 0. When caseIndex is 0,
 * invoke lays out a full-width column with three parts: a header row (title, filename and dismiss
 * icon), a weighted lazy list of import items, and a bottom row of cancel and confirm buttons.
 * Both branches read the Composer and change mask passed as the two arguments, and skip their
 * group when the runtime reports nothing to redo. Each startReusableNode is paired with an endNode
 * in strict nesting order.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.account2.AccountScreenContent;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.model.FileImportItem;
import app.model.FileImportPreview;
import app.model.NativeUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import java.util.List;

/**
 * caseIndex picks the branch in invoke. The other fields are the captured inputs, which the
 * default branch copies unchanged into the nested caseIndex 0 instance.
 */
public final class AccountScreenContent2 implements Function2 {
    public final int caseIndex;
    public final Function1 importPreviewLabel;
    public final FileImportPreview uiState;
    public final Function1 onAction;
    public final NativeUiState session;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public AccountScreenContent2(Function1 importPreviewLabel, FileImportPreview uiState, Function1 onAction, NativeUiState session, Function0 onDismiss, Function0 onConfirm, int caseIndex) {
        this.caseIndex = caseIndex;
        this.importPreviewLabel = importPreviewLabel;
        this.uiState = uiState;
        this.onAction = onAction;
        this.session = session;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // The low two bits of the change mask are 2 only when the caller reports no
                // changed inputs, so i = 2 gives shouldRun false. shouldExecute weighs this
                // together with the lowest bit to decide whether the body runs.
                boolean shouldRun = (i & 3) != 2;
                int forceFlag = i & 1;
                CompositionData slotData = composer.getCompositionData();
                if (ComposeRuntime.shouldExecute(composer, forceFlag, shouldRun)) {
                    // Outer column: header row, import list, button row
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(top, start, composer, 0);
                    long columnKey = ComposeRuntime.compositeKeyHashCode(composer);
                    // Folds the 64-bit key hash into an int by xoring its high and low halves; for
                    // example, key 0x0000000100000002 gives 1 ^ 2 = 3.
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Nodes.materializeModifier(fillWidth, composer);
                    Function0 constructor = Nodes.Constructor;
                    // On first composition inserting is true and a new layout node is created; on
                    // recomposition the existing node is reused. The setters below then apply to
                    // that current node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = Nodes.SetMeasurePolicy;
                    // The measure policy, composition locals and key hash are written before
                    // reconcile runs its deactivated-node check, and the modifier is set last.
                    Nodes.set(columnPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = Nodes.SetResolvedCompositionLocals;
                    Nodes.set(columnLocals, composer, setLocals);
                    Integer boxedHash = columnHash;
                    Function2 setKeyHash = Nodes.SetCompositeKeyHash;
                    Nodes.set(boxedHash, composer, setKeyHash);
                    Function1 checkNode = Nodes.ApplyOnDeactivatedNodeAssertion;
                    Nodes.reconcile(composer, checkNode);
                    Function2 setModifier = Nodes.SetModifier;
                    Nodes.set(columnModifier, composer, setModifier);

                    // Header row: title column and dismiss button
                    float smallPadding = 12;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    float tinyPadding = 8;
                    // Padding values 18, 12, 8 and 0 go to the adapter in that order, leaving no
                    // space below the header row.
                    Modifier headerPadding = Modifiers.padding(modifierCompanion, 18, smallPadding, tinyPadding, 0.0F, 8);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy headerPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    long headerKey = ComposeRuntime.compositeKeyHashCode(composer);
                    int headerHash = (int) (headerKey ^ headerKey >>> 32);
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerModifier = Nodes.materializeModifier(headerPadding, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Nodes.set(headerPolicy, composer, setMeasurePolicy);
                    Nodes.set(headerLocals, composer, setLocals);
                    Nodes.setAndReconcile(headerHash, composer, setKeyHash, composer, checkNode);
                    Nodes.set(headerModifier, composer, setModifier);
                    // With weight 1 and fill true, the title column takes all row width left over
                    // after the dismiss icon button.
                    Modifier titleWeight = Layouts.layoutWeight(1.0F, true);
                    MeasurePolicy titlePolicy = Layouts.columnMeasurePolicy(top, start, composer, 0);
                    long titleKey = ComposeRuntime.compositeKeyHashCode(composer);
                    int titleHash = (int) (titleKey ^ titleKey >>> 32);
                    CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                    Modifier titleModifier = Nodes.materializeModifier(titleWeight, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Nodes.set(titlePolicy, composer, setMeasurePolicy);
                    Nodes.set(titleLocals, composer, setLocals);
                    Nodes.setAndReconcile(titleHash, composer, setKeyHash, composer, checkNode);
                    Nodes.set(titleModifier, composer, setModifier);
                    Function1 labels = importPreviewLabel;
                    // The title text comes from the labels function with the key "importPreview"
                    // and is drawn in the theme's titleMedium style.
                    Material3.text((String) labels.invoke("importPreview"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(Material3.LocalTypography)).getTitleMedium(), composer, 0, 0, 131070);
                    FileImportPreview preview = uiState;
                    Material3.text(preview.getFilename(), null, Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241658);
                    // Closes the title column; the matching endNode for the header row follows
                    // after the icon button.
                    composer.endNode();
                    // Remembered under a fixed key, so the same icon content lambda is kept across
                    // recompositions instead of being rebuilt each time.
                    Object dismissLabel = ComposeRuntime.rememberLambda(-487449485, new AccountScreenContent(labels, 8), composer);
                    Function0 dismiss = this.onDismiss;
                    Material3.iconButton(dismiss, null, false, null, null, dismissLabel, composer, 1572864, 62);
                    composer.endNode();

                    // Import list taking the remaining height
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Modifier listWeight = Layouts.layoutWeight(1.0F, true);
                    float listPadding = 14;
                    PaddingValues contentPadding = Layouts.paddingValues(listPadding, listPadding, listPadding, listPadding);
                    Arrangement.HorizontalOrVertical itemSpacing = Layouts.spacedBy(9);
                    // The changed checks are joined with a non-short-circuit | so every check runs
                    // on every pass, keeping the composer's stored comparisons in step even when
                    // an earlier one already reports a change.
                    boolean labelsOrPreviewChanged = composer.changedInstance(labels) | composer.changed(preview);
                    Function1 action = onAction;
                    boolean actionChanged = labelsOrPreviewChanged | composer.changedInstance(action);
                    NativeUiState state = session;
                    boolean anyChanged = actionChanged | composer.changed(state);
                    Object listContent = composer.rememberedValue();
                    // The list content is rebuilt when labels, preview, action or session has
                    // changed, or when nothing is remembered yet on first composition; otherwise
                    // the cached builder is reused.
                    if (anyChanged || listContent == Composer.Companion.getEmpty()) {
                        listContent = new ImportListContent(preview, labels, action, state, 8);
                        composer.updateRememberedValue(listContent);
                    }
                    // With weight 1 the list takes whatever height is left between the header and
                    // the button row. Its content is padded by 14 on every side and items are
                    // spaced 9 apart.
                    Foundation.lazyColumn(listWeight, null, contentPadding, itemSpacing, null, null, false, null, (Function1) listContent, composer, 24960, 490);

                    // Button row: dismiss and confirm
                    Modifier buttonRowPadding = Modifiers.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F)), smallPadding);
                    // Buttons are spaced 8 apart, and each has weight 1, so cancel and confirm
                    // split the row width equally.
                    MeasurePolicy buttonRowPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(tinyPadding), Alignment.Companion.getTop(), composer, 6);
                    long buttonRowKey = ComposeRuntime.compositeKeyHashCode(composer);
                    int buttonRowHash = (int) (buttonRowKey ^ buttonRowKey >>> 32);
                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowModifier = Nodes.materializeModifier(buttonRowPadding, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Nodes.set(buttonRowPolicy, composer, setMeasurePolicy);
                    Nodes.set(buttonRowLocals, composer, setLocals);
                    Nodes.setAndReconcile(buttonRowHash, composer, setKeyHash, composer, checkNode);
                    Nodes.set(buttonRowModifier, composer, setModifier);
                    // Cancel uses the same onDismiss callback as the header icon button, so both
                    // close the panel the same way.
                    Material3.outlinedButton(dismiss, Layouts.layoutWeight(1.0F, true), false, null, null, null, null, ComposeRuntime.rememberLambda(1979175432, new CancelLabelContent(labels, 26), composer), composer, 805306368, 508);
                    Modifier confirmModifier = Layouts.layoutWeight(1.0F, true);
                    List items = preview.getItems();
                    // Confirm is enabled when at least one item is selected and the state is not busy
                    boolean canConfirm = false;
                    if (items == null || !items.isEmpty()) {
                        boolean anySelected = false;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            // The loop stops at the first selected item, since one is enough.
                            if (((FileImportItem) iterator.next()).getSelected()) {
                                anySelected = true;
                                break;
                            }
                        }
                        canConfirm = anySelected && !state.getBusy();
                    }
                    // The confirm label content is built from the session state and labels, and is
                    // remembered under its own fixed key.
                    Object confirmLabel = ComposeRuntime.rememberLambda(1906544330, new StateButtonContent(state, labels, 8), composer);
                    Material3.button(onConfirm, confirmModifier, canConfirm, null, null, null, null, null, (kotlin.jvm.functions.Function3) confirmLabel, composer, 805306368, 504);
                    // Closes the button row and then the outer column, matching the two
                    // startReusableNode calls still open.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // When the runtime skips, the previously emitted content stays in place
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int i3 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer2, i3 & 1, (i3 & 3) != 2)) {
                    // The surface spans the full width and 92 percent of the available height,
                    // with corner radius 22 and the theme surface color. Its content is a
                    // remembered new instance with caseIndex 0 that shares every captured field,
                    // so the column layout above draws inside it.
                    Material3.surface(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.92F), Foundation.roundedCornerShape(22), Material3.surfaceColor((ColorScheme) composer2.consume(Material3.LocalColorScheme)), 0L, 0.0F, 0.0F, null, (Function2) ComposeRuntime.rememberLambda(67220459, new AccountScreenContent2(importPreviewLabel, uiState, onAction, session, this.onDismiss, onConfirm, 0), composer2), composer2, 12582918, 120);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
