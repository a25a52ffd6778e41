package app.adapters;

/**
 * navigation-compose composables for lowered callers, with the parameters in the order the call
 * sites pass them; R8 removed the defaulted ones, whose default-mask bits are set here.
 */
public final class Navigation {
    private Navigation() {}

    /**
     * NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
     * exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder): call sites pass
     * all but route and sizeTransform, which keep their defaults (mask bits 4 and 9).
     */
    @SuppressWarnings("unchecked")
    public static void navHost(androidx.navigation.NavHostController navController, String startDestination,
            androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            kotlin.jvm.functions.Function1 enterTransition, kotlin.jvm.functions.Function1 exitTransition,
            kotlin.jvm.functions.Function1 popEnterTransition, kotlin.jvm.functions.Function1 popExitTransition,
            kotlin.jvm.functions.Function1 builder, androidx.compose.runtime.Composer composer, int changed) {
        androidx.navigation.compose.NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, null,
                enterTransition, exitTransition, popEnterTransition, popExitTransition, null, builder, composer, changed, 0,
                (1 << 4) | (1 << 9));
    }

    /**
     * NavGraphBuilder.composable(route, content) for a lowered destination content (a Function4 of
     * scope, entry, composer and changed, which Kotlin cannot pass as a composable function type):
     * no arguments, deep links or transitions.
     */
    @SuppressWarnings("unchecked")
    public static void composable(androidx.navigation.NavGraphBuilder builder, String route, kotlin.jvm.functions.Function4 content) {
        androidx.navigation.compose.NavGraphBuilderKt.composable(builder, route, java.util.Collections.emptyList(),
                java.util.Collections.emptyList(), null, null, null, null, null, content);
    }

    /**
     * NavHost(navController, startDestination, ..., builder) where the call site passes null for
     * modifier, contentAlignment and the four transitions (zero placeholders): those and route and
     * sizeTransform keep their defaults (mask bits 2 to 9).
     */
    @SuppressWarnings("unchecked")
    public static void navHostDefaults(androidx.navigation.NavHostController navController, String startDestination,
            Object modifier, Object contentAlignment, Object enterTransition, Object exitTransition,
            Object popEnterTransition, Object popExitTransition, kotlin.jvm.functions.Function1 builder,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.navigation.compose.NavHostKt.NavHost(navController, startDestination, androidx.compose.ui.Modifier.Companion,
                null, null, null, null, null, null, null, builder, composer, changed, 0,
                (1 << 2) | (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 9));
    }
}
