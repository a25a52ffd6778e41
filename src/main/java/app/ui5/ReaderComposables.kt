/*
 * Builds the reader, chat, home and settings screens as composables, along with the text and state
 * helpers they share. Each screen reads a NativeUiState and reports user actions through callbacks
 * instead of changing the state itself. withReader merges the reader view model's data into that
 * state before a screen reads it, and passageAnnotation turns a verse's three-argument annotation
 * into the section's five-argument one. toPlainText and copyMessage turn an assistant reply into
 * clipboard text. The larger screens keep only local UI state such as pickers, drafts and pending
 * deletes, and hand the drawing to helper composables.
 */
package app.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.ContentAudio
import app.model.NativeUiState
import app.model.ChatMessage
import app.model.ContentType
import app.model.ContentLecture
import app.model.ReadingAnnotation
import app.model.ContentVerse
import app.model.ScriptureVersion
import app.ui.theme.SelectedChipColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * The reader, chat and home composables and their text helpers. Java callers call the members
 * statically; a member a lowered caller calls under another name carries that name as its JVM
 * name (R8 had renamed them), and lowered Kotlin callers reach the composables through
 * `app.adapters.AppComposables`. The pieces these functions draw are in ReaderComposablesParts.kt.
 */
object ReaderComposables {

/**
 * Matches a line made only of three or more of the characters -, *, _ or #, with optional
 * surrounding whitespace, such as "---" or "###"; toPlainText turns such a line into a blank line.
 */
@JvmField
internal val horizontalRulePattern = Regex("^\\s*[-*_#]{3,}\\s*$")
/**
 * Removes one to six leading # signs and the whitespace after them, so "## Title" becomes "Title".
 */
internal val headingPrefixPattern = Regex("^\\s*#{1,6}\\s*")
/**
 * Removes any run of leading > quote markers, so ">> quoted" becomes "quoted".
 */
internal val quotePrefixPattern = Regex("^\\s*>+\\s*")
/**
 * Removes a leading -, + or * only when whitespace follows it, so "- item" becomes "item" but "-5"
 * is kept.
 */
internal val bulletPrefixPattern = Regex("^\\s*[-+*]\\s+")
/**
 * Matches runs of tabs, non-breaking spaces and plain spaces, which are collapsed to one space;
 * newlines are not included because the text is already split into lines.
 */
internal val extraSpacesPattern = Regex("[\\t\\u00A0 ]+")
/**
 * Captures whitespace before full-width or ASCII punctuation and closing brackets so it can be
 * dropped, so "word ," becomes "word,".
 */
internal val spaceBeforePunctuationPattern = Regex("\\s+([，。！？；：、,.!?;:）】」』])")
/**
 * Drops whitespace after a full-width opening bracket, so "（ text" becomes "（text".
 */
internal val spaceAfterOpeningBracketPattern = Regex("([（【「『])\\s+")
/**
 * Matches plain spaces only when a character from the listed ranges appears on both sides, so only
 * spaces between two such characters are removed.
 */
internal val cjkSpacePattern = Regex("(?<=[\\u3400-\\u9FFF\\uF900-\\uFAFF]) +(?=[\\u3400-\\u9FFF\\uF900-\\uFAFF])")
/**
 * Matches any run of 36 or more characters that contains no whitespace.
 */
internal val longTokenPattern = Regex("\\S{36,}")

/**
 * Returns the version picker entries: first this locale's fixed list in its fixed order, each
 * marked available when availableVersions has that code, then every other available version.
 */
internal fun buildVersionOptions(
    locale: AppLocale,
    availableVersions: List<ScriptureVersion>,
): List<ScriptureVersionOption> {
    // Keys are lowercased so that a catalog code such as "ESV" matches the lowercase desired code
    // "esv"; if two versions share a code, the last one wins.
    val byCode = availableVersions.associateBy { it.code.lowercase() }
    // Each pair is (code, label shown for this locale). The label is used even when the catalog
    // gives its own label for that code.
    val desired =
        when (locale) {
            AppLocale.ZH_HANT ->
                listOf(
                    "cut" to "和合本（繁體）",
                    "cus" to "和合本（簡體）",
                    "grc" to "希臘文新約",
                    "esv" to "ESV",
                    "niv" to "NIV",
                    "web" to "WEB",
                    "indtb" to "印尼文 TB",
                )
            AppLocale.ZH_HANS ->
                listOf(
                    "cus" to "和合本（简体）",
                    "cut" to "和合本（繁體）",
                    "grc" to "希腊文新约",
                    "esv" to "ESV",
                    "niv" to "NIV",
                    "web" to "WEB",
                    "indtb" to "印尼文 TB",
                )
            AppLocale.EN ->
                listOf(
                    "web" to "World English Bible (WEB)",
                    "esv" to "English Standard Version (ESV)",
                    "niv" to "New International Version (NIV)",
                    "grc" to "Greek New Testament",
                    "cut" to "Chinese Union Version (Traditional)",
                    "cus" to "Chinese Union Version (Simplified)",
                    "indtb" to "Indonesian TB",
                )
            AppLocale.JA ->
                listOf(
                    "cut" to "中国語和合本（繁体字）",
                    "cus" to "中国語和合本（簡体字）",
                    "grc" to "ギリシャ語新約聖書",
                    "esv" to "English Standard Version (ESV)",
                    "niv" to "New International Version (NIV)",
                    "web" to "World English Bible (WEB)",
                    "indtb" to "インドネシア語 TB",
                )
            AppLocale.ID ->
                listOf(
                    "indtb" to "Alkitab Terjemahan Baru (TB)",
                    "web" to "World English Bible (WEB)",
                    "esv" to "English Standard Version (ESV)",
                    "niv" to "New International Version (NIV)",
                    "grc" to "Perjanjian Baru Yunani",
                    "cut" to "Chinese Union Version (Tradisional)",
                    "cus" to "Chinese Union Version (Sederhana)",
                )
        }

    // Codes already in the locale list; available versions with these codes are not added again as
    // extras.
    val desiredCodes = desired.map { it.first }.toSet()
    // Every desired code gets an entry, even when unavailable, so the list always starts with the
    // same seven codes per locale; only the available flag changes.
    val prioritized =
        desired.map { (code, fallbackLabel) ->
            ScriptureVersionOption(
                code = code,
                label = fallbackLabel,
                available = byCode.containsKey(code),
            )
        }
    // Extras keep their catalog code and label unchanged, case included. Example: EN with versions
    // "ESV" and "kjv" gives seven fixed entries with only esv available, then one extra kjv entry.
    val extras =
        availableVersions
            .filter { it.code.lowercase() !in desiredCodes }
            .map { ScriptureVersionOption(code = it.code, label = it.label, available = true) }

    return prioritized + extras
}

/**
 * Combines a scroll position with a text offset into a fraction from 0 to 1. Example: scrollValue
 * 0.2, textBottom 300 and scrollRange 1000 give 0.3 + 0.2 = 0.5.
 */
internal fun computeFraction(
    scrollValue: Float,
    textBottom: Float,
    scrollRange: Float,
): Float {
    // A NaN or infinite scrollValue counts as 1, meaning scrolled to the end; finite values are
    // clamped to 0..1.
    val base = scrollValue.takeIf { it.isFinite() }?.coerceIn(0f, 1f) ?: 1f
    // If either pixel value is not finite, the offset term is skipped and only the clamped base is
    // returned.
    if (!textBottom.isFinite() || !scrollRange.isFinite()) return base
    // A zero or negative range would divide by zero or flip the sign, so the base is returned
    // unchanged.
    if (scrollRange <= 0f) return base
    // The sum is clamped again, so 0.9 + 0.4 returns 1, not 1.3.
    return (textBottom / scrollRange + base).coerceIn(0f, 1f)
}

/**
 * Localized heading for the reference banner; the when covers every AppLocale, so adding a locale
 * will not compile until a label is added here.
 */
internal fun getCurrentReferenceLabel(locale: AppLocale): String =
    when (locale) {
        AppLocale.ZH_HANT -> "目前參考"
        AppLocale.ZH_HANS -> "当前参考"
        AppLocale.EN -> "Current reference"
        AppLocale.JA -> "現在の参照"
        AppLocale.ID -> "Referensi saat ini"
    }

/**
 * Localized label that copyMessage gives the ClipData as its description.
 */
@JvmStatic @JvmName("getCopyEntireMessageLabel")
internal fun getCopyEntireMessageLabel(locale: AppLocale): String =
    when (locale) {
        AppLocale.ZH_HANT -> "複製整則訊息"
        AppLocale.ZH_HANS -> "复制整则消息"
        AppLocale.EN -> "Copy entire message"
        AppLocale.JA -> "メッセージ全体をコピー"
        AppLocale.ID -> "Salin seluruh pesan"
    }

/**
 * The default scripture version code for each locale. English and Japanese both use "web", and the
 * codes match those in buildVersionOptions.
 */
internal fun getTranslationKey(locale: AppLocale): String =
    when (locale) {
        AppLocale.ZH_HANT -> "cut"
        AppLocale.ZH_HANS -> "cus"
        AppLocale.EN, AppLocale.JA -> "web"
        AppLocale.ID -> "indtb"
    }

/**
 * Maps a content section to its group key by enum position, not by name. Reordering or inserting
 * ContentType constants changes the result. Ordinal 0 has no group, and any ordinal above 22
 * throws NoWhenBranchMatchedException.
 */
internal fun getSectionKey(section: ContentType): String? =
    when (section.ordinal) {
        0 -> null
        1, 4, 5, 14 -> "pastoralWork"
        2, 15, 16 -> "contentResources"
        3 -> "aiAssistant"
        6, 7, 8, 9, 10, 11, 12, 13 -> "ministryCreation"
        17 -> "churchCollaboration"
        18, 21, 22 -> "personalAndSettings"
        19, 20 -> "schoolConnections"
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Removes Markdown from assistant replies; content from any other role is returned exactly as
 * given. Example: the line "## **Title**" loses its heading prefix and then its bold markers, and
 * becomes "Title".
 */
internal fun toPlainText(
    content: String,
    role: String,
): String {
    if (role != "assistant") return content

    // Cleaned lines are collected here; the blank-line rules below never keep two blank lines in a
    // row and never keep a leading blank line.
    val cleaned = mutableListOf<String>()
    content.lines().forEach { rawLine ->
        val line =
            if (horizontalRulePattern.matches(rawLine)) {
                ""
            } else {
                var text = headingPrefixPattern.replace(rawLine, "")
                text = quotePrefixPattern.replace(text, "")
                text = bulletPrefixPattern.replace(text, "")
                // Triple markers are stripped before double and single ones, so "***x***" becomes
                // "x" and is not only partly unwrapped. Backticks and any leftover asterisks are
                // then removed, but a single underscore is kept.
                text =
                    text.replace(Regex("\\*{3}\\s*(.+?)\\s*\\*{3}"), "$1")
                        .replace(Regex("\\*{2}\\s*(.+?)\\s*\\*{2}"), "$1")
                        .replace(Regex("\\*\\s*(.+?)\\s*\\*"), "$1")
                        .replace(Regex("___\\s*(.+?)\\s*___"), "$1")
                        .replace(Regex("__\\s*(.+?)\\s*__"), "$1")
                        .replace(Regex("~~\\s*(.+?)\\s*~~"), "$1")
                        .replace("`", "")
                        .replace("*", "")
                // Whitespace is collapsed before the punctuation and bracket rules, so those rules
                // only ever remove single spaces.
                text = extraSpacesPattern.replace(text, " ")
                text = spaceBeforePunctuationPattern.replace(text, "$1")
                text = spaceAfterOpeningBracketPattern.replace(text, "$1")
                // CJK spaces are removed last, after collapsing, and the line is trimmed, so a
                // line of only markers or spaces ends up blank.
                cjkSpacePattern.replace(text, "").trim()
            }

        // A blank line is kept only if the previous kept line has text, so several blank lines
        // become one and blank lines at the start are dropped.
        if (line.isBlank()) {
            if (cleaned.isNotEmpty() && cleaned.last().isNotBlank()) {
                cleaned.add("")
            }
        } else {
            cleaned.add(line)
        }
    }

    // Removes trailing blank lines so the joined text never ends with a newline.
    while (cleaned.lastOrNull()?.isBlank() == true) {
        cleaned.removeAt(cleaned.size - 1)
    }
    return cleaned.joinToString("\n")
}

/**
 * Copies the message as plain text and then always shows a localized toast. When the clipboard
 * service is null, nothing is copied but the toast still shows.
 */
@JvmStatic @JvmName("copyMessage")
internal fun copyMessage(
    clipboard: ClipboardManager?,
    context: Context,
    locale: AppLocale,
    message: ChatMessage,
) {
    // Markdown is stripped first, then zero-width spaces (U+200B) are removed from the copied
    // text.
    clipboard?.setPrimaryClip(
        ClipData.newPlainText(
            getCopyEntireMessageLabel(locale),
            toPlainText(message.content, message.role).replace("\u200B", ""),
        ),
    )
    Toast.makeText(
        context,
        when (locale) {
            AppLocale.ZH_HANT -> "已複製整則訊息"
            AppLocale.ZH_HANS -> "已复制整则消息"
            AppLocale.EN -> "Entire message copied"
            AppLocale.JA -> "メッセージ全体をコピーしました"
            AppLocale.ID -> "Seluruh pesan disalin"
        },
        Toast.LENGTH_SHORT,
    ).show()
}

/**
 * Draws the assistant panel in one of three modes. "closed" draws only the constraints content,
 * "expanded" fills the space, and any other mode uses a height fraction. It also shows the delete
 * confirmation for a message marked for deletion.
 */
@JvmStatic @JvmName("renderSidePanel")
@Composable
internal fun ChatPanel(
    state: NativeUiState,
    mode: String,
    onMode: (String) -> Unit,
    onHeightFraction: (Float) -> Unit,
    onIconPosition: (Float, Float) -> Unit,
    onDraftChange: (String) -> Unit,
    onSend: (String) -> Unit,
    onDeleteMessage: (ChatMessage) -> Unit,
    onImport: () -> Unit,
    onGuest: () -> Unit,
    modifier: Modifier,
    embedded: Boolean = false,
) {
    // Remembered per state object, so the translator lambda is rebuilt only when a new state
    // instance arrives.
    val t = remember(state) { { key: String -> state.translate(key) } }
    val context = LocalContext.current
    // Looked up once per Context. It may be null, so every use goes through a safe call.
    val clipboard = remember(context) { context.getSystemService(ClipboardManager::class.java) }
    val density = LocalDensity.current
    // The panel counts the keyboard as shown while the IME inset has a bottom height above zero.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0
    // Local copy of the saved height, so a drag can change it before the caller stores the new
    // value; the LaunchedEffect below resets it whenever the state value changes.
    val heightFraction = remember { mutableStateOf(state.assistantHeightFraction) }
    val iconX = rememberSaveable { mutableStateOf(state.assistantIconXFraction) }
    // The button position survives configuration changes, and the effect below overwrites it
    // whenever the state's fractions change.
    val iconY = rememberSaveable { mutableStateOf(state.assistantIconYFraction) }
    // Passed as mutable state into the panel body. It is reset to false each time the keyboard
    // shows or hides, which turns the 68% minimum back on.
    val keyboardResized = remember { mutableStateOf(false) }
    val pendingDelete = remember { mutableStateOf<ChatMessage?>(null) }

    LaunchedEffect(state.assistantHeightFraction) {
        heightFraction.value = state.assistantHeightFraction
    }
    LaunchedEffect(state.assistantIconXFraction, state.assistantIconYFraction) {
        iconX.value = state.assistantIconXFraction
        iconY.value = state.assistantIconYFraction
    }
    LaunchedEffect(imeVisible) {
        keyboardResized.value = false
    }

    // Leaves room for the discussion composer below the panel.
    val bottomInset =
        if (!embedded && state.homeSection == ContentType.DISCUSSION && state.roundtableDetail != null) 82.dp else 0.dp

    // The closed mode draws nothing while the keyboard is up and otherwise measures the available
    // space for the floating button.
    if (mode == "closed") {
        if (imeVisible) return
        BoxWithConstraints(modifier) {
            // The bottom inset is passed as a raw dp number, 82 or 0.
            ConstraintsContent(density, onIconPosition, iconX, iconY, state, onGuest, onMode, bottomInset.value).invoke(this, currentComposer, 0)
        }
        return
    }

    // The inset applies to every open mode, including embedded, but it is nonzero only in the
    // non-embedded discussion detail view.
    val paddedModifier = modifier.padding(bottom = bottomInset)
    // While the keyboard is open the panel keeps at least 68% of the height.
    val fraction =
        if (mode == "expanded") {
            // Expanded ignores both the saved fraction and the keyboard rule.
            1f
        } else if (imeVisible && !keyboardResized.value) {
            // Example: a saved 0.4 is shown at 0.68 while the keyboard is up, a saved 0.8 stays at
            // 0.8, and once keyboardResized is true the saved value is used as it is.
            max(heightFraction.value, 0.68f)
        } else {
            heightFraction.value
        }
    // Embedded panels fill their parent with an 8 dp margin whatever the mode. Expanded panels
    // fill it with no margin, and others take only the fraction of the height.
    val panelModifier =
        when {
            embedded -> paddedModifier.fillMaxSize().padding(8.dp)
            mode == "expanded" -> paddedModifier.fillMaxSize()
            else -> paddedModifier.fillMaxWidth().fillMaxHeight(fraction).padding(horizontal = 8.dp, vertical = 8.dp)
        }
    Surface(
        modifier = panelModifier,
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 10.dp,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        // The first commit's panel body (AccountScreenContent): the size handle, the header with the
        // import, size and close buttons, the reference banner, the latest messages and the input.
        AccountScreenContent(
            embedded,
            mode,
            onMode,
            imeVisible,
            fraction,
            onHeightFraction,
            state,
            clipboard,
            context,
            t,
            onSend,
            onDraftChange,
            heightFraction,
            keyboardResized,
            onImport,
            pendingDelete,
        ).invoke(currentComposer, 0)
    }

    // The dialog appears while a message is pending. A confirmed delete calls the callback and
    // then clears the pending message, and dismissing only clears it.
    pendingDelete.value?.let { message ->
        DeleteMessageDialog(
            locale = state.locale,
            onDismiss = { pendingDelete.value = null },
            onDelete = {
                onDeleteMessage(message)
                pendingDelete.value = null
            },
        )
    }
}

/**
 * The scripture reader list, with its local picker, search, section and compare state, plus an
 * optional dialog for choosing a compare version.
 */
@JvmStatic @JvmName("renderCompareView")
@Composable
internal fun BiblePanel(
    state: NativeUiState,
    onLoadPassage: (String, String) -> Unit,
    onAnnotation: (String?, String, String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
    onReadingMode: (String) -> Unit,
    onOpenVersions: () -> Unit,
    showCompare: Boolean,
    onCloseCompare: () -> Unit,
) {
    // The book list comes from the state, while the selected book and chapter are local and
    // survive configuration changes.
    val books = state.contentBooks
    val t = remember(state) { { key: String -> state.translate(key) } }
    val selectedBookId = rememberSaveable { mutableStateOf("") }
    // Chapters start at 1, and the LaunchedEffect below keeps this value within the chosen book's
    // range.
    val selectedChapter = rememberSaveable { mutableStateOf(1) }
    val bookPickerOpen = remember { mutableStateOf(false) }
    val chapterPickerOpen = remember { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val readingExpanded = rememberSaveable { mutableStateOf(false) }
    val compareVersionCode = rememberSaveable { mutableStateOf("") }
    // The reader column's section ("scripture" or "lectures") and its sermon audio's open flag.
    val section = rememberSaveable { mutableStateOf("scripture") }
    // Holds false to start; its type is Any? because the list items receive it as such.
    val audioOpen = remember { mutableStateOf<Any?>(false) }
    // Rebuilt only when the passage or the callback changes, so the note excerpt always looks up
    // verses in the current passage.
    val annotate = remember(state.passageContent, onAnnotation) { passageAnnotation(state.passageContent, onAnnotation) }

    // Null when no compare version is picked or its code is not in state.scriptureVersions.
    // The list stores its own code ("esv" for the catalog's "ESV"), so the match ignores case.
    val compareVersion = state.scriptureVersions.firstOrNull { it.code.equals(compareVersionCode.value, ignoreCase = true) }
    // An empty or unknown selection falls back to the first book, and this is null only when there
    // are no books at all.
    val book = books.firstOrNull { it.id == selectedBookId.value } ?: books.firstOrNull()
    // A book with zero chapters, or no book at all, still yields one chapter, so pickers never get
    // an empty range.
    val chapterCount = book?.chapterCount?.coerceAtLeast(1) ?: 1

    // Writes the fallback book back into the selection and clamps the chapter. Example: chapter 30
    // with a 21-chapter book becomes 21. It runs again when the books, the selection or the loaded
    // reference change.
    LaunchedEffect(books, selectedBookId.value, state.passageContent?.reference) {
        if (book != null && selectedBookId.value != book.id) {
            selectedBookId.value = book.id
            selectedChapter.value = selectedChapter.value.coerceIn(1, book.chapterCount.coerceAtLeast(1))
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The chapter-load callback converts the chapter number to a string, because onLoadPassage
        // takes (bookId, chapter) as strings.
        readerPanelItems(
            state,
            t,
            book,
            bookPickerOpen,
            selectedBookId,
            selectedChapter,
            compareVersionCode,
            readingExpanded,
            { bookId, chapter -> onLoadPassage(bookId, chapter.toString()) },
            chapterPickerOpen,
            chapterCount,
            searchQuery,
            compareVersion,
            onOpenVersions,
            onReadingMode,
            annotate,
            onAskAi,
            section,
            audioOpen,
        )
    }

    // The compare dialog is controlled by the caller; its confirm button and dismiss both call
    // onCloseCompare.
    if (showCompare) {
        AlertDialog(
            onDismissRequest = onCloseCompare,
            confirmButton = { CompareCloseButton(onCloseCompare, t) },
            title = { CompareDialogTitle(state) },
            // The first commit's version list (VersionListContent kind 0): a picked version is compared.
            text = { VersionListContent(state, compareSelection(compareVersionCode), onCloseCompare).invoke(androidx.compose.runtime.currentComposer, 0) },
        )
    }
}

/**
 * Lists the audio tracks, or a "no audio" message when there are none, and shares one MediaPlayer
 * slot across all the rows.
 */
@JvmStatic @JvmName("renderAudioPlayer")
@Composable
internal fun AudioPanel(
    state: NativeUiState,
    audio: List<ContentAudio>,
) {
    val t = remember(state) { { key: String -> state.translate(key) } }
    // One player for the whole list; the rows receive this state, so at most one player is held
    // here at a time.
    val player = remember { mutableStateOf<MediaPlayer?>(null) }
    // Saved across configuration changes, while the player, loading and playing flags are plain
    // remember state.
    val playingUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val playing = remember { mutableStateOf(false) }

    // Registered before the empty-list return, so the player is released and cleared when this
    // composable leaves, whichever branch ran.
    DisposableEffect(Unit) {
        onDispose {
            player.value?.release()
            player.value = null
        }
    }

    if (audio.isEmpty()) {
        Text(t("noAudioForChapter"), color = MaterialTheme.colorScheme.onSurfaceVariant)
        return
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (track in audio) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = MaterialTheme.colorScheme.surface,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            ) {
                AudioTrackRow(playingUrl, track, playing, player, loading, t)
            }
        }
    }
}

/**
 * A card holding all lecture texts for one chapter reference, joined into one block.
 */
@JvmStatic @JvmName("annotationPanel")
@Composable
internal fun LectureCard(
    state: NativeUiState,
    chapterReference: String,
    lectures: List<ContentLecture>,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    val t = remember(state) { { key: String -> state.translate(key) } }
    // Lecture texts are joined with a blank line between them and trimmed at both ends, so an
    // empty list gives an empty string.
    val lectureText = remember(lectures) { lectures.joinToString("\n\n") { it.text }.trim() }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        LectureCardBody(t, chapterReference, lectureText, state, onAnnotation, onAskAi)
    }
}

/**
 * A confirmation dialog whose buttons and title are localized by locale; the caller decides what
 * delete and dismiss do.
 */
@Composable
internal fun DeleteMessageDialog(
    locale: AppLocale,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DeleteConfirmButton(onDelete, locale) },
        dismissButton = { DeleteCancelButton(onDismiss, locale) },
        title = { DeleteDialogTitle(locale) },
        text = { DeleteDialogText(locale) },
    )
}

