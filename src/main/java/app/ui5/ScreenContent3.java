package app.ui5;

import app.account2.Composer;
import app.account2.MutableState;
import app.ui.screen.Buttons;
import app.ui.screen.Checkbox;
import app.ui.screen.Text;
import app.ui2.ActionRunner;
import app.ui2.ComposableLambdas;
import i1.ModifierCompanion;
import i1.Alignments;
import i1.VerticalAlignment;
import i1.Modifier;
import i1.ComposedModifier;
import i2.ComposeNodeSetters;
import i2.ComposeNodes;
import i2.ColorRole;
import i2.ValueRole;
import i2.ShapeRole;
import t.AlignmentGroup;
import t.ColumnMeasure;
import t.LayoutComposables;
import t.PaddingValues;
import t.RowAlignment;
import t.RowLayout;
import t.RowMeasurePolicy;
import t.SizeModifiers;
import n.ClickableModifier;
import n.LocaleChangeCheck;
import app.account2.CompositionLocalMap;
import app.account2.ComposerCompanion;
import app.account2.Composables;
import x2.ErrorColors;
import wc.NoArgCallback;
import wc.ValueCallback;
import wc.TwoArgFunction;
import ic.Unit;

/**
 * Kind 0 draws one button whose action uses both states. Kind 1 draws a full-width clickable row
 * containing a checkbox, the consent text and a second button.
 */
public final class ScreenContent3 implements TwoArgFunction {
    public final int kind;
    public final MutableState state1;
    public final MutableState state2;
    public final NoArgCallback action;
    public final ValueCallback callback;

    /**
     * The parameter order picks the kind: this form sets kind 0, and the form with state2 last
     * sets kind 1.
     */
    public ScreenContent3(MutableState mutableState, MutableState mutableState2, NoArgCallback noArgCallback, ValueCallback valueCallback) {
        this.kind = 0;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.action = noArgCallback;
        this.callback = valueCallback;
    }

    public ScreenContent3(MutableState mutableState, NoArgCallback noArgCallback, ValueCallback valueCallback, MutableState mutableState2) {
        this.kind = 1;
        this.state1 = mutableState;
        this.action = noArgCallback;
        this.callback = valueCallback;
        this.state2 = mutableState2;
    }

