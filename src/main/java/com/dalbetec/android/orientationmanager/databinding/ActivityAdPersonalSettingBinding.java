/*
 * Holds typed references to the views of activity_ad_personal_setting: a CoordinatorLayout root, a
 * switch and a toolbar. inflate creates the layout without a parent and looks up each child by id.
 * It then returns a filled binding, or throws a NullPointerException that names the first view it
 * could not find.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

public final class ActivityAdPersonalSettingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat adPersonalSwitch;

  @NonNull
  public final Toolbar toolbar;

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

  @NonNull
  public static ActivityAdPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_ad_personal_setting, null, false);
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ad_personal_switch;
      SwitchCompat adPersonalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adPersonalSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdPersonalSettingBinding((CoordinatorLayout) rootView, adPersonalSwitch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