/**
 * The full-screen chat: an optional tappable reference summary, the recent messages, the message
 * line and the input bar.
 */
@JvmStatic @JvmName("renderMessageActions")
@Composable
internal fun ChatConversation(
    state: NativeUiState,
    onSend: (String) -> Unit,
    onDraftChange: (String) -> Unit,
    onDeleteMessage: (ChatMessage) -> Unit,
    onImport: () -> Unit,
    section: ContentType,
) {
    val contextSummary = state.assistantReferenceSummary
    val t = remember(state) { { key: String -> state.translate(key) } }
    val context = LocalContext.current
    val clipboard = remember(context) { context.getSystemService(ClipboardManager::class.java) }
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    val imeVisible = WindowInsets.ime.getBottom(density) > 0
    // Keyed on the summary, so the banner collapses again whenever the summary text changes.
    val contextExpanded = rememberSaveable(contextSummary) { mutableStateOf(false) }
    val pendingDelete = remember { mutableStateOf<ChatMessage?>(null) }
    // Only the last 80 messages are drawn, and older ones stay in the state but are not shown.
    val visibleMessages = state.chatMessages.takeLast(80)

    // Scrolls again when a message arrives, the busy flag changes or the keyboard toggles; nothing
    // happens while the list is empty.
    LaunchedEffect(visibleMessages.size, state.busy, imeVisible) {
        if (visibleMessages.isNotEmpty()) {
            // The chat intro comes first, so the newest message is item lastIndex + 1.
            listState.animateScrollToItem(visibleMessages.lastIndex + 1)
        }
    }

    Column(Modifier.fillMaxSize().clipToBounds()) {
        // The summary banner is drawn only when the summary has non-blank text, and a tap toggles
        // whether it is expanded.
        if (contextSummary.isNotBlank()) {
            Surface(
                modifier = Modifier.fillMaxWidth().clickable { contextExpanded.value = !contextExpanded.value },
                color = MaterialTheme.colorScheme.surfaceVariant,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            ) {
                ChatContextHeader(state, t, contextExpanded)
            }
        }
        // Given weight 1, so the list takes whatever height the header, the message line and the
        // input leave.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The first commit's chat list (d5/u_2 kind 1): the chat intro, the empty line, the messages, "thinking".
            d5.u_2(clipboard, context, visibleMessages, state, pendingDelete, t as (Any?) -> Any?, { id -> visibleMessages.firstOrNull { it.id == id }?.let { onDraftChange(it.content) } }).invoke(this)
        }
        // The view model's message (an import's result or refusal, a refused send), as the notebook draws it.
        Box(Modifier.padding(horizontal = 18.dp)) { MessageLine(state) }
        // The draft comes from the state, so the text is owned by the caller rather than by the
        // input's local fallback.
        ChatInput(
            state.locale,
            state.busy,
            onSend,
            state.chatDraft,
            onDraftChange = onDraftChange,
            onImport = onImport,
        )
    }

    // Same delete flow as the side panel: confirming calls onDeleteMessage and then clears the
    // pending message.
    pendingDelete.value?.let { message ->
        DeleteMessageDialog(
            locale = state.locale,
            onDismiss = { pendingDelete.value = null },
            onDelete = {
                onDeleteMessage(message)
                pendingDelete.value = null
            },
        )
    }
}

