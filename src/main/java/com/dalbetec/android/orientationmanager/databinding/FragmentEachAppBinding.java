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

/**
 * Binding for the per-app list screen, with search, select-all, progress and empty-state views.
 */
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

  /**
   * The argument order differs from the field order. emptyText, subtitleText and titleText are all
   * TextViews, so a positional mix-up compiles but binds the wrong views.
   */
  public FragmentEachAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView subtitleText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView appRecyclerView,
      @NonNull TextView titleText, @NonNull EditText searchEditText,
      @NonNull CheckBox selectAllCheckBox) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.selectAllCheckBox = selectAllCheckBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
