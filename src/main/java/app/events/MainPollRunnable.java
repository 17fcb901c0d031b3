/*
 * Runs one of two tasks posted on the main fragment's handler. Mode 0 shows or hides the
 * rotation-locked notice and posts the fragment's pollRunnable again after a delay. Any other mode
 * calls refreshState. Both tasks catch and print exceptions, so a failing run does not propagate.
 */
package app.events;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dalbetec.android.orientation.view.MainFragment;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainPollRunnable implements Runnable {
    public final int mode;
    public final MainFragment fragment;

    public MainPollRunnable(MainFragment mainFragment, int i) {
        this.mode = i;
        this.fragment = mainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainFragment mainFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                try {
                    // Nothing happens unless the fragment is RESUMED. The delayed repost sits only
                    // in the running branch, so polling stops once the fragment leaves RESUMED or
                    // the controller reports not running.
                    if (mainFragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        boolean running = mainFragment.getController().isRunning();
                        if (!running) {
                            mainFragment.getBinding().content.rotationLockedNotice.setVisibility(View.GONE);
                        } else {
                            View view = mainFragment.getBinding().content.rotationLockedNotice;
                            Context requireContext = mainFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            // Shown while system auto-rotation is off; re-checked every 5 seconds
                            Object result;
                            try {
                                // ACCELEROMETER_ROTATION is 0 when auto-rotate is off. getInt
                                // throws SettingNotFoundException if the value is missing, and
                                // that is captured as a Result failure.
                                result = Settings.System.getInt(requireContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0;
                            } catch (Throwable th) {
                                result = ResultKt.createFailure(th);
                            }
                            // A failed read becomes null and then false, so the notice is hidden
                            // whenever the setting cannot be read.
                            Boolean bool = (Boolean) (result instanceof Result.Failure ? null : result);
                            view.setVisibility((bool != null ? bool.booleanValue() : false) ? View.VISIBLE : View.GONE);
                            mainFragment.handler.postDelayed(mainFragment.pollRunnable, 5000L);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                MainFragment mainFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment2, "this$0");
                // Exceptions from refreshState are printed and swallowed, and this mode never
                // reposts itself.
                Log.d(mainFragment2.TAG, "!isInit postdelay");
                try {
                    mainFragment2.refreshState();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
