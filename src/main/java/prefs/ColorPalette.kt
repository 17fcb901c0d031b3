package prefs

import android.graphics.Color
import com.dalbetec.android.orientation.util.NoStateLiveData
import lang.SettingsColorState

/** Colour sets of the orientation panel: the presets and the one in use. */
object ColorPalette {
    class Palette(
        @JvmField val foreground: Int,
        @JvmField val background: Int,
        @JvmField val foregroundSelected: Int,
        @JvmField val backgroundSelected: Int,
    )

    @JvmField
    val presets = listOf(
        Palette(Color.WHITE, Color.rgb(0x21, 0x21, 0x21), Color.BLACK, Color.rgb(0x66, 0xBB, 0x6A)),
        Palette(Color.BLACK, Color.WHITE, Color.WHITE, Color.rgb(0x19, 0x76, 0xD2)),
        Palette(Color.WHITE, Color.rgb(0x0D, 0x47, 0xA1), Color.rgb(0x0D, 0x47, 0xA1), Color.rgb(0xFF, 0xEB, 0x3B)),
    )

    private var current = presets[0]

    /** Tells the settings screen that the current colour set changed. */
    val state = NoStateLiveData<SettingsColorState>()

    @JvmStatic
    fun current() = current

    /** Makes [palette], a preset or a set holding a custom colour, the current colour set. */
    fun choose(palette: Palette) {
        current = palette
        state.setValue(SettingsColorState)
    }
}
