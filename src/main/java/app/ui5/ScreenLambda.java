/*
 * Draws a single piece of text in one of several styles inside a composable lambda, taking the
 * Composer and the changed flags from invoke. Most kinds call Material3.text directly after a
 * shouldExecute check. A few add padding, a typography style, the onPrimary color or a centered
 * box node around the text. Kinds 5 and 7 hand the text to SurveyUi.e or CardScreens.o0 instead.
 * Apart from the two constructor values it keeps no state, and the styled kinds read typography
 * and colors from the composition locals on each pass that draws.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import app.adapters.Material3;
import androidx.compose.material3.ColorScheme;
import app.adapters.Nodes;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.adapters.Layouts;
import app.adapters.Modifiers;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Each kind selects one branch in invoke, and text is the string that branch draws or passes on.
 * Every branch returns Unit.INSTANCE.
 */
public final class ScreenLambda implements Function2 {
    // Selects which composable body this lambda renders.
    public final int kind;
    /**
     * The field is final, so one instance always draws the same string, and different text needs a
     * new ScreenLambda.
     */
    public final String text;

    /**
     * Stores kind and str as given. A null str reaches Material3.text or the forwarding call unchanged.
     */
    public ScreenLambda(int kind, String str) {
        this.kind = kind;
        this.text = str;
    }

