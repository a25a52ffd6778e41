/*
 * Navigator registered under the name "composable" that pushes and pops entries while recording in
 * the shared navigator state which ones are mid-transition. Navigating adds the previous top entry
 * and each new entry to transitionsInProgress before pushing it. Popping delegates to
 * popWithTransition. The transitionInProgress flag is cleared after a batch of pushes and set
 * after a pop, and resumeEntry marks a back-stack entry as transitioning again.
 */
package app.dialog.nav

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.nav.NavBackStackEntry
import app.nav.NavDestination
import app.nav.NavOptions
import app.nav.Navigator

@Navigator.Name("composable")
class DialogNavigator : Navigator<NavDestination>() {
    val transitionInProgress = mutableStateOf(false)

    override fun createDestination(): NavDestination {
        return DialogDestination(this, ComposableSingletons.lambda)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?
    ) {
        entries.forEach { entry ->
            val navigatorState = state
            val backStack = navigatorState.backStack
            val transitions = navigatorState.transitionsInProgress
            // An entry already transitioning and already on the back stack is skipped
            val isInTransition = transitions
                .value
                .any { it === entry }
            if (isInTransition) {
                val isInBackStack = backStack
                    .value
                    .any { it === entry }
                if (isInBackStack) {
                    // This skips only the current entry, and the rest of the list is still pushed.
                    return@forEach
                }
            }

            // The current top entry, if any, is marked as transitioning as well, so the outgoing
            // and incoming entries are both tracked.
            backStack
                .value
                .lastOrNull()?.let {
                    transitions.value = transitions.value + it
                }
            transitions.value = transitions.value + entry
            navigatorState.push(entry)
        }
        transitionInProgress.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)

        transitionInProgress.value = true
    }

    fun resumeEntry(entry: NavBackStackEntry) {
        val transitions = state.transitionsInProgress
        transitions.value = transitions.value + entry

        val navigatorState = state.navController
        val backstack = navigatorState.impl.backQueue

        // The check throws IllegalStateException when the entry is missing from the controller's
        // back queue. Otherwise the entry's lifecycle is capped at STARTED.
        check(backstack.contains(entry)) { "Cannot transition entry that is not in the back stack" }
        entry.maxLifecycle = Lifecycle.State.STARTED
    }
}
