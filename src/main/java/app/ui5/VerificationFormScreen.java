package app.ui5;

import app.account2.AccountScreenContent;
import app.account2.Composables;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.CompositionKey;
import app.account2.CompositionLocalMap;
import app.account2.EmptyMarker;
import app.account2.MutableState;
import app.account2.StateHolder;
import app.core.Unit;
import app.focus.order.FocusTarget;
import app.forum.ScreenItemContent;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.gesture.ClickableModifier;
import app.gesture.ClickableState;
import app.gesture.LocaleChangeCheck;
import app.layout.AlignmentGroup;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasure;
import app.layout.LayoutModifier;
import app.layout.RowLayout;
import app.layout.RowMeasure;
import app.model.AppLocale;
import app.model.NativeUiState;
import app.modifier.Alignments;
import app.modifier.ComposedModifier;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.RowAlignment;
import app.modifier.VerticalAlignment;
import app.node.BlockSetter;
import app.node.ColorRole;
import app.node.ComposeNodeSetter;
import app.node.ComposeNodeSetters;
import app.saveable.OneTimeWorkRequestBuilder;
import app.ui.ToggleLambda;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.Box;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Text;
import app.ui.screen.TextFieldWithLabel;
import app.ui.screen.ToggleSwitch;
import app.ui2.ComposableLambda;
import app.ui2.ComposableLambdas;

/**
 * Composable body of the verification form. It shows the state's email, a notice for the locale, a
 * text field, the region dropdown, a toggle row with consent text, an optional error and the
 * state's message.
 */
public final class VerificationFormScreen implements TwoArgFunction {
    public final NativeUiState state;
    public final boolean allowSubmit;
    public final MutableState thenStrokeColor;
    public final NoArgCallback configname;
    public final MutableState textFieldColors;
    public final MutableState formState;
    public final String selectedPostText;
    public final FocusTarget resizeAlpha;
    public final MutableState selectedColor;
    public final ValueCallback wrapThemeUiProvider;
    public final MutableState titleColor;
    public final MutableState formFontSize;