    /**
     * Gives the same kind and text as ScreenLambda(kind, str), and only those two arguments are
     * stored.
     */
    public ScreenLambda(String str, int i, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 3, 4, 9, 13 and 15 to 23 make the same plain Material3.text call, and so does any value
        // outside 0 to 23. Kinds 2 and 11 match each other, and so do 8 and 10.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be an Integer here and in every other branch except kinds 5 and 7. A
                // null throws NullPointerException on unboxing.
                int n = (Integer)(Integer) obj2;
                // The body runs only when shouldExecute returns true. It gets bit 0 of n and whether bits 0–1
                // differ from 2. For n = 2 the second argument is false; for n = 3 it is true.
                if (ComposeRuntime.shouldExecute(composer, n & 1, (n & 3) != 2)) {
                    // This is the plain call: only the text and the composer carry values, every
                    // style argument is 0, null or false, and the last flag is 262142.
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // skipToGroupEnd is the only call on the path where shouldExecute returned false, so nothing is drawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 1 reads the typography through the composition each time it draws, so a theme
            // change reaches this text the next time the branch draws.
            case 1:
                Composer composer2 = (Composer) obj;
                int n2 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer2, n2 & 1, (n2 & 3) != 2)) {
                    // Besides the style and the font family, the text call below passes 27 through
                    // TextUnitKt.getSp in the tenth position, and its trailing flags are 0, 48 and
                    // 128894 instead of the plain call's 0, 0 and 262142.
                    Typography appStrings = (Typography) composer2.consume(Material3.LocalTypography);
                    // Reads bodyLarge from Material3.LocalTypography and also passes FontFamily.Serif.
                    // The other leading arguments match the plain call.
                    Material3.text(this.text, null, 0, 0, null, FontFamily.Companion.getSerif(), 0, null, null, TextUnitKt.getSp(27), 0, false, 0, 0, appStrings.getBodyLarge(), composer2, 0, 48, 128894);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int n3 = (Integer)(Integer) obj2;
                // shouldExecute gets the same two derived arguments in every branch that calls it,
                // so a change to how the flags are read must be made in each branch.
                if (ComposeRuntime.shouldExecute(composer3, n3 & 1, (n3 & 3) != 2)) {
                    // Kinds 2 and 11 pass 2 in the eleventh position and 1 in the thirteenth, with
                    // trailing flags 0, 24960 and 241662. A style change to one of them does not
                    // reach the other.
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 2, false, 1, 0, null, composer3, 0, 24960, 241662);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This is a copy of the plain kind 0 branch, so changing the style of kind 0 does not
            // affect it.
            case 3:
                Composer composer4 = (Composer) obj;
                int n4 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer4, n4 & 1, (n4 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int n5 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer5, n5 & 1, (n5 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 5 opens no group here and never calls skipToGroupEnd, unlike the branches that
            // use shouldExecute.
            case 5:
                Composer composer6 = (Composer) obj;
                // Kinds 5 and 7 ignore obj2 and always pass ComposeRuntime.updateChangedFlags(1). The break falls
                // through to the shared return at the end of invoke.
                int k = ComposeRuntime.updateChangedFlags(1);
                // SurveyUi.e receives the text and the composer, and whether anything is drawn is
                // decided there rather than by a shouldExecute check in this branch.
                SurveyUi.e(this.text, composer6, k);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                int n7 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer7, n7 & 1, (n7 & 3) != 2)) {
                    // The modifier built from Modifier.Companion and 12 becomes the second Material3.text
                    // argument.
                    Modifier x = Modifiers.padding(Modifier.Companion, 12);
                    // This kind reads bodyMedium, while kinds 12 and 14 read labelMedium and kind
                    // 1 reads bodyLarge.
                    Typography appStrings2 = (Typography) composer7.consume(Material3.LocalTypography);
                    // Passes 48 as the first trailing flag, where the plain call passes 0, along
                    // with the padded modifier and the bodyMedium style.
                    Material3.text(this.text, x, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, appStrings2.getBodyMedium(), composer7, 48, 0, 131068);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int k2 = ComposeRuntime.updateChangedFlags(1);
                // Like kind 5 but forwards to CardScreens.o0. obj2 is never read, so this kind
                // accepts any value there, even null.
                CardScreens.o0(this.text, composer8, k2);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                int n9 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer9, n9 & 1, (n9 & 3) != 2)) {
                    // Kinds 8 and 10 pass 1 in the thirteenth position, with trailing flags 0,
                    // 24576 and 245758.
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 1, 0, null, composer9, 0, 24576, 245758);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int n10 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer10, n10 & 1, (n10 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int n11 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer11, n11 & 1, (n11 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 1, 0, null, composer11, 0, 24576, 245758);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int n12 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer12, n12 & 1, (n12 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 2, false, 1, 0, null, composer12, 0, 24960, 241662);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 12 pads the text and colors it with onPrimary. Kind 14 uses the same color and
            // style but places the text in a centered box instead of padding it.
            case 12:
                Composer composer13 = (Composer) obj;
                int n13 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer13, n13 & 1, (n13 & 3) != 2)) {
                    // paddingSymmetric gets 12 and 9, and the resulting modifier is the text's
                    // second argument. As in kind 6, the first trailing flag is then 48.
                    Modifier y = Modifiers.paddingSymmetric(Modifier.Companion, 12, 9);
                    // startReplaceGroup with a fixed key and the endReplaceGroup after it surround only the ColorScheme read.
                    // Move or remove them together.
                    composer13.startReplaceGroup(-893990307);
                    // Only onPrimary of ColorScheme is read, and it becomes the third Material3.text argument.
                    long y2 = Material3.onPrimary((ColorScheme) composer13.consume(Material3.LocalColorScheme));
                    composer13.endReplaceGroup();
                    Typography appStrings3 = (Typography) composer13.consume(Material3.LocalTypography);
                    // The text uses labelMedium from the composition's Typography and is colored
                    // with the onPrimary value read inside the replace group above.
                    Material3.text(this.text, y, y2, 0, null, null, 0, null, null, 0, 0, false, 0, 0, appStrings3.getLabelMedium(), composer13, 48, 0, 131064);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int n14 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer14, n14 & 1, (n14 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 14 is the only kind in this switch that calls startReusableNode. Its box node
            // is opened and closed inside the shouldExecute branch, so a skipped pass emits
            // nothing.
            case 14:
                Composer composer15 = (Composer) obj;
                int n15 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer15, n15 & 1, (n15 & 3) != 2)) {
                    // The measure policy aligns the box's content to the center, here the single
                    // text drawn below, and false is passed as its second argument.
                    MeasurePolicy a = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // Folds the 64-bit compositeKeyHashCode into an int the same way Long.hashCode does. For t =
                    // 0x0000000500000003 the result is 5 ^ 3 = 6.
                    long t = ComposeRuntime.compositeKeyHashCode(composer15);
                    int t2 = (int)(t ^ t >>> 32);
                    // The current composition locals are captured before the node starts and
                    // handed to SetResolvedCompositionLocals below.
                    CompositionLocalMap l = composer15.getCurrentCompositionLocalMap();
                    // The box gets only Modifier.Companion, so it adds no padding or size of its
                    // own.
                    Modifier c = Nodes.materializeModifier(Modifier.Companion, composer15);
                    // getClass throws NullPointerException if ComposeUiNode.Companion is null, so that
                    // check happens before startReusableNode runs.
                    ComposeUiNode.Companion.getClass();
                    Function0<?> colorRole3 = Nodes.Constructor;
                    // startReusableNode is paired with the endNode after Material3.text. Anything added to this node
                    // belongs between the two calls.
                    composer15.startReusableNode();
                    if (composer15.getInserting()) {
                        // createNode runs while the composer is inserting new content, and useNode
                        // reuses the node already recorded on later passes.
                        composer15.createNode(colorRole3);
                    } else {
                        composer15.useNode();
                    }
                    // The setter calls run in the fixed order measure policy, locals, key hash,
                    // reconcile, modifier, the same order used in ScreenContent3. The key hash
                    // setter receives the folded int from compositeKeyHashCode.
                    Function2<?, ?, ?> valueRole = Nodes.SetMeasurePolicy;
                    Nodes.set(a, composer15, valueRole);
                    Function2<?, ?, ?> valueRole2 = Nodes.SetResolvedCompositionLocals;
                    Nodes.set(l, composer15, valueRole2);
                    Function2<?, ?, ?> valueRole3 = Nodes.SetCompositeKeyHash;
                    Nodes.set(t2, composer15, valueRole3);
                    Function1<?, ?> shapeRole = Nodes.ApplyOnDeactivatedNodeAssertion;
                    Nodes.reconcile(composer15, shapeRole);
                    Function2<?, ?, ?> valueRole4 = Nodes.SetModifier;
                    // The modifier set last is the materialized empty modifier from above.
                    Nodes.set(c, composer15, valueRole4);
                    // This wraps the onPrimary read in a replace group, as kind 12 does, but with
                    // its own fixed key.
                    composer15.startReplaceGroup(-1951278101);
                    long y3 = Material3.onPrimary((ColorScheme) composer15.consume(Material3.LocalColorScheme));
                    composer15.endReplaceGroup();
                    Typography appStrings4 = (Typography) composer15.consume(Material3.LocalTypography);
                    // The text passes null as its modifier, so only the box's center alignment
                    // positions it.
                    Material3.text(this.text, null, y3, 0, null, null, 0, null, null, 0, 0, false, 0, 0, appStrings4.getLabelMedium(), composer15, 0, 0, 131066);
                    // Closes the pairing begun by startReusableNode.
                    composer15.endNode();
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int n16 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer16, n16 & 1, (n16 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int n17 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer17, n17 & 1, (n17 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int n18 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer18, n18 & 1, (n18 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int n19 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer19, n19 & 1, (n19 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int n20 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer20, n20 & 1, (n20 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int n21 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer21, n21 & 1, (n21 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int n22 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer22, n22 & 1, (n22 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int n23 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer23, n23 & 1, (n23 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int n24 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer24, n24 & 1, (n24 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer25 = (Composer) obj;
                int n25 = (Integer)(Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer25, n25 & 1, (n25 & 3) != 2)) {
                    Material3.text(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        // Only kinds 5 and 7 reach this return, through their break statements. Every other case
        // returns inside the switch.
        return Unit.INSTANCE;
    }
}
