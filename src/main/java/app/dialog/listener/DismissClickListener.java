/*
 * Shared listeners that only cancel the dialog they are attached to. There are four named
 * instances: overlay permission, review, usage permission and color chooser. Every kind, including
 * unknown values, ends in the same cancel call.
 */
package app.dialog.listener;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener OVERLAY_PERMISSION_DISMISS;
    public static final DismissClickListener REVIEW_DISMISS;
    public static final DismissClickListener USAGE_PERMISSION_DISMISS;
    public static final DismissClickListener COLOR_CHOOSER_DISMISS;
    /**
     * This value picks a branch in onClick, but every branch behaves the same.
     */
    public final int kind;

    static {
        OVERLAY_PERMISSION_DISMISS = new DismissClickListener(0);
        REVIEW_DISMISS = new DismissClickListener(1);
        USAGE_PERMISSION_DISMISS = new DismissClickListener(2);
        COLOR_CHOOSER_DISMISS = new DismissClickListener(3);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // cancel rather than dismiss, so any OnCancelListener on the dialog also runs.
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }

    /**
     * Public, so further instances with any int can be made; unknown kinds fall to default and
     * still cancel.
     */
    public DismissClickListener(int kind) {
        this.kind = kind;
    }
}
