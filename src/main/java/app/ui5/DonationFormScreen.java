package app.ui5;

import app.model.AppLocale;
import app.model.ChurchProfile;

/**
 * Renders the church profile form. Mode 0 wraps the form in a full-width surface. Any other mode
 * draws the form column itself, so the surface builds a copy of this object with mode 1 as its
 * content.
 */
public final class DonationFormScreen implements wc.e_2 {
  public final int mode;

  public final AppLocale section;

  public final s0.v0_2 formState;

  public final wc.a_2 onClick;

  public final boolean readOnly;

  public final wc.c_2 onFieldChanged;

  public DonationFormScreen(AppLocale section_, s0.v0_2 formState_, wc.a_2 onClick_, boolean readOnly_, wc.c_2 onFieldChanged_, int mode_) {
    this.mode = mode_;
    this.section = section_;
    this.formState = formState_;
    this.onClick = onClick_;
    this.readOnly = readOnly_;
    this.onFieldChanged = onFieldChanged_;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    int selectedMode = mode;
    switch (selectedMode) {
      case 0:
      {
    // Outer surface that hosts the form content (mode 1)
    s0.f0_2 surfaceComposer = (s0.f0_2) composer;
    int changedFlags = (Integer) changed;
    // T looks at bit 0 and at whether the low two bits equal 2. When it returns false, nothing is
    // drawn and W() is called instead.
    if (surfaceComposer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
      i1.q_2 fullWidth = t.q1_2.e(i1.n_2.a, 1.0F);
      i1.q_2 surfaceModifier = t.q1_2.i(fullWidth, 0.0F, 760, 1);
      Object surfaceShape = z.e_2.a(22);
      long surfaceColor = ((p0.k1_2) surfaceComposer.j(p0.m1_2.a)).p;
      DonationFormScreen content = new DonationFormScreen(this.section, this.formState, this.onClick, this.readOnly, this.onFieldChanged, 1);
      p0.y6_2.a(surfaceModifier, z.e_2.a(22), surfaceColor, 0L, 0.0F, 0.0F, null,
          c1.p_2.d(-411468481, content, surfaceComposer), surfaceComposer, 12582918, 120);
    } else {
      surfaceComposer.W();
    }

    return ic.a0_2.a;
      }
      default:
      {
    // Every mode other than 0 lands here, so changed is unboxed for the private overload that
    // draws the column.
    invoke((s0.f0_2) composer, ((Integer) changed).intValue());
    return ic.a0_2.a;
      }
    }
  }

