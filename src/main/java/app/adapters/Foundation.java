package app.adapters;

/**
 * Adapters over Compose foundation (Image, text fields, lazy lists, clickable text) for the
 * lowered Compose code: each method takes the parameters in the order that the call sites pass
 * them and calls the real composable with its full argument list (directly, or through a cached
 * MethodHandle where Java cannot spell the mangled name). The call site's changed mask passes
 * through; default masks get a bit for each parameter that R8 removed.
 */
public final class Foundation {
    private Foundation() {}

    /**
     * LazyListScope.item with no key and no content type (the lowered call of item$default with
     * mask 3), content a ComposableLambda that Kotlin cannot pass as a composable function type.
     */
    @SuppressWarnings("unchecked")
    public static void lazyItem(androidx.compose.foundation.lazy.LazyListScope scope, Object content) {
        scope.item(null, null, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content);
    }

    /**
     * LazyListScope.items(count, key, contentType, itemContent), itemContent a ComposableLambda
     * that Kotlin cannot pass as a composable function type.
     */
    @SuppressWarnings("unchecked")
    public static void lazyItems(androidx.compose.foundation.lazy.LazyListScope scope, int count, Object key, Object contentType, Object itemContent) {
        scope.items(count,
                (kotlin.jvm.functions.Function1<Integer, Object>) key,
                (kotlin.jvm.functions.Function1<Integer, Object>) contentType,
                (kotlin.jvm.functions.Function4<androidx.compose.foundation.lazy.LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) itemContent);
    }

    private static final java.lang.invoke.MethodHandle CLICKABLE_XHW0XAI_DEFAULT = clickableHandle();

    private static java.lang.invoke.MethodHandle clickableHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.ClickableKt.class,
                    "clickable-XHw0xAI$default", java.lang.invoke.MethodType.methodType(
                            androidx.compose.ui.Modifier.class, androidx.compose.ui.Modifier.class, boolean.class,
                            String.class, androidx.compose.ui.semantics.Role.class, kotlin.jvm.functions.Function0.class,
                            int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Modifier.clickable(enabled, onClickLabel, role, onClick) (ClickableKt.clickable-XHw0xAI$default);
     * call sites pass (modifier, enabled, onClickLabel, onClick, defaults). R8 dropped role: it is passed
     * as null with its default-mask bit (2) set; the call site's mask passes through.
     */
    public static androidx.compose.ui.Modifier clickable(androidx.compose.ui.Modifier modifier, boolean enabled,
            String onClickLabel, kotlin.jvm.functions.Function0 onClick, int defaults) {
        try {
            return (androidx.compose.ui.Modifier) CLICKABLE_XHW0XAI_DEFAULT.invokeExact(modifier, enabled, onClickLabel,
                    (androidx.compose.ui.semantics.Role) null, onClick, defaults | (1 << 2), (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static final java.lang.invoke.MethodHandle ROUNDED_CORNER_SHAPE_0680J_4 = roundedCornerShapeHandle();

    private static java.lang.invoke.MethodHandle roundedCornerShapeHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
                    java.lang.invoke.MethodType.methodType(androidx.compose.foundation.shape.RoundedCornerShape.class,
                            float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * RoundedCornerShape(size) with the corner size in dp (RoundedCornerShapeKt.RoundedCornerShape-0680j_4;
     * the unmangled RoundedCornerShape(float) takes pixels).
     */
    public static androidx.compose.foundation.shape.RoundedCornerShape roundedCornerShape(float size) {
        try {
            return (androidx.compose.foundation.shape.RoundedCornerShape) ROUNDED_CORNER_SHAPE_0680J_4.invokeExact(size);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Modifier.verticalScroll(state) (ScrollKt.verticalScroll: enabled, no fling override, not reversed). */
    public static androidx.compose.ui.Modifier verticalScroll(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** rememberScrollState() (ScrollKt.rememberScrollState, initial 0, default mask 1); call sites pass the composer. */
    public static androidx.compose.foundation.ScrollState rememberScrollState(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
     * userScrollEnabled, overscrollEffect, content) (LazyDslKt.LazyRow). R8 dropped reverseLayout and
     * folded the default mask away: reverseLayout is passed as false with its bit (3) set, and each
     * null or zero placeholder the call site passes gets its bit; the call site's changed mask is for
     * the full signature and passes through.
     */
    @SuppressWarnings("unchecked")
    public static void lazyRow(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.ui.Alignment.Vertical verticalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed) {
        int defaults = (modifier == null ? 1 : 0) | (state == null ? 1 << 1 : 0) | (contentPadding == null ? 1 << 2 : 0)
                | (1 << 3) | (horizontalArrangement == null ? 1 << 4 : 0) | (verticalAlignment == null ? 1 << 5 : 0)
                | (flingBehavior == null ? 1 << 6 : 0) | (!userScrollEnabled ? 1 << 7 : 0)
                | (overscrollEffect == null ? 1 << 8 : 0);
        androidx.compose.foundation.lazy.LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement,
                verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
                (kotlin.jvm.functions.Function1<? super androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit>) content,
                composer, changed, defaults);
    }

    /**
     * SelectionContainer(modifier, content) (SelectionContainerKt.SelectionContainer), full argument
     * list; content is a ComposableLambda that Kotlin cannot pass as a composable function type.
     */
    @SuppressWarnings("unchecked")
    public static void selectionContainer(androidx.compose.ui.Modifier modifier, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(modifier,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed, defaults);
    }

    /** RoundedCornerShape(size.dp) for Kotlin call sites that pass the corner size as an Int. */
    public static androidx.compose.foundation.shape.RoundedCornerShape roundedCornerShape(int size) {
        return roundedCornerShape((float) size);
    }

    private static final java.lang.invoke.MethodHandle BORDER_STROKE_CXLIE8U = borderStrokeHandle();

    private static java.lang.invoke.MethodHandle borderStrokeHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.foundation.BorderStrokeKt.class,
                    "BorderStroke-cXLIe8U", java.lang.invoke.MethodType.methodType(
                            androidx.compose.foundation.BorderStroke.class, float.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** BorderStroke(width, color) (BorderStrokeKt.BorderStroke-cXLIe8U): width in dp, a packed Color. */
    public static androidx.compose.foundation.BorderStroke borderStroke(float width, long color) {
        try {
            return (androidx.compose.foundation.BorderStroke) BORDER_STROKE_CXLIE8U.invokeExact(width, color);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content)
     * (LazyDslKt.LazyColumn). R8 dropped reverseLayout: it is passed as false; the call site's masks
     * (changed and defaults, which has reverseLayout's bit 3) are for the full signature and pass
     * through.
     */
    @SuppressWarnings("unchecked")
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement,
                horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
                (kotlin.jvm.functions.Function1<? super androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit>) content,
                composer, changed, defaults);
    }

    /**
     * LazyColumn as ServiceHost's restart lambda calls it: the same arguments as [lazyColumn] with the
     * changed flags only (R8 folded the default mask away; every parameter is passed, so it is 0).
     */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed, 0);
    }
}
