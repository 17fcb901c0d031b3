/*
 * Handles the two buttons of the splash consent dialog. Mode 0 records consent, then initializes
 * the analytics SDK, the application and the ad configuration before calling proceed. Any other
 * mode closes the splash activity.
 */
package app.events;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalbetec.android.orientation.App;
import com.dalbetec.android.orientation.view.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import adconfig.AdConfigHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Context baseContext = splashActivity.getBaseContext();
                // Consent is stored under the activity's consentKey using commit, which writes
                // synchronously, so the flag is saved before any SDK starts.
                String str = splashActivity.consentKey;
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseContext);
                if (defaultSharedPreferences != null) {
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    edit.putBoolean(str, true);
                    edit.commit();
                }
                // These initializations run only after consent is recorded, and the analytics SDK
                // is set to the phone device type.
                UMConfigure.init(splashActivity.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
                Log.d("AnalyticsManager", "init");
                // App.instance must already be set. If it is null the click throws
                // UninitializedPropertyAccessException and proceed is never called, although
                // consent and analytics init have already run.
                App app = App.instance;
                if (app != null) {
                    app.initialize();
                    AdConfigHelper adConfigHelper = new AdConfigHelper();
                    Context applicationContext = splashActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    adConfigHelper.initialize(applicationContext);
                    splashActivity.proceed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            default:
                SplashActivity splashActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity2, "this$0");
                // Declining finishes the activity without writing consent.
                splashActivity2.finish();
                return;
        }
    }
}
