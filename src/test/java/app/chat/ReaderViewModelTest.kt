package app.chat

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.BASE_URL_PROPERTY
import app.api.BackendFixture
import app.api.appClient
import app.model.AppLocale
import app.model.ReadingAnnotation
import app.passage.PassageRepository
import app.settle
import church.jachin.app.core.database.JachinDatabase
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderViewModelTest {
    private val backend = BackendFixture()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, JachinDatabase::class.java).build()

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /** The reader as the app's view-model module builds it. */
    private fun reader(api: ApiClient = appClient(), saved: SavedStateHandle = SavedStateHandle()) = ReaderViewModel(
        PassageRepository(api, database.passageDao()), context.getSharedPreferences("sample_native", 0), saved,
    )

    private fun ReaderViewModel.read(book: String, reference: String, persist: Boolean) {
        loadBook(AppLocale.EN, book, reference, persist)
        settle { uiState.value.passage != null && !uiState.value.loading }
    }

    @Test
    fun readsAChapterAndComparesItsTranslations() {
        val reader = reader()
        reader.read("psalms", "23", false)
        val state = reader.uiState.value
        assertEquals("23:1", state.passage!!.verses.first().reference)
        assertEquals(6, state.passage!!.verses.size)
        assertTrue(state.books.any { it.id == "psalms" })
        assertEquals("23", context.getSharedPreferences("sample_native", 0).getString("passage_reference", null))

        reader.loadVersions("john", 1)
        settle { reader.uiState.value.versions.isNotEmpty() && !reader.uiState.value.loading }
        assertEquals(listOf("kjv", "cuv"), reader.uiState.value.versions.map { it.code })
    }

    @Test
    fun opensACurriculumDocumentWithItsHighlights() = runBlocking {
        val api = backend.signUp("reader")
        api.updateAnnotation(ReadingAnnotation(UUID.randomUUID().toString(), "highlight", "curriculum:foundations", "foundations", "1", "en", "Grace", "", "yellow"))
        val saved = SavedStateHandle()
        val reader = reader(api, saved)
        reader.loadDocument("foundations", AppLocale.EN)
        settle { reader.uiState.value.activeCurriculum != null && !reader.uiState.value.loading }
        assertEquals("Foundations for new believers", reader.uiState.value.activeCurriculum!!.title)
        assertEquals(listOf("Grace"), reader.uiState.value.annotations.map { it.excerpt })
        assertEquals("foundations", saved.get<String>("active_curriculum_id"))
    }

    @Test
    fun showsTheOfflineCopyWhenTheServerIsDown() {
        reader().read("psalms", "23", false)
        val address = System.getProperty(BASE_URL_PROPERTY)
        backend.stop()
        System.setProperty(BASE_URL_PROPERTY, address)

        val offline = reader()
        offline.read("psalms", "23", false)
        val state = offline.uiState.value
        assertEquals(6, state.passage!!.verses.size)
        assertTrue(state.usingOfflineCache)
        assertNull(state.error)
    }

    @Test
    fun savesAndDeletesAHighlight() = runBlocking {
        val api = backend.signUp("reader")
        val reader = reader(api)
        reader.read("psalms", "23", true)
        reader.selectEntry(AppLocale.EN, "highlight", "reading:psalms:23", "psalms", "23:1", "The LORD is my shepherd", "yellow", "memorise")
        settle { reader.uiState.value.annotations.isNotEmpty() }

        // Another reader of the chapter gets the highlight from the server.
        val again = reader(api)
        again.read("psalms", "23", true)
        settle { again.uiState.value.annotations.isNotEmpty() }
        assertEquals(listOf("memorise"), again.uiState.value.annotations.map { it.note })

        // A blank note on the same highlight deletes it.
        again.selectEntry(AppLocale.EN, "highlight", "reading:psalms:23", "psalms", "23:1", "The LORD is my shepherd", "yellow", "")
        settle { again.uiState.value.annotations.isEmpty() }
        assertTrue(api.getAnnotations("reading:psalms:23", AppLocale.EN).isEmpty())
    }
}
