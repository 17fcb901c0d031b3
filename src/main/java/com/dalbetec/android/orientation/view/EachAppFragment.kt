/*
 * Lists the device's apps so the orientation saved for each package can be seen and changed.
 * onViewCreated wires the search box, the show-all checkbox and two LiveData observers, then
 * builds the app list on an IO coroutine and posts it to a LiveData observed through
 * EachAppObserver. AppListAdapter keeps that full list and shows a subset filtered by the show-all
 * setting and the search query. It diffs each new subset with AppDiffCallback and loads icons
 * lazily. onResume refreshes the disabled banner and asks for usage-stats permission when it is
 * missing.
 */
package com.dalbetec.android.orientation.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

import com.dalbetec.android.orientation.util.AutoClearedValue
import com.dalbetec.android.orientation.view.dialog.EachAppOrientationDialogViewModel
import com.dalbetec.android.orientation.view.dialog.UsageAppPermissionDialog
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.FragmentEachAppBinding
import com.dalbetec.android.orientationmanager.databinding.ItemEachAppBinding

import foreground.settings.ForegroundPackageSettings
import foreground.settings.Orientation
import foreground.settings.OrientationGuides

import app.events.EachAppComparator
import app.events.EachAppObserver
import app.events.SearchActionListener
import app.events.SearchTextWatcher
import app.events.SwitchChangeListener
import app.events.AppItemClickListener
import app.util.PermissionHelper

import settings.AppSettings

/**
 * Fragment for look & set orientation per application
 */
class EachAppFragment : Fragment(R.layout.fragment_each_app) {

    /**
     * Gives DiffUtil two snapshots of the visible list. A row's identity is its package name,
     * which distinctBy in onViewCreated keeps unique within one list.
     */
    class AppDiffCallback(
        private val oldList: List<AppInfo>,
        private val newList: List<AppInfo>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Both lists are filtered from the same apps list, so an app kept by a new filter is
         * matched to its old row. DiffUtil then emits inserts and removes instead of a full
         * reload.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
        }

        /**
         * Only the package name is compared, so the diff never rebinds a row whose orientation
         * changed. Those refreshes come from the notifyItemChanged call on the dialog's
         * liveData.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
        }
    }

    /**
     * Stays null until it is assigned. onDestroyView reaches it only through a safe call, so a
     * null adapter is tolerated there.
     */
    @JvmField
    var adapter: AppListAdapter? = null

    /**
     * Set in onViewCreated. Every read uses !!, so code that reads it must run while the view
     * exists.
     */
    var binding by AutoClearedValue<FragmentEachAppBinding>(this)

    // Use lazy for AppSettings to ensure initialization only when accessed
    val settings by lazy { AppSettings.settings }
    /**
     * Parent of coroutineScope. Cancelling it in onDestroyView cancels every coroutine launched in
     * that scope.
     */
    val job = Job()
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Hides keyboard.
     */
    fun hideKeyboard() {
        // Uses the search field's window token. HIDE_NOT_ALWAYS leaves the keyboard up if it was
        // shown with SHOW_FORCED.
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binding!!.searchEditText.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.app_menu, menu)

        // The menu switch mirrors the global enabled setting. Its listener is built with 0 and the
        // checkbox's listener in onViewCreated with 1.
        val item: MenuItem = menu.findItem(R.id.switch_item)
        val switchCompat = item.actionView as SwitchCompat
        // The checked state is set before the listener is attached, so the initial value does not
        // fire SwitchChangeListener.
        switchCompat.isChecked = settings.isEnabled()
        switchCompat.setOnCheckedChangeListener(SwitchChangeListener(this, 0))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any coroutine started in coroutineScope, and the icon loads of the list's
        // adapter, once the view is gone.
        job.cancel()
        adapter?.coroutineScope?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on every resume, so the banner follows a change to the enabled setting made
        // while the fragment was paused.
        binding!!.packageCheckDisabled.visibility = if (settings.isEnabled()) View.GONE else View.VISIBLE

