/*
 * Describes each orientation the user can pick: its icon and its label, title and description
 * strings. The six entries follow the declaration order of Orientation, leaving out INVALID. So
 * guides[i] holds the constant of ordinal i + 1; for example, guides[5] is FULL_SENSOR, whose
 * ordinal is 6.
 */
package foreground.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalbetec.android.orientationmanager.R

object OrientationGuides {
    /**
     * Every Int is an Android resource id, and the annotations let lint check it against its
     * resource type.
     */
    class GuideItem(
        val orientation: Orientation,
        @DrawableRes val iconRes: Int,
        @StringRes val labelRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
    )

    /**
     * No entry exists for INVALID, so a search of this list by orientation finds nothing for it.
     */
    val guides = listOf(
        GuideItem(Orientation.UNSPECIFIED, R.drawable.ic_orientation_unspecified, R.string.label_unspecified,
            R.string.title_unspecified, R.string.description_unspecified),
        GuideItem(Orientation.PORTRAIT, R.drawable.ic_orientation_portrait, R.string.label_portrait,
            R.string.title_portrait, R.string.description_portrait),
        GuideItem(Orientation.LANDSCAPE, R.drawable.ic_orientation_landscape, R.string.label_landscape,
            R.string.title_landscape, R.string.description_landscape),
        GuideItem(Orientation.REVERSE_PORTRAIT, R.drawable.ic_orientation_reverse_portrait,
            R.string.label_reverse_portrait, R.string.title_reverse_portrait, R.string.description_reverse_portrait),
        GuideItem(Orientation.REVERSE_LANDSCAPE, R.drawable.ic_orientation_reverse_landscape,
            R.string.label_reverse_landscape, R.string.title_reverse_landscape, R.string.description_reverse_landscape),
        GuideItem(Orientation.FULL_SENSOR, R.drawable.ic_orientation_full_sensor, R.string.label_full_sensor,
            R.string.title_full_sensor, R.string.description_full_sensor),
    )
}
