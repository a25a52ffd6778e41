package app.ui.screen

/**
 * The sign-in screen's Google button (AuthRouteContent builds it with kind 13): [navigate], the
 * top level's Google sign-in, as a plain sign-in, not another account on the device.
 */
class NavigateCallback(val navigate: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = navigate(false)
}
