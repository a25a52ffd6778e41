package app.ui5;

import app.model.CurriculumDocument;
import app.model.PendingExternalShare;
import app.model.PublicUserProfile;
import app.model.RoundtableDetail;

/**
 * data must match kind: RoundtableDetail for 0, PublicUserProfile for 1, CurriculumDocument for 2,
 * and PendingExternalShare for any other value. A mismatch throws ClassCastException when that
 * branch runs.
 */
public final class ContentPanel implements wc.e_2 {
    public final int kind;
    public final Object data;

    public ContentPanel(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object string, Object string2) {
        s0.f0_2 composer;
        int flags;
        switch (kind) {
            case 0:
                composer = (s0.f0_2) string;
                flags = (Integer) string2;
                boolean shouldExecute = composer.T(flags & 1, (flags & 3) != 2);
                if (shouldExecute) {
                    String name = ((RoundtableDetail) this.data).topic.name;
                    // Calls that pass a non-null second argument differ from those passing null in
                    // two ways. The first int after composer is 48 instead of 0, and the last mask
                    // is 2 lower (bit 1): 262140 here against 262142 in kind 1, and 241660 in the
                    // default branch against 241662 in kind 2. The two values change together in
                    // every call here.
                    p0.h7_2.b(name, t.b_2.u(i1.n_2.a, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            case 1:
                composer = (s0.f0_2) string;
                flags = (Integer) string2;
                shouldExecute = composer.T(flags & 1, (flags & 3) != 2);
                if (shouldExecute) {
                    p0.h7_2.b(((PublicUserProfile) this.data).displayName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            case 2:
                composer = (s0.f0_2) string;
                flags = (Integer) string2;
                boolean exe = composer.T(flags & 1, (flags & 3) != 2);
                if (exe) {
                    String title = ((CurriculumDocument) this.data).title;
                    // Kinds 2 and 3 are the only ones passing 2 in the eleventh position, and they
                    // also share 24960 as the second-to-last int.
                    p0.h7_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            default:
                composer = (s0.f0_2) string;
                flags = (Integer) string2;
                exe = composer.T(flags & 1, (flags & 3) != 2);
                if (exe) {
                    String text = ((PendingExternalShare) this.data).text;
                    p0.h7_2.b(text, t.b_2.u(i1.n_2.a, 12), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 6, 0, null, composer, 48, 24960, 241660);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
        }
    }
}
