/*
 * Confirms a theme reset. The confirm button passes 2 to DialogClickListener, and cancel just
 * closes. The view model's owner is the Fragment from ParentFragmentLambda(this, 0), so both see
 * one ResetThemeDialogViewModel.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dalbetec.android.orientationmanager.R
import app.dialog.listener.DialogClickListener
import app.util.ParentFragmentLambda

class ResetThemeDialog : DialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    val viewModel: ResetThemeDialogViewModel by viewModels({ ParentFragmentLambda(this, 0)() as Fragment })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.reset_theme)
            .setMessage(R.string.reset_theme_message)
            .setPositiveButton(R.string.confirm, DialogClickListener(this, 2))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
