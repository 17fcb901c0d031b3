package app.util

import android.content.Context
import android.content.res.Configuration
import foreground.settings.Orientation

object ConfigUtil {
    /** The orientation stored as [value]; INVALID when none has it. */
    @JvmStatic
    fun orientationOf(value: Int): Orientation = Orientation.values().firstOrNull { it.value == value } ?: Orientation.INVALID

    /** Whether the context shows the night theme. */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
