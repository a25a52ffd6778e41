package app.ui5;

import a.AppContext;
import f.CardButton;
import app.data.ArrowIcons;
import g6.AddIcons;
import i1.ModifierCompanion;
import ic.Unit;
import app.ui.screen.ActionButtonComposable;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.Text;
import p1.Color;
import p1.SolidBrush;
import app.account2.Composer;
import t.LayoutComposables;
import v1.ImageVector;
import v1.ImageVectorBuilder;
import v1.PathBuilder;
import v1.VectorDefaults;
import wc.TwoArgFunction;
import wc.ValueCallback;

/**
 * Renders one fixed screen item, chosen by caseIndex. Each item is a text label or an icon action
 * button, and its string comes from stringLookup by key. Because caseIndex is final, an instance
 * always renders the same item. Reusing an index renders that item again rather than a new one.
 */
public final class ScreenItemComposable implements TwoArgFunction {
    public final int caseIndex;
    public final ValueCallback stringLookup;

    /**
     * The argument order (stringLookup, caseIndex) is the reverse of the field order. Callers
     * passing two values positionally must keep that order.
     */
    public ScreenItemComposable(ValueCallback stringLookup, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stringLookup = stringLookup;
    }

    /**
     * p1 must be a Composer and p2 a boxed Integer in every branch. Any other type throws
     * ClassCastException, and a null p2 throws NullPointerException on unboxing. Every branch
     * returns Unit.INSTANCE, so the result carries no data.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ValueCallback valueCallback = this.stringLookup;
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // Only the low two bits of flags are used. For flags = 2: (2 & 1) = 0 and (2 & 3)
                // != 2 is false. For flags = 3: 1 and true. For flags = 0: 0 and true. Higher bits
                // never change the outcome, so 6 behaves like 2. Every case repeats this same
                // test, so changing one branch alone makes it behave differently from the rest.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    // The lookup result is cast to String. A non-String result throws
                    // ClassCastException, while null passes the cast and goes into the call
                    // unchanged. The trailing 262142 has bits 1 through 17 set (0x3FFFE).
                    Text.b((String) valueCallback.invoke("privacyPolicyTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When the test fails, nothing is rendered and the lookup is never called. A
                    // missing string key only surfaces on the branch that draws.
                    composer.W();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                int flags2 = ((Integer) p2).intValue();
                if (composer2.T(flags2 & 1, (flags2 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("privacyPolicyBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.W();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) p1;
                int flags3 = ((Integer) p2).intValue();
                if (composer3.T(flags3 & 1, (flags3 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("taskTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.W();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) p1;
                int flags4 = ((Integer) p2).intValue();
                if (composer4.T(flags4 & 1, (flags4 & 3) != 2)) {
                    // Action buttons all pass null, 0L, 0 and 12 after the label. Only the icon
                    // and the string key vary between cases 3, 4, 11, 15, 16, 17 and 18.
                    ActionButtonComposable.render(AddIcons.deleteIcon(), (String) valueCallback.invoke("delete"), null, 0L, composer4, 0, 12);
                } else {
                    composer4.W();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) p1;
                int flags5 = ((Integer) p2).intValue();
                if (composer5.T(flags5 & 1, (flags5 & 3) != 2)) {
                    // Cases 4 and 11 share AppContext.editIcon() and differ only in the label key.
                    // Changing the icon here does not change case 11.
                    ActionButtonComposable.render(AppContext.editIcon(), (String) valueCallback.invoke("editInline"), null, 0L, composer5, 0, 12);
                } else {
                    composer5.W();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) p1;
                int flags6 = ((Integer) p2).intValue();
                if (composer6.T(flags6 & 1, (flags6 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("organization"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.W();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) p1;
                int flags7 = ((Integer) p2).intValue();
                if (composer7.T(flags7 & 1, (flags7 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("visibilityPrivate"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.W();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) p1;
                int flags8 = ((Integer) p2).intValue();
                if (composer8.T(flags8 & 1, (flags8 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("roundtableTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.W();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) p1;
                int flags9 = ((Integer) p2).intValue();
                if (composer9.T(flags9 & 1, (flags9 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("roundtableBody"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.W();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) p1;
                int flags10 = ((Integer) p2).intValue();
                if (composer10.T(flags10 & 1, (flags10 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("visibilityPublic"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.W();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) p1;
                int flags11 = ((Integer) p2).intValue();
                if (composer11.T(flags11 & 1, (flags11 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("archiveRoundtable"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.W();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) p1;
                int flags12 = ((Integer) p2).intValue();
                if (composer12.T(flags12 & 1, (flags12 & 3) != 2)) {
                    ActionButtonComposable.render(AppContext.editIcon(), (String) valueCallback.invoke("editData"), null, 0L, composer12, 0, 12);
                } else {
                    composer12.W();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) p1;
                int flags13 = ((Integer) p2).intValue();
                if (composer13.T(flags13 & 1, (flags13 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("searchRoundtables"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.W();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) p1;
                int flags14 = ((Integer) p2).intValue();
                if (composer14.T(flags14 & 1, (flags14 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("readingContinuous"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.W();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) p1;
                int flags15 = ((Integer) p2).intValue();
                if (composer15.T(flags15 & 1, (flags15 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("readingCards"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.W();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) p1;
                int flags16 = ((Integer) p2).intValue();
                if (composer16.T(flags16 & 1, (flags16 & 3) != 2)) {
                    ActionButtonComposable.render(ArrowIcons.backIcon(), (String) valueCallback.invoke("back"), null, 0L, composer16, 0, 12);
                } else {
                    composer16.W();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) p1;
                int flags17 = ((Integer) p2).intValue();
                if (composer17.T(flags17 & 1, (flags17 & 3) != 2)) {
                    // The download icon is built once and cached
                    ImageVector imageVector = CardButton.downloadIcon;
                    // The cached field is read into a local first, so the render below always uses
                    // one non-null vector even though the field is only set when it was null.
                    if (imageVector == null) {
                        // The builder gets 24.0f for all four size arguments, and every path
                        // coordinate below stays between 3 and 20, inside that 24 range. Changing
                        // the size without rescaling the coordinates would shift or crop the
                        // drawing.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorDefaults.defaultFillType;
                        SolidBrush solidBrush = new SolidBrush(Color.b);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.h(19.0f, 9.0f);
                        pathBuilder.e(-4.0f);
                        pathBuilder.f(15.0f, 3.0f);
                        pathBuilder.f(9.0f, 3.0f);
                        pathBuilder.m(6.0f);
                        pathBuilder.f(5.0f, 9.0f);
                        pathBuilder.g(7.0f, 7.0f);
                        pathBuilder.g(7.0f, -7.0f);
                        // The path is written as three groups, each ended by a(). Keeping the
                        // groups separate keeps each shape distinct within the single path added
                        // below.
                        pathBuilder.a();
                        pathBuilder.h(11.0f, 11.0f);
                        pathBuilder.f(11.0f, 5.0f);
                        pathBuilder.e(2.0f);
                        pathBuilder.m(6.0f);
                        pathBuilder.e(1.17f);
                        pathBuilder.f(12.0f, 13.17f);
                        pathBuilder.f(9.83f, 11.0f);
                        pathBuilder.f(11.0f, 11.0f);
                        pathBuilder.a();
                        pathBuilder.h(5.0f, 18.0f);
                        pathBuilder.e(14.0f);
                        pathBuilder.m(2.0f);
                        pathBuilder.f(5.0f, 20.0f);
                        pathBuilder.a();
                        // The finished path is added with a SolidBrush of Color.b. The fill type
                        // read into i is not passed anywhere in this block.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.a, solidBrush);
                        imageVector = imageVectorBuilder.build();
                        // The static field is written only after build() returns. If building
                        // throws, the field stays null and the next render tries again instead of
                        // caching a partial vector.
                        CardButton.downloadIcon = imageVector;
                    }
                    ActionButtonComposable.render(imageVector, (String) valueCallback.invoke("downloadFile"), null, 0L, composer17, 0, 12);
                } else {
                    composer17.W();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) p1;
                int flags18 = ((Integer) p2).intValue();
                if (composer18.T(flags18 & 1, (flags18 & 3) != 2)) {
                    ActionButtonComposable.render(AddIcons.shareIcon(), (String) valueCallback.invoke("shareOrEmail"), null, 0L, composer18, 0, 12);
                } else {
                    composer18.W();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) p1;
                int flags19 = ((Integer) p2).intValue();
                if (composer19.T(flags19 & 1, (flags19 & 3) != 2)) {
                    // Case 20 looks up this same key as plain text. Renaming the key means
                    // updating both cases.
                    ActionButtonComposable.render(CardButton.sendIcon(), (String) valueCallback.invoke("sendToJachinUser"), null, 0L, composer19, 0, 12);
                } else {
                    composer19.W();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) p1;
                int flags20 = ((Integer) p2).intValue();
                if (composer20.T(flags20 & 1, (flags20 & 3) != 2)) {
                    // Unlike every other text call, this one fills the second and third arguments:
                    // a layout modifier built with 17, and field s of the Colors read through
                    // ColorScheme.localColors. It also passes 48 where the others pass 0. Its
                    // mask, 262136, is 262142 with bits 1 and 2 cleared (the difference is 6). If
                    // arguments are added or removed here, the mask and that 48 differ from the
                    // shared pattern and must be checked together.
                    Text.b((String) valueCallback.invoke("noWritingDocuments"), LayoutComposables.layoutModifier(ModifierCompanion.INSTANCE, 17), ((Colors) composer20.j(ColorScheme.localColors)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 48, 0, 262136);
                } else {
                    composer20.W();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) p1;
                int flags21 = ((Integer) p2).intValue();
                if (composer21.T(flags21 & 1, (flags21 & 3) != 2)) {
                    // This reuses the key from case 18's button, so the text and the button stay
                    // worded alike.
                    Text.b((String) valueCallback.invoke("sendToJachinUser"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.W();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) p1;
                int flags22 = ((Integer) p2).intValue();
                if (composer22.T(flags22 & 1, (flags22 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("writingTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.W();
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) p1;
                int flags23 = ((Integer) p2).intValue();
                if (composer23.T(flags23 & 1, (flags23 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("scheduleAssignee"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.W();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) p1;
                int flags24 = ((Integer) p2).intValue();
                if (composer24.T(flags24 & 1, (flags24 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("scheduleLocation"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.W();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) p1;
                int flags25 = ((Integer) p2).intValue();
                if (composer25.T(flags25 & 1, (flags25 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("scheduleNotes"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.W();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) p1;
                int flags26 = ((Integer) p2).intValue();
                if (composer26.T(flags26 & 1, (flags26 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("scheduleTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.W();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) p1;
                int flags27 = ((Integer) p2).intValue();
                if (composer27.T(flags27 & 1, (flags27 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("reflection"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.W();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) p1;
                int flags28 = ((Integer) p2).intValue();
                if (composer28.T(flags28 & 1, (flags28 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("reflectionHint"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.W();
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) p1;
                int flags29 = ((Integer) p2).intValue();
                if (composer29.T(flags29 & 1, (flags29 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("devotionTitle"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.W();
                }
                return unit;
            // Any caseIndex outside 0 to 28, including negative values, ends up here and shows the
            // "viewAll" text. An out-of-range index therefore renders silently instead of failing.
            // A new item must get its own case before this default, or it will show "viewAll".
            default:
                Composer composer30 = (Composer) p1;
                int flags30 = ((Integer) p2).intValue();
                if (composer30.T(flags30 & 1, (flags30 & 3) != 2)) {
                    Text.b((String) valueCallback.invoke("viewAll"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.W();
                }
                return unit;
        }
    }
}
