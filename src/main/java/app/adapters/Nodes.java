package app.adapters;

/**
 * Adapters over Compose UI's layout nodes and modifiers (ComposeUiNode, Layout, Updater) for the
 * lowered Compose code: each method takes the parameters in the order that the call sites pass
 * them and calls the real composable with its full argument list (directly, or through a cached
 * MethodHandle where Java cannot spell the mangled name). The call site's changed mask passes
 * through; default masks get a bit for each parameter that R8 removed.
 */
public final class Nodes {
    private Nodes() {}

    /** ComposeUiNode.Constructor: the factory that Composer.createNode takes for a layout node. */
    public static final kotlin.jvm.functions.Function0<?> Constructor =
            androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetModifier: the node key that Updater.set writes a materialized modifier to. */
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SetModifier =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetResolvedCompositionLocals: the node key for the composition local map. */
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SetResolvedCompositionLocals =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy: the node key for the measure policy. */
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SetMeasurePolicy =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetCompositeKeyHash: the node key for the composite key hash (an Int). */
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SetCompositeKeyHash =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (Compose UI 1.10+): what Updater.reconcile runs. */
    public static final kotlin.jvm.functions.Function1<?, ?> ApplyOnDeactivatedNodeAssertion =
            androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

    private static final java.lang.invoke.MethodHandle UPDATER_SET_IMPL;
    private static final java.lang.invoke.MethodHandle UPDATER_RECONCILE_IMPL;
    static {
        try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
            UPDATER_SET_IMPL = lookup.findStatic(androidx.compose.runtime.Updater.class, "set-impl",
                    java.lang.invoke.MethodType.methodType(void.class, androidx.compose.runtime.Composer.class,
                            Object.class, kotlin.jvm.functions.Function2.class));
            UPDATER_RECONCILE_IMPL = lookup.findStatic(androidx.compose.runtime.Updater.class, "reconcile-impl",
                    java.lang.invoke.MethodType.methodType(void.class, androidx.compose.runtime.Composer.class,
                            kotlin.jvm.functions.Function1.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Updater.set (Updater.set-impl(composer, value, key)): writes value to the node through key. */
    public static void set(Object value, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2<?, ?, ?> key) {
        try {
            UPDATER_SET_IMPL.invokeExact(composer, value, (kotlin.jvm.functions.Function2) key);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** Updater.reconcile (Updater.reconcile-impl(composer, block)). */
    public static void reconcile(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1<?, ?> block) {
        try {
            UPDATER_RECONCILE_IMPL.invokeExact(composer, (kotlin.jvm.functions.Function1) block);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** ComposedModifierKt.materializeModifier(composer, modifier); the call sites pass the modifier first. */
    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * The R8 outline that writes the composite key hash and then reconciles: Updater.set(value, key)
     * on the first composer, then Updater.reconcile(block) on the second (call sites pass the same
     * composer twice, with SetCompositeKeyHash and ApplyOnDeactivatedNodeAssertion).
     */
    public static void setAndReconcile(Object value, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2<?, ?, ?> key, androidx.compose.runtime.Composer composer2,
            kotlin.jvm.functions.Function1<?, ?> block) {
        set(value, composer, key);
        reconcile(composer2, block);
    }
}
