/*
 * Composable content whose kind chooses between two layouts. Kinds 0, 1 and 3 draw a text button
 * whose click callback is remembered against a shared MutableState. Kind 2 draws a column holding
 * a translated guide text and an outlined text field bound to that same state. The translate
 * function turns string keys into display text: kind 2 calls it directly, and the other kinds hand
 * it to a nested content lambda. The remembered callbacks are keyed on the state object, so they
 * are rebuilt only when a different state instance is passed in.
 */
package app.ui5;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.forum.ScreenItemContent;
import app.ui.ToggleLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content callable with four bodies chosen by kind. Each body builds output only when the
 * composer's shouldExecute check passes, and otherwise calls skipToGroupEnd().
 */
public final class GuideScreenContent implements Function2 {

    /**
     * Selects the body in invoke. The two-argument constructor fixes it at 2, and any value other
     * than 0, 1 or 2 runs the default body.
     */
    public final int kind;

    /**
     * Every remembered callback captures this same object, and kind 2 also reads it as the text
     * field's value. All views built from one instance therefore share it.
     */
    public final MutableState state;

    /**
     * Maps a string key to display text. Kind 2 casts its result to String; the other kinds pass
     * it on to a label or content lambda.
     */
    public final Function1 translate;

    public GuideScreenContent(MutableState state, Function1 translate, int kind) {
        this.kind = kind;
        this.state = state;
        this.translate = translate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // p2 is the changed mask, and shouldExecute receives its bit 0 and whether its low
                // two bits differ from 2. For example, p2 = 2 passes 0 and false, while p2 = 3
                // passes 1 and true.
                if (!ComposeRuntime.shouldExecute(composer, (Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState2 = this.state;
                    // changed compares the MutableState object with the one stored on the last
                    // pass, not its current value. A new value written into the same state
                    // therefore keeps the old callback.
                    boolean changed = composer.changed(mutableState2);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the state changed or the slot still holds
                    // Composer.Empty. Otherwise the stored instance is reused, so the same object is
                    // passed on each pass.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        DismissCallback dismissCallback = new DismissCallback(0, mutableState2);
                        rememberedValue = dismissCallback;
                        composer.updateRememberedValue(dismissCallback);
                    }
                    Function0 noArgCallback = (Function0) rememberedValue;
                    // A new ChooseChurchLambda (kind 7) is built on every pass and wrapped by
                    // rememberLambda under a fixed key before being passed as the button content.
                    ChooseChurchLambda chooseChurchLambda = new ChooseChurchLambda(this.translate, 7);
                    Material3.textButton(noArgCallback, null, false, null, null, null, ComposeRuntime.rememberLambda(-23112785, chooseChurchLambda, composer), composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                if (!ComposeRuntime.shouldExecute(composer2, (Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    MutableState mutableState = this.state;
                    boolean changed2 = composer2.changed(mutableState);
                    Object rememberedValue3 = composer2.rememberedValue();
                    // Same remember pattern as kind 0, but the click callback is a ToggleLambda
                    // (kind 21) and the content is a ScreenItemContent (kind 21).
                    if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        ToggleLambda toggleLambda = new ToggleLambda(21, mutableState);
                        rememberedValue3 = toggleLambda;
                        composer2.updateRememberedValue(toggleLambda);
                    }
                    Function0 noArgCallback2 = (Function0) rememberedValue3;
                    ScreenItemContent scrollLambda = new ScreenItemContent(this.translate, 21);
                    Material3.textButton(noArgCallback2, null, false, null, null, null, ComposeRuntime.rememberLambda(-336250023, scrollLambda, composer2), composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                if (!ComposeRuntime.shouldExecute(composer3, (Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Column node holding the guide text and the input field
                    MeasurePolicy columnMeasurePolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(8), Alignment.Companion.getStart(), composer3, 6);
                    long compoundKeyHash = ComposeRuntime.compositeKeyHashCode(composer3);
                    // XOR folds the 64-bit hash into an int. A hash of 0x0000000100000002 becomes
                    // 0x0000000100000003, and the cast keeps the low 32 bits, giving 3.
                    int safeIntRangeIndex = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier.Companion modifier2 = Modifier.Companion;
                    Modifier modifier = Nodes.materializeModifier(modifier2, composer3);
                    Function0<?> constructor = Nodes.Constructor;
                    // inserting decides whether the node is created with constructor or reused through
                    // useNode(). The set and reconcile calls below must follow either path.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    Nodes.set(columnMeasurePolicy, composer3, Nodes.SetMeasurePolicy);
                    Nodes.set(localMap, composer3, Nodes.SetResolvedCompositionLocals);
                    Nodes.set(safeIntRangeIndex, composer3, Nodes.SetCompositeKeyHash);
                    Nodes.reconcile(composer3, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(modifier, composer3, Nodes.SetModifier);
                    Function1 chiptrackUrl = this.translate;
                    // The translated guide text is drawn in the onSurfaceVariant colour of the
                    // scheme read from LocalColorScheme.
                    String str = (String) chiptrackUrl.invoke("sendToJachinUserGuide");
                    long onSurfaceVariant = Material3.onSurfaceVariant((ColorScheme) composer3.consume(Material3.LocalColorScheme));
                    Material3.text(str, null, onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262138);
                    MutableState mutableState4 = this.state;
                    // The field shows the state's current value. The StateUpdater (kind 8)
                    // remembered just below is built on the same state and passed to the field
                    // alongside it.
                    String str2 = (String) mutableState4.getValue();
                    boolean changed3 = composer3.changed(mutableState4);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        StateUpdater updateState = new StateUpdater(8, mutableState4);
                        rememberedValue4 = updateState;
                        composer3.updateRememberedValue(updateState);
                    }
                    Function1 valueCallback3 = (Function1) rememberedValue4;
                    // The field fills the full width. Its label comes from LabelContent2 (kind 0),
                    // which captures translate.
                    Modifier fillMaxWidth = Modifiers.fillMaxWidth(modifier2, 1.0F);
                    LabelContent2 labelLambda = new LabelContent2(chiptrackUrl, 0);
                    Material3.outlinedTextField(str2, valueCallback3, fillMaxWidth, false, false, null, ComposeRuntime.rememberLambda(132572738, labelLambda, composer3), null, null, null, false, null, null, null, true, 0, 0, null, null, composer3, 1573248, 12582912, 8257464);
                    // This closes the node opened by startReusableNode() above, and the two calls must stay
                    // paired.
                    composer3.endNode();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                if (!ComposeRuntime.shouldExecute(composer4, (Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    // Kind 3 and any unlisted kind remember a DateFieldAction (kind 25) as the
                    // click callback and use a WritingScreenLambda (kind 7) as the content.
                    MutableState mutableState3 = this.state;
                    boolean changed4 = composer4.changed(mutableState3);
                    Object rememberedValue5 = composer4.rememberedValue();
                    if (changed4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        DateFieldAction dateFieldAction = new DateFieldAction(25, mutableState3);
                        rememberedValue5 = dateFieldAction;
                        composer4.updateRememberedValue(dateFieldAction);
                    }
                    Function0 noArgCallback3 = (Function0) rememberedValue5;
                    WritingScreenLambda writingScreenContent = new WritingScreenLambda(this.translate, 7);
                    Material3.textButton(noArgCallback3, null, false, null, null, null, ComposeRuntime.rememberLambda(690547992, writingScreenContent, composer4), composer4, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the column variant, with kind fixed at 2.
     */
    public GuideScreenContent(Function1 translate, MutableState state) {
        this.kind = 2;
        this.translate = translate;
        this.state = state;
    }
}
