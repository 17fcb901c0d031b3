/*
 * Asks the user to review the app with Review, Later and Cancel buttons. The first two send 0 and
 * 1 to ReviewClickListener together with AppSettings.settings. Cancelling the dialog increments a
 * stored counter.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dalbetec.android.orientationmanager.R
import app.dialog.listener.DismissClickListener
import app.dialog.listener.ReviewClickListener
import settings.AppSettings
import settings.SettingKey

class ReviewDialog : DialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Only cancellation, such as back press, reaches this method; button clicks do not. The
     * counter is read with default 0, so the first cancel stores 1 and the fifth stores 5.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Counting "Review dialog canceled count"
        with(AppSettings.settings.store) {
            putInt2(
                SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT,
                getInt2(SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT, 0) + 1
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val container = activity.window.decorView as ViewGroup
        // decorView is passed as parent only to get layout params. attach is false because
        // AlertDialog adds the view through setView.
        val layout = activity.layoutInflater.inflate(R.layout.dialog_review, container, false) as LinearLayout
        val setting = AppSettings.settings

        return AlertDialog.Builder(activity)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(com.umeng.umzid.R.string.app_name)
            .setView(layout)
            .setPositiveButton(R.string.review, ReviewClickListener(setting, 0))
            .setNeutralButton(R.string.later, ReviewClickListener(setting, 1))
            .setNegativeButton(R.string.cancel, DismissClickListener.REVIEW_DISMISS)
            .create()
    }
}
