/*
 * Serves two buttons of the night mode dialog. Kind 0 stores the list item picked into the dialog
 * without publishing it. Any other kind closes the dialog and posts the last stored mode to its
 * view model's LiveData, so picking and confirming are separate steps.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.dalbetec.android.orientation.view.dialog.NightModeDialog;

public final class NightModeClickListener implements DialogInterface.OnClickListener {
    public final NightModeDialog dialog;
    public final int kind;

    public NightModeClickListener(NightModeDialog nightModeDialog, int kind) {
        this.kind = kind;
        this.dialog = nightModeDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // which indexes getModes(), so that list must be in the same order as the
                // displayed items.
                this.dialog.setSelectedMode(this.dialog.getModes().get(which));
                return;
            default:
                dialogInterface.cancel();
                // postValue delivers on the main thread later, so observers see the value after
                // the cancel.
                this.dialog.getViewModel().getLiveData().postValue(this.dialog.getSelectedMode());
                return;
        }
    }
}
