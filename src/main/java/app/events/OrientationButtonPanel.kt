/*
 * Binds a panel of orientation buttons to the current settings. The constructor builds one
 * ButtonHolder per ButtonConfig entry, finds the background container and hides the bottom sheet.
 * update then labels the first buttons with the enabled orientations, highlights the one matching
 * the active orientation and colours every button. The views change only when update is called.
 */
package app.events

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dalbetec.android.orientationmanager.R
import foreground.settings.Orientation
import foreground.settings.OrientationGuides
import foreground.settings.OrientationManager
import panel.ButtonConfig
import settings.AppSettings
import settings.IconShape

class OrientationButtonPanel(view: View) {
  val backgroundView: View
  val buttons: List<ButtonHolder>

  class ButtonHolder(
    val buttonView: View,
    val icon: ImageView,
    val label: TextView,
    val shape: ImageView,
  ) {
    // Orientation shown by this button, set by update; it stays INVALID until a guide matching its
    // slot is found.
    var state: Orientation = Orientation.INVALID
  }

  init {
    buttons = ButtonConfig.buttons.map {
      ButtonHolder(
        view.findViewById(it.buttonId),
        view.findViewById(it.iconId),
        view.findViewById(it.labelId),
        view.findViewById(it.shapeId),
      )
    }
    backgroundView = view.findViewById(R.id.container)

    view.findViewById<View>(R.id.bottom_sheet).visibility = View.GONE
  }

  // Applies the colour opaque and moves its alpha channel to the image alpha
  fun applyIconColor(iconView: ImageView, @ColorInt color: Int) {
    // For 0x80FF0000 the filter becomes 0xFFFF0000 and imageAlpha becomes 0x80 = 128; ushr keeps
    // the shifted alpha unsigned.
    iconView.setColorFilter(0xFF000000.toInt() or color)
    iconView.imageAlpha = (color ushr 24) and 0xFF
  }

  fun update() {
    val settings = AppSettings.settings

    val controller = OrientationManager.controller
    // When the controller overrides the app's choice, the live orientation is highlighted instead
    // of the stored setting.
    val currentOrientation: Orientation = if (controller.isOverridden) {
      OrientationManager.currentOrientation
    } else {
      settings.appOrientation()
    }

    val unselectedColor = settings.foregroundColor()
    val defaultBackground = settings.backgroundColor()
    val selectedColor = settings.foregroundSelectedColor()
    val selectedBackground = settings.backgroundSelectedColor()
    val customized = settings.hasBaseColor()

    // A base colour switches the panel to the custom look: the panel takes the base colour, and
    // buttons show a shape image instead of a filled background.
    val customBackground = if (customized) {
      settings.baseColor()
    } else {
      defaultBackground
    }.also { backgroundView.setBackgroundColor(it) }

    val available = settings.enabledOrientations()

    // Buttons are filled by index, so buttons[index] throws if there are more enabled orientations
    // than buttons; an orientation without a guide leaves that button's previous icon and label.
    available.forEachIndexed { index, orientation ->
      buttons[index].let {
        val guideItem = OrientationGuides.guides.firstOrNull { it.orientation == orientation }
        if (guideItem != null) {
          with(it) {
            icon.setImageResource(guideItem.iconRes)
            label.setText(guideItem.labelRes)
            state = orientation
          }
        }
      }

    }

    val shape: IconShape = settings.shape()
    // This is -1 when the current orientation is not enabled, so no button is highlighted.
    val selected: Int = available.indexOf(currentOrientation)

    buttons.forEachIndexed { index, buttonHolder ->
      with(buttonHolder) {
        this.shape.setImageResource(shape.iconRes)

        if (index == selected) {
          if (customized) {
            buttonView.setBackgroundColor(Color.TRANSPARENT)
            this.shape.visibility = View.VISIBLE
            applyIconColor(this.shape, selectedBackground)
          } else {
            buttonView.setBackgroundColor(selectedBackground)
            this.shape.visibility = View.GONE
          }
          applyIconColor(this.icon, selectedColor)
          label.setTextColor(selectedColor)
        } else {
          if (customized) {
            this.shape.visibility = View.VISIBLE
            applyIconColor(this.shape, defaultBackground)
          } else {
            this.shape.visibility = View.GONE
          }
          buttonView.setBackgroundColor(Color.TRANSPARENT)
          applyIconColor(this.icon, unselectedColor)
          label.setTextColor(unselectedColor)
        }

        label.visibility = if (customized) View.GONE else View.VISIBLE
        // Buttons past the enabled count are hidden; for example, with 3 enabled and 5 buttons,
        // only indices 0 to 2 show.
        buttonView.visibility = if (index < available.size) View.VISIBLE else View.GONE
      }
    }
  }
}
