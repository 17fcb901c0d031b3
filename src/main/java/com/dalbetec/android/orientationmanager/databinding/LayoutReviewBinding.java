/*
 * Exposes a root LinearLayout through getRoot; the field is public and not final, so any code may
 * reassign it.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutReviewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
