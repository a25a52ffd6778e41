package app.ui5;

import java.util.ArrayList;
import java.util.List;

import app.model.AppLocale;
import app.model.NativeUiState;
import app.model.PendingExternalShare;

/**
 * kind 0 draws the outer surface and nests a copy of this lambda with kind 1 as its content. Any
 * other kind draws the padded list body.
 */
public final class ItemContentLambda implements wc.e_2 {
    public final int kind;
    public final AppLocale mode;
    public final boolean enabled;
    public final PendingExternalShare state;
    public final s0.v0_2 value;
    public final s0.v0_2 selection;
    public final wc.a_2 onSelect;
    public final s0.v0_2 hovered;
    public final s0.v0_2 pressed;
    public final List options;
    public final s0.v0_2 error;
    public final s0.v0_2 dirty;
    public final s0.v0_2 expanded;
    public final NativeUiState item;
    public final wc.a_2 onDismiss;
    public final ArrayList history;
    public final wc.j_2 onSubmit;
    public final List entries;

    /**
     * The last argument becomes kind. Only 0 has its own branch; every other value renders the
     * list body.
     */
    public ItemContentLambda(AppLocale locale, boolean enabled, PendingExternalShare state, s0.v0_2 value, s0.v0_2 selection, wc.a_2 onSelect, s0.v0_2 hovered, s0.v0_2 pressed, List options, s0.v0_2 error, s0.v0_2 dirty, s0.v0_2 expanded, NativeUiState item, wc.a_2 onDismiss, ArrayList history, wc.j_2 onSubmit, List entries, int i) {
        this.kind = i;
        this.mode = locale;
        this.enabled = enabled;
        this.state = state;
        this.value = value;
        this.selection = selection;
        this.onSelect = onSelect;
        this.hovered = hovered;
        this.pressed = pressed;
        this.options = options;
        this.error = error;
        this.dirty = dirty;
        this.expanded = expanded;
        this.item = item;
        this.onDismiss = onDismiss;
        this.history = history;
        this.onSubmit = onSubmit;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                int changed = (Integer) changedObj;
                s0.f0_2 composer = (s0.f0_2) composerObj;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // The surface fills the full width and 0.94 of the height. All seventeen
                    // inputs are copied unchanged into the kind-1 instance.
                    p0.y6_2.a(t.q1_2.c(t.q1_2.e(i1.n_2.a, 1.0f), 0.94f), ((p0.x5_2) composer.j(p0.y5_2.a)).e, ((p0.k1_2) composer.j(p0.m1_2.a)).p, 0L, 0.0f, 0.0f, null, c1.p_2.d(-1528307167, new ItemContentLambda(this.mode, this.enabled, this.state, this.value, this.selection, this.onSelect, this.hovered, this.pressed, this.options, this.error, this.dirty, this.expanded, this.item, this.onDismiss, this.history, this.onSubmit, this.entries, 1), composer), composer, 12582918, 120);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            default: {
                int changed = (Integer) changedObj;
                s0.f0_2 composer2 = (s0.f0_2) composerObj;
                if (composer2.T(changed & 1, (changed & 3) != 2)) {
                    // The list gets 20 padding on every side and 12 spacing between items.
                    float padding = 20;
                    t.h1_2 paddingValues = new t.h1_2(padding, padding, padding, padding);
                    t.e_2 spacing = t.g_2.g(12);
                    // Every input of ScreenBodyBuilder takes part in this check, mode by its
                    // ordinal. A field added to the builder but left out here keeps reusing a
                    // builder that holds the old value.
                    boolean invalid = composer2.d(this.mode.ordinal()) | composer2.g(this.enabled) | composer2.h(this.state) | composer2.f(this.value) | composer2.f(this.selection) | composer2.f(this.onSelect) | composer2.f(this.hovered) | composer2.f(this.pressed) | composer2.h(this.options) | composer2.f(this.error) | composer2.f(this.dirty) | composer2.f(this.expanded) | composer2.h(this.item) | composer2.f(this.onDismiss) | composer2.h(this.history) | composer2.f(this.onSubmit) | composer2.h(this.entries);
                    Object remembered = composer2.Q();
                    // The builder is recreated when any input changed or the slot still holds
                    // s0.j_2.a; otherwise the stored one is reused.
                    if (invalid || remembered == s0.j_2.a) {
                        Object screenBodyBuilder = new ScreenBodyBuilder(this.state, this.enabled, this.item, this.mode, this.value, this.selection, this.onSelect, this.hovered, this.pressed, this.options, this.error, this.dirty, this.expanded, this.onDismiss, this.history, this.onSubmit, this.entries);
                        composer2.l0(screenBodyBuilder);
                        remembered = screenBodyBuilder;
                    }
                    f.a_2.a(t.q1_2.c, null, paddingValues, spacing, null, null, false, null, (wc.c_2) remembered, composer2, 24966, 490);
                } else {
                    composer2.W();
                }
                return ic.a0_2.a;
            }
        }
    }
}
