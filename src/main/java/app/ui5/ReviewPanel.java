/*
 * Renders a review form for a subject as a composable lambda with two modes. Kind 0 draws a
 * rounded surface covering the full width and 85 percent of the height, and uses a kind 1 copy of
 * this object as its content. Kind 1 builds a scrolling column with a title row and a dismiss
 * button, then three text fields bound to the summary, detail and score of the TelradorFeedback
 * held in state, then a row of two buttons that pass onResult and state to StateForwarder
 * instances. Each field edit goes through a remembered FormFieldSetter that is given the same
 * state.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.model.AppLocale;
import app.model.TelradorFeedback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewPanel implements Function2 {
    // 0 wraps the panel in a surface, any other value draws the panel content
    public final int kind;
    public final AppLocale locale;
    /**
     * Holds the TelradorFeedback being edited; every field read and both button callbacks use it.
     */
    public final MutableState state;
    public final String subject;
    public final Function0 onDismiss;
    public final Function1 onResult;

    public ReviewPanel(MutableState state, AppLocale locale, String subject, Function0 onDismiss, Function1 onResult, int kind) {
        this.kind = kind;
        this.state = state;
        this.locale = locale;
        this.subject = subject;
        this.onDismiss = onDismiss;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer comp = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // Bit 0 and the low two bits of changed are tested together. With changed 2 the
                // check flag is false; with 0 or 3 it is true. When shouldExecute returns false, only
                // comp.skipToGroupEnd runs.
                if(ComposeRuntime.shouldExecute(comp, intValue & 1, (intValue & 3) != 2)) {
                    // The content lambda copies all fields into a new ReviewPanel with kind 1 and
                    // is remembered under a fixed key; the surface has rounded corners of 22.
                    Material3.surface(SizeKt.fillMaxHeight(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.85f), Foundation.roundedCornerShape(22), 0L, 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(-1306487615, new ReviewPanel(this.state, this.locale, this.subject, this.onDismiss, this.onResult, 1), comp), comp, 12582918, 124);
                }
                else {
                    comp.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                boolean executeCheck = (intValue & 3) != 2;
                int i = intValue & 1;
                Applier applier = comp.getApplier();
                if(ComposeRuntime.shouldExecute(comp, i, executeCheck)) {
                    // The column fills the panel, scrolls vertically using a remembered scroll
                    // state and is padded by 18, with 10 units between its children.
                    Modifier padded = Modifiers.padding(Foundation.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Foundation.rememberScrollState(comp)), 18);
                    MeasurePolicy rowMeasure = Layouts.columnMeasurePolicy(Layouts.spacedBy(10), Alignment.Companion.getStart(), comp, 6);
                    long keyHash = ComposeRuntime.compositeKeyHashCode(comp);
                    int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
                    Modifier modifier = Nodes.materializeModifier(padded, comp);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 createNode = Nodes.Constructor;
                    // Opens the outer column node. Three nodes are opened in total, and the
                    // endNode calls placed after the header row, after the button row and at the
                    // end close them in reverse order.
                    comp.startReusableNode();
                    if(comp.getInserting()) {
                        comp.createNode(createNode);
                    }
                    else {
                        comp.useNode();
                    }

                    Function2 setMeasurePolicy = Nodes.SetMeasurePolicy;
                    Nodes.set(rowMeasure, comp, setMeasurePolicy);
                    Function2 setLocals = Nodes.SetResolvedCompositionLocals;
                    Nodes.set(locals, comp, setLocals);
                    Integer hashValue = keyHashInt;
                    Function2 setHash = Nodes.SetCompositeKeyHash;
                    Nodes.set(hashValue, comp, setHash);
                    Function1 reconcile = Nodes.ApplyOnDeactivatedNodeAssertion;
                    Nodes.reconcile(comp, reconcile);
                    Function2 setModifier = Nodes.SetModifier;
                    Nodes.set(modifier, comp, setModifier);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, comp, 48);
                    long keyHash2 = ComposeRuntime.compositeKeyHashCode(comp);
                    int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    CompositionLocalMap locals2 = comp.getCurrentCompositionLocalMap();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier2 = Nodes.materializeModifier(companion, comp);
                    comp.startReusableNode();
                    if(comp.getInserting()) {
                        comp.createNode(createNode);
                    }
                    else {
                        comp.useNode();
                    }

                    Nodes.set(rowPolicy, comp, setMeasurePolicy);
                    Nodes.set(locals2, comp, setLocals);
                    Nodes.setAndReconcile(keyHashInt2, comp, setHash, comp, reconcile);
                    Nodes.set(modifier2, comp, setModifier);
                    String subjectText = this.subject;
                    // Five title variants are built by prefixing the subject, and
                    // CardScreens.localized picks one by locale. The first two are the same
                    // string, and the third is Grade followed by a separator and the subject.
                    String reviewText = "\u6279\u6539 \u00b7 ".concat(subjectText);
                    String reviewTextAlt = "\u6279\u6539 \u00b7 ".concat(subjectText);
                    String gradeText = "Grade \u00b7 ".concat(subjectText);
                    String scoreText = "Nilai \u00b7 ".concat(subjectText);
                    String valueText = "\u63a1\u70b9 \u00b7 ".concat(subjectText);
                    AppLocale locale = this.locale;
                    String title = CardScreens.localized(locale, reviewText, reviewTextAlt, gradeText, scoreText, valueText);
                    RowScopeInstance fillWidth = RowScopeInstance.INSTANCE;
                    // Weight 1 lets the title take the width left beside the dismiss button, so a
                    // long subject cannot push the button off the row.
                    Material3.text(title, fillWidth.weight(companion, 1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) comp.consume(Material3.LocalTypography)).getHeadlineSmall(), comp, 0, 0, 131068);
                    Function0 dismissCallback = this.onDismiss;
                    ComposableLambda iconContent = CardScreens.iconButtonContent;
                    // The dismiss button calls onDismiss directly and shows the shared
                    // CardScreens.iconButtonContent.
                    Material3.iconButton(dismissCallback, null, false, null, null, iconContent, comp, 1572864, 62);
                    comp.endNode();
                    MutableState state = this.state;
                    // Reading the state value during composition ties this scope to the state, so
                    // a new value written through a field setter recomposes the form.
                    String text = ((TelradorFeedback) state.getValue()).getSummary();
                    // The setter is rebuilt only when comp.f reports a change to state or the read
                    // value is the Composer.Empty marker. Otherwise the earlier instance is reused.
                    boolean changed1 = comp.changed(state);
                    Object value = comp.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if(changed1 || value == empty) {
                        // Each field has its own setter kind, 9, 10 and 11 for summary, detail and
                        // score, and all three are given the same state.
                        value = new FormFieldSetter(9, state);
                        comp.updateRememberedValue(value);
                    }

                    boolean singleLine = false;
                    AppLocale localeRef;
                    // The label lambdas use LabelRenderer kinds 25, 26 and 27 with the locale, one
                    // per field in the same order as the setters.
                    Material3.outlinedTextField(text, ((Function1) value), Modifiers.fillMaxWidth(companion, 1.0f), false, false, null, ComposeRuntime.rememberLambda(-41001135, new LabelRenderer(localeRef = locale, 25, ((byte) 0)), comp), null, null, null, false, null, null, null, singleLine, 0, 3, null, null, comp, 1573248, 805306368, 7864248);
                    String text2 = ((TelradorFeedback) state.getValue()).getDetail();
                    boolean changed2 = comp.changed(state);
                    Object value2 = comp.rememberedValue();
                    if(changed2 || value2 == empty) {
                        value2 = new FormFieldSetter(10, state);
                        comp.updateRememberedValue(value2);
                    }

                    Material3.outlinedTextField(text2, ((Function1) value2), Modifiers.fillMaxWidth(companion, 1.0f), false, false, null, ComposeRuntime.rememberLambda(-1118731256, new LabelRenderer(localeRef, 26, ((byte) 0)), comp), null, null, null, false, null, null, null, false, 0, 7, null, null, comp, 1573248, 805306368, 7864248);
                    String text3 = ((TelradorFeedback) state.getValue()).getScore();
                    boolean changed3 = comp.changed(state);
                    Object value3 = comp.rememberedValue();
                    if(changed3 || value3 == empty) {
                        value3 = new FormFieldSetter(11, state);
                        comp.updateRememberedValue(value3);
                    }

                    AppLocale localeRef2;
                    Material3.outlinedTextField(text3, ((Function1) value3), Modifiers.fillMaxWidth(companion, 1.0f), false, false, null, ComposeRuntime.rememberLambda(-572338615, new LabelRenderer(localeRef2 = localeRef, 27, ((byte) 0)), comp), null, null, null, false, null, null, null, false, 0, 0, null, null, comp, 1573248, 0, 8388536);
                    // The button row spaces its children by 8 and aligns them to the top; both
                    // buttons get weight 1, so they split the width equally.
                    MeasurePolicy rowPolicy2 = Layouts.rowMeasurePolicy(Layouts.spacedBy(8), Alignment.Companion.getTop(), comp, 6);
                    long keyHash3 = ComposeRuntime.compositeKeyHashCode(comp);
                    int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                    CompositionLocalMap locals3 = comp.getCurrentCompositionLocalMap();
                    Modifier modifier3 = Nodes.materializeModifier(companion, comp);
                    comp.startReusableNode();
                    if(comp.getInserting()) {
                        comp.createNode(createNode);
                    }
                    else {
                        comp.useNode();
                    }

                    Nodes.set(rowPolicy2, comp, setMeasurePolicy);
                    Nodes.set(locals3, comp, setLocals);
                    Nodes.setAndReconcile(keyHashInt3, comp, setHash, comp, reconcile);
                    Nodes.set(modifier3, comp, setModifier);
                    Modifier fillWidthModifier = fillWidth.weight(companion, 1.0f, true);
                    Function1 onChangeLocal = this.onResult;
                    // The bitwise | makes both changed calls run every time. Each call records its
                    // value in the composer's slots, so a short-circuit would skip one and
                    // misalign the remembered values that follow.
                    boolean changed4 = comp.changed(onChangeLocal) | comp.changed(state);
                    Object callback = comp.rememberedValue();
                    if(changed4 || callback == empty) {
                        // The outlined button forwards with kind 10 and the filled button below
                        // with kind 9, and both hold onResult and state.
                        callback = new StateForwarder(onChangeLocal, state, 10);
                        comp.updateRememberedValue(callback);
                    }

                    AppLocale localeRef3;
                    Material3.outlinedButton(((Function0) callback), fillWidthModifier, false, null, null, null, null, ComposeRuntime.rememberLambda(37842244, new ButtonContent(localeRef3 = localeRef2, 0), comp), comp, 805306368, 508);
                    Modifier fillWidthModifier2 = fillWidth.weight(companion, 1.0f, true);
                    // The second button is enabled only when isBlank returns false for the
                    // current summary.
                    boolean enabled = !kotlin.text.StringsKt.isBlank(((TelradorFeedback) state.getValue()).getSummary());
                    boolean changed5 = comp.changed(onChangeLocal) | comp.changed(state);
                    Object value4 = comp.rememberedValue();
                    if(changed5 || value4 == empty) {
                        value4 = new StateForwarder(onChangeLocal, state, 9);
                        comp.updateRememberedValue(value4);
                    }

                    // Because enabled is read from the state on each composition, the filled
                    // button turns on as soon as the summary field receives non-blank text.
                    Material3.button(((Function0) value4), fillWidthModifier2, enabled, null, null, null, null, null, ComposeRuntime.rememberLambda(195536578, new ButtonContent(localeRef3, 1), comp), comp, 805306368, 504);
                    comp.endNode();
                    // Closes the outer column; the button row was closed on the line before.
                    comp.endNode();
                }
                else {
                    comp.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
