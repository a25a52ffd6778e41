/*
 * Draws one part of the home screen from a list, the UI state and a click callback. The part is
 * either a titled section inside a lazy list item or a scrolling navigation rail. renderItem picks
 * a localized title and empty-state text by kind and locale, then passes them with items and
 * onClick to ReaderComposables.renderSectionHeader. renderRail draws one rail item per element and
 * marks the item whose section equals state.homeSection as selected. A rail click passes that
 * item's section to onClick.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.ContentType
import app.model.NativeUiState

// kind 0: today's section, 1: this week's section, 2: navigation rail
internal class HomeSectionLambda(
    private val kind: Int,
    private val items: List<*>,
    private val state: NativeUiState,
    private val onClick: (Any?) -> Unit
) {
    /**
     * Fixes kind to 2 for the rail. If this instance's renderItem were called, kind 2 would take
     * the "this week" texts, because only 0 is tested.
     */
    constructor(items: List<*>, state: NativeUiState, onClick: (Any?) -> Unit) : this(2, items, state, onClick)

    @Composable fun LazyItemScope.renderItem() {
                ReaderComposables.renderSectionHeader(
                    title = when (kind) {
                        // Kind 0 selects the "today" texts, and every other kind falls into the
                        // else branch with the "this week" texts.
                        0 -> when (state.locale) {
                            AppLocale.ZH_HANT -> "今日"
                            AppLocale.ZH_HANS -> "今天"
                            AppLocale.EN -> "Today"
                            AppLocale.JA -> "今日"
                            AppLocale.ID -> "Hari ini"
                        }
                        else -> when (state.locale) {
                            AppLocale.ZH_HANT -> "本週"
                            AppLocale.ZH_HANS -> "本周"
                            AppLocale.EN -> "This week"
                            AppLocale.JA -> "今週"
                            AppLocale.ID -> "Minggu ini"
                        }
                    },
                    items = items,
                    emptyText = when (kind) {
                        // The empty text splits on kind the same way as the title, so a header
                        // never pairs a "today" title with a "this week" message.
                        0 -> when (state.locale) {
                            AppLocale.ZH_HANT -> "今天尚無牧養或靈修待辦。"
                            AppLocale.ZH_HANS -> "今天尚无牧养或灵修待办。"
                            AppLocale.EN -> "No pastoral or devotion tasks today."
                            AppLocale.JA -> "今日の牧会・デボーション予定はありません。"
                            AppLocale.ID -> "Belum ada tugas penggembalaan atau renungan hari ini."
                        }
                        else -> when (state.locale) {
                            AppLocale.ZH_HANT -> "可以新增時間表或靈修計畫。"
                            AppLocale.ZH_HANS -> "可以新增时间表或灵修计划。"
                            AppLocale.EN -> "Add a schedule or devotion plan to begin."
                            AppLocale.JA -> "予定またはデボーション計画を追加できます。"
                            AppLocale.ID -> "Tambahkan jadwal atau rencana renungan untuk memulai."
                        }
                    },
                    onClick = onClick
                )
            
    }
    /**
     * The cast is unchecked. Items must be Triple<ContentType, String, ImageVector>, or a
     * ClassCastException is thrown when an element is destructured, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable fun ColumnScope.renderRail() {
        // fillMaxSize takes the whole rail height, and the remembered scroll state keeps the
        // scroll position across recompositions. Together they let a rail with more items than fit
        // on screen scroll.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The matching 12.dp spacers before and after the items pad the top and bottom of the
            // scrolled content.
            Spacer(Modifier.height(12.dp))
            (items as List<Triple<ContentType, String, ImageVector>>).forEach { (section, label, icon) -> NavigationRailItem(selected = state.homeSection == section, onClick = { onClick(section) }, icon = { Icon(icon, null) }, label = { Text(label) }) }
            Spacer(Modifier.height(12.dp))
        }
    }
}