    @Override // wc.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind != 0) {
            Composer composer = (Composer) obj;
            int n = (Integer)(Integer) obj2;
            if (composer.T(n & 1, (n & 3) != 2)) {
                Modifier y = SizeModifiers.e(ModifierCompanion.a, 1.0F);
                MutableState mutableState = this.state1;
                // Uses | rather than || so that f runs for both state1 and action on every pass.
                boolean b2 = composer.f(mutableState) | composer.f(this.action);
                Object q = composer.Q();
                // A new ToggleStateAction is built only when either f call returned true or Q
                // returned ComposerCompanion.a. Otherwise the instance from Q is reused. l0 stores
                // each new instance.
                if (b2 || q == ComposerCompanion.a) {
                    q = new ToggleStateAction(this.action, this.state1, 1);
                    composer.l0(q);
                }
                Modifier u = LayoutComposables.u(ClickableModifier.j(y, false, null, (NoArgCallback)((NoArgCallback) q), 15), 12);
                VerticalAlignment alignments = Alignments.y;
                RowMeasurePolicy a = RowAlignment.a(AlignmentGroup.a, alignments, composer, 48);
                long t = composer.T;
                // The same long-to-int fold as above. For t = 0x0000000200000007 the result is 2 ^
                // 7 = 5.
                int t2 = (int)(t ^ t >>> 32);
                CompositionLocalMap l = composer.l();
                Modifier c = ComposedModifier.c(u, composer);
                ComposeNodes.q.getClass();
                ColorRole colorRole3 = ComposeNodeSetters.b;
                composer.e0();
                // The row and the inner column repeat the same sequence: e0, then k or o0, then
                // the setters. Each e0 is closed by one of the two p(true) calls at the end.
                if (composer.S) {
                    composer.k(colorRole3);
                } else {
                    composer.o0();
                }
                ValueRole valueRole = ComposeNodeSetters.f;
                Composables.E(a, composer, valueRole);
                ValueRole valueRole2 = ComposeNodeSetters.e;
                Composables.E(l, composer, valueRole2);
                ValueRole valueRole3 = ComposeNodeSetters.g;
                Composables.E((Integer) t2, composer, valueRole3);
                ShapeRole shapeRole = ComposeNodeSetters.h;
                Composables.A(composer, shapeRole);
                ValueRole valueRole4 = ComposeNodeSetters.d;
                Composables.E(c, composer, valueRole4);
                // state1 must hold a non-null Boolean, or this line throws.
                boolean booleanValue = ((Boolean)this.state1.getValue()).booleanValue();
                MutableState mutableState2 = this.state1;
                boolean b3 = composer.f(mutableState2) | composer.f(this.action);
                Object q2 = composer.Q();
                if (b3 || q2 == ComposerCompanion.a) {
                    q2 = new ValueChangeHandler(this.action, this.state1, 11);
                    composer.l0(q2);
                }
                Checkbox.a(booleanValue, (ValueCallback)((ValueCallback)q2), null, false, null, composer, 0);
                Modifier y2 = LayoutComposables.y(ModifierCompanion.a, 0, 0, 6, 0, 11);
                ColumnMeasure a2 = RowLayout.a(AlignmentGroup.c, Alignments.A, composer, 0);
                long t3 = composer.T;
                int t4 = (int)(t3 ^ t3 >>> 32);
                CompositionLocalMap l2 = composer.l();
                Modifier c2 = ComposedModifier.c(y2, composer);
                composer.e0();
                if (composer.S) {
                    composer.k(colorRole3);
                } else {
                    composer.o0();
                }
                Composables.E(a2, composer, valueRole);
                Composables.E(l2, composer, valueRole2);
                // Replaces the separate E(..., valueRole3) and A(..., shapeRole) calls used for
                // the outer row, with t4 as the value.
                LocaleChangeCheck.B(t4, composer, valueRole3, composer, shapeRole);
                Composables.E(c2, composer, valueRole4);
                // The label is whatever callback returns for the key "privacyConsent". A
                // non-String result throws ClassCastException.
                Text.b((String)this.callback.invoke("privacyConsent"), null, 0, 0, ErrorColors.d, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                float f = 0;
                // Sets zero padding on all four sides.
                PaddingValues paddingValues = new PaddingValues(f, f, f, f);
                MutableState mutableState3 = this.state2;
                boolean b4 = composer.f(mutableState3);
                Object q3 = composer.Q();
                if (b4 || q3 == ComposerCompanion.a) {
                    // This action depends only on state2, so only f(state2) decides whether it is
                    // rebuilt.
                    q3 = new ResetStateAction2(2, this.state2);
                    composer.l0(q3);
                }
                Buttons.m((NoArgCallback)((NoArgCallback) q3), null, false, null, null, paddingValues, ComposableLambdas.d(1830792860, new ChooseChurchLambda(this.callback, 8), composer), composer, 817889280, 382);
                // The first p(true) closes the inner column and the second closes the row. Both
                // must stay after the last child.
                composer.p(true);
                composer.p(true);
            } else {
                composer.W();
            }
            return Unit.a;
        }
        Composer composer2 = (Composer) obj;
        int n2 = (Integer)(Integer) obj2;
        if (composer2.T(n2 & 1, (n2 & 3) != 2)) {
            MutableState mutableState2 = this.state1;
            boolean b = composer2.f(mutableState2);
            MutableState mutableState3 = this.state2;
            boolean b2 = b | composer2.f(mutableState3);
            NoArgCallback noArgCallback = this.action;
            // Because of |, all three f calls always run. Any true result, or Q returning
            // ComposerCompanion.a, builds a fresh ActionRunner.
            boolean b3 = b2 | composer2.f(noArgCallback);
            Object q4 = composer2.Q();
            if (b3 || q4 == ComposerCompanion.a) {
                q4 = new ActionRunner(this.action, this.state1, this.state2, 11);
                composer2.l0(q4);
            }
            NoArgCallback noArgCallback2 = (NoArgCallback)q4;
            ValueCallback valueCallback = this.callback;
            Buttons.b(noArgCallback2, null, false, null, null, null, null, null, ComposableLambdas.d(1448661408, new ChooseChurchLambda(valueCallback, 3), composer2), composer2, 805306368, 510);
        } else {
            composer2.W();
        }
        return Unit.a;
    }
}
