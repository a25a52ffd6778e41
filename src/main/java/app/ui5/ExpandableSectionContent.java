package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.CompositionLocalMap;
import app.account2.MutableState;
import app.checks.Preconditions;
import app.core.Unit;
import app.data.ArrowIcons;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.graphics.Color;
import app.graphics.SolidBrush;
import app.hash.HashUtil;
import app.icons.AddIcons;
import app.layout.AlignmentGroup;
import app.layout.Arrangements;
import app.layout.ColumnMeasure;
import app.layout.LayoutComposables;
import app.layout.RowAlignment;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.WeightModifier;
import app.locale.LocaleChangeCheck;
import app.model.UiState;
import app.modifier.Alignment;
import app.modifier.Alignments;
import app.modifier.ComposedModifier;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ColorRole;
import app.node.ComposeNodeSetters;
import app.node.ValueRole;
import app.player.control.ScaffoldHost;
import app.theme.ThemeColors;
import app.ui.ToggleLambda;
import app.ui.screen.ActionButtonComposable;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.Box;
import app.ui.screen.Text;
import app.ui2.ComposableLambdas;
import app.vector.CloseNode;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.LineToNode;
import app.vector.MoveToNode;
import app.vector.RelativeLineToNode;
import app.vector.VectorDefaults;
import java.util.ArrayList;

/**
 * Composable body with two variants fixed by the constructor. Variant 0 draws the header row, with
 * the title text and the expand or collapse icon, and draws the details below it when expanded.
 * Variant 1 draws the button that toggles the expanded state.
 */
public final class ExpandableSectionContent implements TwoArgFunction {
    public final int variant;
    public final UiState uiState;
    public final MutableState expanded;
    public final ValueCallback strings;

    /**
     * Builds variant 1. Note the argument order (uiState, state, callback): the other constructor
     * takes the same types in a different order and builds variant 0.
     */
    public ExpandableSectionContent(UiState uiState, MutableState mutableState, ValueCallback valueCallback) {
        this.variant = 1;
        this.uiState = uiState;
        this.expanded = mutableState;
        this.strings = valueCallback;
    }

