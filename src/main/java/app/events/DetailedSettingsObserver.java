/*
 * Reacts to LiveData values on the detailed settings screen, and mode chooses one of three
 * reactions. Mode 0 saves the current color palette and repaints every color sample, mode 1
 * reloads the preset list shown on screen, and any other mode saves the chosen icon shape and
 * refreshes the icon. A null value is ignored in every mode. Modes 0 and the default both end by
 * updating the notification sample and calling AnalyticsManager.update. The samples read the
 * settings back, so the writes come before those refreshes.
 */
package app.events;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dalbetec.android.orientation.settings.SharedPreferenceDataStore;
import com.dalbetec.android.orientation.view.DetailedSettingsFragment;

import java.util.ArrayList;
import java.util.Objects;

import lang.SettingsColorState;
import settings.AppSettings;
import prefs.ColorPalette;
import settings.IconShape;
import settings.SettingKey;
import kotlin.jvm.internal.Intrinsics;
import app.task.PreferenceStore;
import tracking.AnalyticsManager;

public final class DetailedSettingsObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value other than 0 or 1 falls to the icon-shape branch.
     */
    public final int mode;
    public final DetailedSettingsFragment fragment;

    public DetailedSettingsObserver(DetailedSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                DetailedSettingsFragment detailedSettingsFragment = this.fragment;
                SettingsColorState settingsColorState = (SettingsColorState) obj;
                Objects.requireNonNull(detailedSettingsFragment);
                // A null palette state means there is nothing to apply, so the observer returns
                // without touching settings or views.
                if (settingsColorState != null) {
                    AppSettings settings = detailedSettingsFragment.settings();
                    Objects.requireNonNull(settings);
                    // All four colors are copied from ColorPalette.current(), not from the
                    // observed value, which serves only as a non-null trigger.
                    settings.store.putInt2(SettingKey.COLOR_FOREGROUND_INT, ColorPalette.current().foreground);
                    settings.store.putInt2(SettingKey.COLOR_BACKGROUND_INT, ColorPalette.current().background);
                    settings.store.putInt2(SettingKey.COLOR_FOREGROUND_SELECTED_INT, ColorPalette.current().foregroundSelected);
                    settings.store.putInt2(SettingKey.COLOR_BACKGROUND_SELECTED_INT, ColorPalette.current().backgroundSelected);
                    // When a base color is already set, it is replaced by the palette background.
                    // Otherwise the COLOR_BASE_INT key is removed directly from the
                    // SharedPreferences behind the store, which needs that store to be a
                    // SharedPreferenceDataStore or the cast throws.
                    if (settings.hasBaseColor()) {
                        settings.setBaseColor(ColorPalette.current().background);
                    } else {
                        PreferenceStore preferenceStore = settings.store;
                        Objects.requireNonNull(preferenceStore);
                        SharedPreferenceDataStore dataStore = (SharedPreferenceDataStore) preferenceStore.store;
                        Objects.requireNonNull(dataStore);
                        dataStore.preferences.edit().remove("COLOR_BASE_INT").apply();
                    }
                    // Each sample swatch is repainted from settings() after the writes above, so
                    // it shows the stored values rather than the palette itself.
                    ImageView imageView = detailedSettingsFragment.getBinding().detailedSettingsLayout.sampleForeground;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.content.sampleForeground");
                    detailedSettingsFragment.applyColor(imageView, detailedSettingsFragment.settings().foregroundColor());
                    ImageView imageView2 = detailedSettingsFragment.getBinding().detailedSettingsLayout.sampleBackground;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.content.sampleBackground");
                    detailedSettingsFragment.applyColor(imageView2, detailedSettingsFragment.settings().backgroundColor());
                    ImageView imageView3 = detailedSettingsFragment.getBinding().detailedSettingsLayout.sampleForegroundSelected;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.content.sampleForegroundSelected");
                    detailedSettingsFragment.applyColor(imageView3, detailedSettingsFragment.settings().foregroundSelectedColor());
                    ImageView imageView4 = detailedSettingsFragment.getBinding().detailedSettingsLayout.sampleBackgroundSelected;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "binding.content.sampleBackgroundSelected");
                    detailedSettingsFragment.applyColor(imageView4, detailedSettingsFragment.settings().backgroundSelectedColor());
                    ImageView imageView5 = detailedSettingsFragment.getBinding().detailedSettingsLayout.sampleBase;
                    Intrinsics.checkNotNullExpressionValue(imageView5, "binding.content.sampleBase");
                    detailedSettingsFragment.applyColor(imageView5, detailedSettingsFragment.settings().baseColor());
                    // notificationSample is assigned after construction. Reading it before then
                    // throws UninitializedPropertyAccessException, and the throw null that follows
                    // is never reached.
                    NotificationSample notificationSample = detailedSettingsFragment.notificationSample;
                    if (notificationSample == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationSample");
                        throw null;
                    }
                    notificationSample.update();
                    AnalyticsManager.INSTANCE.update();
                    return;
                }
                return;
            case 1:
                DetailedSettingsFragment detailedSettingsFragment2 = this.fragment;
                SettingsColorState settingsColorState2 = (SettingsColorState) obj;
                Objects.requireNonNull(detailedSettingsFragment2);
                if (settingsColorState2 != null) {
                    // The list is cleared and refilled from ColorPalette.presets, then updateApps,
                    // updateSelection and refreshList run in that order. Here too the observed
                    // value only acts as a non-null trigger.
                    detailedSettingsFragment2.apps.clear();
                    ArrayList list = detailedSettingsFragment2.apps;
                    list.addAll(ColorPalette.presets);
                    detailedSettingsFragment2.updateApps();
                    detailedSettingsFragment2.updateSelection();
                    detailedSettingsFragment2.refreshList();
                    return;
                }
                return;
            default:
                DetailedSettingsFragment detailedSettingsFragment3 = this.fragment;
                // The shape is saved as its enum constant name under ICON_SHAPE_STRING before
                // updateIcon runs.
                IconShape iconShape = (IconShape) obj;
                Objects.requireNonNull(detailedSettingsFragment3);
                if (iconShape != null) {
                    AppSettings settings3 = detailedSettingsFragment3.settings();
                    Objects.requireNonNull(settings3);
                    settings3.store.putString2(SettingKey.ICON_SHAPE_STRING, iconShape.name());
                    detailedSettingsFragment3.updateIcon();
                    AnalyticsManager.INSTANCE.update();
                    // Unlike mode 0, this path calls AnalyticsManager.update before the
                    // notification sample. It throws if notificationSample has not been assigned
                    // yet.
                    NotificationSample notificationSample2 = detailedSettingsFragment3.notificationSample;
                    if (notificationSample2 != null) {
                        notificationSample2.update();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationSample");
                        throw null;
                    }
                }
                return;
        }
    }
}
