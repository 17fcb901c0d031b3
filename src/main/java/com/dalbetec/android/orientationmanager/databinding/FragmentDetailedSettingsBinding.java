/*
 * Binds a fragment view whose LinearLayout root contains one included layout,
 * detailed_settings_layout. bind finds that included view by id and wraps it with
 * LayoutDetailedSettingsBinding.bind. It returns a binding that holds both the root and the nested
 * binding, or throws naming the id if the view is absent.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

public final class FragmentDetailedSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutDetailedSettingsBinding detailedSettingsLayout;

  public FragmentDetailedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDetailedSettingsBinding detailedSettingsLayout) {
    this.rootView = rootView;
    this.detailedSettingsLayout = detailedSettingsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Finds the included layout and binds it whole.
   */
  @NonNull
  public static FragmentDetailedSettingsBinding bind(@NonNull View rootView) {
    // Only one child is required, so a plain if check is enough and no labelled block is needed.
    int id = R.id.detailed_settings_layout;
    View detailedSettingsLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailedSettingsLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
    return new FragmentDetailedSettingsBinding((LinearLayout) rootView,
        LayoutDetailedSettingsBinding.bind(detailedSettingsLayout));
  }
}
