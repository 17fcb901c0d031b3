/*
 * Explains the usage access permission and offers to open settings through
 * PermissionSettingsClickListener with code 1, not REQUEST_CODE. Cancelling the dialog pops the
 * parent fragment's navigation back stack.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.dalbetec.android.orientationmanager.R
import app.dialog.listener.DismissClickListener
import app.dialog.listener.PermissionSettingsClickListener

class UsageAppPermissionDialog : DialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        return AlertDialog.Builder(activity)
            .setTitle(R.string.force_guide_title)
            .setMessage(R.string.force_guide_message)
            .setPositiveButton(
                R.string.confirm, PermissionSettingsClickListener(
                    activity,
                    1
                )
            )
            .setNegativeButton(
                R.string.cancel,
                DismissClickListener.USAGE_PERMISSION_DISMISS
            )
            .create()
    }

    /**
     * Without a parent fragment nothing happens. findNavController throws if the parent is not
     * inside a navigation host.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentFragment?.findNavController()?.popBackStack()
    }
}
