/*
 * Asks for the overlay permission, choosing the message by platform version and device memory. The
 * confirm button sends the user to settings through PermissionSettingsClickListener with
 * REQUEST_CODE. Cancelling the dialog finishes the host activity.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dalbetec.android.orientationmanager.R
import app.dialog.listener.DismissClickListener
import app.dialog.listener.PermissionSettingsClickListener

class OverlayPermissionDialog : DialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Annotated for API 23 and up, so callers must show this dialog only there.
     */
    @RequiresApi(23)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        // Below Android Q the plain message is used. From Q on, a low-RAM device gets the low_ram
        // variant and every other device gets the plain one.
        @StringRes val messageRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            R.string.permission_message
        } else {
            if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_RAM_LOW)) {
                R.string.permission_message_low_ram
            } else {
                R.string.permission_message
            }
        }

        return AlertDialog.Builder(activity)
            .setTitle(R.string.permission_title)
            .setMessage(messageRes)
            .setPositiveButton(
                R.string.go_to_settings,
                PermissionSettingsClickListener(
                    activity,
                    REQUEST_CODE
                )
            )
            .setNegativeButton(
                R.string.cancel,
                DismissClickListener.OVERLAY_PERMISSION_DISMISS
            )
            .create()
    }

    /**
     * Button clicks dismiss rather than cancel, so this runs on back press or similar cancellation
     * and then closes the whole activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.finish()
    }
}