/**
 * Shows an open curriculum if there is one, otherwise the list of books and curricula.
 */
@JvmStatic @JvmName("renderCurriculum")
@Composable
internal fun BooksPanel(
    state: NativeUiState,
    onOpenBook: (String) -> Unit,
    onOpenCurriculum: (String) -> Unit,
    onCloseCurriculum: () -> Unit,
    onAnnotation: (String?, String, String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    val t = remember(state) { { key: String -> state.translate(key) } }
    val curriculum = state.activeCurriculum
    // Built with no passage, so a note's excerpt is always the annotated text itself rather than a
    // verse looked up by reference.
    val annotate = remember(onAnnotation) { passageAnnotation(null, onAnnotation) }
    // The back gesture is intercepted only while a curriculum is open, and then it closes the
    // curriculum instead of leaving the screen.
    BackHandler(enabled = curriculum != null, onBack = onCloseCurriculum)

    if (curriculum != null) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            curriculumItems(state, curriculum, onCloseCurriculum, t, annotate, onAskAi)
        }
        // The early return means the book list is never composed while a curriculum is open.
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        bookListItems(state, t, onOpenBook, onOpenCurriculum)
    }
}

/**
 * The settings list; registration and update checks are passed through to its items.
 */
@JvmStatic @JvmName("renderUpdatePrompt")
@Composable
internal fun SettingsPanel(
    state: NativeUiState,
    onRegister: () -> Unit,
    onCheckForUpdate: () -> Unit,
) {
    val t = remember(state) { { key: String -> state.translate(key) } }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        settingsItems(state, t, onRegister, onCheckForUpdate)
    }
}

