/*
 * Supplies the composable bodies of thirty preview slots through one Function2, chosen by the
 * index given to the constructor. Each invoke call casts its two arguments to a Composer and an
 * int flag set and asks ComposeRuntime.shouldExecute whether to draw. It then either emits one
 * Material3 icon or text, or calls skipToGroupEnd, and every branch returns Unit.INSTANCE. Three
 * outline vectors are built lazily into static fields that all instances share, so the first slot
 * to draw each one pays the build cost. Most slots draw a stock filled icon with the default tint,
 * and several indexes repeat the same content.
 */
package app.ui5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.adapters.ComposeRuntime;
import app.adapters.Graphics;
import app.adapters.Material3;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * index is fixed at construction and selects what invoke draws. Values 0 to 28 have their own
 * case; any other value, including 29 and negatives, draws the Settings icon.
 */
public final class IconPreviews implements Function2 {
    /**
     * Read on every invoke call and never reassigned. Only instances built with 3, 4 or 14 ever
     * touch the static vector caches.
     */
    public final int index;

    /** The Outlined.ArrowUpward, Outlined.ArrowDownward and Outlined.Phone vectors that cases 3, 4
     * and 14 build on first use and cache here. */
    static ImageVector arrowUpward;
    /**
     * These caches are static, so they belong to the class rather than to an instance. A vector
     * built through one IconPreviews object is reused by every other object with the same index.
     */
    static ImageVector arrowDownward;
    static ImageVector phone;

    /**
     * Only stores the slot number. Nothing is drawn or built until invoke runs with a composer.
     */
    public IconPreviews(int i) {
        this.index = i;
    }

