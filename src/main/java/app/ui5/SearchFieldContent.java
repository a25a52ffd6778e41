/*
 * Draws a text-entry row with an optional leading icon button, a weighted, clipped BasicTextField
 * that shows label as its text, and a circular send button. The compact flag shrinks padding,
 * height range, line count and button size, and it also hides the leading button. Edits go through
 * a remembered StateSetterLambda(onValueChange, state), and sending goes through a remembered
 * SendDraftAction; each is rebuilt only when composer.changed reports a new input. The send button
 * is enabled and drawn in the seed colour only when label is not blank and readOnly is false;
 * otherwise it is disabled and dimmed.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import app.account2.AccountScreenContent;
import app.adapters.ComposeRuntime;
import app.adapters.Graphics;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.adapters.TextInputs;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchFieldContent implements Function2 {
  public SearchFieldContent(
    boolean compact,
    Function0 onClick,
    boolean readOnly,
    String label,
    Function1 onValueChange,
    MutableState state,
    Function1 onSearch,
    Function1 onClear
  ) {
    this.compact = compact;
    this.onClick = onClick;
    this.readOnly = readOnly;
    this.label = label;
    this.onValueChange = onValueChange;
    this.state = state;
    this.onSearch = onSearch;
    this.onClear = onClear;
  }

  /**
   * When true: start padding 4 instead of 5, height 36 to 76 instead of 40 to 96, at most 3 lines
   * instead of 4, a 33-unit send button instead of 35, and no leading button.
   */
  public final boolean compact;
  public final Function0 onClick;
  public final boolean readOnly;
  /**
   * Passed as the text field's first argument and tested for blankness to enable sending.
   */
  public final String label;
  public final Function1 onValueChange;
  public final MutableState state;
  public final Function1 onSearch;
  public final Function1 onClear;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    final int $changed = (Integer) p1;
    // Emits only when shouldExecute agrees on the force bit and whether the two low flag bits
    // differ from 2; otherwise the group is skipped.
    if (ComposeRuntime.shouldExecute($composer, $changed & 1, ($changed & 3) != 2)) {
      int maxLines = 4;
      // Only the start padding depends on compact; the next two sides are 4 and the last is 0.
      final float f = compact ? 4 : 5;
      final float f2 = 4;
      final Modifier modifierCompanion = Modifier.Companion;
      final Modifier modifier = Modifiers.padding(modifierCompanion, f, f2, f2, f2, 0);
      final MeasurePolicy rowMeasurePolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), $composer, 48);
      // fold the 64-bit key hash into an int
      final long keyHash = ComposeRuntime.compositeKeyHashCode($composer);
      final int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      final Modifier composedModifier = Nodes.materializeModifier(modifier, $composer);
      final Function0 factory = Nodes.Constructor;
      $composer.startReusableNode();
      if ($composer.getInserting()) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      Nodes.set(rowMeasurePolicy, $composer, Nodes.SetMeasurePolicy);
      Nodes.set(localMap, $composer, Nodes.SetResolvedCompositionLocals);
      Nodes.set(compositeKeyHash, $composer, Nodes.SetCompositeKeyHash);
      Nodes.reconcile($composer, Nodes.ApplyOnDeactivatedNodeAssertion);
      Nodes.set(composedModifier, $composer, Nodes.SetModifier);
      // The two branches use different replace-group keys, so switching between showing and hiding
      // the leading button replaces the group instead of reusing the wrong slots.
      if (onClick != null && !compact) {
        $composer.startReplaceGroup(-484_652_814);
        // The leading button is 34 units, is enabled only when readOnly is false, and gets a
        // remembered AccountScreenContent(onClear, 3) as its content.
        Material3.iconButton(
          onClick,
          Modifiers.size(modifierCompanion, 34),
          !readOnly,
          null,
          null,
          ComposeRuntime.rememberLambda(1_290_195_965, new AccountScreenContent(onClear, 3), $composer),
          $composer,
          1_572_912,
          56
        );
      } else {
        $composer.startReplaceGroup(-596_995_202);
      }
      $composer.endReplaceGroup();
      final TextStyle fontSize = ((Typography) ComposeRuntime.consume($composer, Material3.LocalTypography)).getBodyLarge();
      // Starts from bodyLarge and merges in the onSurface colour and a 21sp value.
      final TextStyle sp = TextInputs.mergeStyle(
        fontSize,
        Material3.onSurface((ColorScheme) ComposeRuntime.consume($composer, Material3.LocalColorScheme)),
        0,
        null,
        null,
        0,
        TextInputs.sp(21),
        null,
        16_646_142
      );
      // Used as the cursor brush and as the default send-button background; the dimming branch
      // below reassigns it.
      long color = ThemeColors.seedColor;
      final SolidColor solidBrush = Graphics.solidColor(color);
      if (!(1.0F > 0.0)) {
        throw new IllegalArgumentException("invalid weight; must be greater than zero");
      }
      // Applied in this order: weight 1 with fill, height limited to the compact-dependent range,
      // clipped to 12-unit rounded corners, then symmetric padding 7 and 8.
      final Modifier modifier2 =
        Modifiers.paddingSymmetric(
          ClipKt.clip(
            Modifiers.heightIn(
              Layouts.layoutWeight(1.0f, true),
              compact ? 36 : 40,
              compact ? 76 : 96,
              0
            ),
            RoundedCornerShapeKt.RoundedCornerShape(12)
          ),
          7,
          8
        );
      if (compact) {
        maxLines = 3;
      }
      final Function1 onChange = onValueChange;
      // The setter is rebuilt when either onChange or state reports a change; the first
      // composition finds the Empty sentinel and builds it as well.
      boolean changed = $composer.changed(onChange);
      final MutableState state = this.state;
      changed = $composer.changed(state) | changed;
      Object remembered = $composer.rememberedValue();
      final Object empty = Composer.Companion.getEmpty();
      if (changed || remembered == empty) {
        remembered = new StateSetterLambda(onChange, state, 0);
        $composer.updateRememberedValue(remembered);
      }
      final Function1 valueCallback = (Function1) remembered;
      final String label = this.label;
      // The trailing slot is a remembered ChatSlot built from label and onClear.
      final Object trailing = ComposeRuntime.rememberLambda(
        158_241_025,
        new ChatSlot(label, onClear, 0),
        $composer
      );
      TextInputs.basicTextField(
        label,
        valueCallback,
        modifier2,
        false,
        false,
        sp,
        null,
        null,
        false,
        maxLines,
        1,
        null,
        null,
        null,
        solidBrush,
        trailing,
        $composer,
        100_663_296,
        196_614,
        14_552
      );
      Layouts.spacer(Modifiers.width(modifierCompanion, 2), $composer);
      final Modifier modifier3 = Modifiers.size(modifierCompanion, compact ? 33 : 35);
      // A label of "  " counts as blank, so it takes the else branch and, like readOnly, switches
      // the background to the outline colour at alpha 0.22.
      if (!StringsKt.isBlank(label) && !readOnly) {
        $composer.startReplaceGroup(-482_069_646);
        $composer.endReplaceGroup();
      } else {
        $composer.startReplaceGroup(-481_987_062);
        color = Graphics.withAlpha(
          0.22f,
          TextInputs.outline((ColorScheme) ComposeRuntime.consume($composer, Material3.LocalColorScheme))
        );
        $composer.endReplaceGroup();
      }
      final Modifier clickableModifier = TextInputs.background(modifier3, color, RoundedCornerShapeKt.getCircleShape());
      // Same test as the colour choice, so a dimmed button is always a disabled one.
      final boolean enabled = !StringsKt.isBlank(label) && !readOnly;
      // The action is rebuilt when any of onSearch, label, onChange or state changes, and reused
      // otherwise.
      changed = $composer.changed(onSearch);
      changed |= $composer.changed(label);
      changed |= $composer.changed(onChange);
      changed |= $composer.changed(state);
      Object action = $composer.rememberedValue();
      if (changed || action == empty) {
        action = new SendDraftAction(onSearch, label, onChange, state, 4);
        $composer.updateRememberedValue(action);
      }
      Material3.iconButton(
        (Function0) action,
        clickableModifier,
        enabled,
        null,
        null,
        ComposeRuntime.rememberLambda(
          -360_981_278,
          new SendButtonIcon(label, readOnly),
          $composer
        ),
        $composer,
        1_572_864,
        56
      );
      // Closes the row node, after the text field, gap and send button have been placed in it.
      $composer.endNode();
    } else {
      // With nothing to redraw, the earlier row stays as it was.
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
