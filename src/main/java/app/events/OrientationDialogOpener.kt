/*
 * Opens the per-app orientation dialog for a list position and package name, hiding the keyboard
 * first and passing both values as dialog arguments.
 */
package app.events

import androidx.core.os.bundleOf
import com.dalbetec.android.orientation.view.EachAppFragment
import com.dalbetec.android.orientation.view.dialog.EachAppOrientationDialog

class OrientationDialogOpener(val fragment: EachAppFragment) : (Int, String) -> Unit {
  override fun invoke(position: Int, pkg: String) {
    fragment.hideKeyboard()

    val childFragmentManager = fragment.childFragmentManager
    // Only show when the state is not saved and the dialog is not already shown
    if (!childFragmentManager.isStateSaved &&
      childFragmentManager.findFragmentByTag("EachAppOrientationDialog") == null
    ) {
      val dialog = EachAppOrientationDialog()
      dialog.arguments = bundleOf("KEY_POSITION" to position, "KEY_PACKAGE" to pkg)
      // The duplicate check above uses this same tag, so the two strings must stay equal.
      dialog.show(childFragmentManager, "EachAppOrientationDialog")
    }
  }

}
