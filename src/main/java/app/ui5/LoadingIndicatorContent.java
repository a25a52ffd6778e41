/*
 * Draws a small status mark: a centered box holding one icon of size 19. When expanded is true the
 * icon is a filled check tinted onPrimary; when false it is an outlined check circle tinted
 * onSurfaceVariant. The box node is emitted by hand, with measure policy, locals, key and modifier
 * set in that order, and the icon is its only child.
 */
package app.ui5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorContent implements Function2 {
  /**
   * Chooses both the icon shape and its tint, and stays fixed for the life of the instance.
   */
  public final boolean expanded;

  public LoadingIndicatorContent(boolean expanded_) {
    this.expanded = expanded_;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer boxComposer = (Composer) composer;
    int changedFlags = (Integer) changed;
    // Bit 0, and whether the low two bits equal 2, decide whether to draw. When shouldExecute
    // returns false the whole body is skipped with skipToGroupEnd().
    if (ComposeRuntime.shouldExecute(boxComposer, changedFlags & 1, (changedFlags & 3) != 2)) {
      MeasurePolicy boxPolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
      long keyHash = boxComposer.getCompositeKeyHashCode();
      // Folds the 64-bit key into an int by XORing its upper and lower 32 bits.
      int compoundKey = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap localMap = boxComposer.getCurrentCompositionLocalMap();
      Modifier.Companion baseModifier = Modifier.Companion;
      Modifier boxModifier = Nodes.materializeModifier(baseModifier, boxComposer);
      Function0<?> nodeFactory = Nodes.Constructor;
      boxComposer.startReusableNode();
      if (boxComposer.getInserting()) {
        boxComposer.createNode(nodeFactory);
      } else {
        boxComposer.useNode();
      }

      Nodes.set(boxPolicy, boxComposer, Nodes.SetMeasurePolicy);
      Nodes.set(localMap, boxComposer, Nodes.SetResolvedCompositionLocals);
      Nodes.set(compoundKey, boxComposer, Nodes.SetCompositeKeyHash);
      Nodes.reconcile(boxComposer, Nodes.ApplyOnDeactivatedNodeAssertion);
      Nodes.set(boxModifier, boxComposer, Nodes.SetModifier);
      boolean isExpanded = this.expanded;
      ImageVector icon = isExpanded ? CheckKt.getCheck(Icons.Filled.INSTANCE) : CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
      Modifier iconModifier = Modifiers.size(baseModifier, 19);
      long tint;
      // Each branch reads the colour scheme inside its own replace group with a distinct key, so
      // switching expanded swaps the group instead of reusing the other branch's slots.
      if (isExpanded) {
        boxComposer.startReplaceGroup(-1694148638);
        tint = Material3.onPrimary((ColorScheme) boxComposer.consume(Material3.LocalColorScheme));
        boxComposer.endReplaceGroup();
      } else {
        boxComposer.startReplaceGroup(-1694052197);
        tint = Material3.onSurfaceVariant((ColorScheme) boxComposer.consume(Material3.LocalColorScheme));
        boxComposer.endReplaceGroup();
      }

      // No content description is passed, so the icon carries no accessibility label.
      Material3.icon(icon, null, iconModifier, tint, boxComposer, 432, 0);
      // Closes the box node opened by startReusableNode().
      boxComposer.endNode();
    } else {
      boxComposer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
