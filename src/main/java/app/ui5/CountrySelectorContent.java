package app.ui5;

import java.util.List;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.CompositionLocalMap;
import app.account2.EmptyMarker;
import app.account2.MutableState;
import app.account2.ResolverContent;
import app.applier.Applier;
import app.core.Unit;
import app.foundation.LocaleChangeCheck;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.layout.AlignmentGroup;
import app.layout.Arrangements;
import app.layout.ColumnMeasure;
import app.layout.LayoutComposables;
import app.layout.RowAlignment;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.lists.CardButtonKt;
import app.modifier.Alignment;
import app.modifier.Alignments;
import app.modifier.ComposedModifier;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeSetters;
import app.node.KeyHashUpdater;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.shape.Spacing;
import app.ui.ScreenActions;
import app.ui.StateSetter;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.Box;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Surface;
import app.ui.screen.Text;
import app.ui.screen.TextFields;
import app.ui2.ComposableLambda;
import app.ui2.ComposableLambdas;

/**
 * Two composable bodies share this class, chosen by kind. Kind 0 draws a dialog surface whose
 * content is a new instance with kind 1. Any other kind draws the selector column itself. The
 * captured values are passed through unchanged, so both levels see the same query state and items.
 */
public final class CountrySelectorContent implements TwoArgFunction {

    public final int kind;

    public final ValueCallback onItemClick;
    public final ValueCallback onLookup;
    public final String searchHint;
    public final MutableState query;
    public final List items;
    public final NoArgCallback onBack;

