/*
 * Drives MainFragment inside a real MainActivity: the service button with and without the overlay
 * permission, the rotation-locked notice, the night mode dialog, navigation to settings with the
 * app bar's elevation, and the app info screen. mainFragment builds a fresh activity each time and
 * returns its nav host's primary fragment, so every call starts from the start destination. Night
 * mode set through AppCompatDelegate applies to the whole process, so it is reset after each test.
 */
package com.dalbetec.android.orientation.view

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.dalbetec.android.orientation.service.MainService
import com.dalbetec.android.orientation.view.dialog.NightModeDialog
import com.dalbetec.android.orientation.view.dialog.OverlayPermissionDialog
import com.dalbetec.android.orientationmanager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    // MainActivity reads its display (OrientationHelper), which Robolectric gives activity contexts only.

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun mainFragment(): MainFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun buttonsToggleServiceAskPermissionNavigateAndSetNightMode() {
        val fragment = mainFragment()
        val content = fragment.binding.content

        // Without the overlay permission the dialog opens, once, and the service stays off.
        content.serviceButton.performClick(); idle()
        // A second click while the permission dialog is up must not add another one.
        content.serviceButton.performClick(); idle()
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is OverlayPermissionDialog })
        // Nothing is started while the overlay permission is missing.
        assertEquals(null, shadowOf(app).nextStartedService)

        // With it the service starts, and stops once it runs; auto-rotate off shows the notice meanwhile.
        ShadowSettings.setCanDrawOverlays(true)
        // A value of 0 turns auto-rotate off, which the notice reports while the service runs.
        Settings.System.putInt(app.contentResolver, "accelerometer_rotation", 0)
        content.serviceButton.performClick(); idle()
        assertEquals(View.VISIBLE, content.rotationLockedNotice.visibility)
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(app.getString(R.string.service_stop), content.serviceButton.text.toString())
        // A created service instance makes the button take its stop path on the next click; it is
        // destroyed afterwards so later steps see no running service.
        val service = Robolectric.buildService(MainService::class.java).create()
        content.serviceButton.performClick(); idle()
        assertEquals(MainService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(app.getString(R.string.service_start), content.serviceButton.text.toString())
        assertEquals(View.GONE, content.rotationLockedNotice.visibility)
        service.destroy()

        // Night mode: pick "on" and confirm.
        content.nightModeButton.performClick(); idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("NightModeDialog") as NightModeDialog).dialog as AlertDialog
        // Item 2 is taken as the on choice; confirming must set both the stored setting and
        // AppCompatDelegate's default.
        dialog.listView.performItemClick(null, 2, 2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.settings.nightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Settings; the app bar is flat on the main screen and raised elsewhere.
        val next = mainFragment()
        val appBar = next.requireActivity().findViewById<View>(R.id.app_bar_layout)
        // The app bar starts flat on the main screen, and navigating to settings raises it to the
        // margin_slim dimension.
        assertEquals(0f, appBar.elevation, 0f)
        next.binding.content.settingsButton.performClick(); idle()
        assertEquals(R.id.detailedSettingsFragment, next.findNavController().currentDestination!!.id)
        assertEquals(app.resources.getDimension(R.dimen.margin_slim), appBar.elevation, 0f)
    }

    @Test
    fun appInfoShowsNameVersionAndPackage() {
        mainFragment().binding.content.appInfoButton.performClick()
        // The info button starts an activity whose intent is replayed into a built AppInfoActivity
        // to read its three text rows.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AppInfoActivity::class.java, intent).setup().get()
        val texts = listOf(R.id.first_text_view, R.id.second_text_view, R.id.third_text_view)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Orientation Manager", "1.0", "com.example.android.orientationmanager"), texts)
    }
}
