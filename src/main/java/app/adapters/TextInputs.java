/*
 * Gives Java callers entry points to Compose text and foundation functions. Members whose JVM
 * names carry a hyphenated suffix are reached through MethodHandles, resolved once while the class
 * initializes; the rest are called directly. Each method takes the call site's argument order,
 * rebuilds the library's full argument list, fills each slot its mask marks as defaulted with a
 * zero or a typed null, and forwards the mask. A lookup that finds no matching member fails class
 * initialization.
 */
package app.adapters;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * The chat input bar's library calls that Java cannot spell (mangled names): BasicTextField with a
 * String value, TextStyle.merge with defaults, Modifier.background(color, shape) and the colour
 * scheme's outline.
 */
public final class TextInputs {
    /**
     * Holds static members only, so it is never instantiated.
     */
    private TextInputs() {
    }

    /**
     * BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
     * interactionSource, cursorBrush, decorationBox) (BasicTextFieldKt, the String overload): the call
     * site passes every parameter and the full masks, which pass through; decorationBox is a
     * composable lambda.
     */
    @SuppressWarnings("unchecked")
    public static void basicTextField(String value, kotlin.jvm.functions.Function1 onValueChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
            androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation,
            kotlin.jvm.functions.Function1 onTextLayout,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.ui.graphics.Brush cursorBrush, Object decorationBox,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Every argument and all three masks are forwarded unchanged. The cast only gives
        // decorationBox its composable-lambda type. At run time it checks the raw Function3 type,
        // so an object of any other type throws ClassCastException here.
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly,
                textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation,
                onTextLayout, interactionSource, cursorBrush,
                (kotlin.jvm.functions.Function3<? super kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) decorationBox,
                composer, changed, changed1, defaults);
    }

    /**
     * The handle type lists, in order: the receiver style, every merge parameter, the default mask
     * and a trailing Object, which are the parameters of the static `$default` bridge. The
     * descriptor must match the library's exactly, or findStatic throws and the class fails to
     * initialize.
     */
    private static final MethodHandle MERGE_DEFAULT = handle(() -> MethodHandles.lookup().findStatic(
            androidx.compose.ui.text.TextStyle.class, "merge-dA7vx0o$default",
            MethodType.methodType(androidx.compose.ui.text.TextStyle.class, androidx.compose.ui.text.TextStyle.class,
                    long.class, long.class, androidx.compose.ui.text.font.FontWeight.class,
                    androidx.compose.ui.text.font.FontStyle.class, androidx.compose.ui.text.font.FontSynthesis.class,
                    androidx.compose.ui.text.font.FontFamily.class, String.class, long.class,
                    androidx.compose.ui.text.style.BaselineShift.class,
                    androidx.compose.ui.text.style.TextGeometricTransform.class,
                    androidx.compose.ui.text.intl.LocaleList.class, long.class,
                    androidx.compose.ui.text.style.TextDecoration.class, androidx.compose.ui.graphics.Shadow.class,
                    androidx.compose.ui.graphics.drawscope.DrawStyle.class, int.class, int.class, long.class,
                    androidx.compose.ui.text.style.TextIndent.class, androidx.compose.ui.text.style.LineHeightStyle.class,
                    int.class, int.class, androidx.compose.ui.text.PlatformTextStyle.class,
                    androidx.compose.ui.text.style.TextMotion.class, int.class, Object.class)));

    /**
     * style.merge(color = color, lineHeight = lineHeight) (TextStyle.merge-dA7vx0o$default). R8 kept
     * color, fontSize, fontWeight, fontStyle, a placeholder and lineHeight at the call site; the call
     * site's default mask (every bit but color's 0 and lineHeight's 17) passes through, so the other
     * placeholders are not read.
     */
    public static androidx.compose.ui.text.TextStyle mergeStyle(androidx.compose.ui.text.TextStyle style, long color,
            int fontSize, androidx.compose.ui.text.font.FontWeight fontWeight,
            androidx.compose.ui.text.font.FontStyle fontStyle, int placeholder, long lineHeight, Object unused,
            int defaults) {
        // invokeExact compares the static types at this call with the handle's type and throws
        // WrongMethodTypeException on any mismatch. That is why every null is cast to its
        // parameter type and the result is cast to TextStyle.
        try {
            // The slot after color gets 0L rather than the call site's int fontSize; fontSize's
            // mask bit is set, so the callee uses its default there. lineHeight sits at parameter
            // index 17. For example, a mask with only bits 0 and 17 clear makes the callee read
            // color and lineHeight and default all the others.
            return (androidx.compose.ui.text.TextStyle) MERGE_DEFAULT.invokeExact(style, color, 0L, fontWeight, fontStyle,
                    (androidx.compose.ui.text.font.FontSynthesis) null, (androidx.compose.ui.text.font.FontFamily) null,
                    (String) null, 0L, (androidx.compose.ui.text.style.BaselineShift) null,
                    (androidx.compose.ui.text.style.TextGeometricTransform) null,
                    (androidx.compose.ui.text.intl.LocaleList) null, 0L,
                    (androidx.compose.ui.text.style.TextDecoration) null, (androidx.compose.ui.graphics.Shadow) null,
                    (androidx.compose.ui.graphics.drawscope.DrawStyle) null, 0, 0, lineHeight,
                    (androidx.compose.ui.text.style.TextIndent) null, (androidx.compose.ui.text.style.LineHeightStyle) null,
                    0, 0, (androidx.compose.ui.text.PlatformTextStyle) null, (androidx.compose.ui.text.style.TextMotion) null,
                    defaults, (Object) null);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors from the callee propagate unchanged.
            throw e;
        } catch (Throwable t) {
            // invokeExact is declared to throw Throwable, so any checked exception is wrapped to
            // keep this method's signature unchecked.
            throw new IllegalStateException(t);
        }
    }

    /**
     * The color parameter is a long, the packed form of a Compose Color, which is why the handle
     * type uses long.class.
     */
    private static final MethodHandle BACKGROUND = handle(() -> MethodHandles.lookup().findStatic(
            androidx.compose.foundation.BackgroundKt.class, "background-bw27NRU",
            MethodType.methodType(androidx.compose.ui.Modifier.class, androidx.compose.ui.Modifier.class, long.class,
                    androidx.compose.ui.graphics.Shape.class)));

    /** Modifier.background(color, shape) (BackgroundKt.background-bw27NRU). */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, long color,
            androidx.compose.ui.graphics.Shape shape) {
        try {
            // The cast to Modifier fixes the return type that invokeExact checks; without it the
            // call's type would not match the handle.
            return (androidx.compose.ui.Modifier) BACKGROUND.invokeExact(modifier, color, shape);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * findVirtual yields a handle whose first parameter is the ColorScheme receiver, so its type
     * is (ColorScheme)long.
     */
    private static final MethodHandle OUTLINE = handle(() -> MethodHandles.lookup().findVirtual(
            androidx.compose.material3.ColorScheme.class, "getOutline-0d7_KjU", MethodType.methodType(long.class)));

    /** ColorScheme.outline as a packed Color (getOutline-0d7_KjU). */
    public static long outline(androidx.compose.material3.ColorScheme colorScheme) {
        try {
            // The (long) cast is required for invokeExact; casting to Long or Object would change
            // the call's type and throw.
            return (long) OUTLINE.invokeExact(colorScheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** value.sp for an Int (TextUnitKt.getSp(int)), as a packed TextUnit. */
    public static long sp(int value) {
        // getSp has a plain JVM name, so it is called directly without a handle.
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /**
     * A custom functional interface is used because the lookup lambdas throw the checked
     * ReflectiveOperationException, which Supplier cannot declare.
     */
    private interface Lookup {
        MethodHandle find() throws ReflectiveOperationException;
    }

    /**
     * This runs from static field initializers, so it is evaluated in field order while the class
     * initializes.
     */
    private static MethodHandle handle(Lookup lookup) {
        try {
            return lookup.find();
        } catch (ReflectiveOperationException e) {
            // Rethrowing as ExceptionInInitializerError fails class initialization; any later use
            // of the class then gets NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The copy bridge orders the trailing parameters differently from merge: TextIndent, then
     * PlatformTextStyle, then LineHeightStyle. The null casts below follow this order, not
     * MERGE_DEFAULT's.
     */
    private static final MethodHandle COPY_DEFAULT = handle(() -> MethodHandles.lookup().findStatic(
            androidx.compose.ui.text.TextStyle.class, "copy-p1EtxEg$default",
            MethodType.methodType(androidx.compose.ui.text.TextStyle.class, androidx.compose.ui.text.TextStyle.class,
                    long.class, long.class, androidx.compose.ui.text.font.FontWeight.class,
                    androidx.compose.ui.text.font.FontStyle.class, androidx.compose.ui.text.font.FontSynthesis.class,
                    androidx.compose.ui.text.font.FontFamily.class, String.class, long.class,
                    androidx.compose.ui.text.style.BaselineShift.class,
                    androidx.compose.ui.text.style.TextGeometricTransform.class,
                    androidx.compose.ui.text.intl.LocaleList.class, long.class,
                    androidx.compose.ui.text.style.TextDecoration.class, androidx.compose.ui.graphics.Shadow.class,
                    androidx.compose.ui.graphics.drawscope.DrawStyle.class, int.class, int.class, long.class,
                    androidx.compose.ui.text.style.TextIndent.class, androidx.compose.ui.text.PlatformTextStyle.class,
                    androidx.compose.ui.text.style.LineHeightStyle.class, int.class, int.class,
                    androidx.compose.ui.text.style.TextMotion.class, int.class, Object.class)));

    /**
     * style.copy(color = color, lineHeight = lineHeight) (TextStyle.copy-p1EtxEg$default). R8 kept color,
     * fontSize, fontWeight, fontStyle, a long placeholder and lineHeight at the call site (ServiceHost);
     * the call site's default mask (every bit but color's 0 and lineHeight's 17) passes through.
     */
    public static androidx.compose.ui.text.TextStyle copyStyle(androidx.compose.ui.text.TextStyle style, long color,
            long fontSize, androidx.compose.ui.text.font.FontWeight fontWeight,
            androidx.compose.ui.text.font.FontStyle fontStyle, long placeholder, long lineHeight, Object unused,
            int defaults) {
        try {
            // Unlike mergeStyle, this forwards fontSize itself, since the caller passes it as a
            // long. The mask still decides whether the callee reads it or uses the default. Only
            // lineHeight, at index 17, is forwarded among the later slots.
            return (androidx.compose.ui.text.TextStyle) COPY_DEFAULT.invokeExact(style, color, fontSize, fontWeight,
                    fontStyle, (androidx.compose.ui.text.font.FontSynthesis) null,
                    (androidx.compose.ui.text.font.FontFamily) null, (String) null, 0L,
                    (androidx.compose.ui.text.style.BaselineShift) null,
                    (androidx.compose.ui.text.style.TextGeometricTransform) null,
                    (androidx.compose.ui.text.intl.LocaleList) null, 0L,
                    (androidx.compose.ui.text.style.TextDecoration) null, (androidx.compose.ui.graphics.Shadow) null,
                    (androidx.compose.ui.graphics.drawscope.DrawStyle) null, 0, 0, lineHeight,
                    (androidx.compose.ui.text.style.TextIndent) null, (androidx.compose.ui.text.PlatformTextStyle) null,
                    (androidx.compose.ui.text.style.LineHeightStyle) null, 0, 0,
                    (androidx.compose.ui.text.style.TextMotion) null, defaults, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * These constructor parameters, in order, are capitalization, autoCorrectEnabled,
     * keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales, mask and
     * marker. imeAction is therefore bit 3 of the mask.
     */
    private static final MethodHandle KEYBOARD_OPTIONS_DEFAULT = handle(() -> MethodHandles.lookup().findConstructor(
            androidx.compose.foundation.text.KeyboardOptions.class,
            MethodType.methodType(void.class, int.class, Boolean.class, int.class, int.class,
                    androidx.compose.ui.text.input.PlatformImeOptions.class, Boolean.class,
                    androidx.compose.ui.text.intl.LocaleList.class, int.class,
                    kotlin.jvm.internal.DefaultConstructorMarker.class)));

    /**
     * KeyboardOptions(imeAction = imeAction) through its defaults constructor: R8 kept a placeholder
     * and imeAction; the call site's mask (119: all but imeAction's bit 3) passes through.
     */
    public static androidx.compose.foundation.text.KeyboardOptions keyboardOptions(int placeholder, int imeAction,
            int defaults) {
        try {
            // The first slot gets 0 instead of placeholder. Mask 119 is 64+32+16+4+2+1 =
            // 0b1110111, which sets bits 0, 1, 2, 4, 5 and 6, so every slot but imeAction takes
            // its default.
            return (androidx.compose.foundation.text.KeyboardOptions) KEYBOARD_OPTIONS_DEFAULT.invokeExact(0,
                    (Boolean) null, 0, imeAction, (androidx.compose.ui.text.input.PlatformImeOptions) null,
                    (Boolean) null, (androidx.compose.ui.text.intl.LocaleList) null, defaults,
                    (kotlin.jvm.internal.DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * KeyboardActions(onSend = onSend): the call site's mask (31) leaves onDone, onGo, onNext,
     * onPrevious and onSearch at their default, null.
     */
    @SuppressWarnings("unchecked")
    public static androidx.compose.foundation.text.KeyboardActions keyboardActions(kotlin.jvm.functions.Function1 onSend,
            int defaults) {
        // The public six-argument constructor is called directly, so no mask bridge is involved.
        // Its arguments are onDone, onGo, onNext, onPrevious, onSearch and onSend, in that order,
        // so onSend goes last and the other five are given as null.
        return new androidx.compose.foundation.text.KeyboardActions(null, null, null, null, null, onSend);
    }

    /**
     * BasicTextField(value: TextFieldValue, onValueChange, modifier, readOnly, textStyle, keyboardOptions,
     * keyboardActions, ..., cursorBrush, decorationBox) as R8 left it (ServiceHost): enabled,
     * singleLine, maxLines, minLines, visualTransformation, onTextLayout and interactionSource take
     * their defaults (their default-mask bits 3 and 8 to 13 set; the call site's zero placeholders are
     * not read); the call site's changed passes through.
     */
    @SuppressWarnings("unchecked")
    public static void textFieldValueField(androidx.compose.ui.text.input.TextFieldValue value,
            kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean readOnly,
            androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, int placeholder1, int placeholder2,
            Object placeholder3, Object placeholder4, androidx.compose.ui.graphics.Brush cursorBrush,
            Object decorationBox, androidx.compose.runtime.Composer composer, int changed) {
        // The values true, false, Integer.MAX_VALUE, 1 and the three nulls fill the defaulted
        // slots, so the callee does not read them. The mask is 8 + 256 + 512 + 1024 + 2048 + 4096
        // + 8192 = 16136, covering enabled (bit 3) and singleLine through interactionSource (bits
        // 8 to 13). changed1 is passed as 0.
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, true, readOnly,
                textStyle, keyboardOptions, keyboardActions, false, Integer.MAX_VALUE, 1, null, null, null, cursorBrush,
                (kotlin.jvm.functions.Function3<? super kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) decorationBox,
                composer, changed, 0, (1 << 3) | (1 << 8) | (1 << 9) | (1 << 10) | (1 << 11) | (1 << 12) | (1 << 13));
    }
}