    public CountrySelectorContent(MutableState mutableState, List list, ValueCallback valueCallback, String str, ValueCallback valueCallback2, NoArgCallback noArgCallback, int i) {
        this.kind = i;
        this.query = mutableState;
        this.items = list;
        this.onItemClick = valueCallback;
        this.searchHint = str;
        this.onLookup = valueCallback2;
        this.onBack = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = this.items;
        // Only 0 is matched explicitly; every other value, including the 1 created below, takes
        // the default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                if (!composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The surface fills the width but stays between 360 and 620, with corner
                    // radius 22 and elevation 8. Its content re-enters this class with kind 1, so
                    // any new case added for 1 would replace the selector body.
                    Surface.surface(Arrangements.widthIn(Arrangements.fillMaxWidth(ModifierCompanion.instance, 1.0f), 360, 620), Spacing.rounded(22), ((Colors) composer.consume(ColorScheme.local)).dialogColor, 0L, 8, 0.0f, null, ComposableLambdas.composableLambda(1757179592, new CountrySelectorContent(this.query, list, this.onItemClick, this.searchHint, this.onLookup, this.onBack, 1), composer), composer, 12607494, 104);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                boolean changed = (iIntValue2 & 3) != 2;
                int forceMask = iIntValue2 & 1;
                Applier applier = composer2.applier;
                if (composer2.shouldExecute(forceMask, changed)) {
                    ModifierCompanion companion = ModifierCompanion.instance;
                    // 18 padding on every side of the column.
                    Modifier modifierU = LayoutComposables.paddingAll(companion, 18);
                    ColumnMeasure columnMeasureA = RowLayout.columnMeasurePolicy(AlignmentGroup.top, Alignments.start, composer2, 0);
                    long j = composer2.compoundKeyHash;
                    int i = (int) (j ^ (j >>> 32));
                    CompositionLocalMap compositionLocalMapL = composer2.currentLocalMap();
                    Modifier modifierC = ComposedModifier.materialize(modifierU, composer2);
                    NodeFactory nodeFactory = ComposeNodeSetters.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    Composables.set(columnMeasureA, composer2, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeSetters.setLocals;
                    Composables.set(compositionLocalMapL, composer2, setLocals);
                    Integer keyHash = i;
                    NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                    Composables.set(keyHash, composer2, setKeyHash);
                    KeyHashUpdater keyHashUpdater = ComposeNodeSetters.keyHashUpdater;
                    Composables.updateKeyHash(composer2, keyHashUpdater);
                    NodeSetter setModifier = ComposeNodeSetters.setModifier;
                    Composables.set(modifierC, composer2, setModifier);
                    Modifier modifierE = Arrangements.fillMaxWidth(companion, 1.0f);
                    Alignment alignment = Alignments.centerVertically;
                    // spaceBetween places the title at the start and the close button at the end
                    // of the row.
                    RowMeasurePolicy rowMeasurePolicyA = RowAlignment.rowMeasurePolicy(AlignmentGroup.spaceBetween, alignment, composer2, 54);
                    long j2 = composer2.compoundKeyHash;
                    int i2 = (int) (j2 ^ (j2 >>> 32));
                    CompositionLocalMap compositionLocalMapL2 = composer2.currentLocalMap();
                    Modifier modifierC2 = ComposedModifier.materialize(modifierE, composer2);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composables.set(rowMeasurePolicyA, composer2, setMeasurePolicy);
                    Composables.set(compositionLocalMapL2, composer2, setLocals);
                    LocaleChangeCheck.setKeyHash(i2, composer2, setKeyHash, composer2, keyHashUpdater);
                    Composables.set(modifierC2, composer2, setModifier);
                    ValueCallback onLookup = this.onLookup;
                    // The title text comes from onLookup with the key "selectCountry".
                    Text.text((String) onLookup.invoke("selectCountry"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppStrings) composer2.consume(AppStringsLocal.local)).titleStyle, composer2, 0, 0, 131070);
                    ComposableLambda composableLambda = CardScreens.closeButtonContent;
                    Box.button(this.onBack, null, false, null, null, null, composableLambda, composer2, 805306368, 510);
                    // Closes the header row node, so the following spacer and field belong to the
                    // column.
                    composer2.end(true);
                    LayoutComposables.spacer(Arrangements.height(companion, 8), composer2);
                    MutableState mutableState = this.query;
                    // The field shows the current query. Every edit is written back into the same
                    // state through the remembered setter, which drives recomposition and the list
                    // below.
                    String str = (String) mutableState.getValue();
                    boolean zT = composer2.changed(mutableState);
                    Object objQ = composer2.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.empty;
                    // The setter is rebuilt only when a different state object is passed in.
                    if (zT || objQ == empty) {
                        objQ = new StateSetter(20, mutableState);
                        composer2.updateRememberedValue(objQ);
                    }
                    TextFields.outlinedTextField(str, (ValueCallback) objQ, Arrangements.fillMaxWidth(companion, 1.0f), false, false, null, ComposableLambdas.composableLambda(-1407054280, new ResolverContent(onLookup, 25), composer2), null, CardScreens.leadingIconContent, null, false, null, null, null, true, 0, 0, null, null, composer2, 102236544, 12582912, 8257208);
                    LayoutComposables.spacer(Arrangements.height(companion, 10), composer2);
                    // The list height is capped at 440. Shorter lists shrink to their content;
                    // longer ones scroll inside the cap.
                    Modifier modifierI = Arrangements.heightIn(Arrangements.fillMaxWidth(companion, 1.0f), 0.0f, 440, 1);
                    List list2 = this.items;
                    boolean zH = composer2.changedInstance(list2);
                    ValueCallback valueCallback = this.onItemClick;
                    boolean zT2 = zH | composer2.changed(valueCallback);
                    String str3 = this.searchHint;
                    boolean zT3 = zT2 | composer2.changed(str3);
                    Object objQ2 = composer2.rememberedValue();
                    // The item block is rebuilt when the items, click callback or hint change;
                    // otherwise the remembered one is reused.
                    if (zT3 || objQ2 == empty) {
                        objQ2 = new ScreenActions(list2, valueCallback, str3, 19);
                        composer2.updateRememberedValue(objQ2);
                    }
                    CardButtonKt.lazyColumn(modifierI, null, null, null, null, null, false, null, (ValueCallback) objQ2, composer2, 6, 510);
                    // Closes the column node opened at the start of this branch.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
