/*
 * Sends the user from a dialog button to a system settings screen through PermissionHelper: kind 0
 * opens the overlay permission screen and any other kind opens the usage access screen.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.util.PermissionHelper;

/**
 * DialogInterface.OnClickListener.
 */
public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity activity;

    /**
     * i is stored as kind and selects which settings screen onClick opens.
     */
    public PermissionSettingsClickListener(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionHelper permissionHelper;
        FragmentActivity fragmentActivity;
        switch (this.kind) {
            case 0:
                fragmentActivity = this.activity;
                permissionHelper = PermissionHelper.INSTANCE;
                // Always passes true as the third argument for the overlay screen.
                permissionHelper.openSettingsWithPackage(fragmentActivity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true);
                return;
            default:
                fragmentActivity = this.activity;
                permissionHelper = PermissionHelper.INSTANCE;
                // The flag is true only on API 29 (Q) and later, and false on older releases.
                permissionHelper.openSettingsWithPackage(fragmentActivity, Settings.ACTION_USAGE_ACCESS_SETTINGS, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
                return;
        }
    }
}
