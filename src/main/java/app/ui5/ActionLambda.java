package app.ui5;

import java.util.ArrayList;

/**
 * kind 0 renders EntrySection, and every other kind renders EntryList, both with the same five
 * inputs.
 */
public final class ActionLambda implements wc.e_2 {
    public final int kind;
    public final ArrayList items;
    public final wc.h_2 onSelect;
    public final wc.e_2 onConfirm;
    public final String title;
    public final String subtitle;

    /**
     * The changed argument is not stored. Both branches pass s0.p_2.G(1) whatever value was given
     * here.
     */
    public ActionLambda(String title, String subtitle, ArrayList items, wc.h_2 onSelect, wc.e_2 onConfirm, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                ApiSession.EntrySection(this.title, this.subtitle, this.items, this.onSelect, this.onConfirm, (s0.f0_2) composerObj, s0.p_2.G(1));
                return ic.a0_2.a;
            }
            default: {
                ApiSession.EntryList(this.title, this.subtitle, this.items, this.onSelect, this.onConfirm, (s0.f0_2) composerObj, s0.p_2.G(1));
                return ic.a0_2.a;
            }
        }
    }
}
