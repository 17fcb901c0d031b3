/*
 * Maps an AppCompatDelegate night mode constant to its label string; any value other than no or
 * yes, follow-system included, gets the follow-system label.
 */
package settings

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.dalbetec.android.orientationmanager.R

object NightMode {
    @StringRes
    fun labelFor(mode: Int): Int = when (mode) {
        AppCompatDelegate.MODE_NIGHT_NO -> R.string.night_mode_no
        AppCompatDelegate.MODE_NIGHT_YES -> R.string.night_mode_yes
        else -> R.string.night_mode_follow_system
    }
}
