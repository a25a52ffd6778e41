package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.CompositionLocalMap;
import app.codec.TextStyleSpec;
import app.ui.screen.ActionButtonComposable;
import app.ui.screen.AppStrings;
import app.ui.screen.AppStringsLocal;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Surface;
import app.ui.screen.Text;
import app.ui2.ComposableLambdas;
import callbacks.TwoArgFunction;
import checks.Preconditions;
import graphics.ColorMath;
import icons.AddIcons;
import lang.Unit;
import layout.AlignmentGroup;
import layout.Arrangements;
import layout.ColumnMeasure;
import layout.LayoutComposables;
import layout.RowAlignment;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.WeightModifier;
import node.ColorRole;
import node.ComposeNodeSetters;
import node.ComposeNodes;
import node.ShapeRole;
import node.ValueRole;
import shape.CornerShape;
import shape.Spacing;
import slots.SlotState;
import styles.ErrorColors;
import ui.Alignment;
import ui.Alignments;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import updating.NodeUpdater;

/**
 * Draws one summary row: an accent-filled header surface with the title, a weighted column with
 * label and value, and an add button tinted with the same accent.
 */
public final class TaskSummaryContent implements TwoArgFunction {
    public final long $accent;
    public final String $title;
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
        SlotState slotState = $composer.slotState;
        // Bit 0 and the low two bits of $changed tell the composer whether this body may be
        // skipped. When it is skipped, nothing below runs and the composer jumps to the group end.
        if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier modifier = LayoutComposables.padding(modifierCompanion, 14, 13);
        Alignment verticalCenter = Alignments.verticalCenter;
        RowMeasurePolicy measurePolicy = RowAlignment.rowPolicy(AlignmentGroup.start, verticalCenter, $composer, 48);
        long currentCompositeKeyHash = $composer.compositeKeyHash;
        // Folds the 64-bit key hash into an int by XORing its high and low halves, so
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int hash = (int) (currentCompositeKeyHash ^ (currentCompositeKeyHash >>> 32));
        CompositionLocalMap currentLocalMap = $composer.currentLocalMap();
        Modifier materialized = ComposedModifier.materialize(modifier, $composer);
        ComposeNodes.Companion.getClass();
        ColorRole constructor = ComposeNodeSetters.constructorRole;
        $composer.startReusableNode();
        // On first composition a fresh node is created, and on recomposition the existing node is
        // reused. Either way the node stays open until the final endGroup.
        if ($composer.inserting) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        ValueRole modifierRole = ComposeNodeSetters.modifierRole;
        Composables.setNodeValue(measurePolicy, $composer, modifierRole);
        ValueRole densityRole = ComposeNodeSetters.densityRole;
        Composables.setNodeValue(currentLocalMap, $composer, densityRole);
        Integer boxed = hash;
        ValueRole keyRole = ComposeNodeSetters.keyRole;
        Composables.setNodeValue(boxed, $composer, keyRole);
        ShapeRole shapeRole = ComposeNodeSetters.shapeRole;
        Composables.setNodeRole($composer, shapeRole);
        ValueRole sizeRole = ComposeNodeSetters.sizeRole;
        Composables.setNodeValue(materialized, $composer, sizeRole);
        Modifier fillMaxWidth = Arrangements.fillMaxWidth(modifierCompanion, 38);
        CornerShape cornerShape = Spacing.DEFAULT;
        // Alpha 1.0 keeps the accent fully opaque behind the title.
        Surface.surface(fillMaxWidth, cornerShape, ColorMath.withAlpha(1.0f, this.$accent), 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(82286146, new OptionLabelLambda(14, this.$title), $composer), $composer, 12582918, 120);
        LayoutComposables.spacer(Arrangements.height(modifierCompanion, 12), $composer);
        // A row weight has to be above zero; the check below rejects zero or negative values.
        float weight = 1.0f;
        if (1.0f <= 0.0f) {
            Preconditions.check("invalid weight; must be greater than zero");
        }
        WeightModifier modifier2 = new WeightModifier(weight, true);
        ColumnMeasure measurePolicy2 = RowLayout.rowLayout(AlignmentGroup.spacing(2), Alignments.centerStart, $composer, 6);
        long currentCompositeKeyHash2 = $composer.compositeKeyHash;
        int hash2 = (int) (currentCompositeKeyHash2 ^ (currentCompositeKeyHash2 >>> 32));
        CompositionLocalMap currentLocalMap2 = $composer.currentLocalMap();
        Modifier materialized2 = ComposedModifier.materialize(modifier2, $composer);
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composables.setNodeValue(measurePolicy2, $composer, modifierRole);
        Composables.setNodeValue(currentLocalMap2, $composer, densityRole);
        // Same node setup as the outer row, with the key hash and the shape role applied in one
        // call.
        NodeUpdater.setKeyHash(hash2, $composer, keyRole, $composer, shapeRole);
        Composables.setNodeValue(materialized2, $composer, sizeRole);
        TextStyleSpec bodyFont = ((AppStrings) $composer.consume(AppStringsLocal.KEY)).bodyFont;
        ErrorColors errorColors = ErrorColors.DEFAULT;
        Text.text(this.$label, null, 0L, 0L, errorColors, null, 0L, null, null, 0L, 0, false, 0, 0, bodyFont, $composer, 1572864, 0, 131006);
        long j = ((Colors) $composer.consume(ColorScheme.KEY)).accent;
        TextStyleSpec headingFont = ((AppStrings) $composer.consume(AppStringsLocal.KEY)).headingFont;
        Text.text(this.$value, null, j, 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, headingFont, $composer, 0, 24960, 110586);
        // Closes the weighted column, so the spacer and button after it belong to the outer row.
        $composer.endGroup(true);
        LayoutComposables.spacer(Arrangements.height(modifierCompanion, 8), $composer);
        // The button uses the accent at 90% alpha, slightly lighter than the header surface.
        ActionButtonComposable.button(AddIcons.add(), null, Arrangements.fillMaxWidth(modifierCompanion, 22), ColorMath.withAlpha(0.9f, this.$accent), $composer, 432, 0);
        // Closes the outer row opened by the first startReusableNode.
        $composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
