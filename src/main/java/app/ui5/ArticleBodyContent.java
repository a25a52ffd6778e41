package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.CompositionLocalMap;
import app.callbacks.TwoArgFunction;
import app.theme.ThemeColors;
import app.ui.colors.ContentColors;
import app.ui.foundation.Alignments;
import app.ui.foundation.ComposedModifier;
import app.ui.foundation.Modifier;
import app.ui.foundation.ModifierCompanion;
import app.ui.graphics.Color;
import app.ui.icons.AddIcons;
import app.ui.layout.Arrangement;
import app.ui.layout.Arrangements;
import app.ui.layout.ColumnMeasure;
import app.ui.layout.Insets;
import app.ui.layout.RowAlignment;
import app.ui.layout.RowLayout;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.WeightModifier;
import app.ui.node.ComposeNodeSetters;
import app.ui.node.NodeFactory;
import app.ui.screen.ActionButtonComposable;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Surface;
import app.ui.screen.Text;
import app.ui.shape.Shapes;
import app.ui.tree.Applier;
import app.ui.util.CompositeKeys;
import app.ui2.ComposableLambdas;
import app.util.Preconditions;
import kotlin.Unit;

/**
 * Draws one of two article layouts chosen by variant. Variant 0 builds a padded column of
 * subtitle, caption and title. Any other value builds a padded row of a badge, a text column and
 * an add button. invoke always returns Unit.INSTANCE.
 */
