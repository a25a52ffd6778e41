/*
 * Fills the nav graph with four destinations. For each `AuthStage` value, the route string comes
 * from `CardScreens.routeOf` and the content is registered through `Navigation.composable`. The
 * auth route gets `AuthRouteContent`. Email verification and onboarding both get `VerifyScreen`
 * with the same view model and state holder, and only the final 0 or 1 tells them apart. Home gets
 * `MainScreen`, which receives every constructor capture. The builder keeps no state beyond the
 * references it was constructed with.
 */
package app.ui5

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import app.account.AssistantViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import app.adapters.Navigation
import app.billing3.BillingManager
import app.chat.ReaderViewModel
import app.model.AuthStage
import app.model.NativeUiState
import app.telrador.TelradorViewModel
import app.writing.WritingViewModel

/** The nav graph builder that ShareDialogContent hands to the NavHost (the first commit's ShareDialogAction). */
typealias ShareDialogAction = NavHostBuilder

/** The home destination's content (the first commit's MainScreen): ScreenHost, drawing CardScreens.buildScreenContent. */
typealias MainScreen = ScreenHost

/** Registers the auth, email verification, onboarding and home destinations of the nav host. */
class NavHostBuilder(
    private val activity: Activity,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val pickLauncher: ManagedActivityResultLauncher<*, *>,
    private val fileLauncher: ManagedActivityResultLauncher<*, *>,
    private val readerViewModel: ReaderViewModel,
    private val telradorViewModel: TelradorViewModel,
    private val writingViewModel: WritingViewModel,
    private val assistantViewModel: AssistantViewModel,
    private val uiState: NativeUiState,
    private val appStateHolder: MutableState<Any?>,
    private val appState: MutableState<Any?>,
    private val dashboardState: MutableState<Any?>,
    private val homeState: MutableState<Any?>,
    private val settingsState: MutableState<Any?>,
    private val stateHolder: State<Any?>,
    private val billingManager: BillingManager,
    private val onNavigate: (Any?) -> Unit,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Destinations are registered in this order: auth, email verification, onboarding, home. The
     * parameter named `NavHost` is the graph builder that receives them.
     */
    override fun invoke(NavHost: NavGraphBuilder) {
        val authRoute = CardScreens.routeOf(AuthStage.AUTH)
        // The cast to `MutableState<NativeUiState>` is unchecked because of generic erasure, so a
        // holder with a different value type fails only when its value is read.
        Navigation.composable(NavHost, authRoute, AuthRouteContent(assistantViewModel,
            onNavigate, appStateHolder as MutableState<NativeUiState>, activity))
        val verifyRoute = CardScreens.routeOf(AuthStage.VERIFY_EMAIL)
        // The 0 here and the 1 for onboarding are the only difference between these two
        // registrations.
        Navigation.composable(NavHost, verifyRoute, VerifyScreen(assistantViewModel,
            appStateHolder, 0))
        val onboardingRoute = CardScreens.routeOf(AuthStage.ONBOARDING)
        Navigation.composable(NavHost, onboardingRoute, VerifyScreen(assistantViewModel,
            appStateHolder, 1))
        val homeRoute = CardScreens.routeOf(AuthStage.HOME)
        // Arguments are passed by position, so this list has to stay in step with `ScreenHost`'s
        // parameter order whenever a capture is added or moved.
        Navigation.composable(NavHost, homeRoute, MainScreen(
            activity, launcher, pickLauncher, fileLauncher,
            readerViewModel, telradorViewModel, writingViewModel,
            assistantViewModel, uiState, appStateHolder, appState,
            dashboardState, homeState, settingsState, stateHolder,
            billingManager, onNavigate))
    }
}
