/*
 * Composable lambda that draws one padded row for a notification setting. The row holds a bell
 * icon, a spacer, and a weighted column with a headline above a supporting line, both taken from
 * content. A check icon follows only when enabled is true. Both the row and the column are built
 * with the same start, create-or-reuse, setters and endNode sequence.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.theme.ThemeColors;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    /**
     * Holds the row's texts. The second value is the headline and the third is the supporting
     * line.
     */
    public final Triple content;

    public ToggleContent(boolean enabled, Triple content) {
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when the two low bits of changed equal 2. In that case skipToGroupEnd() runs
        // instead.
        boolean shouldRender = (changed & 3) != 2;
        // Bit 0 of changed is passed to shouldExecute together with shouldRender.
        int forceBit = changed & 1;
        Applier applier = composer.getApplier();
        if (ComposeRuntime.shouldExecute(composer, forceBit, shouldRender)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier paddedModifier = Modifiers.padding(modifier, 17);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            long hash = ComposeRuntime.compositeKeyHashCode(composer);
            // Folds the 64-bit hash into an int by XOR-ing its halves. For example,
            // 0x0000000500000003 becomes 5 ^ 3 = 6.
            int compositeKey = (int) (hash ^ hash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Nodes.materializeModifier(paddedModifier, composer);
            Function0 nodeFactory = Nodes.Constructor;
            // The row node is created when the composer is inserting and reused otherwise. The
            // last endNode() in this branch closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, composition locals, key hash, the
            // deactivated-node check, then the modifier.
            Function2 setPolicy = Nodes.SetMeasurePolicy;
            Nodes.set(rowPolicy, composer, setPolicy);
            Function2 setLocals = Nodes.SetResolvedCompositionLocals;
            Nodes.set(locals, composer, setLocals);
            Integer boxedKey = compositeKey;
            Function2 setKey = Nodes.SetCompositeKeyHash;
            Nodes.set(boxedKey, composer, setKey);
            Function1 setHash = Nodes.ApplyOnDeactivatedNodeAssertion;
            Nodes.reconcile(composer, setHash);
            Function2 setModifier = Nodes.SetModifier;
            Nodes.set(materialized, composer, setModifier);
            ImageVector icon = NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
            // The same colour is used for the bell icon and the check icon, so the two always
            // match.
            long iconColor = ThemeColors.iconColor;
            Material3.icon(icon, null, null, iconColor, composer, 48, 4);
            // A 12-wide gap separates the bell icon from the text column.
            Layouts.spacer(Modifiers.width(modifier, 12), composer);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A fill weight of 1 gives the column all width the row has left, which pushes the
            // check icon to the row's end.
            Modifier weight = Layouts.layoutWeight(1.0F, true);
            MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            long columnHash = ComposeRuntime.compositeKeyHashCode(composer);
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Nodes.materializeModifier(weight, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The column reuses the row's node factory.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Nodes.set(columnPolicy, composer, setPolicy);
            Nodes.set(columnLocals, composer, setLocals);
            // Does the same work as the separate key-hash set and reconcile calls used for the
            // row.
            Nodes.setAndReconcile(columnKey, composer, setKey, composer, setHash);
            Nodes.set(columnMaterialized, composer, setModifier);
            Triple texts = this.content;
            // The second and third values of content are cast to String. Any other type throws
            // ClassCastException here.
            String headline = (String) texts.getSecond();
            ProvidableCompositionLocal typographyLocal = Material3.LocalTypography;
            Material3.text(headline, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((Typography) composer.consume(typographyLocal)).getTitleMedium(), composer, 0, 0, 131070);
            // A 4-high gap separates the headline from the supporting line.
            Layouts.spacer(Modifiers.height(modifier, 4), composer);
            // The supporting line uses bodySmall in the onSurfaceVariant colour. A value that is
            // not a String throws ClassCastException here.
            Material3.text((String) texts.getThird(), null, Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, 0, 0, 131066);
            // Closes the text column. The endNode() further down closes the row, so the two must
            // stay in this order.
            composer.endNode();
            // When enabled is false, an empty group is still opened, so the endReplaceGroup() below closes
            // a group on both paths.
            if (this.enabled) {
                // The enabled and disabled paths use different group keys, so the composer can
                // tell them apart when enabled changes.
                composer.startReplaceGroup(-847976255);
                Material3.icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, iconColor, composer, 48, 4);
            } else {
                composer.startReplaceGroup(-533287146);
            }

            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // When nothing needs drawing, the composer skips to the group end and keeps what it
            // drew before.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
