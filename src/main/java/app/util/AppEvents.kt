package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Event log and link handling. */
object AppEvents {
    private val logger = EventLog()

    class EventLog {
        fun log(context: Context, eventId: String, label: String) {
            Log.d("AnalyticsManager", "${context.packageName} $eventId $label")
        }
    }

    @JvmStatic
    fun eventLog(context: Context): EventLog = logger

    /**
     * Web links stay in the WebView (false); any other link is handed to the app that takes it.
     * Always true for those, whether or not one took it.
     */
    @JvmStatic
    fun openLink(context: Context, uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.d("WebView", "no app for $uri")
        }
        return true
    }
}
