/*
 * Inflates a check-item row, finds its checkbox, icon and title, and keeps them with the root in
 * final fields. Lookups run before any attaching, so a row missing a view throws without ever
 * being added to parent.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

public final class ViewCheckItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ViewCheckItemBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.title = title;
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
  public static ViewCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is passed whatever attachToRoot says, so parent here only supplies layout parameters;
    // attaching happens later by hand.
    View rootView = inflater.inflate(R.layout.view_check_item, parent, false);
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      // R.id.icon and R.id.title come from the app's R class here, unlike the library IDs used by
      // the orientation item.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // With attachToRoot true, parent must be non-null, or addView throws NullPointerException
      // after the row has been fully bound.
      if (attachToRoot) {
        parent.addView(rootView);
      }
      return new ViewCheckItemBinding(rootView, checkBox, icon, title);
    }
    // Reached only by a break; id is the first of check_box, icon and title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
