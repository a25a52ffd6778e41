package app.ui5;

import app.model.LocalizedStrings;
import app.model.NativeUiState;

/**
 * Kinds 0 and 2 draw the same icon and copy label and differ only in the value passed to t.q1_2.m
 * (16 against 18). Kinds 1 and 3 do the same with the delete label (17 against 19). All other
 * kinds draw the "new" text through CardScreens.localize rather than LocalizedStrings.
 */
public final class ViewModelActions implements wc.e_2 {
    public final int kind;
    public final NativeUiState viewModel;

    public ViewModelActions(NativeUiState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object string, Object string2) {
        boolean exe2;
        s0.f0_2 composer;
        int i;
        Object localizedStrings;
        switch (kind) {
            case 0:
                composer = (s0.f0_2) string;
                // string2 only needs to be a Number here, and intValue truncates it. The flag test
                // is false only when the low two bits are exactly 10.
                i = ((Number) string2).intValue();
                exe2 = composer.T(i & 1, (i & 3) != 2);
                if (exe2) {
                    // The locale is read from viewModel on every call, so labels follow a locale
                    // change without rebuilding this object.
                    p0.z2_2.b(qa.a2_2.H(), ReaderComposables.getCopyEntireMessageLabel(this.viewModel.locale), t.q1_2.m(i1.n_2.a, 16), 0L, composer, 384, 8);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            case 1:
                composer = (s0.f0_2) string;
                i = ((Number) string2).intValue();
                boolean exe = composer.T(i & 1, (i & 3) != 2);
                if (exe) {
                    v1.f_2 icon = y8.a_2.k();
                    localizedStrings = LocalizedStrings.INSTANCE;
                    String str = LocalizedStrings.getString("delete", this.viewModel.locale);
                    p0.z2_2.b(icon, str, t.q1_2.m(i1.n_2.a, 17), 0L, composer, 384, 8);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            case 2:
                composer = (s0.f0_2) string;
                i = ((Number) string2).intValue();
                exe2 = composer.T(i & 1, (i & 3) != 2);
                if (exe2) {
                    v1.f_2 icon = qa.a2_2.H();
                    String str = ReaderComposables.getCopyEntireMessageLabel(this.viewModel.locale);
                    p0.z2_2.b(icon, str, t.q1_2.m(i1.n_2.a, 18), 0L, composer, 384, 8);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            case 3:
                composer = (s0.f0_2) string;
                i = ((Number) string2).intValue();
                exe2 = composer.T(i & 1, (i & 3) != 2);
                if (exe2) {
                    v1.f_2 icon = y8.a_2.k();
                    localizedStrings = LocalizedStrings.INSTANCE;
                    String str2 = LocalizedStrings.getString("delete", this.viewModel.locale);
                    p0.z2_2.b(icon, str2, t.q1_2.m(i1.n_2.a, 19), 0L, composer, 384, 8);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            default:
                composer = (s0.f0_2) string;
                i = ((Number) string2).intValue();
                exe2 = composer.T(i & 1, (i & 3) != 2);
                if (exe2) {
                    String localeStrings = CardScreens.localize("new", this.viewModel.locale);
                    p0.h7_2.b(localeStrings, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
        }
    }
}