    public VerificationFormScreen(NativeUiState state, boolean allowSubmit, MutableState thenStrokeColor, NoArgCallback configname, MutableState textFieldColors, MutableState formState, String selectedPostText, FocusTarget resizeAlpha, MutableState selectedColor, ValueCallback wrapThemeUiProvider, MutableState titleColor, MutableState formFontSize) {
        this.state = state;
        this.allowSubmit = allowSubmit;
        this.thenStrokeColor = thenStrokeColor;
        this.configname = configname;
        this.textFieldColors = textFieldColors;
        this.formState = formState;
        this.selectedPostText = selectedPostText;
        this.resizeAlpha = resizeAlpha;
        this.selectedColor = selectedColor;
        this.wrapThemeUiProvider = wrapThemeUiProvider;
        this.titleColor = titleColor;
        this.formFontSize = formFontSize;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      int $changed = ((Integer)changed).intValue();
      // The low two bits equal to 2 mean the caller reports nothing changed. shouldExecute then
      // decides between composing and skipping the whole group.
      boolean skipOrBuild = ($changed & 0x3) != 2;
      int build = $changed & 0x1;

      OneTimeWorkRequestBuilder workRequest = composer.workRequest;
      if (composer.shouldExecute(build, skipOrBuild)) {

        ClickableState clickableState = ClickableModifier.rememberClickable(composer);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifier = ClickableModifier.applyTo(companion, clickableState);

        LayoutModifier arrangement = AlignmentGroup.ofIndex(11);
        VerticalAlignment topStart = Alignments.TOP;
        ColumnMeasure measurePolicy = ColumnLayout.measure(arrangement, topStart, composer, 6);
        long key = composer.compositionKey;
        // Folds the 64-bit key into an int by XOR-ing its halves; for example 0x0000000100000002
        // gives 3.
        int safeKey = (int)(key ^ (key >>> 32));
        CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
        Modifier composedModifier = ComposedModifier.composed(modifier, composer);

        ColorRole nodeSlot = ComposeNodeSetters.Node;

        // A new node is created while inserting and the existing one is reused otherwise. The
        // setters below run in this order for all three nodes: measure, local map, hash, block,
        // modifier.
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(nodeSlot);
        } else {
          composer.useNode();
        }
        ComposeNodeSetter slotSetter2 = ComposeNodeSetters.Measure;
        Composables.setNode(measurePolicy, composer, slotSetter2);
        ComposeNodeSetter compositionLocalMapSetter = ComposeNodeSetters.LocalMap;
        Composables.setNode(compositionLocalMap, composer, compositionLocalMapSetter);
        Integer safeKeyInt = Integer.valueOf(safeKey);
        ComposeNodeSetter safeKeyIntSetter = ComposeNodeSetters.Hash;
        Composables.setNode(safeKeyInt, composer, safeKeyIntSetter);
        BlockSetter blockSetter = ComposeNodeSetters.Block;
        Composables.applyBlock(composer, blockSetter);
        ComposeNodeSetter composedModifierSetter = ComposeNodeSetters.Modifier;
        Composables.setNode(composedModifier, composer, composedModifierSetter);

        NativeUiState localeState = this.state;
        String userText = localeState.email;
        AppLocale locale = localeState.locale;
        CompositionKey compositionKey = ColorScheme.INSTANCE;
        long textColor = ((Colors)composer.consume(compositionKey)).textPrimary;
        Text.render(userText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);


        // Locale ordinal 1 keeps this initial text, because case 1 does not overwrite it.
        String localizedText = "Google 已验证这个邮箱；补充 Lumora 用户名与手机号后，教会选择和职分流程保持不变。";

        switch (locale.ordinal()) {
          default:
                  // Any locale ordinal outside 0–4 throws, so each new AppLocale constant needs a
                  // case here.
                  throw new com.google.android.gms.internal.firebase_auth_api.d9_2(6);
          case 0:
            localizedText = "Google 已驗證這個郵箱；補充 Lumora 用戶名與手機號後，教會選擇和職分流程保持不變。";
                  break;
          case 1:
                  break;
          case 2:
            localizedText = "Google has verified this email. Add your Lumora username and phone, then continue through the same church and role setup.";
            break;
          case 3:
            localizedText = "Google がメールを確認済みです。Lumora のユーザー名と電話番号を追加してください。";
            break;
          case 4:
            localizedText = "Google telah memverifikasi email ini. Tambahkan nama pengguna dan nomor telepon Lumora.";
        }
        Text.render(localizedText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);

        String localText = (String)this.thenStrokeColor.getValue();
        StateHolder checked = this.titleColor;
        // The field's flag is true only when titleColor holds true and allowSubmit is set.
        boolean privacyChecked = ((Boolean)checked.getValue()).booleanValue() && this.allowSubmit;
        boolean accepted = ((Boolean)checked.getValue()).booleanValue();
        ValueCallback resolver = this.wrapThemeUiProvider;
        ComposableLambda consentContent = null;
        // Both branches open and close a group with its own key, so the slot layout stays
        // consistent whether or not consentContent is built.
        if (accepted && this.allowSubmit) {
          composer.startReplaceGroup(1013729010);
          consentContent = ComposableLambdas.rememberLambda(-1787022724, new AccountScreenContent(resolver, 6), composer);
          composer.endBlock(false);
        } else {
          composer.startReplaceGroup(1013811532);
          composer.endBlock(false);
        }
        Modifier fieldModifier = Arrangements.fillWidth(companion, 1.0F);
        boolean keyChanged = composer.changed(this.thenStrokeColor);
        NoArgCallback onSave = this.configname;
        boolean callbackChanged = composer.changed(onSave);
        Object localTextRef = composer.rememberedValue();
        EmptyMarker composerCompanion = ComposerCompanion.INSTANCE;

        // The handler is rebuilt when the state or the callback changes, or on first composition,
        // when rememberedValue returns the ComposerCompanion marker. Otherwise the stored handler
        // is reused across recompositions.
        if ((keyChanged | callbackChanged) || localTextRef == composerCompanion) {
          MutableState extractedLocalText = this.thenStrokeColor;
          localTextRef = new ValueChangeHandler(onSave, extractedLocalText, 0);
          composer.updateRememberedValue(localTextRef);
        }
        TextFieldWithLabel.render(localText, (ValueCallback)localTextRef, fieldModifier, false, false, null, ComposableLambdas.rememberLambda(940832808, new AccountScreenContent(resolver, 7), composer), null, null, consentContent, privacyChecked, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8245176);

        AppLocale buttonText = this.state.locale;
        String textFieldContent = (String)this.textFieldColors.getValue();
        boolean checked2 = composer.changed(this.textFieldColors);
        NoArgCallback configListener2 = this.configname;
        checked2 |= composer.changed(configListener2);
        Object localLocale = composer.rememberedValue();
        // Same remember pattern as above, with handler kind 1 for textFieldColors.
        if (checked2 || localLocale == composerCompanion) {
          MutableState state1 = this.textFieldColors;
          localLocale = new ValueChangeHandler(configListener2, state1, 1);
          composer.updateRememberedValue(localLocale);
        }
        ValueCallback localizedText2 = (ValueCallback)localLocale;

        String vs = (String)this.formState.getValue();
        boolean invsibleScreenState = composer.changed(this.formState);
        NoArgCallback invisibleState = this.configname;
        invsibleScreenState |= composer.changed(invisibleState);
        Object noteState = composer.rememberedValue();
        // Same remember pattern, with handler kind 2 for formState.
        if (invsibleScreenState || noteState == composerCompanion) {
          MutableState viewCallback = this.formState;
          noteState = new ValueChangeHandler(invisibleState, viewCallback, 2);
          composer.updateRememberedValue(noteState);
        }
        // The dropdown flag is true only when titleColor holds true and selectedPostText is null.
        boolean z = ((Boolean)checked.getValue()).booleanValue() && this.selectedPostText == null;
        CardScreens.RegionDropdown(buttonText, textFieldContent, localizedText2, vs, (ValueCallback)noteState, z, this.resizeAlpha, composer, 1572864);
        Modifier modifier22 = Arrangements.fillWidth(companion, 1.0F);
        MutableState toggleState = this.selectedColor;
        NoArgCallback callback = this.configname;
        boolean rowChanged = composer.changed(toggleState) | composer.changed(callback);
        Object checkedState2 = composer.rememberedValue();
        // The whole row is clickable. Its StepClickAction is remembered against selectedColor and
        // configname, like the text handlers.
        if (rowChanged || checkedState2 == composerCompanion) {
          checkedState2 = new StepClickAction(callback, toggleState, 0);
          composer.updateRememberedValue(checkedState2);
        }
        Modifier checkedState4 = ClickableModifier.clickable(modifier22, false, null, (NoArgCallback)checkedState2, 15);
        RowAlignment rowPolicy = Alignments.CENTER;
        RowMeasure rowPolicy2 = RowLayout.measure(AlignmentGroup.ROW_DEFAULT, rowPolicy, composer, 48);
        long key2 = composer.compositionKey;
        int safeKeyInt2 = (int)(key2 ^ (key2 >>> 32));
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        Modifier modifier2 = ComposedModifier.composed(checkedState4, composer);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(nodeSlot);
        } else {
          composer.useNode();
        }
        Composables.setNode(rowPolicy2, composer, slotSetter2);
        Composables.setNode(localMap, composer, compositionLocalMapSetter);
        // LocaleChangeCheck.updateNode takes the place of the separate hash and block setters used
        // for the outer node.
        LocaleChangeCheck.updateNode(safeKeyInt2, composer, safeKeyIntSetter, composer, blockSetter);
        Composables.setNode(modifier2, composer, composedModifierSetter);
        boolean sentMessage = ((Boolean)toggleState.getValue()).booleanValue();
        boolean callbackState2 = composer.changed(toggleState) | composer.changed(callback);
        Object z2 = composer.rememberedValue();
        // The switch gets its own handler, kind 3, so tapping the row and tapping the switch both
        // have a handler for selectedColor.
        if (callbackState2 || z2 == composerCompanion) {
          z2 = new ValueChangeHandler(callback, toggleState, 3);
          composer.updateRememberedValue(z2);
        }
        ValueCallback view = (ValueCallback)z2;
        ToggleSwitch.render(sentMessage, view, null, false, null, composer, 0);
        ColumnMeasure columnPolicy = ColumnLayout.measure(AlignmentGroup.COLUMN_DEFAULT, topStart, composer, 0);
        long key4 = composer.compositionKey;
        int k2 = (int)(key4 ^ (key4 >>> 32));
        CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
        Modifier modifier3 = ComposedModifier.composed(companion, composer);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(nodeSlot);
        } else {
          composer.useNode();
        }
        Composables.setNode(columnPolicy, composer, slotSetter2);
        Composables.setNode(localMap2, composer, compositionLocalMapSetter);
        LocaleChangeCheck.updateNode(k2, composer, safeKeyIntSetter, composer, blockSetter);
        Composables.setNode(modifier3, composer, composedModifierSetter);
        String s6 = (String)resolver.invoke("privacyConsent");
        Text.render(s6, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        MutableState mutableState = this.formFontSize;
        boolean mutableState2 = composer.changed(mutableState);
        Object callback4 = composer.rememberedValue();
        // The surface's click handler depends only on formFontSize, so only a change there
        // rebuilds it.
        if (mutableState2 || callback4 == composerCompanion) {
          callback4 = new ToggleLambda(22, mutableState);
          composer.updateRememberedValue(callback4);
        }
        NoArgCallback invoke = (NoArgCallback)callback4;
        ComposableLambda invoke2 = ComposableLambdas.rememberLambda(-919005365, new ScreenItemContent(resolver, 25), composer);
        Box.surface(invoke, null, false, null, null, null, invoke2, composer, 805306368, 510);
        // Closes the inner column. The next endBlock closes the row, and the last one closes the
        // outer column.
        composer.endBlock(true);

        composer.endBlock(true);
        // The required-consent error shows only while titleColor is true and selectedColor is
        // false. The other case still opens a group with its own key.
        if (!((Boolean)this.titleColor.getValue()).booleanValue() || ((Boolean)this.selectedColor.getValue()).booleanValue()) {
          composer.startReplaceGroup(923058784);
        } else {
          composer.startReplaceGroup(1015479332);
          String s = (String)resolver.invoke("privacyConsentRequired");
          Text.render(s, null, ((Colors) composer.consume(compositionKey)).errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppStrings) composer.consume(AppStringsLocal.INSTANCE)).requiredLabel, composer, 0, 0, 131066);
        }

        composer.endBlock(false);
        String s2 = this.state.message;
        // A null message opens an empty group, so no label is shown.
        if (s2 == null) {
          composer.startReplaceGroup(1015756130);
        } else {
          composer.startReplaceGroup(1015756131);
          String localized = CardScreens.localizedMessage(s2, locale);
          CardScreens.showLabel(localized, composer, 0);
        }

        composer.endBlock(false);
        composer.endBlock(true);
      } else {
        // Nothing changed and skipping is allowed, so the previous output is kept.
        composer.skipToGroupEnd();
      }
        return Unit.INSTANCE;
    }
}
