/*
 * Gives typed, final access to a settings screen's views: a LinearLayout root and thirty-five
 * descendants found by resource ID. The static bind takes a view the caller has already inflated,
 * looks up each ID in a fixed order and hands all results to the constructor. After that the
 * instance only holds the views, and getRoot returns the root. A missing ID ends bind with a
 * NullPointerException naming that resource. A child of the wrong class fails its cast on
 * assignment, and a root that is not a LinearLayout fails the final cast.
 */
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
import androidx.viewbinding.ViewBindings;

import com.dalbetec.android.orientationmanager.R;

import com.dalbetec.android.orientation.view.view.SwitchMenuView;

/**
 * Holds direct references to the detailed-settings views. The constructor looks nothing up, so
 * its caller supplies every view already found; bind finds them.
 */
public final class LayoutDetailedSettingsBinding implements ViewBinding {
  /**
   * The top of the layout, returned by getRoot; bind gets it by casting the view it is handed, not
   * by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appLayout;

  /**
   * Found by the auto_rotate_switch ID; the SwitchMenuView type is enforced only by the cast on
   * assignment in bind.
   */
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

  /**
   * This is the androidx GridLayout, so the layout must use that class too, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final ConstraintLayout portraitLayout;

  /**
   * appIcon sits among the layouts in both the constructor and bind, so its position, not its
   * name, decides where it goes in the argument list.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout landscapeLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Like autoRotateSwitch, notifySwitch and sensorSwitch, this is a SwitchMenuView; it is stored
   * as found and not configured in this class.
   */
  @NonNull
  public final SwitchMenuView lockSwitch;

  /**
   * Declared as FrameLayout, so a layout using a FrameLayout subclass still binds, but one using a
   * plain ViewGroup fails the cast.
   */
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

  @NonNull
  public final ImageView sampleForeground;

  @NonNull
  public final ImageView sampleBackground;

  @NonNull
  public final ImageView sampleForegroundSelected;

  @NonNull
  public final ImageView sampleBackgroundSelected;

  @NonNull
  public final ImageView sampleBase;

  /**
   * A second LinearLayout besides the root; unlike rootView it is found by the preset_list ID
   * rather than taken from bind's argument.
   */
  @NonNull
  public final LinearLayout presetList;

  @NonNull
  public final TextView iconShape;

  @NonNull
  public final TextView resetLayout;

  @NonNull
  public final TextView resetTheme;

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
      @NonNull SwitchMenuView notifySwitch, @NonNull SwitchMenuView sensorSwitch,
      @NonNull ImageView sampleForeground, @NonNull ImageView sampleBackground,
      @NonNull ImageView sampleForegroundSelected, @NonNull ImageView sampleBackgroundSelected,
      @NonNull ImageView sampleBase, @NonNull LinearLayout presetList, @NonNull TextView iconShape,
      @NonNull TextView resetLayout, @NonNull TextView resetTheme) {
    // Adding a view means a field, a parameter here, an assignment in this list, and a matching
    // lookup and argument in bind, each at the same place in the order.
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
    this.sampleForeground = sampleForeground;
    this.sampleBackground = sampleBackground;
    this.sampleForegroundSelected = sampleForegroundSelected;
    this.sampleBackgroundSelected = sampleBackgroundSelected;
    this.sampleBase = sampleBase;
    this.presetList = presetList;
    this.iconShape = iconShape;
    this.resetLayout = resetLayout;
    this.resetTheme = resetTheme;
  }

  /**
   * Serves the ViewBinding contract by handing back the root as a plain View; no lookup happens
   * here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in constructor order; the first one not found is named in the exception.
   */
  @NonNull
  public static LayoutDetailedSettingsBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    // A single labeled block lets any failed lookup skip the return with one break and land on the
    // error code below, so the lookups need no nesting.
    missingId: {
      // Example: if app_layout and auto_rotate_switch exist but bottom_layout does not, id equals
      // R.id.bottom_layout when the block is left, and the exception names it.
      id = R.id.app_layout;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // ID; its generic result is cast to the variable's type on assignment.
      ConstraintLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      // Each block below repeats one pattern: set id, look up, break on null. Setting id before
      // the lookup is what lets the error name the right view.
      id = R.id.auto_rotate_switch;
      SwitchMenuView autoRotateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoRotateSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // A view that has this ID but is of another class passes no null check; it throws
      // ClassCastException on this assignment instead of the NullPointerException below.
      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.option_layout;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.portrait_layout;
      ConstraintLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitLayout == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.landscape_layout;
      ConstraintLayout landscapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeLayout == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.lock_switch;
      SwitchMenuView lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.option_icon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.warn_icon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      id = R.id.reverse_layout;
      ConstraintLayout reverseLayout = ViewBindings.findChildViewById(rootView, id);
      if (reverseLayout == null) {
        break missingId;
      }

      id = R.id.shortcut_layout;
      ConstraintLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      SwitchMenuView notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.sensor_switch;
      SwitchMenuView sensorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sensorSwitch == null) {
        break missingId;
      }

      // The five sample image views are each required; losing any one of them, even a selected
      // variant, makes bind fail.
      id = R.id.sample_foreground;
      ImageView sampleForeground = ViewBindings.findChildViewById(rootView, id);
      if (sampleForeground == null) {
        break missingId;
      }

      id = R.id.sample_background;
      ImageView sampleBackground = ViewBindings.findChildViewById(rootView, id);
      if (sampleBackground == null) {
        break missingId;
      }

      id = R.id.sample_foreground_selected;
      ImageView sampleForegroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (sampleForegroundSelected == null) {
        break missingId;
      }

      id = R.id.sample_background_selected;
      ImageView sampleBackgroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (sampleBackgroundSelected == null) {
        break missingId;
      }

      id = R.id.sample_base;
      ImageView sampleBase = ViewBindings.findChildViewById(rootView, id);
      if (sampleBase == null) {
        break missingId;
      }

      id = R.id.preset_list;
      LinearLayout presetList = ViewBindings.findChildViewById(rootView, id);
      if (presetList == null) {
        break missingId;
      }

      id = R.id.icon_shape;
      TextView iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      id = R.id.reset_layout;
      TextView resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      // This is the last of thirty-five lookups; getting past it means every child the constructor
      // needs is non-null.
      id = R.id.reset_theme;
      TextView resetTheme = ViewBindings.findChildViewById(rootView, id);
      if (resetTheme == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after all lookups succeed, so a wrong root
      // class surfaces as ClassCastException rather than a missing-ID message.
      return new LayoutDetailedSettingsBinding((LinearLayout) rootView, appLayout,
          autoRotateSwitch, bottomLayout, footerLayout, headerLayout, detailText, gridLayout,
          optionLayout, portraitLayout, appIcon, landscapeLayout, optionText, checkIcon,
          lockSwitch, contentFrame, summaryText, titleText, closeIcon, helpIcon, infoIcon,
          optionIcon, warnIcon, reverseLayout, shortcutLayout, notifySwitch, sensorSwitch,
          sampleForeground, sampleBackground, sampleForegroundSelected,
          sampleBackgroundSelected, sampleBase, presetList, iconShape, resetLayout,
          resetTheme);
    }
    // Reached only by a break, so id holds the failed lookup's ID; getResourceName renders it as
    // package:type/name and throws Resources.NotFoundException for an ID absent from the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers catching errors from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
