/*
 * Observes two LiveData sources for the per-app screen. In mode 0 it receives a changed row
 * position and redraws that row. In any other mode it receives the loaded app list and builds the
 * list adapter. Loading the list also launches UpdateInstalledPackages on
 * ForegroundPackageSettings.scope with the cached package keys and the loaded package names, then
 * hides the progress bar.
 */
package app.events;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetec.android.orientation.service.MainService;
import com.dalbetec.android.orientation.view.EachAppFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import foreground.settings.ForegroundPackageSettings;
import foreground.settings.UpdateInstalledPackages;
import kotlin.jvm.internal.Intrinsics;
import tracking.AnalyticsManager;

public final class EachAppObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final EachAppFragment fragment;

    public EachAppObserver(EachAppFragment eachAppFragment, int i) {
        this.mode = i;
        this.fragment = eachAppFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                EachAppFragment eachAppFragment = this.fragment;
                Integer num = (Integer) obj;
                Objects.requireNonNull(eachAppFragment);
                // A null position is ignored. The row is redrawn only if an adapter exists, and
                // AnalyticsManager is updated only while MainService.running is true.
                if (num != null) {
                    RecyclerView.Adapter adapter = eachAppFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(num.intValue());
                    }
                    if (MainService.running) {
                        AnalyticsManager.INSTANCE.update();
                        return;
                    }
                    return;
                }
                return;
            default:
                EachAppFragment eachAppFragment2 = this.fragment;
                List<EachAppFragment.AppInfo> list = (List) obj;
                Objects.requireNonNull(eachAppFragment2);
                // collectionSizeOrDefault uses the list's size as the initial capacity, falling
                // back to 10 for a non-collection. The loop collects one package name per app,
                // duplicates included.
                ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<EachAppFragment.AppInfo> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().packageName);
                }
                // The cache keys are copied into a list, so the coroutine gets a snapshot rather
                // than the live key set.
                List cachedPackages = CollectionsKt.toList(ForegroundPackageSettings.cache.keySet());
                BuildersKt.launch(ForegroundPackageSettings.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateInstalledPackages(cachedPackages, arrayList, null));
                Context requireContext = eachAppFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A new adapter replaces any earlier one each time a list arrives, and row clicks
                // go to an OrientationDialogOpener for this fragment.
                EachAppFragment.AppListAdapter appListAdapter = new EachAppFragment.AppListAdapter(requireContext, list, new OrientationDialogOpener(eachAppFragment2));
                eachAppFragment2.adapter = appListAdapter;
                eachAppFragment2.getBinding().appRecyclerView.setAdapter(appListAdapter);
                eachAppFragment2.getBinding().progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
