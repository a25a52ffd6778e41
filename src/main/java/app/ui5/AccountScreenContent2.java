package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.CompositionLocalMap;
import app.account2.LabelContent;
import app.content.ImportListContent;
import app.core.Unit;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.helpers.NodeHelpers;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.FillModifier;
import app.layout.PaddingValues;
import app.layout.Paddings;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.RowScopeInstance;
import app.layout.SizeModifiers;
import app.layout.SpacedArrangement;
import app.layout.VerticalArrangement;
import app.layout.WeightModifier;
import app.lazy.LazyLists;
import app.model.FileImportItem;
import app.model.FileImportPreview;
import app.model.NativeUiState;
import app.node.ComposeNodeSetters;
import app.node.NodeCheck;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.parts.TextContent;
import app.shape.Shapes;
import app.slots.SlotData;
import app.ui.compose.Alignments;
import app.ui.compose.ComposedModifier;
import app.ui.compose.HorizontalAlignment;
import app.ui.compose.Modifier;
import app.ui.compose.ModifierCompanion;
import app.ui.compose.VerticalAlignment;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.Buttons;
import app.ui.screen.Colors;
import app.ui.screen.ColorsLocal;
import app.ui.screen.Surface;
import app.ui.screen.Text;
import app.ui2.ComposableLambda;
import app.ui2.ComposableLambdas;
import java.util.Iterator;
import java.util.List;

/**
 * Composable body with two cases chosen by caseIndex. Case 0 draws the import preview: a header,
 * the item list and the button row. Any other value draws a surface that hosts a case-0 instance
 * built from the same captured values. The arguments are the Composer and an Integer flags word.
 */
public final class AccountScreenContent2 implements TwoArgFunction {
    public final int caseIndex;
    public final ValueCallback importPreviewLabel;
    public final FileImportPreview uiState;
    public final ValueCallback onAction;
    public final NativeUiState session;
    public final NoArgCallback onDismiss;
    public final NoArgCallback onConfirm;

