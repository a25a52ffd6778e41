package app.ui5;

import app.account2.AccountScreenContent;
import app.account2.Composables;
import app.account2.Composer;
import app.account2.ComposerCompanion;
import app.account2.CompositionLocalMap;
import app.account2.EmptyMarker;
import app.account2.MutableState;
import app.callbacks.NoArgCallback;
import app.callbacks.TwoArgFunction;
import app.callbacks.ValueCallback;
import app.codec.TextStyle;
import app.theme.ThemeColors;
import app.ui.TextFieldComposable;
import app.ui.draw.Clipping;
import app.ui.foundation.Alignments;
import app.ui.foundation.ComposedModifier;
import app.ui.foundation.Modifier;
import app.ui.foundation.ModifierCompanion;
import app.ui.graphics.Color;
import app.ui.graphics.SolidBrush;
import app.ui.layout.Arrangement;
import app.ui.layout.Arrangements;
import app.ui.layout.Insets;
import app.ui.layout.RowAlignment;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.WeightModifier;
import app.ui.node.ComposeNodeSetters;
import app.ui.node.NodeFactory;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.IconButton;
import app.ui.search.SearchFieldAction;
import app.ui.shape.Shapes;
import app.ui.unit.TextUnits;
import app.ui.util.ClickableModifier;
import app.ui2.ComposableLambda;
import app.ui2.ComposableLambdas;
import app.util.Preconditions;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Search bar row with an optional leading button, a multi-line text field and a round submit
 * button. The submit button's color and enabled state follow label and readOnly.
 */
