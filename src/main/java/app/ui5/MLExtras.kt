package app.ui5

import androidx.compose.runtime.Composable
import app.model.NativeUiState

/**
 * The reader piece that ScreenContent2 redraws: the Bible section (ReaderComposables'
 * renderCompareView) with the same state, callbacks and compare flag.
 */
object MLExtras {
    @JvmStatic
    @Composable
    fun b(
        state: NativeUiState,
        onLoadPassage: (String, String) -> Unit,
        onAnnotation: (String?, String, String, String, String) -> Unit,
        onAskAi: (String, String) -> Unit,
        onReadingMode: (String) -> Unit,
        onOpenVersions: () -> Unit,
        showCompare: Boolean,
        onCloseCompare: () -> Unit,
    ) {
        ReaderComposables.BiblePanel(state, onLoadPassage, onAnnotation, onAskAi, onReadingMode, onOpenVersions, showCompare, onCloseCompare)
    }
}
