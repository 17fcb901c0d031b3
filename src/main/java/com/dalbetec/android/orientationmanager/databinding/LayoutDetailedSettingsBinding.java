package com.dalbetec.android.orientationmanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetec.android.orientation.view.view.SwitchMenuView;

/**
 * Holds direct references to the detailed-settings views. Nothing is looked up here, so the caller
 * must supply every view already found.
 */
public final class LayoutDetailedSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final SwitchMenuView autoRotateSwitch;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final ConstraintLayout portraitLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout landscapeLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final SwitchMenuView lockSwitch;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final ImageView warnIcon;

  @NonNull
  public final ConstraintLayout reverseLayout;

  @NonNull
  public final ConstraintLayout shortcutLayout;

  @NonNull
  public final SwitchMenuView notifySwitch;

  @NonNull
  public final SwitchMenuView sensorSwitch;

  public LayoutDetailedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appLayout, @NonNull SwitchMenuView autoRotateSwitch,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView detailText,
      @NonNull GridLayout gridLayout, @NonNull ConstraintLayout optionLayout,
      @NonNull ConstraintLayout portraitLayout, @NonNull ImageView appIcon,
      @NonNull ConstraintLayout landscapeLayout, @NonNull TextView optionText,
      @NonNull ImageView checkIcon, @NonNull SwitchMenuView lockSwitch,
      @NonNull FrameLayout contentFrame, @NonNull TextView summaryText,
      @NonNull TextView titleText, @NonNull ImageView closeIcon,
      @NonNull ImageView helpIcon, @NonNull ImageView infoIcon,
      @NonNull ImageView optionIcon, @NonNull ImageView warnIcon,
      @NonNull ConstraintLayout reverseLayout, @NonNull ConstraintLayout shortcutLayout,
      @NonNull SwitchMenuView notifySwitch, @NonNull SwitchMenuView sensorSwitch) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.autoRotateSwitch = autoRotateSwitch;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.detailText = detailText;
    this.gridLayout = gridLayout;
    this.optionLayout = optionLayout;
    this.portraitLayout = portraitLayout;
    this.appIcon = appIcon;
    this.landscapeLayout = landscapeLayout;
    this.optionText = optionText;
    this.checkIcon = checkIcon;
    this.lockSwitch = lockSwitch;
    this.contentFrame = contentFrame;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.infoIcon = infoIcon;
    this.optionIcon = optionIcon;
    this.warnIcon = warnIcon;
    this.reverseLayout = reverseLayout;
    this.shortcutLayout = shortcutLayout;
    this.notifySwitch = notifySwitch;
    this.sensorSwitch = sensorSwitch;
  }

  /**
   * Returns the outer LinearLayout handed to the constructor. This is the view a container should
   * attach.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
