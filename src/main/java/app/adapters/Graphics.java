package app.adapters;

/**
 * Adapters over Compose UI graphics (ImageVector.Builder, SolidColor) for the lowered Java code,
 * which builds material icon vectors inline: the constructors and defaulted methods that take
 * value classes (Dp, Color, BlendMode) are synthetic or mangled on the JVM, so Java cannot call
 * them. Each method takes the parameters in the order that the call sites pass them and calls the
 * real member through a cached MethodHandle.
 */
public final class Graphics {
    private Graphics() {}

    private static final java.lang.invoke.MethodHandle IMAGE_VECTOR_BUILDER;
    private static final java.lang.invoke.MethodHandle SOLID_COLOR;
    private static final java.lang.invoke.MethodHandle ADD_PATH_OIYEAYM_DEFAULT;
    static {
        try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
            IMAGE_VECTOR_BUILDER = lookup.findConstructor(androidx.compose.ui.graphics.vector.ImageVector.Builder.class,
                    java.lang.invoke.MethodType.methodType(void.class, String.class, float.class, float.class,
                            float.class, float.class, long.class, int.class, boolean.class, int.class,
                            kotlin.jvm.internal.DefaultConstructorMarker.class));
            SOLID_COLOR = lookup.findConstructor(androidx.compose.ui.graphics.SolidColor.class,
                    java.lang.invoke.MethodType.methodType(void.class, long.class,
                            kotlin.jvm.internal.DefaultConstructorMarker.class));
            ADD_PATH_OIYEAYM_DEFAULT = lookup.findStatic(androidx.compose.ui.graphics.vector.ImageVector.Builder.class,
                    "addPath-oIyEayM$default", java.lang.invoke.MethodType.methodType(
                            androidx.compose.ui.graphics.vector.ImageVector.Builder.class,
                            androidx.compose.ui.graphics.vector.ImageVector.Builder.class, java.util.List.class,
                            int.class, String.class, androidx.compose.ui.graphics.Brush.class, float.class,
                            androidx.compose.ui.graphics.Brush.class, float.class, float.class, int.class, int.class,
                            float.class, float.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
     * tintBlendMode, autoMirror) with the call site's default mask (e.g. 96: tintColor and
     * tintBlendMode take their defaults).
     */
    public static androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder(String name,
            float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
        try {
            return (androidx.compose.ui.graphics.vector.ImageVector.Builder) IMAGE_VECTOR_BUILDER.invokeExact(name,
                    defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror,
                    defaults, (kotlin.jvm.internal.DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** SolidColor(color): a brush of one packed Color. */
    public static androidx.compose.ui.graphics.SolidColor solidColor(long color) {
        try {
            return (androidx.compose.ui.graphics.SolidColor) SOLID_COLOR.invokeExact(color,
                    (kotlin.jvm.internal.DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * builder.addPath(pathData, fill = fill) (ImageVector.Builder.addPath-oIyEayM$default): R8 kept
     * only the path data and the fill brush; every other parameter takes its default (mask bits 1,
     * 2 and 4 to 13 set).
     */
    public static androidx.compose.ui.graphics.vector.ImageVector.Builder addPath(
            androidx.compose.ui.graphics.vector.ImageVector.Builder builder,
            java.util.List<? extends androidx.compose.ui.graphics.vector.PathNode> pathData,
            androidx.compose.ui.graphics.Brush fill) {
        int defaults = 0x3FFF & ~((1 << 0) | (1 << 3));
        try {
            return (androidx.compose.ui.graphics.vector.ImageVector.Builder) ADD_PATH_OIYEAYM_DEFAULT.invokeExact(
                    builder, (java.util.List) pathData, 0, (String) null, fill, 0.0f,
                    (androidx.compose.ui.graphics.Brush) null, 0.0f, 0.0f, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, defaults,
                    (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle COLOR_COPY_WMQWZ5C_DEFAULT = colorCopyHandle();

    private static java.lang.invoke.MethodHandle colorCopyHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.ui.graphics.Color.class,
                    "copy-wmQWz5c$default", java.lang.invoke.MethodType.methodType(long.class, long.class, float.class,
                            float.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * color.copy(alpha = alpha) (Color.copy-wmQWz5c$default with mask 14: red, green and blue kept);
     * the call sites pass the alpha first, then the packed Color.
     */
    public static long withAlpha(float alpha, long color) {
        try {
            return (long) COLOR_COPY_WMQWZ5C_DEFAULT.invokeExact(color, alpha, 0.0f, 0.0f, 0.0f, 14, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Color.Unspecified as a packed Color (Color.Companion.getUnspecified-0d7_KjU, which Java cannot spell). */
    public static final long Unspecified = unspecified();

    private static long unspecified() {
        try {
            return (long) java.lang.invoke.MethodHandles.lookup().findVirtual(
                    androidx.compose.ui.graphics.Color.Companion.class, "getUnspecified-0d7_KjU",
                    java.lang.invoke.MethodType.methodType(long.class)).invokeExact(androidx.compose.ui.graphics.Color.Companion);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Color.Black as a packed Color (Color.Companion.getBlack-0d7_KjU, which Java cannot spell). */
    public static final long Black = black();

    private static long black() {
        try {
            return (long) java.lang.invoke.MethodHandles.lookup().findVirtual(
                    androidx.compose.ui.graphics.Color.Companion.class, "getBlack-0d7_KjU",
                    java.lang.invoke.MethodType.methodType(long.class)).invokeExact(androidx.compose.ui.graphics.Color.Companion);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
