/*
 * Binds an existing fragment view, whose root is a ConstraintLayout, to nine required child views
 * of several widget types. bind does not inflate anything; it takes an already created root and
 * searches it for each id. The first view not found stops the search with a NullPointerException
 * carrying its resource name. On success, each view is exposed as a final field.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

public final class FragmentEachAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View noAppCaution;

  @NonNull
  public final View packageCheckDisabled;

  /**
   * Parameters follow the lookup order in bind, not the field order. For example, the second
   * argument is subtitleText even though appRecyclerView is the first field. Swapping two TextView
   * arguments would compile and quietly store the wrong view in each field.
   */
  public FragmentEachAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView subtitleText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView appRecyclerView,
      @NonNull TextView titleText, @NonNull EditText searchEditText,
      @NonNull CheckBox selectAllCheckBox, @NonNull View noAppCaution,
      @NonNull View packageCheckDisabled) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.selectAllCheckBox = selectAllCheckBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.noAppCaution = noAppCaution;
    this.packageCheckDisabled = packageCheckDisabled;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in constructor order; the first one not found is named in the exception.
   */
  @NonNull
  public static FragmentEachAppBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    missingId: {
      // For example, if empty_text and subtitle_text exist but progress_bar does not, the third
      // check breaks out and the message names progress_bar; the later ids are never searched.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.no_app_caution;
      // noAppCaution and packageCheckDisabled are typed as plain View, so a view of any widget
      // type with these ids satisfies the lookup.
      View noAppCaution = ViewBindings.findChildViewById(rootView, id);
      if (noAppCaution == null) {
        break missingId;
      }

      id = R.id.package_check_disabled;
      View packageCheckDisabled = ViewBindings.findChildViewById(rootView, id);
      if (packageCheckDisabled == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the argument order here must match the
      // constructor's parameter list exactly.
      return new FragmentEachAppBinding((ConstraintLayout) rootView, emptyText, subtitleText,
          progressBar, appRecyclerView, titleText, searchEditText, selectAllCheckBox, noAppCaution,
          packageCheckDisabled);
    }
    // getResourceName builds a package:type/name string; it throws Resources.NotFoundException if
    // the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
