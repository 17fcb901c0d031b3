package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds a title and a SwitchMaterial under a generic View root. getRoot returns the root exactly
 * as passed to the constructor.
 */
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
}
