package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.adapters.ComposeRuntime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The pieces that ComposeLambda's kinds build and that no file of the first commit holds, written
 * from their call sites: kind 0's selectable subtitle (LogoutContinuation), kind 1's icon-button
 * contents (s0.n2_2 kinds 27/28) and its drawer action (p0.v3_2 kind 2).
 */

/** ComposeLambda kind 0's selectable [subtitle], dimmed while the entries are not [enabled]. */
class LogoutContinuation(private val enabled: Boolean, private val subtitle: String) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            @Suppress("UNCHECKED_CAST")
            (subtitleText as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private val subtitleText: @Composable () -> Unit = {
        Text(subtitle, Modifier.alpha(if (enabled) 1f else 0.6f), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * ComposeLambda kind 1's icon-button content: kind 27 the back arrow (any section but today),
 * kind 28 the menu icon that opens the drawer; [strings] translates the content description's key.
 */
class DrawerHeaderIcon(private val strings: (Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            @Suppress("UNCHECKED_CAST")
            (icon as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private val icon: @Composable () -> Unit = {
        if (kind == 27) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = strings("back") as String?)
        } else {
            Icon(Icons.Filled.Menu, contentDescription = strings("menu") as String?)
        }
    }
}

/** ComposeLambda kind 1's drawer action: kind 2 opens [drawerState] in [scope], any other kind closes it. */
class DrawerAction(private val scope: CoroutineScope, private val drawerState: DrawerState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        scope.launch { if (kind == 2) drawerState.open() else drawerState.close() }
        return Unit
    }
}
