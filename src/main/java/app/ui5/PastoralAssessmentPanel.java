/*
 * Builds the assessment UI by driving the Compose Composer by hand. Variant 0 emits a Material3
 * surface whose content is a second instance of this class with variant 1, sharing the same state
 * and callbacks. Variant 1 opens a padded, vertically scrolling column node and nests a header row
 * with the student's name and a dismiss button. It then adds labelled text fields, a disclaimer,
 * two headed flow rows and a full-width save button as children of the column. Each field reads
 * its text from the TelradorStudent in the shared state and writes back through a setter cached in
 * the composer until composer.changed reports the state changed. Node starts and ends must stay
 * balanced: the row closes before the fields, and the column closes after the button.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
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
import app.model.TelradorStudent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Pastoral assessment editor for a TelradorStudent held in state. Variant 0 draws the outer
 * surface, and variant 1 draws the scrolling form inside it. Each editable field writes back
 * through a setter bound to the same state, and the save button's handler is built from onSave
 * together with that state.
 */
public final class PastoralAssessmentPanel implements Function2 {
    /**
     * A value of 0 selects the outer surface; any other value falls to the default branch and
     * draws the form.
     */
    public final int variant;
    /**
     * Holds a TelradorStudent that every field reads through getValue and a cast; every setter
     * below is bound to this same holder.
     */
    public final MutableState state;
    public final AppLocale appLocale;
    public final Function1 onSave;
    /**
     * Passed unchanged to the icon button in the header row.
     */
    public final Function0 onDismiss;

