/*
 * Wraps a PreferenceStore with typed accessors for the app's settings: night mode, the forced
 * orientation, the orientations offered in the panel, panel colours, icon shape and the per-app
 * and show-all switches. Each getter reads its key with a fallback, so an unset key yields
 * follow-system night mode, the unspecified orientation, the first colour preset or the circle
 * shape. Other code and the tests reach the instance through the companion's settings field, which
 * has to be assigned before the first access.
 */
package settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.task.PreferenceStore
import foreground.settings.Orientation
import foreground.settings.OrientationGuides
import prefs.ColorPalette
import app.util.ConfigUtil

/**
 * The app's settings over its own [PreferenceStore]. App creates the one instance at start.
 */
class AppSettings(context: Context) {
    /**
     * Exposed as a plain field so callers, tests included, can read and write keys that have no
     * accessor here.
     */
    @JvmField
    val store = PreferenceStore(context)

    /**
     * The value is an AppCompatDelegate night mode constant, with follow-system used while nothing
     * is stored.
     */
    var nightMode: Int
        get() = store.getInt2(SettingKey.NIGHT_MODE_INT, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) = store.putInt2(SettingKey.NIGHT_MODE_INT, value)

    /**
     * The orientation is stored as its numeric value and mapped back through ConfigUtil, so a
     * missing key reads as unspecified.
     */
    fun appOrientation(): Orientation = ConfigUtil.orientationOf(store.getInt2(SettingKey.ORIENTATION_INT, Orientation.UNSPECIFIED.value))

    fun setAppOrientation(orientation: Orientation) = store.putInt2(SettingKey.ORIENTATION_INT, orientation.value)

    /** Stored as the orientations' names joined by commas; unset means every guide in order. */
    fun enabledOrientations(): List<Orientation> =
        store.getString2(SettingKey.ORIENTATION_LIST_STRING).split(',').filter { it.isNotEmpty() }
            .map { Orientation.valueOf(it) }
            .ifEmpty { OrientationGuides.guides.map { it.orientation } }

    /**
     * The empty string splits into one empty piece, which enabledOrientations filters out, so
     * after a reset every guide is offered again in guide order.
     */
    fun resetLayout() = store.putString2(SettingKey.ORIENTATION_LIST_STRING, "")

    /**
     * Each colour getter falls back to the matching field of preset 0, so an untouched install
     * shows the first preset.
     */
    fun foregroundColor() = store.getInt2(SettingKey.COLOR_FOREGROUND_INT, ColorPalette.presets[0].foreground)

    fun backgroundColor() = store.getInt2(SettingKey.COLOR_BACKGROUND_INT, ColorPalette.presets[0].background)

    fun foregroundSelectedColor() =
        store.getInt2(SettingKey.COLOR_FOREGROUND_SELECTED_INT, ColorPalette.presets[0].foregroundSelected)

    fun backgroundSelectedColor() =
        store.getInt2(SettingKey.COLOR_BACKGROUND_SELECTED_INT, ColorPalette.presets[0].backgroundSelected)

    fun hasBaseColor() = store.hasKey(SettingKey.COLOR_BASE_INT)

    fun setBaseColor(color: Int) = store.putInt2(SettingKey.COLOR_BASE_INT, color)

    /**
     * Until setBaseColor is called, the base follows whatever the background colour currently is;
     * hasBaseColor tells a stored base apart from this fallback.
     */
    fun baseColor() = store.getInt2(SettingKey.COLOR_BASE_INT, backgroundColor())

    /**
     * An unset key reads as an empty string, which gives CIRCLE.
     */
    fun shape(): IconShape =
        IconShape.valueOf(store.getString2(SettingKey.ICON_SHAPE_STRING).ifEmpty { IconShape.CIRCLE.name })

    fun isEnabled() = store.getBoolean2(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, false)

    fun setEnabled(enabled: Boolean) = store.putBoolean2(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, enabled)

    fun isShowAllApps() = store.getBoolean2(SettingKey.SHOW_ALL_APPS_BOOLEAN, false)

    fun setShowAllApps(showAll: Boolean) = store.putBoolean2(SettingKey.SHOW_ALL_APPS_BOOLEAN, showAll)

    companion object {
        // Reading this before assignment throws UninitializedPropertyAccessException.
        lateinit var settings: AppSettings
    }
}
