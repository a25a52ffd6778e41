package app.ui5;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

/**
 * kind selects the value returned. Kinds 0 to 18 wrap a fixed starting value through s0.p_2.x.
 */
public final class DefaultValueProvider3 implements wc.Function0 {

    public final int kind;

    public DefaultValueProvider3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Method result = null;
        switch (kind) {
            case 0: return s0.p_2.x(Boolean.FALSE);
            case 1: return s0.p_2.x(null);
            case 2: return s0.p_2.x(Boolean.FALSE);
            case 3: return s0.p_2.x("");
            case 4: return s0.p_2.x("");
            case 5: return s0.p_2.x("");
            case 6: return s0.p_2.x("");
            case 7: return s0.p_2.x("private");
            case 8: return s0.p_2.x("");
            case 9: return s0.p_2.x("");
            case 10: return s0.p_2.x("view");
            case 11: return s0.p_2.x(null);
            case 12: return s0.p_2.x(Boolean.FALSE);
            case 13: return s0.p_2.x("sermon");
            case 14: return s0.p_2.x(Boolean.FALSE);
            case 15: return s0.p_2.x("");
            case 16: return s0.p_2.x(Boolean.FALSE);
            case 17: return s0.p_2.x("week");
            case 18: return s0.p_2.x(null);
            // Kind 19 always throws, so it never yields a value.
            case 19: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 20: return new v.p_2(0, 0);
            case 21:
                try {
                    // Looks up a non-public SQLiteDatabase method by reflection. Any failure is
                    // swallowed and null is returned, so callers must handle a null Method.
                    Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    m.setAccessible(true);
                    result = m;
                } catch (Throwable ignored) {
                }
                return result;
            case 22:
                try {
                    // Builds on the method resolved from w5.b_2.d. If that is null, has no return
                    // type, or the lookup throws, the result stays null.
                    Method beginTransactionSession = (Method) ((ic.h_2) w5.b_2.d).getValue();
                    if (beginTransactionSession != null) {
                        Class<?> sessionClass = beginTransactionSession.getReturnType();
                        if (sessionClass != null) {
                            // The parameter list must match exactly, as int, listener, int,
                            // CancellationSignal. Otherwise getDeclaredMethod throws and null is
                            // returned.
                            result = sessionClass.getDeclaredMethod(
                                    "beginTransaction",
                                    new Class[]{int.class, SQLiteTransactionListener.class, int.class,
                                            CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return result;
            case 23: {
                ud.i_2 structureKind = ud.i_2.q;
                ud.f_2[] typeParams = new ud.f_2[0];
                // These two checks throw IllegalArgumentException with the messages shown before
                // any descriptor is built.
                if (ed.p_2.k0("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (structureKind.equals(ud.i_2.n)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                ud.a_2 builder = new ud.a_2("kotlin.Unit");
                return new ud.g_2(
                        "kotlin.Unit",
                        structureKind,
                        builder.b.size(),
                        jc.l_2.Z(typeParams),
                        builder);
            }
            case 24: {
                s0.t_2 registry = x4.a_2.a;
                // Kind 24 reads the registry but always returns null.
                return null;
            }
            case 25:
                return xd.x_2.b;
            case 26:
                return xd.q_2.b;
            case 27:
                return xd.n_2.b;
            case 28:
                return xd.u_2.b;
            default:
                // Any kind above 28, and any negative kind, returns xd.f_2.b.
                return xd.f_2.b;
        }
    }

    /**
     * owner is not stored. This constructor always selects kind 23.
     */
    public DefaultValueProvider3(wd.l0_2 owner) {
        this.kind = 23;
    }
}
