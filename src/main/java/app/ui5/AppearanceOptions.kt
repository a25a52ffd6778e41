package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.adapters.AppComposables
import app.model.AppTheme

/**
 * The colour theme chips of UiLambda kind 8's settings (night, olive, light; a tap hands the theme
 * to [onThemeChange]): ComposeBlock's kind 6 draws them. The first commit builds it as
 * `AppearanceOptions(strings, theme, onThemeChange, 6)`, the same kind of the merged class that
 * ComposeBlock holds; FlowRow calls its content as (FlowRowScope, Composer, changed), which
 * ComposeBlock (a Kotlin composable function type) does not take from Java, so [invoke] goes
 * through the Java adapter to [Content].
 */
class AppearanceOptions(
    @JvmField val strings: (Any?) -> Any?,
    @JvmField val theme: AppTheme,
    @JvmField val onThemeChange: (Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.appearanceOptions(this, scope, composer as Composer, changed as Int)
        return Unit
    }

    @Composable
    fun Content(scope: Any?) {
        ComposeBlock(strings, theme, onThemeChange as Any?, kind)(scope)
    }
}
