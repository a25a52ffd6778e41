/*
 * Draws one fixed text label or icon inside a Compose content slot, chosen by the index given at
 * construction. The constructor stores a lookup function and that index. invoke then receives a
 * Composer and an Integer of flags, picks the branch for the index, and asks the lookup for the
 * label string under a fixed key. Each branch either emits its element through the Material3
 * adapter or, when ComposeRuntime.shouldExecute returns false, calls skipToGroupEnd on the
 * composer. Every branch returns Unit.INSTANCE. One branch builds a download icon on first use and
 * keeps it in a static field shared by all instances.
 */
package app.ui5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.adapters.ComposeRuntime;
import app.adapters.Graphics;
import app.adapters.Material3;
import app.adapters.Modifiers;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw two-argument Kotlin function interface, so an instance can be handed wherever
 * such a function is accepted. Both arguments arrive as Object and are cast inside invoke.
 */
public final class ScreenItemComposable implements Function2 {
    /**
     * Selects the single branch that invoke runs. It is set once in the constructor, so a given
     * instance always draws the same element. Values 0 to 28 have their own branches, and any
     * other int, including negatives, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Maps a fixed key string to the label shown. It is called each time a branch runs, and its
     * result is cast to String, so a non-String result throws ClassCastException at that cast.
     */
    public final Function1 stringLookup;

    /** The Outlined.Download vector that case 16 builds on first use and caches here. */
    static ImageVector downloadIcon;

    /**
     * The lookup comes first and the index second here, the reverse of the field order above, and
     * callers must pass them in this order.
     */
    public ScreenItemComposable(Function1 stringLookup, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stringLookup = stringLookup;
    }

