/*
 * Binds activity_webview: a CoordinatorLayout root with a toolbar and a NestedScrollingWebView.
 * inflate creates the layout without a parent and finds the toolbar, then the web view, by id. It
 * returns the binding only when both exist; otherwise it throws with the resource name of the
 * missing view.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientation.view.view.NestedScrollingWebView;
import com.dalbetec.android.orientationmanager.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollingWebView webView;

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

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_webview, null, false);
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById searches below the root, so the web view may sit at any depth. Its
      // actual type must be NestedScrollingWebView, or the assignment throws ClassCastException.
      NestedScrollingWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((CoordinatorLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
