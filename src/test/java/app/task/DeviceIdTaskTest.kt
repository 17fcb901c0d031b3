/*
 * Registers a test device id service under the component App binds to, runs App.initialize and the
 * main looper, and checks when the id reaches default preferences. An empty answer must leave
 * device_id unset; once the service holds an id, nothing is stored after 14,999 ms and the id
 * appears one millisecond later, which pins the retry delay at exactly 15 seconds.
 */
package app.task

import android.content.ComponentName
import android.os.Looper
import android.preference.PreferenceManager
import com.dalbetec.android.orientation.App
import com.zui.deviceidservice.DeviceIdServiceStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdTaskTest {
    @Test
    fun idLandsInDeviceIdAndAnEmptyAnswerRetriesAfter15s() {
        val app = RuntimeEnvironment.getApplication() as App
        // The service starts with an empty id, which the task must not store.
        val service = DeviceIdServiceStandIn("")
        val component = ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
        app.initialize()
        // Running the looper lets the bind and the first query finish before the first check.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertFalse(prefs.contains("device_id"))
        service.id = "A1B2C3"
        // Robolectric's paused main looper only runs delayed tasks whose time has come, so this
        // step and the next 1 ms split the wait at the retry deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_999))
        assertFalse(prefs.contains("device_id"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals("A1B2C3", prefs.getString("device_id", null))
    }
}