public final class SearchFieldContent implements TwoArgFunction {
  public SearchFieldContent(
    boolean compact,
    NoArgCallback onClick,
    boolean readOnly,
    String label,
    ValueCallback onValueChange,
    MutableState state,
    ValueCallback onSearch,
    ValueCallback onClear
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

  public final boolean compact;
  public final NoArgCallback onClick;
  public final boolean readOnly;
  public final String label;
  public final ValueCallback onValueChange;
  public final MutableState state;
  public final ValueCallback onSearch;
  public final ValueCallback onClear;

  @Override // app.callbacks.TwoArgFunction
  public final Object invoke(Object p0, Object p1) {
    final Composer $composer = (Composer) p0;
    final int $changed = (Integer) p1;
    if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
      int maxLines = 4;
      // The first padding value is 4 when compact and 5 otherwise; the other three are always 4.
      final float f = compact ? 4 : 5;
      final float f2 = 4;
      final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
      final Modifier modifier = Insets.paddingSides(modifierCompanion, f, f2, f2, f2);
      final RowMeasurePolicy rowMeasurePolicy = RowAlignment.measurePolicy(Arrangement.start, Alignments.centerVertically, $composer, 48);
      // fold the 64-bit key hash into an int
      final long keyHash = $composer.compoundKeyHash;
      final int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      final CompositionLocalMap localMap = $composer.currentCompositionLocalScope();
      final Modifier composedModifier = ComposedModifier.materialize(modifier, $composer);
      final NodeFactory factory = ComposeNodeSetters.constructor;
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      Composables.update(rowMeasurePolicy, $composer, ComposeNodeSetters.setMeasurePolicy);
      Composables.update(localMap, $composer, ComposeNodeSetters.setCompositionLocals);
      Composables.update(compositeKeyHash, $composer, ComposeNodeSetters.setCompositeKeyHash);
      Composables.applyCompositeKeyHash($composer, ComposeNodeSetters.setCompositeKeyBlock);
      Composables.update(composedModifier, $composer, ComposeNodeSetters.setModifier);
      // The leading button appears only when onClick is non-null and compact is false. Each branch
      // opens a group under its own key, and both close at the shared endGroup below.
      if (onClick != null && !compact) {
        $composer.startReplaceableGroup(-484_652_814);
        IconButton.draw(
          onClick,
          Arrangements.size(modifierCompanion, 34),
          !readOnly,
          null,
          null,
          ComposableLambdas.composableLambda(1_290_195_965, new AccountScreenContent(onClear, 3), $composer),
          $composer,
          1_572_912,
          56
        );
      } else {
        $composer.startReplaceableGroup(-596_995_202);
      }
      $composer.endGroup(false);
      final TextStyle fontSize = ((AppStrings) $composer.consume(AppStringsLocal.Key)).labelStyle;
      // labelStyle merged with the scheme's onSurface color and a 21 sp unit value.
      final TextStyle sp = TextStyle.merge(
        fontSize,
        ((Colors) $composer.consume(ColorScheme.Key)).onSurface,
        0,
        null,
        null,
        0,
        TextUnits.sp(21),
        null,
        16_646_142
      );
      long color = ThemeColors.seedColor;
      // color is a primitive long, so the brush keeps the seed color even though color is
      // reassigned further down.
      final SolidBrush solidBrush = new SolidBrush(color);
      if (!(1.0F > 0.0)) {
        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
      }
      // The field fills the remaining row width and is clipped to a 12-radius rounded shape. Its
      // height is bounded to 36–76 when compact and 40–96 otherwise.
      final Modifier modifier2 =
        Insets.paddingHV(
          Clipping.clip(
            Arrangements.heightIn(
              new WeightModifier(1.0f, true),
              compact ? 36 : 40,
              compact ? 76 : 96
            ),
            Shapes.rounded(12)
          ),
          7,
          8
        );
      // maxLines is 4, or 3 when compact; the minimum passed to the field is 1.
      if (compact) {
        maxLines = 3;
      }
      final ValueCallback onChange = onValueChange;
      boolean changed = $composer.changed(onChange);
      final MutableState state = this.state;
      // Using | rather than || keeps both changed() calls running on every pass.
      changed = $composer.changed(state) | changed;
      Object remembered = $composer.rememberedValue();
      final EmptyMarker empty = ComposerCompanion.Empty;
      // The setter lambda is rebuilt on first composition (Empty) or when onChange or state
      // changed; otherwise the remembered one is reused.
      if (changed || remembered == empty) {
        remembered = new StateSetterLambda(onChange, state, 0);
        $composer.updateRememberedValue(remembered);
      }
      final ValueCallback valueCallback = (ValueCallback) remembered;
      final String label = this.label;
      final ComposableLambda trailing = ComposableLambdas.composableLambda(
        158_241_025,
        new ChatSlot(label, onClear, 0),
        $composer
      );
      TextFieldComposable.draw(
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
      Insets.spacer(Arrangements.width(modifierCompanion, 2), $composer);
      final Modifier modifier3 = Arrangements.size(modifierCompanion, compact ? 33 : 35);
      // A blank label (empty or whitespace only) or readOnly switches the button to outline at
      // 0.22 alpha; otherwise it keeps the seed color.
      if (!StringsKt.isBlank(label) && !readOnly) {
        $composer.startReplaceableGroup(-482_069_646);
        $composer.endGroup(false);
      } else {
        $composer.startReplaceableGroup(-481_987_062);
        color = Color.copy(
          0.22f,
          ((Colors) $composer.consume(ColorScheme.Key)).outline
        );
        $composer.endGroup(false);
      }
      final Modifier clickableModifier = ClickableModifier.background(modifier3, color, Shapes.circle);
      // Same condition as the color choice above, so a grey button is always a disabled one.
      final boolean enabled = !StringsKt.isBlank(label) && !readOnly;
      // Compound |= always evaluates its right side, so all four changed() calls run. The action
      // is rebuilt when any of onSearch, label, onChange or state changed.
      changed = $composer.changed(onSearch);
      changed |= $composer.changed(label);
      changed |= $composer.changed(onChange);
      changed |= $composer.changed(state);
      Object action = $composer.rememberedValue();
      if (changed || action == empty) {
        action = new SearchFieldAction(onSearch, label, onChange, state, 4);
        $composer.updateRememberedValue(action);
      }
      IconButton.draw(
        (NoArgCallback) action,
        clickableModifier,
        enabled,
        null,
        null,
        ComposableLambdas.composableLambda(
          -360_981_278,
          new LogoutContinuation(label, readOnly),
          $composer
        ),
        $composer,
        1_572_864,
        56
      );
      $composer.endGroup(true);
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
