package app.adapters;

/**
 * Adapters over Compose UI focus (FocusRequester) for the lowered Java code: requestFocus takes a
 * FocusDirection, a value class, so its JVM name is mangled (requestFocus-3ESFkO8) and the
 * argument-less requestFocus() is synthetic; Java calls the defaulted form through a cached
 * MethodHandle, as R8's helper (n1.r_2.a) did.
 */
public final class Focus {
    private Focus() {}

    private static final java.lang.invoke.MethodHandle REQUEST_FOCUS_3ESFKO8_DEFAULT;
    static {
        try {
            REQUEST_FOCUS_3ESFKO8_DEFAULT = java.lang.invoke.MethodHandles.lookup().findStatic(
                    androidx.compose.ui.focus.FocusRequester.class, "requestFocus-3ESFkO8$default",
                    java.lang.invoke.MethodType.methodType(boolean.class,
                            androidx.compose.ui.focus.FocusRequester.class, int.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * requester.requestFocus() (FocusRequester.requestFocus-3ESFkO8$default with the default
     * direction, FocusDirection.Enter): moves focus to the requester's node.
     */
    public static boolean requestFocus(androidx.compose.ui.focus.FocusRequester requester) {
        try {
            return (boolean) REQUEST_FOCUS_3ESFKO8_DEFAULT.invokeExact(requester, 0, 1, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
