package app.ui.screen

import app.model.ContentType

/**
 * The click action of the header that `app.account2.AccountScreenContent` (kind 14) wraps in a
 * clickable Box: built there as `SectionRenderer(resources, 15)` and invoked as `() -> Unit`. R8
 * merged it with other no-argument actions under one class whose other kinds no file holds; only
 * kind 15 is known. Written from its caller (a guess): like tapping the logo in the drawer, it
 * hands the home section ([ContentType.TODAY]) to the section callback.
 */
class SectionRenderer(private val onSection: (Any?) -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        onSection(ContentType.TODAY)
    }
}
