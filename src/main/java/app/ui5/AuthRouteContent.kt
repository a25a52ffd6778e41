/*
 * Supplies the body of an animated navigation destination for the sign-in screen: invoke casts its
 * arguments to the animation scope, back-stack entry and composer, builds one callback per
 * view-model action, and passes them with the current app state to AppComposables.authScreen. Each
 * callback is kept in a composer slot and rebuilt only when its key inputs change. Because the
 * remember blocks read slots by position, their count and order must stay the same on every call.
 */
package app.ui5

import android.app.Activity
import app.account.AssistantViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthMode
import app.model.ContentType
import app.model.NativeUiState
import app.model.RegistrationForm
import app.ui.compose.ActivityLauncher
import app.ui.screen.NavigateCallback

/**
 * Holds the view model, navigation callback, state holder and activity read on each composition;
 * an instance is itself the four-argument lambda that invoke implements.
 */
class AuthRouteContent(
    val authViewModel: AssistantViewModel,
    val onNavigate: (Any?) -> Unit,
    val appStateHolder: MutableState<NativeUiState>,
    val activity: Activity,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as AnimatedContentScope
        val entry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        p4 as Int

        val stateHolder = appStateHolder
        // Reading value during composition ties this content to the holder, so a new NativeUiState
        // causes recomposition and reaches authScreen below.
        val state = stateHolder.value
        val viewModel = authViewModel
        // Each callback is remembered until the view model (or its other inputs) change
        val localeChanged = composer.changedInstance(viewModel)
        var setLocale = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot that no earlier pass filled, so the first composition always
        // stores the bound reference; later passes reuse it unless changedInstance saw a different
        // view model instance.
        if (localeChanged || setLocale === empty) {
            setLocale = viewModel::setLocale
            composer.updateRememberedValue(setLocale)
        }
        val onSetLocale = setLocale as (AppLocale) -> Unit
        val themeChanged = composer.changedInstance(viewModel)
        var setTheme = composer.rememberedValue()
        if (themeChanged || setTheme === empty) {
            setTheme = viewModel::setTheme
            composer.updateRememberedValue(setTheme)
        }
        val onSetTheme = setTheme as (AppTheme) -> Unit
        val authModeChanged = composer.changedInstance(viewModel)
        var setAuthMode = composer.rememberedValue()
        if (authModeChanged || setAuthMode === empty) {
            setAuthMode = viewModel::setAuthMode
            composer.updateRememberedValue(setAuthMode)
        }
        val onSetAuthMode = setAuthMode as (AuthMode) -> Unit
        val clearChanged = composer.changedInstance(viewModel)
        var clear = composer.rememberedValue()
        if (clearChanged || clear === empty) {
            clear = viewModel::clearMessage
            composer.updateRememberedValue(clear)
        }
        val onClearMessage = clear as () -> Unit
        val signInChanged = composer.changedInstance(viewModel)
        var signIn = composer.rememberedValue()
        if (signInChanged || signIn === empty) {
            signIn = viewModel::signIn
            composer.updateRememberedValue(signIn)
        }
        val onSignIn = signIn as (String, String) -> Unit
        val navigate = onNavigate
        // changed compares by equality, unlike the identity checks used for the view model, so an
        // equal replacement lambda keeps the cached NavigateCallback.
        val navigateChanged = composer.changed(navigate)
        var navigateAction = composer.rememberedValue()
        if (navigateChanged || navigateAction === empty) {
            navigateAction = NavigateCallback(navigate, 13)
            composer.updateRememberedValue(navigateAction)
        }
        val onNavigateAction = navigateAction as () -> Unit
        val resetChanged = composer.changedInstance(viewModel)
        var requestReset = composer.rememberedValue()
        if (resetChanged || requestReset === empty) {
            requestReset = viewModel::requestPasswordReset
            composer.updateRememberedValue(requestReset)
        }
        val onRequestPasswordReset = requestReset as (String, String) -> Unit
        val guestChanged = composer.changedInstance(viewModel)
        var enterGuestMode = composer.rememberedValue()
        if (guestChanged || enterGuestMode === empty) {
            enterGuestMode = viewModel::enterGuestMode
            composer.updateRememberedValue(enterGuestMode)
        }
        val onEnterGuestMode = enterGuestMode as () -> Unit
        val registerChanged = composer.changedInstance(viewModel)
        var register = composer.rememberedValue()
        if (registerChanged || register === empty) {
            register = viewModel::register
            composer.updateRememberedValue(register)
        }
        val onRegister = register as (RegistrationForm) -> Unit
        // The infix or does not short-circuit, so all three checks run on every pass and each uses
        // its slot; with || a true first result would skip the later checks and shift slot
        // positions.
        val launcherChanged = composer.changed(stateHolder) or composer.changedInstance(viewModel)
        val launcherInputsChanged = launcherChanged or composer.changedInstance(activity)
        var launcher = composer.rememberedValue()
        if (launcherInputsChanged || launcher === empty) {
            launcher = ActivityLauncher(viewModel, activity, stateHolder, 10)
            composer.updateRememberedValue(launcher)
        }

        // The launcher slot is cast to a no-argument action at the call, and the composer and a
        // fixed mask go last.
        app.adapters.AppComposables.authScreen(
            state,
            onSetLocale,
            onSetTheme,
            onSetAuthMode,
            onClearMessage,
            onSignIn,
            onNavigateAction,
            onRequestPasswordReset,
            onEnterGuestMode,
            onRegister,
            launcher as () -> Unit,
            composer,
            8
        )
        return Unit
    }
}
