package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.model.AppLocale
import app.model.FileImportPreview
import app.model.NativeUiState

/*
 * The pieces AccountScreenContent2 (the lowered import preview) builds and no file holds, written
 * from its calls: the item list, the confirm label and the cancel label.
 */

/**
 * The import preview's list (AccountScreenContent2's ImportListContent): each classified item with
 * its check box, which [onToggle] flips by id, then the text left unclassified and the privacy
 * notice; [labels] gives the texts by key.
 */
class ImportListContent(
    private val preview: FileImportPreview,
    private val labels: (String) -> String,
    private val onToggle: (String) -> Unit,
    private val state: NativeUiState,
    @Suppress("unused") private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val locale: AppLocale = state.locale
        scope.item { Text(labels("importPreviewGuide"), style = MaterialTheme.typography.bodySmall) }
        scope.items(preview.items.size) { index ->
            val item = preview.items[index]
            ImportItemRow(locale, item, enabled = !state.importConfirming) { onToggle(item.id) }
        }
        if (preview.unclassified.isNotEmpty()) {
            scope.item {
                Text(CardScreens.localize(locale, "未分類", "未分类", "Not classified", "Tidak terklasifikasi", "未分類"), fontWeight = FontWeight.SemiBold)
            }
            scope.items(preview.unclassified.size) { index ->
                Text(preview.unclassified[index], style = MaterialTheme.typography.bodySmall, maxLines = 3)
            }
        }
        scope.item { Text(labels("importPrivacyNotice"), style = MaterialTheme.typography.labelSmall) }
    }
}

/**
 * The confirm button's label (AccountScreenContent2's StateButtonContent): "confirm and import",
 * or a small progress ring while the confirmation runs.
 */
class StateButtonContent(
    private val state: NativeUiState,
    private val labels: (String) -> String,
    @Suppress("unused") private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (app.adapters.ComposeRuntime.shouldExecute(composer, changed and 1, changed and 17 != 16)) {
            if (state.importConfirming) {
                composer.startReplaceGroup(-1_431_206_003)
                app.adapters.Material3.circularProgressIndicator(app.adapters.Modifiers.size(androidx.compose.ui.Modifier, 18), 0L, 2f, 0L, 0, 0f, composer, 0, 58)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1_431_106_661)
                app.adapters.Material3.text(labels("confirmImport"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** The cancel button's label of the import preview (AccountScreenContent2's TextContent kind 26). */
class CancelLabelContent(
    private val labels: (String) -> String,
    @Suppress("unused") private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (app.adapters.ComposeRuntime.shouldExecute(composer, changed and 1, changed and 17 != 16)) {
            app.adapters.Material3.text(labels("cancel"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
