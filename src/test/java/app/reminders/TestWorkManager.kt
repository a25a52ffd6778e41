package app.reminders

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.rules.ExternalResource

/**
 * WorkManager for one test, its work run at once on the test's thread. WorkManager's instance is
 * process-wide, so its database is closed after the test and no later test reaches this one's work.
 */
class TestWorkManager : ExternalResource() {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() =
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

    override fun after() = WorkManagerTestInitHelper.closeWorkDatabase()

    /** The reminders of the event [id] that wait to run. */
    fun reminders(id: String): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("jachin-schedule-$id").get().filter { it.state == WorkInfo.State.ENQUEUED }
}
