package app.player.control

import app.account.AssistantViewModel
import app.clipboard.toClipEntry
import app.codec.rangeOf
import app.text.MaskedTransformation
import app.textfield.selectedText
import app.ui.HandleMode
import kotlinx.coroutines.flow.update

// Copies the selected text unless nothing is selected or the text is masked.
internal suspend fun ControlViewModel.copySelection(collapseAfterCopy: Boolean) {
    // Copying requires a non-collapsed selection, so an empty selection leaves the clipboard
    // unchanged.
    val text = if (!currentChurch().churchId.collapsed && transformation !is MaskedTransformation) {
        currentChurch().selectedText().also {
            if (collapseAfterCopy) {
                val end = currentChurch().churchId.end
                // Collapsing moves the caret to the selection end, so a selection of 3..8 becomes
                // 8..8 after the copy.
                onSelect(ControlViewModel.valueWith(currentChurch().locale, rangeOf(end, end)))
                setHandleMode(HandleMode.None)
            }
        }
    } else {
        null
    }
    if (text != null) {
        clipboard?.setClipEntry(text.toClipEntry())
    }
}

internal suspend fun AssistantViewModel.checkForUpdate(userInitiated: Boolean) {
    try {
        try {
            val response = apiHolder.api.checkAppVersion(
                41,
                state.value.locale
            )
            val lastReportedVersion = lastVersionCode
            // A response counts as newer only when its version code is above 41 and its download
            // link is not blank. Otherwise a user-initiated check reports up to date.
            val newerVersion = response.takeIf {
                it.versionCode > 41 &&
                    it.downloadUrl.isBlank().not()
            }
            state.update {
                it.copy(
                    // An already reported version is offered again only if 41 is below its minimum.
                    availableUpdate = newerVersion?.takeUnless { update ->
                        lastReportedVersion == update.versionCode &&
                            41 >= update.minimumSupportedVersionCode
                    },
                    updateNotice = null,
                    messageKey = if (userInitiated && newerVersion == null) "app_up_to_date" else it.messageKey
                )
            }
        } catch (e: Exception) {
            // On failure any previously offered update is cleared. The failure message replaces
            // the current one only for user-initiated checks.
            state.update {
                it.copy(
                    availableUpdate = null,
                    messageKey = if (userInitiated) "update_check_failed" else it.messageKey
                )
            }
        }
    } finally {
        // Reset on success and on any failure, so a later check is not blocked.
        checking = false
    }
}
