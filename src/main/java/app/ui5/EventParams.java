/*
 * Composable lambda for a task section with two behaviours chosen by variant. Variant 0 draws a
 * padded column: a title, then either the empty text or one clickable row per HomeTaskRow, with
 * dividers between rows. Any other variant calls ChatScreenKt.HomeTaskSection again with the same
 * title, items, empty text and click callback. Node creation follows a fixed sequence throughout:
 * start a reusable node, create it or reuse it, apply the setters, emit children, then close it
 * with endNode.
 */
package app.ui5;

import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.ui.ActionLambda2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventParams implements Function2<Object, Object, Object> {
    /**
     * 0 draws the section inline. Any other value, which the five-argument constructor sets to 1,
     * takes the default branch that calls HomeTaskSection.
     */
    public final int variant;
    public final String title;
    public final List items;
    public final String emptyText;
    public final Function1 onClick;

    /**
     * Produces variant 1, so invoke calls HomeTaskSection instead of drawing here.
     */
    public EventParams(String title, List items, String emptyText, Function1 onClick, int i) {
        variant = 1;
        this.title = title;
        this.items = items;
        this.emptyText = emptyText;
        this.onClick = onClick;
    }

    /**
     * Produces variant 0, the inline drawing path.
     */
    public EventParams(String title, List items, String emptyText, Function1 onClick) {
        this.variant = 0;
        this.title = title;
        this.items = items;
        this.emptyText = emptyText;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0: {
                int changed = (Integer) changedArg;
                Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                // The body is skipped only when the two low bits of changed equal 2. Bit 0 is
                // passed to shouldExecute as forceBit.
                boolean shouldRender = (changed & 3) != 2;
                int forceBit = changed & 1;
                Applier applier = composer.getApplier();
                if (ComposeRuntime.shouldExecute(composer, forceBit, shouldRender)) {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier paddedModifier = Modifiers.padding(modifier, 16);
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAlignment, composer, 0);
                    long hash = ComposeRuntime.compositeKeyHashCode(composer);
                    // Folds the 64-bit hash into an int by XOR-ing its high and low halves. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int compositeKey = (int) (hash ^ hash >>> 32);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Nodes.materializeModifier(paddedModifier, composer);
                    Function0 nodeFactory = Nodes.Constructor;
                    // When the composer is inserting, a new node is built from the factory.
                    // Otherwise the existing node is reused. The endNode() near the end of this
                    // branch closes this outer column.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in a fixed order: measure policy, composition locals, key
                    // hash, the deactivated-node check, then the modifier.
                    Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy);
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals);
                    Nodes.set(compositeKey, composer, Nodes.SetCompositeKeyHash);
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(materialized, composer, Nodes.SetModifier);
                    androidx.compose.ui.text.TextStyle titleStyle = ((Typography) ComposeRuntime.consume(composer, Material3.LocalTypography)).getTitleMedium();
                    Material3.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            0, 0, 131070);
                    Layouts.spacer(Modifiers.height(modifier, 9), composer);
                    List list = items;
                    // An empty list shows only emptyText, in the onSurfaceVariant colour, under
                    // the title.
                    if (list.isEmpty()) {
                        // The empty and non-empty branches use different group keys. This lets the
                        // composer tell them apart when the list switches between empty and
                        // filled.
                        composer.startReplaceGroup(1342911547);
                        long secondaryColor = Material3.onSurfaceVariant((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme));
                        Material3.text(emptyText, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262138);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1343044475);
                        Iterator iterator = list.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index turns negative only after Integer.MAX_VALUE elements, and
                            // throwIndexOverflow throws at that point. The throw null that follows
                            // is never reached.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Each element must be a HomeTaskRow. Any other type throws
                            // ClassCastException here.
                            HomeTaskRow row = (HomeTaskRow) next;
                            // A divider with 8 of vertical padding goes before every row except
                            // the first, so n rows get n - 1 dividers. The first row opens an
                            // empty group so the endReplaceGroup() below closes a group on both
                            // paths.
                            if (index > 0) {
                                composer.startReplaceGroup(1773065581);
                                Material3.horizontalDivider(Modifiers.paddingSymmetric(modifier, 0.0F, 8, 1), 0.0F, 0L, composer, 6, 6);
                            } else {
                                composer.startReplaceGroup(-917108855);
                            }
                            composer.endReplaceGroup();
                            Modifier fillModifier = Modifiers.fillMaxWidth(modifier, 1.0F);
                            Function1 callback = onClick;
                            // The bitwise | calls changed() for both callback and row on every
                            // pass, so both remembered slots are read each time. With || the
                            // second call would be skipped whenever the first returned true.
                            boolean changedInputs = composer.changed(callback) | composer.changed(row);
                            Object clickAction = composer.rememberedValue();
                            // The click action is rebuilt only when the callback or the row
                            // changed, or on the first composition. Otherwise the remembered
                            // instance is reused.
                            if (changedInputs || clickAction == Composer.Companion.getEmpty()) {
                                clickAction = new ActionLambda2(26, callback, row);
                                composer.updateRememberedValue(clickAction);
                            }
                            // The whole full-width row is clickable, and the 3 of vertical padding
                            // sits inside the click area because it is applied after clickable.
                            Modifier rowModifier = Modifiers.paddingSymmetric(Foundation.clickable(fillModifier, false, null, (Function0) clickAction, 15),
                                    0.0F, 3, 1);
                            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                            // Row children are centred vertically. Nodes are built with the same
                            // start, create-or-reuse and setter sequence as the outer column.
                            MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            long rowHash = ComposeRuntime.compositeKeyHashCode(composer);
                            int rowKey = (int) (rowHash ^ rowHash >>> 32);
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = Nodes.materializeModifier(rowModifier, composer);
                            Function0 rowFactory = Nodes.Constructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setPolicy = Nodes.SetMeasurePolicy;
                            Nodes.set(rowPolicy, composer, setPolicy);
                            Function2 setLocals = Nodes.SetResolvedCompositionLocals;
                            Nodes.set(rowLocals, composer, setLocals);
                            Integer boxedKey = rowKey;
                            Function2 setKey = Nodes.SetCompositeKeyHash;
                            Nodes.set(boxedKey, composer, setKey);
                            Function1 setHash = Nodes.ApplyOnDeactivatedNodeAssertion;
                            Nodes.reconcile(composer, setHash);
                            Function2 setModifier = Nodes.SetModifier;
                            Nodes.set(rowMaterialized, composer, setModifier);
                            if (!(1.0F > 0.0)) {
                                throw new IllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // A fill weight of 1 lets the text column take all width the row has
                            // left, which keeps the arrow icon at the row's end.
                            Modifier weight = Layouts.layoutWeight(1.0F, true);
                            MeasurePolicy textColumnPolicy = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAlignment, composer, 0);
                            long columnHash = ComposeRuntime.compositeKeyHashCode(composer);
                            int columnKey = (int) (columnHash ^ columnHash >>> 32);
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = Nodes.materializeModifier(weight, composer);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                // The inner text column is built from the same node factory as the
                                // row.
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Nodes.set(textColumnPolicy, composer, setPolicy);
                            Nodes.set(columnLocals, composer, setLocals);
                            Nodes.setAndReconcile(columnKey, composer, setKey, composer, setHash);
                            Nodes.set(columnMaterialized, composer, setModifier);
                            // The row title is drawn in semibold. The detail line below it uses
                            // bodySmall in the onSurfaceVariant colour.
                            Material3.text(row.getTitle(), null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, composer, 1572864, 0, 262078);
                            Material3.text(row.getDetail(), null, Material3.onSurfaceVariant((ColorScheme) ComposeRuntime.consume(composer, Material3.LocalColorScheme)), 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer, Material3.LocalTypography)).getBodySmall(), composer, 0, 0,
                                    131066);
                            // Closes the text column before the arrow icon is added, so the icon
                            // becomes the row's last child.
                            composer.endNode();
                            Material3.icon(androidx.compose.material.icons.filled.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                            // Closes the row. It must follow the icon and come before the next
                            // iteration opens its group.
                            composer.endNode();
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column that was opened before the title.
                    composer.endNode();
                } else {
                    // When nothing needs drawing, the composer skips to the end of the group and
                    // keeps what it drew before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The flags passed on come from the constant 1, not from changedArg.
                int updatedChanged = ComposeRuntime.updateChangedFlags(1);
                ChatScreenKt.HomeTaskSection(title, items, emptyText, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
