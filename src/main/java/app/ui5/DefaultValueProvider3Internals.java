package app.ui5;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

/**
 * The library kinds of DefaultValueProvider3, split off from it: 22 looks up Room's transaction
 * session method through FrameworkSQLiteDatabase's private lazy (w5.b_2.d), 23 builds the
 * "kotlin.Unit" object descriptor through kotlinx.serialization's internal SerialDescriptorImpl
 * (the constructor over the internal ObjectSerializer selects it), 24 reads a composition-local
 * holder no file holds (x4.a_2), and 25 to 28 and the default return the descriptors of
 * kotlinx.serialization.json's internal element serializers. No served library exposes them, so
 * this file stays out of the build. The app's kinds stand in DefaultValueProvider3.java.
 */
public final class DefaultValueProvider3Internals implements wc.Function0 {

    public final int kind;

    public DefaultValueProvider3Internals(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Method result = null;
        switch (kind) {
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
    public DefaultValueProvider3Internals(wd.l0_2 owner) {
        this.kind = 23;
    }
}
