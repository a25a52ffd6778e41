package app.ui5

import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.ChatMessage
import app.model.ContentAudio
import app.model.ContentBook
import app.model.ContentLecture
import app.model.ContentType
import app.model.ContentVerse
import app.model.CurriculumContent
import app.model.CurriculumPage
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.model.ScriptureVersion
import kotlin.math.roundToInt

/*
 * The pieces that the functions of ReaderComposables.kt draw: R8 had split them out into lambda
 * classes, so they are written here from their call sites (and, where the tree holds their lowered
 * bodies, after those: ConstraintsContent for the launcher, c1/g_2 kind 8 for the mode selector,
 * UiLambda kind 1 for the verse list, the Playback* listeners for the audio rows).
 */

/** The text of [key] in this state's locale. */
internal fun NativeUiState.translate(key: String): String = LocalizedStrings.translate(key, locale)

/** The text of [key] in [locale]. */
internal fun translate(locale: AppLocale, key: String): String = LocalizedStrings.translate(key, locale)

/** One row of the home agenda: a schedule item, a due task or an active devotion plan. */
internal data class AgendaItem(val title: String, val subtitle: String, val section: ContentType)

/** The annotations stored for [reference]. */
private fun NativeUiState.annotationsOf(reference: String): ArrayList<ReadingAnnotation> =
    readingAnnotations.filterTo(ArrayList()) { it.reference == reference }

// Chat ---------------------------------------------------------------------------------------

