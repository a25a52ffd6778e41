/*
 * Drives the roundtables list, topic detail and start and edit forms through Compose under
 * Robolectric, with a signed-in AssistantViewModel from AssistantFixture feeding the UI. Each test
 * checks both the screen and the backend's topics, comments and users tables. Most tests first
 * create topics straight through submitRoundtable via topic(), then call show() once to compose
 * the section. After every click, settle() lets the view model's launched work and the following
 * recomposition finish before the next assertion. show() is called at most once per test, since
 * the compose rule refuses a second setContent.
 */
package app.roundtable

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewModelScope
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.RoundtableTopic
import app.screenRules
import app.settle
import app.ui5.CardScreens
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The roundtables section (home section 17) over the assistant view model as the app's DI builds
 * it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class RoundtableScreensTest : AssistantFixture() {
    /**
     * Declared above [rules] because that initialiser reads it; initialisers run in declaration
     * order, so the reverse order would hand screenRules an unset value.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /** The section, its slots wired to the view model as the home screen wires them. */
    private fun show(vm: AssistantViewModel) = compose.setContent {
        // Collecting uiState makes every view-model state change recompose the section, which is
        // how results of clicks reach the screen.
        val state by vm.uiState.collectAsState()
        // The callbacks are passed by position, so their order here is what binds each one to its
        // slot; the trailing lambda clears roundtableDetail, the same change topic() makes to
        // return to the list.
        CardScreens.showContentList(
            state,
            vm::loadRoundtables,
            vm::openRoundtable,
            { category, visibility, title, body ->
                vm.updateState { it.copy(roundtablesLoading = true) }
                // The loading flag is set synchronously first so the form shows busy at once;
                // submitRoundtable is a suspend call, so it is launched in the view model's scope
                // rather than run inside the click.
                vm.viewModelScope.launch { vm.submitRoundtable(category, visibility, title, body) }
            },
            vm::updateRoundtable,
            vm::replyToRoundtable,
            vm::translateRoundtableComment,
            vm::openRoundtableAuthor,
        ) { vm.updateState { it.copy(roundtableDetail = null) } }
    }

    /**
     * Idles Compose, then the view model, then Compose again: a click can launch view-model work,
     * and that work's state change causes one more recomposition that the assertions must wait
     * for.
     */
    private fun settle(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    /** A topic started by [vm], with the list showing again. */
    private fun topic(vm: AssistantViewModel, category: String, title: String, body: String, visibility: String = "public"): RoundtableTopic {
        // runBlocking waits for the suspend submit to finish, so the topic exists in the backend
        // before the list is first composed.
        runBlocking { vm.submitRoundtable(category, visibility, title, body) }
        // The test relies on submitRoundtable leaving the new topic open as roundtableDetail; the
        // !! fails the test if it did not.
        val topic = vm.uiState.value.roundtableDetail!!.topic
        // Closing the detail leaves the section on the list, so show() later starts there rather
        // than on this topic.
        vm.updateState { it.copy(roundtableDetail = null) }
        return topic
    }

    /**
     * The raw stored row for a topic id; getValue throws when no row has that id, which fails the
     * test.
     */
    private fun stored(id: String): JSONObject = backend.server.backend.table("topics").getValue(id)

    /**
     * Passes only when no node's whole text is [text]; fetchSemanticsNodes returns an empty list
     * instead of failing when nothing matches.
     */
    private fun absent(text: String) = assertTrue(compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())

    @Test
    fun topicsAreBrowsedByCategoryAndSearched() {
        // The locale is set to English so the chip, field and button labels below match.
        val vm = signedIn(account("ruth")).apply { setLocale(AppLocale.EN) }
        topic(vm, "bible", "Reading Romans", "How do you read Romans 8?")
        topic(vm, "pastoral", "Visiting the sick", "What do you bring to a hospital visit?")
        show(vm)
        settle(vm)
        compose.onNodeWithText("Reading Romans").assertExists()
        compose.onNodeWithText("Visiting the sick").assertExists()
        // Index 0 takes the first node labelled Bible, since onNodeWithText would fail if several
        // nodes matched.
        compose.onAllNodesWithText("Bible")[0].performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Reading Romans").assertExists()
        absent("Visiting the sick")
        // All clears the category filter, so the search below runs over both topics again.
        compose.onAllNodesWithText("All")[0].performScrollTo().performClick()
        settle(vm)
        // The word hospital occurs only in the second topic's body, not in either title, so the
        // search must look at bodies for that topic alone to remain.
        compose.onNodeWithText("Search public topics").performScrollTo().performTextInput("hospital")
        compose.onNodeWithText("Search").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Visiting the sick").assertExists()
        absent("Reading Romans")
    }

    @Test
    fun anOpenTopicShowsItsSimilarTopics() {
        val vm = signedIn(account("lydia")).apply { setLocale(AppLocale.EN) }
        // Both topics carry Romans in their titles and share the bible category; opening one is
        // expected to list the other under Similar topics.
        topic(vm, "bible", "Romans and grace", "Grace in Romans 5")
        topic(vm, "bible", "Reading Romans together", "A plan for reading Romans in a group")
        show(vm)
        settle(vm)
        compose.onNodeWithText("Reading Romans together").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("A plan for reading Romans in a group").assertExists()
        compose.onNodeWithText("Similar topics").assertExists()
        // Clicking a similar topic replaces the open detail with that topic, shown by its body
        // text.
        compose.onNodeWithText("Romans and grace").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Grace in Romans 5").assertExists()
    }

    @Test
    fun aPublicAndAPrivateTopicAreStarted() {
        // Only the pastor's view model of the pair is used; a pastor is needed because a private
        // topic is stored with a church id.
        val (pastor, _) = church()
        pastor.setLocale(AppLocale.EN)
        show(pastor)
        settle(pastor)
        compose.onNodeWithText("Start a roundtable").performScrollTo().performClick()
        compose.onNodeWithText("Topic title").performScrollTo().performTextInput("Sunday welcome")
        compose.onNodeWithText("Describe the question, context, or viewpoint you want to discuss").performScrollTo().performTextInput("How do we greet newcomers?")
        // The start form's "Service" chip (the search header has one too): the one beside the form's "Category".
        compose.onNode(hasText("Service") and hasAnyAncestor(hasAnyChild(hasText("Category")))).performScrollTo().performClick()
        compose.onNodeWithText("Publish").performScrollTo().performClick()
        settle(pastor)
        // After Publish the section opens the new topic, so its id is read from roundtableDetail
        // to look up the stored row.
        val public = pastor.uiState.value.roundtableDetail!!.topic
        compose.onNodeWithText("How do we greet newcomers?").assertExists()
        // The chip labelled Service is stored as the key service, while the title is stored as
        // typed.
        assertEquals(listOf("public", "service", "Sunday welcome"), stored(public.id).let { listOf(it.getString("visibility"), it.getString("category"), it.getString("title")) })

        // Back returns to the list, where the start form can be opened a second time.
        compose.onNodeWithText("Back").performScrollTo().performClick()
        settle(pastor)
        compose.onNodeWithText("Start a roundtable").performScrollTo().performClick()
        compose.onNodeWithText("Topic title").performScrollTo().performTextInput("Elders only")
        compose.onNodeWithText("Describe the question, context, or viewpoint you want to discuss").performScrollTo().performTextInput("Planning the retreat")
        // No category chip is chosen for this topic, so only its visibility and church are
        // checked.
        compose.onNodeWithText("Private").performScrollTo().performClick()
        compose.onNodeWithText("Publish").performScrollTo().performClick()
        settle(pastor)
        val private = pastor.uiState.value.roundtableDetail!!.topic
        val row = stored(private.id)
        assertEquals("private", row.getString("visibility"))
        // Only checked for being non-empty, which ties the private topic to the pastor's church.
        assertTrue(row.getString("church_id").isNotEmpty())
    }

    @Test
    fun aReplyIsPostedInAnOpenTopic() {
        val vm = signedIn(account("anna")).apply { setLocale(AppLocale.EN) }
        val topic = topic(vm, "bible", "Reading Romans", "How do you read Romans 8?")
        show(vm)
        settle(vm)
        compose.onNodeWithText("Reading Romans").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Write your reply").performScrollTo().performTextInput("Slowly, a chapter a week")
        compose.onNodeWithText("Reply").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Slowly, a chapter a week").assertExists()
        // single() also proves exactly one comment exists, so the reply was posted once.
        val comment = backend.server.backend.table("comments").values.single()
        assertEquals(listOf(topic.id, "Slowly, a chapter a week"), listOf(comment.getString("topic_id"), comment.getString("body")))
    }

    @Test
    fun aCommentIsTranslated() {
        // The reply is written through the view model before the locale is switched to English;
        // the expected label below shows the translation going from zh-Hant to en.
        val vm = signedIn(account("priscilla"))
        val topic = topic(vm, "bible", "Reading Romans", "How do you read Romans 8?")
        vm.openRoundtable(topic.id)
        vm.settle()
        vm.replyToRoundtable("Slowly, a chapter a week")
        vm.settle()
        vm.setLocale(AppLocale.EN)
        show(vm)
        settle(vm)
        compose.onNodeWithText("Translate").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("[zh-Hant → en] Slowly, a chapter a week").assertExists()
        // Show original brings back the untranslated body without a settle() in between.
        compose.onNodeWithText("Show original").performScrollTo().performClick()
        compose.onNodeWithText("Slowly, a chapter a week").assertExists()
    }

    @Test
    fun aTopicIsEditedAndArchived() {
        val vm = signedIn(account("aquila")).apply { setLocale(AppLocale.EN) }
        val topic = topic(vm, "theology", "Grace and works", "James 2 and Romans 4")
        show(vm)
        settle(vm)
        compose.onNodeWithText("Grace and works").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        // performTextReplacement clears the field first, so the stored body is exactly the new
        // text rather than the old one with text appended.
        compose.onNodeWithText("Describe the question, context, or viewpoint you want to discuss").performScrollTo().performTextReplacement("James 2, Romans 4 and Hebrews 11")
        compose.onNodeWithText("Pastoral care").performScrollTo().performClick()
        // After the editor opens, Edit labels more than one node; requiring a click action narrows
        // the match to the submit button.
        compose.onNode(hasText("Edit") and hasClickAction()).performScrollTo().performClick()
        settle(vm)
        // The Pastoral care chip is stored as the key pastoral.
        assertEquals(listOf("James 2, Romans 4 and Hebrews 11", "pastoral"), stored(topic.id).let { listOf(it.getString("body"), it.getString("category")) })
        // Archiving is stored as visibility archived, after which the open topic refuses replies.
        compose.onNodeWithText("Archive").performScrollTo().performClick()
        settle(vm)
        assertEquals("archived", stored(topic.id).getString("visibility"))
        compose.onNodeWithText("Replies are closed for this roundtable.").assertExists()
        compose.onNodeWithText("Back").performScrollTo().performClick()
        settle(vm)
        // After Back the archived topic is no longer listed.
        absent("Grace and works")
    }

    @Test
    fun anAuthorsPublicProfileIsOpened() {
        // signedUp gives two separate accounts, so the reader opens another user's profile rather
        // than their own.
        val author = signedUp("ruth")
        val topic = topic(author, "pastoral", "Visiting the sick", "What do you bring to a hospital visit?")
        // The bio is written straight into the author's users row after the topic exists, so it
        // can reach the screen only through the profile request.
        backend.server.backend.table("users").getValue(topic.authorUserId).put("bio", "Elder at Grace Church")
        val reader = signedUp("boaz").apply { setLocale(AppLocale.EN) }
        show(reader)
        settle(reader)
        compose.onNodeWithText("Visiting the sick").performScrollTo().performClick()
        settle(reader)
        // The author's name shown on the topic opens the profile.
        compose.onNodeWithText(topic.authorName).performScrollTo().performClick()
        settle(reader)
        compose.onNodeWithText("Elder at Grace Church").assertExists()
        // The opened profile in state must belong to the topic's author, not to the reader.
        assertEquals(topic.authorUserId, reader.uiState.value.roundtableAuthorProfile!!.userId)
    }
}
