/*
 * Starts the app's launcher activity under Robolectric and prints the text visible on screen. The
 * device-id component is bound to a local binder that reports a fixed id. A local HTTP server
 * answers on loopback port 8765 with status 200 and support false, and use closes it when the
 * block ends.
 */
package start

import adsupport.AdsSupportServer
import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zui.deviceidservice.DeviceIdServiceStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app the way the launcher does and prints what the screen shows (see README). */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"),
            DeviceIdServiceStandIn("start-example-device"))
        AdsSupportServer(8765, 200, """{"support":false}""").use {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            // Idling lets posted work, such as a dialog shown after setup, happen before printing.
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.title}")
            show(activity.window.decorView)
            // Prints only the newest dialog, and only while it is still showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("== dialog")
                show(it.window!!.decorView)
            }
        }
    }

    private fun show(view: View) {
        // Hidden views and all their children are skipped.
        if (!view.isShown) return
        // Button is matched before TextView because a Button is also a TextView. Blank text prints
        // nothing.
        when (view) {
            is Button -> println("[${view.text}]")
            is TextView -> if (view.text.isNotBlank()) println(view.text)
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
