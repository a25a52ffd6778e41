/*
 * Holds the bodies of five composable lambdas in one class, chosen by kind, which each constructor
 * fixes: kinds 2, 3, 0, 4 and 1 in constructor order. The constructors park their arguments in six
 * shared Object fields whose meaning changes with kind, and invoke casts them back under the same
 * mapping, so a field's runtime type must match its kind. Kinds 0 and 3 emit a padded column node
 * inline, kind 1 picks which icon button to show, and kinds 2 and 4 forward to ProfileCard.
 */
package app.ui5;

import java.util.ArrayList;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;

import app.model.ContentType;
import app.model.DevotionPlan;
import app.model.NativeUiState;
import app.theme.ThemeColors;

public final class ComposeLambda implements Function2 {

    /**
     * Fixed by the constructor used; invoke switches on it, and any value outside 0 to 3 takes the
     * kind 4 branch.
     */
    public final int kind;
    /**
     * Kinds 0 and 2: the entry ArrayList; kind 3: the detail string; kind 4: onBack; kind 1: the
     * CoroutineScope.
     */
    public final Object entries;
    /**
     * Kind 0: onConfirm; kind 2: the Function1 click handler; kind 3: the button label string;
     * kind 4: onSelect; kind 1: the icon content function.
     */
    public final Object onClick;
    /**
     * Kind 0 passes it to LogoutContinuation, kind 1 hides the TODAY icon button when it is true,
     * kind 3 enables the button, kinds 2 and 4 forward it.
     */
    public final boolean enabled;
    /**
     * Kinds 0, 2 and 3: a string; kind 4: the DevotionPlan; kind 1: onBack.
     */
    public final Object subtitle;
    /**
     * Kinds 0, 2 and 3: the title string; kinds 1 and 4: the NativeUiState.
     */
    public final Object titleText;
    /**
     * Kind 2: a string; kind 0: onSelect; kind 3: the button click handler; kind 4: onChange; kind
     * 1: the DrawerState.
     */
    public final Object items;

