/*
 * Renders the reader's Bible and library panels over a real ReaderViewModel, backed by an
 * in-memory Room database, together with the assistant view model, and drives them through menus,
 * taps and the reference search. On every recomposition ReaderSection joins the two view models'
 * states with ReaderComposables.withReader. It keeps the latest joined state in a holder for the
 * citation inserters and starts the library load once per reader instance. Loading runs through
 * the network and Room, so after each action the tests call idle with a condition on the reader's
 * state, then assert on shown text or on annotations read back through the API. show returns the
 * reader holder, so a test can swap in a new reader and the section recomposes over it.
 */
package app.reader

import android.media.MediaPlayer
import android.os.Looper
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.api.ApiClient
import app.api.BASE_URL_PROPERTY
import app.api.appClient
import app.chat.ReaderViewModel
import app.model.AppLocale
import app.model.ContentType
import app.passage.PassageRepository
import app.screenRules
import app.settle
import app.ui.viewmodel.ViewModelBinding
import app.ui5.CitationInserter
import app.ui5.DismissCallback
import app.ui5.ReaderComposables
import app.ui5.ScriptureSelectionHandler
import church.jachin.app.core.database.JachinDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The reader's sections, the Bible (renderCompareView) and the knowledge library (renderCurriculum),
 * over the reader and assistant view models as the app's DI builds them, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class ReaderScreenTest : AssistantFixture() {
    /**
     * A plain content rule suffices: no test here needs the activity itself.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * One in-memory database per test, shared by every reader the test builds; the offline test
     * relies on the second reader finding what the first one loaded.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, JachinDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    /** The reader as BindingProvider builds it. */
    private fun reader(api: ApiClient = appClient()) = ReaderViewModel(
        PassageRepository(api, database.passageDao()), context.getSharedPreferences("sample_native", 0), SavedStateHandle(),
    )

    /**
     * A home section of the reader as the app joins its state: the assistant's state with the
     * reader's content, the section's callbacks over the two view models; the library loads when
     * the section opens.
     */
    @Composable
    private fun ReaderSection(section: ContentType, assistant: AssistantViewModel, readerHolder: MutableState<ReaderViewModel>) {
        val reader = readerHolder.value
        val state = ReaderComposables.withReader(assistant.uiState.collectAsState().value, reader.uiState.collectAsState().value)
        // Remembered once and overwritten on every recomposition, so a CitationInserter made
        // earlier reads the latest joined state, not the state of the composition that built it.
        val stateHolder = remember { mutableStateOf(state) }
        stateHolder.value = state
        val showCompare = remember { mutableStateOf(false) }
        // Captures the locale of this composition's state; the final true is passed through to
        // loadBook as given.
        val loadPassage = { book: String, chapter: String -> reader.loadBook(state.locale, book, chapter, true) }
        // Keyed on the reader, so swapping in a new reader through the holder restarts the effect
        // and the new reader loads its library too.
        LaunchedEffect(reader) { reader.loadLibrary(state.locale) }
        MaterialTheme {
            if (section == ContentType.BIBLE) {
                ReaderComposables.BiblePanel(
                    state,
                    loadPassage,
                    CitationInserter(assistant, reader, stateHolder, 0),
                    { title, text -> assistant.openAssistantForReference(title, text) },
                    { mode -> assistant.setReadingMode(mode) },
                    c1.b_2(state, ViewModelBinding(reader), showCompare, 12),
                    showCompare.value,
                    DismissCallback(1, showCompare),
                )
            } else {
                // Opening a book from the library goes through the same loadPassage as the Bible
                // panel.
                val openBook = ScriptureSelectionHandler(loadPassage, { }, 0)
                ReaderComposables.BooksPanel(
                    state,
                    { id -> openBook(id) },
                    { id -> reader.loadDocument(id, state.locale) },
                    { },
                    CitationInserter(assistant, reader, stateHolder, 1),
                    { title, text -> assistant.openAssistantForReference(title, text) },
                )
            }
        }
    }

    /**
     * The locale is set before content is drawn so the first frame is already in English. The wait
     * ends when books arrive or when loading stops, so a load that ends with no books also lets
     * the test go on.
     */
    private fun show(section: ContentType, reader: ReaderViewModel): MutableState<ReaderViewModel> {
        val holder = mutableStateOf(reader)
        val assistant = viewModel()
        assistant.setLocale(AppLocale.EN)
        compose.setContent { ReaderSection(section, assistant, holder) }
        idle { reader.uiState.value.books.isNotEmpty() || !reader.uiState.value.loading }
        return holder
    }

    /**
     * settle receives a condition that idles Compose before reading the state, so each check sees
     * the UI's latest effects; the final wait recomposes with the state that met it.
     */
    private fun idle(condition: () -> Boolean) {
        settle { compose.waitForIdle(); condition() }
        compose.waitForIdle()
    }

    /** Opens a chapter through the reference search, as a reader types it. */
    private fun search(reader: ReaderViewModel, reference: String) {
        // The first click opens the search panel and the last one closes it once the passage has
        // loaded.
        compose.onNodeWithText("New Scripture / lecture search").performClick()
        compose.onNodeWithText("Scripture reference").performTextReplacement(reference)
        compose.onNodeWithText("Read passage and lectures").performClick()
        // The typed reference must match the book name and reference joined: "John 3" matches
        // bookName "John" with reference "3".
        idle { reader.uiState.value.passage?.let { "${it.bookName} ${it.reference}" } == reference && !reader.uiState.value.loading }
        compose.onNodeWithText("New Scripture / lecture search").performClick()
        compose.waitForIdle()
    }

    @Test
    fun browseTheBooksAndOpenAChapter() {
        val reader = reader()
        show(ContentType.BIBLE, reader)
        // The column's title names the book too; the book menu's button opens the menu.
        compose.onNode(hasText("Genesis") and hasClickAction()).performClick()
        // Restricting the match to a popup picks the menu entry rather than other text reading
        // "John".
        compose.onNode(hasText("John") and hasAnyAncestor(isPopup())).performClick()
        idle { reader.uiState.value.passage?.bookId == "john" && !reader.uiState.value.loading }
        compose.onNodeWithText("In the beginning was the Word", substring = true).assertExists()
        compose.onNode(hasText("Chapter 1") and hasClickAction()).performClick()
        // The chapter menu scrolls, so chapter 3 is scrolled into view before the click.
        compose.onNode(hasText("3") and hasAnyAncestor(isPopup())).performScrollTo().performClick()
        idle { reader.uiState.value.passage?.reference == "3" && !reader.uiState.value.loading }
        compose.onNodeWithText("For God so loved the world", substring = true).assertExists()
    }

    @Test
    fun stepToThePreviousChapter() {
        val reader = reader()
        show(ContentType.BIBLE, reader)
        search(reader, "John 3")
        compose.onNode(hasText("Previous chapter") and hasClickAction()).performClick()
        idle { !reader.uiState.value.loading }
        // Stepping back from John 3 shows "Chapter 2" on the chapter button.
        compose.onNode(hasText("Chapter 2") and hasClickAction()).assertExists()
    }

    @Test
    fun compareAChapterInTwoVersions() {
        val reader = reader()
        show(ContentType.BIBLE, reader)
        search(reader, "Genesis 1")
        compose.onNodeWithText("In the beginning God created the heaven and the earth.").assertExists()
        compose.onNodeWithText("Compare").performClick()
        idle { reader.uiState.value.versions.isNotEmpty() }
        // The first commit's version list scrolls within 520dp: the catalog's own versions come last.
        compose.onNodeWithText("和合本").performScrollTo().performClick()
        compose.waitForIdle()
        // Picking the other version replaces the English verse, which the next line checks is
        // gone.
        compose.onNodeWithText("起初，神創造天地。").assertExists()
        compose.onNodeWithText("In the beginning God created the heaven and the earth.").assertDoesNotExist()
    }

    @Test
    fun theOfflineCopyShowsWhenTheBackendIsDown() {
        val first = reader()
        first.loadBook(AppLocale.EN, "genesis", "1", false)
        settle { first.uiState.value.passage != null && !first.uiState.value.loading }
        // The property is restored after the backend stops, so the next reader's client still
        // targets the stopped address and its request fails.
        val address = System.getProperty(BASE_URL_PROPERTY)
        backend.stop()
        System.setProperty(BASE_URL_PROPERTY, address)

        val offline = reader()
        show(ContentType.BIBLE, offline)
        search(offline, "Genesis 1")
        // The flag proves the text came from the stored copy, not from the backend.
        assertTrue(offline.uiState.value.usingOfflineCache)
        compose.onNodeWithText("In the beginning God created the heaven and the earth.").assertExists()
        // The reader column's error row tells that the chapter is not a fresh one.
        compose.onNodeWithText("We could not complete that action. Please try again.").assertExists()
    }

    @Test
    fun theAudioPlayerPreparesThePassagesAudioAndItsCompletionResetsThePlayState() {
        val url = "https://media.example.org/audio/psalms-23-kjv.mp3"
        // Robolectric's MediaInfo takes a duration of 1000 ms and a preparation delay of 0, so the
        // shadow player prepares at once and completes after one second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val reader = reader()
        show(ContentType.BIBLE, reader)
        search(reader, "Psalms 23")
        compose.onNodeWithText("Chapter audio").performClick()
        compose.onNodeWithText("Psalm 23 (KJV)").assertExists()
        compose.onNodeWithText("Play").performClick()
        // A condition that always holds just idles everything once, letting the player start.
        idle { true }
        compose.onNodeWithText("Pause").assertExists()
        // Advancing the main looper two seconds passes the one-second duration, so the completion
        // callback fires and the button returns to Play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()
        compose.onNodeWithText("Play").assertExists()
    }

    @Test
    fun aLecturesNotesShow() {
        val reader = reader()
        show(ContentType.BIBLE, reader)
        search(reader, "Psalms 23")
        // The reader column shows one section at a time: the lectures are a chip away.
        compose.onNode(hasText("Chapter lectures", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("The psalm moves from the shepherd", substring = true).performScrollTo().assertExists()
    }

    @Test
    fun highlightAVerseWithANoteWhichTheChapterShowsWhenReopenedAndClearingTheNoteDeletesIt() {
        // signUp gives a client tied to a new account, which the reader saves through and the test
        // reads back with.
        val api = runBlocking { backend.signUp("reader") }
        val reader = reader(api)
        val holder = show(ContentType.BIBLE, reader)
        search(reader, "Psalms 23")
        // Tapping the verse brings up its actions, tagged with chapter and verse as in
        // "highlight:23:1".
        compose.onNodeWithText("The LORD is my shepherd; I shall not want.").performClick()
        compose.onNodeWithTag("highlight:23:1").performClick()
        idle { reader.uiState.value.annotations.size == 1 }
        compose.onNodeWithTag("note:23:1").performClick()
        compose.onNodeWithTag("noteText").performTextInput("memorise")
        compose.onNodeWithTag("noteSave").performClick()
        idle { reader.uiState.value.annotations.size == 2 }
        // Annotations for a chapter are keyed as reading, book id and chapter.
        val held = runBlocking { api.getAnnotations("reading:psalms:23", AppLocale.EN) }
        // The highlight carries an empty note; the note carries the typed text.
        assertEquals(setOf("highlight" to "", "note" to "memorise"), held.map { it.kind to it.note }.toSet())

        // Another reader of the chapter gets both from the backend.
        val again = reader(api)
        // The swap runs on the UI thread once idle, and ReaderSection recomposes over the new
        // reader.
        compose.runOnIdle { holder.value = again }
        search(again, "Psalms 23")
        idle { again.uiState.value.annotations.size == 2 }
        compose.onNodeWithText("memorise").assertExists()

        // Highlighting the verse again takes the highlight off; the note stays.
        compose.onNodeWithTag("highlight:23:1").performClick()
        // A second highlight on the same verse removes the first, so one annotation, the note,
        // remains both locally and on the backend.
        idle { again.uiState.value.annotations.size == 1 }
        assertEquals(listOf("note"), runBlocking { api.getAnnotations("reading:psalms:23", AppLocale.EN) }.map { it.kind })

        // A cleared note is deleted.
        compose.onNodeWithTag("note:23:1").performClick()
        compose.onNodeWithTag("noteText").performTextReplacement("")
        compose.onNodeWithTag("noteSave").performClick()
        // Saving an empty note deletes it, leaving no annotation anywhere.
        idle { again.uiState.value.annotations.isEmpty() }
        assertTrue(runBlocking { api.getAnnotations("reading:psalms:23", AppLocale.EN) }.isEmpty())
    }

    @Test
    fun openACurriculumDocumentAndHighlightInsideIt() {
        val api = runBlocking { backend.signUp("reader") }
        val reader = reader(api)
        show(ContentType.KNOWLEDGE, reader)
        idle { reader.uiState.value.curriculumDocuments.isNotEmpty() }
        // The list is in the account's language; the document opens in the app's.
        val title = reader.uiState.value.curriculumDocuments.first { it.id == "foundations" }.title
        compose.onNodeWithText(title).performScrollTo().performClick()
        idle { reader.uiState.value.activeCurriculum != null && !reader.uiState.value.loading }
        compose.onNodeWithText("God made all things by his word", substring = true).assertExists()
        // In a document the highlight's tag carries the passage reference, which is stored as the
        // annotation's reference.
        compose.onNodeWithTag("highlight:Genesis 1:1-5").performClick()
        idle { reader.uiState.value.annotations.isNotEmpty() }
        // Document annotations are keyed as curriculum plus the document id.
        val held = runBlocking { api.getAnnotations("curriculum:foundations", AppLocale.EN) }
        assertEquals(listOf("highlight" to "Genesis 1:1-5"), held.map { it.kind to it.reference })
    }

    @Test
    fun theLearningSectionShowsItsTracks() {
        compose.setContent {
            MaterialTheme { app.ui5.CardScreens.CourseList(0, AppLocale.EN, androidx.compose.runtime.currentComposer) }
        }
        compose.waitForIdle()
        for (key in listOf("bible", "libraryBody", "knowledge", "guideKnowledge")) {
            // Labels are looked up through LocalizedStrings, so the test follows the string table
            // rather than fixed English text.
            compose.onNodeWithText(app.model.LocalizedStrings.translate(key, AppLocale.EN)).assertExists()
        }
    }
}
