package app.adapters;

/**
 * Adapters over Compose runtime (remember, effects, composition locals, keys) for the lowered
 * Compose code: each method takes the parameters in the order that the call sites pass them and
 * calls the real composable with its full argument list (directly, or through a cached
 * MethodHandle where Java cannot spell the mangled name). The call site's changed mask passes
 * through; default masks get a bit for each parameter that R8 removed.
 */
public final class ComposeRuntime {
    private ComposeRuntime() {}

    /** Composer.compositeKeyHashCode (InternalComposeApi, which Kotlin code must opt in to). */
    public static long compositeKeyHashCode(androidx.compose.runtime.Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    /**
     * Composer.shouldExecute(parametersChanged, flags) (InternalComposeApi). The lowered call sites
     * pass the flags bit first, as R8's renamed method took them: (composer, mask and 1, changed).
     */
    public static boolean shouldExecute(androidx.compose.runtime.Composer composer, int flags,
            boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    /** Composer.consume(local) (InternalComposeApi): the current value of a composition local. */
    public static <T> T consume(androidx.compose.runtime.Composer composer,
            androidx.compose.runtime.CompositionLocal<T> local) {
        return composer.consume(local);
    }

    /**
     * rememberComposableLambda(key, tracked = true, block) as the compiler calls it (changed 54);
     * the call sites pass (key, block, composer).
     */
    public static androidx.compose.runtime.internal.ComposableLambda rememberLambda(int key, Object block,
            androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block,
                composer, 54);
    }

    /** updateChangedFlags(flags) (RecomposeScopeImplKt, internal): the flags a restart lambda passes on. */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * mutableStateOf(value) with its default policy (structuralEqualityPolicy), as R8's one-argument
     * helper (s0.p_2.x, Composables.stateOf/wrap) called it from Java.
     */
    public static <T> androidx.compose.runtime.MutableState<T> mutableStateOf(T value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * SaveableStateHolder.SaveableStateProvider(key, content): the holder keeps the content's saved
     * state under key while it leaves the composition (the home shell's sections).
     */
    @SuppressWarnings("unchecked")
    public static void saveableStateProvider(androidx.compose.runtime.saveable.SaveableStateHolder holder, Object key,
            Object content, androidx.compose.runtime.Composer composer, int changed) {
        holder.SaveableStateProvider(key,
                (kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit>) content,
                composer, changed);
    }

    /**
     * ComposableLambdaKt.composableLambdaInstance(key, tracked, block) with the arguments in the
     * order the lowered callers build it (key, block, tracked): a lambda outside composition, e.g. a
     * lazy-list item's content. A block that already is a composable lambda (a Kotlin composable lambda
     * value, e.g. ScreenContent's submitItem) is used as it is: wrapped, its own invoke would be reached
     * through a Kotlin cast to Function3 that a ComposableLambda (arity 2) fails.
     */
    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block,
            boolean tracked) {
        if (block instanceof androidx.compose.runtime.internal.ComposableLambda) {
            return (androidx.compose.runtime.internal.ComposableLambda) block;
        }
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
