package app.ui5;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.CompositionLocalMap;
import app.account2.EmptyMarker;
import app.account2.MutableState;
import app.account2.ResolverContent;
import app.applier.Applier;
import app.collections.ListsKt;
import app.core.Unit;
import app.foundation.ClickableModifier;
import app.foundation.LocaleChangeCheck;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.graphics.Color;
import app.layout.AlignmentGroup;
import app.layout.Arrangements;
import app.layout.ColumnFiller;
import app.layout.ColumnMeasure;
import app.layout.FillModifier;
import app.layout.LayoutComposables;
import app.layout.MessageListItems;
import app.layout.PaddingValues;
import app.layout.RowAlignment;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.layout.WeightModifier;
import app.lazy.ListState;
import app.lazy.ListStates;
import app.lists.CardButtonKt;
import app.measure.MeasurePolicy;
import app.model.AppLocale;
import app.model.NativeUiState;
import app.modifier.Alignment;
import app.modifier.Alignments;
import app.modifier.ComposedModifier;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeSetters;
import app.node.KeyHashUpdater;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.shape.Spacing;
import app.text.StringsKt;
import app.theme.ThemeColors;
import app.typography.ContentColors;
import app.ui.modifiers.PointerInputElement;
import app.ui.modifiers.PointerInputSpec;
import app.ui.modifiers.PointerInputs;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.Box;
import app.ui.screen.CallbackAction;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Surface;
import app.ui.screen.Text;
import app.ui.screen.TextFields;
import app.ui2.ComposableLambda;
import app.ui2.ComposableLambdas;
import app.util.Preconditions;

/**
 * Body of the account screen, called with a Composer and the caller's changed flags. It emits one
 * column holding an optional drag handle, a header row, an optional status banner, the latest
 * messages in a lazy list and the input bar. The three MutableState fields are the caller's own
 * objects, so writes made through them are seen by the caller.
 */
public final class AccountScreenContent implements TwoArgFunction {

    public final ValueCallback onSelect;
    public final ValueCallback onDismiss;
    public final String title;
    public final boolean isCompact;
    public final boolean isExpanded;
    public final ClipboardManager clipboardManager;
    public final MutableState pendingInput;
    public final Context context;
    public final NativeUiState uiState;
    public final ValueCallback resolver;
    public final ValueCallback onSend;
    public final ValueCallback onRetry;
    public final MutableState selectedItem;
    public final NoArgCallback onClose;
    public final float spacing;
    public final MutableState currentSelection;

