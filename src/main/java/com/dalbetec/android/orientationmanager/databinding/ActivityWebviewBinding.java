package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetec.android.orientation.view.view.NestedScrollingWebView;

/**
 * Binding for the web view screen, holding its toolbar and the nested-scrolling web view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollingWebView webView;

  /**
   * Arguments follow the field order: root, toolbar, then web view.
   */
  public ActivityWebviewBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull NestedScrollingWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