public final class ArticleBodyContent implements TwoArgFunction {
  public ArticleBodyContent(int variant, String title, String subtitle, String caption) {
    this.variant = variant;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  public final int variant;
  public final String subtitle;
  public final String caption;
  public final String title;

  @Override // app.callbacks.TwoArgFunction
  public final Object invoke(Object p0, Object p1) {
    // Only 0 has its own branch; every other variant value, negatives included, takes the row
    // layout.
    switch (this.variant) {
      case 0 -> {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;
        final Applier applier = $composer.applier;
        // When shouldExecute is false, skipToGroupEnd keeps the earlier output and nothing below
        // runs.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
          final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
          final Modifier modifier = Insets.padding(modifierCompanion, 16);
          final ColumnMeasure columnMeasure = RowLayout.measurePolicy(Arrangement.center, Alignments.start, $composer, 6);
          // fold the 64-bit key hash into an int
          long keyHash = $composer.compoundKeyHash;
          // Example: 0x0000_0001_0000_0002 folds to 1 ^ 2 = 3. The high and low words are XORed,
          // so the high word is not simply dropped.
          int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
          final CompositionLocalMap localMap = $composer.currentCompositionLocalScope();
          final Modifier composedModifier = ComposedModifier.materialize(modifier, $composer);
          final NodeFactory factory = ComposeNodeSetters.constructor;
          // Each startReusableNode is later closed by an endGroup(true). The inner column closes
          // before the title and this outer column closes last.
          $composer.startReusableNode();
          // On first insertion a node is built from factory. Otherwise the existing node is reused
          // and only the updates below are applied to it.
          if ($composer.inserting) {
            $composer.createNode(factory);
          } else {
            $composer.useNode();
          }
          Composables.update(columnMeasure, $composer, ComposeNodeSetters.setMeasurePolicy);
          Composables.update(localMap, $composer, ComposeNodeSetters.setCompositionLocals);
          Composables.update(compositeKeyHash, $composer, ComposeNodeSetters.setCompositeKeyHash);
          Composables.applyCompositeKeyHash($composer, ComposeNodeSetters.setCompositeKeyBlock);
          Composables.update(composedModifier, $composer, ComposeNodeSetters.setModifier);
          // The inner column sits inside the outer one and holds subtitle, spacer and caption.
          final ColumnMeasure columnMeasure2 = RowLayout.measurePolicy(Arrangement.top, Alignments.start, $composer, 0);
          keyHash = $composer.compoundKeyHash;
          compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
          final CompositionLocalMap localMap2 = $composer.currentCompositionLocalScope();
          final Modifier composedModifier2 = ComposedModifier.materialize(modifierCompanion, $composer);
          $composer.startReusableNode();
          if ($composer.inserting) {
            $composer.createNode(factory);
          } else {
            $composer.useNode();
          }
          Composables.update(columnMeasure2, $composer, ComposeNodeSetters.setMeasurePolicy);
          Composables.update(localMap2, $composer, ComposeNodeSetters.setCompositionLocals);
          CompositeKeys.update(compositeKeyHash, $composer, ComposeNodeSetters.setCompositeKeyHash, $composer, ComposeNodeSetters.setCompositeKeyBlock);
          Composables.update(composedModifier2, $composer, ComposeNodeSetters.setModifier);
          Text.draw(
            subtitle,
            null,
            Color.copy(0.72f, Color.Unspecified),
            0,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            ((AppStrings) $composer.consume(AppStringsLocal.Key)).bodyStyle,
            $composer,
            384,
            0,
            131_066
          );
          Insets.spacer(Arrangements.height(modifierCompanion, 12), $composer);
          Text.draw(
            caption,
            null,
            Color.Unspecified,
            0,
            null,
            ContentColors.secondary,
            0,
            null,
            null,
            0,
            2,
            false,
            5,
            0,
            ((AppStrings) $composer.consume(AppStringsLocal.Key)).captionStyle,
            $composer,
            384,
            24_960,
            110_458
          );
          // Closing the inner column here makes the title below its sibling inside the outer
          // column, not part of it.
          $composer.endGroup(true);
          Text.draw(
            title,
            null,
            Color.copy(0.78f, Color.Unspecified),
            0,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            ((AppStrings) $composer.consume(AppStringsLocal.Key)).bodyStyle,
            $composer,
            384,
            0,
            131_066
          );
          // Closes the outer column. Dropping or reordering either endGroup would break the node
          // nesting.
          $composer.endGroup(true);
        } else {
          $composer.skipToGroupEnd();
        }
      }
      default -> {
        final Composer $composer = (Composer) p0;
        final int $changed = (Integer) p1;
        final Applier applier = $composer.applier;
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
          final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
          final Modifier modifier = Insets.padding(modifierCompanion, 20);
          final RowMeasurePolicy rowMeasurePolicy = RowAlignment.measurePolicy(Arrangement.start, Alignments.top, $composer, 48);
          // fold the 64-bit key hash into an int
          long keyHash = $composer.compoundKeyHash;
          int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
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
          // Opened and closed at once, so this group is always empty.
          $composer.startReplaceableGroup(2_044_428_731);
          $composer.endGroup(false);
          // Circular badge in the theme seed color, with content built from title.
          Surface.draw(
            null,
            Shapes.circle,
            ThemeColors.seedColor,
            0,
            0.0f,
            0.0f,
            null,
            ComposableLambdas.composableLambda(
              307_449_268,
              new OptionLabelLambda(12, title),
              $composer
            ),
            $composer,
            12_582_912,
            121
          );
          Insets.spacer(Arrangements.width(modifierCompanion, 16), $composer);
          // A weight of zero or less would throw here; the literal 1.0 passes.
          if (!(1.0F > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
          }
          // Weight 1.0 lets the text column take the row width left after the badge, the 16 spacer
          // and the button.
          final WeightModifier weightModifier = new WeightModifier(1.0f, true);
          final ColumnMeasure columnMeasure = RowLayout.measurePolicy(Arrangement.top, Alignments.start, $composer, 0);
          keyHash = $composer.compoundKeyHash;
          compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
          final CompositionLocalMap localMap2 = $composer.currentCompositionLocalScope();
          final Modifier composedModifier2 = ComposedModifier.materialize(weightModifier, $composer);
          $composer.startReusableNode();
          if ($composer.inserting) {
            $composer.createNode(factory);
          } else {
            $composer.useNode();
          }
          Composables.update(columnMeasure, $composer, ComposeNodeSetters.setMeasurePolicy);
          Composables.update(localMap2, $composer, ComposeNodeSetters.setCompositionLocals);
          CompositeKeys.update(compositeKeyHash, $composer, ComposeNodeSetters.setCompositeKeyHash, $composer, ComposeNodeSetters.setCompositeKeyBlock);
          Composables.update(composedModifier2, $composer, ComposeNodeSetters.setModifier);
          Text.draw(
            subtitle,
            null,
            0,
            0,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            ((AppStrings) $composer.consume(AppStringsLocal.Key)).titleStyle,
            $composer,
            0,
            0,
            131_070
          );
          Insets.spacer(Arrangements.height(modifierCompanion, 4), $composer);
          Text.draw(
            caption,
            null,
            ((Colors) $composer.consume(ColorScheme.Key)).onSurfaceVariant,
            0,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            ((AppStrings) $composer.consume(AppStringsLocal.Key)).labelStyle,
            $composer,
            0,
            0,
            131_066
          );
          // Closes the text column so the action button is laid out after it in the row, not
          // inside it.
          $composer.endGroup(true);
          ActionButtonComposable.draw(AddIcons.add(), null, null, ((Colors) $composer.consume(ColorScheme.Key)).onSurfaceVariant, $composer, 48, 4);
          // Closes the row opened at the top of this branch.
          $composer.endGroup(true);
        } else {
          $composer.skipToGroupEnd();
        }
      }
    }
    return Unit.INSTANCE;
  }
}
