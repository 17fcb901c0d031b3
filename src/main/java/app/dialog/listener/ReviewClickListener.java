/*
 * Records the user's answer to a review prompt as a flag in app settings: kind 0 sets
 * REVIEW_REVIEWED_BOOLEAN and any other kind sets REVIEW_REPORTED_BOOLEAN.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import settings.AppSettings;
import settings.SettingKey;

/**
 * DialogInterface.OnClickListener.
 */
public final class ReviewClickListener implements DialogInterface.OnClickListener {
    public final AppSettings settings;
    public final int kind;

    public ReviewClickListener(AppSettings appSettings, int kind) {
        this.kind = kind;
        this.settings = appSettings;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // Only ever writes true and never clears the other flag, so repeated clicks leave
                // the same state.
                settings.store.putBoolean2(SettingKey.REVIEW_REVIEWED_BOOLEAN, true);
                return;
            default:
                settings.store.putBoolean2(SettingKey.REVIEW_REPORTED_BOOLEAN, true);
                return;
        }
    }
}
