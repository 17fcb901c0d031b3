/*
 * Hides the soft keyboard on the per-app screen whenever the search field fires an editor action,
 * whatever the action id or key event.
 */
package app.events;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalbetec.android.orientation.view.EachAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final EachAppFragment fragment;

    public SearchActionListener(EachAppFragment eachAppFragment) {
        this.fragment = eachAppFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EachAppFragment eachAppFragment = this.fragment;
        Intrinsics.checkNotNullParameter(eachAppFragment, "this$0");
        eachAppFragment.hideKeyboard();
        // Returning true marks the action as consumed, so the default editor handling does not
        // run.
        return true;
    }
}
