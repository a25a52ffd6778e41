/*
 * Composable content lambdas that share one boolean MutableState for an expandable section. The
 * constructor that takes the state before the callback builds variant 1: a text button that is
 * disabled while uiState is busy and whose click handler is a ToggleLambda over that state. The
 * constructor that takes the callback before the state builds variant 0: a padded column holding a
 * header row and, only while the state is true, the section body. The header shows the reference
 * type and title from uiState, plus an icon chosen by the same state. For both variants the
 * strings function turns text keys into displayed strings.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Graphics;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.icons.expand.ExpandLessIcon;
import app.icons.expand.ExpandMoreIcon;
import app.model.NativeUiState;
import app.theme.ThemeColors;
import app.ui.ToggleLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

public final class ExpandableSectionContent implements Function2 {
    /**
     * Set only by the constructors: 0 draws the section header and body, and any other value draws
     * the toggle button.
     */
    public final int variant;
    public final NativeUiState uiState;
    /**
     * Read as a Boolean on every composition; true means the section is open.
     */
    public final MutableState expanded;
    /**
     * Called with a text key, and its result is cast to String. It is also handed to DataMessage
     * and ChooseChurchLambda.
     */
    public final Function1 strings;

    /**
     * Builds the toggle-button variant; the parameter order is the only thing that separates it
     * from the other constructor.
     */
    public ExpandableSectionContent(NativeUiState uiState, MutableState mutableState, Function1 valueCallback) {
        this.variant = 1;
        this.uiState = uiState;
        this.expanded = mutableState;
        this.strings = valueCallback;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ImageVector imageVector;
        String descriptionKey;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean unchanged = false;
        Function1 valueCallback = this.strings;
        MutableState mutableState = this.expanded;
        NativeUiState uiState = this.uiState;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // shouldExecute decides from the changed flags whether the body must run. When it
                // returns false, the else branch calls skipToGroupEnd so the nodes emitted earlier
                // are kept as they are.
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier paddedModifier = Modifiers.paddingSymmetric(modifierCompanion, 15, 10);
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The 64-bit key hash is folded into an int by XOR-ing its high and low
                    // halves; for example 0x0000000100000002 gives 1 ^ 2 = 3.
                    long hash = ComposeRuntime.compositeKeyHashCode(composer);
                    int keyHash = (int) (hash ^ (hash >>> 32));
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Nodes.materializeModifier(paddedModifier, composer);
                    Function0 colorRole = Nodes.Constructor;
                    // Opens the column node. This call is matched by the last endNode() of this
                    // branch, and every node call in between belongs to the column or its
                    // children.
                    composer.startReusableNode();
                    // On first composition a new node is created with the shared constructor; on
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    if (composer.getInserting()) {
                        composer.createNode(colorRole);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written to the
                    // node in this order; the row below repeats the same sequence with its own
                    // values.
                    Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy);
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals);
                    Function2 valueRole = Nodes.SetCompositeKeyHash;
                    Nodes.set(Integer.valueOf(keyHash), composer, valueRole);
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Function2 modifierRole = Nodes.SetModifier;
                    Nodes.set(materialized, composer, modifierRole);
                    // The row's children, the text and the icon, are centred vertically against
                    // each other.
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // The row is a child of the column; it stays open until the first endNode()
                    // below.
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                    long rowHash = ComposeRuntime.compositeKeyHashCode(composer);
                    int rowKeyHash = (int) (rowHash ^ (rowHash >>> 32));
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = Nodes.materializeModifier(modifierCompanion, composer);
                    // Second reusable node, for the row, nested inside the still open column.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(colorRole);
                    } else {
                        composer.useNode();
                    }
                    Nodes.set(rowPolicy, composer, Nodes.SetMeasurePolicy);
                    Nodes.set(rowLocals, composer, Nodes.SetResolvedCompositionLocals);
                    Nodes.setAndReconcile(rowKeyHash, composer, valueRole, composer, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(rowMaterialized, composer, modifierRole);
                    // The header label joins the described reference type, a full-width colon and
                    // the title; a type described as "Book" with the title "Genesis" gives
                    // "Book：Genesis".
                    String text = ApiSession.describe(uiState.getAssistantReferenceType()) + "：" + uiState.getAssistantReferenceTitle();
                    // Weight check run before the weighted modifier is built; with the constant
                    // 1.0f it always passes.
                    if (!(1.0f > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The text uses ThemeColors.labelColor and the bodyMedium style read from the
                    // composition's current Typography.
                    Material3.text(text, Layouts.layoutWeight(1.0f, true), ThemeColors.labelColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((Typography) composer.consume(Material3.LocalTypography)).getBodyMedium(), composer, 0, 24960, 110584);
                    // Expanded shows the ExpandLess icon and collapsed shows ExpandMore. Each
                    // vector is built once, stored in its static cached field and reused on every
                    // later composition.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        ImageVector lessIcon = ExpandLessIcon.cached;
                        if (lessIcon == null) {
                            ImageVector.Builder imageVectorBuilder = Graphics.imageVectorBuilder("Outlined.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorKt.getDefaultFillType();
                            SolidColor solidBrush = Graphics.solidColor(ColorKt.Color(0xFF000000));
                            ArrayList arrayList = new ArrayList(32);
                            arrayList.add(new PathNode.MoveTo(12.0f, 8.0f));
                            arrayList.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                            arrayList.add(new PathNode.RelativeLineTo(1.41f, 1.41f));
                            arrayList.add(new PathNode.LineTo(12.0f, 10.83f));
                            arrayList.add(new PathNode.RelativeLineTo(4.59f, 4.58f));
                            arrayList.add(new PathNode.LineTo(18.0f, 14.0f));
                            arrayList.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                            arrayList.add(PathNode.Close.INSTANCE);
                            // The path must be added to the builder before build(), so that the
                            // cached vector contains it.
                            Graphics.addPath(imageVectorBuilder, arrayList, solidBrush);
                            lessIcon = imageVectorBuilder.build();
                            ExpandLessIcon.cached = lessIcon;
                        }
                        imageVector = lessIcon;
                    } else {
                        ImageVector moreIcon = ExpandMoreIcon.cached;
                        if (moreIcon == null) {
                            ImageVector.Builder moreBuilder = Graphics.imageVectorBuilder("Outlined.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorKt.getDefaultFillType();
                            SolidColor moreBrush = Graphics.solidColor(ColorKt.Color(0xFF000000));
                            ArrayList morePath = new ArrayList(32);
                            morePath.add(new PathNode.MoveTo(16.59f, 8.59f));
                            morePath.add(new PathNode.LineTo(12.0f, 13.17f));
                            morePath.add(new PathNode.LineTo(7.41f, 8.59f));
                            morePath.add(new PathNode.LineTo(6.0f, 10.0f));
                            morePath.add(new PathNode.RelativeLineTo(6.0f, 6.0f));
                            morePath.add(new PathNode.RelativeLineTo(6.0f, -6.0f));
                            morePath.add(new PathNode.RelativeLineTo(-1.41f, -1.41f));
                            morePath.add(PathNode.Close.INSTANCE);
                            Graphics.addPath(moreBuilder, morePath, moreBrush);
                            ImageVector builtIcon = moreBuilder.build();
                            ExpandMoreIcon.cached = builtIcon;
                            imageVector = builtIcon;
                        } else {
                            imageVector = moreIcon;
                        }
                    }
                    // The content description follows the same state: key "close" while expanded
                    // and "currentData" while collapsed, resolved through strings.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        descriptionKey = "close";
                    } else {
                        descriptionKey = "currentData";
                    }
                    // The icon is drawn at size 20. The endNode after it closes the row, so the
                    // expandable body that follows sits in the column below the header.
                    Material3.icon(imageVector, (String) valueCallback.invoke(descriptionKey), Modifiers.size(modifierCompanion, 20), 0L, composer, 384, 8);
                    composer.endNode();
                    // The two branches use different group keys so that expanded and collapsed
                    // content never share slots. Both branches are closed by the single endReplaceGroup()
                    // below.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1113643216);
                        Layouts.spacer(Modifiers.height(modifierCompanion, 8), composer);
                        // Shown only while expanded: an 8-unit spacer, then DataMessage content
                        // built from uiState and strings inside a selection container. That
                        // content is wrapped by rememberLambda under a fixed key.
                        Foundation.selectionContainer(null, ComposeRuntime.rememberLambda(818524237, new DataMessage(uiState, valueCallback), composer), composer, 48, 1);
                    } else {
                        composer.startReplaceGroup(1016467671);
                    }
                    composer.endReplaceGroup();
                    // Closes the column opened at the start of this branch.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer buttonComposer = (Composer) composerArg;
                int buttonChanged = ((Integer) changedArg).intValue();
                // Same skip test as the other variant; the ternary reduces to the same comparison
                // because unchanged is false.
                if (ComposeRuntime.shouldExecute(buttonComposer, buttonChanged & 1, (buttonChanged & 3) != 2 ? true : unchanged)) {
                    // The button is disabled while uiState reports busy, so the section cannot be
                    // toggled during that time.
                    boolean enabled = !uiState.getBusy();
                    // The click handler is remembered. It is rebuilt only when the state object
                    // differs from the last one seen or nothing has been stored yet, so
                    // recompositions reuse one ToggleLambda instance.
                    boolean stateChanged = buttonComposer.changed(mutableState);
                    Object onClick = buttonComposer.rememberedValue();
                    if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ToggleLambda(28, mutableState);
                        buttonComposer.updateRememberedValue(onClick);
                    }
                    // The button's label content comes from ChooseChurchLambda over strings.
                    Material3.textButton((Function0) onClick, null, enabled, null, null, null, ComposeRuntime.rememberLambda(738768526, new ChooseChurchLambda(valueCallback, 2), buttonComposer), buttonComposer, 805306368, 506);
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Builds variant 0, the header-and-body content; its callback and state parameters are in the
     * reverse order of the other constructor.
     */
    public ExpandableSectionContent(NativeUiState uiState, Function1 valueCallback, MutableState mutableState) {
        this.variant = 0;
        this.uiState = uiState;
        this.strings = valueCallback;
        this.expanded = mutableState;
    }
}
