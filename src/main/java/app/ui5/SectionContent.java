package app.ui5;

import java.util.Iterator;
import java.util.List;
import app.model.AppLocale;
import app.model.NativeUiState;
import app.model.TelradorAssignment;
import app.model.TelradorAssignmentDetail;
import app.model.TelradorFeedback;
import app.model.TelradorStudent;
import app.model.TelradorSubmission;

/**
 * Kind 0 renders submissions with their feedback and kind 1 renders students. Each constructor
 * fixes kind, and h casts items, source, onAction and onSelect by it, so every field must hold the
 * type its own constructor accepts.
 */
public final class SectionContent implements wc.g_2 {
    public final int kind;
    public final List items;
    public final AppLocale state;
    public final Object source;
    public final ic.e_2 onAction;
    public final Object onSelect;
    public final s0.v0_2 navigator;

    public SectionContent(List items, AppLocale state, NativeUiState source, wc.c_2 onAction, wc.c_2 onSelect, s0.v0_2 navigator) {
        kind = 1;
        this.items = items;
        this.state = state;
        this.source = source;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.navigator = navigator;
    }

    public SectionContent(List items, TelradorAssignmentDetail source, wc.e_2 onAction, TelradorAssignment onSelect, AppLocale state, s0.v0_2 navigator) {
        kind = 0;
        this.items = items;
        this.source = source;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.state = state;
        this.navigator = navigator;
    }

    /**
     * index must be a valid position in items. The element there is cast to TelradorSubmission for
     * kind 0 and to TelradorStudent for kind 1.
     */
    @Override
    public final Object h(Object scope, Object index, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                v.b_2 item = (v.b_2) scope;
                int i = ((Number) index).intValue();
                s0.f0_2 composer = (s0.f0_2) composerArg;
                int intValue = ((Number) changed).intValue();
                // Bits 2 and 4 are filled from f(item) only when neither is set yet: 4 on true, 2
                // on false. Bits 16 and 32 are filled the same way from d(i).
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(item) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.d(i) ? 32 : 16;
                }
                // 147 masks bits 1, 2, 16 and 128. The second argument is false only when bits 2,
                // 16 and 128 are set and bit 1 is clear, e.g. 146 or 150 (146 | 4). By contrast,
                // 147 or 130 give true.
                if (composer.T(intValue & 1, (intValue & 147) != 146)) {
                    TelradorSubmission submission = (TelradorSubmission) this.items.get(i);
                    // Opened here with b0 and closed by p(false) on the same branch, before
                    // returning.
                    composer.b0(1205725026);
                    TelradorAssignmentDetail assignmentDetail = (TelradorAssignmentDetail) this.source;
                    // first feedback entry written for this submission's student, or null
                    Iterator it = assignmentDetail.feedback.iterator();
                    Object match;
                    // An empty feedback list leaves match null. Every entry examined must have a
                    // non-null studentId, because equals is called on it.
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!((TelradorFeedback) match).studentId.equals(submission.studentId));
                    TelradorFeedback feedback = (TelradorFeedback) match;
                    i1.n_2 companion = i1.n_2.a;
                    i1.q_2 weight = t.q1_2.e(companion, 1.0f);
                    wc.e_2 twoArgFunction = (wc.e_2) this.onAction;
                    TelradorAssignment assignment = (TelradorAssignment) this.onSelect;
                    AppLocale appLocale = this.state;
                    // Kind 0 passes null as the second argument and 14 as the last. Kind 1 below
                    // passes a value and 12, a difference of 2.
                    p0.u_2.e(weight, null, null, null, c1.p_2.d(319362207, new ReviewCardContent(submission, feedback, twoArgFunction, assignment, appLocale, this.navigator), composer), composer, 24582, 14);
                    composer.p(false);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            default:
                v.b_2 item2 = (v.b_2) scope;
                int i2 = ((Number) index).intValue();
                s0.f0_2 composer2 = (s0.f0_2) composerArg;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.f(item2) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.d(i2) ? 32 : 16;
                }
                if (composer2.T(intValue2 & 1, (intValue2 & 147) != 146)) {
                    TelradorStudent student = (TelradorStudent) this.items.get(i2);
                    composer2.b0(-195001882);
                    i1.q_2 weight2 = t.q1_2.e(i1.n_2.a, 1.0f);
                    z.d_2 all = z.e_2.a(17);
                    NativeUiState uiState = (NativeUiState) this.source;
                    wc.c_2 valueCallback = (wc.c_2) this.onAction;
                    wc.c_2 valueCallback2 = (wc.c_2) this.onSelect;
                    s0.v0_2 mutableState = this.navigator;
                    AppLocale appLocale2 = this.state;
                    p0.u_2.e(weight2, all, null, null, c1.p_2.d(1360415030, new ReviewCardContent(student, appLocale2, uiState, valueCallback, valueCallback2, mutableState), composer2), composer2, 24582, 12);
                    composer2.p(false);
                } else {
                    composer2.W();
                }
                return ic.a0_2.a;
        }
    }
}
