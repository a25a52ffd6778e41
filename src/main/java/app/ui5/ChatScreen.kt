package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The home task section: [title] over [items] (each a [HomeTaskRow]: title, detail and the
 * section a tap opens through [onClick]), or [emptyText] when there are none. It draws the first
 * commit's section ([EventParams], variant 0); `EventParams`' other variant forwards here.
 */
@Composable
fun HomeTaskSection(title: String, items: List<HomeTaskRow>, emptyText: String, onClick: (Any?) -> Any?) {
    EventParams(title, items, emptyText, onClick).invoke(currentComposer, 0)
}
