package app.player.control

import app.account.AssistantViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Asks the server for the newest version and offers it when it is newer than this one (41) and
 * has a download link; [AssistantViewModel.checking] is set while it runs.
 */
internal suspend fun AssistantViewModel.checkForUpdate(userInitiated: Boolean) {
    try {
        try {
            val response = apiHolder.api.checkAppVersion(
                41,
                uiState.value.locale
            )
            val lastReportedVersion = lastVersionCode
            // A response counts as newer only when its version code is above 41 and its download
            // link is not blank. Otherwise a user-initiated check reports up to date.
            val newerVersion = response.takeIf {
                it.versionCode > 41 &&
                    it.downloadUrl.isBlank().not()
            }
            updateState {
                it.copy(
                    // An already reported version is offered again only if 41 is below its minimum.
                    availableUpdate = newerVersion?.takeUnless { update ->
                        lastReportedVersion == update.versionCode &&
                            41 >= update.minimumSupportedVersionCode
                    },
                    message = if (userInitiated && newerVersion == null) "app_up_to_date" else it.message
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure any previously offered update is cleared. The failure message replaces
            // the current one only for user-initiated checks.
            updateState {
                it.copy(
                    availableUpdate = null,
                    message = if (userInitiated) "update_check_failed" else it.message
                )
            }
        }
    } finally {
        // Reset on success and on any failure, so a later check is not blocked.
        checking = false
    }
}
