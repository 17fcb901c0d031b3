/*
 * Binds the ad layout without looking up any child, so rootView and adContainer are the same
 * FrameLayout.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ad layout, whose root FrameLayout is the ad container.
 */
public final class LayoutAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  public LayoutAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a FrameLayout.
    FrameLayout adContainer = (FrameLayout) rootView;
    return new LayoutAdBinding(adContainer, adContainer);
  }
}
