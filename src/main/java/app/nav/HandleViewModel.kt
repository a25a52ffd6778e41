package app.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * [ViewModel] that keeps the [SavedStateHandle] it was created with.
 *
 * @param handle SavedStateHandle to keep
 */
class HandleViewModel(
    val handle: SavedStateHandle
) : ViewModel()