/**
 * A rounded group of section entries; the selectedKey marks which one is drawn as selected.
 */
@Composable
internal fun SectionGroupCard(
    title: String,
    sections: List<ContentType>,
    selectedKey: String?,
    onSection: (ContentType) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        SectionGroupContent(title, sections, selectedKey, onSection)
    }
}

/**
 * A bordered card of verses; the show-all flag survives configuration changes.
 */
@JvmStatic @JvmName("renderVerses")
@Composable
internal fun VerseCard(
    state: NativeUiState,
    verses: List<ContentVerse>,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    val showAll = rememberSaveable { mutableStateOf(false) }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        VerseCardContent(state, verses, showAll, onAnnotation, onAskAi)
    }
}

/**
 * A fixed 164 by 218 dp card in the caller's colour; a tap anywhere on it calls onClick.
 */
@JvmStatic @JvmName("renderKickerCard")
@Composable
internal fun PromoCard(
    kicker: String,
    title: String,
    subtitle: String,
    color: Color,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.width(164.dp).height(218.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(11.dp),
        color = color,
        shadowElevation = 5.dp,
    ) {
        PromoCardContent(subtitle, kicker, title)
    }
}

/**
 * The input bar. compact shrinks the padding, corner radius and shadow. A null onImport is passed
 * through to the content unchanged.
 */