    /**
     * Kind 2. The changed argument is not stored; invoke passes updateChangedFlags(1) instead.
     */
    public ComposeLambda(String title, String subtitle, String items, ArrayList entries, boolean enabled, Function1 onClick, int changed) {
        this.kind = 2;
        this.titleText = title;
        this.subtitle = subtitle;
        this.items = items;
        this.entries = entries;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * Kind 3. The slots are crossed: detail goes into entries, the click handler into items and
     * the button label into onClick.
     */
    public ComposeLambda(String title, String subtitle, String detail, Function0 onClick, boolean enabled, String buttonLabel) {
        this.kind = 3;
        this.titleText = title;
        this.subtitle = subtitle;
        this.entries = detail;
        this.items = onClick;
        this.enabled = enabled;
        this.onClick = buttonLabel;
    }

    /**
     * Kind 0; onSelect sits in items and onConfirm in onClick.
     */
    public ComposeLambda(String title, String subtitle, ArrayList entries, Function3 onSelect, Function2 onConfirm, boolean enabled) {
        this.kind = 0;
        this.titleText = title;
        this.subtitle = subtitle;
        this.entries = entries;
        this.items = onSelect;
        this.onClick = onConfirm;
        this.enabled = enabled;
    }

    /**
     * Kind 4; changed is dropped and invoke sends updateChangedFlags(3145) instead.
     */
    public ComposeLambda(NativeUiState uiState, DevotionPlan devotionPlan, boolean enabled, Function0 onBack, Function1 onChange, Function1 onSelect, int changed) {
        this.kind = 4;
        this.titleText = uiState;
        this.subtitle = devotionPlan;
        this.enabled = enabled;
        this.entries = onBack;
        this.items = onChange;
        this.onClick = onSelect;
    }

    /**
     * Kind 1; onBack is stored in subtitle and the icon content in onClick.
     */
    public ComposeLambda(NativeUiState uiState, Function0 onBack, boolean enabled, CoroutineScope coroutineScope, DrawerState sheetState, Function1 content) {
        this.kind = 1;
        this.titleText = uiState;
        this.subtitle = onBack;
        this.enabled = enabled;
        this.entries = coroutineScope;
        this.items = sheetState;
        this.onClick = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.titleText;
                String subtitle = (String) this.subtitle;
                ArrayList entries = (ArrayList) this.entries;
                Function3 onSelect = (Function3) this.items;
                Function2 onConfirm = (Function2) this.onClick;
                Composer composer = (Composer) obj;
                // The second argument must be a boxed int, or this cast throws.
                int changed = (Integer) obj2;
                // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2;
                // when it refuses, skipToGroupEnd keeps the earlier output. For changed = 2 the
                // second argument is false, for changed = 3 it is true.
                if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier paddedModifier = Modifiers.padding(modifierCompanion, 16);
                    MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long compoundKey = ComposeRuntime.compositeKeyHashCode(composer);
                    // Folds the 64-bit key into an int by XOR of its high and low halves; a key of
                    // 0x0000000100000002 gives 3.
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = Nodes.materializeModifier(paddedModifier, composer);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = Nodes.Constructor;
                    // startReusableNode must be closed by the endNode after the children; between
                    // them a node is created on first insertion and reused on recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written to the
                    // current node before any child is emitted.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy);
                    Nodes.set(compositionLocalMap, composer, Nodes.SetResolvedCompositionLocals);
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash);
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(materializedModifier, composer, Nodes.SetModifier);
                    // The title is drawn as a labelMedium label in the accent color.
                    Material3.text(title, null, ThemeColors.accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(Material3.LocalTypography)).getLabelMedium(), composer, 0, 0, 131066);
                    Layouts.spacer(Modifiers.height(modifierCompanion, 7), composer);
                    // The subtitle goes inside a selection container whose content,
                    // LogoutContinuation, also receives enabled.
                    Foundation.selectionContainer(null, ComposeRuntime.rememberLambda(1308138284, new LogoutContinuation(this.enabled, subtitle), composer), composer, 48, 1);
                    // EntryList renders below the subtitle, inside the same column node.
                    ApiSession.EntryList(title, subtitle, entries, onSelect, onConfirm, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                NativeUiState uiState = (NativeUiState) this.titleText;
                Function0 onBack = (Function0) this.subtitle;
                CoroutineScope coroutineScope = (CoroutineScope) this.entries;
                DrawerState sheetState = (DrawerState) this.items;
                Function1 content = (Function1) this.onClick;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    // Outside the TODAY section a back icon calling onBack is shown; on TODAY the
                    // DrawerAction button appears only when enabled is false.
                    if (uiState.getHomeSection() != ContentType.TODAY) {
                        // Each branch opens a replace group with its own key, so the composer
                        // keeps their slots apart when the section or the enabled flag flips.
                        composer.startReplaceGroup(-1793673526);
                        Material3.iconButton(onBack, null, false, null, null, ComposeRuntime.rememberLambda(-1531375296, new DrawerHeaderIcon(content, 27), composer), composer, 1572864, 62);
                        composer.endReplaceGroup();
                    } else {
                        if (!this.enabled) {
                            composer.startReplaceGroup(-1793434950);
                            // The remembered action is rebuilt whenever coroutineScope or
                            // sheetState changes, or when the slot still holds Composer.Empty.
                            boolean invalid = composer.changedInstance(coroutineScope) | composer.changed(sheetState);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == Composer.Companion.getEmpty()) {
                                remembered = new DrawerAction(coroutineScope, sheetState, 2);
                                composer.updateRememberedValue(remembered);
                            }
                            Material3.iconButton((Function0) remembered, null, false, null, null, ComposeRuntime.rememberLambda(233403511, new DrawerHeaderIcon(content, 28), composer), composer, 1572864, 62);
                        } else {
                            // This empty group keeps the start and end calls paired with
                            // endReplaceGroup below when no button is drawn.
                            composer.startReplaceGroup(-1925693815);
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 delegates entirely; the incoming changed value is replaced by
                // updateChangedFlags(1).
                ProfileCard.ProfileContent((String) this.titleText, (String) this.subtitle, (String) this.items, (ArrayList) this.entries, this.enabled, (Function1) this.onClick, (Composer) obj, ComposeRuntime.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String title = (String) this.titleText;
                String message = (String) this.subtitle;
                String detail = (String) this.entries;
                Function0 onButtonClick = (Function0) this.items;
                String buttonLabel = (String) this.onClick;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier paddedModifier = Modifiers.padding(modifierCompanion, 16);
                    MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long compoundKey = ComposeRuntime.compositeKeyHashCode(composer);
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = Nodes.materializeModifier(paddedModifier, composer);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = Nodes.Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy);
                    Nodes.set(compositionLocalMap, composer, Nodes.SetResolvedCompositionLocals);
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash);
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(materializedModifier, composer, Nodes.SetModifier);
                    // Read once and consumed twice, for the title's titleMedium and the detail's
                    // bodySmall styles.
                    ProvidableCompositionLocal typographyLocal = Material3.LocalTypography;
                    Material3.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), composer, 0, 0, 131070);
                    Layouts.spacer(Modifiers.height(modifierCompanion, 4), composer);
                    // The message line uses the accent color with SemiBold weight and no explicit
                    // text style.
                    Material3.text(message, null, ThemeColors.accentColor, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    Layouts.spacer(Modifiers.height(modifierCompanion, 6), composer);
                    // Detail text takes onSurfaceVariant from the current color scheme.
                    Material3.text(detail, null, Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, 0, 0, 131066);
                    Layouts.spacer(Modifiers.height(modifierCompanion, 11), composer);
                    // The button spans the full width; its label comes from TextButtonContent and
                    // enabled controls whether it reacts.
                    Modifier fillWidth = Modifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    androidx.compose.runtime.internal.ComposableLambda buttonContent = ComposeRuntime.rememberLambda(-412839899, new TextButtonContent(1, buttonLabel), composer);
                    Material3.button(onButtonClick, fillWidth, this.enabled, null, null, null, null, null, buttonContent, composer, 805306416, 504);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Kind 4 and any unknown kind land here, forwarding everything to
                // ProfileCard.PlanContent.
                NativeUiState uiState = (NativeUiState) this.titleText;
                DevotionPlan devotionPlan = (DevotionPlan) this.subtitle;
                boolean enabled = this.enabled;
                Function0 onBack = (Function0) this.entries;
                Function1 onChange = (Function1) this.items;
                Function1 onSelect = (Function1) this.onClick;
                ProfileCard.PlanContent(uiState, devotionPlan, enabled, onBack, onChange, onSelect, (Composer) obj, ComposeRuntime.updateChangedFlags(3145));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