  /**
   * Draws the title, six text fields, the donation fields with a note when financial_visible is
   * set, and a row of two buttons. The only early return is before the column node opens, because
   * everything opened after that is closed at the end.
   */
  private void invoke(s0.f0_2 composer, int changed) {
    boolean shouldRender = (changed & 3) != 2;
    int skipFlag = changed & 1;
    a3.b_2 composerData = composer.a_3;
    if (!composer.T(skipFlag, shouldRender)) {
      composer.W();
      return;
    } else {

    i1.n_2 baseModifier = i1.n_2.a;
    i1.q_2 scrollModifier = n.m_2.r(t.b_2.u(baseModifier, 18), n.m_2.o(composer));
    t.r_2 columnPolicy = t.q_2.a(t.g_2.g(10), i1.b_2.A, composer, 6);
    long keyHash = composer.T;
    // Folds the 64-bit key into an int by XORing its halves. For example, 0x0000000100000002 gives
    // 1 ^ 2 = 3.
    int compoundKey = (int) (keyHash ^ keyHash >>> 32);
    s0.i1_2 localMap = composer.l();
    i1.q_2 columnModifier = i1.a_2.c(scrollModifier, composer);
    i2.e_2 nodeFactory = i2.f_2.b;
    composer.e0();
    // When S is true, a node is created from nodeFactory; otherwise o0() is called. The setters
    // below run in both cases.
    if (composer.S) {
      composer.k(nodeFactory);
    } else {
      composer.o0();
    }
    i2.d_2 setPolicy = i2.f_2.f;
    // Policy, local map and key are set in this order, then applyKey runs, then the modifier is
    // set. The row below repeats the same sequence.
    s0.p_2.E(columnPolicy, composer, setPolicy);
    i2.d_2 setLocalMap = i2.f_2.e;
    s0.p_2.E(localMap, composer, setLocalMap);
    Integer boxedKey = compoundKey;
    i2.d_2 setKey = i2.f_2.g;
    s0.p_2.E(boxedKey, composer, setKey);
    i2.c_2 applyKey = i2.f_2.h;
    s0.p_2.A(composer, applyKey);
    i2.d_2 setModifier = i2.f_2.d;
    s0.p_2.E(columnModifier, composer, setModifier);

    AppLocale locale = section;
    String title = CardScreens.localizedTitle(locale);
    s0.l2 typographyLocal = p0.q7_2.a;
    p0.h7_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        ((p0.p7) composer.j(typographyLocal)).g, composer, 0, 0, 131070);

    String compositionLabel = CardScreens.localizedLabel("composition", locale);
    s0.v0_2 state = formState;
    // Every field calls state.getValue() again, so each one shows the profile held at that moment.
    String composition = ((ChurchProfile) state.getValue()).composition;
    // The callback stored in this slot is kept across passes. It is rebuilt only when f(state)
    // reports a change or the slot still holds the empty marker. Each field passes its own
    // FieldUpdater index, from 17 to 24.
    boolean compositionChanged = composer.f(state);
    Object compositionCallback = composer.Q();
    s0.c_2 emptyMarker = s0.j_2.a;
    if (compositionChanged || compositionCallback == emptyMarker) {
      compositionCallback = new FieldUpdater(17, state);
      composer.l0(compositionCallback);
    }

    CardScreens.formField(compositionLabel, composition, (wc.c_2) compositionCallback, composer, 0);
    String targetPeopleLabel = CardScreens.localizedLabel("target_people", locale);
    String targetPeople = ((ChurchProfile) state.getValue()).target_people;
    boolean targetPeopleChanged = composer.f(state);
    Object targetPeopleCallback = composer.Q();
    if (targetPeopleChanged || targetPeopleCallback == emptyMarker) {
      targetPeopleCallback = new FieldUpdater(18, state);
      composer.l0(targetPeopleCallback);
    }

    CardScreens.formField(targetPeopleLabel, targetPeople, (wc.c_2) targetPeopleCallback, composer, 0);
    String introductionLabel = CardScreens.localizedLabel("introduction", locale);
    String introduction = ((ChurchProfile) state.getValue()).introduction;
    boolean introductionChanged = composer.f(state);
    Object introductionCallback = composer.Q();
    if (introductionChanged || introductionCallback == emptyMarker) {
      introductionCallback = new FieldUpdater(19, state);
      composer.l0(introductionCallback);
    }

    CardScreens.formField(introductionLabel, introduction, (wc.c_2) introductionCallback, composer, 0);
    String theologyLabel = CardScreens.localizedLabel("theology", locale);
    String theology = ((ChurchProfile) state.getValue()).theology;
    boolean theologyChanged = composer.f(state);
    Object theologyCallback = composer.Q();
    if (theologyChanged || theologyCallback == emptyMarker) {
      theologyCallback = new FieldUpdater(20, state);
      composer.l0(theologyCallback);
    }

    CardScreens.formField(theologyLabel, theology, (wc.c_2) theologyCallback, composer, 0);
    String goalsLabel = CardScreens.localizedLabel("goals", locale);
    String goals = ((ChurchProfile) state.getValue()).goals;
    boolean goalsChanged = composer.f(state);
    Object goalsCallback = composer.Q();
    if (goalsChanged || goalsCallback == emptyMarker) {
      goalsCallback = new FieldUpdater(21, state);
      composer.l0(goalsCallback);
    }

    CardScreens.formField(goalsLabel, goals, (wc.c_2) goalsCallback, composer, 0);
    String initiativesLabel = CardScreens.localizedLabel("initiatives", locale);
    String initiatives = ((ChurchProfile) state.getValue()).initiatives;
    boolean initiativesChanged = composer.f(state);
    Object initiativesCallback = composer.Q();
    if (initiativesChanged || initiativesCallback == emptyMarker) {
      initiativesCallback = new FieldUpdater(22, state);
      composer.l0(initiativesCallback);
    }

    CardScreens.formField(initiativesLabel, initiatives, (wc.c_2) initiativesCallback, composer, 0);
    boolean financialVisible = ((ChurchProfile) state.getValue()).financial_visible;
    // The two branches open groups with different keys, so the donation fields' stored callbacks
    // belong only to the visible branch. The p(false) after the if closes whichever group was
    // opened.
    if (financialVisible) {
      composer.b0(-873626861);
      String donationScaleLabel = CardScreens.localizedLabel("donation_scale", locale);
      String donationScale = ((ChurchProfile) state.getValue()).donation_scale;
      boolean donationScaleChanged = composer.f(state);
      Object donationScaleCallback = composer.Q();
      if (donationScaleChanged || donationScaleCallback == emptyMarker) {
        donationScaleCallback = new FieldUpdater(23, state);
        composer.l0(donationScaleCallback);
      }

      CardScreens.formField(donationScaleLabel, donationScale, (wc.c_2) donationScaleCallback, composer, 0);
      String donationSourcesLabel = CardScreens.localizedLabel("donation_sources", locale);
      String donationSources = ((ChurchProfile) state.getValue()).donation_sources;
      boolean donationSourcesChanged = composer.f(state);
      Object donationSourcesCallback = composer.Q();
      if (donationSourcesChanged || donationSourcesCallback == emptyMarker) {
        donationSourcesCallback = new FieldUpdater(24, state);
        composer.l0(donationSourcesCallback);
      }

      CardScreens.formField(donationSourcesLabel, donationSources, (wc.c_2) donationSourcesCallback, composer, 0);
      // Only ordinals 0 to 4 have a note. Any other AppLocale constant throws d9_2.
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
          throw new com.google.android.gms.internal.firebase_auth_api.d9_2(6);
      }

      p0.h7_2.b(privacyNote, null, ((p0.k1_2) composer.j(p0.m1_2.a)).s, 0L, null, null, 0L, null, null, 0L, 0,
          false, 0, 0, ((p0.p7) composer.j(typographyLocal)).l, composer, 0, 0, 131066);
    } else {
      composer.b0(-913951847);
    }

