/*
 * One click handler shared by several dialogs, where kind decides which class the fragment is cast
 * to and what result is published. Kinds 0 to 2 post to the dialog view model's LiveData: the
 * chosen icon shape, or Unit as a bare reset signal. Any other kind treats the fragment as the
 * color chooser and reports its current color to its result listener.
 */
package app.dialog.listener;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.dalbetec.android.orientation.view.dialog.IconShapeDialog;
import com.dalbetec.android.orientation.view.dialog.ResetLayoutDialog;
import com.dalbetec.android.orientation.view.dialog.ResetThemeDialog;

import kotlin.Unit;

import settings.IconShape;

import net.jaltavia.color.chooser.ColorChooserDialog;

/**
 * DialogInterface.OnClickListener.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must match the fragment's actual class, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final DialogFragment fragment;

    public DialogClickListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // which is the clicked list position and indexes IconShape.values(), so the list order
            // must match enum declaration order; for example, which 2 posts the third constant.
            case 0:
                ((IconShapeDialog) this.fragment).getViewModel().getLiveData().postValue(IconShape.values()[which]);
                return;
            case 1:
                ((ResetLayoutDialog) this.fragment).getViewModel().getLiveData().postValue(Unit.INSTANCE);
                return;
            case 2:
                ((ResetThemeDialog) this.fragment).getViewModel().getLiveData().postValue(Unit.INSTANCE);
                return;
            default:
                ColorChooserDialog.ColorChooserDialogImpl chooser = (ColorChooserDialog.ColorChooserDialogImpl) this.fragment;
                // requireArguments throws IllegalStateException if the fragment was created
                // without arguments.
                int requestCode = chooser.requireArguments().getInt("KEY_REQUEST_CODE");
                ColorChooserDialog.ResultListener listener = chooser.resultListener();
                // With no listener set, the chosen color is dropped silently.
                if (listener != null) {
                    listener.onColorChosen(requestCode, Activity.RESULT_OK, chooser.chooserView().getColor());
                }
                return;
        }
    }
}
