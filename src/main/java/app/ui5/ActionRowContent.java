/*
 * Builds the inner content of a Material3 button or text button in Compose, as a two-argument
 * function that takes a Composer and an Integer of change flags. invoke switches on kind, which is
 * fixed at construction. It wraps itemFactory in a ScreenItemContent or ChooseChurchLambda
 * together with a per-branch number, passes that wrapper through ComposeRuntime.rememberLambda
 * with the composer, and hands the result to the button call along with content. When
 * ComposeRuntime.shouldExecute reports no work, the composer skips to the end of its group
 * instead. Each branch returns Unit.INSTANCE.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.forum.ScreenItemContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of nine row layouts chosen by kind. Kinds 0 to 7 have their own branch, and any
 * other value, including a negative one, takes the default branch. The branches differ only in the
 * item class and its number, the constant given to rememberLambda, and whether Material3.button or Material3.textButton is
 * called.
 */
public final class ActionRowContent implements Function2 {
    /**
     * Set once in the constructor and only read in invoke, so one instance always draws the same
     * layout.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every button and text button call. This class
     * never invokes it itself.
     */
    public final Function0 content;
    /**
     * Never called here. Each branch hands it to a new ScreenItemContent or ChooseChurchLambda,
     * which receives it together with that branch's number.
     */
    public final Function1 itemFactory;

    /**
     * The parameter order (content, itemFactory, kind) differs from the field declaration order,
     * so callers must pass kind last.
     */
    public ActionRowContent(Function0 content, Function1 itemFactory, int kind) {
        this.kind = kind;
        this.content = content;
        this.itemFactory = itemFactory;
    }

    /**
     * arg1 must be a Composer and arg2 an Integer, or the casts throw ClassCastException. A null
     * arg2 throws NullPointerException when it is unboxed to int. Only the low two bits of the
     * flags are read.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        int flags;
        switch (kind) {
            case 0: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                // The second argument is false only when the low two bits of flags are exactly 10.
                // Flags 2 or 6 give false, and 0, 1 or 3 give true. When shouldExecute returns false,
                // no row is built and composer.skipToGroupEnd() runs instead.
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 9);
                    // Each branch passes its own constant to rememberLambda, and no two branches here
                    // share one.
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(1289128497, screenItemContent, composer);
                    // The remembered lambda goes in the ninth position, right before composer. The
                    // trailing 805306368 and 510 are identical in all six button branches, so a
                    // change to this argument list must be made in each of them alike.
                    Material3.button(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                // Returned whether the row was built or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Uses the same number 9 as kind 0, but wraps itemFactory in
                    // ChooseChurchLambda instead of ScreenItemContent.
                    ChooseChurchLambda lambda1 = new ChooseChurchLambda(this.itemFactory, 9);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(-1292722516, lambda1, composer);
                    Material3.button(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Differs from kind 0 in its number (22 instead of 9), its rememberLambda
                    // constant and its use of the text button.
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 22);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(859991076, screenItemContent, composer);
                    // Kinds 2, 5 and 7 call Material3.textButton, which takes two fewer null arguments than
                    // Material3.button. The trailing 805306368 and 510 match the button calls.
                    Material3.textButton(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Kind 3 is kind 0 with number 24 and its own rememberLambda constant. Both
                    // use Material3.button.
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 24);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(692692573, screenItemContent, composer);
                    Material3.button(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Kind 4 likewise pairs ScreenItemContent with Material3.button, here with
                    // number 18.
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 18);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(285256532, screenItemContent, composer);
                    Material3.button(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 19);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(-2088115035, screenItemContent, composer);
                    Material3.textButton(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Kinds 1, 6, 7 and the default branch are the only ones that use
                    // ChooseChurchLambda. Here it gets 26.
                    ChooseChurchLambda lambda1 = new ChooseChurchLambda(this.itemFactory, 26);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(504020245, lambda1, composer);
                    Material3.button(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                if (ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // The only branch that pairs ChooseChurchLambda with Material3.textButton.
                    ChooseChurchLambda lambda1 = new ChooseChurchLambda(this.itemFactory, 25);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(-856705500, lambda1, composer);
                    Material3.textButton(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) arg1;
                flags = (Integer) arg2;
                boolean result2 = ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2);
                if (result2) {
                    // Kind 5 also uses the number 19, but with ScreenItemContent and Material3.textButton
                    // rather than ChooseChurchLambda and Material3.button.
                    ChooseChurchLambda lambda1 = new ChooseChurchLambda(this.itemFactory, 19);
                    ComposableLambda lambda = ComposeRuntime.rememberLambda(-867498543, lambda1, composer);
                    Material3.button(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