    /**
     * The variant is the last constructor argument, after both callbacks.
     */
    public PastoralAssessmentPanel(MutableState mutableState, AppLocale appLocale, Function1 valueCallback, Function0 noArgCallback, int i) {
        this.variant = i;
        this.state = mutableState;
        this.appLocale = appLocale;
        this.onSave = valueCallback;
        this.onDismiss = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Outer surface hosting the panel content (variant 1)
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute receives bit 0 of the flags and whether their low two bits differ
                // from 2; when it returns false, skipToGroupEnd skips the body.
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // The surface fills the full width and 88% of the available height, with
                    // 22-unit rounded corners. Its content is a new variant-1 panel that shares
                    // this panel's state and callbacks, wrapped by ComposeRuntime.rememberLambda
                    // under a fixed key.
                    Material3.surface(SizeKt.fillMaxHeight(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.88f), Foundation.roundedCornerShape(22), 0L, 0L, 0.0f, 0.0f, null,
                            ComposeRuntime.rememberLambda(-347439181, new PastoralAssessmentPanel(this.state, this.appLocale, this.onSave, this.onDismiss, 1), composer), composer, 12582918, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // This is the same skip test as in variant 0, computed before anything is emitted.
                boolean z3 = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Applier oneTimeWorkRequestBuilder = composer.getApplier();
                if (ComposeRuntime.shouldExecute(composer, changedBit, z3)) {
                    // Padding is chained after verticalScroll, so the 18-unit inset belongs to the
                    // scrolled content rather than to the viewport.
                    Modifier padded = Modifiers.padding(Foundation.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Foundation.rememberScrollState(composer)), 18);
                    // Children are stacked 10 units apart and aligned to the start edge.
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(10), Alignment.Companion.getStart(), composer, 6);
                    long j = ComposeRuntime.compositeKeyHashCode(composer);
                    // Folds the 64-bit key hash into an int by XORing its high half into its low
                    // half; for 0x0000000100000002 the result is 1 ^ 2 = 3.
                    int hashCode = (int) (j ^ j >>> 32);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Nodes.materializeModifier(padded, composer);
                    Function0 colorRole = Nodes.Constructor;
                    // Starts the column node: the first composition creates it with
                    // Nodes.Constructor, and later passes reuse the existing node. The matching
                    // endNode comes after the save button.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(colorRole);
                    } else {
                        composer.useNode();
                    }
                    // The setter functions are kept in locals because the header row applies the
                    // same ones to its own node.
                    Function2 setPolicy = Nodes.SetMeasurePolicy;
                    Nodes.set(columnPolicy, composer, setPolicy);
                    Function2 setLocals = Nodes.SetResolvedCompositionLocals;
                    Nodes.set(columnLocals, composer, setLocals);
                    Integer hashValue = hashCode;
                    Function2 valueRole = Nodes.SetCompositeKeyHash;
                    Nodes.set(hashValue, composer, valueRole);
                    Function1 keyHashUpdate = Nodes.ApplyOnDeactivatedNodeAssertion;
                    Nodes.reconcile(composer, keyHashUpdate);
                    Function2 setModifier = Nodes.SetModifier;
                    Nodes.set(columnModifier, composer, setModifier);
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    // Header row whose items start at the leading edge and are centred vertically.
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
                    long j2 = ComposeRuntime.compositeKeyHashCode(composer);
                    int hashCode2 = (int) (j2 ^ j2 >>> 32);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier rowModifier = Nodes.materializeModifier(modifierCompanion, composer);
                    // This node nests inside the column and is closed by the endNode after the
                    // dismiss button. That is why the fields that follow become column children
                    // and not row children.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(colorRole);
                    } else {
                        composer.useNode();
                    }
                    Nodes.set(rowPolicy, composer, setPolicy);
                    Nodes.set(rowLocals, composer, setLocals);
                    // setAndReconcile does in one call what the column did with separate Nodes.set
                    // and Nodes.reconcile calls.
                    Nodes.setAndReconcile(hashCode2, composer, valueRole, composer, keyHashUpdate);
                    Nodes.set(rowModifier, composer, setModifier);
                    MutableState mutableState = this.state;
                    // The name is read from the state each time this body runs, so the header
                    // reflects the current student.
                    String str = ((TelradorStudent) mutableState.getValue()).getDisplayName();
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill set to true gives the name all the width the button
                    // leaves, which keeps the button at the row's end.
                    Modifier weightModifier = Layouts.layoutWeight(1.0f, true);
                    ProvidableCompositionLocal stringsKey = Material3.LocalTypography;
                    Material3.text(str, weightModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((Typography) composer.consume(stringsKey)).getTitleLarge(), composer, 0, 0, 131068);
                    ComposableLambda captionStyle = CardScreens.CaptionStyle;
                    Material3.iconButton(this.onDismiss, null, false, null, null, captionStyle, composer, 1572864, 62);
                    composer.endNode();
                    String str2 = ((TelradorStudent) mutableState.getValue()).getLearningStatus();
                    // Setter cache: a new FieldUpdater is stored when composer.changed reports a
                    // different state or the slot still holds the empty marker; otherwise the
                    // remembered setter is reused. Every field below repeats this pattern with its
                    // own updater index.
                    boolean f = composer.changed(mutableState);
                    Object Q = composer.rememberedValue();
                    // This is the marker for a slot where nothing has been remembered yet, and
                    // every cache check below compares against it.
                    Object obj4 = Composer.Companion.getEmpty();
                    if (f || Q == obj4) {
                        Q = new FieldUpdater(28, mutableState);
                        composer.updateRememberedValue(Q);
                    }
                    AppLocale appLocale2 = this.appLocale;
                    // The label composable comes from LabelRenderer with index 18 and is
                    // remembered under a fixed key. The later fields differ only in their getter,
                    // setter, label source and trailing arguments.
                    Material3.outlinedTextField(str2, (Function1) Q, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(1235722819, new LabelRenderer(appLocale2, 18, (byte) 0), composer), null, null, null, false,
                            null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
                    String pastoralSummary = ((TelradorStudent) mutableState.getValue()).getPastoralSummary();
                    boolean f2 = composer.changed(mutableState);
                    Object Q2 = composer.rememberedValue();
                    if (f2 || Q2 == obj4) {
                        Q2 = new FieldUpdater(29, mutableState);
                        composer.updateRememberedValue(Q2);
                    }
                    Material3.outlinedTextField(pastoralSummary, (Function1) Q2, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(-1188372102, new LabelRenderer(appLocale2, 19, (byte) 0), composer), null, null, null, false,
                            null, null, null, false, 0, 4, null, null, composer, 1573248, 805306368, 7864248);
                    String nextStep = ((TelradorStudent) mutableState.getValue()).getNextStep();
                    boolean f3 = composer.changed(mutableState);
                    Object Q3 = composer.rememberedValue();
                    if (f3 || Q3 == obj4) {
                        // From this field on, the setters come from FormFieldSetter and follow the
                        // same cache rule.
                        Q3 = new FormFieldSetter(0, mutableState);
                        composer.updateRememberedValue(Q3);
                    }
                    Material3.outlinedTextField(nextStep, (Function1) Q3, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(2041627963, new LabelRenderer(appLocale2, 20, (byte) 0), composer), null, null, null, false,
                            null, null, null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
                    // CardScreens.localize chooses the disclaimer from appLocale2 and five
                    // alternative texts.
                    String localize = CardScreens.localize(appLocale2,
                            "\u4ee5\u4e0b\u662f\u53ef\u4fee\u6539\u7684\u7267\u990a\u5224\u65b7\uff0c\u4e0d\u4ee3\u8868\u662f\u5426\u5f97\u6551\uff0c\u4e5f\u4e0d\u53d6\u4ee3\u7267\u8005\u5be6\u969b\u540c\u884c\u3002",
                            "\u4ee5\u4e0b\u662f\u53ef\u4fee\u6539\u7684\u7267\u517b\u5224\u65ad\uff0c\u4e0d\u4ee3\u8868\u662f\u5426\u5f97\u6551\uff0c\u4e5f\u4e0d\u53d6\u4ee3\u7267\u8005\u5b9e\u9645\u540c\u884c\u3002",
                            "The following is an editable pastoral assessment. It never determines salvation or replaces human care.",
                            "Bagian berikut adalah penilaian pastoral yang dapat diedit; bukan penentuan keselamatan dan tidak menggantikan pendampingan.",
                            "\u4ee5\u4e0b\u306f\u7de8\u96c6\u53ef\u80fd\u306a\u7267\u4f1a\u7684\u6240\u898b\u3067\u3059\u3002\u6551\u3044\u306e\u5224\u5b9a\u3084\u5b9f\u969b\u306e\u540c\u884c\u306e\u4ee3\u308f\u308a\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
                    // The disclaimer is drawn in the colour scheme's onSurfaceVariant colour with
                    // the bodySmall style, between the next-step and daily-result fields.
                    Material3.text(localize, null, Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, ((Typography) composer.consume(stringsKey)).getBodySmall(), composer, 0, 0, 131066);
                    String str3 = ((TelradorStudent) mutableState.getValue()).getDailyResult();
                    boolean f4 = composer.changed(mutableState);
                    Object Q4 = composer.rememberedValue();
                    if (f4 || Q4 == obj4) {
                        Q4 = new FormFieldSetter(1, mutableState);
                        composer.updateRememberedValue(Q4);
                    }
                    Material3.outlinedTextField(str3, (Function1) Q4, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(976660732, new LabelRenderer(appLocale2, 21, (byte) 0), composer), null, null, null, false,
                            null, null, null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
                    String str4 = ((TelradorStudent) mutableState.getValue()).getSpiritualAssessment();
                    boolean f5 = composer.changed(mutableState);
                    Object Q5 = composer.rememberedValue();
                    if (f5 || Q5 == obj4) {
                        Q5 = new FormFieldSetter(13, mutableState);
                        composer.updateRememberedValue(Q5);
                    }
                    Material3.outlinedTextField(str4, (Function1) Q5, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(-88306499, new LabelComposable(appLocale2, 0), composer), null, null, null, false, null, null,
                            null, false, 0, 4, null, null, composer, 1573248, 805306368, 7864248);
                    String assessmentEvidence = ((TelradorStudent) mutableState.getValue()).getAssessmentEvidence();
                    boolean f6 = composer.changed(mutableState);
                    Object Q6 = composer.rememberedValue();
                    if (f6 || Q6 == obj4) {
                        Q6 = new FormFieldSetter(14, mutableState);
                        composer.updateRememberedValue(Q6);
                    }
                    Material3.outlinedTextField(assessmentEvidence, (Function1) Q6, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(-1153273730, new LabelComposable(appLocale2, 1), composer), null, null, null, false, null, null,
                            null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
                    // Heading for the flow row that follows, styled labelLarge like the review
                    // heading below it.
                    Material3.text(CardScreens.localize(appLocale2, "\u4fe1\u5fc3\u7a0b\u5ea6", "\u4fe1\u5fc3\u7a0b\u5ea6", "Confidence",
                            "Tingkat keyakinan", "\u78ba\u4fe1\u5ea6"), null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, ((Typography) composer.consume(stringsKey)).getLabelLarge(), composer, 0, 0, 131070);
                    // One spacing value shared by both flow rows.
                    float spacing = 8;
                    // The row's content comes from PriorityMenuLambda with index 2, which receives
                    // the same state holder as the text fields.
                    Layouts.flowRow(null, Layouts.spacedBy(spacing), null, null, 0, 0,
                            ComposeRuntime.rememberLambda(-1458957554, new PriorityMenuLambda(2, mutableState), composer), composer, 1572912, 61);
                    String localize2 = CardScreens.localize(appLocale2, "\u4eba\u5de5\u78ba\u8a8d\u72c0\u614b",
                            "\u4eba\u5de5\u786e\u8ba4\u72b6\u6001", "Human review", "Tinjauan manusia",
                            "\u4eba\u306b\u3088\u308b\u78ba\u8a8d");
                    Material3.text(localize2, null, 0L, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, ((Typography) composer.consume(stringsKey)).getLabelLarge(), composer, 0, 0, 131070);
                    // The second row is built by ReviewStatusChips from the locale, the shared
                    // state and index 18.
                    Layouts.flowRow(null, Layouts.spacedBy(spacing), null, null, 0, 0,
                            ComposeRuntime.rememberLambda(-910931067, new ReviewStatusChips(appLocale2, mutableState, 18), composer), composer, 1572912, 61);
                    // The value shown and edited here is the questions to verify (assessmentQuestions).
                    String email = ((TelradorStudent) mutableState.getValue()).getAssessmentQuestions();
                    boolean f7 = composer.changed(mutableState);
                    Object Q7 = composer.rememberedValue();
                    if (f7 || Q7 == obj4) {
                        Q7 = new FormFieldSetter(15, mutableState);
                        composer.updateRememberedValue(Q7);
                    }
                    Material3.outlinedTextField(email, (Function1) Q7, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(2076726335, new LabelComposable(appLocale2, 2), composer), null, null, null, false, null, null, null,
                            false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
                    String str5 = ((TelradorStudent) mutableState.getValue()).getNotes();
                    boolean f8 = composer.changed(mutableState);
                    Object Q8 = composer.rememberedValue();
                    if (f8 || Q8 == obj4) {
                        // Notes return to FieldUpdater, with index 27, under the same cache rule.
                        Q8 = new FieldUpdater(27, mutableState);
                        composer.updateRememberedValue(Q8);
                    }
                    Material3.outlinedTextField(str5, (Function1) Q8, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                            ComposeRuntime.rememberLambda(1011759104, new LabelRenderer(appLocale2, 17, (byte) 0), composer), null, null, null, false,
                            null, null, null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
                    Modifier buttonModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    Function1 saveCallback = this.onSave;
                    // The non-short-circuit | makes both changed calls run every time. Each call
                    // also records its value in the slot table, so skipping the second would leave
                    // the remembered slots out of step.
                    boolean f9 = composer.changed(saveCallback) | composer.changed(mutableState);
                    Object Q9 = composer.rememberedValue();
                    if (f9 || Q9 == obj4) {
                        // The handler is rebuilt whenever onSave or the state holder changes, so
                        // the button follows the current callback and state.
                        Q9 = new StateForwarder(saveCallback, mutableState, 7);
                        composer.updateRememberedValue(Q9);
                    }
                    // The button's label comes from OnboardingActionLambda with index 27.
                    Material3.button((Function0) Q9, buttonModifier, false, null, null, null, null, null,
                            ComposeRuntime.rememberLambda(451379737, new OnboardingActionLambda(appLocale2, 27), composer), composer, 805306416, 508);
                    // Closes the column node opened before the header row, balancing the
                    // startReusableNode above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
