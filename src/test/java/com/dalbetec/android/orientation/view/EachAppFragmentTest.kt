/*
 * Exercises the per-app orientation screen: the app list, search, the per-app switch, and choosing
 * or clearing a row's orientation, which ForegroundPackageSettings stores in its database. Store
 * work runs in ForegroundPackageSettings.scope, and settle keeps idling the main looper until that
 * scope has no child jobs beyond those left from earlier tests; stored reads database rows back
 * the same way. One test installs two launcher apps and one without a launcher entry, denies usage
 * access and checks listing, search and storing. The other rebinds an adapter row to another app
 * while the first app's icon is still loading and checks that the late icon is not shown.
 */
package com.dalbetec.android.orientation.view

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalbetec.android.orientationmanager.R
import foreground.settings.ForegroundPackageSettings
import foreground.settings.Orientation
import foreground.settings.OrientationGuides
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import settings.SettingKey

@RunWith(RobolectricTestRunner::class)
class EachAppFragmentTest {
    /**
     * The scope's Job is the parent of every coroutine launched in it, so its children show
     * whether store work is still running.
     */
    private val scopeJob = ForegroundPackageSettings.scope.coroutineContext[Job]!!

    // Store jobs of earlier tests in this sandbox lost their main-looper tasks; they are not waited for.
    private val earlier = scopeJob.children.toSet()

    /**
     * Alternates 20 ms of main looper time with real sleeps, since jobs may run on other threads
     * and post results back.
     */
    private fun settle() {
        do {
            // Lets frames (layout of lists and dialogs) run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        } while (scopeJob.children.any { it !in earlier })
        // A last idle runs whatever the final job posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun stored(): Map<String, Int> {
        var rows = emptyMap<String, Int>()
        // rows is set inside the coroutine and read after settle, which returns only once this job
        // has finished.
        ForegroundPackageSettings.scope.launch {
            rows = ForegroundPackageSettings.database.packageSettingDao().getAll().associate { it.packageName to it.orientation }
        }
        settle()
        return rows
    }

    /**
     * Registers a package with Robolectric's package manager; only a launcher app also gets a main
     * activity with a MAIN/LAUNCHER filter.
     */
    private fun install(pkg: String, label: String, launcher: Boolean) {
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        val activity = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        if (launcher) {
            pm.addOrUpdateActivity(activity)
            pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * Reads the orientation label of a row that is currently laid out; the !! fails for a row that
     * is not.
     */
    private fun label(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.orientation_label).text.toString()

    /**
     * Clicks a row, then picks the given entry in the dialog's list, scrolling first so that entry
     * has a laid-out view holder.
     */
    private fun choose(fragment: EachAppFragment, list: RecyclerView, row: Int, choice: Int) {
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        settle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("EachAppOrientationDialog") as DialogFragment
        val choices = find(dialog.dialog!!.window!!.decorView, RecyclerView::class.java)!!
        choices.scrollToPosition(choice)
        settle()
        choices.findViewHolderForAdapterPosition(choice)!!.itemView.performClick()
        settle()
    }

    @Test
    fun listsSearchesStoresAndResetsPerAppOrientations() {
        install("com.example.alpha", "Alpha", true)
        install("com.example.beta", "Beta", true)
        install("com.example.gamma", "Gamma", false)
        // A cached setting for a package that is not installed, which loading the list must drop.
        ForegroundPackageSettings.cache["com.example.gone"] = Orientation.PORTRAIT
        AppSettings.settings.store.putBoolean2(SettingKey.REVIEW_REVIEWED_BOOLEAN, true)
        val appOps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager::class.java))
        // Ignored usage stats access is what makes the fragment show its usage permission dialog.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), RuntimeEnvironment.getApplication().packageName, AppOpsManager.MODE_IGNORED)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.eachAppFragment)
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as EachAppFragment
        // The list loads off the main thread.
        while (fragment.adapter == null) settle()
        settle()
        // Usage access is missing: the dialog asks for it.
        val usage = fragment.childFragmentManager.findFragmentByTag("UsageAppPermissionDialog") as DialogFragment
        usage.dismiss()

        val binding = fragment.binding!!
        val list = binding.appRecyclerView
        // Launcher apps only, sorted by label; the uninstalled package lost its setting.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertFalse(ForegroundPackageSettings.cache.containsKey("com.example.gone"))

        // The select-all box widens the list to every installed app, three here, and the second
        // click restores the launcher-only list.
        binding.selectAllCheckBox.performClick()
        settle()
        assertEquals(3, list.adapter!!.itemCount)
        binding.selectAllCheckBox.performClick()

        // The mixed-case query matches beta's package name, so search ignores case.
        binding.searchEditText.setText("Com.Example.B")
        settle()
        assertEquals(1, list.adapter!!.itemCount)
        binding.searchEditText.setText("nothing")
        settle()
        assertEquals(View.VISIBLE, binding.noAppCaution.visibility)
        // Tapping the empty text clears the query and brings back the full list.
        binding.emptyText.performClick()
        settle()
        assertEquals("", binding.searchEditText.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, binding.noAppCaution.visibility)

        // The menu switch turns per-app control on.
        assertEquals(View.VISIBLE, binding.packageCheckDisabled.visibility)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (toolbar.menu.findItem(R.id.switch_item).actionView as SwitchCompat).isChecked = true
        // Checking the menu switch writes the per-app flag straight to AppSettings and hides the
        // disabled notice.
        assertTrue(AppSettings.settings.isEnabled())
        assertEquals(View.GONE, binding.packageCheckDisabled.visibility)

        // The dialog's entries follow the guide order, so the landscape index is looked up rather
        // than fixed.
        val landscape = OrientationGuides.guides.indexOfFirst { it.orientation == Orientation.LANDSCAPE }
        choose(fragment, list, 0, landscape)
        assertEquals(activity.getString(R.string.label_landscape), label(list, 0))
        // Each row stores the orientation's numeric value under the package name.
        assertEquals(mapOf("com.example.alpha" to Orientation.LANDSCAPE.value), stored())

        // The entry one past the last guide clears the setting: the label turns empty and the row
        // is deleted.
        choose(fragment, list, 0, OrientationGuides.guides.size)
        assertEquals("", label(list, 0))
        assertEquals(emptyMap<String, Int>(), stored())
    }

    @Test
    fun aRowRefilteredWhileItsIconLoadsKeepsTheNewAppsIcon() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val alpha = EachAppFragment.AppInfo(ApplicationInfo().apply { packageName = "com.example.alpha" }, "Alpha", "com.example.alpha", true)
        val beta = EachAppFragment.AppInfo(ApplicationInfo().apply { packageName = "com.example.beta" }, "Beta", "com.example.beta", true)
        // The adapter is built directly, with a click handler that does nothing, apart from any
        // fragment.
        val adapter = EachAppFragment.AppListAdapter(activity, listOf(alpha, beta)) { _, _ -> }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        // Beta already has an icon while alpha's is still null, so the first bind starts loading
        // alpha's icon.
        beta.icon = ColorDrawable(Color.BLUE)
        // After update applies the query, beta is at position 0 for the second bind of the same
        // holder.
        adapter.query = "beta"
        adapter.update()
        adapter.onBindViewHolder(holder, 0)
        // Waits until alpha's load has finished, then requires the holder to still show beta's
        // icon.
        while (alpha.icon == null) settle()
        assertSame(beta.icon, holder.binding.appIcon.drawable)
    }
}