@JvmStatic @JvmName("renderPromptBar")
@Composable
internal fun ChatInput(
    locale: AppLocale,
    sending: Boolean,
    onSend: (String) -> Unit,
    draft: String?,
    compact: Boolean = false,
    onDraftChange: (String) -> Unit,
    onImport: (() -> Unit)? = null,
) {
    // Translation uses only the locale, so this bar does not need a NativeUiState.
    val t = remember(locale) { { key: String -> translate(locale, key) } }
    val localDraft = rememberSaveable { mutableStateOf("") }
    // Falls back to the local draft when the caller does not own the text.
    val text = draft ?: localDraft.value
    Box(
        Modifier.fillMaxWidth().padding(
            start = if (compact) 5.dp else 10.dp,
            top = if (compact) 3.dp else 6.dp,
            end = if (compact) 5.dp else 10.dp,
            bottom = if (compact) 4.dp else 7.dp,
        ),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(if (compact) 17.dp else 21.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            shadowElevation = if (compact) 2.dp else 5.dp,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.72f)),
        ) {
            // The first commit's input bar: an import button, the field with its hint and the round send button.
            SearchFieldContent(compact, onImport, sending, text, onDraftChange, localDraft, onSend, t).invoke(currentComposer, 0)
        }
    }
}

@Composable
internal fun ModeSelector(
    locale: AppLocale,
    selected: String,
    count: Int,
    onSelected: (String) -> Unit,
) {
    // Translation uses only the locale; count is passed on to the selector content.
    val t = remember(locale) { { key: String -> translate(locale, key) } }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        ModeSelectorContent(selected, t, onSelected, count)
    }
}

