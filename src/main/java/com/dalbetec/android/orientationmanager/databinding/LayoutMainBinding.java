/*
 * Holds the main content's root LinearLayout and its seven named views. bind looks each view up by
 * id in a fixed order. At the first one that is absent, it throws a NullPointerException naming
 * that id. It builds the binding only when all seven are found.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

/**
 * Binding for the main screen's content: the rotation-locked notice and the buttons.
 */
public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rotationLockedNotice;

  @NonNull
  public final Button serviceButton;

  @NonNull
  public final Button notificationButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button nightModeButton;

  @NonNull
  public final Button appInfoButton;

  @NonNull
  public final Button aboutButton;

  public LayoutMainBinding(@NonNull LinearLayout rootView, @NonNull TextView rotationLockedNotice,
      @NonNull Button serviceButton,
      @NonNull Button notificationButton,
      @NonNull Button settingsButton,
      @NonNull Button nightModeButton,
      @NonNull Button appInfoButton,
      @NonNull Button aboutButton) {
    this.rootView = rootView;
    this.rotationLockedNotice = rotationLockedNotice;
    this.serviceButton = serviceButton;
    this.notificationButton = notificationButton;
    this.settingsButton = settingsButton;
    this.nightModeButton = nightModeButton;
    this.appInfoButton = appInfoButton;
    this.aboutButton = aboutButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports the id whose lookup failed.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the throw; the
    // block cannot finish normally because it ends in return.
    missingId: {
      // The order decides only which id is reported: if both service_button and about_button are
      // absent, the message names service_button.
      id = R.id.rotation_locked_notice;
      TextView rotationLockedNotice = ViewBindings.findChildViewById(rootView, id);
      if (rotationLockedNotice == null) {
        break missingId;
      }

      id = R.id.service_button;
      Button serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.notification_button;
      Button notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.night_mode_button;
      Button nightModeButton = ViewBindings.findChildViewById(rootView, id);
      if (nightModeButton == null) {
        break missingId;
      }

      id = R.id.app_info_button;
      Button appInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (appInfoButton == null) {
        break missingId;
      }

      id = R.id.about_button;
      Button aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutMainBinding((LinearLayout) rootView, rotationLockedNotice, serviceButton, notificationButton, settingsButton, nightModeButton, appInfoButton, aboutButton);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/about_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
