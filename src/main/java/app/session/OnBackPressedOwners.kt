/*
 * Finds the back-press owner for the current composition by trying three sources in order. It
 * checks the composition local first, then a tag on the view or its ancestors, then the context
 * wrapper chain, and returns null if none of them yields an owner.
 */
package app.session

import ai.jachin.app.R
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.bridge.OnBackPressedOwner

val localOnBackPressedOwner = staticCompositionLocalOf<OnBackPressedOwner?> { null }

@Composable
fun currentOnBackPressedOwner(): OnBackPressedOwner? = localOnBackPressedOwner.current
    ?: run {
        val view = LocalView.current
        // Walks up from the composition's view through its parents and returns the first tagged
        // owner.
        generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull {
            it.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedOwner
        }
    }
    ?: run {
        val context = LocalContext.current
        // Unwraps ContextWrapper layers; takeWhile stops before the first context that is not a
        // wrapper, so that innermost context is never checked.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .takeWhile { it is ContextWrapper }
            .firstOrNull { it is OnBackPressedOwner } as? OnBackPressedOwner
    }
