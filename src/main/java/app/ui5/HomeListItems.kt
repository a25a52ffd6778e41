package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import app.adapters.ComposeRuntime
import app.model.NativeUiState
import app.model.RoundtableTopic
import androidx.compose.ui.unit.dp

/* The list pieces that d5/u_2's app kinds hand to their lazy lists (the chat, Today, the roundtables). */

/** Draws [body] as the item or row content the lowered list code runs with (composer, changed). */
private fun drawListItem(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, ComposeRuntime.updateChangedFlags(changed and 1))
}

/**
 * A composable item body as the lowered list code hands it to composableLambdaInstance, which runs
 * it as a plain Function3 (a composable lambda itself reports arity 2 to Kotlin's casts).
 */
internal fun lazyItemBody(body: @Composable LazyItemScope.() -> Unit): Any = LazyItemBody(body)

/** As [lazyItemBody], for an items row's body (scope, index). */
internal fun lazyRowBody(body: @Composable LazyItemScope.(Int) -> Unit): Any = LazyRowBody(body)

private class LazyItemBody(private val body: Any) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (body as ComposableLambda).invoke(scope, composer as Composer, changed as Int)
}

private class LazyRowBody(private val body: Any) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        (body as ComposableLambda).invoke(scope, index, composer as Composer, changed as Int)
}

/**
 * A list's note line from the screen's texts ([resolver]): kind 11 Today's pending church
 * application, 16 the chat's "thinking" while a reply is on its way, any other (18) the
 * roundtables' empty list.
 */
class ListNoteItem(private val resolver: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawListItem(composer as Composer, changed as Int) {
            val key = when (kind) {
                11 -> "applicationPending"
                16 -> "thinking"
                else -> "noRoundtables"
            }
            Text(resolver(key) as String, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return Unit
    }
}

/** A roundtable topic's row ([CardScreens.captionStyle]); a tap opens it by id ([onOpen]). */
class TopicRowItem(private val kind: Int, private val topics: List<*>, private val state: NativeUiState, private val onOpen: (Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val topic = topics[index as Int] as RoundtableTopic
        drawListItem(composer as Composer, changed as Int) {
            CardScreens.captionStyle(state.locale, topic) { onOpen(topic.id) }
        }
        return Unit
    }
}

/**
 * The roundtables' top item: title and guide, the search ([query], searched by [onSearch] with
 * the [category], also from the keyboard), the category chips (a chip searches at once) and, while
 * no start form is open ([starting]), the button that opens it. Texts from [resolver].
 */
class TopicSearchItem(
    private val resolver: (Any?) -> Any?,
    private val query: MutableState<String>,
    private val category: MutableState<String>,
    private val onSearch: (String, String) -> Unit,
    private val starting: MutableState<Boolean>,
    private val state: NativeUiState,
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawListItem(composer as Composer, changed as Int) {
            val locale = state.locale
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(resolver("roundtable") as String, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                Text(resolver("guideDiscussion") as String, style = MaterialTheme.typography.bodySmall)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        query.value,
                        { query.value = it },
                        Modifier.weight(1f),
                        label = { Text(resolver("searchRoundtables") as String) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { onSearch(query.value.trim(), category.value) }),
                    )
                    Button(onClick = { onSearch(query.value.trim(), category.value) }) { Text(resolver("search") as String) }
                }
                @OptIn(ExperimentalLayoutApi::class)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (option in listOf("") + ROUNDTABLE_CATEGORIES) {
                        FilterChip(
                            selected = category.value == option,
                            onClick = { category.value = option; onSearch(query.value.trim(), option) },
                            label = { Text(CardScreens.categoryLabel(option, locale)) },
                        )
                    }
                }
                if (!starting.value) OutlinedButton(onClick = { starting.value = true }) { Text(resolver("startRoundtable") as String) }
            }
        }
        return Unit
    }
}
