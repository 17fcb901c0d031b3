/*
 * Offers three night-mode choices as single-choice items with the current setting preselected. A
 * choice click goes to NightModeClickListener with NO_VALUE, and the confirm button goes to it
 * with 1. The view model's owner comes from ParentFragmentLambda(this, 0), used directly as the
 * producer.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.dalbetec.android.orientationmanager.R
import app.dialog.listener.NightModeClickListener
import app.util.ParentFragmentLambda
import settings.AppSettings
import settings.NightMode

class NightModeDialog : DialogFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    val modes = listOf(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES
    )

    /**
     * Read once, when the dialog object is constructed.
     */
    var selectedMode = AppSettings.settings.nightMode

    val viewModel: NightModeDialogViewModel by viewModels(ParentFragmentLambda(this, 0) as () -> ViewModelStoreOwner)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // indexOf maps the setting to a row, so MODE_NIGHT_NO gives 1. A value missing from modes
        // gives -1, and then no row is checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.night_mode)
            .setSingleChoiceItems(
                modes.map { getText(NightMode.labelFor(it)) }.toTypedArray(),
                modes.indexOf(selectedMode),
                NightModeClickListener(this, NO_VALUE)
            )
            .setPositiveButton(R.string.confirm, NightModeClickListener(this, 1))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
