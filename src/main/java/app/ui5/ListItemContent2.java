/*
 * Renders one row of a lazy list from a shared list. invoke receives the item scope, the row
 * index, the Composer and the changed flags, and kind picks the row style. Kind 0 reads a String
 * at the index and shows it as a bulleted line. Any other kind reads a LearningTrack and shows it
 * inside a full-width bordered surface whose content is a ComposableBlock. Both branches fold
 * composer.changed results into the flags before deciding whether to draw or skip.
 */
package app.ui5;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Material3;
import app.adapters.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemContent2 implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    /**
     * The element type must match kind: String for kind 0 and LearningTrack for any other kind, or
     * the cast in invoke throws ClassCastException. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final List items;

    public ListItemContent2(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override // Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        if (this.kind != 0) {
            LazyItemScope lazyItemScope = (LazyItemScope) obj;
            int n = (Integer)((Number)(Number) obj2).intValue();
            Composer composer2 = (Composer) obj3;
            int n2 = ((Number)(Number) obj4).intValue();
            int n4;
            if ((n2 & 6) == 0) {
                n4 = (n2 | (composer2.changed(lazyItemScope) ? 4 : 2));
            } else {
                n4 = n2;
            }
            if ((n2 & 48) == 0) {
                n4 |= (composer2.changed(n) ? 32 : 16);
            }
            // When obj4 is 0, n4 can hold only bits 1 to 5, so n4 & 147 never equals 146 and the
            // second argument is true. For example, if both changed calls return false, n4 is 2 |
            // 16 = 18, and 18 & 147 = 18.
            if (ComposeRuntime.shouldExecute(composer2, n4 & 1, (n4 & 147) != 146)) {
                LearningTrack learningTrack = (LearningTrack)this.items.get(n);
                composer2.startReplaceGroup(261704983);
                Modifier t = Modifiers.fillMaxWidth(Modifier.Companion, 1.0F);
                RoundedCornerShape a = Foundation.roundedCornerShape(18);
                CompositionLocal colorLocal = Material3.LocalColorScheme;
                // The color scheme is consumed twice, once for the surface fill color and once for
                // the outline color of the border of width 1.
                Material3.surface(t, a, Material3.surfaceColor((ColorScheme) composer2.consume(colorLocal)), 0, 0.0F, 0.0F, Foundation.borderStroke(1, Material3.outline((ColorScheme) composer2.consume(colorLocal))), ComposeRuntime.rememberLambda(1657143845, new ComposableBlock(learningTrack, 3), composer2), composer2, 12582918, 56);
                composer2.endReplaceGroup();
                return Unit.INSTANCE;
            }
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
        int n5 = (Integer)((Number)(Number) obj2).intValue();
        Composer composer3 = (Composer) obj3;
        int n6 = ((Number)(Number) obj4).intValue();
        int n8;
        if ((n6 & 6) == 0) {
            n8 = (n6 | (composer3.changed(lazyItemScope2) ? 4 : 2));
        } else {
            n8 = n6;
        }
        if ((n6 & 48) == 0) {
            n8 |= (composer3.changed(n5) ? 32 : 16);
        }
        if (ComposeRuntime.shouldExecute(composer3, n8 & 1, (n8 & 147) != 146)) {
            String entry = (String)this.items.get(n5);
            composer3.startReplaceGroup(1004329599);
            // Java string concatenation turns a null entry into the bullet followed by the word
            // null rather than throwing.
            Material3.text("\u2022 " + entry, null, Material3.onSurfaceVariant((ColorScheme) composer3.consume(Material3.LocalColorScheme)), 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer3, 0, 0, 262138);
            composer3.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer3.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
