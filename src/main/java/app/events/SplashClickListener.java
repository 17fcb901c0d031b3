/*
 * Handles taps on the splash screen, and mode chooses the action. Mode 0 opens WebViewActivity on
 * a bundled agreement or privacy page, 1 opens the overlay permission settings, and any other mode
 * opens this app's details settings.
 */
package app.events;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dalbetec.android.orientation.view.SplashActivity;
import com.dalbetec.android.orientation.view.WebViewActivity;
import com.dalbetec.android.orientationmanager.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.ChannelReader;
import app.util.PermissionHelper;

public final class SplashClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intent intent = new Intent(splashActivity, WebViewActivity.class);
                String channel = ChannelReader.getChannel(splashActivity.getApplicationContext(), "UMENG_CHANNEL");
                String str = "file:///android_asset/agreement.html";
                String str2 = "file:///android_asset/privacy.html";
                // The channel read from metadata picks the page set. One channel value swaps both
                // pages for channel-specific copies, and any other value keeps the defaults.
                if (channel.equals("vivo")) {
                    str = "file:///android_asset/agreement_vivo.html";
                    str2 = "file:///android_asset/privacy_vivo.html";
                }
                // The tapped view's id picks the page. A view that matches neither id still starts
                // WebViewActivity, but with no url extra.
                int id = view.getId();
                if (id == R.id.privacy_policy_text) {
                    intent.putExtra("url", str2);
                } else if (id == R.id.service_text) {
                    intent.putExtra("url", str);
                }
                splashActivity.startActivity(intent);
                return;
            case 1:
                SplashActivity splashActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity2, "this$0");
                // Both settings cases pass true as the third argument of openSettingsWithPackage;
                // only the action string differs.
                PermissionHelper.INSTANCE.openSettingsWithPackage(splashActivity2, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true);
                return;
            default:
                SplashActivity splashActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity3, "this$0");
                PermissionHelper.INSTANCE.openSettingsWithPackage(splashActivity3, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, true);
                return;
        }
    }
}
