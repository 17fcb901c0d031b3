/*
 * Lists the panel button shapes, each pairing the drawable shown with the string that names it;
 * AppSettings stores the chosen constant's name and falls back to CIRCLE.
 */
package settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalbetec.android.orientationmanager.R

/** Shape drawn behind each button of the notification panel. */
enum class IconShape(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    CIRCLE(R.drawable.ic_shape_circle, R.string.shape_circle),
    SQUARE(R.drawable.ic_shape_square, R.string.shape_square),
    ROUNDED_SQUARE(R.drawable.ic_shape_rounded_square, R.string.shape_rounded_square),
}
