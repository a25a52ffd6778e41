package app.ui5;

import app.model.AppLocale;
import app.model.CountryDialingOption;
import app.model.FormationQuestion;
import app.model.NativeUiState;
import app.ui.CallbackDispatcher;
import app.theme.ThemeColors;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders one list row. Mode 0 shows a survey question with its stored answer; any other mode
 * shows a country dialing option. The fields hold different types per mode and are cast on use, so
 * a mismatch throws ClassCastException.
 */
public final class ListItemLambda implements wc.g_2 {
    public final int mode;
    public final List items;
    public final Object context;
    public final Object selection;

    public ListItemLambda(List list, Object context, Object selection, int i) {
        this.mode = i;
        this.items = list;
        this.context = context;
        this.selection = selection;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0: {
                v.b_2 item = (v.b_2) obj;
                int index = ((Number) obj2).intValue();
                s0.f0_2 composer = (s0.f0_2) obj3;
                int changed = ((Number) obj4).intValue();
                g1.w_2 answers = (g1.w_2) this.selection;
                // recompute the change flags for the item scope and index
                int dirty;
                // Mask 6 holds the item bits and mask 0x30 holds the index bits. Each pair is
                // filled only when the caller left it zero. For example, changed 0 with the item
                // reported changed and the index not gives 4 | 16 = 20.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(item) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7. The second argument is false only when bits
                // 1, 4 and 7 are set and bit 0 is clear. A dirty value of 20 masks to 16, so the
                // second argument is true.
                if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
                    // In mode 0, items must be an ArrayList. An index outside the list throws
                    // IndexOutOfBoundsException.
                    FormationQuestion question = (FormationQuestion) ((ArrayList) this.items).get(index);
                    composer.b0(-1430245872);
                    AppLocale locale = ((NativeUiState) this.context).locale;
                    String answer = (String) answers.get(question.id);
                    // A question with no stored answer is shown with an empty string, so
                    // LabeledAction never receives null.
                    String str = answer == null ? "" : answer;
                    boolean changed1 = composer.f(answers) | composer.h(question);
                    // The stored callback is reused and rebuilt only when answers or question
                    // changed, or when the slot still holds s0.j_2.a. l0 stores the new one for
                    // the next pass.
                    Object onAnswer = composer.Q();
                    if (changed1 || onAnswer == s0.j_2.a) {
                        onAnswer = new CallbackDispatcher(8, answers, question);
                        composer.l0(onAnswer);
                    }
                    SurveyUi.LabeledAction(locale, question, str, (wc.c_2) onAnswer, composer, 64);
                    composer.p(false);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            default: {
                v.b_2 item2 = (v.b_2) obj;
                int index2 = ((Number) obj2).intValue();
                s0.f0_2 composer2 = (s0.f0_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                wc.c_2 onSelect = (wc.c_2) this.context;
                int dirty2;
                if ((changed2 & 6) == 0) {
                    dirty2 = (composer2.f(item2) ? 4 : 2) | changed2;
                } else {
                    dirty2 = changed2;
                }
                if ((changed2 & 0x30) == 0) {
                    dirty2 |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.T(dirty2 & 1, (dirty2 & 0x93) != 146)) {
                    CountryDialingOption option = (CountryDialingOption) this.items.get(index2);
                    composer2.b0(177684663);
                    i1.n_2 modifier = i1.n_2.a;
                    i1.q_2 fullWidth = t.q1_2.e(modifier, 1.0f);
                    float cornerSize = 12;
                    i1.q_2 clipped = m1.f_2.a(fullWidth, z.e_2.a(cornerSize));
                    boolean changed1 = composer2.f(onSelect) | composer2.f(option);
                    // Same reuse rule as the answer callback, keyed on onSelect and option.
                    Object onClick = composer2.Q();
                    if (changed1 || onClick == s0.j_2.a) {
                        onClick = new ActionContent(5, onSelect, option);
                        composer2.l0(onClick);
                    }
                    i1.q_2 clickable = n.m_2.j(clipped, false, null, (wc.a_2) onClick, 15);
                    float gap = 10;
                    i1.q_2 padded = t.b_2.v(clickable, gap, cornerSize);
                    i1.h_2 vertical = i1.b_2.y;
                    t.m1_2 measurePolicy = t.l1_2.a(t.g_2.a, vertical, composer2, 48);
                    long keyHash = composer2.T;
                    // Folds the 64-bit value into 32 bits. For example, 0x0000000100000002 becomes
                    // 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    s0.i1_2 localMap = composer2.l();
                    i1.q_2 materialized = i1.a_2.c(padded, composer2);
                    i2.g_2.q.getClass();
                    i2.e_2 factory = i2.f_2.b;
                    composer2.e0();
                    // factory is passed to k only when composer2.S is true; otherwise o0() is
                    // called.
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.o0();
                    }
                    s0.p_2.E(measurePolicy, composer2, i2.f_2.f);
                    s0.p_2.E(localMap, composer2, i2.f_2.e);
                    s0.p_2.E(hash, composer2, i2.f_2.g);
                    s0.p_2.A(composer2, i2.f_2.h);
                    s0.p_2.E(materialized, composer2, i2.f_2.d);
                    p0.h7_2.b(option.toFlagEmoji(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) composer2.j(p0.q7_2.a)).h, composer2, 0, 0, 131070);
                    t.b_2.g(t.q1_2.q(modifier, gap), composer2);
                    String displayName = option.displayName;
                    if (!(1.0f > 0.0d)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }
                    p0.h7_2.b(displayName, new t.y0_2(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer2, 0, 24960, 241660);
                    p0.h7_2.b(n.s_2.r(option.callingCode, "+"), null, ((p0.k1_2) composer2.j(p0.m1_2.a)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                    // the selected option gets a trailing check mark
                    if (option.regionCode.equals((String) this.selection)) {
                        composer2.b0(1059364004);
                        t.b_2.g(t.q1_2.q(modifier, 8), composer2);
                        p0.z2_2.b(a9.h_2.v(), null, null, ThemeColors.seedColor, composer2, 48, 4);
                    } else {
                        composer2.b0(958817860);
                    }
                    // These close in reverse order. The first pairs with the b0 just above,
                    // p(true) pairs with e0(), and the last pairs with the b0 opened before the
                    // row.
                    composer2.p(false);
                    composer2.p(true);
                    composer2.p(false);
                } else {
                    composer2.W();
                }
                return ic.a0_2.a;
            }
        }
    }
}
