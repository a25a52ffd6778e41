/*
 * Draws one of two small layouts picked by variant, using fixed text fields supplied at
 * construction. Variant 0 builds a padded outer column, vertically centred, that holds an inner
 * column (subtitle, gap, serif caption) and then the title. Any other variant builds a padded row:
 * a circular seed-coloured surface whose content comes from a remembered ScreenLambda built from
 * the title, a gap, a weighted column with subtitle and caption, and a trailing add icon. Every
 * layout node goes through the same sequence: compute its measure policy, key hash, locals and
 * modifier, start a reusable node, create or reuse it, set its properties, emit its children, then
 * endNode.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import app.adapters.ComposeRuntime;
import app.adapters.Graphics;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A composable body held as a plain Function2: p0 is the Composer and p1 the boxed changed flags,
 * and both branches return Unit.
 */
public final class ArticleBodyContent implements Function2 {
  public ArticleBodyContent(int variant, String title, String subtitle, String caption) {
    this.variant = variant;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  /**
   * Only 0 selects the column layout; every other value, negative ones included, falls through to
   * the row layout.
   */
  public final int variant;
  public final String subtitle;
  public final String caption;
  public final String title;

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    switch (this.variant) {
      case 0 -> {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;
        final Applier applier = $composer.getApplier();
        // The body is emitted only when shouldExecute agrees, given bit 0 of $changed and whether
        // the two low bits differ from 2; otherwise skipToGroupEnd leaves the earlier output in
        // place.
        if (ComposeRuntime.shouldExecute($composer, $changed & 1, ($changed & 3) != 2)) {
          final Modifier.Companion modifierCompanion = Modifier.Companion;
          final Modifier modifier = Modifiers.padding(modifierCompanion, 16);
          final MeasurePolicy columnMeasure = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), $composer, 6);
          // fold the 64-bit key hash into an int
          long keyHash = ComposeRuntime.compositeKeyHashCode($composer);
          // XOR of the high and low halves, for example 0x0000000100000002 gives 1 ^ 2 = 3.
          int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
          final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
          final Modifier composedModifier = Nodes.materializeModifier(modifier, $composer);
          final Function0 factory = Nodes.Constructor;
          // Each startReusableNode is later closed by an endNode(). The inner column closes
          // before the title and this outer column closes last.
          $composer.startReusableNode();
          // On first composition a new node is built from the factory; on recomposition useNode
          // picks up the existing node, so the property sets that follow update it instead of
          // adding another.
          if ($composer.getInserting()) {
            $composer.createNode(factory);
          } else {
            $composer.useNode();
          }
          // Measure policy, locals and key hash are set, then reconcile runs before the modifier
          // is set, in the same order as every other node block in this file.
          Nodes.set(columnMeasure, $composer, Nodes.SetMeasurePolicy);
          Nodes.set(localMap, $composer, Nodes.SetResolvedCompositionLocals);
          Nodes.set(compositeKeyHash, $composer, Nodes.SetCompositeKeyHash);
          Nodes.reconcile($composer, Nodes.ApplyOnDeactivatedNodeAssertion);
          Nodes.set(composedModifier, $composer, Nodes.SetModifier);
          // The inner column is top-arranged with an unpadded modifier, so the subtitle and
          // caption stack directly against each other inside the outer padding.
          final MeasurePolicy columnMeasure2 = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
          keyHash = ComposeRuntime.compositeKeyHashCode($composer);
          compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
          final CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
          final Modifier composedModifier2 = Nodes.materializeModifier(modifierCompanion, $composer);
          $composer.startReusableNode();
          if ($composer.getInserting()) {
            $composer.createNode(factory);
          } else {
            $composer.useNode();
          }
          Nodes.set(columnMeasure2, $composer, Nodes.SetMeasurePolicy);
          Nodes.set(localMap2, $composer, Nodes.SetResolvedCompositionLocals);
          // Does in one call the key hash set plus reconcile that the outer node performs in two.
          Nodes.setAndReconcile(compositeKeyHash, $composer, Nodes.SetCompositeKeyHash, $composer, Nodes.ApplyOnDeactivatedNodeAssertion);
          Nodes.set(composedModifier2, $composer, Nodes.SetModifier);
          // The subtitle uses the theme's bodyMedium style, and the colour passed is the
          // unspecified colour with alpha 0.72.
          Material3.text(
            subtitle,
            null,
            Graphics.withAlpha(0.72f, Graphics.Unspecified),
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
            ((Typography) $composer.consume(Material3.LocalTypography)).getBodyMedium(),
            $composer,
            384,
            0,
            131_066
          );
          // A 12-unit vertical gap separates subtitle from caption inside the inner column.
          Layouts.spacer(Modifiers.height(modifierCompanion, 12), $composer);
          // The caption uses the serif family and the bodySmall style; it is the last child of the
          // inner column.
          Material3.text(
            caption,
            null,
            Graphics.Unspecified,
            0,
            null,
            FontFamily.Companion.getSerif(),
            0,
            null,
            null,
            0,
            2,
            false,
            5,
            0,
            ((Typography) $composer.consume(Material3.LocalTypography)).getBodySmall(),
            $composer,
            384,
            24_960,
            110_458
          );
          // Closes the inner column so that the title below becomes a sibling of that column
          // inside the outer column, placed after it.
          $composer.endNode();
          // The title comes last, under the subtitle and caption group, with alpha 0.78 on the
          // unspecified colour.
          Material3.text(
            title,
            null,
            Graphics.withAlpha(0.78f, Graphics.Unspecified),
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
            ((Typography) $composer.consume(Material3.LocalTypography)).getBodyMedium(),
            $composer,
            384,
            0,
            131_066
          );
          // Closes the outer column. Dropping or reordering either endNode would break the node
          // nesting.
          $composer.endNode();
        } else {
          // Reached when the flags report nothing to redraw; the group keeps what it emitted
          // before.
          $composer.skipToGroupEnd();
        }
      }
      default -> {
        final Composer $composer = (Composer) p0;
        final int $changed = (Integer) p1;
        final Applier applier = $composer.getApplier();
        if (ComposeRuntime.shouldExecute($composer, $changed & 1, ($changed & 3) != 2)) {
          final Modifier.Companion modifierCompanion = Modifier.Companion;
          // The row has 20 units of padding, with children packed from the start edge and aligned
          // to the top.
          final Modifier modifier = Modifiers.padding(modifierCompanion, 20);
          final MeasurePolicy rowMeasurePolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 48);
          // fold the 64-bit key hash into an int
          long keyHash = ComposeRuntime.compositeKeyHashCode($composer);
          int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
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
          // Opens and at once closes a replace group under a fixed key, emitting no UI before the
          // surface.
          $composer.startReplaceGroup(2_044_428_731);
          $composer.endReplaceGroup();
          // A circle-shaped surface filled with ThemeColors.seedColor; its content lambda is
          // remembered under a fixed key, so the ScreenLambda(12, title) instance is kept across
          // recompositions.
          Material3.surface(
            null,
            RoundedCornerShapeKt.getCircleShape(),
            ThemeColors.seedColor,
            0,
            0.0f,
            0.0f,
            null,
            ComposeRuntime.rememberLambda(
              307_449_268,
              new ScreenLambda(12, title),
              $composer
            ),
            $composer,
            12_582_912,
            121
          );
          // A 16-unit horizontal gap between the circle and the text column.
          Layouts.spacer(Modifiers.width(modifierCompanion, 16), $composer);
          // Weights must be positive; with the constant 1.0 used here the check passes and nothing
          // is thrown.
          if (!(1.0F > 0.0)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
          }
          // Weight 1 with fill set lets the text column take the row width left after the circle,
          // the gap and the icon.
          final Modifier weightModifier = Layouts.layoutWeight(1.0f, true);
          final MeasurePolicy columnMeasure = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
          keyHash = ComposeRuntime.compositeKeyHashCode($composer);
          compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
          final CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
          final Modifier composedModifier2 = Nodes.materializeModifier(weightModifier, $composer);
          $composer.startReusableNode();
          if ($composer.getInserting()) {
            $composer.createNode(factory);
          } else {
            $composer.useNode();
          }
          Nodes.set(columnMeasure, $composer, Nodes.SetMeasurePolicy);
          Nodes.set(localMap2, $composer, Nodes.SetResolvedCompositionLocals);
          Nodes.setAndReconcile(compositeKeyHash, $composer, Nodes.SetCompositeKeyHash, $composer, Nodes.ApplyOnDeactivatedNodeAssertion);
          Nodes.set(composedModifier2, $composer, Nodes.SetModifier);
          // Subtitle in titleMedium with the default colour, above a 4-unit gap and the caption.
          Material3.text(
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
            ((Typography) $composer.consume(Material3.LocalTypography)).getTitleMedium(),
            $composer,
            0,
            0,
            131_070
          );
          Layouts.spacer(Modifiers.height(modifierCompanion, 4), $composer);
          // The caption takes the scheme's onSurfaceVariant colour and labelMedium style, so it
          // reads as secondary to the subtitle.
          Material3.text(
            caption,
            null,
            Material3.onSurfaceVariant((ColorScheme) $composer.consume(Material3.LocalColorScheme)),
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
            ((Typography) $composer.consume(Material3.LocalTypography)).getLabelMedium(),
            $composer,
            0,
            0,
            131_066
          );
          // Closes the weighted column so the icon that follows is placed in the row, to the right
          // of the text.
          $composer.endNode();
          // The trailing add icon has a null content description and the same onSurfaceVariant
          // tint as the caption.
          Material3.icon(AddKt.getAdd(Icons.Filled.INSTANCE), null, null, Material3.onSurfaceVariant((ColorScheme) $composer.consume(Material3.LocalColorScheme)), $composer, 48, 4);
          // Closes the row opened at the start of this branch.
          $composer.endNode();
        } else {
          $composer.skipToGroupEnd();
        }
      }
    }
    // Both branches fall through to here, so the Function2 result is always Unit.
    return Unit.INSTANCE;
  }
}
