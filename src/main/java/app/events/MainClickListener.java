/*
 * Handles the buttons on the main screen, and mode picks the action. Mode 0 opens the notification
 * settings, 1 toggles the background service, 2 and 3 navigate to other destinations, 4 starts
 * AppInfoActivity, and any other mode shows the night mode dialog. The service toggle stops
 * MainService when it is running and starts it when overlay permission is granted. Without that
 * permission it offers a permission dialog instead. After each start or stop, the controller's
 * running flag is set to match.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ActionOnlyNavDirections;

import com.dalbetec.android.orientation.service.MainService;
import com.dalbetec.android.orientation.view.AppInfoActivity;
import com.dalbetec.android.orientation.view.MainFragment;
import com.dalbetec.android.orientation.view.dialog.NightModeDialog;
import com.dalbetec.android.orientation.view.dialog.OverlayPermissionDialog;
import com.dalbetec.android.orientationmanager.R;

import kotlin.jvm.internal.Intrinsics;
import tracking.AnalyticsManager;
import app.util.PermissionHelper;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainFragment fragment;

    public MainClickListener(MainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainFragment mainFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                FragmentActivity requireActivity = mainFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                permissionHelper.openNotificationSettings(requireActivity);
                return;
            case 1:
                MainFragment mainFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment2, "this$0");
                MainService.ServiceController serviceController = MainService.controller;
                // Both start and stop use AnalyticsManager.appContext, not the fragment's context.
                // If appContext has not been set, the branch throws
                // UninitializedPropertyAccessException before anything changes.
                if (MainService.running) {
                    Context context = AnalyticsManager.appContext;
                    if (context != null) {
                        serviceController.stop(context);
                        mainFragment2.getController().setRunning(false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Context requireContext = mainFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Settings.canDrawOverlays gates the start. Without the draw-over-other-apps
                // permission the service is not started, and the permission dialog is offered
                // instead.
                if (Settings.canDrawOverlays(requireContext)) {
                    Log.d("privacy", "MainController start");
                    Context context2 = AnalyticsManager.appContext;
                    if (context2 != null) {
                        serviceController.start(context2);
                        // The controller's flag is set only after the start or stop request, so a
                        // throw from either call leaves the flag unchanged.
                        mainFragment2.getController().setRunning(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                FragmentManager childFragmentManager = mainFragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "activity.childFragmentManager");
                // No dialog is shown once the fragment's state is saved, since showing one then
                // would throw IllegalStateException. None is added while one with the same tag is
                // already present, so repeated taps give at most one dialog.
                if (childFragmentManager.isStateSaved() || childFragmentManager.findFragmentByTag("OverlayPermissionDialog") != null) {
                    return;
                }
                OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog();
                overlayPermissionDialog.show(childFragmentManager, "OverlayPermissionDialog");
                return;
            case 2:
                MainFragment mainFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment3, "this$0");
                // Both navigation cases use action ids with no arguments, so the destinations
                // receive an empty bundle.
                mainFragment3.navigate(new ActionOnlyNavDirections(R.id.action_main_to_settings));
                return;
            case 3:
                MainFragment mainFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment4, "this$0");
                mainFragment4.navigate(new ActionOnlyNavDirections(R.id.action_main_to_about));
                return;
            case 4:
                MainFragment mainFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment5, "this$0");
                Context requireContext2 = mainFragment5.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // AppInfoActivity is started as a separate activity from the fragment's context,
                // not through the navigation graph.
                requireContext2.startActivity(new Intent(requireContext2, AppInfoActivity.class));
                return;
            default:
                MainFragment mainFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(mainFragment6, "this$0");
                FragmentManager childFragmentManager2 = mainFragment6.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "fragment.childFragmentManager");
                // Same guard as the overlay dialog: skip after state is saved, or when a fragment
                // tagged NightModeDialog is already present.
                if (childFragmentManager2.isStateSaved() || childFragmentManager2.findFragmentByTag("NightModeDialog") != null) {
                    return;
                }
                NightModeDialog nightModeDialog = new NightModeDialog();
                nightModeDialog.show(childFragmentManager2, "NightModeDialog");
                return;
        }
    }
}
