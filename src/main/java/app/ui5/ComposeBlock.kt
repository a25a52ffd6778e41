/*
 * Renders one of several small Compose UI pieces, picked at composition time by an integer kind,
 * from three loosely typed arguments. Each instance fixes its kind and arguments when constructed;
 * the Compose runtime then calls invoke, which casts the arguments back to the types that branch
 * expects and draws the matching content. Most branches do not own state: they read from
 * MutableState holders or callbacks supplied by the caller and write user choices back into them.
 * Kinds 8 and 14 need invoke to receive a RowScope, because they size children with Row weights.
 */
package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.AppTheme
import app.model.ContentBook
import app.model.CountryDialingOption
import app.model.FormationQuestion
import app.model.NativeUiState
import app.model.PassageContent
import app.model.RoundtableTopic
import app.model.ChurchProfile
import app.theme.ThemeColors
import app.ui5.CardScreens.categoryLabel
import app.ui5.CardScreens.institutionName
import app.ui5.CardScreens.localize
import app.ui5.CardScreens.localizeCountryName
import app.ui5.CardScreens.localizedText

/**
 * Shared composable content block; [kind] selects which piece of UI is rendered
 * and the three arguments carry the values that piece works with.
 */
class ComposeBlock(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    @Suppress("UNUSED_PARAMETER") marker: Boolean,
) : @Composable (Any?) -> Unit {

    /**
     * Callers pass arg2 first here, and the arguments are reordered into the primary constructor's
     * slots, with marker always false.
     */
    constructor(arg2: Any?, arg1: Any?, arg3: Any?, kind: Int) : this(kind, arg1, arg2, arg3, false)

    /**
     * The third parameter must be a Function1 and is stored as arg2. When a call's third argument
     * is a function, Kotlin resolves it to this overload rather than the previous one, because
     * this one is more specific.
     */
    constructor(arg1: Any?, arg3: Any?, arg2: Function1<*, *>, kind: Int) : this(kind, arg1, arg2, arg3, false)

    /**
     * Builds a kind 11 chapter menu: the book goes to arg3, the chapter state to arg2 and the
     * menu-expanded state to arg1, which are the slots branch 11 reads.
     */
    constructor(book: ContentBook?, arg2: MutableState<*>, arg1: MutableState<*>) : this(11, arg1, arg2, book, false)

    /**
     * These casts are unchecked. A wrong argument type fails with ClassCastException, and for
     * generic holders such as MutableState<String> only the raw type is checked, so a bad element
     * type shows up later.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        // Each branch reads only the slots listed in its casts. Slot order differs between
        // branches, so a caller must match the exact slot layout of the kind it builds.
        when (kind) {
            // The heading prefers the book name of the loaded passage, then the title of the given
            // book, and shows an empty string when both are missing.
            0 -> {
                val strings = arg2 as (String) -> String
                val uiState = arg1 as NativeUiState
                val book = arg3 as ContentBook?
                Text(strings("readerTitle"), color = ThemeColors.Accent, style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.height(7.dp))
                Text(
                    uiState.passageContent?.bookName ?: book?.title ?: "",
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            1 -> {
                val uiState = arg1 as NativeUiState
                val passage = arg2 as PassageContent
                val query = arg3 as MutableState<String>
                // Passes the lecture count of the current passage. Edits from the child write
                // straight into the shared query state.
                ReaderComposables.ModeSelector(uiState.locale, query.value, passage.lectures.size) { query.value = it }
            }
            // Wraps the audio section in an outlined rounded card that spans the full width.
            2 -> {
                val strings = arg2 as (String) -> String
                val uiState = arg1 as NativeUiState
                val passage = arg3 as PassageContent
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                ) {
                    SermonAudioSection(strings, uiState, passage)
                }
            }
            // Single choice: a chip is marked only when its text equals the selected string. A tap
            // reports the option and leaves it to the caller to change the selection.
            3 -> {
                val question = arg1 as FormationQuestion
                val selected = arg3 as String
                val onSelect = arg2 as (String) -> Unit
                for (option in question.options) {
                    FilterChip(
                        selected = selected == option,
                        onClick = { onSelect(option) },
                        label = { Text(option) },
                    )
                }
            }
            // Multi-choice toggle. Tapping a chip builds a new list and never changes the given
            // one. With [a, b] selected, tapping a sends [b] and tapping c sends [a, b, c].
            4 -> {
                val question = arg1 as FormationQuestion
                val selected = arg3 as ArrayList<String>
                val onChange = arg2 as (List<String>) -> Unit
                for (option in question.options) {
                    FilterChip(
                        selected = selected.contains(option),
                        onClick = { onChange(if (option in selected) selected - option else selected + option) },
                        label = { Text(option) },
                    )
                }
            }
            // Lists every locale under its enum constant name and puts a check mark on the current
            // one. A tap calls the callback first and then closes the menu.
            5 -> {
                val onLocaleChange = arg2 as (AppLocale) -> Unit
                val expanded = arg1 as MutableState<Boolean>
                val current = arg3 as AppLocale
                for (option in AppLocale.entries) {
                    DropdownMenuItem(
                        text = { Text(option.name) },
                        onClick = {
                            onLocaleChange(option)
                            expanded.value = false
                        },
                        trailingIcon = {
                            if (option == current) Icon(Icons.Filled.Check, contentDescription = null)
                        },
                    )
                }
            }
            // Shows one chip for each of three themes, labelled through the strings lookup. The
            // chip whose theme equals the current one is shown as selected.
            6 -> {
                val strings = arg2 as (String) -> String
                val current = arg1 as AppTheme
                val onThemeChange = arg3 as (AppTheme) -> Unit
                val options = listOf(
                    AppTheme.Dark to strings("themeNight"),
                    AppTheme.High to strings("themeParchment"),
                    AppTheme.Light to strings("themeLight"),
                )
                for ((mode, label) in options) {
                    FilterChip(
                        selected = current == mode,
                        onClick = { onThemeChange(mode) },
                        label = { Text(label) },
                    )
                }
            }
            // Each pair is an id and a label. The label is shown, and a tap reports the id and
            // then closes the menu.
            7 -> {
                val options = arg1 as ArrayList<Pair<String, String>>
                val expanded = arg3 as MutableState<Boolean>
                val onSelect = arg2 as (String) -> Unit
                for ((id, label) in options) {
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            onSelect(id)
                            expanded.value = false
                        },
                    )
                }
            }
            // Needs a RowScope receiver for Modifier.weight, and any other scope fails the cast.
            // With no option chosen, the row shows the raw dial code text. The weighted spacer
            // pushes the search hint to the end of the row.
            8 -> with(scope as RowScope) {
                val option = arg2 as CountryDialingOption?
                val locale = arg1 as AppLocale
                val dialCode = arg3 as MutableState<String>
                Icon(Icons.Outlined.LocationOn, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(option?.let { "${it.displayName} ${it.callingCode}" } ?: dialCode.value)
                Spacer(Modifier.weight(1f))
                Text(localizedText("searchCountry", locale))
            }
            // Topic card with the category and visibility on the first row, then the title, an
            // optional summary and an author/reply line.
            9 -> {
                val topic = arg1 as RoundtableTopic
                val strings = arg2 as (String) -> String
                val locale = arg3 as AppLocale
                Column(Modifier.padding(15.dp)) {
                    Row {
                        Text(
                            categoryLabel(topic.category, locale),
                            color = ThemeColors.Accent,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Spacer(Modifier.weight(1f))
                        // Only the exact value "public" gets the public label. Any other value,
                        // blank included, is shown as private.
                        Text(
                            if (topic.visibility == "public") strings("visibilityPublic") else strings("visibilityPrivate"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Spacer(Modifier.height(5.dp))
                    // Falls back to the untranslated title when the translation is blank.
                    Text(
                        topic.translatedTitle.ifBlank { topic.title },
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The summary uses the translated summary and falls back to the body. When
                    // both are blank, the spacer and text are skipped so no empty gap appears.
                    val summary = topic.translatedSummary.ifBlank { topic.body }
                    if (summary.isNotBlank()) {
                        Spacer(Modifier.height(5.dp))
                        Text(
                            summary,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // Every %s in the looked-up replies text becomes the comment count. For
                    // example, a text of "%s replies" with a count of 3 gives "3 replies".
                    Text(
                        "${topic.authorName} · ${strings("replies").replace("%s", topic.commentCount.toString())}",
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // The profile screen saves through a lambda that passes the current uiState along with
            // the edited profile to the caller's save function.
            10 -> {
                val uiState = arg1 as NativeUiState
                val strings = arg2 as (String) -> String
                val saveProfile = arg3 as (NativeUiState, Any?) -> Unit
                ChurchProfileScreen(
                    uiState.locale,
                    uiState.churchProfile,
                    uiState.churchProfileLoading,
                    strings,
                    { profile: ChurchProfile -> saveProfile(uiState, profile) },
                )
            }
            // Offers chapters 1 up to the book's chapter count. A null book gives a single "1"
            // entry, while a count of 0 makes the range 1..0 empty, so no items appear. A tap
            // stores the chapter and closes the menu.
            11 -> {
                val book = arg3 as ContentBook?
                val selectedChapter = arg2 as MutableState<Int>
                val expanded = arg1 as MutableState<Boolean>
                for (chapter in 1..(book?.chapterCount ?: 1)) {
                    DropdownMenuItem(
                        text = { Text(chapter.toString()) },
                        onClick = {
                            selectedChapter.value = chapter
                            expanded.value = false
                        },
                    )
                }
            }
            // Single-line input that writes every edit straight into the shared query state. Its
            // label comes from IdNumberLabel, driven by labelState.
            12 -> {
                val query = arg2 as MutableState<String>
                val locale = arg1 as AppLocale
                val labelState = arg3 as MutableState<String>
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { IdNumberLabel(locale, labelState) },
                    singleLine = true,
                )
            }
            // Passes the state and both callbacks straight through to the attendance section.
            13 -> {
                val uiState = arg1 as NativeUiState
                val onFieldChange = arg2 as (Any?, Any?) -> Unit
                val onSubmit = arg3 as (Any?, Any?, Any?) -> Unit
                AttendanceSection(uiState, onFieldChange, onSubmit)
            }
            // Also needs a RowScope. The weighted text fills the remaining width so the dropdown
            // arrow stays at the row's end.
            14 -> with(scope as RowScope) {
                val uiState = arg1 as NativeUiState
                val locale = arg2 as AppLocale
                val selectedId = arg3 as MutableState<String>
                // Looks up the institution whose id equals the selected id. When nothing matches,
                // including an empty id, the localized choose prompt is shown instead.
                val selected = uiState.telradorInstitutions.firstOrNull { it.id == selectedId.value }
                Text(
                    selected?.let { "${institutionName(it.name, locale)} · ${localizeCountryName(it.country, locale)}" }
                        ?: localize(locale, "選擇神學院", "选择神学院", "Choose telrador", "Pilih seminari", "神学校を選択"),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                )
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
            // Search fills the spare width. The clear button appears only while the query has
            // non-blank text, and clearing sets it to "", which hides the button again.
            15 -> {
                val onSearch = arg2 as () -> Unit
                val query = arg1 as MutableState<String>
                val locale = arg3 as AppLocale
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Button(onClick = onSearch, modifier = Modifier.weight(1f)) {
                        SearchButtonLabel(locale)
                    }
                    if (query.value.isNotBlank()) {
                        OutlinedButton(onClick = { query.value = "" }) {
                            ClearButtonLabel(locale)
                        }
                    }
                }
            }
            // A heading and then a lazily built horizontal row of single-choice chips. Each target
            // string is also the key passed to localizedLabel for its chip label.
            16 -> {
                val locale = arg2 as AppLocale
                val targets = arg1 as List<String>
                val selectedTarget = arg3 as MutableState<String>
                Text(localizedLabel("saveTo", locale), style = MaterialTheme.typography.titleSmall)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(targets) { target ->
                        FilterChip(
                            selected = selectedTarget.value == target,
                            onClick = { selectedTarget.value = target },
                            label = { Text(localizedLabel(target, locale)) },
                        )
                    }
                }
            }
            else -> {
                // Every kind not listed above, negative ones included, lands here and is treated
                // as the view-range selector.
                val strings = arg2 as (String) -> String
                val viewMode = arg1 as MutableState<String>
                val pageIndex = arg3 as MutableState<Int>
                val options = listOf(
                    "week" to strings("view7Days"),
                    "month" to strings("viewMonth"),
                    "all" to strings("viewAll"),
                )
                // Changing the view mode also resets pageIndex to 0, so paging restarts for the
                // new range and never keeps a page number from the old one.
                for ((mode, label) in options) {
                    FilterChip(
                        selected = viewMode.value == mode,
                        onClick = {
                            viewMode.value = mode
                            pageIndex.value = 0
                        },
                        label = { Text(label) },
                    )
                }
            }
        }
    }
}
