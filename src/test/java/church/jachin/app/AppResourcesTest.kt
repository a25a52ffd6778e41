package church.jachin.app

import ai.jachin.app.R
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun manifestAndResourcesAreTheApps() {
        assertEquals("ai.jachin.app", context.packageName)
        assertEquals("Schedule reminders", context.getString(R.string.schedule_notification_channel))
        assertEquals(context.getString(R.string.app_name), context.packageManager.getApplicationLabel(context.applicationInfo))
    }
}
