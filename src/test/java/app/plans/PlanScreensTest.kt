/*
 * Drives the devotion-plan editor and the schedule list through Compose UI actions on a
 * Robolectric activity, then checks the result in four places: the backend's tables, the view
 * model's state, the test WorkManager's reminders, and the intents and permission requests the
 * activity recorded. Each test signs in an account and draws one section with showDevotion or
 * showSchedule. When the UI path is not the thing under test, it seeds data straight through the
 * view model. After each action it calls settle, so Compose and the view model both finish their
 * work before plans(), events() or uiState are read.
 */
package app.plans

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ContentBook
import app.model.CurriculumDocument
import app.model.DevotionPlan
import app.model.ScheduleEvent
import app.reminders.TestWorkManager
import app.screenRules
import app.settle
import app.ui5.CardScreens
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The devotion section (home section 13) and the schedule section (home section 1) as
 * NavigationHost draws them, over the assistant view model as the app's DI builds it, against the
 * backend stand-in; reminders go to a test WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PlanScreensTest : AssistantFixture() {
    /**
     * An Android compose rule over ComponentActivity is used, not a plain content rule, because
     * the event test reads compose.activity through shadowOf to see which permissions the save
     * requested.
     */
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * As a rule it runs around each test; reminders(id) lists the work scheduled under an event
     * id, which the schedule tests read to check scheduling, rescheduling and cancellation.
     */
    @get:Rule
    val workManager = TestWorkManager()

    /**
     * Setting English first makes the labels the tests look up by text ("Save", "Weekly", "30
     * min") the English ones; apply returns the receiver so it chains after signedIn.
     */
    private fun AssistantViewModel.ready(): AssistantViewModel = apply { setLocale(AppLocale.EN) }

    /** The reader's books and curriculum documents, which the home screen merges into the state it hands over (ReaderComposables.withReader). */
    private val books = listOf(ContentBook("John", "John", 0, 21, 0), ContentBook("Romans", "Romans", 0, 16, 0))
    /**
     * The material that aPlansSourceIsScriptureOrAMaterial picks by its title and then expects
     * back in the stored material_title.
     */
    private val documents = listOf(CurriculumDocument("faith-101", "Foundations of faith", emptyList(), 12, 3))

    /** The devotion section, its slots wired to the view model as the home screen wires them. */
    private fun showDevotion(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        // Slots given as empty lambdas do nothing when the editor calls them, so no test here can
        // observe those paths.
        CardScreens.showCardEditor(state.copy(contentBooks = books, curriculumDocuments = documents), vm::saveDevotionPlan, vm::deleteDevotionPlan, vm::loadDevotionPlans, { _, _ -> }, vm::clearMessage, { _, _, _, _ -> })
    }

    /** The schedule section, its slots wired to the view model. */
    private fun showSchedule(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        // Only save and delete reach the view model; the last slot is a no-op lambda.
        CardScreens.EntryListScreen(state, { vm.saveScheduleEvent(it) }, vm::deleteScheduleEvent, { _, _, _, _ -> })
    }

    /**
     * The first wait flushes pending UI events so the view model has received the action.
     * vm.settle then lets the view model's work finish; elsewhere its result is used as the final
     * state. The second wait recomposes with that state before any node is checked.
     */
    private fun settle(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    /**
     * onNodeWithText fails unless exactly one node matches, so clicking "Edit" or "Delete" assumes
     * only one plan or event is on screen.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Picks a chip through its click action and checks that it shows as selected: the reminder
     * chips sit in a lazy row inside the editor's scrolling column, where an injected tap right
     * after scrolling may only settle the scroll.
     */
    private fun choose(text: String) {
        compose.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Lets the selection recompose before it is asserted.
        compose.waitForIdle()
        compose.onNodeWithText(text).assertIsSelected()
    }

    /**
     * Text replacement clears what the field holds first, so editing a filled title yields "Romans
     * in spring", not the old title with new text appended.
     */
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performScrollTo().performTextReplacement(text)

    /**
     * Rows are read straight from the backend's table, not from the view model, so the assertions
     * see what the save actually stored; with more than one row the order is the table's own.
     */
    private fun plans(): List<JSONObject> = backend.server.backend.table("plans").values.toList()

    private fun events(): List<JSONObject> = backend.server.backend.table("events").values.toList()

    /**
     * The start defaults to six days ago and the end is twenty days ahead, so today falls inside
     * the plan; aDayIsTickedOff relies on this when it clicks today's date.
     */
    private fun plan(title: String, start: String = LocalDate.now().minusDays(6).toString()) =
        DevotionPlan(UUID.randomUUID().toString(), title, "John", "", "", "1-3", start, LocalDate.now().plusDays(20).toString(), "daily", null, "07:00", 0, "active", null, emptyList(), 0L, 0L)

    /**
     * The date is today plus days, which may be negative for past events; the times 10:00 to 11:30
     * are what the calendar test parses back as begin and end.
     */
    private fun event(title: String, days: Long, reminderMinutes: Int = 0, recurrence: String = "none") =
        ScheduleEvent("draft-" + UUID.randomUUID(), title, date = LocalDate.now().plusDays(days).toString(), startTime = "10:00", endTime = "11:30", reminderMinutes = reminderMinutes, recurrence = recurrence)

    /**
     * Counts every node with exactly that text and passes only when there are none.
     */
    private fun absent(text: String) = assertTrue(compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())

    @Test
    fun theDevotionPlansAreListedWhenTheSectionOpens() {
        val address = account("lydia")
        val writer = signedIn(address)
        writer.saveDevotionPlan(plan("Gospel of John"))
        writer.saveDevotionPlan(plan("Psalms at dawn").copy(bookId = "Psalms", readingReference = "1-30"))
        writer.settle()
        // A second view model on the same account starts with no plans, as the next line checks,
        // so the titles found later can only come from the load the section starts when drawn.
        val vm = signedIn(address).ready()
        assertTrue(vm.uiState.value.devotionPlans.isEmpty())
        showDevotion(vm)
        settle(vm)
        compose.onNodeWithText("Gospel of John").assertExists()
        compose.onNodeWithText("Psalms at dawn").assertExists()
        // Book id and reading reference show joined, "Psalms" and "1-30" giving "Psalms 1-30".
        compose.onNodeWithText("Psalms 1-30").assertExists()
    }

    @Test
    fun aPlanWithoutATitleIsRefusedThenCreatedAndEdited() {
        val vm = signedIn(account("mary")).ready()
        showDevotion(vm)
        settle(vm)
        click("Create devotion plan")
        // Save stays disabled while the title is empty, and nothing reaches the table.
        compose.onNodeWithText("Save").performScrollTo().assertIsNotEnabled()
        assertTrue(plans().isEmpty())
        type("Plan title", "Romans in March")
        // The book and chapter buttons show their current choice and list alternatives when
        // clicked: John becomes Romans, chapter 1 becomes 8, and only "8" is stored as
        // reading_reference.
        click("John")
        click("Romans")
        click("Chapter 1")
        click("Chapter 8")
        click("Save")
        settle(vm)
        assertEquals(listOf("Romans in March" to "8"), plans().map { it.getString("title") to it.getString("reading_reference") })
        compose.onNodeWithText("Romans in March").assertExists()
        click("Edit")
        type("Plan title", "Romans in spring")
        // The frequency chip maps to the stored code: "Weekly" becomes "weekly".
        click("Weekly")
        click("Save")
        settle(vm)
        assertEquals(listOf("Romans in spring" to "weekly"), plans().map { it.getString("title") to it.getString("frequency") })
        compose.onNodeWithText("Romans in spring").assertExists()
    }

    @Test
    fun aPlansSourceIsScriptureOrAMaterial() {
        val vm = signedIn(account("priscilla")).ready()
        vm.saveDevotionPlan(plan("Morning reading"))
        vm.settle()
        showDevotion(vm)
        settle(vm)
        click("Edit")
        click("Material")
        click("Choose material")
        click("Foundations of faith")
        click("Save")
        settle(vm)
        val material = plans().single()
        // Switching to a material stores its title and empties book_id and reading_reference.
        assertEquals(listOf("Foundations of faith", "", ""), listOf(material.getString("material_title"), material.getString("book_id"), material.getString("reading_reference")))
        compose.onNodeWithText("Foundations of faith").assertExists()
        click("Edit")
        click("Scripture")
        click("Bible book or topic")
        click("Romans")
        click("Scripture reference")
        click("Chapter 12")
        click("Save")
        settle(vm)
        val scripture = plans().single()
        // Switching back to Scripture empties material_title and stores "Romans" and "12", shown
        // as "Romans 12".
        assertEquals(listOf("", "Romans", "12"), listOf(scripture.getString("material_title"), scripture.getString("book_id"), scripture.getString("reading_reference")))
        compose.onNodeWithText("Romans 12").assertExists()
    }

    @Test
    fun aDayIsTickedOff() {
        val vm = signedIn(account("tabitha")).ready()
        vm.saveDevotionPlan(plan("Gospel of John"))
        vm.settle()
        showDevotion(vm)
        settle(vm)
        val today = LocalDate.now().toString()
        // The plan's days show as ISO date labels; clicking today's records it in
        // completion_dates, raises progress above zero and updates the view model's copy too.
        click(today)
        settle(vm)
        val stored = plans().single()
        assertEquals(listOf(today), (0 until stored.getJSONArray("completion_dates").length()).map { stored.getJSONArray("completion_dates").getString(it) })
        assertTrue(stored.getInt("progress") > 0)
        assertEquals(listOf(today), vm.uiState.value.devotionPlans.single().completionDates)
    }

    @Test
    fun aPlanIsDeleted() {
        val vm = signedIn(account("phoebe")).ready()
        vm.saveDevotionPlan(plan("Gospel of John"))
        vm.settle()
        showDevotion(vm)
        settle(vm)
        // With one plan there is one Delete button; afterwards the empty-state message shows in
        // its place.
        click("Delete")
        settle(vm)
        assertTrue(plans().isEmpty())
        compose.onNodeWithText("No devotion plan yet.").assertExists()
        absent("Gospel of John")
    }

    @Test
    fun theEventsOfADateRangeAreShown() {
        val address = account("silas")
        val writer = signedIn(address)
        writer.saveScheduleEvent(event("Prayer meeting", 1))
        writer.saveScheduleEvent(event("Elders meeting", 10))
        writer.saveScheduleEvent(event("Church retreat", 40))
        writer.saveScheduleEvent(event("Last year's picnic", -400))
        writer.settle()
        // The home screen loads the schedule's window; the section shows the range chosen in it.
        val vm = signedIn(address).ready()
        // The loaded window runs from now to sixty days ahead, so the event dated 400 days back is
        // never loaded and stays absent even under "All". The one 40 days out is loaded but
        // filtered until "All" is chosen. The first range shows tomorrow's event but not the one
        // ten days out.
        vm.loadScheduleEvents(Calendar.getInstance(), Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 60) })
        vm.settle()
        showSchedule(vm)
        settle(vm)
        compose.onNodeWithText("Prayer meeting").assertExists()
        absent("Elders meeting")
        click("Next 30 days")
        compose.onNodeWithText("Elders meeting").assertExists()
        absent("Church retreat")
        click("All")
        compose.onNodeWithText("Church retreat").assertExists()
        absent("Last year's picnic")
    }

    @Test
    fun anEventIsCreatedAndEditedAndItsReminderScheduled() {
        val vm = signedIn(account("barnabas")).ready()
        showSchedule(vm)
        settle(vm)
        click("Add schedule item")
        type("Title", "Hospital visit")
        // The date button opens the platform's date picker, seeded with today.
        click(LocalDate.now().toString())
        val day = LocalDate.now().plusDays(2)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.waitForIdle()
        compose.onNodeWithText(day.toString()).assertExists()
        // Chip labels map to stored codes: "Pastoral care" to "pastoral", "Church" to "church",
        // "In progress" to "in_progress".
        click("Pastoral care")
        click("Church")
        type("Responsible person", "Anna")
        click("In progress")
        click("Weekly")
        choose("30 min")
        click("Save")
        settle(vm)
        val stored = events().single()
        assertEquals(
            listOf("Hospital visit", day.toString(), "pastoral", "church", "Anna", "in_progress", "weekly", 30),
            listOf(stored.getString("title"), stored.getString("date"), stored.getString("category"), stored.getString("scope"), stored.getString("assignee"), stored.getString("status"), stored.getString("recurrence"), stored.getInt("reminder_minutes")),
        )
        val id = stored.getString("id")
        // single() fails unless the save scheduled exactly one reminder under the event's id.
        val first = workManager.reminders(id).single()
        // A reminder shows only with the notification permission, which the save asked for.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
        compose.onNodeWithText("Hospital visit").assertExists()

        click("Edit")
        choose("1 hr")
        click("To do")
        click("Save")
        settle(vm)
        val edited = events().single()
        // The same id shows the edit updated the row rather than adding one. Moving from 30 to 60
        // minutes shifts the reminder by -30 × 60,000 = -1,800,000 ms; the 5,000 ms tolerance
        // covers the clock moving between the two schedulings.
        assertEquals(listOf(id, "todo", 60), listOf(edited.getString("id"), edited.getString("status"), edited.getInt("reminder_minutes")))
        // The reminder now fires half an hour earlier.
        assertEquals(-30 * 60_000.0, (workManager.reminders(id).single().nextScheduleTimeMillis - first.nextScheduleTimeMillis).toDouble(), 5_000.0)
    }

    @Test
    fun aDeletedEventsReminderIsCancelled() {
        val vm = signedIn(account("junia")).ready()
        vm.saveScheduleEvent(event("Choir rehearsal", 1, reminderMinutes = 15))
        // settle returns the state, from which the id the save produced is read.
        val id = vm.settle().scheduleEvents.single().id
        // A reminderMinutes of 15 leads to exactly one scheduled reminder.
        assertEquals(1, workManager.reminders(id).size)
        showSchedule(vm)
        settle(vm)
        click("Delete")
        settle(vm)
        assertTrue(events().isEmpty())
        // Deleting the event removes both its row and its reminder work.
        assertTrue(workManager.reminders(id).isEmpty())
        compose.onNodeWithText("There are no schedule items in this period.").assertExists()
    }

    @Test
    fun anEventIsAddedToThePhoneCalendar() {
        val vm = signedIn(account("apollos")).ready()
        vm.saveScheduleEvent(event("Bible study", 3, recurrence = "weekly").copy(location = "Hall B"))
        val saved = vm.settle().scheduleEvents.single()
        showSchedule(vm)
        settle(vm)
        click("Add to phone calendar")
        settle(vm)
        // Robolectric records activities started from the application context; the next one is the
        // calendar insert the button sent.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // Both sides are parsed in the default time zone, so the event's date at 10:00 local must
        // equal the begin extra in epoch milliseconds; 11:30 likewise gives the end.
        assertEquals(format.parse(saved.date + " 10:00")!!.time, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(format.parse(saved.date + " 11:30")!!.time, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        // The recurrence "weekly" travels as the iCalendar rule FREQ=WEEKLY.
        assertEquals("FREQ=WEEKLY", intent.getStringExtra(CalendarContract.Events.RRULE))
        assertEquals("Bible study", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Hall B", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }
}
