package app.ui5;

import java.util.List;
import app.account2.Composer;
import app.account2.CompositionLocal;
import app.ui.screen.ColorScheme;
import app.ui.screen.Colors;
import app.ui.screen.ComposableBlock;
import app.ui.screen.Text;
import app.ui.screen.Surface;
import app.ui2.ComposableLambdas;
import i1.Modifier;
import i1.ModifierCompanion;
import t.SizeModifiers;
import n.ClickableModifier;
import z.CornerShape;
import z.Spacing;
import v.LazyItemScope;
import ic.Unit;
import wc.UpdateCallback;

/**
 * Draws one item of an indexed list. Kind 0 treats items as Strings; any other kind treats them as
 * LearningTrack values.
 */
public final class ListItemContent2 implements UpdateCallback {
    public final int kind;
    public final List items;

    public ListItemContent2(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override // wc.UpdateCallback
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        if (this.kind != 0) {
            LazyItemScope lazyItemScope = (LazyItemScope) obj;
            int n = (Integer)((Number)(Number) obj2).intValue();
            Composer composer2 = (Composer) obj3;
            int n2 = ((Number)(Number) obj4).intValue();
            int n4;
            // When bits 1–2 of n2 are empty, 4 or 2 is added depending on f(scope). Bits 4–5
            // likewise get 32 or 16 from d(n). For n2 = 0 with both calls false, n4 = 18.
            if ((n2 & 6) == 0) {
                n4 = (n2 | (composer2.f(lazyItemScope) ? 4 : 2));
            } else {
                n4 = n2;
            }
            if ((n2 & 48) == 0) {
                n4 |= (composer2.d(n) ? 32 : 16);
            }
            // The mask 147 keeps bits 0, 1, 4 and 7. The second argument is false only when those
            // bits equal exactly 146, so n4 = 18 passes true.
            if (composer2.T(n4 & 1, (n4 & 147) != 146)) {
                // n must be a valid index or get throws. An element that is not a LearningTrack
                // throws ClassCastException.
                LearningTrack learningTrack = (LearningTrack)this.items.get(n);
                composer2.b0(261704983);
                Modifier t = SizeModifiers.e(ModifierCompanion.a, 1.0F);
                CornerShape a = Spacing.a(18);
                CompositionLocal colorLocal = ColorScheme.a;
                Surface.a(t, a, ((Colors) composer2.j(colorLocal)).p, 0, 0.0F, 0.0F, ClickableModifier.a(1, ((Colors) composer2.j(colorLocal)).A), ComposableLambdas.d(1657143845, new ComposableBlock(learningTrack, 3), composer2), composer2, 12582918, 56);
                composer2.p(false);
                return Unit.a;
            }
            composer2.W();
            return Unit.a;
        }
        LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
        int n5 = (Integer)((Number)(Number) obj2).intValue();
        Composer composer3 = (Composer) obj3;
        int n6 = ((Number)(Number) obj4).intValue();
        int n8;
        if ((n6 & 6) == 0) {
            n8 = (n6 | (composer3.f(lazyItemScope2) ? 4 : 2));
        } else {
            n8 = n6;
        }
        if ((n6 & 48) == 0) {
            n8 |= (composer3.d(n5) ? 32 : 16);
        }
        if (composer3.T(n8 & 1, (n8 & 147) != 146)) {
            String entry = (String)this.items.get(n5);
            composer3.b0(1004329599);
            // Each String is shown with a bullet and a space in front of it.
            Text.b("\u2022 " + entry, null, ((Colors) composer3.j(ColorScheme.a)).s, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer3, 0, 0, 262138);
            composer3.p(false);
            return Unit.a;
        }
        composer3.W();
        return Unit.a;
    }
}
