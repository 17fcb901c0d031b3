/*
 * Binds a fragment view with a LinearLayout root and two included layouts, content and ad_layout.
 * bind finds each included view by id and wraps it in its own binding class at once, so the
 * returned object reaches the nested views through content and adLayout. A missing included view
 * raises a NullPointerException that names its id.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutMainBinding content;

  @NonNull
  public final LayoutAdBinding adLayout;

  /**
   * The root is a LinearLayout, and content gives access to the included layout's views.
   */
  public FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMainBinding mainLayout, @NonNull LayoutAdBinding adLayout) {
    this.rootView = rootView;
    // The mainLayout parameter is stored in the field named content.
    this.content = mainLayout;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutMainBinding binding_content = LayoutMainBinding.bind(content);

      // This runs only after content was found and bound. If ad_layout is missing, id now holds
      // ad_layout's id for the exception.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      LayoutAdBinding binding_adLayout = LayoutAdBinding.bind(adLayout);

      return new FragmentMainBinding((LinearLayout) rootView, binding_content, binding_adLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
