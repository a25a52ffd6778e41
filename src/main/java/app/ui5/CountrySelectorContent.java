/*
 * Draws a country picker whose layout depends on kind. Kind 0 draws a rounded surface between 360
 * and 620 wide and nests a kind-1 copy of this class as its content, passing every captured value
 * on. Any other kind draws the body: a title row with a close button, a search field bound to the
 * query state, and a list capped at 440 high. onLookup turns text keys into display strings,
 * onBack handles closing, and onItemClick and searchHint go to the list item builder.
 */
package app.ui5;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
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
import app.ui.ScreenActions;
import app.ui.StateSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content function whose invoke receives the Composer and the changed-flags int and
 * returns Unit.
 */
public final class CountrySelectorContent implements Function2 {

    /**
     * Chooses between the outer surface (0) and the picker body (any other value).
     */
    public final int kind;

    public final Function1 onItemClick;
    public final Function1 onLookup;
    public final String searchHint;
    public final MutableState query;
    /**
     * Read by both kinds: forwarded by kind 0 and rendered as list items by the body.
     */
    public final List items;
    public final Function0 onBack;

    /**
     * Parameter order differs from field order, so callers must follow this signature.
     */
    public CountrySelectorContent(MutableState mutableState, List list, Function1 valueCallback, String str, Function1 valueCallback2, Function0 noArgCallback, int i) {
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
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // When the low two bits equal 2 and bit 0 is clear, the group is skipped and the
                // previous output kept.
                if (!ComposeRuntime.shouldExecute(composer, iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The nested content is this class with kind 1, so the body is composed inside
                    // the surface. Its width is clamped between 360 and 620 and its corner radius
                    // is 22.
                    Material3.surface(Modifiers.widthIn(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 360, 620), Foundation.roundedCornerShape(22), Material3.surfaceColor((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme)), 0L, 8, 0.0f, null, ComposeRuntime.rememberLambda(1757179592, new CountrySelectorContent(this.query, list, this.onItemClick, this.searchHint, this.onLookup, this.onBack, 1), composer), composer, 12607494, 104);
                    break;
                }
            // Every kind other than 0 lands here, including the 1 used by the outer surface.
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                boolean changed = (iIntValue2 & 3) != 2;
                int forceMask = iIntValue2 & 1;
                androidx.compose.runtime.Applier<?> applier = composer2.getApplier();
                if (ComposeRuntime.shouldExecute(composer2, forceMask, changed)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifierU = Modifiers.padding(companion, 18);
                    MeasurePolicy columnMeasureA = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    long j = ComposeRuntime.compositeKeyHashCode(composer2);
                    // XORs the high and low 32 bits of the key hash into an int node key.
                    int i = (int) (j ^ (j >>> 32));
                    CompositionLocalMap compositionLocalMapL = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierC = Nodes.materializeModifier(modifierU, composer2);
                    Function0<?> nodeFactory = Nodes.Constructor;
                    // Creates the column node on first composition and reuses it later. It stays
                    // open until the final endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Function2<?, ?, ?> setMeasurePolicy = Nodes.SetMeasurePolicy;
                    Nodes.set(columnMeasureA, composer2, setMeasurePolicy);
                    Function2<?, ?, ?> setLocals = Nodes.SetResolvedCompositionLocals;
                    Nodes.set(compositionLocalMapL, composer2, setLocals);
                    Integer keyHash = i;
                    Function2<?, ?, ?> setKeyHash = Nodes.SetCompositeKeyHash;
                    Nodes.set(keyHash, composer2, setKeyHash);
                    Function1<?, ?> keyHashUpdater = Nodes.ApplyOnDeactivatedNodeAssertion;
                    Nodes.reconcile(composer2, keyHashUpdater);
                    Function2<?, ?, ?> setModifier = Nodes.SetModifier;
                    Nodes.set(modifierC, composer2, setModifier);
                    Modifier modifierE = Modifiers.fillMaxWidth(companion, 1.0f);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // SpaceBetween places the title at the start of the row and the close button
                    // at its end.
                    MeasurePolicy rowMeasurePolicyA = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), alignment, composer2, 54);
                    long j2 = ComposeRuntime.compositeKeyHashCode(composer2);
                    int i2 = (int) (j2 ^ (j2 >>> 32));
                    CompositionLocalMap compositionLocalMapL2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierC2 = Nodes.materializeModifier(modifierE, composer2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Nodes.set(rowMeasurePolicyA, composer2, setMeasurePolicy);
                    Nodes.set(compositionLocalMapL2, composer2, setLocals);
                    Nodes.setAndReconcile(i2, composer2, setKeyHash, composer2, keyHashUpdater);
                    Nodes.set(modifierC2, composer2, setModifier);
                    Function1 onLookup = this.onLookup;
                    // The title string comes from onLookup with key "selectCountry".
                    Material3.text((String) onLookup.invoke("selectCountry"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer2, Material3.LocalTypography)).getTitleMedium(), composer2, 0, 0, 131070);
                    ComposableLambda composableLambda = CardScreens.closeButtonContent;
                    // The close button calls onBack directly, with no extra state change.
                    Material3.textButton(this.onBack, null, false, null, null, null, composableLambda, composer2, 805306368, 510);
                    // Closes the title row; the body column stays open.
                    composer2.endNode();
                    Layouts.spacer(Modifiers.height(companion, 8), composer2);
                    MutableState mutableState = this.query;
                    // Reading the value during composition means a change to the query state
                    // recomposes this body with the new text.
                    String str = (String) mutableState.getValue();
                    boolean zT = composer2.changed(mutableState);
                    Object objQ = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (zT || objQ == empty) {
                        // The setter is built around the query holder and rebuilt only when a
                        // different holder is passed in.
                        objQ = new StateSetter(20, mutableState);
                        composer2.updateRememberedValue(objQ);
                    }
                    // The label text is again resolved through onLookup. The value comes from
                    // query and changes go through the remembered setter.
                    Material3.outlinedTextField(str, (Function1) objQ, Modifiers.fillMaxWidth(companion, 1.0f), false, false, null, ComposeRuntime.rememberLambda(-1407054280, new AccountScreenContent(onLookup, 25), composer2), null, CardScreens.leadingIconContent, null, false, null, null, null, true, 0, 0, null, null, composer2, 102236544, 12582912, 8257208);
                    Layouts.spacer(Modifiers.height(companion, 10), composer2);
                    // Minimum height 0 and maximum 440, so a long list is bounded at 440 high.
                    Modifier modifierI = Modifiers.heightIn(Modifiers.fillMaxWidth(companion, 1.0f), 0.0f, 440, 1);
                    List list2 = this.items;
                    // The item builder is rebuilt when the list instance (compared by identity),
                    // onItemClick or searchHint change.
                    boolean zH = composer2.changedInstance(list2);
                    Function1 valueCallback = this.onItemClick;
                    boolean zT2 = zH | composer2.changed(valueCallback);
                    String str3 = this.searchHint;
                    boolean zT3 = zT2 | composer2.changed(str3);
                    Object objQ2 = composer2.rememberedValue();
                    if (zT3 || objQ2 == empty) {
                        objQ2 = new ScreenActions(list2, valueCallback, str3, 19);
                        composer2.updateRememberedValue(objQ2);
                    }
                    Foundation.lazyColumn(modifierI, null, null, null, null, null, false, null, (Function1) objQ2, composer2, 6, 510);
                    // Closes the body column opened at the start of this branch.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
