/*
 * Checks the launcher's splash screen: the consent dialog on first start, its links into a page
 * viewer, and what the screen does once consent is stored. Each test starts the activity, either
 * through launch() or directly, and acts on the newest dialog through dialog() and click().
 * click() idles the main looper so that work posted by the button runs before the asserts. Consent
 * lives in the default shared preferences under SP_USER_PERMISSION_TIP, and the later tests write
 * that key up front to skip the dialog.
 */
package com.dalbetec.android.orientation.view

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.dalbetec.android.orientationmanager.R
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The action of the overlay-permission screen. Tests compare started intents against it and
     * register a resolver for it.
     */
    private val overlayAction = "android.settings.action.MANAGE_OVERLAY_PERMISSION"

    /** Starts the launcher activity with the launcher's intent. */
    private fun launch(): SplashActivity {
        // Uses the intent the package manager gives for a launcher start and checks that it names
        // SplashActivity, so each test also proves SplashActivity is the launcher entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(button: Int) {
        dialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeStoresConsentAndGoesOnAndLaterStartsSkipTheDialog() {
        val splash = launch()
        click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(prefs.getBoolean("SP_USER_PERMISSION_TIP", false))
        assertEquals(1, shadowOf(app).boundServiceConnections.size) // App.initialize() ran
        assertFalse(splash.isFinishing)
        assertEquals(View.VISIBLE, splash.binding.firstButton.visibility)
        // Reset so that the second launch sees only dialogs shown after this point. With consent
        // stored, it should show none.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun declineOnAFreshInstallFinishes() {
        val splash = launch()
        click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        // Declining leaves the key absent rather than stored as false.
        assertFalse(prefs.contains("SP_USER_PERMISSION_TIP"))
    }

    @Test
    fun agreementTextOpensItsPageAndTheViewerCloses() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        dialog().findViewById<View>(R.id.service_text)!!.performClick()
        val page = shadowOf(splash).nextStartedActivity
        // Back from the page, the consent dialog is still the only one up.
        controller.pause().stop().restart().start().resume()
        // Counts only dialogs still showing, since the shown-dialogs list can also hold ones
        // already dismissed.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val viewer = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        // The viewer loads the page named in the started intent into its WebView, and the shadow
        // records the last URL loaded.
        val url = shadowOf(viewer.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("file:///android_asset/agreement.html", url)
        // The home item stands for the action bar's up button, and selecting it finishes the
        // viewer.
        viewer.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(viewer.isFinishing)
        // The heading carries no page: the viewer closes at once.
        dialog().findViewById<View>(R.id.textview_negotiation2_title)!!.performClick()
        val blank = shadowOf(splash).nextStartedActivity
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java, blank).setup().get().isFinishing)
    }

    @Test
    fun vivoChannelGetsItsOwnPrivacyPage() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Writes the channel into the package's application meta-data before launch, so the splash
        // reads vivo when it picks the privacy page.
        info.applicationInfo!!.metaData.putString("UMENG_CHANNEL", "vivo")
        val splash = launch()
        dialog().findViewById<View>(R.id.privacy_policy_text)!!.performClick()
        val url = shadowOf(splash).nextStartedActivity.getStringExtra("url")
        assertEquals("file:///android_asset/privacy_vivo.html", url)
    }

    @Test
    fun withOverlayPermissionMainOpensAndTheSplashCloses() {
        // commit writes synchronously, unlike apply, so the key is in place before the activity
        // starts.
        prefs.edit().putBoolean("SP_USER_PERMISSION_TIP", true).commit()
        // Reports the overlay permission as granted, which is the case where the splash goes
        // straight on to MainActivity.
        ShadowSettings.setCanDrawOverlays(true)
        val splash = launch()
        val main = shadowOf(splash).nextStartedActivity
        assertEquals("com.dalbetec.android.orientation.view.MainActivity", main.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutItTheButtonsOpenTheSettingsScreens() {
        prefs.edit().putBoolean("SP_USER_PERMISSION_TIP", true).commit()
        val splash = launch()
        splash.binding.firstButton.performClick()
        val overlay = shadowOf(splash).nextStartedActivity
        assertEquals(overlayAction, overlay.action)
        // The data is a package: URI built from the package name the test app runs under.
        assertEquals("package:com.example.android.orientationmanager", overlay.dataString)
        splash.binding.secondButton.performClick()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(splash).nextStartedActivity.action)
    }

    @Test
    fun settingsFallBackToThePlainActionThenToAToast() {
        prefs.edit().putBoolean("SP_USER_PERMISSION_TIP", true).commit()
        val splash = launch()
        // With checkActivities on, starting an intent that nothing resolves fails, so this first
        // click runs the whole fallback chain and ends in the not-found toast.
        shadowOf(app).checkActivities(true)
        splash.binding.firstButton.performClick()
        assertEquals(app.getString(R.string.error_app_not_found), ShadowToast.getTextOfLatestToast())
        val settings = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Settings" } }
        // A settings activity is registered for the bare action only. The package-specific intent
        // still fails, so the plain action without data is the one started.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(overlayAction), settings)
        splash.binding.firstButton.performClick()
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(overlayAction, started.action)
        assertNull(started.data)
    }
}
