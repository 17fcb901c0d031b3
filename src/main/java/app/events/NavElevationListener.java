/*
 * Sets the app bar elevation each time navigation reaches a new destination: flat on the main
 * fragment, and raised to the margin_slim dimension everywhere else.
 */
package app.events;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dalbetec.android.orientation.view.MainActivity;
import com.dalbetec.android.orientationmanager.R;
import com.dalbetec.android.orientationmanager.databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NavElevationListener implements NavController.OnDestinationChangedListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public NavElevationListener(ActivityMainBinding activityMainBinding, MainActivity mainActivity) {
        this.binding = activityMainBinding;
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        ActivityMainBinding activityMainBinding = this.binding;
        AppCompatActivity appCompatActivity = this.activity;
        Intrinsics.checkNotNullParameter(activityMainBinding, "$binding");
        Intrinsics.checkNotNullParameter(appCompatActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Only the destination id matters. Any destination other than mainFragment, nested ones
        // included, gets the raised elevation.
        if (navDestination.getId() == R.id.mainFragment) {
            activityMainBinding.appBarLayout.setElevation(0.0f);
        } else {
            // getDimension returns the value already converted to pixels for the current display,
            // which is the unit setElevation takes.
            activityMainBinding.appBarLayout.setElevation(appCompatActivity.getResources().getDimension(R.dimen.margin_slim));
        }
    }
}
