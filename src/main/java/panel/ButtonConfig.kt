/*
 * Groups the four view ids of each of the six panel slots; a slot's index in buttons matches the
 * digit in its ids, so buttons[2] holds button_2, icon_2, label_2 and shape_2.
 */
package panel

import androidx.annotation.IdRes
import com.dalbetec.android.orientationmanager.R

/** The view ids of each button slot of the orientation panel, in order. */
object ButtonConfig {
    class ButtonIds(@IdRes val buttonId: Int, @IdRes val iconId: Int, @IdRes val labelId: Int, @IdRes val shapeId: Int)

    val buttons = listOf(
        ButtonIds(R.id.button_0, R.id.icon_0, R.id.label_0, R.id.shape_0),
        ButtonIds(R.id.button_1, R.id.icon_1, R.id.label_1, R.id.shape_1),
        ButtonIds(R.id.button_2, R.id.icon_2, R.id.label_2, R.id.shape_2),
        ButtonIds(R.id.button_3, R.id.icon_3, R.id.label_3, R.id.shape_3),
        ButtonIds(R.id.button_4, R.id.icon_4, R.id.label_4, R.id.shape_4),
        ButtonIds(R.id.button_5, R.id.icon_5, R.id.label_5, R.id.shape_5),
    )
}