/**
 * A chip at least 44 dp tall; only a selected chip gets the fill colour, and the rest are
 * transparent.
 */
@JvmStatic @JvmName("ChipButton")
@Composable
internal fun ChipButton(
    modifier: Modifier,
    selected: Boolean,
    label: String,
    icon: ImageVector?,
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier.heightIn(min = 44.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = if (selected) SelectedChipColor else Color.Transparent,
    ) {
        ChipButtonContent(icon, label, selected)
    }
}

/**
 * The reader's chapter toolbar, which passes its flags, labels and callbacks straight to the
 * toolbar content.
 */
@Composable
internal fun ReaderToolbar(
    locale: AppLocale,
    chapterNumber: Int,
    audioEnabled: Boolean,
    readingMode: String,
    versionsEnabled: Boolean,
    versionLabel: String?,
    onVersions: () -> Unit,
    onAudio: () -> Unit,
    onReadingMode: (String) -> Unit,
) {
    val t = remember(locale) { { key: String -> translate(locale, key) } }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        ReaderToolbarContent(
            versionsEnabled,
            onVersions,
            audioEnabled,
            onAudio,
            readingMode,
            onReadingMode,
            versionLabel,
            t,
            chapterNumber,
        )
    }
}

/**
 * The action row under one verse (ask, copy, highlight, underline and note) plus an inline note
 * editor that opens below it.
 */
