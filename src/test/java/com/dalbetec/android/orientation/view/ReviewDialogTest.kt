/*
 * Drives the review prompt that MainActivity offers on start through each of its three exits, and
 * checks what each exit leaves in the shared settings store. offered() builds a fresh activity and
 * returns the dialog shown under the ReviewDialog tag, or null when none is offered. The steps
 * share one store, so the counts and flags carry from one step to the next.
 */
package com.dalbetec.android.orientation.view

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.dalbetec.android.orientation.view.dialog.ReviewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import settings.SettingKey

@RunWith(RobolectricTestRunner::class)
class ReviewDialogTest {
    // MainActivity reads its display (OrientationHelper), which Robolectric gives activity contexts only.

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun offered(): AlertDialog? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted work so that a dialog fragment added during setup is in place before the
        // lookup.
        idle()
        return (activity.supportFragmentManager.findFragmentByTag("ReviewDialog") as ReviewDialog?)?.dialog as AlertDialog?
    }

    @Test
    fun backCountsCancelAndButtonsSetTheirFlags() {
        val store = AppSettings.settings.store
        offered()!!.onBackPressed(); idle()
        assertEquals(1, store.getInt2(SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT, 0))

        offered()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(true, store.getBoolean2(SettingKey.REVIEW_REVIEWED_BOOLEAN, false))
        assertNull(offered())

        // Clearing the reviewed flag lets the dialog be offered again for the neutral-button step.
        store.putBoolean2(SettingKey.REVIEW_REVIEWED_BOOLEAN, false)
        offered()!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); idle()
        assertEquals(true, store.getBoolean2(SettingKey.REVIEW_REPORTED_BOOLEAN, false))
        // This count stays at 1, so the neutral button is not counted as a cancel.
        assertEquals(1, store.getInt2(SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT, 0))
        assertNull(offered())
    }
}
