package app.ui5

import app.account.AssistantViewModel
import app.model.NativeUiState

/**
 * Invoked with four arguments; screen 0 shows the email verification screen and every other value,
 * negatives included, shows the church screen.
 */
class NavScreenContent(
    val viewModel: AssistantViewModel,
    val uiState: s0.v0_2<*>,
    val screen: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each argument is cast to a fixed type, so a caller passing anything else gets a
     * ClassCastException before anything is drawn.
     */
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (screen) {
            0 -> {
                val scope = scopeArg as k.l_2
                val entry = entryArg as c5.d_2
                val composer = composerArg as s0.f0_2
                changedArg as Int
                // The state is read again on each call, so the screen always gets the current
                // value; a value that is not a NativeUiState fails this cast.
                val state = uiState.value as NativeUiState
                val model = viewModel
                // Each action is a bound reference remembered against the view model instance.
                val localeChanged = composer.h(model)
                var setLocale = composer.Q()
                val empty = s0.j_2.a
                // A new bound reference is built only when the check on the model returns true or
                // the read-back value is the `empty` sentinel; otherwise the object returned by
                // `composer.Q()` is passed on, so the screen keeps receiving the same instance.
                if (localeChanged || setLocale === empty) {
                    val reference = model::setLocale
                    composer.l0(reference)
                    setLocale = reference
                }
                val resendChanged = composer.h(model)
                var resendVerification = composer.Q()
                if (resendChanged || resendVerification === empty) {
                    val reference = model::resendVerificationEmail
                    composer.l0(reference)
                    resendVerification = reference
                }
                val checkChanged = composer.h(model)
                var checkVerification = composer.Q()
                if (checkChanged || checkVerification === empty) {
                    val reference = model::checkEmailVerification
                    composer.l0(reference)
                    checkVerification = reference
                }
                val cancelChanged = composer.h(model)
                var cancelVerification = composer.Q()
                if (cancelChanged || cancelVerification === empty) {
                    val reference = model::cancelVerification
                    composer.l0(reference)
                    cancelVerification = reference
                }
                // The function-type casts must match each method's parameter count: setLocale
                // takes one argument, the other three take none. The trailing 8 is passed as is.
                verifyEmailScreen(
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
                val scope = scopeArg as k.l_2
                val entry = entryArg as c5.d_2
                val composer = composerArg as s0.f0_2
                changedArg as Int
                val state = uiState.value as NativeUiState
                val model = viewModel
                val loadChanged = composer.h(model)
                var loadFeaturedChurches = composer.Q()
                val empty = s0.j_2.a
                // Same rebuild rule as the verification branch: the reference is replaced only
                // when the model check is true or the stored value is the sentinel.
                if (loadChanged || loadFeaturedChurches === empty) {
                    val reference = model::loadFeaturedChurches
                    composer.l0(reference)
                    loadFeaturedChurches = reference
                }
                val sitesChanged = composer.h(model)
                var loadOrganizationSites = composer.Q()
                if (sitesChanged || loadOrganizationSites === empty) {
                    val reference = model::loadOrganizationSites
                    composer.l0(reference)
                    loadOrganizationSites = reference
                }
                val applyChanged = composer.h(model)
                var applyToFeaturedChurch = composer.Q()
                if (applyChanged || applyToFeaturedChurch === empty) {
                    val reference = model::applyToFeaturedChurch
                    composer.l0(reference)
                    applyToFeaturedChurch = reference
                }
                val createChanged = composer.h(model)
                var createOrganizationChurch = composer.Q()
                if (createChanged || createOrganizationChurch === empty) {
                    val reference = model::createOrganizationChurch
                    composer.l0(reference)
                    createOrganizationChurch = reference
                }
                val acceptChanged = composer.h(model)
                var acceptChurchInvite = composer.Q()
                if (acceptChanged || acceptChurchInvite === empty) {
                    val reference = model::acceptChurchInvite
                    composer.l0(reference)
                    acceptChurchInvite = reference
                }
                val signOutChanged = composer.h(model)
                var signOut = composer.Q()
                if (signOutChanged || signOut === empty) {
                    val reference = model::signOut
                    composer.l0(reference)
                    signOut = reference
                }
                // Parameter counts must match the casts: loadFeaturedChurches and signOut take
                // none, applyToFeaturedChurch takes three, the other three take one.
                churchScreen(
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
        // Both branches return Unit.
        return Unit
    }
}