@JvmStatic @JvmName("continuousAnnotations")
@Composable
internal fun VerseActions(
    reference: String,
    text: String,
    annotations: ArrayList<ReadingAnnotation>,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    val context = LocalContext.current
    val clipboard = remember(context) { context.getSystemService(ClipboardManager::class.java) }
    // Both the editor's open flag and its text are keyed on the reference and text, so moving to
    // another verse closes the editor and reloads its note.
    val showNote = rememberSaveable(reference, text) { mutableStateOf(false) }
    val noteText =
        rememberSaveable(reference, text) {
            // Starts from the first existing "note" annotation's text, or empty if there is none;
            // any later notes are ignored.
            mutableStateOf(annotations.firstOrNull { it.kind == "note" }?.note.orEmpty())
        }

    Row(Modifier.fillMaxWidth()) {
        TextButton(onClick = { onAskAi(reference, text) }) {
            AskAiButtonLabel()
        }
        // Copies the reference and text on two lines, using the reference as the clip label;
        // nothing is copied when the clipboard service is null.
        TextButton(onClick = { clipboard?.setPrimaryClip(ClipData.newPlainText(reference, "$reference\n$text")) }) {
            CopyButtonLabel()
        }
        // Highlight and underline call the three-argument callback right away with the verse text;
        // only the note goes through the editor.
        TextButton(onClick = { onAnnotation(reference, text, "highlight") }, Modifier.testTag("highlight:$reference")) {
            TextStyleIcon(2, annotations)
        }
        TextButton(onClick = { onAnnotation(reference, text, "underline") }) {
            TextStyleIcon(1, annotations)
        }
        TextButton(onClick = { showNote.value = true }, Modifier.testTag("note:$reference")) {
            TextStyleIcon(0, annotations)
        }
    }

    // The note is edited in place under the verse's actions.
    if (showNote.value) {
        Column(Modifier.fillMaxWidth()) {
            NoteTextField(noteText)
            Row {
                NoteCancelButton(showNote)
                NoteSaveButton(onAnnotation, reference, noteText, showNote)
            }
        }
    }
}

/**
 * One verse card, tinted when any highlight annotation exists; the underline flag is passed on for
 * the text.
 */
@JvmStatic @JvmName("verseAnnotations")
@Composable
internal fun VerseRow(
    reference: String,
    text: String,
    annotations: ArrayList<ReadingAnnotation>,
    onAnnotation: (String, String, String) -> Unit,
    onAskAi: (String, String) -> Unit,
) {
    // Any number of matching annotations gives the same result as one.
    val highlighted = annotations.any { it.kind == "highlight" }
    val underlined = annotations.any { it.kind == "underline" }
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = if (highlighted) Color(0x44FFD54F) else MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        VerseRowContent(reference, text, annotations, onAnnotation, onAskAi, underlined)
    }
}

/**
 * The home "today" list, built from events, open work tasks and active devotion plans that fall
 * within the next seven days.
 */
@JvmStatic @JvmName("renderDailySchedule")
@Composable
internal fun HomeDashboard(
    state: NativeUiState,
    onSection: (ContentType) -> Unit,
) {
    val reading = state.passageContent
    val t = remember(state) { { key: String -> state.translate(key) } }
    // Dates are yyyy-MM-dd strings, so comparing the strings gives the same order as comparing the
    // dates for the stored fields.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
    // Remembered without keys, so today and weekEnd keep the values from the first composition for
    // as long as this stays composed.
    val today = remember { dateFormat.format(Date()) }
    val weekEnd =
        remember {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            dateFormat.format(calendar.time)
        }

    // The role, service and external card lists are joined in that order, which is also the order
    // their tasks are added.
    val workCards = state.roleWorkCards + state.serviceWorkCards + state.externalWorkCards
    val agenda =
        buildList {
            for (item in state.scheduleEvents) {
                // Both ends are inclusive, so an event today or exactly seven days ahead is
                // included.
                if (item.date >= today && item.date <= weekEnd) {
                    add(AgendaItem(item.title, item.date + " " + item.startTime, ContentType.SCHEDULE))
                }
            }
            for (card in workCards) {
                // Tasks marked "done" are skipped, and so are tasks due before today or after
                // weekEnd.
                val dueTasks = card.tasks.filter { it.status != "done" && it.dueDate >= today && it.dueDate <= weekEnd }
                for (task in dueTasks) {
                    // The module picks which section a tap opens; any module other than "external"
                    // or "service" goes to PEOPLE.
                    val section =
                        when (card.module) {
                            "external" -> ContentType.EXTERNAL_PASTORAL
                            "service" -> ContentType.SERVICE
                            else -> ContentType.PEOPLE
                        }
                    add(AgendaItem(task.title, card.personName + " · " + task.dueDate, section))
                }
            }
            // A blank start or target date counts as open-ended, so a plan is shown when it
            // overlaps the week, not only when it falls entirely within it.
            val activePlans =
                state.devotionPlans.filter {
                    it.status == "active" &&
                        (it.startDate.isBlank() || it.startDate <= weekEnd) &&
                        (it.targetDate.isBlank() || it.targetDate >= today)
                }
            for (plan in activePlans) {
                // The reflection is used as the subtitle, falling back to planSource when it is
                // blank or null.
                val subtitle = plan.reflection.orEmpty().ifBlank { planSource(plan, state) }
                add(AgendaItem(plan.title.orEmpty(), subtitle, ContentType.DEVOTION))
            }
        }

    // Removes items whose title, subtitle and section all match, keeping the first one found.
    val uniqueItems = agenda.distinctBy { "${it.title}:${it.subtitle}:${it.section}" }
    // An item counts as today's only when its subtitle contains today's date string; at most four
    // are shown.
    val todayItems = uniqueItems.filter { it.subtitle.contains(today) }.take(4)
    // Everything not shown under today goes here, in agenda order, up to six items.
    val upcomingItems = uniqueItems.filter { it !in todayItems }.take(6)
    // Only the first verse and the first lecture of the loaded passage are given to the list.
    val passage = reading?.verses?.firstOrNull()
    val devotion = reading?.lectures?.firstOrNull()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // The first commit's Today list (d5/u_2 kind 2): the greeting, the daily reading, today, this week and a pending application.
        d5.u_2(state, t as (Any?) -> Any?, passage, devotion, { x -> onSection(x as? ContentType ?: ContentType.BIBLE) }, todayItems, upcomingItems).invoke(this)
    }
}

