/*
 * Provides the content for one of two navigation destinations, chosen by `screen`: 0 shows the
 * email verification screen and any other value shows the church screen. Each call reads the
 * current NativeUiState from uiState, turns view model methods into bound references cached in
 * composition slots, and passes them with the state to the screen. A reference is rebuilt only on
 * first composition or when the view model instance differs from the one last seen. Otherwise the
 * screens receive the same callback objects across recompositions.
 */
package app.ui5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.account.AssistantViewModel
import app.adapters.AppComposables
import app.model.NativeUiState

/**
 * `screen` is fixed at construction and selects the branch that every call takes. The view model
 * and the uiState State serve both branches.
 */
class NavScreenContent(
    val viewModel: AssistantViewModel,
    val uiState: State<*>,
    val screen: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (screen) {
            0 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                changedArg as Int
                // Reading uiState.value during composition subscribes this content to that State,
                // so a new value recomposes it. The cast throws if the value is not a
                // NativeUiState.
                val state = uiState.value as NativeUiState
                val model = viewModel
                // Each action is a bound reference remembered against the view model instance.
                val localeChanged = composer.changedInstance(model)
                var setLocale = composer.rememberedValue()
                val empty = Composer.Empty
                // A new bound reference is built only when the check on the model returns true or
                // the read-back value is the `empty` sentinel; otherwise the object returned by
                // `composer.rememberedValue()` is passed on, so the screen keeps receiving the same instance.
                if (localeChanged || setLocale === empty) {
                    // The reference is bound to this model object, so its calls reach the view
                    // model that was current when it was created.
                    val reference = model::setLocale
                    composer.updateRememberedValue(reference)
                    setLocale = reference
                }
                // Each `changedInstance` and `rememberedValue` pair uses its own slots in call
                // order. Reordering the pairs, or skipping one conditionally, would hand a later
                // pair another method's cached reference.
                val resendChanged = composer.changedInstance(model)
                var resendVerification = composer.rememberedValue()
                if (resendChanged || resendVerification === empty) {
                    val reference = model::resendVerificationEmail
                    composer.updateRememberedValue(reference)
                    resendVerification = reference
                }
                val checkChanged = composer.changedInstance(model)
                var checkVerification = composer.rememberedValue()
                if (checkChanged || checkVerification === empty) {
                    val reference = model::checkEmailVerification
                    composer.updateRememberedValue(reference)
                    checkVerification = reference
                }
                val cancelChanged = composer.changedInstance(model)
                var cancelVerification = composer.rememberedValue()
                if (cancelChanged || cancelVerification === empty) {
                    val reference = model::cancelVerification
                    composer.updateRememberedValue(reference)
                    cancelVerification = reference
                }
                // The casts fix each reference's arity for the screen: setLocale takes one
                // argument and the three verification actions take none.
                AppComposables.verifyEmailScreen(
                    state,
                    setLocale as (Any?) -> Any?,
                    resendVerification as () -> Any?,
                    checkVerification as () -> Any?,
                    cancelVerification as () -> Any?,
                    composer,
                    8,
                )
            }
            else -> {
                // These casts mirror screen 0, so either screen needs the same argument types.
                val scope = scopeArg as AnimatedContentScope
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                changedArg as Int
                val state = uiState.value as NativeUiState
                val model = viewModel
                // The same caching as screen 0, repeated for the six church-screen actions in a
                // fixed order.
                val loadChanged = composer.changedInstance(model)
                var loadFeaturedChurches = composer.rememberedValue()
                val empty = Composer.Empty
                if (loadChanged || loadFeaturedChurches === empty) {
                    val reference = model::loadFeaturedChurches
                    composer.updateRememberedValue(reference)
                    loadFeaturedChurches = reference
                }
                val sitesChanged = composer.changedInstance(model)
                var loadOrganizationSites = composer.rememberedValue()
                if (sitesChanged || loadOrganizationSites === empty) {
                    val reference = model::loadOrganizationSites
                    composer.updateRememberedValue(reference)
                    loadOrganizationSites = reference
                }
                val applyChanged = composer.changedInstance(model)
                var applyToFeaturedChurch = composer.rememberedValue()
                if (applyChanged || applyToFeaturedChurch === empty) {
                    val reference = model::applyToFeaturedChurch
                    composer.updateRememberedValue(reference)
                    applyToFeaturedChurch = reference
                }
                val createChanged = composer.changedInstance(model)
                var createOrganizationChurch = composer.rememberedValue()
                if (createChanged || createOrganizationChurch === empty) {
                    val reference = model::createOrganizationChurch
                    composer.updateRememberedValue(reference)
                    createOrganizationChurch = reference
                }
                val acceptChanged = composer.changedInstance(model)
                var acceptChurchInvite = composer.rememberedValue()
                if (acceptChanged || acceptChurchInvite === empty) {
                    val reference = model::acceptChurchInvite
                    composer.updateRememberedValue(reference)
                    acceptChurchInvite = reference
                }
                val signOutChanged = composer.changedInstance(model)
                var signOut = composer.rememberedValue()
                if (signOutChanged || signOut === empty) {
                    val reference = model::signOut
                    composer.updateRememberedValue(reference)
                    signOut = reference
                }
                // loadFeaturedChurches and signOut take no argument, applyToFeaturedChurch takes
                // three, and the other three take one.
                AppComposables.churchScreen(
                    state,
                    loadFeaturedChurches as () -> Any?,
                    loadOrganizationSites as (Any?) -> Any?,
                    applyToFeaturedChurch as (Any?, Any?, Any?) -> Any?,
                    createOrganizationChurch as (Any?) -> Any?,
                    acceptChurchInvite as (Any?) -> Any?,
                    signOut as () -> Any?,
                    composer,
                    8,
                )
            }
        }
        // Unit is returned for both screens.
        return Unit
    }
}