    /**
     * Expects p1 to be a Composer and p2 a non-null Integer. Each branch casts both, so another
     * type throws ClassCastException and a null p2 throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both fields are read into locals once, so every branch below works from the same values
        // for the whole call.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Function1 valueCallback = this.stringLookup;
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // The test is the same in every branch: bit 0 of the flags and whether the low two
                // bits differ from 2 are passed to shouldExecute. For flags 3 that gives 1 and
                // true. For flags 2 it gives 0 and false, and flags 6 also gives 0 and false,
                // since 6 & 3 is 2.
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Text branches pass only the looked-up string and the composer, with every
                    // other argument left at null, 0, 0L or false and the same trailing values, so
                    // they differ from one another only in the key.
                    Material3.text((String) valueCallback.invoke("privacyPolicyTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When the branch does not draw, skipToGroupEnd lets the composer move past
                    // this group without emitting anything new.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                int flags2 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer2, flags2 & 1, (flags2 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("privacyPolicyBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) p1;
                int flags3 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer3, flags3 & 1, (flags3 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("taskTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) p1;
                int flags4 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer4, flags4 & 1, (flags4 & 3) != 2)) {
                    // Icon branches pass an icon vector, the looked-up string as the second
                    // argument, and the composer. The remaining arguments and trailing values
                    // match across all icon branches.
                    Material3.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), (String) valueCallback.invoke("delete"), null, 0L, composer4, 0, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) p1;
                int flags5 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer5, flags5 & 1, (flags5 & 3) != 2)) {
                    // Cases 4 and 11 share EditKt.getEdit(Icons.Filled.INSTANCE) and differ only in the label key.
                    // Changing the icon here does not change case 11.
                    Material3.icon(EditKt.getEdit(Icons.Filled.INSTANCE), (String) valueCallback.invoke("editInline"), null, 0L, composer5, 0, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) p1;
                int flags6 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer6, flags6 & 1, (flags6 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("organization"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) p1;
                int flags7 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer7, flags7 & 1, (flags7 & 3) != 2)) {
                    // Cases 6 and 9 are a pair that differ only in key, visibilityPrivate here and
                    // visibilityPublic there.
                    Material3.text((String) valueCallback.invoke("visibilityPrivate"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) p1;
                int flags8 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer8, flags8 & 1, (flags8 & 3) != 2)) {
                    // Cases 7, 8 and 10 draw the roundtable title, body and archive labels as
                    // plain text. Renumbering cases changes which element an existing caller's
                    // index draws.
                    Material3.text((String) valueCallback.invoke("roundtableTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) p1;
                int flags9 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer9, flags9 & 1, (flags9 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("roundtableBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) p1;
                int flags10 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer10, flags10 & 1, (flags10 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("visibilityPublic"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) p1;
                int flags11 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer11, flags11 & 1, (flags11 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("archiveRoundtable"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) p1;
                int flags12 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer12, flags12 & 1, (flags12 & 3) != 2)) {
                    Material3.icon(EditKt.getEdit(Icons.Filled.INSTANCE), (String) valueCallback.invoke("editData"), null, 0L, composer12, 0, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) p1;
                int flags13 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer13, flags13 & 1, (flags13 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("searchRoundtables"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) p1;
                int flags14 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer14, flags14 & 1, (flags14 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("readingContinuous"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) p1;
                int flags15 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer15, flags15 & 1, (flags15 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("readingCards"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) p1;
                int flags16 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer16, flags16 & 1, (flags16 & 3) != 2)) {
                    // Cases 15 and 18 take their icons from Icons.AutoMirrored, whose vectors are
                    // mirrored in right-to-left layouts; the other icon branches use Icons.Filled.
                    Material3.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), (String) valueCallback.invoke("back"), null, 0L, composer16, 0, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) p1;
                int flags17 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer17, flags17 & 1, (flags17 & 3) != 2)) {
                    // The download icon is built once and cached
                    ImageVector imageVector = ScreenItemComposable.downloadIcon;
                    // A null field means no earlier call has built the vector yet. After the first
                    // build the field is set, and every later call on any instance skips this
                    // block.
                    if (imageVector == null) {
                        // The builder is named Outlined.Download, and the path points below keep x
                        // between 5 and 19 and y between 3 and 20.
                        ImageVector.Builder imageVectorBuilder = Graphics.imageVectorBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorKt.getDefaultFillType();
                        SolidColor solidBrush = Graphics.solidColor(ColorKt.Color(0xFF000000));
                        PathBuilder pathBuilder = new PathBuilder();
                        // The first shape traced from (19,9) goes left 4 to (15,9), up to (15,3),
                        // across to (9,3), down 6 to (9,9), out to (5,9), then down-right by (7,7)
                        // to (12,16) and up-right by (7,-7) back to (19,9), an arrow pointing
                        // down.
                        pathBuilder.moveTo(19.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.lineTo(15.0f, 3.0f);
                        pathBuilder.lineTo(9.0f, 3.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.lineTo(5.0f, 9.0f);
                        pathBuilder.lineToRelative(7.0f, 7.0f);
                        pathBuilder.lineToRelative(7.0f, -7.0f);
                        // The path is written as three groups, each ended by close(). Keeping the
                        // groups separate keeps each shape distinct within the single path added
                        // below.
                        pathBuilder.close();
                        // The second shape is a smaller outline inside the first: (11,11) up to
                        // (11,5), right 2 to (13,5), down 6 to (13,11), right 1.17 to (14.17,11),
                        // down to the tip at (12,13.17), across to (9.83,11) and back to (11,11).
                        pathBuilder.moveTo(11.0f, 11.0f);
                        pathBuilder.lineTo(11.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(1.17f);
                        pathBuilder.lineTo(12.0f, 13.17f);
                        pathBuilder.lineTo(9.83f, 11.0f);
                        pathBuilder.lineTo(11.0f, 11.0f);
                        pathBuilder.close();
                        // The third shape is a bar below the arrow: (5,18) right 14 to (19,18),
                        // down 2 to (19,20), back to (5,20), and close returns to (5,18), giving a
                        // 14 by 2 rectangle.
                        pathBuilder.moveTo(5.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.lineTo(5.0f, 20.0f);
                        pathBuilder.close();
                        // The finished path is added with a SolidColor of black. The fill type
                        // read into i is not passed anywhere in this block.
                        Graphics.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidBrush);
                        // build runs only on this first pass, and the result is stored before use
                        // so the same object is drawn now and on later calls.
                        imageVector = imageVectorBuilder.build();
                        // The field is static, so it is shared by every instance whatever its
                        // index, though only case 16 reads or writes it.
                        ScreenItemComposable.downloadIcon = imageVector;
                    }
                    // Both the freshly built and the cached vector reach this one call, so the
                    // label key downloadFile and the other arguments are the same either way.
                    Material3.icon(imageVector, (String) valueCallback.invoke("downloadFile"), null, 0L, composer17, 0, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) p1;
                int flags18 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer18, flags18 & 1, (flags18 & 3) != 2)) {
                    Material3.icon(ShareKt.getShare(Icons.Filled.INSTANCE), (String) valueCallback.invoke("shareOrEmail"), null, 0L, composer18, 0, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) p1;
                int flags19 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer19, flags19 & 1, (flags19 & 3) != 2)) {
                    // Cases 18 and 20 look up the same key, sendToJachinUser. This branch passes
                    // it with the Send icon and case 20 shows it as text, so changing the key here
                    // leaves case 20 unchanged.
                    Material3.icon(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), (String) valueCallback.invoke("sendToJachinUser"), null, 0L, composer19, 0, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) p1;
                int flags20 = ((Integer) p2).intValue();
                // The color for this branch is read from the composer through consume only after
                // the test passes, so a skipped call reads nothing from LocalColorScheme.
                if (ComposeRuntime.shouldExecute(composer20, flags20 & 1, (flags20 & 3) != 2)) {
                    // Unlike every other text call, this one fills the second and third arguments:
                    // a padding modifier built with 17, and onSurfaceVariant of the ColorScheme read through
                    // Material3.LocalColorScheme. It also passes 48 where the others pass 0. Its
                    // mask, 262136, is 262142 with bits 1 and 2 cleared (the difference is 6). If
                    // arguments are added or removed here, the mask and that 48 differ from the
                    // shared pattern and must be checked together.
                    Material3.text((String) valueCallback.invoke("noWritingDocuments"), Modifiers.padding(Modifier.Companion, 17), Material3.onSurfaceVariant((ColorScheme) composer20.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 48, 0, 262136);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) p1;
                int flags21 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer21, flags21 & 1, (flags21 & 3) != 2)) {
                    // Same key as case 18, drawn as plain text rather than passed with the Send
                    // icon.
                    Material3.text((String) valueCallback.invoke("sendToJachinUser"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) p1;
                int flags22 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer22, flags22 & 1, (flags22 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("writingTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) p1;
                int flags23 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer23, flags23 & 1, (flags23 & 3) != 2)) {
                    // Cases 22 to 25 look up the four schedule keys, each as a plain text call
                    // shaped like case 0.
                    Material3.text((String) valueCallback.invoke("scheduleAssignee"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) p1;
                int flags24 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer24, flags24 & 1, (flags24 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("scheduleLocation"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) p1;
                int flags25 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer25, flags25 & 1, (flags25 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("scheduleNotes"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) p1;
                int flags26 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer26, flags26 & 1, (flags26 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("scheduleTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) p1;
                int flags27 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer27, flags27 & 1, (flags27 & 3) != 2)) {
                    // Cases 26 and 27 show reflection and reflectionHint as two separate plain
                    // text elements.
                    Material3.text((String) valueCallback.invoke("reflection"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) p1;
                int flags28 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer28, flags28 & 1, (flags28 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("reflectionHint"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) p1;
                int flags29 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer29, flags29 & 1, (flags29 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("devotionTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Any index not matched above, such as 29 or -1, lands here and draws the viewAll
            // text, so an out-of-range index still draws something rather than failing.
            default:
                Composer composer30 = (Composer) p1;
                int flags30 = ((Integer) p2).intValue();
                if (ComposeRuntime.shouldExecute(composer30, flags30 & 1, (flags30 & 3) != 2)) {
                    Material3.text((String) valueCallback.invoke("viewAll"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