/**
 * A drag step of the assistant button: [offset], a fraction of the [range] pixels the button may
 * move along the axis, moved by [drag] pixels and kept inside it; with no room to move it stays.
 */
@JvmStatic
fun nextDragOffset(offset: Float, drag: Float, range: Float): Float =
    if (range > 0f) (offset + drag / range).coerceIn(0f, 1f) else offset

/** The floating assistant button's label, the content lowered callers' FloatingActionButton draws. */
@JvmField
internal val assistantButtonLabel: @Composable () -> Unit = {
    Text("J", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
}

/**
 * The annotation callback of the reader's pieces, (reference, text, kind), over the section's
 * (kind, reference, excerpt, colour, note) one (CitationInserter): a highlight is yellow and an
 * underline has no colour, as TextHighlightAction sends them; a "note" carries the note's text,
 * saved as a yellow note on the verse of [passage] with that reference (on the text itself where
 * no verse has it), as EditorActionLambda's note dialog saves it.
 */
@JvmStatic
fun passageAnnotation(
    passage: app.model.PassageContent?,
    onAnnotation: (String?, String, String, String, String) -> Unit,
): (String, String, String) -> Unit = { reference, text, kind ->
    when (kind) {
        "note" -> {
            // Example: a note on a verse present in the passage uses that verse's text as the
            // excerpt and the typed text as the note; with no passage, the typed text is used as
            // both.
            val verse = passage?.verses?.firstOrNull { it.reference == reference }?.text ?: text
            // Excerpts are cut to their first 500 characters; the note text itself is not
            // shortened.
            onAnnotation("note", reference, verse.take(500), "yellow", text)
        }
        "underline" -> onAnnotation("underline", reference, text.take(500), "none", "")
        else -> onAnnotation(kind, reference, text.take(500), "yellow", "")
    }
}

/**
 * The reader section's state as the screens read it: the app's state with the reader view
 * model's books, passage, versions, curriculum and annotations in its content fields.
 */
@JvmStatic
fun withReader(state: NativeUiState, reader: app.chat.ContentFeatureState): NativeUiState =
    state.copy(
        contentBooks = reader.books,
        passageContent = reader.passage,
        scriptureVersions = reader.versions,
        curriculumDocuments = reader.curriculumDocuments,
        activeCurriculum = reader.activeCurriculum,
        readingAnnotations = reader.annotations,
        contentLoading = reader.loading && reader.passage == null && reader.activeCurriculum == null,
        // The reader column's error row (the first commit's ScreenItemContent kind 14) also tells of
        // a copy from the offline cache: a chapter that could not be loaded afresh.
        contentError = reader.error ?: "content_offline_cache".takeIf { reader.usingOfflineCache },
    )

/** Sets a flag from a MediaPlayer listener. */
@JvmStatic
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * A home agenda block: its title, then one row per [items] entry (an AgendaItem or a HomeTaskRow;
 * a tap opens its section), or [emptyText] when there is none. It draws the first commit's task
 * section ([HomeTaskSection], over `EventParams`).
 */
@JvmStatic
@Composable
fun renderSectionHeader(
    title: String,
    items: List<*>,
    emptyText: String,
    onClick: (ContentType) -> Unit,
) {
    // AgendaItems are converted field by field, and HomeTaskRows are passed through unchanged.
    val rows = items.map { entry ->
        if (entry is AgendaItem) HomeTaskRow(entry.title, entry.subtitle, entry.section) else entry as HomeTaskRow
    }
    // The row's section is cast back to ContentType before onClick is called.
    HomeTaskSection(title, rows, emptyText) { section -> onClick(section as ContentType) }
}

/**
 * A curriculum page: its reference and text (highlighted or underlined as annotated), its notes, and
 * "ask", highlight and underline; the annotation excerpt is the text's first 500 characters.
 */
@JvmStatic
@Composable
fun renderAnnotatedText(
    reference: String,
    text: String,
    annotations: List<ReadingAnnotation>,
    onAnnotation: (String, String) -> Unit,
    onAskAi: (String) -> Unit,
) {
    val highlighted = annotations.any { it.kind == "highlight" }
    val underlined = annotations.any { it.kind == "underline" }
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = if (highlighted) Color(0x44FFD54F) else MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(reference, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            SelectionContainer {
                Text(text, textDecoration = if (underlined) TextDecoration.Underline else null)
            }
            // Only "note" annotations with non-blank text are shown, one line each, in the order
            // stored.
            annotations.filter { it.kind == "note" && it.note.isNotBlank() }.forEach { note ->
                Text(note.note, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Row {
                TextButton(onClick = { onAskAi(text) }) { AskAiButtonLabel() }
                // A new ArrayList copy is made for each icon, because TextStyleIcon takes an
                // ArrayList while this function receives a List.
                TextButton(onClick = { onAnnotation(text.take(500), "highlight") }, Modifier.testTag("highlight:$reference")) { TextStyleIcon(2, ArrayList(annotations)) }
                TextButton(onClick = { onAnnotation(text.take(500), "underline") }) { TextStyleIcon(1, ArrayList(annotations)) }
            }
        }
    }
}
}
