/*
 * Draws one of three card pieces for a list screen, picked by kind from the constructor used. Kind
 * 1 builds a row for a site option by hand: a circular marker tinted by selection, a weighted
 * column holding the option name and an optional subtitle line with a location icon, and a
 * trailing label when the row is selected. Kinds 0 and 2 restart CardScreens.ActionRow and
 * CardScreens.ApplicationCard with the stored values. The item and detail fields are typed Object
 * because each kind stores different types in them, and invoke casts them back according to kind.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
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
import app.model.AppLocale;
import app.model.OrganizationApplication;
import app.model.OrganizationSiteOption;
import app.theme.ThemeColors;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultCard implements Function2 {
    /** The location icon, built on first use and shared by every card. */
    private static ImageVector locationIconCache;

    public final int kind;
    public final AppLocale locale;
    /**
     * Holds the second action for kind 0, the subtitle String for kind 1 and the
     * OrganizationApplication for kind 2.
     */
    public final Object detail;  // any type
    public final boolean selected;
    /**
     * Holds the first action for kind 0, the OrganizationSiteOption for kind 1 and the click
     * action for kind 2.
     */
    public final Object item;  // any type

    /**
     * changedFlags is not kept; branches 0 and 2 pass updateChangedFlags(1) whatever it was.
     */
    public ResultCard(AppLocale locale, OrganizationApplication detail, boolean selected, Function0 item, int changedFlags) {
        this.kind = 2;
        this.locale = locale;
        this.detail = detail;
        this.selected = selected;
        this.item = item;
    }

    /**
     * Builds kind 0, where item becomes the first action and detail the second, matching the order
     * in which case 0 passes them to ActionRow.
     */
    public ResultCard(AppLocale locale, boolean selected, Function0 item, Function0 detail, int changedFlags) {
        this.kind = 0;
        this.locale = locale;
        this.selected = selected;
        this.item = item;
        this.detail = detail;
    }

    /**
     * Builds kind 1, the only kind that composes its layout directly; detail is the subtitle, and
     * it may be blank.
     */
    public ResultCard(boolean selected, AppLocale locale, OrganizationSiteOption item, String detail) {
        this.kind = 1;
        this.selected = selected;
        this.locale = locale;
        this.item = item;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        PathBuilder path;
        switch(this.kind) {
            case 0: {
                Function0 firstAction = (Function0) this.item;
                Function0 secondAction = (Function0) this.detail;
                ((Integer) changed).getClass();
                int i = ComposeRuntime.updateChangedFlags(1);
                CardScreens.ActionRow(this.locale, this.selected, firstAction, secondAction, (Composer) composer, i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                OrganizationSiteOption option = (OrganizationSiteOption) this.item;
                String subtitle = (String) this.detail;
                Composer comp = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // When the low two bits equal 2 this check is false; shouldExecute then decides
                // whether the body runs or the group is skipped.
                boolean executeCheck = (intValue & 3) != 2;
                int i = intValue & 1;
                Applier applier = comp.getApplier();
                if (ComposeRuntime.shouldExecute(comp, i, executeCheck)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier fillMod = Modifiers.fillMaxWidth(companion, 1.0f);
                    // gap serves both as the second padding value of the outer row and as the
                    // width of the spacer after the marker.
                    float gap = 11;
                    Modifier paddedMod = Modifiers.paddingSymmetric(fillMod, 13, gap);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(arrangement, verticalAlignment, comp, 48);
                    long keyHash = ComposeRuntime.compositeKeyHashCode(comp);
                    // Folds the 64-bit key hash to an int by XOR-ing its high and low halves; for
                    // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
                    Modifier modifier = Nodes.materializeModifier(paddedMod, comp);
                    ComposeUiNode.Companion.getClass();
                    Function0 createNode = Nodes.Constructor;
                    // Each layout node here follows the same sequence: start a reusable node,
                    // create it when inserting or reuse the existing one, then set the measure
                    // policy, composition locals, key hash and modifier. The matching endNode
                    // comes after the node's children. Nodes are opened in this way for the outer
                    // row, the column and the subtitle row.
                    comp.startReusableNode();
                    if (comp.getInserting()) {
                        comp.createNode(createNode);
                    } else {
                        comp.useNode();
                    }

                    Function2 setMeasurePolicy = Nodes.SetMeasurePolicy;
                    Nodes.set(rowPolicy, comp, setMeasurePolicy);
                    Function2 setLocals = Nodes.SetResolvedCompositionLocals;
                    Nodes.set(locals, comp, setLocals);
                    Integer hashValue = keyHashInt;
                    Function2 setHash = Nodes.SetCompositeKeyHash;
                    Nodes.set(hashValue, comp, setHash);
                    Function1 reconcile = Nodes.ApplyOnDeactivatedNodeAssertion;
                    Nodes.reconcile(comp, reconcile);
                    Function2 setModifier = Nodes.SetModifier;
                    Nodes.set(modifier, comp, setModifier);
                    // A 34-unit square that the circle shape below turns into a round marker.
                    Modifier padded = Modifiers.size(companion, 34);
                    Shape surfaceShape = RoundedCornerShapeKt.getCircleShape();
                    boolean isSelected = this.selected;
                    long surfaceColor;
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // the two paths apart across recompositions. The selected group stays empty
                    // because the accent color is a static field, while the other branch reads the
                    // color scheme inside its group.
                    if (isSelected) {
                        comp.startReplaceGroup(1020831902);
                        comp.endReplaceGroup();
                        surfaceColor = ThemeColors.accent;
                    } else {
                        comp.startReplaceGroup(1020890306);
                        surfaceColor = Material3.surfaceVariant((ColorScheme) comp.consume(Material3.LocalColorScheme));
                        comp.endReplaceGroup();
                    }

                    // The marker's content is a SelectedMarker built from the current selection,
                    // wrapped under a fixed key.
                    Material3.surface(padded, surfaceShape, surfaceColor, 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(906513707, new SelectedMarker(isSelected), comp), comp, 12582918, 120);
                    Layouts.spacer(Modifiers.width(companion, gap), comp);
                    if (!(1.0f > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }

                    // Weight 1 with fill true gives the column all the width left after the marker
                    // and spacer, so the name and subtitle stay within that space instead of
                    // pushing out the trailing label.
                    Modifier weightMod = Layouts.layoutWeight(1.0f, true);
                    MeasurePolicy rowMeasure = Layouts.columnMeasurePolicy(Layouts.spacedBy(1), Alignment.Companion.getStart(), comp, 6);
                    long keyHash2 = ComposeRuntime.compositeKeyHashCode(comp);
                    int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    CompositionLocalMap locals2 = comp.getCurrentCompositionLocalMap();
                    Modifier weightModifier = Nodes.materializeModifier(weightMod, comp);
                    comp.startReusableNode();
                    if (comp.getInserting()) {
                        comp.createNode(createNode);
                    } else {
                        comp.useNode();
                    }

                    Nodes.set(rowMeasure, comp, setMeasurePolicy);
                    Nodes.set(locals2, comp, setLocals);
                    // setAndReconcile combines into one call the hash-setting and reconcile steps
                    // that the outer row performed in two separate calls.
                    Nodes.setAndReconcile(keyHashInt2, comp, setHash, comp, reconcile);
                    Nodes.set(weightModifier, comp, setModifier);
                    // The option name is drawn semibold in the title medium style.
                    String label = option.getName();
                    ProvidableCompositionLocal typographyLocal = Material3.LocalTypography;
                    TextStyle labelStyle = ((Typography) comp.consume(typographyLocal)).getTitleMedium();
                    Material3.text(label, null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 2, false, 2, 0, labelStyle, comp, 1572864, 24960, 110526);
                    // The second line and its icon appear only when isBlank returns false for
                    // subtitle. Otherwise only the branch with key 1238648668 runs.
                    if (!kotlin.text.StringsKt.isBlank(subtitle)) {
                        comp.startReplaceGroup(1284058832);
                        MeasurePolicy rowPolicy2 = Layouts.rowMeasurePolicy(arrangement, verticalAlignment, comp, 48);
                        long keyHash3 = ComposeRuntime.compositeKeyHashCode(comp);
                        int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                        CompositionLocalMap locals3 = comp.getCurrentCompositionLocalMap();
                        // The subtitle row gets the bare Modifier, so it sizes to its own content
                        // inside the column.
                        Modifier modifier3 = Nodes.materializeModifier(companion, comp);
                        comp.startReusableNode();
                        if (comp.getInserting()) {
                            comp.createNode(createNode);
                        } else {
                            comp.useNode();
                        }

                        Nodes.set(rowPolicy2, comp, setMeasurePolicy);
                        Nodes.set(locals3, comp, setLocals);
                        Nodes.setAndReconcile(keyHashInt3, comp, setHash, comp, reconcile);
                        Nodes.set(modifier3, comp, setModifier);
                        // The location icon is drawn only when option.location passes the same
                        // isBlank test, so a subtitle can show without it.
                        if (!kotlin.text.StringsKt.isBlank(option.getLocation())) {
                            comp.startReplaceGroup(1082616800);
                            // the icon vector is built once and cached
                            ImageVector locationIcon = locationIconCache;
                            // Built on first use and stored in the static locationIconCache, so later cards
                            // reuse one vector. The path coordinates use the 24 by 24 viewport
                            // given to the builder.
                            if (locationIcon == null) {
                                ImageVector.Builder builder = Graphics.imageVectorBuilder("Outlined.LocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int blendMode = VectorKt.getDefaultFillType();
                                long blackColor;
                                SolidColor brush = Graphics.solidColor(blackColor = Graphics.Black);
                                // The first subpath traces the outer pin from its top at (12, 2)
                                // down to its tip at (12, 22), since the relative curve from (5,
                                // 9) ends at (5+7, 9+13); the second subpath traces a smaller
                                // shape inside it.
                                path = new PathBuilder();
                                path.moveTo(12.0f, 2.0f);
                                path.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f);
                                path.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
                                path.reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f);
                                path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                                path.close();
                                path.moveTo(7.0f, 9.0f);
                                path.curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f);
                                path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                                path.curveToRelative(0.0f, 2.88f, -2.88f, 7.19f, -5.0f, 9.88f);
                                path.curveTo(9.92f, 16.21f, 7.0f, 11.85f, 7.0f, 9.0f);
                                path.close();
                                Graphics.addPath(builder, path.getNodes(), brush);
                                SolidColor brush2 = Graphics.solidColor(blackColor);
                                ArrayList list = new ArrayList<>(32);
                                list.add(new PathNode.MoveTo(12.0f, 9.0f));
                                list.add(new PathNode.RelativeMoveTo(-2.5f, 0.0f));
                                // These two half-circle arcs of radius 2.5, running from (9.5, 9)
                                // to (14.5, 9) and back, close a full dot centered at (12, 9), the
                                // point set by the first move.
                                list.add(new PathNode.RelativeArcTo(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f));
                                list.add(new PathNode.RelativeArcTo(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f));
                                Graphics.addPath(builder, list, brush2);
                                locationIcon = builder.build();
                                locationIconCache = locationIcon;
                            }

                            // The icon is 14 units, has no content description and uses the
                            // on-surface-variant color, matching the subtitle text that follows
                            // after a 3-unit spacer.
                            Material3.icon(locationIcon, null, Modifiers.size(companion, 14), Material3.onSurfaceVariant((ColorScheme) comp.consume(Material3.LocalColorScheme)), comp, 432, 0);
                            Layouts.spacer(Modifiers.width(companion, 3), comp);
                        } else {
                            comp.startReplaceGroup(1037092029);
                        }
                        // Closes whichever replace group the location check opened; both branches
                        // must reach this line for the groups to stay balanced.
                        comp.endReplaceGroup();
                        Material3.text(subtitle, null, Material3.onSurfaceVariant((ColorScheme) comp.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((Typography) comp.consume(typographyLocal)).getBodySmall(), comp, 0, 24960, 110586);
                        // Closes the subtitle row. The next endNode closes the column, so the
                        // selected label below becomes the last child of the outer row.
                        comp.endNode();
                    } else {
                        comp.startReplaceGroup(1238648668);
                    }

                    comp.endReplaceGroup();
                    comp.endNode();
                    // The trailing label translates the key selected for the stored locale and is
                    // drawn in the accent color, the same color used for the selected marker.
                    if (isSelected) {
                        comp.startReplaceGroup(1023063840);
                        Material3.text(CardScreens.translate("selected", this.locale), null, ThemeColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) comp.consume(typographyLocal)).getLabelMedium(), comp, 0, 0, 131066);
                    } else {
                        comp.startReplaceGroup(976703154);
                    }

                    comp.endReplaceGroup();
                    comp.endNode();
                } else {
                    comp.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                OrganizationApplication application = (OrganizationApplication) this.detail;
                ((Integer) changed).getClass();
                int i = ComposeRuntime.updateChangedFlags(1);
                // Kind 2 restarts ApplicationCard with detail cast to the application and item
                // cast to its click action.
                CardScreens.ApplicationCard(this.locale, application, this.selected, (Function0) this.item, (Composer) composer, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