    composer.p(false);
    i1.q_2 rowModifier = t.q1_2.e(baseModifier, 1.0F);
    t.m1_2 rowPolicy = t.l1_2.a(t.g_2.b, i1.b_2.x, composer, 6);
    long rowKeyHash = composer.T;
    int rowCompoundKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
    s0.i1_2 rowLocalMap = composer.l();
    i1.q_2 rowComposedModifier = i1.a_2.c(rowModifier, composer);
    composer.e0();
    if (composer.S) {
      composer.k(nodeFactory);
    } else {
      composer.o0();
    }

    s0.p_2.E(rowPolicy, composer, setPolicy);
    s0.p_2.E(rowLocalMap, composer, setLocalMap);
    n.s_2.B(rowCompoundKey, composer, setKey, composer, applyKey);
    s0.p_2.E(rowComposedModifier, composer, setModifier);
    // The first button always calls onClick as given. Its label comes from OnboardingActionLambda
    // with index 25.
    c1.j_2 firstButtonContent = c1.p_2.d(662479496, new OnboardingActionLambda(locale, 25), composer);
    p0.u_2.m(onClick, null, false, null, null, null, firstButtonContent, composer, 805306368, 510);
    // Only the second button depends on readOnly, and it is disabled while readOnly is true.
    boolean enabled = !readOnly;
    wc.c_2 fieldCallback = onFieldChanged;
    // The non-short-circuit | makes both f calls run on every pass, so the call sequence is the
    // same whether or not the first one reports a change. The action is rebuilt when either
    // onFieldChanged or state reports a change.
    boolean callbackChanged = composer.f(fieldCallback) | composer.f(state);
    Object submitAction = composer.Q();
    if (callbackChanged || submitAction == emptyMarker) {
      submitAction = new StateForwarder(fieldCallback, state, 6);
      composer.l0(submitAction);
    }

    wc.a_2 submitCallback = (wc.a_2) submitAction;
    c1.j_2 secondButtonContent = c1.p_2.d(560930101, new OnboardingActionLambda(locale, 26), composer);
    p0.u_2.b(submitCallback, null, enabled, null, null, null, null, null, secondButtonContent, composer, 805306368, 506);
    // The first p(true) closes the button row; the second closes the form column opened at the
    // top.
    composer.p(true);
    composer.p(true);
    return;

    }

  }
}
