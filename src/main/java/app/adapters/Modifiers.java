package app.adapters;

/**
 * Adapters over Compose foundation layout's Modifier factories (padding, size) for the lowered
 * Compose code: Kotlin spells them as extension calls on Modifier, while the lowered call sites
 * pass the modifier first and the dp value as a Float, as the JVM methods take them. Each method
 * calls the real factory through a cached MethodHandle, since Java cannot spell the mangled names.
 */
public final class Modifiers {
    private Modifiers() {}

    private static final java.lang.invoke.MethodHandle PADDING_3ABFNKS;
    private static final java.lang.invoke.MethodHandle PADDING_VPY3ZN4;
    private static final java.lang.invoke.MethodHandle HEIGHT_3ABFNKS;
    private static final java.lang.invoke.MethodHandle WIDTH_3ABFNKS;
    static {
        try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
            java.lang.invoke.MethodType oneDp = java.lang.invoke.MethodType.methodType(
                    androidx.compose.ui.Modifier.class, androidx.compose.ui.Modifier.class, float.class);
            java.lang.invoke.MethodType twoDp = java.lang.invoke.MethodType.methodType(
                    androidx.compose.ui.Modifier.class, androidx.compose.ui.Modifier.class, float.class, float.class);
            PADDING_3ABFNKS = lookup.findStatic(androidx.compose.foundation.layout.PaddingKt.class, "padding-3ABfNKs", oneDp);
            PADDING_VPY3ZN4 = lookup.findStatic(androidx.compose.foundation.layout.PaddingKt.class, "padding-VpY3zN4", twoDp);
            HEIGHT_3ABFNKS = lookup.findStatic(androidx.compose.foundation.layout.SizeKt.class, "height-3ABfNKs", oneDp);
            WIDTH_3ABFNKS = lookup.findStatic(androidx.compose.foundation.layout.SizeKt.class, "width-3ABfNKs", oneDp);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static androidx.compose.ui.Modifier call(java.lang.invoke.MethodHandle handle,
            androidx.compose.ui.Modifier modifier, float dp) {
        try {
            return (androidx.compose.ui.Modifier) handle.invokeExact(modifier, dp);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Modifier.padding(all) (PaddingKt.padding-3ABfNKs): the same padding on every side, in dp. */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float all) {
        return call(PADDING_3ABFNKS, modifier, all);
    }

    /** Modifier.padding(horizontal, vertical) (PaddingKt.padding-VpY3zN4), in dp. */
    public static androidx.compose.ui.Modifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal,
            float vertical) {
        try {
            return (androidx.compose.ui.Modifier) PADDING_VPY3ZN4.invokeExact(modifier, horizontal, vertical);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Modifier.height(height) (SizeKt.height-3ABfNKs), in dp. */
    public static androidx.compose.ui.Modifier height(androidx.compose.ui.Modifier modifier, float height) {
        return call(HEIGHT_3ABFNKS, modifier, height);
    }

    /** Modifier.width(width) (SizeKt.width-3ABfNKs), in dp. */
    public static androidx.compose.ui.Modifier width(androidx.compose.ui.Modifier modifier, float width) {
        return call(WIDTH_3ABFNKS, modifier, width);
    }

    /** Modifier.height(height.dp) for Kotlin call sites that pass the dp value as an Int. */
    public static androidx.compose.ui.Modifier height(androidx.compose.ui.Modifier modifier, int height) {
        return call(HEIGHT_3ABFNKS, modifier, (float) height);
    }

    /** Modifier.width(width.dp) for Kotlin call sites that pass the dp value as an Int. */
    public static androidx.compose.ui.Modifier width(androidx.compose.ui.Modifier modifier, int width) {
        return call(WIDTH_3ABFNKS, modifier, (float) width);
    }

    private static final java.lang.invoke.MethodHandle SIZE_3ABFNKS = sizeHandle();

    private static java.lang.invoke.MethodHandle sizeHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.layout.SizeKt.class,
                    "size-3ABfNKs", java.lang.invoke.MethodType.methodType(androidx.compose.ui.Modifier.class,
                            androidx.compose.ui.Modifier.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Modifier.size(size) (SizeKt.size-3ABfNKs), in dp. */
    public static androidx.compose.ui.Modifier size(androidx.compose.ui.Modifier modifier, float size) {
        return call(SIZE_3ABFNKS, modifier, size);
    }

    /** Modifier.size(size.dp) for Kotlin call sites that pass the dp value as an Int. */
    public static androidx.compose.ui.Modifier size(androidx.compose.ui.Modifier modifier, int size) {
        return call(SIZE_3ABFNKS, modifier, (float) size);
    }

    /** Modifier.fillMaxWidth(fraction) (SizeKt.fillMaxWidth). */
    public static androidx.compose.ui.Modifier fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
    }

    private static final java.lang.invoke.MethodHandle PADDING_VPY3ZN4_DEFAULT = paddingSymmetricDefaultHandle();

    private static java.lang.invoke.MethodHandle paddingSymmetricDefaultHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.layout.PaddingKt.class,
                    "padding-VpY3zN4$default", java.lang.invoke.MethodType.methodType(androidx.compose.ui.Modifier.class,
                            androidx.compose.ui.Modifier.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Modifier.padding(horizontal, vertical) with defaults (PaddingKt.padding-VpY3zN4$default): the call
     * site passes the default mask (1 = horizontal left at 0.dp, 2 = vertical left at 0.dp), in dp.
     */
    public static androidx.compose.ui.Modifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal,
            float vertical, int defaults) {
        try {
            return (androidx.compose.ui.Modifier) PADDING_VPY3ZN4_DEFAULT.invokeExact(modifier, horizontal, vertical,
                    defaults, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle HEIGHT_IN_VPY3ZN4_DEFAULT = heightInDefaultHandle();

    private static java.lang.invoke.MethodHandle heightInDefaultHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.layout.SizeKt.class,
                    "heightIn-VpY3zN4$default", java.lang.invoke.MethodType.methodType(androidx.compose.ui.Modifier.class,
                            androidx.compose.ui.Modifier.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Modifier.heightIn(min, max) with defaults (SizeKt.heightIn-VpY3zN4$default): the call site passes
     * the default mask (1 = min left unspecified, 2 = max left unspecified), in dp.
     */
    public static androidx.compose.ui.Modifier heightIn(androidx.compose.ui.Modifier modifier, float min, float max,
            int defaults) {
        try {
            return (androidx.compose.ui.Modifier) HEIGHT_IN_VPY3ZN4_DEFAULT.invokeExact(modifier, min, max, defaults,
                    (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Modifier.padding(all.dp) for Kotlin call sites that pass the dp value as an Int. */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, int all) {
        return call(PADDING_3ABFNKS, modifier, (float) all);
    }

    /** Modifier.padding(horizontal.dp, vertical.dp) for Kotlin call sites that pass Ints. */
    public static androidx.compose.ui.Modifier paddingSymmetric(androidx.compose.ui.Modifier modifier, int horizontal,
            int vertical) {
        return paddingSymmetric(modifier, (float) horizontal, (float) vertical);
    }

    private static final java.lang.invoke.MethodHandle PADDING_QDBJUR0_DEFAULT = paddingSidesDefaultHandle();

    private static java.lang.invoke.MethodHandle paddingSidesDefaultHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.layout.PaddingKt.class,
                    "padding-qDBjuR0$default", java.lang.invoke.MethodType.methodType(androidx.compose.ui.Modifier.class,
                            androidx.compose.ui.Modifier.class, float.class, float.class, float.class, float.class,
                            int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Modifier.padding(start, top, end, bottom) with defaults (PaddingKt.padding-qDBjuR0$default): the call
     * site passes the default mask (1 = start, 2 = top, 4 = end, 8 = bottom left at 0.dp), in dp.
     */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float start, float top,
            float end, float bottom, int defaults) {
        try {
            return (androidx.compose.ui.Modifier) PADDING_QDBJUR0_DEFAULT.invokeExact(modifier, start, top, end, bottom,
                    defaults, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Modifier.padding(start, top, end, bottom) with defaults, for Kotlin call sites that pass top as an Int. */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float start, int top,
            float end, float bottom, int defaults) {
        return padding(modifier, start, (float) top, end, bottom, defaults);
    }

    private static final java.lang.invoke.MethodHandle WIDTH_IN_VPY3ZN4_DEFAULT = widthInHandle();

    private static java.lang.invoke.MethodHandle widthInHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.layout.SizeKt.class,
                    "widthIn-VpY3zN4$default", java.lang.invoke.MethodType.methodType(androidx.compose.ui.Modifier.class,
                            androidx.compose.ui.Modifier.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Modifier.widthIn(min, max) with defaults (SizeKt.widthIn-VpY3zN4$default): the call site passes
     * the default mask (1 = min left unspecified, 2 = max left unspecified), in dp.
     */
    public static androidx.compose.ui.Modifier widthIn(androidx.compose.ui.Modifier modifier, float min, float max,
            int defaults) {
        try {
            return (androidx.compose.ui.Modifier) WIDTH_IN_VPY3ZN4_DEFAULT.invokeExact(modifier, min, max, defaults,
                    (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Modifier.alpha(alpha) (AlphaKt, androidx.compose.ui.draw): a Kotlin extension lowered callers reach as a static call. */
    public static androidx.compose.ui.Modifier alpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }

    /** Modifier.widthIn(min, max) with both bounds given, in dp (call sites pass Ints). */
    public static androidx.compose.ui.Modifier widthIn(androidx.compose.ui.Modifier modifier, float min, float max) {
        return widthIn(modifier, min, max, 0);
    }

    /** Modifier.widthIn(min, max) with defaults, for Kotlin call sites that pass max as an Int. */
    public static androidx.compose.ui.Modifier widthIn(androidx.compose.ui.Modifier modifier, float min, int max,
            int defaults) {
        return widthIn(modifier, min, (float) max, defaults);
    }

    /** Modifier.fillMaxHeight(fraction) (SizeKt): a Kotlin extension lowered callers reach as a static call. */
    public static androidx.compose.ui.Modifier fillMaxHeight(androidx.compose.ui.Modifier modifier, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, fraction);
    }

    /** Modifier.fillMaxSize() (R8's static field of SizeKt holding the whole-size fill element). */
    public static final androidx.compose.ui.Modifier FillMaxSize =
            androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
}
