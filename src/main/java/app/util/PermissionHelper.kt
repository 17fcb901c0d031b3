/*
 * Checks the usage-stats app-op and opens system settings screens for this app. Each launch is
 * wrapped so that a failure ends in an error toast rather than a crash. openSettingsWithPackage
 * tries a package-specific screen first and falls back to openSettingsAction, which does the plain
 * launch.
 */
package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalbetec.android.orientation.service.MainService
import com.example.android.orientationmanager.R

object PermissionHelper {

    /**
     * Checks if the app has Usage Stats permission.
     */
    fun hasUsageStatsPermission(context: Context): Boolean {
        // Any exception from the app-ops lookup yields false through getOrDefault. A null
        // AppOpsManager gives a null mode, which is also not equal to MODE_ALLOWED.
        @Suppress("SwallowedException")
        val granted = runCatching {
            val uid = Process.myUid()
            @Suppress("DEPRECATION")
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.getSystemService(context, AppOpsManager::class.java)
                    ?.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.example.android.orientationmanager")
            } else {
                ContextCompat.getSystemService(context, AppOpsManager::class.java)
                    ?.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.example.android.orientationmanager")
            }
            mode == AppOpsManager.MODE_ALLOWED
        }.getOrDefault(false)

        return granted
    }

    /**
     * Opens the notification settings for the app.
     */
    fun openNotificationSettings(activity: Activity) {
        @Suppress("SwallowedException")
        try {
            // The package is set under the standard extra and under the app_package and app_uid
            // keys; on API 26 and later the MainService channel id is added as well.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    putExtra(Settings.EXTRA_APP_PACKAGE, "com.example.android.orientationmanager")
                    putExtra(Settings.EXTRA_CHANNEL_ID, MainService.CHANNEL_ID)
                }
                putExtra(Settings.EXTRA_APP_PACKAGE, "com.example.android.orientationmanager")
                putExtra("app_package", "com.example.android.orientationmanager")
                putExtra("app_uid", activity.applicationInfo.uid)
            }
            // If no activity handles the intent, startActivity throws, and the catch turns that
            // into a toast.
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.error_app_not_found, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Attempts to open the given settings page for this app's package.
     * Falls back to the same action without package data if that fails.
     */
    fun openSettingsWithPackage(activity: Activity, action: String, needsPackage: Boolean) {
        // Without a package requirement the plain action is opened directly, with no package URI
        // attached.
        if (!needsPackage) {
            openSettingsAction(activity, action)
            return
        }

        @Suppress("SwallowedException")
        try {
            val intent = Intent(action).apply {
                // The package: URI points the action at this app's own entry rather than a general
                // settings list.
                data = Uri.parse("package:com.example.android.orientationmanager")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Retry the action without the package data
            openSettingsAction(activity, action)
        }
    }

    /**
     * Opens a specific settings page.
     */
    fun openSettingsAction(activity: Activity, action: String) {
        @Suppress("SwallowedException")
        try {
            val intent = Intent(action).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.error_app_not_found, Toast.LENGTH_LONG).show()
        }
    }
}
