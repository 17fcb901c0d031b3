/*
 * Checks the ads-support request that MainActivity makes on start, against a local
 * AdsSupportServer that answers with a given status and JSON body. A 200 answer with support true
 * must leave the SDK flag and ids in the settings store and a request timestamp in default
 * preferences, and a SplashActivity started later then puts a single non-WebView child in its
 * frame. A 500 answer must only surface through the activity's log and leave none of those keys.
 * Because the answer is handled on another thread, each test polls with awaitTrue before it
 * asserts.
 */
package app.events

import adsupport.AdsSupportServer
import android.net.Uri
import android.preference.PreferenceManager
import android.webkit.WebView
import com.dalbetec.android.orientation.view.MainActivity
import com.dalbetec.android.orientation.view.SplashActivity
import com.dalbetec.android.orientationmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import settings.AppSettings
import settings.SettingKey

@RunWith(RobolectricTestRunner::class)
class AdsSupportFetchTest {
    // MainActivity reads its display, which Robolectric gives activity contexts only.

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The server listens on the port of the configured URL, so the app's request reaches it
     * without any change to the URL.
     */
    private val port = Uri.parse(app.getString(R.string.ads_support_url)).port

    /** The answer arrives on an OkHttp thread: wait for it. */
    private fun awaitTrue(what: String, condition: () -> Boolean) {
        // Polls every 20 ms for up to ten seconds, then fails with the waited-for name in the
        // message.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun supportedAnswerStoresIdsAndLaterSplashShowsSdkAd() {
        val json = """{"support":true,"appid":"5001","mainPid":"9001","splashPid":"9002"}"""
        // use closes the server when the block ends, so the wait inside the block has to see the
        // answer handled first.
        AdsSupportServer(port, 200, json).use {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The timestamp key is taken as the sign that the answer was handled; the stored ids
            // are checked only after it appears.
            awaitTrue("request time") { prefs.contains("SP_LAST_REQUEST_TIMESTAMP_KEY") }
        }
        val store = AppSettings.settings.store
        assertTrue(store.getBoolean2(SettingKey.TTADS_ISSUPPORT_BOOLEAN, false))
        assertEquals("5001", store.getString2(SettingKey.TTADS_APPID_STRING))
        assertEquals("9001", store.getString2(SettingKey.TTADS_MAIN_ADIS_STRING))
        assertEquals("9002", store.getString2(SettingKey.TTADS_SPLASH_ADID_STRING))

        // A later start: consent given earlier, no overlay permission, so the splash shows its ad.
        prefs.edit().putBoolean("SP_USER_PERMISSION_TIP", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val frame = splash.binding.contentFrame
        assertEquals(1, frame.childCount)
        // The one child must be something other than a WebView for the test to pass.
        assertFalse(frame.getChildAt(0) is WebView)
    }

    @Test
    fun errorStatusReachesOnErrorAndStoresNothing() {
        AdsSupportServer(port, 500, """{"support":true,"appid":"5001"}""").use {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The error path is observed through Robolectric's captured log lines under the
            // activity's tag, waiting for one that starts with the status code.
            awaitTrue("onError") { ShadowLog.getLogsForTag(activity.tag).any { it.msg.startsWith("fail 500 ") } }
        }
        assertFalse(AppSettings.settings.store.hasKey(SettingKey.TTADS_ISSUPPORT_BOOLEAN))
        assertFalse(AppSettings.settings.store.hasKey(SettingKey.TTADS_APPID_STRING))
        // The request timestamp stays unset as well after the error answer.
        assertFalse(prefs.contains("SP_LAST_REQUEST_TIMESTAMP_KEY"))
    }
}
