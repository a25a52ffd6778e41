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
}