    // Each case renders one composable slot; it is skipped when the composer reports nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch opens the same way: the first argument is cast to Composer and the second
        // to Integer. shouldExecute then receives the low bit and whether the two low bits differ
        // from 2. For changed 2 it gets 0 and false, for 3 it gets 1 and true, and for 0 it gets 0
        // and true.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // Differs from cases 20, 22, 24 and 26 in three places: it uses SemiBold, it
                    // passes the titleLarge style read from the composer, and it ends in 130874, which
                    // is 261946 minus 131072.
                    Material3.text("J", null, ThemeColors.seedColor, 0L, FontWeight.Companion.getSemiBold(), FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(Material3.LocalTypography)).getTitleLarge(), composer, 1572870, 0, 130874);
                } else {
                    // On the false path the composer is told to skip to the end of the current
                    // group instead of running this branch's content. Every branch, the empty ones
                    // included, does this.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer2, intValue & 1, (intValue & 3) != 2)) {
                    // The only icon call with a non-null content description, the text Copy paired
                    // with the Share glyph. Every other icon branch passes null there.
                    Material3.icon(ShareKt.getShare(Icons.Filled.INSTANCE), "Copy", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer3, intValue & 1, (intValue & 3) != 2)) {
                    // Typical icon call: default tint 0L, null modifier, then 48 and 12 as the
                    // trailing int arguments.
                    Material3.icon(NotificationsKt.getNotifications(Icons.Filled.INSTANCE), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer4, intValue & 1, (intValue & 3) != 2)) {
                    ImageVector imageVector = IconPreviews.arrowUpward;
                    // built once, then cached
                    if (imageVector == null) {
                        // Once arrowUpward holds a vector, every later call reuses it, so edits to
                        // this path only show while that field is still null. Cases 4 and 14
                        // follow the same rule with arrowDownward and phone.
                        ImageVector.Builder builder = Graphics.imageVectorBuilder("Outlined.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorKt.getDefaultFillType();
                        SolidColor solidColor = Graphics.solidColor(ColorKt.Color(0xFF000000));
                        PathBuilder pathBuilder = new PathBuilder();
                        // Traced from (4, 12): the relative step reaches (5.41, 13.41), then (11,
                        // 7.83), down to (11, 20), across to (13, 20), up to (13, 7.83), out to
                        // (18.58, 13.42) and on to (20, 12). The last two relative steps pass
                        // through the tip at (12, 4) and return to (4, 12) before close.
                        pathBuilder.moveTo(4.0f, 12.0f);
                        pathBuilder.lineToRelative(1.41f, 1.41f);
                        pathBuilder.lineTo(11.0f, 7.83f);
                        pathBuilder.verticalLineTo(20.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(7.83f);
                        pathBuilder.lineToRelative(5.58f, 5.59f);
                        pathBuilder.lineTo(20.0f, 12.0f);
                        pathBuilder.lineToRelative(-8.0f, -8.0f);
                        pathBuilder.lineToRelative(-8.0f, 8.0f);
                        pathBuilder.close();
                        // The path is added before build is called, so the vector that gets cached
                        // contains it.
                        Graphics.addPath(builder, pathBuilder.getNodes(), solidColor);
                        imageVector = builder.build();
                        // The field is written only after build returns, so an exception while
                        // building leaves it null and the next executing call builds again.
                        IconPreviews.arrowUpward = imageVector;
                    }
                    // Drawn with tint 0L and the same trailing 48 and 12 as the stock icons,
                    // whether the vector came from the cache or was just built.
                    Material3.icon(imageVector, null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer5, intValue & 1, (intValue & 3) != 2)) {
                    ImageVector imageVector2 = IconPreviews.arrowDownward;
                    // built once, then cached
                    if (imageVector2 == null) {
                        ImageVector.Builder builder2 = Graphics.imageVectorBuilder("Outlined.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorKt.getDefaultFillType();
                        SolidColor solidColor2 = Graphics.solidColor(ColorKt.Color(0xFF000000));
                        PathBuilder pathBuilder2 = new PathBuilder();
                        // Apart from the verticalLineToRelative(12.17) step, these arguments are case 3's reflected
                        // through (12, 12). Absolute points become 24 - x, 24 - y, so (4, 12)
                        // becomes (20, 12) and (11, 7.83) becomes (13, 16.17). Relative offsets
                        // are negated, so (1.41, 1.41) becomes (-1.41, -1.41). Keep the two arrows
                        // in step when editing either.
                        pathBuilder2.moveTo(20.0f, 12.0f);
                        // From (20, 12) the points run (18.59, 10.59), (13, 16.17), (13, 4) and
                        // (11, 4). verticalLineToRelative(12.17) then lifts y from 4 to 16.17, the
                        // point an absolute verticalLineTo(16.17) would reach. The path continues
                        // to (5.42, 10.58) and (4, 12), through the tip at (12, 20), and back to
                        // (20, 12).
                        pathBuilder2.lineToRelative(-1.41f, -1.41f);
                        pathBuilder2.lineTo(13.0f, 16.17f);
                        pathBuilder2.verticalLineTo(4.0f);
                        pathBuilder2.horizontalLineToRelative(-2.0f);
                        pathBuilder2.verticalLineToRelative(12.17f);
                        pathBuilder2.lineToRelative(-5.58f, -5.59f);
                        pathBuilder2.lineTo(4.0f, 12.0f);
                        pathBuilder2.lineToRelative(8.0f, 8.0f);
                        pathBuilder2.lineToRelative(8.0f, -8.0f);
                        pathBuilder2.close();
                        Graphics.addPath(builder2, pathBuilder2.getNodes(), solidColor2);
                        imageVector2 = builder2.build();
                        // Same write-after-build order as case 3, stored in arrowDownward.
                        IconPreviews.arrowDownward = imageVector2;
                    }
                    Material3.icon(imageVector2, null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer6, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 5 and 19 make identical calls, so both slots show the filled Info
                    // icon.
                    Material3.icon(InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, composer6, 48, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer it = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(it, intValue & 1, (intValue & 3) != 2)) {
                    // The only text branch with no colour, weight, family or style. It passes null
                    // or 0L for each, and 6 and 262142 as the trailing ints where the J branches
                    // pass 1572870 and 261946.
                    Material3.text("Hora Indonesia", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer7 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer7, intValue & 1, (intValue & 3) != 2)) {
                    // The only stock icon branch tinted with ThemeColors.seedColor. With a tint
                    // supplied, the last argument drops from 12 to 4, a difference of 8. Case 23
                    // passes 4 the same way with its own colour.
                    Material3.icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, ThemeColors.seedColor, composer7, 48, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer it2 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Emits nothing on either path. When shouldExecute is true the branch just
                // returns; only the false path touches the composer, by skipping its group. Case
                // 21 is written the same way.
                if (!ComposeRuntime.shouldExecute(it2, intValue & 1, (intValue & 3) != 2)) {
                    it2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer8 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer8, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 9 and 12 make the same call and draw the filled Person icon.
                    Material3.icon(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer9 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer9, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 10 and 13 make the same call and draw the filled Lock icon.
                    Material3.icon(LockKt.getLock(Icons.Filled.INSTANCE), null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer10 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer10, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 11 and 17 make the same call and draw the filled Email icon.
                    Material3.icon(EmailKt.getEmail(Icons.Filled.INSTANCE), null, null, 0L, composer10, 48, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer11 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer11, intValue & 1, (intValue & 3) != 2)) {
                    Material3.icon(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer12 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer12, intValue & 1, (intValue & 3) != 2)) {
                    Material3.icon(LockKt.getLock(Icons.Filled.INSTANCE), null, null, 0L, composer12, 48, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer13 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer13, intValue & 1, (intValue & 3) != 2)) {
                    // The only branch that reads or writes phone. It follows the same null check,
                    // build and store order as cases 3 and 4.
                    ImageVector imageVector3 = IconPreviews.phone;
                    // built once, then cached
                    if (imageVector3 == null) {
                        ImageVector.Builder builder3 = Graphics.imageVectorBuilder("Outlined.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorKt.getDefaultFillType();
                        SolidColor solidColor3 = Graphics.solidColor(ColorKt.Color(0xFF000000));
                        PathBuilder pathBuilder3 = new PathBuilder();
                        // Cached in phone, a field of this class like arrowUpward and
                        // arrowDownward.
                        pathBuilder3.moveTo(6.54f, 5.0f);
                        // The first subpath starts at (6.54, 5). It passes through the curve to
                        // (6.99, 7.59), the step to (5.79, 8.79) and the curve to (5.03, 5), and
                        // horizontalLineToRelative(1.51) brings it back to its start with no close
                        // call.
                        pathBuilder3.curveToRelative(0.06f, 0.89f, 0.21f, 1.76f, 0.45f, 2.59f);
                        pathBuilder3.lineToRelative(-1.2f, 1.2f);
                        pathBuilder3.curveToRelative(-0.41f, -1.2f, -0.67f, -2.47f, -0.76f, -3.79f);
                        pathBuilder3.horizontalLineToRelative(1.51f);
                        // moveToRelative is measured from the current point (6.54, 5), so the
                        // second subpath starts at (16.4, 17.02). It runs to (19, 17.47), (19,
                        // 18.96) and (15.2, 18.21), then returns to (16.4, 17.02), again without
                        // close.
                        pathBuilder3.moveToRelative(9.86f, 12.02f);
                        pathBuilder3.curveToRelative(0.85f, 0.24f, 1.72f, 0.39f, 2.6f, 0.45f);
                        pathBuilder3.verticalLineToRelative(1.49f);
                        pathBuilder3.curveToRelative(-1.32f, -0.09f, -2.59f, -0.35f, -3.8f, -0.75f);
                        pathBuilder3.lineToRelative(1.2f, -1.19f);
                        // The absolute moveTo starts the outer outline at (7.5, 3). It runs
                        // through (4, 3) and (3, 4), the long curve to (20, 21), then (21, 20),
                        // (21, 16.51), (20, 15.51) and (16.43, 14.94). Only this subpath ends with
                        // close.
                        pathBuilder3.moveTo(7.5f, 3.0f);
                        pathBuilder3.horizontalLineTo(4.0f);
                        pathBuilder3.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder3.curveToRelative(0.0f, 9.39f, 7.61f, 17.0f, 17.0f, 17.0f);
                        pathBuilder3.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder3.verticalLineToRelative(-3.49f);
                        pathBuilder3.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder3.curveToRelative(-1.24f, 0.0f, -2.45f, -0.2f, -3.57f, -0.57f);
                        pathBuilder3.curveToRelative(-0.1f, -0.04f, -0.21f, -0.05f, -0.31f, -0.05f);
                        pathBuilder3.curveToRelative(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f);
                        // From (15.41, 15.18) this step reaches (13.21, 17.38). The curve after it
                        // ends at (6.62, 10.79), and the next step goes to (8.82, 8.59).
                        pathBuilder3.lineToRelative(-2.2f, 2.2f);
                        pathBuilder3.curveToRelative(-2.83f, -1.45f, -5.15f, -3.76f, -6.59f, -6.59f);
                        pathBuilder3.lineToRelative(2.2f, -2.2f);
                        pathBuilder3.curveToRelative(0.28f, -0.28f, 0.36f, -0.67f, 0.25f, -1.02f);
                        // The only absolute curve in this path. Its control points and end point
                        // (8.5, 4) are in viewport coordinates, and the relative curve after it
                        // closes the gap to (7.5, 3).
                        pathBuilder3.curveTo(8.7f, 6.45f, 8.5f, 5.25f, 8.5f, 4.0f);
                        pathBuilder3.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder3.close();
                        Graphics.addPath(builder3, pathBuilder3.getNodes(), solidColor3);
                        imageVector3 = builder3.build();
                        IconPreviews.phone = imageVector3;
                    }
                    // Same icon arguments as the two arrow branches, with only the vector
                    // differing.
                    Material3.icon(imageVector3, null, null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer14 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer14, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 15 and 23 both draw PlayArrow. Case 15 uses the default tint and case
                    // 23 a fixed colour.
                    Material3.icon(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer15 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer15, intValue & 1, (intValue & 3) != 2)) {
                    // Star is drawn by this slot only.
                    Material3.icon(StarKt.getStar(Icons.Filled.INSTANCE), null, null, 0L, composer15, 48, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer16 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer16, intValue & 1, (intValue & 3) != 2)) {
                    Material3.icon(EmailKt.getEmail(Icons.Filled.INSTANCE), null, null, 0L, composer16, 48, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer17 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer17, intValue & 1, (intValue & 3) != 2)) {
                    // Search is drawn by this slot only.
                    Material3.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer18 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer18, intValue & 1, (intValue & 3) != 2)) {
                    Material3.icon(InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, composer18, 48, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer19 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer19, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 22, 24 and 26 repeat this call argument for argument, so changing the
                    // style here leaves those slots as they were.
                    Material3.text("J", null, ThemeColors.seedColor, 0L, FontWeight.Companion.getBold(), FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 1572870, 0, 261946);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer20 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Like case 8, an empty slot: only the negated test and skipToGroupEnd remain.
                if (!ComposeRuntime.shouldExecute(composer20, intValue & 1, (intValue & 3) != 2)) {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer21 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer21, intValue & 1, (intValue & 3) != 2)) {
                    Material3.text("J", null, ThemeColors.seedColor, 0L, FontWeight.Companion.getBold(), FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 1572870, 0, 261946);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer22 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer22, intValue & 1, (intValue & 3) != 2)) {
                    // The colour is built from a packed long through Color(long) rather than taken
                    // from ThemeColors. With it the call passes 3120 and 4 instead of 48 and 12;
                    // 3120 is 48 + 3072.
                    long j = ColorKt.Color(4279898121L);
                    // j is recomputed on every executing call; unlike the three vectors, it is not
                    // kept in a field.
                    Material3.icon(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), null, null, j, composer22, 3120, 4);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer23 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer23, intValue & 1, (intValue & 3) != 2)) {
                    Material3.text("J", null, ThemeColors.seedColor, 0L, FontWeight.Companion.getBold(), FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 1572870, 0, 261946);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer24 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer24, intValue & 1, (intValue & 3) != 2)) {
                    // Edit is drawn by this slot only.
                    Material3.icon(EditKt.getEdit(Icons.Filled.INSTANCE), null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer25 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer25, intValue & 1, (intValue & 3) != 2)) {
                    Material3.text("J", null, ThemeColors.seedColor, 0L, FontWeight.Companion.getBold(), FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 1572870, 0, 261946);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer26 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer26, intValue & 1, (intValue & 3) != 2)) {
                    // Cases 27 and 28 both draw KeyboardArrowLeft from Icons.AutoMirrored.Filled
                    // rather than Icons.Filled, so the arrow flips in right-to-left layouts.
                    Material3.icon(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer26, 48, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer27 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer27, intValue & 1, (intValue & 3) != 2)) {
                    Material3.icon(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer27, 48, 12);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer28 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (ComposeRuntime.shouldExecute(composer28, intValue & 1, (intValue & 3) != 2)) {
                    // A new slot needs its own case above this one; otherwise its index falls
                    // through to Settings.
                    Material3.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), null, null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
