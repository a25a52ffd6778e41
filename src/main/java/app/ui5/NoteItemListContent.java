package app.ui5;

import java.util.List;
import app.model.AppLocale;
import app.model.FormationSurvey;
import app.model.NativeUiState;
import app.model.NotebookNote;
import app.model.OrganizationApplication;
import app.model.RoundtableTopic;

/**
 * Item content for an index-based list. kind fixes the item type and the card drawn, so items must
 * hold that type at every index.
 */
public final class NoteItemListContent implements wc.g_2 {

    public final int kind;

    public final List items;

    public final wc.c_2 onItemClick;

    public final NativeUiState model;

    public NoteItemListContent(int kind, List items, NativeUiState nativeUiState, wc.c_2 onItemClick) {
        this.kind = kind;
        this.items = items;
        this.model = nativeUiState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object h(Object p1, Object p2, Object p3, Object p4) {
        int dirtyFlags;
        switch (this.kind) {
            case 0:
                v.b_2 lazyItemScope = (v.b_2) p1;
                dirtyFlags = ((Number) p2).intValue();
                s0.f0_2 i = (s0.f0_2) p3;
                int i2 = ((Number) p4).intValue();
                // If bits 6 are unset, they are filled from whether the scope changed: 4 if it
                // changed, 2 if not. Bits 48 follow the same rule for the index, with 32 or 16.
                if ((i2 & 6) == 0) {
                    i2 |= i.f(lazyItemScope) ? 4 : 2;
                }
                if ((i2 & 48) == 0) {
                    i2 |= i.d(dirtyFlags) ? 32 : 16;
                }
                // The mask 147 keeps bits 1, 2, 16 and 128. A value of exactly 146 means scope and
                // index are unchanged with bit 1 clear, which makes the second argument false.
                if (i.T(i2 & 1, (i2 & 147) != 146)) {
                    // Despite its name, dirtyFlags is the item index from p2, and get throws if it
                    // is out of range.
                    FormationSurvey formationSurvey = (FormationSurvey) this.items.get(dirtyFlags);
                    // This group is closed by p(false) on every return path, and each path must
                    // keep that pairing.
                    i.b0(-1721738701);
                    // The non-short-circuit | makes both checks run every time, whereas || would
                    // skip the second one when the first is true.
                    boolean condition = i.f(this.onItemClick) | i.h(formationSurvey);
                    Object rememberedValue = i.Q();
                    // The stored handler is reused only when neither input changed and the slot
                    // holds something other than s0.j_2.a.
                    if (!condition) {
                        if (rememberedValue != s0.j_2.a) {
                            wc.a_2 cardClickHandler = (wc.a_2) rememberedValue;
                            QuestionCardContent rowContent = new QuestionCardContent(formationSurvey, this.model);
                            p0.u_2.f(cardClickHandler, null, false, null, null, null, c1.p_2.d(1476372280, rowContent, i), i, 12582912);
                            i.p(false);
                            return ic.a0_2.a;
                        }
                    }
                    // The new handler is stored with l0 before use, so the next pass can reuse it.
                    rememberedValue = new ActionContent(3, this.onItemClick, formationSurvey);
                    i.l0(rememberedValue);
                    wc.a_2 cardClickHandler2 = (wc.a_2) rememberedValue;
                    QuestionCardContent rowContent2 = new QuestionCardContent(formationSurvey, this.model);
                    // The card receives the same handler whether it was reused or rebuilt.
                    p0.u_2.f(cardClickHandler2, null, false, null, null, null, c1.p_2.d(1476372280, rowContent2, i), i, 12582912);
                    i.p(false);
                    return ic.a0_2.a;
                }
                i.W();
                return ic.a0_2.a;
            case 1:
                v.b_2 lazyItemScope2 = (v.b_2) p1;
                dirtyFlags = ((Number) p2).intValue();
                s0.f0_2 i3 = (s0.f0_2) p3;
                int i4 = ((Number) p4).intValue();
                if ((i4 & 6) == 0) {
                    i4 |= i3.f(lazyItemScope2) ? 4 : 2;
                }
                if ((i4 & 48) == 0) {
                    i4 |= i3.d(dirtyFlags) ? 32 : 16;
                }
                if (i3.T(i4 & 1, (i4 & 147) != 146)) {
                    NotebookNote notebookNote = (NotebookNote) this.items.get(dirtyFlags);
                    i3.b0(-1193897062);
                    // The locale is read from the model on every pass rather than being
                    // remembered.
                    AppLocale appLocale = this.model.locale;
                    boolean condition2 = i3.f(this.onItemClick) | i3.h(notebookNote);
                    Object rememberedValue2 = i3.Q();
                    if (!condition2) {
                        if (rememberedValue2 != s0.j_2.a) {
                            wc.a_2 cardClickHandler3 = (wc.a_2) rememberedValue2;
                            CardScreens.ContentBlock(appLocale, notebookNote, cardClickHandler3, i3, 0);
                            i3.p(false);
                            return ic.a0_2.a;
                        }
                    }
                    rememberedValue2 = new ActionContent(7, this.onItemClick, notebookNote);
                    i3.l0(rememberedValue2);
                    wc.a_2 cardClickHandler4 = (wc.a_2) rememberedValue2;
                    CardScreens.ContentBlock(appLocale, notebookNote, cardClickHandler4, i3, 0);
                    i3.p(false);
                    return ic.a0_2.a;
                }
                i3.W();
                return ic.a0_2.a;
            case 2:
                v.b_2 lazyItemScope3 = (v.b_2) p1;
                dirtyFlags = ((Number) p2).intValue();
                s0.f0_2 i5 = (s0.f0_2) p3;
                int i6 = ((Number) p4).intValue();
                if ((i6 & 6) == 0) {
                    i6 |= i5.f(lazyItemScope3) ? 4 : 2;
                }
                if ((i6 & 48) == 0) {
                    i6 |= i5.d(dirtyFlags) ? 32 : 16;
                }
                if (i5.T(i6 & 1, (i6 & 147) != 146)) {
                    RoundtableTopic roundtableTopic = (RoundtableTopic) this.items.get(dirtyFlags);
                    i5.b0(418588502);
                    AppLocale appLocale2 = this.model.locale;
                    // Topics are checked with f, whereas surveys and notes use h.
                    boolean condition3 = i5.f(this.onItemClick) | i5.f(roundtableTopic);
                    Object rememberedValue3 = i5.Q();
                    if (!condition3) {
                        if (rememberedValue3 != s0.j_2.a) {
                            wc.a_2 cardClickHandler5 = (wc.a_2) rememberedValue3;
                            CardScreens.captionStyle(appLocale2, roundtableTopic, cardClickHandler5, i5, 0);
                            i5.p(false);
                            return ic.a0_2.a;
                        }
                    }
                    // StringCallback's last argument is 0 here and 1 in kind 3, which is the only
                    // difference between the two kinds.
                    rememberedValue3 = new StringCallback(this.onItemClick, roundtableTopic, 0);
                    i5.l0(rememberedValue3);
                    wc.a_2 cardClickHandler6 = (wc.a_2) rememberedValue3;
                    CardScreens.captionStyle(appLocale2, roundtableTopic, cardClickHandler6, i5, 0);
                    i5.p(false);
                    return ic.a0_2.a;
                }
                i5.W();
                return ic.a0_2.a;
            case 3:
                v.b_2 lazyItemScope4 = (v.b_2) p1;
                dirtyFlags = ((Number) p2).intValue();
                s0.f0_2 i7 = (s0.f0_2) p3;
                int i8 = ((Number) p4).intValue();
                if ((i8 & 6) == 0) {
                    i8 |= i7.f(lazyItemScope4) ? 4 : 2;
                }
                if ((i8 & 48) == 0) {
                    i8 |= i7.d(dirtyFlags) ? 32 : 16;
                }
                if (i7.T(i8 & 1, (i8 & 147) != 146)) {
                    RoundtableTopic roundtableTopic2 = (RoundtableTopic) this.items.get(dirtyFlags);
                    i7.b0(-1144294772);
                    AppLocale appLocale3 = this.model.locale;
                    boolean condition4 = i7.f(this.onItemClick) | i7.f(roundtableTopic2);
                    Object rememberedValue4 = i7.Q();
                    if (!condition4) {
                        if (rememberedValue4 != s0.j_2.a) {
                            wc.a_2 cardClickHandler7 = (wc.a_2) rememberedValue4;
                            CardScreens.captionStyle(appLocale3, roundtableTopic2, cardClickHandler7, i7, 0);
                            i7.p(false);
                            return ic.a0_2.a;
                        }
                    }
                    rememberedValue4 = new StringCallback(this.onItemClick, roundtableTopic2, 1);
                    i7.l0(rememberedValue4);
                    wc.a_2 cardClickHandler8 = (wc.a_2) rememberedValue4;
                    CardScreens.captionStyle(appLocale3, roundtableTopic2, cardClickHandler8, i7, 0);
                    i7.p(false);
                    return ic.a0_2.a;
                }
                i7.W();
                return ic.a0_2.a;
            default:
                v.b_2 lazyItemScope5 = (v.b_2) p1;
                dirtyFlags = ((Number) p2).intValue();
                s0.f0_2 i9 = (s0.f0_2) p3;
                int i10 = ((Number) p4).intValue();
                if ((i10 & 6) == 0) {
                    i10 |= i9.f(lazyItemScope5) ? 4 : 2;
                }
                if ((i10 & 48) == 0) {
                    i10 |= i9.d(dirtyFlags) ? 32 : 16;
                }
                if (i9.T(i10 & 1, (i10 & 147) != 146)) {
                    OrganizationApplication organizationApplication = (OrganizationApplication) this.items.get(dirtyFlags);
                    i9.b0(522235307);
                    AppLocale appLocale4 = this.model.locale;
                    // The busy flag is read on each pass and goes straight to the card, outside
                    // the remembered handler.
                    boolean busy = this.model.busy;
                    boolean condition5 = i9.f(this.onItemClick) | i9.f(organizationApplication);
                    Object rememberedValue5 = i9.Q();
                    if (!condition5) {
                        if (rememberedValue5 != s0.j_2.a) {
                            wc.a_2 cardClickHandler9 = (wc.a_2) rememberedValue5;
                            CardScreens.googleSignInButton(appLocale4, organizationApplication, busy, cardClickHandler9, i9, 0);
                            i9.p(false);
                            return ic.a0_2.a;
                        }
                    }
                    // ActionContent kind 8 pairs onItemClick with the application.
                    rememberedValue5 = new ActionContent(8, this.onItemClick, organizationApplication);
                    i9.l0(rememberedValue5);
                    wc.a_2 cardClickHandler10 = (wc.a_2) rememberedValue5;
                    CardScreens.googleSignInButton(appLocale4, organizationApplication, busy, cardClickHandler10, i9, 0);
                    i9.p(false);
                    return ic.a0_2.a;
                }
                i9.W();
                return ic.a0_2.a;
        }
    }

    /**
     * This constructor always selects kind 0, a list of FormationSurvey items.
     */
    public NoteItemListContent(List items, NativeUiState nativeUiState, wc.c_2 onItemClick) {
        this.kind = 0;
        this.items = items;
        this.onItemClick = onItemClick;
        this.model = nativeUiState;
    }
}
