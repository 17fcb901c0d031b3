/*
 * Drives MainService through Robolectric, with start copying the main screen: the controller sends
 * the start intent, which is then fed to a newly created service. One test checks that start marks
 * the service running and resident, forces the stored orientation through a window overlay, and
 * builds the notification panel from the enabled orientations; a tapped panel button then changes
 * the orientation, and stopping removes the overlay, the notification and the resident flag.
 * Another checks that a recently resumed app's own orientation overrides the app one while per-app
 * control is on. A third checks that boot starts the service only when the resident flag is set.
 */
package com.dalbetec.android.orientation.service

import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.dalbetec.android.orientation.App
import com.dalbetec.android.orientationmanager.R
import foreground.settings.ForegroundPackageSettings
import foreground.settings.Orientation
import foreground.settings.OrientationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import org.robolectric.shadows.ShadowWindowManagerImpl
import settings.AppSettings
import settings.SettingKey
import tracking.AnalyticsManager

@RunWith(RobolectricTestRunner::class)
class MainServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val settings get() = AppSettings.settings

    /**
     * Overlays are read from Robolectric's window manager shadow; forced takes the
     * screenOrientation of the single overlay, so it fails unless exactly one is attached.
     */
    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    private fun forced() = (overlays().single().layoutParams as WindowManager.LayoutParams).screenOrientation

    /** Starts the service as the main screen does, then runs the intent it sent. */
    private fun start(): ServiceController<MainService> {
        MainService.controller.start(app)
        // nextStartedService takes the intent the controller sent, and startCommand runs
        // onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(MainService::class.java, shadowOf(app).nextStartedService).create()
            .startCommand(0, 1)
    }

    @Test
    fun startForcesStoredOrientationATapChangesItAndStopRemovesBoth() {
        settings.setAppOrientation(Orientation.PORTRAIT)
        // With two enabled orientations the test expects slot 0 for the current orientation, slot
        // 1 showing landscape and slot 2 hidden.
        settings.store.putString2(SettingKey.ORIENTATION_LIST_STRING, "PORTRAIT,LANDSCAPE")
        val service = start()
        assertTrue(MainService.running)
        assertTrue(settings.store.getBoolean2(SettingKey.RESIDENT_BOOLEAN, false))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, forced())

        // The foreground notification's RemoteViews are inflated into a throwaway FrameLayout so
        // their views can be inspected and clicked.
        val panel = shadowOf(service.get()).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.button_1).visibility)
        assertEquals(View.GONE, panel.findViewById<View>(R.id.button_2).visibility)
        assertEquals(app.getString(R.string.label_landscape), panel.findViewById<TextView>(R.id.label_1).text)
        // The slot of the current orientation is drawn with the selected background colour.
        assertEquals(settings.backgroundSelectedColor(), (panel.findViewById<View>(R.id.button_0).background as ColorDrawable).color)

        panel.findViewById<View>(R.id.button_1).performClick()
        // The tap sends a new intent to the service, and running it with start id 2 makes the
        // service apply and store landscape.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(Orientation.LANDSCAPE, settings.appOrientation())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, forced())

        MainService.controller.stop(app)
        // stop only sends a stop request, so destroy is run by hand before the service's cleanup
        // is checked.
        assertEquals(MainService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        assertFalse(MainService.running)
        assertFalse(settings.store.getBoolean2(SettingKey.RESIDENT_BOOLEAN, false))
        assertTrue(overlays().isEmpty())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun foregroundAppsOwnOrientationWinsWhileControlIsActive() {
        settings.setAppOrientation(Orientation.PORTRAIT)
        settings.setEnabled(true)
        // Seeding the cache gives the package a per-app orientation without going through the
        // database.
        ForegroundPackageSettings.cache["com.example.game"] = Orientation.REVERSE_LANDSCAPE
        // A resumed event one second ago makes this package the foreground app that the service
        // finds through UsageStatsManager.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            EventBuilder.buildEvent().setPackage("com.example.game").setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build()
        )
        val service = start()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, forced())
        assertTrue(OrientationManager.controller.isOverridden)

        // The per-app switch off: the app orientation is forced again.
        settings.setEnabled(false)
        // update reaches the running instance, so the switch change is picked up without a new
        // start command.
        AnalyticsManager.update()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, forced())
        assertFalse(OrientationManager.controller.isOverridden)

        service.destroy()
        // The cache is shared static state and is cleared so later tests start without this entry.
        ForegroundPackageSettings.cache.clear()
    }

    @Test
    fun bootStartsTheServiceOnlyWhenResident() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // Without the resident flag the boot broadcast starts nothing.
        assertNull(shadowOf(app).nextStartedService)

        settings.store.putBoolean2(SettingKey.RESIDENT_BOOLEAN, true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
