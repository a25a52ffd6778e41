package androidx.lifecycle

import app.account.AssistantViewModel
import app.account.FormationTasks
import app.model.NativeUiState

/**
 * Branch 5 of the merged suspend lambda m0: builds the church's structure from a formation survey,
 * the site (found by siteId or made as siteName) and its groups, through FormationTasks.applySurvey,
 * which shows the outcome in uiState. The library branches 0 to 4 stand in m0Internals.kt, out of
 * the build. No value from create is used.
 */
class m0(
    private val viewModel: AssistantViewModel,
    private val surveyId: String,
    private val uiState: NativeUiState,
    private val siteName: String,
    private val siteId: String,
    private val groupNames: List<String>,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        FormationTasks.applySurvey(viewModel, surveyId, uiState, siteName, siteId, groupNames)
        return Unit
    }
}
