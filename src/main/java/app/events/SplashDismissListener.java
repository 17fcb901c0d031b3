/*
 * Closes the splash activity when its dialog is dismissed, unless SplashPolicyChecker reports
 * consent under consentKey, with false as the third argument.
 */
package app.events;

import android.content.DialogInterface;

import com.dalbetec.android.orientation.view.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.SplashPolicyChecker;

public final class SplashDismissListener implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The check looks at stored consent, not at which button was pressed, so a dismissal by
        // any route is covered.
        if (!SplashPolicyChecker.check(splashActivity.getBaseContext(), splashActivity.consentKey, false)) {
            splashActivity.finish();
        }
    }
}
