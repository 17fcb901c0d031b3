/*
 * Inflates a switch-menu row, finds its title, switch and subtitle in that order, and fails on the
 * first one absent. The root is added to parent only when attachToRoot is true and every lookup
 * has passed.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewSwitchMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial switchView;

  public ViewSwitchMenuBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull SwitchMaterial switchView, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout; attachToRoot adds its root to parent.
   */
  @NonNull
  public static ViewSwitchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with false keeps the view detached whatever attachToRoot says; parent only lends
    // layout parameters.
    View rootView = inflater.inflate(R.layout.view_switch_menu, parent, false);
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The SwitchMaterial type is checked by the cast on assignment; a plain Switch with this ID
      // throws ClassCastException here.
      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // subtitle is required like the others: without it inflate throws even though title and
      // switch were found.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // A true attachToRoot with a null parent throws NullPointerException at addView.
      if (attachToRoot) {
        parent.addView(rootView);
      }
      return new ViewSwitchMenuBinding(rootView, title, switchView, subtitle);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
