package app.ui.screen

import app.model.ContentType

/** Navigates to the home section whose ordinal is [kind] (AuthRouteContent passes 13). */
class NavigateCallback(val navigate: (ContentType) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = navigate(ContentType.entries[kind])
}
