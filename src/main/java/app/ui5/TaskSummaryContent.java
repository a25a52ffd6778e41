/*
 * Emits a Compose row node by hand, with the badge surface, a spacer, a nested weighted column
 * holding two texts, another spacer and the icon inside it. Each of the two nodes is set up in one
 * fixed order: measure policy, composition locals, key hash, the deactivation check, then
 * modifier. Each startReusableNode is matched by an endNode in nesting order. The accent color is
 * shared by the badge fill and the icon tint.
 */
package app.ui5;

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
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.adapters.ComposeRuntime;
import app.adapters.Graphics;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws one summary row: an accent-filled round badge with the initial, a weighted column with
 * label and value, and an add icon tinted with the same accent.
 */
public final class TaskSummaryContent implements Function2 {
    /**
     * A color packed into a long, the form Compose uses for colors; Graphics.withAlpha applies an
     * alpha to it at each use.
     */
    public final long $accent;
    public final String $title;
    /**
     * $label and $value are the column's two texts; $title is used only for the badge content.
     */
    public final String $label;
    public final String $value;

    public TaskSummaryContent(long j, String str, String str2, String str3) {
        this.$accent = j;
        this.$title = str;
        this.$label = str2;
        this.$value = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        Applier slotState = $composer.getApplier();
        // When ComposeRuntime.shouldExecute returns false for the low two flag bits,
        // skipToGroupEnd skips the body and keeps the slot table aligned.
        if (!ComposeRuntime.shouldExecute($composer, $changed & 1, ($changed & 3) != 2)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Symmetric padding of 14 and 13 around the whole row.
        Modifier modifier = Modifiers.paddingSymmetric(modifierCompanion, 14, 13);
        Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
        // Row children are laid out from the start and centered vertically.
        MeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalCenter, $composer, 48);
        long currentCompositeKeyHash = ComposeRuntime.compositeKeyHashCode($composer);
        // The 64-bit composite key hash is folded into an int by XOR-ing its high and low halves.
        // For example, 0x0000000100000002 gives 1 ^ 2 = 3.
        int hash = (int) (currentCompositeKeyHash ^ (currentCompositeKeyHash >>> 32));
        CompositionLocalMap currentLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = Nodes.materializeModifier(modifier, $composer);
        ComposeUiNode.Companion.getClass();
        Function0 constructor = Nodes.Constructor;
        $composer.startReusableNode();
        // On first composition a fresh node is created, and on recomposition the existing node is
        // reused. Either way the node stays open until the final endNode.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Function2 modifierRole = Nodes.SetMeasurePolicy;
        // The same setter functions and the same node constructor are reused for the column below,
        // so both nodes are configured the same way and differ only in their values.
        Nodes.set(measurePolicy, $composer, modifierRole);
        Function2 densityRole = Nodes.SetResolvedCompositionLocals;
        Nodes.set(currentLocalMap, $composer, densityRole);
        Integer boxed = hash;
        Function2 keyRole = Nodes.SetCompositeKeyHash;
        Nodes.set(boxed, $composer, keyRole);
        Function1 shapeRole = Nodes.ApplyOnDeactivatedNodeAssertion;
        // The deactivated-node check runs between the key hash and the modifier; the column does
        // the same step through setAndReconcile.
        Nodes.reconcile($composer, shapeRole);
        Function2 sizeRole = Nodes.SetModifier;
        Nodes.set(materialized, $composer, sizeRole);
        Modifier badgeSize = Modifiers.size(modifierCompanion, 38);
        Shape cornerShape = RoundedCornerShapeKt.getCircleShape();
        // The badge is a 38-unit circle filled with the accent at full alpha. Its content comes
        // from an OptionLabelLambda built from $title and remembered under a fixed key.
        Material3.surface(badgeSize, cornerShape, Graphics.withAlpha(1.0f, this.$accent), 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(82286146, new OptionLabelLambda(14, this.$title), $composer), $composer, 12582918, 120);
        Layouts.spacer(Modifiers.width(modifierCompanion, 12), $composer);
        float weight = 1.0f;
        if (1.0f <= 0.0f) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
        }
        // A weight of 1 with fill set lets the column take the width that the badge, spacers and
        // icon leave in the row.
        Modifier modifier2 = Layouts.layoutWeight(weight, true);
        // Column children are placed 2 units apart and aligned to the start.
        MeasurePolicy measurePolicy2 = Layouts.columnMeasurePolicy(Layouts.spacedBy(2), Alignment.Companion.getStart(), $composer, 6);
        long currentCompositeKeyHash2 = ComposeRuntime.compositeKeyHashCode($composer);
        int hash2 = (int) (currentCompositeKeyHash2 ^ (currentCompositeKeyHash2 >>> 32));
        CompositionLocalMap currentLocalMap2 = $composer.getCurrentCompositionLocalMap();
        Modifier materialized2 = Nodes.materializeModifier(modifier2, $composer);
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Nodes.set(measurePolicy2, $composer, modifierRole);
        Nodes.set(currentLocalMap2, $composer, densityRole);
        // Sets the key hash and runs the deactivation check in one call, where the row uses two
        // separate calls.
        Nodes.setAndReconcile(hash2, $composer, keyRole, $composer, shapeRole);
        Nodes.set(materialized2, $composer, sizeRole);
        TextStyle bodyFont = ((Typography) $composer.consume(Material3.LocalTypography)).getBodyMedium();
        FontWeight errorColors = FontWeight.Companion.getMedium();
        // The label uses the theme's bodyMedium style with medium font weight.
        Material3.text(this.$label, null, 0L, 0L, errorColors, null, 0L, null, null, 0L, 0, false, 0, 0, bodyFont, $composer, 1572864, 0, 131006);
        long j = Material3.primary((ColorScheme) $composer.consume(Material3.LocalColorScheme));
        TextStyle headingFont = ((Typography) $composer.consume(Material3.LocalTypography)).getTitleMedium();
        // The value is drawn in the color scheme's primary color with the titleMedium style.
        Material3.text(this.$value, null, j, 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, headingFont, $composer, 0, 24960, 110586);
        // Closes the weighted column, so the spacer and icon after it belong to the outer row.
        $composer.endNode();
        Layouts.spacer(Modifiers.width(modifierCompanion, 8), $composer);
        // The icon uses the accent at 90% alpha, slightly lighter than the badge surface.
        Material3.icon(AddKt.getAdd(Icons.Filled.INSTANCE), null, Modifiers.size(modifierCompanion, 22), Graphics.withAlpha(0.9f, this.$accent), $composer, 432, 0);
        // Closes the row node; the two endNode calls match the two startReusableNode calls in
        // reverse order.
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
