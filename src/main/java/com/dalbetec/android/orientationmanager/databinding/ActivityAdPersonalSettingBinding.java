package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the ad personalisation screen. It holds the root, the switch and the toolbar.
 */
public final class ActivityAdPersonalSettingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat adPersonalSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored directly; all three must be non-null views from the inflated layout.
   */
  public ActivityAdPersonalSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat adPersonalSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adPersonalSwitch = adPersonalSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