/** What the assistant is looking at: the reference's title and its summary, collapsed to two lines. */
@Composable
internal fun ChatContextHeader(state: NativeUiState, t: (String) -> String, contextExpanded: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp)) {
        Text(
            state.assistantReferenceTitle.ifBlank { ReaderComposables.getCurrentReferenceLabel(state.locale) },
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            state.assistantReferenceSummary,
            maxLines = if (contextExpanded.value) Int.MAX_VALUE else 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(if (contextExpanded.value) t("showLess") else t("showMore"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The messages, oldest first: the user's on the right, the assistant's (as plain text) on the left,
 * each with copy, reuse-as-draft and delete; while a reply is pending, a "thinking" row.
 */
internal fun LazyListScope.chatMessageItems(
    clipboard: ClipboardManager?,
    context: Context,
    messages: List<ChatMessage>,
    state: NativeUiState,
    pendingDelete: MutableState<ChatMessage?>,
    t: (String) -> String,
    onDraftChange: (String) -> Unit,
) {
    if (messages.isEmpty()) {
        item { Text(t("guideChat"), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
    // The app's message bubble (ClipboardItemLambda over ClipboardPanel): the text, then copy, edit
    // (the message back into the input) and delete, which asks first through [pendingDelete].
    val bubble = ClipboardItemLambda(
        clipboard,
        context,
        messages,
        state,
        pendingDelete,
        { id -> messages.firstOrNull { it.id == id }?.let { onDraftChange(it.content) } },
        t,
    )
    items(messages.size) { i -> bubble.content(this, i) }
    if (state.busy) {
        item { Text(t("thinking"), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
}

/** Scripture text and lecture count as two tabs ("scripture" and "lectures"). */
@Composable
internal fun ModeSelectorContent(selected: String, t: (String) -> String, onSelected: (String) -> Unit, count: Int) {
    Row(Modifier.padding(4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        ReaderComposables.ChipButton(Modifier.weight(1f), selected == "scripture", t("scriptureText"), null) { onSelected("scripture") }
        ReaderComposables.ChipButton(Modifier.weight(1f), selected == "lectures", "${t("companionLectures")} $count", null) { onSelected("lectures") }
    }
}

@Composable
internal fun ChipButtonContent(icon: ImageVector?, label: String, selected: Boolean) {
    Row(
        Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
        }
        Text(label, color = color, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1)
    }
}

@Composable
internal fun DeleteDialogTitle(locale: AppLocale) {
    Text(translate(locale, "deleteTitle"))
}

@Composable
internal fun DeleteDialogText(locale: AppLocale) {
    Text(translate(locale, "deleteBody"))
}

@Composable
internal fun DeleteConfirmButton(onDelete: () -> Unit, locale: AppLocale) {
    TextButton(onClick = onDelete) { Text(translate(locale, "delete"), color = MaterialTheme.colorScheme.error) }
}

@Composable
internal fun DeleteCancelButton(onDismiss: () -> Unit, locale: AppLocale) {
    TextButton(onClick = onDismiss) { Text(translate(locale, "cancel")) }
}

// Reader -------------------------------------------------------------------------------------

/**
 * The reader: the reference search (shown while [readingExpanded]), then the first commit's
 * reader column (ReaderListContent): title, book and chapter pickers with previous/next, the
 * section chooser ([section]), the chapter's toolbar (chapter, compare, audio, reading mode), the
 * sermon audio (while [audioOpen]) and the section's pane: the verses (the compare version's when
 * one is chosen) or the lectures.
 */
internal fun LazyListScope.readerPanelItems(
    state: NativeUiState,
    t: (String) -> String,
    book: ContentBook?,
    bookPickerOpen: MutableState<Boolean>,
    selectedBookId: MutableState<String>,
    selectedChapter: MutableState<Int>,
    compareVersionCode: MutableState<String>,
    readingExpanded: MutableState<Boolean>,
    onLoadPassage: (String, Int) -> Unit,
    chapterPickerOpen: MutableState<Boolean>,
    chapterCount: Int,
    searchQuery: MutableState<String>,
    compareVersion: ScriptureVersion?,
    onOpenVersions: () -> Unit,
    onReadingMode: (String) -> Unit,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
    section: MutableState<String>,
    audioOpen: MutableState<Any?>,
) {
    fun open(bookId: String, chapter: Int) {
        selectedBookId.value = bookId
        selectedChapter.value = chapter
        onLoadPassage(bookId, chapter)
    }
    // The chapter menu and row's pieces: a picked or stepped chapter (book id, chapter as text)
    // opens; their texts come from the locale's table.
    val onChapter = { bookId: Any?, chapter: Any? -> open(bookId as String, (chapter as String).toInt()) }
    val strings = { key: Any? -> t(key as String) }
    val chapterError = mutableStateOf<Any?>(null)
    // The reference search: "John 3" opens that book's chapter; a book name alone opens its first
    // chapter.
    item {
        TextButton(onClick = { readingExpanded.value = !readingExpanded.value }) { Text(t("newScriptureSearch")) }
    }
    if (readingExpanded.value) item {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                searchQuery.value,
                { searchQuery.value = it },
                Modifier.weight(1f),
                label = { Text(t("scriptureReference")) },
                singleLine = true,
            )
            Button(
                onClick = {
                    val query = searchQuery.value.trim()
                    val chapter = query.substringAfterLast(' ', "").toIntOrNull()
                    val name = if (chapter != null) query.substringBeforeLast(' ').trim() else query
                    val match = state.contentBooks.firstOrNull { it.title.equals(name, ignoreCase = true) }
                        ?: state.contentBooks.firstOrNull { it.title.contains(name, ignoreCase = true) }
                    if (match != null) open(match.id, (chapter ?: 1).coerceIn(1, match.chapterCount.coerceAtLeast(1)))
                },
                enabled = searchQuery.value.isNotBlank(),
            ) { Text(t("readPassage")) }
        }
    }
    // The first commit's reader column (ReaderListContent): the title, the book and chapter row
    // (ToggleSection), the previous/next row, the loading and error rows, and with a passage open
    // the section chooser, the chapter's header and toolbar, the sermon audio (while
    // [audioOpen]), the section's heading and its pane: the verses (the compare version's when one
    // is chosen) or the lectures.
    if (book != null) {
        ReaderListContent(
            state,
            strings,
            book,
            anyState(bookPickerOpen),
            anyState(selectedBookId),
            chapterSelection(selectedChapter),
            chapterError,
            audioOpen,
            onChapter,
            anyState(chapterPickerOpen),
            chapterCount,
            section,
            compareVersion,
            onOpenVersions,
            { mode -> onReadingMode(mode as String) },
            onAnnotation,
            onAskAi,
        )(this)
    }
}

@Composable
internal fun CompareCloseButton(onCloseCompare: () -> Unit, t: (String) -> String) {
    TextButton(onClick = onCloseCompare) { Text(t("close")) }
}

@Composable
internal fun CompareDialogTitle(state: NativeUiState) {
    Text(state.translate("compare"))
}

/** The verse list, the first twelve verses until "show more". */
@Composable
internal fun VerseCardContent(
    state: NativeUiState,
    verses: List<ContentVerse>,
    showAll: MutableState<Boolean>,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    val continuous = state.readingMode == "continuous"
    // In continuous mode one verse at a time shows its actions.
    val expandedVerse = rememberSaveable { mutableStateOf<String?>(null) }
    val shown = if (showAll.value) verses else verses.take(12)
    Column(
        Modifier.padding(horizontal = if (continuous) 17.dp else 10.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (verse in shown) {
            val annotations = state.annotationsOf(verse.reference)
            if (continuous) {
                Column(Modifier.fillMaxWidth().clickable {
                    expandedVerse.value = if (expandedVerse.value == verse.reference) null else verse.reference
                }) {
                    Row {
                        Text(
                            verse.reference.substringAfterLast(':'),
                            Modifier.width(28.dp).padding(top = 2.dp),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        SelectionContainer(Modifier.weight(1f)) {
                            Text(
                                verse.text,
                                textDecoration = if (annotations.any { it.kind == "underline" }) TextDecoration.Underline else null,
                            )
                        }
                    }
                    annotations.filter { it.kind == "note" && it.note.isNotBlank() }.forEach { note ->
                        Text(note.note, Modifier.padding(start = 28.dp), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (expandedVerse.value == verse.reference) {
                        ReaderComposables.VerseActions(verse.reference, verse.text, annotations, onAnnotation, onAskAi)
                    }
                }
            } else {
                ReaderComposables.VerseRow(verse.reference, verse.text, annotations, onAnnotation, onAskAi)
            }
        }
        if (verses.size > 12) {
            TextButton(onClick = { showAll.value = !showAll.value }) {
                Text(if (showAll.value) state.translate("showLess") else state.translate("showMore"))
            }
        }
    }
}

/** One verse card: reference, text (underlined when so annotated), its notes and its actions. */
@Composable
internal fun VerseRowContent(
    reference: String,
    text: String,
    annotations: ArrayList<ReadingAnnotation>,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
    underlined: Boolean,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(reference, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
        SelectionContainer {
            Text(text, textDecoration = if (underlined) TextDecoration.Underline else null)
        }
        annotations.filter { it.kind == "note" && it.note.isNotBlank() }.forEach { note ->
            Text(note.note, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        ReaderComposables.VerseActions(reference, text, annotations, onAnnotation, onAskAi)
    }
}

// The verse action labels carry no locale: the assistant's name and icons.

@Composable
internal fun AskAiButtonLabel() {
    Text("Jachin")
}

@Composable
internal fun CopyButtonLabel() {
    Icon(Icons.Default.Share, contentDescription = null)
}

/**
 * The note (mode 0), underline (mode 1) and highlight (mode 2) icons of the verse actions: the
 * first commit's TextStyleIcons, tinted when one of [annotations] has that kind.
 */
@Composable
internal fun TextStyleIcon(mode: Int, annotations: ArrayList<ReadingAnnotation>) {
    TextStyleIcons(mode, annotations).invoke(currentComposer, 0)
}

/**
 * Saves the note as a "note" annotation of the verse (its text in place of the verse's; a cleared
 * note deletes it) and closes the dialog.
 */
@Composable
internal fun NoteSaveButton(
    onAnnotation: (String, String, String) -> Unit,
    reference: String,
    noteText: MutableState<String>,
    showNote: MutableState<Boolean>,
) {
    TextButton(onClick = {
        onAnnotation(reference, noteText.value.trim(), "note")
        showNote.value = false
    }, Modifier.testTag("noteSave")) { Icon(Icons.Default.Check, contentDescription = null) }
}

@Composable
internal fun NoteCancelButton(showNote: MutableState<Boolean>) {
    TextButton(onClick = { showNote.value = false }) { Icon(Icons.Default.Close, contentDescription = null) }
}

@Composable
internal fun NoteTextField(noteText: MutableState<String>) {
    OutlinedTextField(noteText.value, { noteText.value = it }, Modifier.fillMaxWidth().testTag("noteText"), minLines = 3)
}

/** The lecture text of the chapter, selectable, with "ask the assistant" about the whole of it. */
@Composable
internal fun LectureCardBody(
    t: (String) -> String,
    chapterReference: String,
    lectureText: String,
    state: NativeUiState,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    val expanded = rememberSaveable(chapterReference) { mutableStateOf(false) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(t("companionLectures"), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
        Text(chapterReference, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        SelectionContainer {
            Text(lectureText, maxLines = if (expanded.value) Int.MAX_VALUE else 12, overflow = TextOverflow.Ellipsis)
        }
        Row {
            TextButton(onClick = { expanded.value = !expanded.value }) { Text(if (expanded.value) t("showLess") else t("showMore")) }
            TextButton(onClick = { onAskAi(chapterReference, lectureText) }) { AskAiButtonLabel() }
            TextButton(onClick = { onAnnotation(chapterReference, lectureText.take(500), "highlight") }) {
                TextStyleIcon(2, state.annotationsOf(chapterReference))
            }
        }
    }
}

/**
 * One audio track: title and reference, and play/pause. Playing another track releases the
 * current player and prepares a new one; the listeners reset the flags when it ends or fails.
 * [playingUrl] holds the id of the track that is loaded.
 */
@Composable
internal fun AudioTrackRow(
    playingUrl: MutableState<String?>,
    track: ContentAudio,
    playing: MutableState<Boolean>,
    player: MutableState<MediaPlayer?>,
    loading: MutableState<Boolean>,
    t: (String) -> String,
) {
    val current = playingUrl.value == track.id
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(track.title, fontWeight = FontWeight.Medium)
            if (track.reference.isNotBlank()) Text(track.reference, style = MaterialTheme.typography.bodySmall)
        }
        if (current && loading.value) {
            CircularProgressIndicator(Modifier.size(24.dp))
        } else {
            // EditorActionLambda's audio kind: the clip that is loaded toggles; another is
            // prepared on its URL, PlaybackPreparer starting it and its listeners resetting the flags.
            TextButton(onClick = remember(track, player, playingUrl, playing, loading) {
                EditorActionLambda(track, player, playingUrl, playing, loading)
            }) { Text(if (current && playing.value) t("pauseAudio") else t("playAudio")) }
        }
    }
}

// Books and curriculum -----------------------------------------------------------------------

/** The library: each book (opens its first chapter) and each curriculum document. */
internal fun LazyListScope.bookListItems(
    state: NativeUiState,
    t: (String) -> String,
    onOpenBook: (String) -> Unit,
    onOpenCurriculum: (String) -> Unit,
) {
    item {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(t("libraryTitle"), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(t("libraryBody"), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    if (state.contentLoading) item { CircularProgressIndicator() }
    items(state.contentBooks, key = { "book:" + it.id }) { book ->
        Surface(
            modifier = Modifier.fillMaxWidth().clickable { onOpenBook(book.id) },
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(14.dp)) {
                Text(book.title, fontWeight = FontWeight.SemiBold)
                Text(
                    t("libraryCollectionStats")
                        .replace("%1", "1")
                        .replace("%2", book.chapterCount.toString())
                        .replace("%3", book.verseRecords.toString()),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
    if (state.curriculumDocuments.isNotEmpty()) {
        item { Text(t("theologyLectures"), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary) }
    }
    items(state.curriculumDocuments, key = { "curriculum:" + it.id }) { document ->
        OutlinedButton(onClick = { onOpenCurriculum(document.id) }, modifier = Modifier.fillMaxWidth()) {
            Text(document.title, Modifier.weight(1f))
            Text(document.pageCount.toString(), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** An open curriculum: a back row, its title and its pages, each annotatable. */
internal fun LazyListScope.curriculumItems(
    state: NativeUiState,
    curriculum: CurriculumContent,
    onCloseCurriculum: () -> Unit,
    t: (String) -> String,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = onCloseCurriculum) { Text(t("back")) }
            Spacer(Modifier.width(10.dp))
            Text(curriculum.title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
    }
    // Each page is the first commit's ListItemContent row (kind 0), its actions bound to the page's reference.
    val pages = curriculum.pages.filterIsInstance<CurriculumPage>()
    items(pages.size) { index ->
        val reference = pages[index].reference
        ListItemContent(
            pages,
            state,
            { excerpt: String, kind: String -> onAnnotation(reference, excerpt, kind) },
            { excerpt: String -> onAskAi(reference, excerpt) },
            0,
        )(this, index)
    }
}

// Home ---------------------------------------------------------------------------------------

/**
 * The label key of a home section: its name in camel case ("externalPastoral" for
 * EXTERNAL_PASTORAL), which every locale table holds.
 */
internal fun sectionLabelKey(section: ContentType): String =
    section.name.lowercase().split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }.joinToString("")

/** The app locale nearest to the device's, for texts drawn where no state hands one over. */
@Composable
internal fun deviceAppLocale(): AppLocale {
    val locale = LocalConfiguration.current.locales[0]
    return when (locale.language) {
        "zh" -> if (locale.script == "Hant" || locale.country in listOf("TW", "HK", "MO")) AppLocale.ZH_HANT else AppLocale.ZH_HANS
        "ja" -> AppLocale.JA
        "in", "id" -> AppLocale.ID
        else -> AppLocale.EN
    }
}

/**
 * A group of home sections: its title and one row per section (labelled in the device's language,
 * as no locale is handed over); the row whose label key is [selectedKey] is highlighted.
 */
@Composable
internal fun SectionGroupContent(
    title: String,
    sections: List<ContentType>,
    selectedKey: String?,
    onSection: (ContentType) -> Unit,
) {
    val locale = deviceAppLocale()
    Column(Modifier.padding(vertical = 10.dp)) {
        Text(title, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
        sections.forEach { section ->
            val selected = sectionLabelKey(section) == selectedKey
            Text(
                translate(locale, sectionLabelKey(section)),
                Modifier.fillMaxWidth().clickable { onSection(section) }.padding(horizontal = 16.dp, vertical = 10.dp),
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

@Composable
internal fun PromoCardContent(subtitle: String, kicker: String, title: String) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(kicker, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 5, overflow = TextOverflow.Ellipsis)
    }
}

/** The toolbar of the reader: chapter, compare and audio buttons, and the reading-mode chips. */
@Composable
internal fun ReaderToolbarContent(
    versionsEnabled: Boolean,
    onVersions: () -> Unit,
    audioEnabled: Boolean,
    onAudio: () -> Unit,
    readingMode: String,
    onReadingMode: (String) -> Unit,
    versionLabel: String?,
    t: (String) -> String,
    chapterNumber: Int,
) {
    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(t("chapter").replace("%s", chapterNumber.toString()), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            if (versionsEnabled) TextButton(onClick = onVersions) { Text(versionLabel ?: t("compare")) }
            if (audioEnabled) TextButton(onClick = onAudio) { Text(t("sermonAudio")) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ReaderComposables.ChipButton(Modifier.weight(1f), readingMode == "continuous", t("readingContinuous"), null) { onReadingMode("continuous") }
            ReaderComposables.ChipButton(Modifier.weight(1f), readingMode == "cards", t("readingCards"), null) { onReadingMode("cards") }
        }
    }
}

/** The guest's account page: the registration invitation, and the app version with the update check. */
internal fun LazyListScope.settingsItems(
    state: NativeUiState,
    t: (String) -> String,
    onRegister: () -> Unit,
    onCheckForUpdate: () -> Unit,
) {
    if (state.isGuest) {
        item {
            ElevatedCard {
                Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(t("guestAccountTitle"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    Text(t("guestAccountBody"))
                    Button(onClick = onRegister) { Text(t("registerNow")) }
                }
            }
        }
    }
    item {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(t("appVersion"), style = MaterialTheme.typography.titleMedium)
            val update = state.availableUpdate
            if (update != null) {
                Text(t("updateAvailableTitle"), fontWeight = FontWeight.SemiBold)
                Text(t("updateAvailableBody").replace("%s", update.versionName))
                if (update.releaseNotes.isNotBlank()) Text(update.releaseNotes, style = MaterialTheme.typography.bodySmall)
            }
            OutlinedButton(onClick = onCheckForUpdate, enabled = !state.checkingForUpdate) {
                if (state.checkingForUpdate) CircularProgressIndicator(Modifier.size(18.dp)) else Text(t("checkForUpdates"))
            }
        }
    }
}

/**
 * The actions under a curriculum page's text ([CardListLambda]): highlight or underline the page
 * (onAction(reference, excerpt, start, end, kind) over its first 500 characters), and each of its
 * notes in a field whose save hands the annotation and the new note to [onEdit].
 */
@Composable
internal fun renderVerses(
    reference: String,
    text: String,
    annotations: List<ReadingAnnotation>,
    onAction: (String, String, Int, Int, String) -> Unit,
    onEdit: (ReadingAnnotation, String) -> Unit,
) {
    val excerpt = text.take(500)
    Row {
        TextButton(onClick = { onAction(reference, excerpt, 0, excerpt.length, "highlight") }, Modifier.testTag("highlight:$reference")) {
            TextStyleIcon(2, ArrayList(annotations))
        }
        TextButton(onClick = { onAction(reference, excerpt, 0, excerpt.length, "underline") }) {
            TextStyleIcon(1, ArrayList(annotations))
        }
    }
    annotations.filter { it.kind == "note" }.forEach { annotation ->
        val note = rememberSaveable(annotation.id) { mutableStateOf(annotation.note) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(note.value, { note.value = it }, Modifier.weight(1f))
            TextButton(onClick = { onEdit(annotation, note.value.trim()) }) { Icon(Icons.Default.Check, contentDescription = null) }
        }
    }
}

/** A typed state handed to the first commit's pieces, which hold their states untyped. */
@Suppress("UNCHECKED_CAST")
private fun anyState(state: MutableState<*>): MutableState<Any?> = state as MutableState<Any?>

private fun chapterSelection(state: MutableState<Int>): MutableState<Any?> = anyState(state)

@Suppress("UNCHECKED_CAST")
internal fun compareSelection(state: MutableState<String>): MutableState<String?> = state as MutableState<String?>
