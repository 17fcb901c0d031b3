/*
 * Holds the views of a license screen: a CoordinatorLayout root, a toolbar and a
 * NestedScrollingWebView. The binding is built only through its constructor, so the caller must
 * find and pass all three views; getRoot returns the root.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetec.android.orientation.view.view.NestedScrollingWebView;

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollingWebView licenseWebView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityLicenseBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull NestedScrollingWebView licenseWebView) {
    this.rootView = rootView;
    this.licenseWebView = licenseWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
