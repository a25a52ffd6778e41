/*
 * Copies fields from a NavBackStackEntry and drives its lifecycle registry. updateState attaches
 * and restores saved state on its first call, then sets the registry to the lower of maxState and
 * currentState. saveState returns a copy of the arguments.
 */
package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.enableSavedStateHandles
import androidx.savedstate.SavedStateRegistryController

/**
 * Lifecycle and saved state kept for one [NavBackStackEntry].
 */
class NavBackStackEntryState(
    val entry: NavBackStackEntry
) {
    val destination: NavDestination = entry.destination
    val arguments: Bundle? = entry.arguments
    var maxState: Lifecycle.State = entry.maxState
    val savedStateHandle = entry.savedStateHandle
    val id: String = entry.id
    val savedStateBundle = entry.savedStateBundle

    /**
     * Guards the one-time attach and restore in updateState; it turns true before restore runs.
     */
    var savedStateInitialized = false
    val savedStateController = SavedStateRegistryController.create(entry)
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(entry)
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
    val defaultFactory: SavedStateViewModelFactory = lazy { SavedStateViewModelFactory() }.value

    val viewModelStore by lazy { ViewModelStore() }

    fun saveState(): Bundle? {
        val args = arguments ?: return null
        // A new Bundle receives all arguments, so adding or removing keys in the result leaves
        // arguments as they are; null arguments give null.
        return bundleOf().apply { putAll(args) }
    }

    fun updateState() {
        if (!savedStateInitialized) {
            savedStateController.performAttach()
            savedStateInitialized = true
            if (savedStateHandle != null) {
                entry.enableSavedStateHandles()
            }
            savedStateController.performRestore(savedStateBundle)
        }
        // The registry never goes above maxState: with maxState CREATED and currentState RESUMED
        // it gets CREATED, since CREATED has the lower ordinal.
        if (maxState.ordinal < currentState.ordinal) {
            lifecycleRegistry.currentState = maxState
        } else {
            lifecycleRegistry.currentState = currentState
        }
    }

    override fun toString(): String {
        return "${NavBackStackEntry::class.simpleName}($id) destination=$destination"
    }
}
