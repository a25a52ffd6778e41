/*
 * Draws one of three annotation-style icons, chosen by mode, and tints it by scanning the captured
 * list of ReadingAnnotation items. Mode 0 shows the filled Edit icon and looks for kind "note".
 * Mode 1 shows an underline glyph built from path data and looks for "underline". Any other mode
 * shows the filled Star and looks for "highlight". A match gives the icon an accent color;
 * otherwise it takes the current scheme's onSurfaceVariant color.
 */
package app.ui5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.adapters.ComposeRuntime;
import app.adapters.Graphics;
import app.adapters.Material3;
import app.model.ReadingAnnotation;
import app.theme.ThemeColors;
import java.util.ArrayList;

public final class TextStyleIcons implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Scanned on every composition that runs the body; an empty list leaves every icon in the
     * onSurfaceVariant color.
     */
    public final ArrayList annotations;
    /** The Outlined.FormatUnderlined vector, built on first use (material-icons-core has no such icon). */
    static ImageVector formatUnderlinedCache;

    /**
     * Mode 0, 1 or any other value selects the Edit, underline or Star icon; the list is read at
     * each invoke, not here.
     */
    public TextStyleIcons(int i, ArrayList list) {
        this.mode = i;
        this.annotations = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ArrayList annotations = this.annotations;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when bits 0–1 of the flags equal 2. For
                // example, flags 2 gives 2 & 3 == 2, while flags 0 or 3 pass true.
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    ImageVector icon = EditKt.getEdit(Icons.Filled.INSTANCE);
                    // the icon is tinted when any annotation has the "note" style
                    boolean selected = false;
                    int size = annotations.size();
                    // Stops at the first annotation whose kind equals "note"; the comparison is
                    // exact and case-sensitive.
                    for (int i = 0; i < size; i++) {
                        if (((ReadingAnnotation) annotations.get(i)).getKind().equals("note")) {
                            selected = true;
                            break;
                        }
                    }
                    long color;
                    if (selected) {
                        // Each branch uses its own group key, and only the unselected branch reads
                        // the color scheme, so that composition local is consumed inside its own
                        // group.
                        composer.startReplaceGroup(1390470093);
                        composer.endReplaceGroup();
                        color = ThemeColors.seedColor;
                    } else {
                        composer.startReplaceGroup(1390528559);
                        color = Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme));
                        composer.endReplaceGroup();
                    }
                    Material3.icon(icon, null, null, color, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    // the vector is built once and cached
                    ImageVector icon = formatUnderlinedCache;
                    // The cache is the static field formatUnderlinedCache, so all mode-1 instances share the
                    // vector built on first use.
                    if (icon == null) {
                        // All four size arguments are 24, so the path below is drawn on a 24-unit
                        // square.
                        ImageVector.Builder builder = Graphics.imageVectorBuilder("Outlined.FormatUnderlined", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        PathBuilder path = new PathBuilder();
                        // First subpath: the U-shaped letter, 2.5 units thick from y=3 down to
                        // y=17, with an outer curve of radius 6 and an inner curve of radius 3.5,
                        // both centred on (12,11).
                        path.moveTo(12.0f, 17.0f);
                        path.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                        path.lineTo(18.0f, 3.0f);
                        path.horizontalLineToRelative(-2.5f);
                        path.verticalLineToRelative(8.0f);
                        path.curveToRelative(0.0f, 1.93f, -1.57f, 3.5f, -3.5f, 3.5f);
                        path.reflectiveCurveTo(8.5f, 12.93f, 8.5f, 11.0f);
                        path.lineTo(8.5f, 3.0f);
                        path.lineTo(6.0f, 3.0f);
                        path.verticalLineToRelative(8.0f);
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        path.close();
                        // Second subpath: the 14 by 2 bar from (5,19) to (19,21), drawn below the
                        // letter.
                        path.moveTo(5.0f, 19.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(5.0f, 19.0f);
                        path.close();
                        int fillType = VectorKt.getDefaultFillType();
                        // The path nodes get a solid black fill, then the vector is built and
                        // stored in the static cache.
                        Graphics.addPath(builder, path.getNodes(), Graphics.solidColor(Graphics.Black));
                        icon = builder.build();
                        formatUnderlinedCache = icon;
                    }
                    boolean selected = false;
                    int size = annotations.size();
                    for (int i = 0; i < size; i++) {
                        // Same scan as mode 0, but matching kind "underline".
                        if (((ReadingAnnotation) annotations.get(i)).getKind().equals("underline")) {
                            selected = true;
                            break;
                        }
                    }
                    long color;
                    if (selected) {
                        composer2.startReplaceGroup(1370941867);
                        composer2.endReplaceGroup();
                        color = ThemeColors.seedColor;
                    } else {
                        composer2.startReplaceGroup(1371000333);
                        color = Material3.onSurfaceVariant((ColorScheme) composer2.consume(Material3.LocalColorScheme));
                        composer2.endReplaceGroup();
                    }
                    // Draws the cached vector with the tint chosen above.
                    Material3.icon(icon, null, null, color, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (ComposeRuntime.shouldExecute(composer3, intValue3 & 1, (intValue3 & 3) != 2)) {
                    ImageVector o = StarKt.getStar(Icons.Filled.INSTANCE);
                    boolean selected = false;
                    int size = annotations.size();
                    for (int i = 0; i < size; i++) {
                        // Matches kind "highlight"; when selected, this icon uses the fixed color
                        // constant below rather than ThemeColors.seedColor.
                        if (((ReadingAnnotation) annotations.get(i)).getKind().equals("highlight")) {
                            selected = true;
                            break;
                        }
                    }
                    long color;
                    if (selected) {
                        composer3.startReplaceGroup(1380705639);
                        composer3.endReplaceGroup();
                        color = ColorKt.Color(4294951175L);
                    } else {
                        composer3.startReplaceGroup(1380768910);
                        color = Material3.onSurfaceVariant((ColorScheme) composer3.consume(Material3.LocalColorScheme));
                        composer3.endReplaceGroup();
                    }
                    Material3.icon(o, null, null, color, composer3, 48, 4);
                } else {
                    // When the body is skipped, the icon emitted in the previous pass stays as it
                    // was.
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
