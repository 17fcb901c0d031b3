package w1

import android.content.Context
import android.content.res.Configuration
import foreground.settings.Orientation

object a0_2 {
    /** The orientation stored as [value]; INVALID when none has it. */
    @JvmStatic
    fun T(value: Int): Orientation = Orientation.values().firstOrNull { it.value == value } ?: Orientation.INVALID

    /** Whether the context shows the night theme. */
    @JvmStatic
    fun y(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun n(value: Float): Float = value.coerceIn(0f, 1f)
}