    @Override // TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ImageVector imageVector;
        String descriptionKey;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean unchanged = false;
        ValueCallback valueCallback = this.strings;
        MutableState mutableState = this.expanded;
        UiState uiState = this.uiState;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When the low two bits of the changed mask equal 2, the second argument is false
                // and the composer may skip to the group end instead of running the body again.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = LayoutComposables.padding(modifierCompanion, 15, 10);
                    ColumnMeasure columnPolicy = RowLayout.columnPolicy(AlignmentGroup.columnArrangement, Alignments.columnAlignment, composer, 0);
                    long hash = composer.compositeKeyHash;
                    // Folds the 64-bit key hash into an int by XOR of its halves, e.g.
                    // 0x0000000100000002 becomes 3.
                    int keyHash = (int) (hash ^ (hash >>> 32));
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = ComposedModifier.materialize(paddedModifier, composer);
                    ColorRole colorRole = ComposeNodeSetters.nodeFactory;
                    // The node must be created or reused before the setters below run, because
                    // they write to that node.
                    composer.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(colorRole);
                    } else {
                        composer.useNode();
                    }
                    Composables.applySetter(columnPolicy, composer, ComposeNodeSetters.setPolicy);
                    Composables.applySetter(locals, composer, ComposeNodeSetters.setLocals);
                    ValueRole valueRole = ComposeNodeSetters.setKeyHash;
                    Composables.applySetter(Integer.valueOf(keyHash), composer, valueRole);
                    Composables.applyUpdate(composer, ComposeNodeSetters.keyHashUpdate);
                    ValueRole modifierRole = ComposeNodeSetters.setModifier;
                    Composables.applySetter(materialized, composer, modifierRole);
                    Alignment alignment = Alignments.rowAlignment;
                    // The row is a child of the column; it stays open until the first end(true)
                    // below.
                    RowMeasurePolicy rowPolicy = RowAlignment.rowPolicy(AlignmentGroup.rowArrangement, alignment, composer, 48);
                    long rowHash = composer.compositeKeyHash;
                    int rowKeyHash = (int) (rowHash ^ (rowHash >>> 32));
                    CompositionLocalMap rowLocals = composer.currentLocals();
                    Modifier rowMaterialized = ComposedModifier.materialize(modifierCompanion, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(colorRole);
                    } else {
                        composer.useNode();
                    }
                    Composables.applySetter(rowPolicy, composer, ComposeNodeSetters.setPolicy);
                    Composables.applySetter(rowLocals, composer, ComposeNodeSetters.setLocals);
                    LocaleChangeCheck.applyKeyHash(rowKeyHash, composer, valueRole, composer, ComposeNodeSetters.keyHashUpdate);
                    Composables.applySetter(rowMaterialized, composer, modifierRole);
                    // Title is the described kind, a full-width colon, then the detail.
                    String text = HashUtil.concat(ApiSessionHolder.describe(uiState.kind), "：", uiState.detail);
                    // With the constant weight 1.0 this check never fires. It keeps the rule that
                    // a weight must be greater than zero.
                    if (!(1.0f > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 gives the text the row width left over after the icon.
                    Text.render(text, new WeightModifier(1.0f, true), ThemeColors.labelColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((AppStrings) composer.consume(AppStringsLocal.local)).bodyStyle, composer, 0, 24960, 110584);
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        ImageVector lessIcon = ArrowIcons.expandLess;
                        // The icon is built on first use and stored in a static field, so later
                        // compositions reuse it.
                        if (lessIcon == null) {
                            // Both icons use a 24 by 24 viewport at a 24 by 24 size.
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFill;
                            SolidBrush solidBrush = new SolidBrush(Color.defaultColor);
                            ArrayList arrayList = new ArrayList(32);
                            arrayList.add(new MoveToNode(12.0f, 8.0f));
                            arrayList.add(new RelativeLineToNode(-6.0f, 6.0f));
                            arrayList.add(new RelativeLineToNode(1.41f, 1.41f));
                            arrayList.add(new LineToNode(12.0f, 10.83f));
                            arrayList.add(new RelativeLineToNode(4.59f, 4.58f));
                            arrayList.add(new LineToNode(18.0f, 14.0f));
                            arrayList.add(new RelativeLineToNode(-6.0f, -6.0f));
                            arrayList.add(CloseNode.INSTANCE);
                            ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, solidBrush);
                            lessIcon = imageVectorBuilder.build();
                            ArrowIcons.expandLess = lessIcon;
                        }
                        imageVector = lessIcon;
                    } else {
                        ImageVector moreIcon = AddIcons.expandMore;
                        // Same lazy build-and-store as the expand-less icon, kept in its own
                        // field.
                        if (moreIcon == null) {
                            ImageVectorBuilder moreBuilder = new ImageVectorBuilder("Outlined.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFill;
                            SolidBrush moreBrush = new SolidBrush(Color.defaultColor);
                            ArrayList morePath = new ArrayList(32);
                            morePath.add(new MoveToNode(16.59f, 8.59f));
                            morePath.add(new LineToNode(12.0f, 13.17f));
                            morePath.add(new LineToNode(7.41f, 8.59f));
                            morePath.add(new LineToNode(6.0f, 10.0f));
                            morePath.add(new RelativeLineToNode(6.0f, 6.0f));
                            morePath.add(new RelativeLineToNode(6.0f, -6.0f));
                            morePath.add(new RelativeLineToNode(-1.41f, -1.41f));
                            morePath.add(CloseNode.INSTANCE);
                            ImageVectorBuilder.addPath(moreBuilder, morePath, moreBrush);
                            ImageVector builtIcon = moreBuilder.build();
                            AddIcons.expandMore = builtIcon;
                            imageVector = builtIcon;
                        } else {
                            imageVector = moreIcon;
                        }
                    }
                    // The content description follows the same state as the icon: "close" when
                    // expanded, "currentData" when collapsed.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        descriptionKey = "close";
                    } else {
                        descriptionKey = "currentData";
                    }
                    ActionButtonComposable.render(imageVector, (String) valueCallback.invoke(descriptionKey), Arrangements.size(modifierCompanion, 20), 0L, composer, 384, 8);
                    // Closes the row node.
                    composer.end(true);
                    // The two branches use different group keys so that expanded and collapsed
                    // content never share slots. Both branches are closed by the single end(false)
                    // below.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1113643216);
                        LayoutComposables.spacer(Arrangements.height(modifierCompanion, 8), composer);
                        ScaffoldHost.render(null, ComposableLambdas.lambda(818524237, new DataMessage(uiState, valueCallback), composer), composer, 48, 1);
                    } else {
                        composer.startReplaceGroup(1016467671);
                    }
                    composer.end(false);
                    // Closes the column node.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer buttonComposer = (Composer) composerArg;
                int buttonChanged = ((Integer) changedArg).intValue();
                if (buttonComposer.shouldExecute(buttonChanged & 1, (buttonChanged & 3) != 2 ? true : unchanged)) {
                    // The toggle button is disabled while the state is busy.
                    boolean enabled = !uiState.busy;
                    // The click callback is remembered. It is rebuilt only when the state object
                    // changes or nothing has been stored yet, so recompositions pass the same
                    // instance.
                    boolean stateChanged = buttonComposer.changed(mutableState);
                    Object onClick = buttonComposer.rememberedValue();
                    if (stateChanged || onClick == ComposerCompanion.EMPTY) {
                        onClick = new ToggleLambda(28, mutableState);
                        buttonComposer.updateRememberedValue(onClick);
                    }
                    Box.render((NoArgCallback) onClick, null, enabled, null, null, null, ComposableLambdas.lambda(738768526, new ChooseChurchLambda(valueCallback, 2), buttonComposer), buttonComposer, 805306368, 506);
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return unit;
        }
    }

    public ExpandableSectionContent(UiState uiState, ValueCallback valueCallback, MutableState mutableState) {
        this.variant = 0;
        this.uiState = uiState;
        this.strings = valueCallback;
        this.expanded = mutableState;
    }
}