    public AccountScreenContent2(ValueCallback importPreviewLabel, FileImportPreview uiState, ValueCallback onAction, NativeUiState session, NoArgCallback onDismiss, NoArgCallback onConfirm, int caseIndex) {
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
                // shouldRun is false only when the low two bits are exactly 2. For example, i = 6
                // gives 2 and can skip, while i = 7 gives 3 and runs. Bit 0 is passed on
                // separately.
                boolean shouldRun = (i & 3) != 2;
                int forceFlag = i & 1;
                SlotData slotData = composer.slotData;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // Outer column: header row, import list, button row
                    FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                    VerticalArrangement top = Arrangements.top;
                    HorizontalAlignment start = Alignments.start;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                    long columnKey = composer.compositeKeyHash;
                    // Folds the 64-bit key into an int by XORing its high and low halves. For
                    // example, a key of 0x1_00000002 gives 3.
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifier.materialize(fillWidth, composer);
                    NodeConstructor constructor = ComposeNodeSetters.constructor;
                    // Starts a node before any setter runs. The setters below apply to this
                    // current node.
                    composer.startReusableNode();
                    // A node is created only while inserting. Otherwise the existing node at this
                    // position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    Composables.updateNode(columnPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeSetters.setLocals;
                    Composables.updateNode(columnLocals, composer, setLocals);
                    Integer boxedHash = columnHash;
                    NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
                    Composables.updateNode(boxedHash, composer, setKeyHash);
                    NodeCheck checkNode = ComposeNodeSetters.checkNode;
                    Composables.applyNodeCheck(composer, checkNode);
                    NodeSetter setModifier = ComposeNodeSetters.setModifier;
                    Composables.updateNode(columnModifier, composer, setModifier);

                    // Header row: title column and dismiss button
                    float smallPadding = 12;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    float tinyPadding = 8;
                    Modifier headerPadding = Paddings.padding(modifierCompanion, 18, smallPadding, tinyPadding, 0.0F, 8);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    RowMeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                    long headerKey = composer.compositeKeyHash;
                    int headerHash = (int) (headerKey ^ headerKey >>> 32);
                    CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                    Modifier headerModifier = ComposedModifier.materialize(headerPadding, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.updateNode(headerPolicy, composer, setMeasurePolicy);
                    Composables.updateNode(headerLocals, composer, setLocals);
                    // Same key-hash update and node check as the outer column, done in one helper
                    // call.
                    NodeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer, checkNode);
                    Composables.updateNode(headerModifier, composer, setModifier);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Weight 1 makes the title column take the width left over after the dismiss
                    // button.
                    Modifier titleWeight = rowScope.weight(1.0F);
                    ColumnMeasurePolicy titlePolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                    long titleKey = composer.compositeKeyHash;
                    int titleHash = (int) (titleKey ^ titleKey >>> 32);
                    CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
                    Modifier titleModifier = ComposedModifier.materialize(titleWeight, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.updateNode(titlePolicy, composer, setMeasurePolicy);
                    Composables.updateNode(titleLocals, composer, setLocals);
                    NodeHelpers.setKeyHash(titleHash, composer, setKeyHash, composer, checkNode);
                    Composables.updateNode(titleModifier, composer, setModifier);
                    ValueCallback labels = importPreviewLabel;
                    // The first line comes from the "importPreview" label. The second line shows
                    // the preview name in the muted colour.
                    Text.text((String) labels.invoke("importPreview"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppStrings) composer.consume(AppStringsLocal.LOCAL)).titleStyle, composer, 0, 0, 131070);
                    FileImportPreview preview = uiState;
                    Text.text(preview.name, null, ((Colors) composer.consume(ColorsLocal.LOCAL)).mutedColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241658);
                    // Closes the title column. Every end(true) pairs with one startReusableNode.
                    // The ends below close the header row, then the button row, then the outer
                    // column, in that order.
                    composer.end(true);
                    ComposableLambda dismissLabel = ComposableLambdas.rememberLambda(-487449485, new LabelContent(labels, 8), composer);
                    NoArgCallback dismiss = this.onDismiss;
                    Buttons.textButton(dismiss, null, false, null, null, dismissLabel, composer, 1572864, 62);
                    composer.end(true);

                    // Import list taking the remaining height
                    if (!(1.0F > 0.0)) {
                        // The weight is the constant 1.0, so this never throws. Any weight of zero
                        // or below is rejected here.
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // With weight 1 the list fills the height left after the header and button
                    // rows.
                    WeightModifier listWeight = new WeightModifier(1.0F, true);
                    float listPadding = 14;
                    PaddingValues contentPadding = new PaddingValues(listPadding, listPadding, listPadding, listPadding);
                    SpacedArrangement itemSpacing = Arrangements.spacedBy(9);
                    // Non-short-circuit | makes every changed/changedInstance call run on each
                    // pass, so the comparisons always happen in the same order.
                    boolean labelsOrPreviewChanged = composer.changedInstance(labels) | composer.changed(preview);
                    ValueCallback action = onAction;
                    boolean actionChanged = labelsOrPreviewChanged | composer.changedInstance(action);
                    NativeUiState state = session;
                    boolean anyChanged = actionChanged | composer.changed(state);
                    Object listContent = composer.rememberedValue();
                    // The list content is rebuilt when labels, preview, action or state changed,
                    // or when nothing has been remembered yet. Otherwise the cached instance is
                    // passed again.
                    if (anyChanged || listContent == ComposerCompanion.EMPTY) {
                        listContent = new ImportListContent(preview, labels, action, state, 8);
                        composer.updateRememberedValue(listContent);
                    }
                    LazyLists.lazyColumn(listWeight, null, contentPadding, itemSpacing, null, null, false, null, (ValueCallback) listContent, composer, 24960, 490);

                    // Button row: dismiss and confirm
                    Modifier buttonRowPadding = Paddings.paddingAll(Paddings.insetsPadding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F)), smallPadding);
                    // The two buttons sit 8 apart, and each has weight 1, so they share the row
                    // equally.
                    RowMeasurePolicy buttonRowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(tinyPadding), Alignments.top, composer, 6);
                    long buttonRowKey = composer.compositeKeyHash;
                    int buttonRowHash = (int) (buttonRowKey ^ buttonRowKey >>> 32);
                    CompositionLocalMap buttonRowLocals = composer.currentCompositionLocalMap();
                    Modifier buttonRowModifier = ComposedModifier.materialize(buttonRowPadding, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composables.updateNode(buttonRowPolicy, composer, setMeasurePolicy);
                    Composables.updateNode(buttonRowLocals, composer, setLocals);
                    NodeHelpers.setKeyHash(buttonRowHash, composer, setKeyHash, composer, checkNode);
                    Composables.updateNode(buttonRowModifier, composer, setModifier);
                    // Cancel in the button row calls the same onDismiss as the header button.
                    Buttons.outlinedButton(dismiss, rowScope.weight(1.0F), false, null, null, null, null, ComposableLambdas.rememberLambda(1979175432, new TextContent(labels, 26), composer), composer, 805306368, 508);
                    Modifier confirmModifier = rowScope.weight(1.0F);
                    List items = preview.items;
                    // Confirm is enabled when at least one item is selected and the state is not busy
                    boolean canConfirm = false;
                    if (items == null || !items.isEmpty()) {
                        boolean anySelected = false;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            if (((FileImportItem) iterator.next()).selected) {
                                anySelected = true;
                                break;
                            }
                        }
                        // busy is only consulted once a selected item is found. An empty item list
                        // leaves canConfirm false.
                        canConfirm = anySelected && !state.busy;
                    }
                    ComposableLambda confirmLabel = ComposableLambdas.rememberLambda(1906544330, new StateButtonContent(state, labels, 8), composer);
                    // When canConfirm is false the button is disabled and onConfirm cannot fire
                    // from it.
                    Buttons.button(onConfirm, confirmModifier, canConfirm, null, null, null, null, null, confirmLabel, composer, 805306368, 504);
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int i3 = (Integer) obj2;
                if (composer2.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
                    // The surface fills the full width and 0.92 of the available height, with
                    // rounded corners of 22. Its content is this class again with caseIndex 0.
                    Surface.surface(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.92F), Shapes.rounded(22), ((Colors) composer2.consume(ColorsLocal.LOCAL)).containerColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.rememberLambda(67220459, new AccountScreenContent2(importPreviewLabel, uiState, onAction, session, this.onDismiss, onConfirm, 0), composer2), composer2, 12582918, 120);
                } else {
                    // Skipping leaves the existing surface and its content as they are.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
