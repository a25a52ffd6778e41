/*
 * Draws a church profile form with donation fields as a Compose content lambda that runs in one of
 * two modes. In mode 0 it opens a rounded, width-limited Material surface and passes a mode-1 copy
 * of itself as the surface content. In mode 1 it lays out a scrolling column with a localized
 * title, one text field per profile property read from formState, an optional donation block, and
 * an end-aligned row with two buttons. Field edits flow back into formState through remembered
 * FieldUpdater callbacks, and the second button runs a StateForwarder built from onFieldChanged
 * and formState.
 */
package app.ui5;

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
import app.model.ChurchProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DonationFormScreen implements Function2 {
  /**
   * 0 draws the outer surface and every other value draws the form itself. Mode 0 copies the other
   * five fields into its content instance.
   */
  public final int mode;

  public final AppLocale section;

  public final MutableState formState;

  public final Function0 onClick;

  /**
   * When true, the second button in the bottom row is drawn disabled.
   */
  public final boolean readOnly;

  /**
   * Passed together with formState into the StateForwarder that the second button runs.
   */
  public final Function1 onFieldChanged;

  public DonationFormScreen(AppLocale section_, MutableState formState_, Function0 onClick_, boolean readOnly_, Function1 onFieldChanged_, int mode_) {
    this.mode = mode_;
    this.section = section_;
    this.formState = formState_;
    this.onClick = onClick_;
    this.readOnly = readOnly_;
    this.onFieldChanged = onFieldChanged_;
  }

  /**
   * Compose calls this with the composer and the boxed changed bit mask. Mode 0 draws the surface
   * here, and other modes hand off to the private invoke overload.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    int selectedMode = mode;
    switch (selectedMode) {
      case 0:
      {
    // Outer surface that hosts the form content (mode 1)
    Composer surfaceComposer = (Composer) composer;
    int changedFlags = (Integer) changed;
    // shouldExecute looks at bit 0 and at whether the low two bits equal 2. When it returns false,
    // nothing is drawn and skipToGroupEnd() is called instead.
    if (ComposeRuntime.shouldExecute(surfaceComposer, changedFlags & 1, (changedFlags & 3) != 2)) {
      Modifier fullWidth = Modifiers.fillMaxWidth(Modifier.Companion, 1.0F);
      // Narrows the full-width modifier through widthIn with the bounds 0 and 760, so on wide
      // screens the form stops growing at that width.
      Modifier surfaceModifier = Modifiers.widthIn(fullWidth, 0.0F, 760, 1);
      Object surfaceShape = Foundation.roundedCornerShape(22);
      long surfaceColor = Material3.surfaceColor((ColorScheme) surfaceComposer.consume(Material3.LocalColorScheme));
      // A fresh instance with mode 1 becomes the surface content, so the same class draws the
      // inner form with the same locale, state and callbacks.
      DonationFormScreen content = new DonationFormScreen(this.section, this.formState, this.onClick, this.readOnly, this.onFieldChanged, 1);
      Material3.surface(surfaceModifier, Foundation.roundedCornerShape(22), surfaceColor, 0L, 0.0F, 0.0F, null,
          ComposeRuntime.rememberLambda(-411468481, content, surfaceComposer), surfaceComposer, 12582918, 120);
    } else {
      surfaceComposer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
      }
      default:
      {
    // Every mode other than 0 unboxes the changed flags and draws the form body.
    invoke((Composer) composer, ((Integer) changed).intValue());
    return Unit.INSTANCE;
      }
    }
  }

  /**
   * Emits the form column and its children straight into the composer's node tree. Every start
   * call here is matched by an end call before returning, and the changed and rememberedValue
   * reads happen in a fixed order that must stay the same on every pass.
   */
  private void invoke(Composer composer, int changed) {
    boolean shouldRender = (changed & 3) != 2;
    int skipFlag = changed & 1;
    Applier composerData = composer.getApplier();
    if (!ComposeRuntime.shouldExecute(composer, skipFlag, shouldRender)) {
      composer.skipToGroupEnd();
      return;
    } else {

    Modifier.Companion baseModifier = Modifier.Companion;
    // Pads the column by 18 on all sides and makes it scroll vertically with a scroll state
    // remembered in this composition, so long profiles stay reachable.
    Modifier scrollModifier = Foundation.verticalScroll(Modifiers.padding(baseModifier, 18), Foundation.rememberScrollState(composer));
    // Children are stacked from the start edge with 10 between them.
    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(10), Alignment.Companion.getStart(), composer, 6);
    long keyHash = ComposeRuntime.compositeKeyHashCode(composer);
    // Folds the 64-bit key hash into an int by XORing its high and low halves; for example, a hash
    // of 0x0000000100000002 becomes 1 ^ 2 = 3.
    int compoundKey = (int) (keyHash ^ keyHash >>> 32);
    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
    // The scroll and padding modifier is resolved against this composer before it is set on the
    // node.
    Modifier columnModifier = Nodes.materializeModifier(scrollModifier, composer);
    Function0 nodeFactory = Nodes.Constructor;
    // Everything emitted until the final endNode() becomes a child of this column.
    composer.startReusableNode();
    // When inserting, a node is created from nodeFactory; otherwise useNode() is called. The setters
    // below run in both cases.
    if (composer.getInserting()) {
      composer.createNode(nodeFactory);
    } else {
      composer.useNode();
    }
    // The node setters run in a fixed order: measure policy, composition locals, composite key
    // followed by reconcile, then the resolved modifier.
    Function2 setPolicy = Nodes.SetMeasurePolicy;
    Nodes.set(columnPolicy, composer, setPolicy);
    Function2 setLocalMap = Nodes.SetResolvedCompositionLocals;
    Nodes.set(localMap, composer, setLocalMap);
    Integer boxedKey = compoundKey;
    Function2 setKey = Nodes.SetCompositeKeyHash;
    Nodes.set(boxedKey, composer, setKey);
    Function1 applyKey = Nodes.ApplyOnDeactivatedNodeAssertion;
    Nodes.reconcile(composer, applyKey);
    Function2 setModifier = Nodes.SetModifier;
    Nodes.set(columnModifier, composer, setModifier);

    AppLocale locale = section;
    // Title text in the current locale, styled with the theme's titleLarge typography.
    String title = CardScreens.localizedTitle(locale);
    ProvidableCompositionLocal typographyLocal = Material3.LocalTypography;
    Material3.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        ((Typography) composer.consume(typographyLocal)).getTitleLarge(), composer, 0, 0, 131070);

    // Each field below follows one pattern: a localized label, the current value read from the
    // ChurchProfile in formState, a remembered change callback, then formField.
    String compositionLabel = CardScreens.localizedLabel("composition", locale);
    MutableState state = formState;
    String composition = ((ChurchProfile) state.getValue()).getComposition();
    // The callback stored in this slot is kept across passes. It is rebuilt only when changed(state)
    // reports a change or the slot still holds the empty marker. Each field passes its own
    // FieldUpdater index, from 17 to 24.
    boolean compositionChanged = composer.changed(state);
    Object compositionCallback = composer.rememberedValue();
    // Fetched once and compared by reference in every remembered-value check below.
    Object emptyMarker = Composer.Companion.getEmpty();
    if (compositionChanged || compositionCallback == emptyMarker) {
      compositionCallback = new FieldUpdater(17, state);
      composer.updateRememberedValue(compositionCallback);
    }

    CardScreens.formField(compositionLabel, composition, (Function1) compositionCallback, composer, 0);
    String targetPeopleLabel = CardScreens.localizedLabel("target_people", locale);
    String targetPeople = ((ChurchProfile) state.getValue()).getTargetPeople();
    boolean targetPeopleChanged = composer.changed(state);
    Object targetPeopleCallback = composer.rememberedValue();
    if (targetPeopleChanged || targetPeopleCallback == emptyMarker) {
      targetPeopleCallback = new FieldUpdater(18, state);
      composer.updateRememberedValue(targetPeopleCallback);
    }

    CardScreens.formField(targetPeopleLabel, targetPeople, (Function1) targetPeopleCallback, composer, 0);
    String introductionLabel = CardScreens.localizedLabel("introduction", locale);
    String introduction = ((ChurchProfile) state.getValue()).getIntroduction();
    boolean introductionChanged = composer.changed(state);
    Object introductionCallback = composer.rememberedValue();
    if (introductionChanged || introductionCallback == emptyMarker) {
      introductionCallback = new FieldUpdater(19, state);
      composer.updateRememberedValue(introductionCallback);
    }

    CardScreens.formField(introductionLabel, introduction, (Function1) introductionCallback, composer, 0);
    String theologyLabel = CardScreens.localizedLabel("theology", locale);
    String theology = ((ChurchProfile) state.getValue()).getTheology();
    boolean theologyChanged = composer.changed(state);
    Object theologyCallback = composer.rememberedValue();
    if (theologyChanged || theologyCallback == emptyMarker) {
      theologyCallback = new FieldUpdater(20, state);
      composer.updateRememberedValue(theologyCallback);
    }

    CardScreens.formField(theologyLabel, theology, (Function1) theologyCallback, composer, 0);
    String goalsLabel = CardScreens.localizedLabel("goals", locale);
    String goals = ((ChurchProfile) state.getValue()).getGoals();
    boolean goalsChanged = composer.changed(state);
    Object goalsCallback = composer.rememberedValue();
    if (goalsChanged || goalsCallback == emptyMarker) {
      goalsCallback = new FieldUpdater(21, state);
      composer.updateRememberedValue(goalsCallback);
    }

    CardScreens.formField(goalsLabel, goals, (Function1) goalsCallback, composer, 0);
    String initiativesLabel = CardScreens.localizedLabel("initiatives", locale);
    String initiatives = ((ChurchProfile) state.getValue()).getInitiatives();
    boolean initiativesChanged = composer.changed(state);
    Object initiativesCallback = composer.rememberedValue();
    if (initiativesChanged || initiativesCallback == emptyMarker) {
      initiativesCallback = new FieldUpdater(22, state);
      composer.updateRememberedValue(initiativesCallback);
    }

    CardScreens.formField(initiativesLabel, initiatives, (Function1) initiativesCallback, composer, 0);
    // Read from the latest profile value on every pass, so switching this flag in formState adds
    // or removes the two donation fields and the privacy note.
    boolean financialVisible = ((ChurchProfile) state.getValue()).getFinancialVisible();
    // The two branches open groups with different keys, so the donation fields' stored callbacks
    // belong only to the visible branch. The endReplaceGroup() after the if closes whichever group was
    // opened.
    if (financialVisible) {
      composer.startReplaceGroup(-873626861);
      String donationScaleLabel = CardScreens.localizedLabel("donation_scale", locale);
      String donationScale = ((ChurchProfile) state.getValue()).getDonationScale();
      boolean donationScaleChanged = composer.changed(state);
      Object donationScaleCallback = composer.rememberedValue();
      if (donationScaleChanged || donationScaleCallback == emptyMarker) {
        donationScaleCallback = new FieldUpdater(23, state);
        composer.updateRememberedValue(donationScaleCallback);
      }

      CardScreens.formField(donationScaleLabel, donationScale, (Function1) donationScaleCallback, composer, 0);
      String donationSourcesLabel = CardScreens.localizedLabel("donation_sources", locale);
      String donationSources = ((ChurchProfile) state.getValue()).getDonationSources();
      boolean donationSourcesChanged = composer.changed(state);
      Object donationSourcesCallback = composer.rememberedValue();
      if (donationSourcesChanged || donationSourcesCallback == emptyMarker) {
        donationSourcesCallback = new FieldUpdater(24, state);
        composer.updateRememberedValue(donationSourcesCallback);
      }

      CardScreens.formField(donationSourcesLabel, donationSources, (Function1) donationSourcesCallback, composer, 0);
      // Only ordinals 0 to 4 have a note. Any other AppLocale constant throws.
      int ordinal = locale.ordinal();
      // Privacy note shown under the donation fields, in the current locale
      String privacyNote;
      switch (ordinal) {
        case 0:
          privacyNote = "\u53ea\u8a18\u9304\u5f59\u7e3d\u898f\u6a21\u8207\u4f86\u6e90\u985e\u578b\uff0c\u4e0d\u5728\u6b64\u586b\u5beb\u500b\u5225\u5949\u737b\u8005\u59d3\u540d\u6216\u5e33\u6236\u8cc7\u6599\u3002";
          break;
        case 1:
          privacyNote = "\u53ea\u8bb0\u5f55\u6c47\u603b\u89c4\u6a21\u4e0e\u6765\u6e90\u7c7b\u578b\uff0c\u4e0d\u5728\u6b64\u586b\u5199\u4e2a\u522b\u5949\u732e\u8005\u59d3\u540d\u6216\u8d26\u6237\u8d44\u6599\u3002";
          break;
        case 2:
          privacyNote = "Record aggregate scale and source types only\u2014never donor names or account details here.";
          break;
        case 3:
          privacyNote = "\u96c6\u8a08\u898f\u6a21\u3068\u53ce\u5165\u6e90\u306e\u7a2e\u985e\u306e\u307f\u3092\u8a18\u9332\u3057\u3001\u500b\u4eba\u540d\u3084\u53e3\u5ea7\u60c5\u5831\u306f\u5165\u529b\u3057\u307e\u305b\u3093\u3002";
          break;
        case 4:
          privacyNote = "Catat hanya skala agregat dan jenis sumber, bukan nama atau rekening pemberi.";
          break;
        default:
          throw new kotlin.NoWhenBranchMatchedException();
      }

      // The note is drawn in the onSurfaceVariant colour with bodySmall typography, under the two
      // donation fields.
      Material3.text(privacyNote, null, Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0,
          false, 0, 0, ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, 0, 0, 131066);
    } else {
      // Opened and left empty, so no slots are read inside it.
      composer.startReplaceGroup(-913951847);
    }

    composer.endReplaceGroup();
    // The bottom row spans the full width, places its buttons at the end edge and aligns them to
    // the top.
    Modifier rowModifier = Modifiers.fillMaxWidth(baseModifier, 1.0F);
    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), Alignment.Companion.getTop(), composer, 6);
    long rowKeyHash = ComposeRuntime.compositeKeyHashCode(composer);
    int rowCompoundKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
    Modifier rowComposedModifier = Nodes.materializeModifier(rowModifier, composer);
    composer.startReusableNode();
    if (composer.getInserting()) {
      composer.createNode(nodeFactory);
    } else {
      composer.useNode();
    }

    Nodes.set(rowPolicy, composer, setPolicy);
    Nodes.set(rowLocalMap, composer, setLocalMap);
    // Same setter order as the column, with the key set and reconciled in one adapter call.
    Nodes.setAndReconcile(rowCompoundKey, composer, setKey, composer, applyKey);
    Nodes.set(rowComposedModifier, composer, setModifier);
    // The first button's content comes from an OnboardingActionLambda with index 25 for the
    // current locale, and the button runs onClick directly.
    ComposableLambda firstButtonContent = ComposeRuntime.rememberLambda(662479496, new OnboardingActionLambda(locale, 25), composer);
    Material3.textButton(onClick, null, false, null, null, null, firstButtonContent, composer, 805306368, 510);
    // With readOnly true the button is drawn disabled, so submitCallback cannot be triggered from
    // it.
    boolean enabled = !readOnly;
    Function1 fieldCallback = onFieldChanged;
    // The non-short-circuit | makes both changed calls run on every pass, so the call sequence is the
    // same whether or not the first one reports a change. The action is rebuilt when either
    // onFieldChanged or state reports a change.
    boolean callbackChanged = composer.changed(fieldCallback) | composer.changed(state);
    Object submitAction = composer.rememberedValue();
    if (callbackChanged || submitAction == emptyMarker) {
      // Index 6 is passed to StateForwarder along with onFieldChanged and formState. The instance
      // is reused until either input reports a change.
      submitAction = new StateForwarder(fieldCallback, state, 6);
      composer.updateRememberedValue(submitAction);
    }

    Function0 submitCallback = (Function0) submitAction;
    // The second button's content uses OnboardingActionLambda index 26, remembered under its own
    // fixed key.
    ComposableLambda secondButtonContent = ComposeRuntime.rememberLambda(560930101, new OnboardingActionLambda(locale, 26), composer);
    Material3.button(submitCallback, null, enabled, null, null, null, null, null, secondButtonContent, composer, 805306368, 506);
    // The first endNode() closes the button row; the second closes the form column opened at the
    // top.
    composer.endNode();
    composer.endNode();
    return;

    }

  }
}
