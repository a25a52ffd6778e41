package app.player.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.NativeUiState
import app.ui5.CardScreens

/**
 * The heading of the service screen's pending church applications (ScreenContentBuilder; the rows
 * under it are NoteItemListContent's application cards); with [showHint] and none pending, a
 * spinner while they load, else a line saying there are none. Written from its call: no file of
 * the first commit holds it.
 */
class HeaderItemContent(
    private val showHint: Boolean,
    private val state: NativeUiState,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        val locale = state.locale
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                CardScreens.localize(locale, "待審核的申請", "待审核的申请", "Pending applications", "Pengajuan tertunda", "保留中の申請"),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            if (showHint && state.organizationApplications.isEmpty()) {
                if (state.organizationApplicationsLoading) {
                    CircularProgressIndicator()
                } else {
                    Text(
                        CardScreens.localize(locale, "目前沒有待審核的申請。", "目前没有待审核的申请。", "No applications are waiting.", "Tidak ada pengajuan yang menunggu.", "保留中の申請はありません。"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
