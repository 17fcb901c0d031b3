package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose content is a nested binding for the included main layout.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutMainBinding mainLayout;

  /**
   * The root is a LinearLayout, and mainLayout gives access to the included layout's views.
   */
  public FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMainBinding mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
