package app.telrador

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.TelradorRepository
import app.model.TelradorStudent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class TelradorViewModel(
    internal val repository: TelradorRepository,
    private val applicationContext: Context,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The writing assignment id is restored from saved state so it survives process recreation; a
     * missing key yields "".
     */
    internal val _state = MutableStateFlow(
        TelradorFeatureState(
            writingAssignmentId = savedStateHandle["telrador_writing_assignment_id"] ?: "",
        ),
    )
    val state: StateFlow<TelradorFeatureState> = _state.asStateFlow()

    /**
     * Replaces every entry with the same externalPersonId; an unknown student is not added, so the
     * list size never changes.
     */
    fun replaceStudent(student: TelradorStudent) {
        _state.update { current ->
            current.copy(
                students = current.students.map { existing ->
                    if (existing.externalPersonId == student.externalPersonId) {
                        student
                    } else {
                        existing
                    }
                },
            )
        }
    }

    fun loadAssignment(assignmentId: String, callback: (String?) -> Unit) {
        // A load already in progress wins; this call returns without invoking callback.
        if (_state.value.loading) {
            return
        }
        _state.update { it.copy(loading = true, message = null) }
        viewModelScope.launch {
            val message = try {
                loadAssignmentInternal("", assignmentId, "")
                null
            } catch (e: Exception) {
                // A failure whose exception has no message also reports null, the same as success.
                e.message
            }
            _state.update { it.copy(loading = false, message = message) }
            // Runs after state is updated, so the callback sees loading already false.
            callback(message)
        }
    }

    /**
     * Saved keys are blanked too, so a recreated view model starts with no assignment rather than
     * the old ids.
     */
    fun reset() {
        repository.clearContextCache()
        savedStateHandle["telrador_active_assignment_id"] = ""
        savedStateHandle["telrador_writing_assignment_id"] = ""
        _state.value = TelradorFeatureState()
    }

    fun uploadFile(uri: Uri?, assignmentId: String) {
        if (uri == null || assignmentId.isBlank()) {
            return
        }
        if (_state.value.loading) {
            return
        }
        _state.update { it.copy(loading = true, message = null) }
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun mimeTypeOf(fileName: String): String {
        val extension = fileName.substringAfterLast(".", "").lowercase(Locale.ROOT)
        return when (extension) {
            "pdf" -> "application/pdf"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "txt" -> "text/plain"
            "md" -> "text/markdown"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }
}
