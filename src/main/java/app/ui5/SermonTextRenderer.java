/*
 * Composable callback that shows one line of text built from a translation lookup and a captured
 * number. Variant 0 formats the "chapter" translation with the number. Any other variant appends
 * the number to the "sermonAudio" translation after a space.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.Material3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;

public final class SermonTextRenderer implements Function2 {
    public final int variant;
    public final int number;
    public final Function1 translate;

    /**
     * The arguments come in the order number, variant, translator, which differs from the order of
     * the fields.
     */
    public SermonTextRenderer(int i, int i2, Function1 valueCallback) {
        this.variant = i2;
        this.translate = valueCallback;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute receives bit 0 of the flags and whether their low two bits differ
                // from 2; when it returns false, skipToGroupEnd skips drawing.
                if (app.adapters.ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // The translation serves as a format string with the number as its only
                    // argument, so "Chapter %d" with 3 gives "Chapter 3". A specifier that cannot
                    // take an Integer, such as %f, makes String.format throw.
                    Material3.text(String.format((String) this.translate.invoke("chapter"), Arrays.copyOf(new Object[]{Integer.valueOf(this.number)}, 1)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (app.adapters.ComposeRuntime.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    // This is plain concatenation, so no format specifiers are read: "Audio" and 2
                    // give "Audio 2".
                    Material3.text(this.translate.invoke("sermonAudio") + " " + this.number, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
