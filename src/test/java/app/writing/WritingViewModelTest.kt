package app.writing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.BackendFixture
import app.data.WritingRepository
import app.settle
import app.storage.MemoryKeyStore
import app.storage.SecureStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WritingViewModelTest {
    private val backend = BackendFixture()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun keyStore() = MemoryKeyStore.install()

    @After
    fun stop() = backend.stop()

    /** The writing view model as the app's view-model module builds it. */
    private fun writing(api: ApiClient) = WritingViewModel(
        WritingRepository(api), SecureStore(context.getSharedPreferences("sample_native", 0)), FirebaseAuth.getInstance(),
    )

    private fun WritingViewModel.settledWith(message: String) {
        settle { state.value.message != null }
        assertEquals(message, state.value.message)
        mutableState.value = state.value.copy(message = null)
    }

    private fun WritingViewModel.refreshed() = apply {
        refresh()
        settle { state.value.initialized && !state.value.loading }
    }

    @Test
    fun createsSavesAndReopensADocument() = runBlocking {
        val api = backend.signUp("author")
        val writing = writing(api)
        writing.create("sermon")
        val blank = writing.state.value.activeDocument!!
        writing.save(blank)
        writing.settledWith("writing_title_required")

        writing.updateDraft(blank.copy(title = "Shepherd", content = "The Lord leads the flock."))
        writing.save(writing.state.value.activeDocument!!)
        writing.settledWith("writing_saved")
        assertEquals(1, writing.state.value.activeDocument!!.version)

        // Reopened: the stored draft comes back as the active document, and the list has it.
        val reopened = writing(api).refreshed()
        assertEquals("Shepherd", reopened.state.value.activeDocument!!.title)
        val listed = reopened.state.value.documents.single()
        reopened.open(listed)
        assertEquals("The Lord leads the flock.", reopened.state.value.activeDocument!!.content)
    }

    @Test
    fun sharesADocumentThatTheRecipientAcceptsOrDismisses() = runBlocking {
        val author = writing(backend.signUp("author"))
        val friend = writing(backend.signUp("friend"))
        author.create("seeker")
        author.save(author.state.value.activeDocument!!.copy(title = "Why prayer", content = "Prayer is talking with God."))
        author.settledWith("writing_saved")
        val document = author.state.value.activeDocument!!

        author.sendToUser(document, "friend")
        author.settledWith("share_sent")
        author.sendToUser(document, "friend")
        author.settledWith("share_sent")
        author.sendToUser(document, "nobody")
        author.settledWith("recipient_not_found")

        val (accepted, dismissed) = friend.refreshed().state.value.sharedInbox
        friend.acceptSharedItem(accepted.id)
        friend.settledWith("share_accepted")
        assertEquals(listOf("Why prayer"), friend.state.value.documents.map { it.title })
        friend.dismissSharedItem(dismissed.id)
        settle { friend.state.value.sharedInbox.isEmpty() }
        assertTrue(friend.refreshed().state.value.sharedInbox.isEmpty())
    }
}