        // Check UsageStats permission
        val context = requireContext()
        if (!PermissionHelper.hasUsageStatsPermission(context)) {
            // Check for duplicate dialog
            val fragmentManager = childFragmentManager
            // Showing a dialog after onSaveInstanceState throws IllegalStateException. The tag
            // lookup stops a second copy from stacking on each resume while the permission is
            // still missing.
            if (!fragmentManager.isStateSaved) { // Ensure state is not saved before showing dialog
                val tag = "UsageAppPermissionDialog"
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    val dialog = UsageAppPermissionDialog()
                    dialog.show(fragmentManager, tag)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentEachAppBinding.bind(view)
        // Without this call onCreateOptionsMenu is never invoked and the enable switch never
        // appears.
        setHasOptionsMenu(true)

        binding!!.appRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        binding!!.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        binding!!.searchEditText.setOnEditorActionListener(SearchActionListener(this))
        // The checked state is set before the listener, as with the menu switch, so restoring the
        // saved value triggers no change.
        binding!!.selectAllCheckBox.isChecked = settings.isShowAllApps()
        binding!!.selectAllCheckBox.setOnCheckedChangeListener(SwitchChangeListener(this, 1))
        // Clearing the text triggers onTextChanged, which resets the filter.
        binding!!.emptyText.setOnClickListener {
            binding!!.searchEditText.text.clear()
        }

        // Fragment-scoped view model. Observing with viewLifecycleOwner detaches the observer when
        // the view is destroyed.
        val orientationDialogViewModel : EachAppOrientationDialogViewModel by viewModels()
        // The changed row is rebound and rereads its orientation from
        // ForegroundPackageSettings.cache.
        orientationDialogViewModel.liveData.observe(viewLifecycleOwner, EachAppObserver(this, 0))

        // Local to this call. The IO coroutine uses postValue because setValue must run on the
        // main thread.
        val liveData = MutableLiveData<List<AppInfo>>()
        liveData.observe(viewLifecycleOwner, EachAppObserver(this, 1))

        // Load the app list
        val context = requireContext()
        // The package query and the labels load off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            Log.d("privacy", "makeAppList")

            val packageManager = context.packageManager
            // Every installed application, flagged false (not a launcher entry). mapNotNull drops
            // packages with no applicationInfo.
            val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)
                .mapNotNull { it.applicationInfo }
                .map { it to false }

            val launcherActivities = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).let {
                    // MATCH_ALL returns matching activities without the default filtering applied.
                    packageManager.queryIntentActivities(it, PackageManager.MATCH_ALL)
                        .mapNotNull { it.activityInfo }.map { it to true }
                }

