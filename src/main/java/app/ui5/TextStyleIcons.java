package app.ui5;

import app.model.ReadingAnnotation;
import app.theme.ThemeColors;
import java.util.ArrayList;

/**
 * Draws one text-style icon, tinted when any annotation has the matching style. Mode 0 matches
 * "note", mode 1 matches "underline", and any other mode matches "highlight".
 */
public final class TextStyleIcons implements wc.e_2 {
    public final int mode;
    public final ArrayList annotations;

    public TextStyleIcons(int i, ArrayList list) {
        this.mode = i;
        this.annotations = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        ic.a0_2 unit = ic.a0_2.a;
        ArrayList annotations = this.annotations;
        switch (mode) {
            case 0: {
                s0.f0_2 composer = (s0.f0_2) obj;
                int intValue = (Integer) obj2;
                // The body runs only when T returns true; otherwise W() is called. The second
                // argument is false only when the low two bits of the flags equal 2, for example 2
                // or 6. It is true for 0, 1 or 3.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    v1.f_2 icon = a.a_2.b0();
                    // the icon is tinted when any annotation has the "note" style
                    boolean selected = false;
                    // An empty list leaves selected false, so the theme color is used. A null
                    // element or a null style throws NullPointerException here.
                    int size = annotations.size();
                    for (int i = 0; i < size; i++) {
                        if (((ReadingAnnotation) annotations.get(i)).style.equals("note")) {
                            selected = true;
                            break;
                        }
                    }
                    long color;
                    if (selected) {
                        // Each branch pairs one b0 with one p(false) before the icon call, so the
                        // calls stay paired whichever branch runs. The unselected branch reads the
                        // theme color between the two calls.
                        composer.b0(1390470093);
                        composer.p(false);
                        color = ThemeColors.seedColor;
                    } else {
                        composer.b0(1390528559);
                        color = ((p0.k1_2) composer.j(p0.m1_2.a)).s;
                        composer.p(false);
                    }
                    p0.z2_2.b(icon, null, null, color, composer, 48, 4);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 1: {
                s0.f0_2 composer2 = (s0.f0_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // the vector is built once and cached
                    v1.f_2 icon = qa.a2_2.d;
                    // The cache is the static field qa.a2_2.d, so all mode-1 instances share the
                    // vector built on first use.
                    if (icon == null) {
                        v1.e_2 builder = new v1.e_2("Outlined.FormatUnderlined", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        v1.g_2 path = new v1.g_2();
                        path.h(12.0f, 17.0f);
                        path.c(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                        path.f(18.0f, 3.0f);
                        path.e(-2.5f);
                        path.m(8.0f);
                        path.c(0.0f, 1.93f, -1.57f, 3.5f, -3.5f, 3.5f);
                        path.j(8.5f, 12.93f, 8.5f, 11.0f);
                        path.f(8.5f, 3.0f);
                        path.f(6.0f, 3.0f);
                        path.m(8.0f);
                        path.c(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        path.a();
                        path.h(5.0f, 19.0f);
                        path.m(2.0f);
                        path.e(14.0f);
                        path.m(-2.0f);
                        path.f(5.0f, 19.0f);
                        path.a();
                        int fillType = v1.i0_2.a;
                        v1.e_2.a(builder, path.a, new p1.q0_2(p1.t_2.b));
                        icon = builder.b();
                        qa.a2_2.d = icon;
                    }
                    boolean selected = false;
                    int size = annotations.size();
                    for (int i = 0; i < size; i++) {
                        // String.equals is exact and case-sensitive, so a style of "Underline"
                        // leaves the icon untinted.
                        if (((ReadingAnnotation) annotations.get(i)).style.equals("underline")) {
                            selected = true;
                            break;
                        }
                    }
                    long color;
                    if (selected) {
                        composer2.b0(1370941867);
                        composer2.p(false);
                        color = ThemeColors.seedColor;
                    } else {
                        composer2.b0(1371000333);
                        color = ((p0.k1_2) composer2.j(p0.m1_2.a)).s;
                        composer2.p(false);
                    }
                    p0.z2_2.b(icon, null, null, color, composer2, 48, 4);
                } else {
                    composer2.W();
                }
                return unit;
            }
            default: {
                s0.f0_2 composer3 = (s0.f0_2) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    v1.f_2 o = w7.a_2.o();
                    boolean selected = false;
                    int size = annotations.size();
                    for (int i = 0; i < size; i++) {
                        if (((ReadingAnnotation) annotations.get(i)).style.equals("highlight")) {
                            selected = true;
                            break;
                        }
                    }
                    long color;
                    if (selected) {
                        composer3.b0(1380705639);
                        composer3.p(false);
                        // A selected highlight uses this fixed color instead of
                        // ThemeColors.seedColor.
                        color = p1.a0_2.d(4294951175L);
                    } else {
                        composer3.b0(1380768910);
                        color = ((p0.k1_2) composer3.j(p0.m1_2.a)).s;
                        composer3.p(false);
                    }
                    p0.z2_2.b(o, null, null, color, composer3, 48, 4);
                } else {
                    composer3.W();
                }
                return unit;
            }
        }
    }
}
