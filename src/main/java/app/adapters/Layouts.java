package app.adapters;

/**
 * Adapters over Compose foundation layout (Box, Row, Column, Spacer and their scopes) for the
 * lowered Compose code: each method takes the parameters in the order that the call sites pass
 * them and calls the real composable with its full argument list (directly, or through a cached
 * MethodHandle where Java cannot spell the mangled name). The call site's changed mask passes
 * through; default masks get a bit for each parameter that R8 removed.
 */
public final class Layouts {
    private Layouts() {}

    /** Box(modifier): the content-less Box. */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy (internal): the measure policy of an inlined Box. */
    public static androidx.compose.ui.layout.MeasurePolicy maybeCachedBoxMeasurePolicy(
            androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** RowKt.rowMeasurePolicy (internal): the measure policy of an inlined Row. */
    public static androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.ui.Alignment.Vertical verticalAlignment, androidx.compose.runtime.Composer composer,
            int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment,
                composer, changed);
    }

    /** Spacer(modifier); R8 dropped the changed argument, so 0 (unknown) is passed. */
    public static void spacer(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** ColumnKt.columnMeasurePolicy (internal): the measure policy of an inlined Column. */
    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment, androidx.compose.runtime.Composer composer,
            int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement,
                horizontalAlignment, composer, changed);
    }

    /** new LayoutWeightElement(weight, fill) (internal constructor): what RowScope/ColumnScope.weight adds. */
    public static androidx.compose.ui.Modifier layoutWeight(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }

    private static final java.lang.invoke.MethodHandle SPACED_BY_0680J_4 = spacedByHandle();

    private static java.lang.invoke.MethodHandle spacedByHandle() {
        try {
            return java.lang.invoke.MethodHandles.lookup().findVirtual(androidx.compose.foundation.layout.Arrangement.class,
                    "spacedBy-0680j_4", java.lang.invoke.MethodType.methodType(
                            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Arrangement.spacedBy(space) (Arrangement.spacedBy-0680j_4), the space in dp. */
    public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy(float space) {
        try {
            return (androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical) SPACED_BY_0680J_4.invokeExact(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE, space);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
     * maxItemsInEachRow, maxLines, content) (FlowLayoutKt.FlowRow, the overload without overflow), full
     * argument list; content is a composable lambda (FlowRowScope content) that Kotlin cannot pass as a
     * Function3. The call site's masks pass through.
     */
    @SuppressWarnings("unchecked")
    public static void flowRow(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement,
                itemVerticalAlignment, maxItemsInEachRow, maxLines,
                (kotlin.jvm.functions.Function3<? super androidx.compose.foundation.layout.FlowRowScope, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed, defaults);
    }

    private static final java.lang.invoke.MethodHandle PADDING_VALUES_A9UJIT4 = paddingValuesHandle();

    private static java.lang.invoke.MethodHandle paddingValuesHandle() {
        try {
            return java.lang.invoke.MethodHandles.publicLookup().findStatic(androidx.compose.foundation.layout.PaddingKt.class,
                    "PaddingValues-a9UjIt4", java.lang.invoke.MethodType.methodType(androidx.compose.foundation.layout.PaddingValues.class,
                            float.class, float.class, float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** PaddingValues(start, top, end, bottom) in dp (PaddingKt.PaddingValues-a9UjIt4). */
    public static androidx.compose.foundation.layout.PaddingValues paddingValues(float start, float top, float end, float bottom) {
        try {
            return (androidx.compose.foundation.layout.PaddingValues) PADDING_VALUES_A9UJIT4.invokeExact(start, top, end, bottom);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Arrangement.spacedBy(space) for Kotlin call sites that pass the dp value as an Int. */
    public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy(int space) {
        return spacedBy((float) space);
    }
}