            val homeActivities = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME).let {
                    packageManager.queryIntentActivities(it, PackageManager.MATCH_ALL)
                        .mapNotNull { it.activityInfo }.map { it to true }
                }

            // Order matters. distinctBy keeps the first entry per package, and launcher and home
            // activities come before installed packages. For example, a package found both as a
            // launcher activity and as an installed app keeps the launcher entry (true) and drops
            // the false one. The fragment's own package is excluded before deduplication.
            val result = (launcherActivities + homeActivities + installedPackages)
                .filter { it.first.packageName != context.packageName }
                .distinctBy { it.first.packageName }
                .map {
                    val (info, isLauncher) = it
                    // For a launcher or home entry the label comes from the activity's info, not
                    // the application's.
                    val label = info.loadLabel(packageManager).toString()
                    AppInfo(info, label, info.packageName, isLauncher)
                }
                .sortedWith(EachAppComparator<AppInfo>())

            liveData.postValue(result)
        }
    }

    data class AppInfo(
        val info: PackageItemInfo,
        val label: String,
        @JvmField val packageName: String,
        val launcher: Boolean
    ) {
        /**
         * Icon cache filled by the adapter's first async load. It is null until then, and later
         * binds reuse it.
         */
        var icon: Drawable? = null
    }

    /**
     * apps is the full list and never changes. visibleApps is the subset currently shown.
     */
    class AppListAdapter(
        val context: Context,
        val apps: List<AppInfo>, // Receive pre-sorted list
        @JvmField val onItemClick: (Int, String) -> Unit
    ) :
        RecyclerView.Adapter<ViewHolder>() {

        val inflater = LayoutInflater.from(context)
        /**
         * Has no parent Job. The fragment's onDestroyView cancels it directly, which stops pending
         * icon loads.
         */
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        val settings: AppSettings = AppSettings.settings
        val defaultIcon by lazy {
            // getDrawable returns null when the resource is missing, so !! throws on the first
            // placeholder use.
            AppCompatResources.getDrawable(context, R.drawable.ic_launcher_background)!!
        }

        /**
         * Read by update(). contains lowercases only the label and package name, so a query
         * holding uppercase letters matches nothing unless it is lowercased first.
         */
        var query: String = ""
        /**
         * Built with an empty query, so only the show-all setting applies at construction.
         */
        var visibleApps = if (settings.isShowAllApps()) {
            apps
        } else {
            apps.filter { it.launcher }
        }

        fun contains(app: AppInfo, query: String) : Boolean {
            // Locale.ENGLISH keeps lowercasing independent of the device locale. For example,
            // query "cam" matches label "Camera" via "camera", or a package name containing "cam".
            return app.label.lowercase(Locale.ENGLISH).contains(query) ||
                app.packageName.lowercase(Locale.ENGLISH).contains(query)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            val appInfo = visibleApps[position]
            // The app is stored as the tag so the async icon load below can tell whether this
            // view still shows the same app.
            binding.root.tag = appInfo
            if (appInfo.icon != null) {
                binding.appIcon.setImageDrawable(appInfo.icon)
            } else {
                // Load icon async if needed
                // Shows the placeholder first so a recycled view never keeps the previous
                // app's icon while the real one loads.
                binding.appIcon.setImageDrawable(defaultIcon)
                coroutineScope.launch {
                    val icon = withContext(Dispatchers.IO) {
                        appInfo.info.loadIcon(context.packageManager)
                    }
                    appInfo.icon = icon
                    // The holder may have been rebound to another row while the icon loaded, so
                    // the icon is applied only if the tag still holds this app. The cached
                    // icon on AppInfo is used on the next bind either way.
                    if (binding.root.tag === appInfo) {
                        binding.appIcon.setImageDrawable(icon)
                    }
                }
            }
            binding.appLabel.text = appInfo.label
            binding.appPackage.text = appInfo.packageName
            val packageName = appInfo.packageName
            // A package with no cache entry is treated as INVALID, which shows no icon and an
            // empty label.
            var orientation = ForegroundPackageSettings.cache[packageName]
            if (orientation == null) {
                orientation = Orientation.INVALID
            }

            if (orientation !== Orientation.INVALID) {
                // The first guide whose orientation matches supplies the row's icon and label.
                OrientationGuides.guides.firstOrNull { it.orientation == orientation }?.also {
                    binding.orientationIcon.setImageResource(it.iconRes)
                    binding.orientationLabel.setText(it.labelRes)
                }
            } else {
                // Resource id 0 clears the image, so a recycled row shows no orientation icon.
                binding.orientationIcon.setImageResource(0)
                binding.orientationLabel.text = ""
            }
            // A new listener is built on each bind, capturing this row's holder and app.
            binding.root.setOnClickListener(AppItemClickListener(this, holder, appInfo))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemEachAppBinding
                .inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        /**
         * Rebuilds the subset from the full list using the current query and show-all setting. For
         * example, with show-all off and query "map", only launcher entries whose lowercase label
         * or package contains "map" remain.
         */
        fun update() {
            val old = visibleApps
            val currentQuery = query
            val newList = if (currentQuery.isEmpty()) {
                if (settings.isShowAllApps()) {
                    apps
                } else {
                    apps.filter { it.launcher }
                }
            } else {
                if (settings.isShowAllApps()) {
                    apps.filter { app -> contains(app, currentQuery) }
                } else {
                    apps.filter { it.launcher && contains(it, currentQuery) }
                }
            }

            // Assigned before dispatching, so the adapter callbacks that DiffUtil triggers read
            // the new list and size.
            visibleApps = newList
            // Runs on the calling thread. With detectMoves left at its default, moves are detected
            // too.
            val result = DiffUtil.calculateDiff(
                AppDiffCallback(old, newList)
            )
            result.dispatchUpdatesTo(this)
        }

        override fun getItemCount() = visibleApps.size
    }

    /**
     * Holds the row binding that onBindViewHolder fills and that the async icon load writes to.
     */
    class ViewHolder(val binding: ItemEachAppBinding) :
        RecyclerView.ViewHolder(binding.root)
}
