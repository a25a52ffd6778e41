package app.ui5;

import app.account2.Composer;
import app.account2.Composables;
import app.account2.CompositionLocalMap;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Text;
import i1.Alignments;
import i1.ComposedModifier;
import i1.Modifier;
import i1.ModifierCompanion;
import i2.ColorRole;
import i2.ComposeNodeSetters;
import i2.ComposeNodes;
import i2.ShapeRole;
import i2.ValueRole;
import t.ColumnFiller;
import t.LayoutComposables;
import w7.DevotionIcons;
import x2.ContentColors;
import ic.Unit;
import g2.MeasurePolicy;
import wc.TwoArgFunction;

/**
 * Each kind selects one branch in invoke, and text is the string that branch draws or passes on.
 * Every branch returns Unit.a.
 */
public final class ScreenLambda implements TwoArgFunction {
    // Selects which composable body this lambda renders.
    public final int kind;
    public final String text;

    /**
     * Stores kind and str as given. A null str reaches Text.b or the forwarding call unchanged.
     */
    public ScreenLambda(int kind, String str) {
        this.kind = kind;
        this.text = str;
    }

    /**
     * The argument order differs from the other constructor: the string comes first and the kind
     * last.
     */
    public ScreenLambda(String str, int i, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override // wc.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 3, 4, 9, 13 and 15 to 23 make the same plain Text.b call, and so does any value
        // outside 0 to 23. Kinds 2 and 11 match each other, and so do 8 and 10.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be an Integer. A null or any other type throws before anything is
                // drawn.
                int n = (Integer)(Integer) obj2;
                // The body runs only when T returns true. T gets bit 0 of n and whether bits 0–1
                // differ from 2. For n = 2 the second argument is false; for n = 3 it is true.
                if (composer.T(n & 1, (n & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // W is the only call on the path where T returned false, so nothing is drawn.
                    composer.W();
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int n2 = (Integer)(Integer) obj2;
                if (composer2.T(n2 & 1, (n2 & 3) != 2)) {
                    AppStrings appStrings = (AppStrings) composer2.j(AppStringsLocal.a);
                    // Reads appStrings.j from AppStringsLocal.a and also passes ContentColors.c.
                    // The other leading arguments match the plain call.
                    Text.b(this.text, null, 0, 0, null, ContentColors.c, 0, null, null, DevotionIcons.t(27), 0, false, 0, 0, appStrings.j, composer2, 0, 48, 128894);
                } else {
                    composer2.W();
                }
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int n3 = (Integer)(Integer) obj2;
                if (composer3.T(n3 & 1, (n3 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 2, false, 1, 0, null, composer3, 0, 24960, 241662);
                } else {
                    composer3.W();
                }
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                int n4 = (Integer)(Integer) obj2;
                if (composer4.T(n4 & 1, (n4 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.W();
                }
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                int n5 = (Integer)(Integer) obj2;
                if (composer5.T(n5 & 1, (n5 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.W();
                }
                return Unit.a;
            case 5:
                Composer composer6 = (Composer) obj;
                // Kinds 5 and 7 ignore obj2 and always pass Composables.G(1). The break falls
                // through to the shared return at the end of invoke.
                int k = Composables.G(1);
                SurveyUi.e(this.text, composer6, k);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                int n7 = (Integer)(Integer) obj2;
                if (composer7.T(n7 & 1, (n7 & 3) != 2)) {
                    // The modifier built from ModifierCompanion.a and 12 becomes the second Text.b
                    // argument.
                    Modifier x = LayoutComposables.u(ModifierCompanion.a, 12);
                    AppStrings appStrings2 = (AppStrings) composer7.j(AppStringsLocal.a);
                    Text.b(this.text, x, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, appStrings2.k, composer7, 48, 0, 131068);
                } else {
                    composer7.W();
                }
                return Unit.a;
            case 7:
                Composer composer8 = (Composer) obj;
                int k2 = Composables.G(1);
                CardScreens.o0(this.text, composer8, k2);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                int n9 = (Integer)(Integer) obj2;
                if (composer9.T(n9 & 1, (n9 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 1, 0, null, composer9, 0, 24576, 245758);
                } else {
                    composer9.W();
                }
                return Unit.a;
            case 9:
                Composer composer10 = (Composer) obj;
                int n10 = (Integer)(Integer) obj2;
                if (composer10.T(n10 & 1, (n10 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.W();
                }
                return Unit.a;
            case 10:
                Composer composer11 = (Composer) obj;
                int n11 = (Integer)(Integer) obj2;
                if (composer11.T(n11 & 1, (n11 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 1, 0, null, composer11, 0, 24576, 245758);
                } else {
                    composer11.W();
                }
                return Unit.a;
            case 11:
                Composer composer12 = (Composer) obj;
                int n12 = (Integer)(Integer) obj2;
                if (composer12.T(n12 & 1, (n12 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 2, false, 1, 0, null, composer12, 0, 24960, 241662);
                } else {
                    composer12.W();
                }
                return Unit.a;
            case 12:
                Composer composer13 = (Composer) obj;
                int n13 = (Integer)(Integer) obj2;
                if (composer13.T(n13 & 1, (n13 & 3) != 2)) {
                    Modifier y = LayoutComposables.v(ModifierCompanion.a, 12, 9);
                    // b0 with a fixed key and the p(false) after it surround only the Colors read.
                    // Move or remove them together.
                    composer13.b0(-893990307);
                    // Only field b of Colors is read, and it becomes the third Text.b argument.
                    long y2 = ((Colors) composer13.j(ColorScheme.a)).b;
                    composer13.p(false);
                    AppStrings appStrings3 = (AppStrings) composer13.j(AppStringsLocal.a);
                    Text.b(this.text, y, y2, 0, null, null, 0, null, null, 0, 0, false, 0, 0, appStrings3.n, composer13, 48, 0, 131064);
                } else {
                    composer13.W();
                }
                return Unit.a;
            case 13:
                Composer composer14 = (Composer) obj;
                int n14 = (Integer)(Integer) obj2;
                if (composer14.T(n14 & 1, (n14 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.W();
                }
                return Unit.a;
            case 14:
                Composer composer15 = (Composer) obj;
                int n15 = (Integer)(Integer) obj2;
                if (composer15.T(n15 & 1, (n15 & 3) != 2)) {
                    MeasurePolicy a = ColumnFiller.d(Alignments.e, false);
                    // Folds the 64-bit T into an int the same way Long.hashCode does. For t =
                    // 0x0000000500000003 the result is 5 ^ 3 = 6.
                    long t = composer15.T;
                    int t2 = (int)(t ^ t >>> 32);
                    CompositionLocalMap l = composer15.l();
                    Modifier c = ComposedModifier.c(ModifierCompanion.a, composer15);
                    // getClass throws NullPointerException if ComposeNodes.q is null, so that
                    // check happens before e0 runs.
                    ComposeNodes.q.getClass();
                    ColorRole colorRole3 = ComposeNodeSetters.b;
                    // e0 is paired with the p(true) after Text.b. Anything added to this node
                    // belongs between the two calls.
                    composer15.e0();
                    if (composer15.S) {
                        composer15.k(colorRole3);
                    } else {
                        composer15.o0();
                    }
                    // The setter calls run in the fixed order f, e, g, h, d, the same order used
                    // in ScreenContent3. g receives the folded int from T.
                    ValueRole valueRole = ComposeNodeSetters.f;
                    Composables.E(a, composer15, valueRole);
                    ValueRole valueRole2 = ComposeNodeSetters.e;
                    Composables.E(l, composer15, valueRole2);
                    ValueRole valueRole3 = ComposeNodeSetters.g;
                    Composables.E(t2, composer15, valueRole3);
                    ShapeRole shapeRole = ComposeNodeSetters.h;
                    Composables.A(composer15, shapeRole);
                    ValueRole valueRole4 = ComposeNodeSetters.d;
                    Composables.E(c, composer15, valueRole4);
                    composer15.b0(-1951278101);
                    long y3 = ((Colors) composer15.j(ColorScheme.a)).b;
                    composer15.p(false);
                    AppStrings appStrings4 = (AppStrings) composer15.j(AppStringsLocal.a);
                    Text.b(this.text, null, y3, 0, null, null, 0, null, null, 0, 0, false, 0, 0, appStrings4.n, composer15, 0, 0, 131066);
                    // Closes the pairing begun by e0.
                    composer15.p(true);
                } else {
                    composer15.W();
                }
                return Unit.a;
            case 15:
                Composer composer16 = (Composer) obj;
                int n16 = (Integer)(Integer) obj2;
                if (composer16.T(n16 & 1, (n16 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.W();
                }
                return Unit.a;
            case 16:
                Composer composer17 = (Composer) obj;
                int n17 = (Integer)(Integer) obj2;
                if (composer17.T(n17 & 1, (n17 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.W();
                }
                return Unit.a;
            case 17:
                Composer composer18 = (Composer) obj;
                int n18 = (Integer)(Integer) obj2;
                if (composer18.T(n18 & 1, (n18 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.W();
                }
                return Unit.a;
            case 18:
                Composer composer19 = (Composer) obj;
                int n19 = (Integer)(Integer) obj2;
                if (composer19.T(n19 & 1, (n19 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.W();
                }
                return Unit.a;
            case 19:
                Composer composer20 = (Composer) obj;
                int n20 = (Integer)(Integer) obj2;
                if (composer20.T(n20 & 1, (n20 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.W();
                }
                return Unit.a;
            case 20:
                Composer composer21 = (Composer) obj;
                int n21 = (Integer)(Integer) obj2;
                if (composer21.T(n21 & 1, (n21 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.W();
                }
                return Unit.a;
            case 21:
                Composer composer22 = (Composer) obj;
                int n22 = (Integer)(Integer) obj2;
                if (composer22.T(n22 & 1, (n22 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.W();
                }
                return Unit.a;
            case 22:
                Composer composer23 = (Composer) obj;
                int n23 = (Integer)(Integer) obj2;
                if (composer23.T(n23 & 1, (n23 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.W();
                }
                return Unit.a;
            case 23:
                Composer composer24 = (Composer) obj;
                int n24 = (Integer)(Integer) obj2;
                if (composer24.T(n24 & 1, (n24 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.W();
                }
                return Unit.a;
            default:
                Composer composer25 = (Composer) obj;
                int n25 = (Integer)(Integer) obj2;
                if (composer25.T(n25 & 1, (n25 & 3) != 2)) {
                    Text.b(this.text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.W();
                }
                return Unit.a;
        }
        return Unit.a;
    }
}
