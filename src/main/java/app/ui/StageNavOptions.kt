package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The navigate options of a sign-in stage's route (UiEffectCoroutine selector 5; the first commit
 * builds it as an R8-merged lambda, AppStateLambdas(navController, 6), that no file held): the
 * earlier stages leave the back stack, so back does not return to them, and the route is not
 * stacked twice. As TopLevelNavHost navigates on a stage change.
 */
class StageNavOptions(
    private val navController: NavController,
    private val kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.id) { inclusive = true }
        builder.launchSingleTop = true
    }
}
