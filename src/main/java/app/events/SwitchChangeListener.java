/*
 * Reacts to switches on two screens, and mode chooses the setting. Mode 0 turns per-package
 * handling on or off on the per-app screen, and mode 1 toggles showing all apps there. Any other
 * mode stores the personalized-ads preference and pushes a new config to the ad SDK. owner is cast
 * to the type each mode expects, so a mismatched owner throws ClassCastException.
 */
package app.events;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalbetec.android.orientation.ads.AdPersonalSettingActivity;
import com.dalbetec.android.orientation.view.EachAppFragment;

import adconfig.AdConfigHelper;
import settings.AppSettings;
import settings.SettingKey;
import kotlin.jvm.internal.Intrinsics;
import app.task.PreferenceStore;
import tracking.AnalyticsManager;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as Object because modes 0 and 1 need an EachAppFragment and the other modes an
     * AdPersonalSettingActivity.
     */
    public final Object owner;

    public SwitchChangeListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                EachAppFragment eachAppFragment = (EachAppFragment) this.owner;
                Intrinsics.checkNotNullParameter(eachAppFragment, "this$0");
                // The keyboard is hidden first, then the value is saved, the overlay updated, and
                // AnalyticsManager told to update.
                eachAppFragment.hideKeyboard();
                AppSettings settings = eachAppFragment.getSettings();
                PreferenceStore preferenceStore = settings.store;
                SettingKey settingKey = SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN;
                preferenceStore.putBoolean2(settingKey, isChecked);
                View view = eachAppFragment.getBinding().packageCheckDisabled;
                Intrinsics.checkNotNullExpressionValue(view, "binding.packageCheckDisabled");
                // The disabled overlay is hidden while the switch is on.
                view.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                AnalyticsManager.INSTANCE.update();
                return;
            case 1:
                EachAppFragment eachAppFragment2 = (EachAppFragment) this.owner;
                Intrinsics.checkNotNullParameter(eachAppFragment2, "this$0");
                AppSettings settings2 = eachAppFragment2.getSettings();
                PreferenceStore preferenceStore2 = settings2.store;
                SettingKey settingKey2 = SettingKey.SHOW_ALL_APPS_BOOLEAN;
                // The value is stored before the adapter refresh. If the list has not loaded yet
                // there is no adapter, and only the setting changes.
                preferenceStore2.putBoolean2(settingKey2, isChecked);
                EachAppFragment.AppListAdapter adapter = eachAppFragment2.adapter;
                if (adapter != null) {
                    adapter.update();
                }
                View view2 = eachAppFragment2.getBinding().noAppCaution;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.noAppCaution");
                // The caution is shown only when the list is loaded and empty
                boolean isEmpty = true;
                EachAppFragment.AppListAdapter adapter2 = eachAppFragment2.adapter;
                // Example: a null adapter or one with 3 items gives false and hides the caution,
                // while a loaded adapter with 0 items gives true.
                if (adapter2 == null || adapter2.getItemCount() != 0) {
                    isEmpty = false;
                }
                view2.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                // Scrolling back to the top keeps the list from resting at an old offset after its
                // contents change.
                eachAppFragment2.getBinding().appRecyclerView.scrollToPosition(0);
                return;
            default:
                AdPersonalSettingActivity adPersonalSettingActivity = (AdPersonalSettingActivity) this.owner;
                Intrinsics.checkNotNullParameter(adPersonalSettingActivity, "this$0");
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(adPersonalSettingActivity);
                if (defaultSharedPreferences != null) {
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    // commit writes synchronously, so the stored flag is in place before
                    // createConfig runs.
                    edit.putBoolean("SP_AD_PERSONAL_SETTING", isChecked);
                    edit.commit();
                }
                TTAdSdk.updateAdConfig(new AdConfigHelper().createConfig(adPersonalSettingActivity));
                return;
        }
    }
}