    public AccountScreenContent(boolean z, String str, ValueCallback valueCallback, boolean z2, float f, ValueCallback valueCallback2, NativeUiState nativeUiState, ClipboardManager clipboardManager, Context context, ValueCallback valueCallback3, ValueCallback valueCallback4, ValueCallback valueCallback5, MutableState mutableState, MutableState mutableState2, NoArgCallback noArgCallback, MutableState mutableState3) {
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
        // When the low two bits equal 2, the caller reports no change. Bit 0 forces the body to
        // run anyway. If neither applies, the body is skipped and the previous output stays on
        // screen.
        boolean changed = (iIntValue & 3) != 2;
        int forceMask = iIntValue & 1;
        Applier applier = composer.applier;
        if (composer.shouldExecute(forceMask, changed)) {
            FillModifier fillModifier = Arrangements.fillMaxWidthModifier;
            ColumnMeasure columnMeasureA = RowLayout.columnMeasurePolicy(AlignmentGroup.top, Alignments.start, composer, 0);
            long j = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XORing its halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int i = (int) (j ^ (j >>> 32));
            CompositionLocalMap compositionLocalMapL = composer.currentLocalMap();
            Modifier modifierC = ComposedModifier.materialize(fillModifier, composer);
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            composer.startNode();
            // On first composition a new node is created. On recomposition the existing node is
            // reused, and the setters below only push values that differ.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            Composables.set(columnMeasureA, composer, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeSetters.setLocals;
            Composables.set(compositionLocalMapL, composer, setLocals);
            Integer keyHash = i;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            Composables.set(keyHash, composer, setKeyHash);
            KeyHashUpdater keyHashUpdater = ComposeNodeSetters.keyHashUpdater;
            Composables.updateKeyHash(composer, keyHashUpdater);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            Composables.set(modifierC, composer, setModifier);
            boolean isCompact = this.isCompact;
            String title = this.title;
            ValueCallback onSelect = this.onSelect;
            boolean isExpanded = this.isExpanded;
            EmptyMarker empty = ComposerCompanion.empty;
            ModifierCompanion companion = ModifierCompanion.instance;
            String localizedTitle;
            // The drag handle is drawn only when the screen is not compact. Each branch opens its
            // own group key, so the slot table stays aligned when isCompact flips between calls.
            if (!isCompact) {
                composer.startGroup(-120878830);
                Modifier modifierE = Arrangements.height(Arrangements.fillMaxWidth(companion, 1.0f), 18);
                Float key = 1.0f;
                boolean zT = composer.changed(title) | composer.changed(onSelect) | composer.changedBoolean(isExpanded);
                float f5 = this.spacing;
                boolean zC = zT | composer.changedFloat(f5);
                ValueCallback onDismiss = this.onDismiss;
                boolean zC2 = zC | composer.changed(onDismiss) | composer.changedFloat(1.0f);
                Object objQ = composer.rememberedValue();
                // The pointer handler is rebuilt only when one of its inputs has changed, or when
                // nothing has been remembered yet (the empty marker). Otherwise the same instance
                // is reused.
                if (zC2 || objQ == empty) {
                    objQ = new PointerInputHandler(title, onSelect, isExpanded, f5, this.pendingInput, this.selectedItem, onDismiss);
                    composer.updateRememberedValue(objQ);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) objQ;
                PointerInputSpec pointerInputSpec = PointerInputs.defaultSpec;
                localizedTitle = title;
                Modifier modifierE2 = modifierE.then(new PointerInputElement(key, localizedTitle, null, pointerInputEventHandler, 4));
                MeasurePolicy boxMeasurePolicy = ColumnFiller.boxMeasurePolicy(Alignments.center, false);
                long j10 = composer.compoundKeyHash;
                int i10 = (int) (j10 ^ (j10 >>> 32));
                CompositionLocalMap compositionLocalMapL3 = composer.currentLocalMap();
                Modifier modifierC3 = ComposedModifier.materialize(modifierE2, composer);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composables.set(boxMeasurePolicy, composer, setMeasurePolicy);
                Composables.set(compositionLocalMapL3, composer, setLocals);
                LocaleChangeCheck.setKeyHash(i10, composer, setKeyHash, composer, keyHashUpdater);
                Composables.set(modifierC3, composer, setModifier);
                // The handle is a 42 by 4 pill filled with the theme handle color at 65% alpha.
                ColumnFiller.box(ClickableModifier.background(Arrangements.height(Arrangements.width(companion, 42), 4), Color.withAlpha(0.65f, ((Colors) composer.consume(ColorScheme.local)).handleColor), Spacing.circle), composer, 0);
                // end(true) closes the box node and end(false) closes the group opened at the top
                // of this branch. Swapping them unbalances the slot table.
                composer.end(true);
                composer.end(false);
            } else {
                localizedTitle = title;
                composer.startGroup(-148908007);
                composer.end(false);
            }
            Modifier modifierE3 = Arrangements.fillMaxWidth(companion, 1.0f);
            float f4 = 10;
            Modifier modifierY = LayoutComposables.padding(modifierE3, f4, 0.0f, 4, 0.0f, 10);
            Alignment alignment = Alignments.centerVertically;
            RowMeasurePolicy rowMeasurePolicyA = RowAlignment.rowMeasurePolicy(AlignmentGroup.start, alignment, composer, 48);
            long j5 = composer.compoundKeyHash;
            int i7 = (int) (j5 ^ (j5 >>> 32));
            CompositionLocalMap compositionLocalMapL2 = composer.currentLocalMap();
            Modifier modifierC2 = ComposedModifier.materialize(modifierY, composer);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composables.set(rowMeasurePolicyA, composer, setMeasurePolicy);
            Composables.set(compositionLocalMapL2, composer, setLocals);
            LocaleChangeCheck.setKeyHash(i7, composer, setKeyHash, composer, keyHashUpdater);
            Composables.set(modifierC2, composer, setModifier);
            ValueCallback resolver = this.resolver;
            // When expanded and the title is "compact", the header shows "J" in the accent color
            // with the strong style. Otherwise it shows the resolved string in the title color.
            // The same test appears three times here and must stay identical, or text, color and
            // style stop matching.
            String string = isExpanded && localizedTitle.equals("compact") ? "J" : (String) resolver.invoke("askJachin");
            long j7;
            // The accent branch still opens an empty group, so both branches emit a group with its
            // own key.
            if (isExpanded && localizedTitle.equals("compact")) {
                composer.startGroup(771836249);
                composer.end(false);
                j7 = ThemeColors.accent;
            } else {
                composer.startGroup(771838294);
                j7 = ((Colors) composer.consume(ColorScheme.local)).titleColor;
                composer.end(false);
            }
            Text.text(string, null, j7, 0L, null, isExpanded && localizedTitle.equals("compact") ? ContentColors.strong : ContentColors.regular, 0L, null, null, 0L, 0, false, 0, 0, ((AppStrings) composer.consume(AppStringsLocal.local)).headerStyle, composer, 0, 0, 130938);
            double weight = 1.0f;
            // The layout only accepts a weight above zero. The constant 1 yields i8 = 1, so the
            // check passes and the spacer absorbs the free row width, pushing the buttons to the
            // end.
            int i8 = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (i8 <= 0) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            LayoutComposables.spacer(new WeightModifier(1.0f, true), composer);
            NativeUiState nativeUiState = this.uiState;
            // The close button appears only when not expanded, and is disabled while loading. Both
            // branches' groups are closed by the shared end below.
            if (!isExpanded) {
                composer.startGroup(-1842400671);
                Modifier modifierMO = Arrangements.size(companion, 30);
                boolean z2 = !nativeUiState.loading;
                ComposableLambda composableLambda = ComposableLambdas.composableLambda(1654157862, new ResolverContent(resolver, 4), composer);
                Box.iconButton(this.onClose, modifierMO, z2, null, null, composableLambda, composer, 1572912, 56);
            } else {
                composer.startGroup(-1873224715);
            }
            composer.end(false);
            float f3 = 30;
            Modifier modifierM2 = Arrangements.size(companion, f3);
            // The title button's click action is rebuilt only when onSelect or the title changes.
            boolean zT2 = composer.changed(onSelect) | composer.changed(localizedTitle);
            Object objQ2 = composer.rememberedValue();
            if (zT2 || objQ2 == empty) {
                objQ2 = new SelectTitleAction(onSelect, localizedTitle, 1);
                composer.updateRememberedValue(objQ2);
            }
            Box.iconButton((NoArgCallback) objQ2, modifierM2, false, null, null, ComposableLambdas.composableLambda(1881069707, new TitleButtonContent(localizedTitle, resolver, 1), composer), composer, 1572912, 60);
            Modifier modifierM3 = Arrangements.size(companion, f3);
            boolean zF = composer.changed(onSelect);
            Object objQ3 = composer.rememberedValue();
            if (zF || objQ3 == empty) {
                objQ3 = new CallbackAction(onSelect, 7);
                composer.updateRememberedValue(objQ3);
            }
            Box.iconButton((NoArgCallback) objQ3, modifierM3, false, null, null, ComposableLambdas.composableLambda(1455812354, new ResolverContent(resolver, 5), composer), composer, 1572912, 60);
            // Closes the header row node.
            composer.end(true);
            // The banner is shown only when the status message has non-whitespace text. Otherwise
            // an empty group keeps the slot structure stable.
            if (!StringsKt.isBlank(nativeUiState.statusMessage)) {
                composer.startGroup(-116778026);
                Modifier modifierV = LayoutComposables.paddingSymmetric(Arrangements.fillMaxWidth(companion, 1.0f), f4, 5);
                long j11 = ((Colors) composer.consume(ColorScheme.local)).bannerColor;
                Surface.surface(modifierV, Spacing.rounded(f4), j11, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-1211713162, new ContentLambda(nativeUiState, 3), composer), composer, 12582918, 120);
            } else {
                composer.startGroup(-148908007);
            }
            composer.end(false);
            // Remembered, so the scroll position survives recomposition.
            ListState listState = ListStates.remember(composer);
            // Keeps at most the last 50 messages; with 30 messages all 30 are kept. Once the cap
            // is reached the size stays 50.
            List listL0 = ListsKt.takeLast(50, nativeUiState.messages);
            Integer numValueOf = listL0.size();
            Boolean boolValueOf = nativeUiState.processing;
            boolean zH = composer.changedInstance(nativeUiState) | composer.changedInstance(listL0) | composer.changed(listState);
            Object objQ4 = composer.rememberedValue();
            if (zH || objQ4 == empty) {
                ScriptParser scriptParser = new ScriptParser(nativeUiState, listL0, listState, null, 0);
                composer.updateRememberedValue(scriptParser);
                objQ4 = scriptParser;
            }
            // The effect is keyed on the list size and the processing flag. It restarts when a
            // message is added below the cap or when processing toggles. At the cap of 50, a new
            // message leaves the size key unchanged.
            Composables.launchedEffect(numValueOf, boolValueOf, (TwoArgFunction) objQ4, composer);
            if (i8 <= 0) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 makes the list fill the height left between the header and the input bar.
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            float f6 = 6;
            // 10 horizontal and 6 vertical content padding, with 7 between items.
            PaddingValues paddingValues = new PaddingValues(f4, f6, f4, f6);
            SpacedArrangement spacedArrangement = AlignmentGroup.spacedBy(7);
            boolean zH2 = composer.changedInstance(listL0) | composer.changedInstance(nativeUiState);
            ClipboardManager clipboardManager = this.clipboardManager;
            boolean zH3 = zH2 | composer.changedInstance(clipboardManager);
            Context context = this.context;
            boolean zH4 = zH3 | composer.changedInstance(context) | composer.changed(resolver);
            Object objQ5 = composer.rememberedValue();
            if (zH4 || objQ5 == empty) {
                // The item builder is rebuilt when the messages, state, clipboard, context or
                // resolver change, so rows never read stale values.
                objQ5 = new MessageListItems(listL0, nativeUiState, clipboardManager, context, this.currentSelection, resolver);
                composer.updateRememberedValue(objQ5);
            }
            CardButtonKt.lazyColumn(weightModifier, listState, paddingValues, spacedArrangement, null, null, false, null, (ValueCallback) objQ5, composer, 24960, 488);
            AppLocale appLocale = nativeUiState.locale;
            boolean z6 = nativeUiState.processing;
            String str = nativeUiState.inputText;
            // Input bar fed from the current state's locale, processing flag and input text, with
            // send and retry callbacks.
            ApiSession.render(appLocale, z6, this.onSend, str, true, this.onRetry, null, composer, 24576, 64);
            // Closes the outer column node opened at the top.
            composer.end(true);
        } else {
            // Skipped: nothing is emitted and the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
