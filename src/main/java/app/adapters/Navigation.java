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
}
