package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.NativeUiState
import app.model.WorkCard
import app.ui5.CardScreens
import app.ui5.CardScreens.localize

// The lazy-list items that app.ui.MultiLambda kinds 5 and 6 build and that no file held, written
// from its calls. Kind 5 is the first commit's notification centre (NoteScreens' NotificationCentre
// draws it): its heading, "nothing new", one card per unread entry (label, title,
// section), the preference's heading and the saved notice. Kind 6 lists work cards by their card
// type: one row per type until one is chosen, then that type's cards between a header and a footer.
// Each is a lazy item's content lambda; the composable body runs with the item's composer.

@Suppress("UNCHECKED_CAST")
private fun draw(content: @Composable () -> Unit, composer: Any?) {
    (content as (Composer, Int) -> Unit)(composer as Composer, 0)
}

/** Kind 5's fixed items of [model]: 1 the heading, 2 the empty list, 3 the preference's heading, 4 the saved notice. */
class SectionContent(private val model: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        val locale = model.locale
        when (kind) {
            1 -> Text(localize("notifications", locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            2 -> Text(localize(locale, "目前沒有新通知。", "目前没有新通知。", "Nothing new.", "Tidak ada yang baru.", "新しい通知はありません。"))
            3 -> Text(localize(locale, "通知設定", "通知设置", "Notification settings", "Pengaturan notifikasi", "通知設定"), style = MaterialTheme.typography.titleMedium)
            else -> Text(localize("saved", locale), color = MaterialTheme.colorScheme.primary)
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw(content, composer)
        return Unit
    }
}

/** Kind 5's entry at an index of [cards]: a (label, title, target) triple; a tap hands the target to [onSelect]. */
class ItemContent(private val cards: List<*>, private val onSelect: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val entry = cards[(index as Number).toInt()] as Triple<*, *, *>
        draw({
            Card(onClick = { onSelect(entry.third) }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(entry.first.toString(), style = MaterialTheme.typography.labelMedium)
                    Text(entry.second.toString(), style = MaterialTheme.typography.titleMedium)
                }
            }
        }, composer)
        return Unit
    }
}

/** A card type's name as the list shows it. */
private fun typeLabel(type: String?, locale: AppLocale): String = CardScreens.categoryLabel(type.orEmpty(), locale)

/**
 * Kind 6's headers: 2 a new card (a "person" card, through [onSelect]); 3 the chosen type with a
 * way back to the types (the chosen type cleared). Neither is handed the locale, so they draw
 * signs and the type's own name.
 */
class HeaderContent private constructor(
    private val onSelect: (Any?) -> Any?,
    private val selectedCategory: MutableState<Any?>,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") order: Unit,
) : (Any?, Any?, Any?) -> Any? {
    constructor(onSelect: (Any?) -> Any?, selectedCategory: MutableState<Any?>, kind: Int) : this(onSelect, selectedCategory, kind, Unit)
    constructor(selectedCategory: MutableState<Any?>, onSelect: (Any?) -> Any?, kind: Int) : this(onSelect, selectedCategory, kind, Unit)

    private val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (kind == 2) {
                OutlinedButton(onClick = { onSelect("person") }) { Text("+") }
            } else {
                TextButton(onClick = { selectedCategory.value = null }) { Text("←") }
                Text(selectedCategory.value?.toString().orEmpty(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            }
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw(content, composer)
        return Unit
    }
}

/**
 * Kind 6's rows: 0 a card type of [model]'s cards with how many there are (a tap chooses it), 1 a
 * card (a tap hands it to [onSelect]; [onAction] asks the assistant).
 */
class RowContent private constructor(
    private val index: Int,
    private val model: NativeUiState,
    private val item: Any?,
    private val a: Any?,
    private val b: Any?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") order: Unit,
) : (Any?, Any?, Any?) -> Any? {
    constructor(index: Int, model: NativeUiState, category: String?, cards: List<WorkCard>, selectedCategory: MutableState<Any?>, kind: Int) :
        this(index, model, category, cards, selectedCategory, kind, Unit)

    constructor(index: Int, model: NativeUiState, card: WorkCard, onSelect: (Any?) -> Any?, onAction: () -> Any?, kind: Int) :
        this(index, model, card, onSelect, onAction, kind, Unit)

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val locale = model.locale
        if (kind == 0) {
            val category = item as String?
            val count = (a as List<WorkCard>).count { it.cardType == category }
            Card(onClick = { (b as MutableState<Any?>).value = category }, modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(typeLabel(category, locale), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    Text("$count", style = MaterialTheme.typography.labelLarge)
                }
            }
        } else {
            val card = item as WorkCard
            Card(onClick = { (a as (Any?) -> Any?)(card) }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(CardScreens.workCardTitle(locale, card), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    Text(CardScreens.workCardSubtitle(locale, card), style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = { (b as () -> Any?)() }) { Text(localize("askJachin", locale)) }
                }
            }
        }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw(content, composer)
        return Unit
    }
}

/** Kind 6's footer under a chosen type's cards: a new card of that list (a "person" card, through [onSelect]). */
class FooterContent(private val onSelect: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        OutlinedButton(onClick = { onSelect("person") }, modifier = Modifier.fillMaxWidth()) { Text("+") }
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw(content, composer)
        return Unit
    }
}
