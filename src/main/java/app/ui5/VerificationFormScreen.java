/*
 * Composes a vertically scrolling column whose children are spaced 11 apart. In order, they are
 * the email, a locale-specific explanation, an outlined text field bound to thenStrokeColor,
 * CardScreens.RegionDropdown bound to textFieldColors and formState, and a clickable row. The row
 * holds a checkbox bound to selectedColor beside a consent text and a text button. An optional
 * warning and an optional message label follow the row. Each ValueChangeHandler and the
 * StepClickAction is built over configname and one MutableState and kept with remember, so it is
 * rebuilt only when one of those two changes. wrapThemeUiProvider serves as the key-to-text lookup
 * for the consent texts and composable slots.
 */
package app.ui5;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import app.account2.AccountScreenContent;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.forum.ScreenItemContent;
import app.model.AppLocale;
import app.model.NativeUiState;
import app.ui.ToggleLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationFormScreen implements Function2 {
    public final NativeUiState state;
    public final boolean allowSubmit;
    /**
     * Holds the String shown in the outlined text field; it is read with a cast.
     */
    public final MutableState thenStrokeColor;
    public final Function0 configname;
    public final MutableState textFieldColors;
    public final MutableState formState;
    public final String selectedPostText;
    public final FocusRequester resizeAlpha;
    /**
     * Boolean shown by the checkbox; both the row-click handler and the checkbox handler are built
     * over it.
     */
    public final MutableState selectedColor;
    public final Function1 wrapThemeUiProvider;
    /**
     * Boolean read in three places: it gates consentContent, the RegionDropdown flag and the
     * consent warning.
     */
    public final MutableState titleColor;
    public final MutableState formFontSize;

    public VerificationFormScreen(NativeUiState state, boolean allowSubmit, MutableState thenStrokeColor, Function0 configname, MutableState textFieldColors, MutableState formState, String selectedPostText, FocusRequester resizeAlpha, MutableState selectedColor, Function1 wrapThemeUiProvider, MutableState titleColor, MutableState formFontSize) {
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
      // With changed 2 the two low bits equal 2, so skipOrBuild is false and build is 0; with 3 or
      // 0, skipOrBuild is true.
      boolean skipOrBuild = ($changed & 0x3) != 2;
      int build = $changed & 0x1;

      androidx.compose.runtime.Applier<?> workRequest = composer.getApplier();
      if (ComposeRuntime.shouldExecute(composer, build, skipOrBuild)) {

        // The scroll state is remembered, so the scroll position survives recomposition.
        ScrollState clickableState = Foundation.rememberScrollState(composer);
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifier = Foundation.verticalScroll(companion, clickableState);

        Arrangement.Vertical arrangement = Layouts.spacedBy(11);
        Alignment.Horizontal topStart = Alignment.Companion.getStart();
        MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(arrangement, topStart, composer, 6);
        long key = ComposeRuntime.compositeKeyHashCode(composer);
        // Folds the 64-bit key into an int by XORing its high and low halves, e.g. key
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int safeKey = (int)(key ^ (key >>> 32));
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier composedModifier = Nodes.materializeModifier(modifier, composer);

        Function0<?> nodeSlot = Nodes.Constructor;

        // Opens the outer column node. A node is created only while the composer is inserting;
        // later passes reuse it, and its measure policy, locals, key hash and modifier are then
        // written. It stays open until the last endNode in this branch, so every child below lands
        // inside it.
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeSlot);
        } else {
          composer.useNode();
        }
        Function2<?, ?, ?> slotSetter2 = Nodes.SetMeasurePolicy;
        Nodes.set(measurePolicy, composer, slotSetter2);
        Function2<?, ?, ?> compositionLocalMapSetter = Nodes.SetResolvedCompositionLocals;
        Nodes.set(compositionLocalMap, composer, compositionLocalMapSetter);
        Integer safeKeyInt = Integer.valueOf(safeKey);
        Function2<?, ?, ?> safeKeyIntSetter = Nodes.SetCompositeKeyHash;
        Nodes.set(safeKeyInt, composer, safeKeyIntSetter);
        Function1<?, ?> blockSetter = Nodes.ApplyOnDeactivatedNodeAssertion;
        Nodes.reconcile(composer, blockSetter);
        Function2<?, ?, ?> composedModifierSetter = Nodes.SetModifier;
        Nodes.set(composedModifier, composer, composedModifierSetter);

        NativeUiState localeState = this.state;
        String userText = localeState.getEmail();
        AppLocale locale = localeState.getLocale();
        // The current color scheme supplies onSurface for the email text here and the error color
        // for the consent warning further down.
        ProvidableCompositionLocal<ColorScheme> compositionKey = Material3.LocalColorScheme;
        long textColor = Material3.onSurface((ColorScheme)ComposeRuntime.consume(composer, compositionKey));
        Material3.text(userText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);


        String localizedText = "Google 已验证这个邮箱；补充 Lumora 用户名与手机号后，教会选择和职分流程保持不变。";

        // Ordinal 1 keeps the initial string, ordinals 0, 2, 3 and 4 replace it, and any other
        // ordinal throws NoWhenBranchMatchedException. A new AppLocale constant therefore needs a
        // case here.
        switch (locale.ordinal()) {
          default:
                  throw new kotlin.NoWhenBranchMatchedException();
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
        Material3.text(localizedText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);

        String localText = (String)this.thenStrokeColor.getValue();
        MutableState checked = this.titleColor;
        // The same condition, titleColor true and allowSubmit true, decides both the extra
        // composable slot below and a flag passed after it to the text field.
        boolean privacyChecked = ((Boolean)checked.getValue()).booleanValue() && this.allowSubmit;
        boolean accepted = ((Boolean)checked.getValue()).booleanValue();
        Function1 resolver = this.wrapThemeUiProvider;
        ComposableLambda consentContent = null;
        if (accepted && this.allowSubmit) {
          // The two branches open groups with different keys, the empty one included, so the slot
          // table tells them apart when the condition flips between passes.
          composer.startReplaceGroup(1013729010);
          consentContent = ComposeRuntime.rememberLambda(-1787022724, new AccountScreenContent(resolver, 6), composer);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(1013811532);
          composer.endReplaceGroup();
        }
        Modifier fieldModifier = Modifiers.fillMaxWidth(companion, 1.0F);
        // Each changed and rememberedValue call reads the next slot in order, so the sequence of
        // these calls must stay the same on every pass. Moving or dropping one would compare
        // against values stored for a different call.
        boolean keyChanged = composer.changed(this.thenStrokeColor);
        Function0 onSave = this.configname;
        boolean callbackChanged = composer.changed(onSave);
        Object localTextRef = composer.rememberedValue();
        Object composerCompanion = Composer.Companion.getEmpty();

        // The handler is rebuilt when the state or the callback changes, or on first composition,
        // when rememberedValue returns the Composer.Empty marker. Otherwise the stored handler
        // is reused across recompositions.
        if ((keyChanged | callbackChanged) || localTextRef == composerCompanion) {
          MutableState extractedLocalText = this.thenStrokeColor;
          // Index 0 ties this handler to thenStrokeColor. The RegionDropdown handlers below use 1
          // and 2, and the checkbox uses 3, each with its own state.
          localTextRef = new ValueChangeHandler(onSave, extractedLocalText, 0);
          composer.updateRememberedValue(localTextRef);
        }
        // One composable slot is rebuilt through rememberLambda from resolver on each pass;
        // consentContent fills another and stays null unless the condition above holds.
        Material3.outlinedTextField(localText, (Function1)localTextRef, fieldModifier, false, false, null, ComposeRuntime.rememberLambda(940832808, new AccountScreenContent(resolver, 7), composer), null, null, consentContent, privacyChecked, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8245176);

        AppLocale buttonText = this.state.getLocale();
        String textFieldContent = (String)this.textFieldColors.getValue();
        boolean checked2 = composer.changed(this.textFieldColors);
        Function0 configListener2 = this.configname;
        checked2 |= composer.changed(configListener2);
        Object localLocale = composer.rememberedValue();
        if (checked2 || localLocale == composerCompanion) {
          MutableState state1 = this.textFieldColors;
          localLocale = new ValueChangeHandler(configListener2, state1, 1);
          composer.updateRememberedValue(localLocale);
        }
        Function1 localizedText2 = (Function1)localLocale;

        String vs = (String)this.formState.getValue();
        boolean invsibleScreenState = composer.changed(this.formState);
        Function0 invisibleState = this.configname;
        invsibleScreenState |= composer.changed(invisibleState);
        Object noteState = composer.rememberedValue();
        if (invsibleScreenState || noteState == composerCompanion) {
          MutableState viewCallback = this.formState;
          noteState = new ValueChangeHandler(invisibleState, viewCallback, 2);
          composer.updateRememberedValue(noteState);
        }
        // False as soon as selectedPostText is non-null, whatever titleColor holds.
        boolean z = ((Boolean)checked.getValue()).booleanValue() && this.selectedPostText == null;
        CardScreens.RegionDropdown(buttonText, textFieldContent, localizedText2, vs, (Function1)noteState, z, this.resizeAlpha, composer, 1572864);
        Modifier modifier22 = Modifiers.fillMaxWidth(companion, 1.0F);
        MutableState toggleState = this.selectedColor;
        Function0 callback = this.configname;
        // The row click and the checkbox each keep their own remembered handler over selectedColor
        // and configname, so a tap on the row and a tap on the box run separately built actions.
        boolean rowChanged = composer.changed(toggleState) | composer.changed(callback);
        Object checkedState2 = composer.rememberedValue();
        if (rowChanged || checkedState2 == composerCompanion) {
          checkedState2 = new StepClickAction(callback, toggleState, 0);
          composer.updateRememberedValue(checkedState2);
        }
        Modifier checkedState4 = Foundation.clickable(modifier22, false, null, (Function0)checkedState2, 15);
        Alignment.Vertical rowPolicy = Alignment.Companion.getCenterVertically();
        // Opens the row node inside the outer column, with its children centered vertically; the
        // second endNode below closes it.
        MeasurePolicy rowPolicy2 = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowPolicy, composer, 48);
        long key2 = ComposeRuntime.compositeKeyHashCode(composer);
        int safeKeyInt2 = (int)(key2 ^ (key2 >>> 32));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier2 = Nodes.materializeModifier(checkedState4, composer);
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeSlot);
        } else {
          composer.useNode();
        }
        Nodes.set(rowPolicy2, composer, slotSetter2);
        Nodes.set(localMap, composer, compositionLocalMapSetter);
        // Writes the key hash and then runs the same reconcile step that was done separately for
        // the outer column.
        Nodes.setAndReconcile(safeKeyInt2, composer, safeKeyIntSetter, composer, blockSetter);
        Nodes.set(modifier2, composer, composedModifierSetter);
        boolean sentMessage = ((Boolean)toggleState.getValue()).booleanValue();
        boolean callbackState2 = composer.changed(toggleState) | composer.changed(callback);
        Object z2 = composer.rememberedValue();
        if (callbackState2 || z2 == composerCompanion) {
          z2 = new ValueChangeHandler(callback, toggleState, 3);
          composer.updateRememberedValue(z2);
        }
        Function1 view = (Function1)z2;
        Material3.checkbox(sentMessage, view, null, false, null, composer, 0);
        // Opens the inner column inside the row, holding the consent text and the text button; the
        // first endNode below closes it.
        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), topStart, composer, 0);
        long key4 = ComposeRuntime.compositeKeyHashCode(composer);
        int k2 = (int)(key4 ^ (key4 >>> 32));
        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        Modifier modifier3 = Nodes.materializeModifier(companion, composer);
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeSlot);
        } else {
          composer.useNode();
        }
        Nodes.set(columnPolicy, composer, slotSetter2);
        Nodes.set(localMap2, composer, compositionLocalMapSetter);
        Nodes.setAndReconcile(k2, composer, safeKeyIntSetter, composer, blockSetter);
        Nodes.set(modifier3, composer, composedModifierSetter);
        // resolver's result is cast to String, so it must return a String for this key.
        String s6 = (String)resolver.invoke("privacyConsent");
        Material3.text(s6, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        MutableState mutableState = this.formFontSize;
        boolean mutableState2 = composer.changed(mutableState);
        Object callback4 = composer.rememberedValue();
        if (mutableState2 || callback4 == composerCompanion) {
          // Unlike the other handlers, this one depends only on formFontSize, not on configname.
          callback4 = new ToggleLambda(22, mutableState);
          composer.updateRememberedValue(callback4);
        }
        Function0 invoke = (Function0)callback4;
        ComposableLambda invoke2 = ComposeRuntime.rememberLambda(-919005365, new ScreenItemContent(resolver, 25), composer);
        Material3.textButton(invoke, null, false, null, null, null, invoke2, composer, 805306368, 510);
        // Closes the inner column, and the next endNode closes the row, mirroring the order of the
        // startReusableNode calls.
        composer.endNode();

        composer.endNode();
        // The warning appears only when titleColor is true and selectedColor is false; titleColor
        // true with selectedColor true opens the empty group instead.
        if (!((Boolean)this.titleColor.getValue()).booleanValue() || ((Boolean)this.selectedColor.getValue()).booleanValue()) {
          composer.startReplaceGroup(923058784);
        } else {
          composer.startReplaceGroup(1015479332);
          String s = (String)resolver.invoke("privacyConsentRequired");
          // Uses the error color from the scheme and the bodySmall style from LocalTypography.
          Material3.text(s, null, Material3.error((ColorScheme) ComposeRuntime.consume(composer, compositionKey)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer, Material3.LocalTypography)).getBodySmall(), composer, 0, 0, 131066);
        }

        composer.endReplaceGroup();
        String s2 = this.state.getMessage();
        // A null message opens an empty group. Otherwise the message is localized for the locale
        // read earlier and shown through CardScreens.showLabel.
        if (s2 == null) {
          composer.startReplaceGroup(1015756130);
        } else {
          composer.startReplaceGroup(1015756131);
          String localized = CardScreens.localizedMessage(s2, locale);
          CardScreens.showLabel(localized, composer, 0);
        }

        composer.endReplaceGroup();
        // Closes the outer column opened before the email text.
        composer.endNode();
      } else {
        // When skipping, everything emitted on the last pass stays as is, and none of the
        // remembered handlers are touched.
        composer.skipToGroupEnd();
      }
        return Unit.INSTANCE;
    }
}
