/*
 * Implements ViewBinding with no views or fields, and getRoot returns null.
 */
package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyNotificationBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
