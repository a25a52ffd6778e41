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

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)
     * (ButtonKt.Button). R8 dropped interactionSource: it is passed as null with its default-mask
     * bit (8) set; the call site's masks are for the full signature and pass through.
     */
    public static void button(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border,
                contentPadding, null, content, composer, changed, defaults | (1 << 8));
    }

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content)
     * (ButtonKt.TextButton). R8 dropped elevation, border and interactionSource: they are passed as
     * null with their default-mask bits (5, 6, 8) set; the call site's masks pass through.
     */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null,
                contentPadding, null, content, composer, changed, defaults | (1 << 5) | (1 << 6) | (1 << 8));
    }

    private static final java.lang.invoke.MethodHandle SURFACE_T9BRK9S = surfaceHandle();

    private static java.lang.invoke.MethodHandle surfaceHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.SurfaceKt.class,
                    "Surface-T9BRK9s", java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.Modifier.class, androidx.compose.ui.graphics.Shape.class, long.class,
                            long.class, float.class, float.class, androidx.compose.foundation.BorderStroke.class,
                            kotlin.jvm.functions.Function2.class, androidx.compose.runtime.Composer.class, int.class,
                            int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
     * (SurfaceKt.Surface-T9BRK9s, the non-clickable overload), full argument list.
     */
    public static void surface(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            long color, long contentColor, float tonalElevation, float shadowElevation,
            androidx.compose.foundation.BorderStroke border, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        try {
            SURFACE_T9BRK9S.invokeExact(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
                    content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle GET_ON_SURFACE_VARIANT = colorGetterHandle("getOnSurfaceVariant-0d7_KjU");

    /** ColorScheme.onSurfaceVariant as a packed Color (getOnSurfaceVariant-0d7_KjU, which Java cannot spell). */
    public static long onSurfaceVariant(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_ON_SURFACE_VARIANT.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle GET_ON_PRIMARY = colorGetterHandle("getOnPrimary-0d7_KjU");

    /** ColorScheme.onPrimary as a packed Color (getOnPrimary-0d7_KjU, which Java cannot spell). */
    public static long onPrimary(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_ON_PRIMARY.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * ElevatedCard(modifier, shape, colors, elevation, content) (CardKt.ElevatedCard, the
     * non-clickable overload), full argument list; content is a ComposableLambda that Kotlin cannot
     * pass as a composable function type.
     */
    @SuppressWarnings("unchecked")
    public static void elevatedCard(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.CardColors colors, androidx.compose.material3.CardElevation elevation,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.CardKt.ElevatedCard(modifier, shape, colors, elevation,
                (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content,
                composer, changed, defaults);
    }

    private static final java.lang.invoke.MethodHandle LINEAR_PROGRESS_INDICATOR_GJBTH5U = linearProgressHandle();

    private static java.lang.invoke.MethodHandle linearProgressHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.ProgressIndicatorKt.class,
                    "LinearProgressIndicator-GJbTh5U", java.lang.invoke.MethodType.methodType(void.class,
                            kotlin.jvm.functions.Function0.class, androidx.compose.ui.Modifier.class, long.class,
                            long.class, int.class, float.class, kotlin.jvm.functions.Function1.class,
                            androidx.compose.runtime.Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Determinate LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize,
     * drawStopIndicator) (ProgressIndicatorKt.LinearProgressIndicator-GJbTh5U). R8 folded the default
     * mask away: each null or zero placeholder the call site passes gets its bit.
     */
    public static void linearProgressIndicator(kotlin.jvm.functions.Function0<Float> progress,
            androidx.compose.ui.Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            kotlin.jvm.functions.Function1 drawStopIndicator, androidx.compose.runtime.Composer composer, int changed) {
        int defaults = (modifier == null ? 1 << 1 : 0) | (color == 0L ? 1 << 2 : 0) | (trackColor == 0L ? 1 << 3 : 0)
                | (strokeCap == 0 ? 1 << 4 : 0) | (gapSize == 0.0f ? 1 << 5 : 0) | (drawStopIndicator == null ? 1 << 6 : 0);
        try {
            LINEAR_PROGRESS_INDICATOR_GJBTH5U.invokeExact(progress, modifier, color, trackColor, strokeCap, gapSize,
                    drawStopIndicator, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Indeterminate CircularProgressIndicator for Kotlin call sites that pass strokeWidth (dp) as an Int. */
    public static void circularProgressIndicator(androidx.compose.ui.Modifier modifier, long color, int strokeWidth,
            long trackColor, int strokeCap, float gapSize, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        circularProgressIndicator(modifier, color, (float) strokeWidth, trackColor, strokeCap, gapSize, composer,
                changed, defaults);
    }

    private static final java.lang.invoke.MethodHandle HORIZONTAL_DIVIDER_9IZ8WEO = horizontalDividerHandle();

    private static java.lang.invoke.MethodHandle horizontalDividerHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.DividerKt.class,
                    "HorizontalDivider-9IZ8Weo", java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.Modifier.class, float.class, long.class,
                            androidx.compose.runtime.Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** HorizontalDivider(modifier, thickness, color) (DividerKt.HorizontalDivider-9IZ8Weo), full argument list. */
    public static void horizontalDivider(androidx.compose.ui.Modifier modifier, float thickness, long color,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        try {
            HORIZONTAL_DIVIDER_9IZ8WEO.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content)
     * (ButtonKt.OutlinedButton). R8 dropped contentPadding and interactionSource: they are passed as
     * null with their default-mask bits (7, 8) set; the call site's masks are for the full signature
     * and pass through. content is a ComposableLambda (RowScope content).
     */
    @SuppressWarnings("unchecked")
    public static void outlinedButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border,
                null, null,
                (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content,
                composer, changed, defaults | (1 << 7) | (1 << 8));
    }

    /**
     * Checkbox(checked, onCheckedChange, modifier, enabled, colors) (CheckboxKt.Checkbox). R8 dropped
     * interactionSource (passed as null, default bit 5) and folded the default mask away: each null or
     * false placeholder the call site passes gets its bit (modifier 2, enabled 3, colors 4).
     */
    @SuppressWarnings("unchecked")
    public static void checkbox(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.material3.CheckboxColors colors,
            androidx.compose.runtime.Composer composer, int changed) {
        int defaults = (modifier == null ? 1 << 2 : 0) | (!enabled ? 1 << 3 : 0) | (colors == null ? 1 << 4 : 0)
                | (1 << 5);
        androidx.compose.material3.CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null,
                composer, changed, defaults);
    }

    /**
     * OutlinedTextField(value: String, onValueChange, modifier, enabled, readOnly, textStyle, label,
     * placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, shape, colors) (OutlinedTextFieldKt). R8 dropped
     * trailingIcon, prefix, suffix and interactionSource (passed as null, default bits 9, 10, 11 and 20)
     * and the third changed int (0): the call sites' tenth argument is supportingText (ScreenContentLambda
     * passes one there with default bit 12 clear and bit 9 set, and its changed1 bits on param 12); the
     * call site's masks are for the full signature and pass through.
     */
    @SuppressWarnings("unchecked")
    public static void outlinedTextField(String value, kotlin.jvm.functions.Function1 onValueChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
            androidx.compose.ui.text.TextStyle textStyle, kotlin.jvm.functions.Function2 label,
            kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon,
            kotlin.jvm.functions.Function2 supportingText, boolean isError,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.TextFieldColors colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled,
                readOnly, textStyle, label, placeholder, leadingIcon, null, null, null, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, null, shape,
                colors, composer, changed, changed1, 0,
                defaults | (1 << 9) | (1 << 10) | (1 << 11) | (1 << 20));
    }

    /**
     * ElevatedCard(onClick, modifier, enabled, shape, colors, elevation, content) (CardKt.ElevatedCard,
     * the clickable overload). R8 dropped interactionSource (passed as null, default bit 6) and folded
     * the default mask away: each null or false placeholder the call site passes gets its bit
     * (modifier 1, enabled 2, shape 3, colors 4, elevation 5). content is a ComposableLambda.
     */
    @SuppressWarnings("unchecked")
    public static void elevatedCard(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.CardColors colors,
            androidx.compose.material3.CardElevation elevation, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        int defaults = (modifier == null ? 1 << 1 : 0) | (!enabled ? 1 << 2 : 0) | (shape == null ? 1 << 3 : 0)
                | (colors == null ? 1 << 4 : 0) | (elevation == null ? 1 << 5 : 0) | (1 << 6);
        androidx.compose.material3.CardKt.ElevatedCard(onClick, modifier, enabled, shape, colors, elevation, null,
                (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content,
                composer, changed, defaults);
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content) (IconButtonKt,
     * the overload with a shape). R8 dropped shape: it is passed as null with its default-mask bit (5)
     * set; content is a composable lambda that Kotlin cannot pass as a Function2. The call site's
     * masks are for the full signature and pass through.
     */
    @SuppressWarnings("unchecked")
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.material3.IconButtonColors colors,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed, defaults | (1 << 5));
    }

    /**
     * FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors,
     * elevation) (ChipKt.FilterChip). R8 dropped border and interactionSource (passed as null, default
     * bits 10 and 11) and the second changed int (0); label, leadingIcon and trailingIcon are composable
     * lambdas that Kotlin cannot pass as Function2. The call site's masks pass through.
     */
    @SuppressWarnings("unchecked")
    public static void filterChip(boolean selected, kotlin.jvm.functions.Function0 onClick, Object label,
            androidx.compose.ui.Modifier modifier, boolean enabled, Object leadingIcon, Object trailingIcon,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.SelectableChipColors colors,
            androidx.compose.material3.SelectableChipElevation elevation, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.compose.material3.ChipKt.FilterChip(selected, onClick,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) label,
                modifier, enabled,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) leadingIcon,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) trailingIcon,
                shape, colors, elevation, null, null, composer, changed, 0, defaults | (1 << 10) | (1 << 11));
    }

    /**
     * AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation)
     * (ChipKt.AssistChip, the BorderStroke overload). R8 dropped border and interactionSource (passed as
     * null, default bits 9 and 10) and the second changed int (0); label and the icons are composable
     * lambdas that Kotlin cannot pass as Function2. The call site's masks pass through.
     */
    @SuppressWarnings("unchecked")
    public static void assistChip(kotlin.jvm.functions.Function0 onClick, Object label,
            androidx.compose.ui.Modifier modifier, boolean enabled, Object leadingIcon, Object trailingIcon,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ChipColors colors,
            androidx.compose.material3.ChipElevation elevation, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.compose.material3.ChipKt.AssistChip(onClick,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) label,
                modifier, enabled,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) leadingIcon,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) trailingIcon,
                shape, colors, elevation, (androidx.compose.foundation.BorderStroke) null, null, composer, changed, 0,
                defaults | (1 << 9) | (1 << 10));
    }

    /**
     * DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding)
     * (AndroidMenu_androidKt.DropdownMenuItem). R8 dropped trailingIcon and interactionSource (passed as
     * null, default bits 4 and 8); text and leadingIcon are composable lambdas that Kotlin cannot pass as
     * Function2. The call site's masks are for the full signature and pass through.
     */
    @SuppressWarnings("unchecked")
    public static void dropdownMenuItem(Object text, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier, Object leadingIcon, boolean enabled,
            androidx.compose.material3.MenuItemColors colors, androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) text,
                onClick, modifier,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) leadingIcon,
                null, enabled, colors, contentPadding, null, composer, changed, defaults | (1 << 4) | (1 << 8));
    }

    /**
     * FilledIconButton(onClick, modifier, enabled, shape, colors, content) (IconButtonKt.FilledIconButton).
     * R8 dropped interactionSource: it is passed as null with its default-mask bit (5) set; content is a
     * ComposableLambda that Kotlin cannot pass as a composable function type; the call site's masks pass
     * through.
     */
    @SuppressWarnings("unchecked")
    public static void filledIconButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.IconButtonColors colors,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.FilledIconButton(onClick, modifier, enabled, shape, colors, null,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed, defaults | (1 << 5));
    }

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)
     * (ButtonKt.TextButton) for the call sites that kept elevation and border. R8 dropped
     * interactionSource: it is passed as null with its default-mask bit (8) set; content is a
     * ComposableLambda that Kotlin cannot pass as a composable function type.
     */
    @SuppressWarnings("unchecked")
    public static void textButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border,
                contentPadding, null,
                (kotlin.jvm.functions.Function3<? super androidx.compose.foundation.layout.RowScope, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed, defaults | (1 << 8));
    }

    private static final java.lang.invoke.MethodHandle GET_PRIMARY = colorGetterHandle("getPrimary-0d7_KjU");

    /** ColorScheme.primary as a packed Color (getPrimary-0d7_KjU, which Java cannot spell). */
    public static long primary(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_PRIMARY.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle FLOATING_ACTION_BUTTON_X_Z6DIA = floatingActionButtonHandle();

    private static java.lang.invoke.MethodHandle floatingActionButtonHandle() {
        try {
            return java.lang.invoke.MethodHandles.publicLookup().findStatic(
                    androidx.compose.material3.FloatingActionButtonKt.class, "FloatingActionButton-X-z6DiA",
                    java.lang.invoke.MethodType.methodType(void.class, kotlin.jvm.functions.Function0.class,
                            androidx.compose.ui.Modifier.class, androidx.compose.ui.graphics.Shape.class, long.class,
                            long.class, androidx.compose.material3.FloatingActionButtonElevation.class,
                            androidx.compose.foundation.interaction.MutableInteractionSource.class,
                            kotlin.jvm.functions.Function2.class, androidx.compose.runtime.Composer.class, int.class,
                            int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation)
     * (FloatingActionButtonKt.FloatingActionButton-X-z6DiA) of the floating assistant: R8 folded the
     * call site's constant content (ReaderComposables.assistantButtonLabel) and defaults into a copy.
     * A null shape or elevation and the dropped interactionSource take their defaults (bits 2, 5, 6).
     */
    public static void floatingActionButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor,
            androidx.compose.material3.FloatingActionButtonElevation elevation, androidx.compose.runtime.Composer composer,
            int changed) {
        int defaults = (shape == null ? 1 << 2 : 0) | (elevation == null ? 1 << 5 : 0) | (1 << 6);
        try {
            FLOATING_ACTION_BUTTON_X_Z6DIA.invokeExact(onClick, modifier, shape, containerColor, contentColor, elevation,
                    (androidx.compose.foundation.interaction.MutableInteractionSource) null,
                    (kotlin.jvm.functions.Function2) app.ui5.ReaderComposables.assistantButtonLabel, composer, changed,
                    defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle GET_SURFACE_VARIANT = colorGetterHandle("getSurfaceVariant-0d7_KjU");

    /** ColorScheme.surfaceVariant as a packed Color (getSurfaceVariant-0d7_KjU, which Java cannot spell). */
    public static long surfaceVariant(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_SURFACE_VARIANT.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle GET_SURFACE = colorGetterHandle("getSurface-0d7_KjU");

    /** ColorScheme.surface as a packed Color (getSurface-0d7_KjU, which Java cannot spell). */
    public static long surfaceColor(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_SURFACE.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, content) as R8 left it
     * when it also dropped contentPadding (SettingsCardContent): contentPadding and
     * interactionSource are passed as null with their default-mask bits (7, 8) set; the call
     * site's masks are for the full signature and pass through.
     */
    public static void button(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border,
                null, null, content, composer, changed, defaults | (1 << 7) | (1 << 8));
    }

    private static final java.lang.invoke.MethodHandle COLOR_ON_SURFACE = colorGetterHandle("getOnSurface-0d7_KjU");
    private static final java.lang.invoke.MethodHandle COLOR_ERROR = colorGetterHandle("getError-0d7_KjU");

    private static java.lang.invoke.MethodHandle colorGetterHandle(String name) {
        try {
            return java.lang.invoke.MethodHandles.lookup().findVirtual(androidx.compose.material3.ColorScheme.class, name,
                    java.lang.invoke.MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** ColorScheme.onSurface as a packed Color (getOnSurface-0d7_KjU). */
    public static long onSurface(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) COLOR_ON_SURFACE.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** ColorScheme.error as a packed Color (getError-0d7_KjU). */
    public static long error(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) COLOR_ERROR.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle GET_OUTLINE = colorGetterHandle("getOutline-0d7_KjU");

    /** ColorScheme.outline as a packed Color (getOutline-0d7_KjU, which Java cannot spell). */
    public static long outline(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_OUTLINE.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle DROPDOWN_MENU_ILH_YEW = dropdownMenuHandle();

    private static java.lang.invoke.MethodHandle dropdownMenuHandle() {
        try {
            return java.lang.invoke.MethodHandles.publicLookup().findStatic(androidx.compose.material3.AndroidMenu_androidKt.class,
                    "DropdownMenu-IlH_yew", java.lang.invoke.MethodType.methodType(void.class, boolean.class,
                            kotlin.jvm.functions.Function0.class, androidx.compose.ui.Modifier.class, long.class,
                            androidx.compose.foundation.ScrollState.class, androidx.compose.ui.window.PopupProperties.class,
                            androidx.compose.ui.graphics.Shape.class, long.class, float.class, float.class,
                            androidx.compose.foundation.BorderStroke.class, kotlin.jvm.functions.Function3.class,
                            androidx.compose.runtime.Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static final java.lang.invoke.MethodHandle NAVIGATION_RAIL_QI6GXK8 = navigationRailHandle();

    private static java.lang.invoke.MethodHandle navigationRailHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.NavigationRailKt.class,
                    "NavigationRail-qi6gXK8", java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.Modifier.class, long.class, long.class,
                            kotlin.jvm.functions.Function3.class, androidx.compose.foundation.layout.WindowInsets.class,
                            kotlin.jvm.functions.Function3.class, androidx.compose.runtime.Composer.class, int.class,
                            int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
     * containerColor, tonalElevation, shadowElevation, content) (AndroidMenu_androidKt.DropdownMenu-IlH_yew).
     * R8 dropped border (passed as null; the call site's default mask is for the full signature and already
     * holds its bit 10) and the second changed int (0); content is a composable lambda (ColumnScope content)
     * that Kotlin cannot pass as a Function3. The call site's masks pass through.
     */
    public static void dropdownMenu(boolean expanded, kotlin.jvm.functions.Function0 onDismissRequest,
            androidx.compose.ui.Modifier modifier, long offset, androidx.compose.foundation.ScrollState scrollState,
            androidx.compose.ui.window.PopupProperties properties, androidx.compose.ui.graphics.Shape shape,
            long containerColor, float tonalElevation, float shadowElevation, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        try {
            DROPDOWN_MENU_ILH_YEW.invokeExact(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                    containerColor, tonalElevation, shadowElevation, (androidx.compose.foundation.BorderStroke) null,
                    (kotlin.jvm.functions.Function3) content, composer, changed, 0, defaults | (1 << 10));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * NavigationRail(modifier, containerColor, contentColor, header, windowInsets, content)
     * (NavigationRailKt.NavigationRail-qi6gXK8). R8 dropped windowInsets (default bit 4); the call
     * site's null modifier, 0L contentColor and null header are defaults too (bits 0, 2, 3). content
     * is a ColumnScope content lambda; the call site's changed mask is for the full signature.
     */
    public static void navigationRail(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor,
            Object header, Object content, androidx.compose.runtime.Composer composer, int changed) {
        int defaults = 16;
        if (modifier == null) defaults |= 1;
        if (contentColor == 0L) defaults |= 4;
        if (header == null) defaults |= 8;
        try {
            NAVIGATION_RAIL_QI6GXK8.invokeExact(modifier, containerColor, contentColor,
                    (kotlin.jvm.functions.Function3) header, (androidx.compose.foundation.layout.WindowInsets) null,
                    (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle VERTICAL_DIVIDER_9IZ8WEO = verticalDividerHandle();

    private static java.lang.invoke.MethodHandle verticalDividerHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.DividerKt.class,
                    "VerticalDivider-9IZ8Weo", java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.Modifier.class, float.class, long.class,
                            androidx.compose.runtime.Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * VerticalDivider(modifier, thickness, color) (DividerKt.VerticalDivider-9IZ8Weo); R8 folded the
     * default mask away: the call site's null, 0f and 0L are defaults (bits 0, 1, 2).
     */
    public static void verticalDivider(androidx.compose.ui.Modifier modifier, float thickness, long color,
            androidx.compose.runtime.Composer composer, int changed) {
        int defaults = 0;
        if (modifier == null) defaults |= 1;
        if (thickness == 0f) defaults |= 2;
        if (color == 0L) defaults |= 4;
        try {
            VERTICAL_DIVIDER_9IZ8WEO.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle SCAFFOLD_TVNLJYQ = scaffoldHandle();

    private static java.lang.invoke.MethodHandle scaffoldHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.ScaffoldKt.class,
                    "Scaffold-TvnljyQ", java.lang.invoke.MethodType.methodType(void.class,
                            androidx.compose.ui.Modifier.class, kotlin.jvm.functions.Function2.class,
                            kotlin.jvm.functions.Function2.class, kotlin.jvm.functions.Function2.class,
                            kotlin.jvm.functions.Function2.class, int.class, long.class, long.class,
                            androidx.compose.foundation.layout.WindowInsets.class, kotlin.jvm.functions.Function3.class,
                            androidx.compose.runtime.Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     * containerColor, contentColor, contentWindowInsets, content) (ScaffoldKt.Scaffold-TvnljyQ). R8
     * folded the default mask away: each null slot, the 0 position and each 0L colour the call site
     * passes is a default (bits 1 to 7, by position).
     */
    public static void scaffold(androidx.compose.ui.Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            androidx.compose.foundation.layout.WindowInsets contentWindowInsets, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        int defaults = 0;
        if (modifier == null) defaults |= 1;
        if (topBar == null) defaults |= 2;
        if (bottomBar == null) defaults |= 4;
        if (snackbarHost == null) defaults |= 8;
        if (floatingActionButton == null) defaults |= 16;
        if (floatingActionButtonPosition == 0) defaults |= 32;
        if (containerColor == 0L) defaults |= 64;
        if (contentColor == 0L) defaults |= 128;
        if (contentWindowInsets == null) defaults |= 256;
        try {
            SCAFFOLD_TVNLJYQ.invokeExact(modifier, (kotlin.jvm.functions.Function2) topBar,
                    (kotlin.jvm.functions.Function2) bottomBar, (kotlin.jvm.functions.Function2) snackbarHost,
                    (kotlin.jvm.functions.Function2) floatingActionButton, floatingActionButtonPosition, containerColor,
                    contentColor, contentWindowInsets, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle GET_BACKGROUND = colorGetterHandle("getBackground-0d7_KjU");

    /** ColorScheme.background as a packed Color (getBackground-0d7_KjU, which Java cannot spell). */
    public static long background(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            return (long) GET_BACKGROUND.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * Switch(checked, onCheckedChange, modifier, enabled, colors) (SwitchKt.Switch) as
     * NotificationSectionItem calls it: R8 dropped thumbContent and interactionSource, passed as null
     * with their default-mask bits (3, 6) set; the call site's masks are for the full signature.
     */
    @SuppressWarnings("unchecked")
    public static void toggleSwitch(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.material3.SwitchColors colors,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null,
                composer, changed, defaults | (1 << 3) | (1 << 6));
    }

    /**
     * RangeSlider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished)
     * (SliderKt.RangeSlider, the value-range overload). R8 dropped colors (passed as null, default bit
     * 7) and folded the default mask away: the call site's null modifier and onValueChangeFinished and
     * its false enabled placeholder get their bits (2, 6, 3). The call site's changed mask passes through.
     */
    @SuppressWarnings("unchecked")
    public static void rangeSlider(kotlin.ranges.ClosedFloatingPointRange value, kotlin.jvm.functions.Function1 onValueChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.ranges.ClosedFloatingPointRange valueRange,
            int steps, kotlin.jvm.functions.Function0 onValueChangeFinished, androidx.compose.runtime.Composer composer,
            int changed) {
        int defaults = (modifier == null ? 1 << 2 : 0) | (!enabled ? 1 << 3 : 0)
                | (onValueChangeFinished == null ? 1 << 6 : 0) | (1 << 7);
        androidx.compose.material3.SliderKt.RangeSlider(value, onValueChange, modifier, enabled, valueRange, steps,
                onValueChangeFinished, null, composer, changed, defaults);
    }

    /**
     * Card(modifier, shape, colors, elevation, content) (CardKt.Card, the non-clickable overload). R8
     * dropped border (passed as null, default bit 4); content is a ColumnScope content lambda. The call
     * site's masks are for the full signature and pass through.
     */
    @SuppressWarnings("unchecked")
    public static void card(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.CardColors colors, androidx.compose.material3.CardElevation elevation,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.CardKt.Card(modifier, shape, colors, elevation, null,
                (kotlin.jvm.functions.Function3<? super androidx.compose.foundation.layout.ColumnScope, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed, defaults | (1 << 4));
    }

    /**
     * FilledTonalButton(onClick, modifier, enabled, shape, colors, elevation, border, content)
     * (ButtonKt.FilledTonalButton) as R8 left it (u_2.g): contentPadding and interactionSource are
     * passed as null with their default-mask bits (7, 8) set; the call site's masks pass through.
     */
    @SuppressWarnings("unchecked")
    public static void filledTonalButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.FilledTonalButton(onClick, modifier, enabled, shape, colors, elevation, border,
                null, null,
                (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content,
                composer, changed, defaults | (1 << 7) | (1 << 8));
    }

    /**
     * A card of two shapes (the first commit's CardLayout.card(modifier, shape, contentShape,
     * colors, elevation, border, content), app.ui.ComposeLambda kind 1): Card(modifier clipped to
     * contentShape, shape, content); colors, elevation and border come as placeholders and take
     * Card's defaults. The call site's masks are for that 7-parameter shape, so Card gets its own.
     */
    @SuppressWarnings("unchecked")
    public static void clippedCard(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.ui.graphics.Shape contentShape, Object colors, int elevation, int border, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.CardKt.Card(androidx.compose.ui.draw.ClipKt.clip(modifier, contentShape), shape, null, null, null,
                (kotlin.jvm.functions.Function3<? super androidx.compose.foundation.layout.ColumnScope, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, 0, (1 << 2) | (1 << 3) | (1 << 4));
    }
}
