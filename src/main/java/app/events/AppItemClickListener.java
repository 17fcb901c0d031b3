/*
 * Forwards a tap on one row of the app list to the adapter's onItemClick callback, passing the
 * row's position and the package name of the app that the row was bound to.
 */
package app.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetec.android.orientation.view.EachAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemClickListener implements View.OnClickListener {
    public final EachAppFragment.AppListAdapter adapter;
    public final EachAppFragment.ViewHolder holder;
    public final EachAppFragment.AppInfo info;

    public AppItemClickListener(EachAppFragment.AppListAdapter appListAdapter, EachAppFragment.ViewHolder viewHolder, EachAppFragment.AppInfo appInfo) {
        this.adapter = appListAdapter;
        this.holder = viewHolder;
        this.info = appInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EachAppFragment.AppListAdapter appListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        EachAppFragment.AppInfo appInfo = this.info;
        Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(appInfo, "$info");
        // The position is read at click time rather than stored, so it reflects any moves since
        // binding. getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
        // current position.
        appListAdapter.onItemClick.invoke(Integer.valueOf(viewHolder.getAdapterPosition()), appInfo.packageName);
    }
}
