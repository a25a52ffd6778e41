package app.adapters;

/**
 * Adapters over material3 (Text, Icon, Button, Surface, Card and the rest) for the lowered Compose
 * code: each method takes the parameters in the order that the call sites pass them and calls the
 * real composable with its full argument list (directly, or through a cached MethodHandle where
 * Java cannot spell the mangled name). The call site's changed mask passes through; default masks
 * get a bit for each parameter that R8 removed.
 */
public final class Material3 {
    private Material3() {}

    private static final java.lang.invoke.MethodHandle TEXT_NVY7GAK;
    private static final java.lang.invoke.MethodHandle ICON_WW6ATOC;
    private static final java.lang.invoke.MethodHandle CIRCULAR_PROGRESS_INDICATOR_4LLIAD8;
    private static final java.lang.invoke.MethodHandle LINEAR_PROGRESS_INDICATOR_RIRJWXO;
    static {
        try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
            TEXT_NVY7GAK = lookup.findStatic(androidx.compose.material3.TextKt.class, "Text-Nvy7gAk",
                    java.lang.invoke.MethodType.methodType(void.class, String.class,
                            androidx.compose.ui.Modifier.class, long.class,
                            androidx.compose.foundation.text.TextAutoSize.class, long.class,
                            androidx.compose.ui.text.font.FontStyle.class, androidx.compose.ui.text.font.FontWeight.class,
                            androidx.compose.ui.text.font.FontFamily.class, long.class,
                            androidx.compose.ui.text.style.TextDecoration.class,
                            androidx.compose.ui.text.style.TextAlign.class, long.class, int.class, boolean.class,
                            int.class, int.class, kotlin.jvm.functions.Function1.class,
                            androidx.compose.ui.text.TextStyle.class, androidx.compose.runtime.Composer.class,
                            int.class, int.class, int.class));
            ICON_WW6ATOC = lookup.findStatic(androidx.compose.material3.IconKt.class, "Icon-ww6aTOc",
                    java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.graphics.vector.ImageVector.class, String.class,
                            androidx.compose.ui.Modifier.class, long.class, androidx.compose.runtime.Composer.class,
                            int.class, int.class));
            CIRCULAR_PROGRESS_INDICATOR_4LLIAD8 = lookup.findStatic(androidx.compose.material3.ProgressIndicatorKt.class,
                    "CircularProgressIndicator-4lLiAd8",
                    java.lang.invoke.MethodType.methodType(void.class, androidx.compose.ui.Modifier.class, long.class,
                            float.class, long.class, int.class, float.class, androidx.compose.runtime.Composer.class,
                            int.class, int.class));
            LINEAR_PROGRESS_INDICATOR_RIRJWXO = lookup.findStatic(androidx.compose.material3.ProgressIndicatorKt.class,
                    "LinearProgressIndicator-rIrjwxo",
                    java.lang.invoke.MethodType.methodType(void.class, androidx.compose.ui.Modifier.class, long.class,
                            long.class, int.class, float.class, androidx.compose.runtime.Composer.class, int.class,
                            int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Text(text, ...) (TextKt.Text-Nvy7gAk, material3 1.4). R8 dropped autoSize, fontStyle and
     * onTextLayout: they are passed as null with their default-mask bits (3, 5, 16) set; the call
     * site's masks are for the full signature and pass through.
     */
    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize,
            androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily,
            long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration,
            androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, androidx.compose.ui.text.TextStyle style,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        try {
            TEXT_NVY7GAK.invokeExact(text, modifier, color, (androidx.compose.foundation.text.TextAutoSize) null,
                    fontSize, (androidx.compose.ui.text.font.FontStyle) null, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    (kotlin.jvm.functions.Function1) null, style, composer, changed, changed1,
                    defaults | (1 << 3) | (1 << 5) | (1 << 16));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Icon(imageVector, contentDescription, modifier, tint) (IconKt.Icon-ww6aTOc, ImageVector overload). */
    public static void icon(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription,
            androidx.compose.ui.Modifier modifier, long tint, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        try {
            ICON_WW6ATOC.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Indeterminate CircularProgressIndicator (ProgressIndicatorKt.CircularProgressIndicator-4lLiAd8). */
    public static void circularProgressIndicator(androidx.compose.ui.Modifier modifier, long color, float strokeWidth,
            long trackColor, int strokeCap, float gapSize, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        try {
            CIRCULAR_PROGRESS_INDICATOR_4LLIAD8.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, gapSize,
                    composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * Indeterminate LinearProgressIndicator (ProgressIndicatorKt.LinearProgressIndicator-rIrjwxo). R8
     * folded the default mask away: each null or zero placeholder the call site passes gets its bit.
     */
    public static void linearProgressIndicator(androidx.compose.ui.Modifier modifier, long color, long trackColor,
            int strokeCap, float gapSize, androidx.compose.runtime.Composer composer, int changed) {
        int defaults = (modifier == null ? 1 : 0) | (color == 0L ? 1 << 1 : 0) | (trackColor == 0L ? 1 << 2 : 0)
                | (strokeCap == 0 ? 1 << 3 : 0) | (gapSize == 0.0f ? 1 << 4 : 0);
        try {
            LINEAR_PROGRESS_INDICATOR_RIRJWXO.invokeExact(modifier, color, trackColor, strokeCap, gapSize, composer,
                    changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** LocalTypography (internal in material3): the lowered code reads it with Composer.consume. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography>
            LocalTypography = androidx.compose.material3.TypographyKt.getLocalTypography();

    /** LocalColorScheme (internal in material3): the lowered code reads it with Composer.consume. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme>
            LocalColorScheme = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
}
