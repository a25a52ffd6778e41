/*
 * Renders a chat panel as a Compose content lambda. It builds a full-width column holding, in
 * order, an optional drag handle, a header row of title text and icon buttons, an optional
 * reference card, a message list that fills the remaining height, and an input bar. The
 * constructor only captures callbacks and MutableState holders. invoke reads them during
 * composition and hands them to remembered handler objects, which are rebuilt only when the values
 * they are keyed on change. The uiState supplies the busy flag, messages, draft, locale and
 * reference title. Every startReusableNode must be closed by a matching endNode in strict nesting
 * order, or the node tree goes out of step.
 */
package app.ui5;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Graphics;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.adapters.TextInputs;
import app.model.AppLocale;
import app.model.NativeUiState;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Compose content function: invoke receives the Composer and the changed-flags int and always
 * returns Unit.
 */
public final class AccountScreenContent implements Function2 {

    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final String title;
    public final boolean isCompact;
    public final boolean isExpanded;
    public final ClipboardManager clipboardManager;
    /**
     * Holder passed only to the drag handle's pointer handler, not read directly here.
     */
    public final MutableState pendingInput;
    public final Context context;
    public final NativeUiState uiState;
    public final Function1 resolver;
    public final Function1 onSend;
    public final Function1 onRetry;
    /**
     * Holder passed only to the drag handle's pointer handler, together with pendingInput.
     */
    public final MutableState selectedItem;
    public final Function0 onClose;
    /**
     * Passed to the pointer handler and part of its rebuild check, so a new spacing value replaces
     * the handler.
     */
    public final float spacing;
    /**
     * Handed to the message list item builder but not part of that builder's rebuild check.
     */
    public final MutableState currentSelection;

