/*
 * Works out from one activity whether the device's natural orientation is landscape, and saves
 * that flag to app settings.
 */
package app.util

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.Surface
import settings.AppSettings
import settings.SettingKey

object OrientationHelper {

    /**
     * Stores whether the device's natural orientation is landscape, judged from the
     * current display rotation and the current configuration orientation.
     */
    @JvmStatic
    fun applyDisplayOrientation(activity: Activity) {
        // On API 30 and later Activity.display is used, and older versions use the deprecated
        // default display; if the display is null, the stored flag is left unchanged.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay
        } ?: return

        val displayRotation = display.rotation
        val orientation = activity.resources.configuration.orientation

        // At rotation 0 or 180 the axes match the natural ones, so landscape means the device is
        // landscape-natural; at 90 or 270 the axes swap, so portrait means the same.
        val isDeviceInLandscape = when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                orientation == Configuration.ORIENTATION_LANDSCAPE
            }
            else -> {
                orientation == Configuration.ORIENTATION_PORTRAIT
            }
        }

        AppSettings.settings.store.putBoolean2(SettingKey.LANDSCAPE_DEVICE_BOOLEAN, isDeviceInLandscape)
    }
}
