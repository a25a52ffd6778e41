package app.data

import app.api.ApiClient
import app.model.TelradorAssignmentDetail
import app.model.TelradorDashboard
import app.model.TelradorStudent
import app.model.TelradorSubmission
import app.model.WritingDocument

/** The Telrador view model's way to the backend; keeps the last dashboard loaded. */
class TelradorRepository(val api: ApiClient) {
    private var dashboard: TelradorDashboard? = null

    fun clearContextCache() {
        dashboard = null
    }

    /** When the server fails and [allowFallback] is set, the last dashboard loaded is returned. */
    suspend fun loadDashboard(allowFallback: Boolean): TelradorDashboard =
        try {
            api.getTelradorDashboard().also { dashboard = it }
        } catch (error: Exception) {
            dashboard.takeIf { allowFallback } ?: throw error
        }

    suspend fun loadAssignment(id: String): TelradorAssignmentDetail = api.getTelradorAssignment(id)

    suspend fun saveStudent(student: TelradorStudent): TelradorStudent = api.updateStudentProfile(student)

    suspend fun submit(id: String, filename: String, mimeType: String, contentBase64: String): TelradorSubmission =
        api.uploadSubmissionFile(id, filename, mimeType, contentBase64)

    /** Hands [document] in as the written work for assignment [id]. */
    suspend fun submitWriting(id: String, document: WritingDocument): TelradorSubmission =
        api.saveTelradorSubmission(id, document.title, document.content, document.id)
}
