/*
 * Builds one of two composable bodies from two MutableState values, a no-argument action and a
 * one-argument callback; the constructor used fixes kind at 0 or 1. Kind 0 draws a single button
 * whose click handler is an ActionRunner over the action and both states, with a label built by a
 * ChooseChurchLambda. Kind 1 draws a clickable row holding a checkbox bound to state1, then a
 * column with text fetched from callback and a zero-padding text button that runs an
 * OpenStateAction on state2. Each click or change handler is remembered in the composition and
 * rebuilt only when a value it captures changes.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent3 implements Function2 {
    public final int kind;
    public final MutableState state1;
    public final MutableState state2;
    public final Function0 action;
    public final Function1 callback;

    /**
     * This constructor sets kind 0. The other constructor takes the same four values in a
     * different order and sets kind 1, so the argument order alone picks the screen.
     */
    public ScreenContent3(MutableState mutableState, MutableState mutableState2, Function0 noArgCallback, Function1 valueCallback) {
        this.kind = 0;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.action = noArgCallback;
        this.callback = valueCallback;
    }

    public ScreenContent3(MutableState mutableState, Function0 noArgCallback, Function1 valueCallback, MutableState mutableState2) {
        this.kind = 1;
        this.state1 = mutableState;
        this.action = noArgCallback;
        this.callback = valueCallback;
        this.state2 = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors can set only kind 0 or 1, so this branch is the kind 1 screen.
        if (this.kind != 0) {
            Composer composer = (Composer) obj;
            // obj2 must be an Integer, and a null throws NullPointerException on unboxing. With n
            // = 0, shouldExecute receives 0 and true, because 0 & 3 is 0, which differs from 2.
            int n = (Integer)(Integer) obj2;
            if (ComposeRuntime.shouldExecute(composer, n & 1, (n & 3) != 2)) {
                Modifier y = Modifiers.fillMaxWidth(Modifier.Companion, 1.0F);
                MutableState mutableState = this.state1;
                // Uses | rather than || so that changed runs for both state1 and action on every pass.
                boolean b2 = composer.changed(mutableState) | composer.changed(this.action);
                Object q = composer.rememberedValue();
                // A new StepClickAction is built only when either changed call returned true or
                // rememberedValue returned Composer.Empty. Otherwise the remembered instance is
                // reused. updateRememberedValue stores each new instance.
                if (b2 || q == Composer.Companion.getEmpty()) {
                    q = new StepClickAction(this.action, this.state1, 1);
                    composer.updateRememberedValue(q);
                }
                // The clickable modifier is applied to the full-width row and the padding call
                // wraps that result, so the row's click handler is the remembered StepClickAction.
                Modifier u = Modifiers.padding(Foundation.clickable(y, false, null, (Function0)((Function0) q), 15), 12);
                Alignment.Vertical alignments = Alignment.Companion.getCenterVertically();
                MeasurePolicy a = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignments, composer, 48);
                long t = ComposeRuntime.compositeKeyHashCode(composer);
                // This uses the same fold as Long.hashCode. For t = -1, both the high and the low
                // word are all ones, so the XOR leaves the low word zero and the result is 0.
                int t2 = (int)(t ^ t >>> 32);
                CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
                Modifier c = Nodes.materializeModifier(u, composer);
                // The node constructor is captured once and reused for the column's createNode,
                // and the four setter roles below are reused for the column the same way.
                Function0<?> colorRole3 = Nodes.Constructor;
                composer.startReusableNode();
                // The row and the inner column repeat the same sequence: startReusableNode, then
                // createNode or useNode, then the setters. Each is closed by one of the two
                // endNode calls at the end.
                if (composer.getInserting()) {
                    composer.createNode(colorRole3);
                } else {
                    composer.useNode();
                }
                Function2<?, ?, ?> valueRole = Nodes.SetMeasurePolicy;
                Nodes.set(a, composer, valueRole);
                Function2<?, ?, ?> valueRole2 = Nodes.SetResolvedCompositionLocals;
                Nodes.set(l, composer, valueRole2);
                Function2<?, ?, ?> valueRole3 = Nodes.SetCompositeKeyHash;
                Nodes.set((Integer) t2, composer, valueRole3);
                Function1<?, ?> shapeRole = Nodes.ApplyOnDeactivatedNodeAssertion;
                Nodes.reconcile(composer, shapeRole);
                Function2<?, ?, ?> valueRole4 = Nodes.SetModifier;
                Nodes.set(c, composer, valueRole4);
                // state1 must hold a non-null Boolean, or the cast or the unboxing throws. The
                // checkbox shows the value read during this composition.
                boolean booleanValue = ((Boolean)this.state1.getValue()).booleanValue();
                MutableState mutableState2 = this.state1;
                // This handler is keyed on the same state1 and action as the StepClickAction, so
                // both handlers are rebuilt on the same passes.
                boolean b3 = composer.changed(mutableState2) | composer.changed(this.action);
                Object q2 = composer.rememberedValue();
                if (b3 || q2 == Composer.Companion.getEmpty()) {
                    q2 = new ValueChangeHandler(this.action, this.state1, 11);
                    composer.updateRememberedValue(q2);
                }
                Material3.checkbox(booleanValue, (Function1)((Function1)q2), null, false, null, composer, 0);
                Modifier y2 = Modifiers.padding(Modifier.Companion, 0, 0, 6, 0, 11);
                MeasurePolicy a2 = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                long t3 = ComposeRuntime.compositeKeyHashCode(composer);
                int t4 = (int)(t3 ^ t3 >>> 32);
                CompositionLocalMap l2 = composer.getCurrentCompositionLocalMap();
                Modifier c2 = Nodes.materializeModifier(y2, composer);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(colorRole3);
                } else {
                    composer.useNode();
                }
                Nodes.set(a2, composer, valueRole);
                Nodes.set(l2, composer, valueRole2);
                // setAndReconcile replaces the separate key hash set and reconcile calls used for
                // the row, and keeps the same order of setters.
                Nodes.setAndReconcile(t4, composer, valueRole3, composer, shapeRole);
                Nodes.set(c2, composer, valueRole4);
                // The text comes from callback called with the key privacyConsent and is cast to
                // String, so callback must return a String for that key or the cast throws
                // ClassCastException.
                Material3.text((String)this.callback.invoke("privacyConsent"), null, 0, 0, FontWeight.Companion.getMedium(), null, 0, null, null, 0, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                float f = 0;
                // All four padding values are 0, so the text button's content has no inner
                // padding.
                PaddingValues paddingValues = Layouts.paddingValues(f, f, f, f);
                MutableState mutableState3 = this.state2;
                boolean b4 = composer.changed(mutableState3);
                Object q3 = composer.rememberedValue();
                if (b4 || q3 == Composer.Companion.getEmpty()) {
                    // This action depends only on state2, so only changed(state2) decides whether it is
                    // rebuilt.
                    q3 = new OpenStateAction(2, this.state2);
                    composer.updateRememberedValue(q3);
                }
                // The text button's label is a remembered ChooseChurchLambda over callback with
                // kind 8, while the kind 0 button below uses kind 3.
                Material3.textButton((Function0)((Function0) q3), null, false, null, null, paddingValues, ComposeRuntime.rememberLambda(1830792860, new ChooseChurchLambda(this.callback, 8), composer), composer, 817889280, 382);
                // The first endNode closes the inner column and the second closes the row. Both
                // must stay after the last child.
                composer.endNode();
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // The kind 0 branch emits no layout node of its own, so it has no startReusableNode or
        // endNode calls to pair.
        Composer composer2 = (Composer) obj;
        int n2 = (Integer)(Integer) obj2;
        if (ComposeRuntime.shouldExecute(composer2, n2 & 1, (n2 & 3) != 2)) {
            MutableState mutableState2 = this.state1;
            boolean b = composer2.changed(mutableState2);
            MutableState mutableState3 = this.state2;
            boolean b2 = b | composer2.changed(mutableState3);
            Function0 noArgCallback = this.action;
            // Because of |, all three changed calls always run. Any true result, or
            // rememberedValue returning Composer.Empty, builds a fresh ActionRunner.
            boolean b3 = b2 | composer2.changed(noArgCallback);
            Object q4 = composer2.rememberedValue();
            if (b3 || q4 == Composer.Companion.getEmpty()) {
                // ActionRunner captures the action and both states, which are the same three
                // values passed to changed above.
                q4 = new ActionRunner(this.action, this.state1, this.state2, 11);
                composer2.updateRememberedValue(q4);
            }
            Function0 noArgCallback2 = (Function0)q4;
            Function1 valueCallback = this.callback;
            // The button's label is built by a remembered ChooseChurchLambda over callback with
            // kind 3.
            Material3.button(noArgCallback2, null, false, null, null, null, null, null, ComposeRuntime.rememberLambda(1448661408, new ChooseChurchLambda(valueCallback, 3), composer2), composer2, 805306368, 510);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