    /**
     * Parameter order differs from field order, so callers must follow this signature, not the
     * field list.
     */
    public AccountScreenContent(boolean z, String str, Function1 valueCallback, boolean z2, float f, Function1 valueCallback2, NativeUiState nativeUiState, ClipboardManager clipboardManager, Context context, Function1 valueCallback3, Function1 valueCallback4, Function1 valueCallback5, MutableState mutableState, MutableState mutableState2, Function0 noArgCallback, MutableState mutableState3) {
        this.isCompact = z;
        this.title = str;
        this.onSelect = valueCallback;
        this.isExpanded = z2;
        this.spacing = f;
        this.onDismiss = valueCallback2;
        this.uiState = nativeUiState;
        this.clipboardManager = clipboardManager;
        this.context = context;
        this.resolver = valueCallback3;
        this.onSend = valueCallback4;
        this.onRetry = valueCallback5;
        this.pendingInput = mutableState;
        this.selectedItem = mutableState2;
        this.onClose = noArgCallback;
        this.currentSelection = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // changed is false only when the low two bits equal 2. For example, flags 6 (binary 110)
        // give false and flags 3 give true. Bit 0 is passed on separately as the force flag.
        boolean changed = (iIntValue & 3) != 2;
        int forceMask = iIntValue & 1;
        Applier applier = composer.getApplier();
        // When execution is not needed, skipToGroupEnd keeps the previous output of this group
        // untouched.
        if (ComposeRuntime.shouldExecute(composer, forceMask, changed)) {
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy columnMeasureA = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            long j = ComposeRuntime.compositeKeyHashCode(composer);
            // Folds the 64-bit key hash into an int by XORing its high and low halves. For
            // example, high half 1 and low half 2 give 3.
            int i = (int) (j ^ (j >>> 32));
            CompositionLocalMap compositionLocalMapL = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = Nodes.materializeModifier(fillModifier, composer);
            Function0 nodeFactory = Nodes.Constructor;
            // On first composition (inserting) a new layout node is created; on recomposition the
            // existing node is reused. This outer node stays open until the final endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = Nodes.SetMeasurePolicy;
            // Node properties are applied in a fixed sequence: measure policy, composition locals,
            // key hash, then modifier.
            Nodes.set(columnMeasureA, composer, setMeasurePolicy);
            Function2 setLocals = Nodes.SetResolvedCompositionLocals;
            Nodes.set(compositionLocalMapL, composer, setLocals);
            Integer keyHash = i;
            Function2 setKeyHash = Nodes.SetCompositeKeyHash;
            Nodes.set(keyHash, composer, setKeyHash);
            Function1 keyHashUpdater = Nodes.ApplyOnDeactivatedNodeAssertion;
            Nodes.reconcile(composer, keyHashUpdater);
            Function2 setModifier = Nodes.SetModifier;
            Nodes.set(modifierC, composer, setModifier);
            boolean isCompact = this.isCompact;
            String title = this.title;
            Function1 onSelect = this.onSelect;
            boolean isExpanded = this.isExpanded;
            Object empty = Composer.Companion.getEmpty();
            Modifier companion = Modifier.Companion;
            String localizedTitle;
            // The drag handle is drawn only when not compact. Separate replace-group keys keep the
            // two branches' slots apart.
            if (!isCompact) {
                composer.startReplaceGroup(-120878830);
                Modifier modifierE = Modifiers.height(Modifiers.fillMaxWidth(companion, 1.0f), 18);
                Float key = 1.0f;
                // The handler is rebuilt when title, onSelect, isExpanded, spacing or onDismiss
                // change, or when the slot still holds the empty marker on first composition. The
                // two state holders are not part of this check.
                boolean zT = composer.changed(title) | composer.changed(onSelect) | composer.changed(isExpanded);
                float f5 = this.spacing;
                boolean zC = zT | composer.changed(f5);
                Function1 onDismiss = this.onDismiss;
                boolean zC2 = zC | composer.changed(onDismiss) | composer.changed(1.0f);
                Object objQ = composer.rememberedValue();
                if (zC2 || objQ == empty) {
                    objQ = new PointerInputHandler(title, onSelect, isExpanded, f5, this.pendingInput, this.selectedItem, onDismiss);
                    composer.updateRememberedValue(objQ);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) objQ;
                                localizedTitle = title;
                // pointerInput is keyed on 1.0f and the title, so the pointer coroutine restarts
                // whenever the title changes.
                Modifier modifierE2 = modifierE.then(SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, key, localizedTitle, pointerInputEventHandler));
                MeasurePolicy boxMeasurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                long j10 = ComposeRuntime.compositeKeyHashCode(composer);
                int i10 = (int) (j10 ^ (j10 >>> 32));
                CompositionLocalMap compositionLocalMapL3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC3 = Nodes.materializeModifier(modifierE2, composer);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Nodes.set(boxMeasurePolicy, composer, setMeasurePolicy);
                Nodes.set(compositionLocalMapL3, composer, setLocals);
                Nodes.setAndReconcile(i10, composer, setKeyHash, composer, keyHashUpdater);
                Nodes.set(modifierC3, composer, setModifier);
                // Handle bar 42 wide and 4 high in a circle shape, colored with the scheme outline
                // at 65% alpha.
                Layouts.box(TextInputs.background(Modifiers.height(Modifiers.width(companion, 42), 4), Graphics.withAlpha(0.65f, TextInputs.outline((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme))), RoundedCornerShapeKt.getCircleShape()), composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                localizedTitle = title;
                // An empty group with its own key keeps the group structure consistent when the
                // handle is absent.
                composer.startReplaceGroup(-148908007);
                composer.endReplaceGroup();
            }
            Modifier modifierE3 = Modifiers.fillMaxWidth(companion, 1.0f);
            float f4 = 10;
            Modifier modifierY = Modifiers.padding(modifierE3, f4, 0.0f, 4, 0.0f, 10);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicyA = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            long j5 = ComposeRuntime.compositeKeyHashCode(composer);
            int i7 = (int) (j5 ^ (j5 >>> 32));
            CompositionLocalMap compositionLocalMapL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC2 = Nodes.materializeModifier(modifierY, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Nodes.set(rowMeasurePolicyA, composer, setMeasurePolicy);
            Nodes.set(compositionLocalMapL2, composer, setLocals);
            Nodes.setAndReconcile(i7, composer, setKeyHash, composer, keyHashUpdater);
            Nodes.set(modifierC2, composer, setModifier);
            Function1 resolver = this.resolver;
            // The "J" glyph is shown only when expanded and the title equals "compact". Otherwise
            // the resolver is asked for the text under key "askJachin". The same condition also
            // picks the color and font below.
            String string = isExpanded && localizedTitle.equals("compact") ? "J" : (String) resolver.invoke("askJachin");
            long j7;
            // The accent theme color is used in the "J" case; otherwise the primary color of the
            // current scheme is used.
            if (isExpanded && localizedTitle.equals("compact")) {
                composer.startReplaceGroup(771836249);
                composer.endReplaceGroup();
                j7 = ThemeColors.accent;
            } else {
                composer.startReplaceGroup(771838294);
                j7 = Material3.primary((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme));
                composer.endReplaceGroup();
            }
            Material3.text(string, null, j7, 0L, null, isExpanded && localizedTitle.equals("compact") ? FontFamily.Companion.getSerif() : FontFamily.Companion.getDefault(), 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer, Material3.LocalTypography)).getTitleMedium(), composer, 0, 0, 130938);
            double weight = 1.0f;
            // With the constant weight 1.0, i8 is 1, so both weight checks pass.
            int i8 = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (i8 <= 0) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes the free width of the row, pushing the icon buttons to its
            // end.
            Layouts.spacer(Layouts.layoutWeight(1.0f, true), composer);
            NativeUiState nativeUiState = this.uiState;
            // The close button appears only when not expanded, and it is disabled while the state
            // is busy. Both branches are closed by the shared endReplaceGroup below.
            if (!isExpanded) {
                composer.startReplaceGroup(-1842400671);
                Modifier modifierMO = Modifiers.size(companion, 30);
                boolean z2 = !nativeUiState.getBusy();
                ComposableLambda composableLambda = ComposeRuntime.rememberLambda(1654157862, new app.account2.AccountScreenContent(resolver, 4), composer);
                Material3.iconButton(this.onClose, modifierMO, z2, null, null, composableLambda, composer, 1572912, 56);
            } else {
                composer.startReplaceGroup(-1873224715);
            }
            composer.endReplaceGroup();
            float f3 = 30;
            Modifier modifierM2 = Modifiers.size(companion, f3);
            // The click action is rebuilt only when onSelect or the title changes, so its captured
            // title stays current.
            boolean zT2 = composer.changed(onSelect) | composer.changed(localizedTitle);
            Object objQ2 = composer.rememberedValue();
            if (zT2 || objQ2 == empty) {
                objQ2 = new SelectTitleAction(onSelect, localizedTitle, 1);
                composer.updateRememberedValue(objQ2);
            }
            Material3.iconButton((Function0) objQ2, modifierM2, false, null, null, ComposeRuntime.rememberLambda(1881069707, new TitleButtonContent(localizedTitle, resolver, 1), composer), composer, 1572912, 60);
            Modifier modifierM3 = Modifiers.size(companion, f3);
            boolean zF = composer.changed(onSelect);
            Object objQ3 = composer.rememberedValue();
            if (zF || objQ3 == empty) {
                objQ3 = new ModeAction(onSelect, 7);
                composer.updateRememberedValue(objQ3);
            }
            Material3.iconButton((Function0) objQ3, modifierM3, false, null, null, ComposeRuntime.rememberLambda(1455812354, new app.account2.AccountScreenContent(resolver, 5), composer), composer, 1572912, 60);
            // Closes the header row node; the outer column remains open.
            composer.endNode();
            // The reference card is shown only when the reference title is not blank; an empty or
            // whitespace-only title hides it.
            if (!StringsKt.isBlank(nativeUiState.getAssistantReferenceTitle())) {
                composer.startReplaceGroup(-116778026);
                Modifier modifierV = Modifiers.paddingSymmetric(Modifiers.fillMaxWidth(companion, 1.0f), f4, 5);
                long j11 = Material3.surfaceVariant((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme));
                Material3.surface(modifierV, Foundation.roundedCornerShape(f4), j11, 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(-1211713162, new ContentLambda(nativeUiState, 3), composer), composer, 12582918, 120);
            } else {
                composer.startReplaceGroup(-148908007);
            }
            composer.endReplaceGroup();
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            // Only the last 50 messages are kept; a shorter list is kept whole. For example, with
            // 120 messages, entries 70 to 119 remain.
            List listL0 = CollectionsKt.takeLast(nativeUiState.getChatMessages(), 50);
            Integer numValueOf = listL0.size();
            Boolean boolValueOf = nativeUiState.getBusy();
            // changedInstance compares by identity, so a new list object from takeLast counts as a
            // change even if its contents are equal.
            boolean zH = composer.changedInstance(nativeUiState) | composer.changedInstance(listL0) | composer.changed(listState);
            Object objQ4 = composer.rememberedValue();
            if (zH || objQ4 == empty) {
                ScriptParser scriptParser = new ScriptParser(nativeUiState, listL0, listState, 0);
                composer.updateRememberedValue(scriptParser);
                objQ4 = scriptParser;
            }
            // The effect is keyed on message count and busy flag. It restarts, cancelling the
            // previous run, when either changes, not when only the lambda is replaced.
            EffectsKt.LaunchedEffect(numValueOf, boolValueOf, (Function2) objQ4, composer, 0);
            if (i8 <= 0) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier weightModifier = Layouts.layoutWeight(1.0f, true);
            float f6 = 6;
            // List padding is 10 horizontally and 6 vertically, with 7 between items.
            androidx.compose.foundation.layout.PaddingValues paddingValues = Layouts.paddingValues(f4, f6, f4, f6);
            Arrangement.HorizontalOrVertical spacedArrangement = Layouts.spacedBy(7);
            boolean zH2 = composer.changedInstance(listL0) | composer.changedInstance(nativeUiState);
            ClipboardManager clipboardManager = this.clipboardManager;
            boolean zH3 = zH2 | composer.changedInstance(clipboardManager);
            Context context = this.context;
            boolean zH4 = zH3 | composer.changedInstance(context) | composer.changed(resolver);
            Object objQ5 = composer.rememberedValue();
            if (zH4 || objQ5 == empty) {
                // currentSelection and onRetry are captured but not part of the rebuild check
                // above.
                objQ5 = new MessageListItems(listL0, nativeUiState, clipboardManager, context, this.currentSelection, resolver, this.onRetry);
                composer.updateRememberedValue(objQ5);
            }
            // Weight 1 makes the list fill the column height left between the header and the input
            // bar.
            Foundation.lazyColumn(weightModifier, listState, paddingValues, spacedArrangement, null, null, false, null, (Function1) objQ5, composer, 24960, 488);
            AppLocale appLocale = nativeUiState.getLocale();
            boolean z6 = nativeUiState.getBusy();
            String str = nativeUiState.getChatDraft();
            // Drawn after the list so the input bar sits at the bottom of the column. It receives
            // the draft and busy flag from the state.
            ApiSession.render(appLocale, z6, this.onSend, str, true, this.onRetry, null, composer, 24576, 64);
            // Closes the outer column node opened at the start of invoke.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
