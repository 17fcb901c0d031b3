/*
 * Inflates an orientation item with a ConstraintLayout root, requires four child views by ID, and
 * keeps the label, icon and subtitle in final fields. The guideline only has to exist; no field
 * holds it.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class LayoutOrientationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  public LayoutOrientationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull ImageView icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The item is inflated against parent but never attached, so parent only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static LayoutOrientationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Raw numbers are the app's layout and view resource IDs.
    View rootView = inflater.inflate(2131492926, parent, false);
    int id;
    missingId: {
      id = 2131296444;
      // Unlike the other bindings, each lookup result is cast explicitly, which has the same
      // effect as the generic assignment.
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131296444);
      if (label == null) {
        break missingId;
      }

      // This ID is read from the Material library's R class, imported here as R.
      id = R.id.guideline;
      if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline) == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = 2131296629;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131296629);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all four lookups pass.
      return new LayoutOrientationItemBinding((ConstraintLayout) rootView, label, icon, subtitle);
    }
    // id names the first absent view, in the order label, guideline, icon, subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
