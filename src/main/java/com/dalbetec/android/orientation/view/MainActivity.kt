/*
 * Sets up the main screen. The toolbar becomes an action bar tied to the navigation controller, a
 * NavElevationListener follows destination changes, and OrientationHelper applies the display
 * orientation. An asynchronous OkHttp request then goes to the ads-support URL, and its response
 * passes through ForumApiCallback to AdsSupportCallback. On a fresh start, the review dialog is
 * shown unless REVIEW_REVIEWED_BOOLEAN or REVIEW_REPORTED_BOOLEAN is set.
 */
package com.dalbetec.android.orientation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import app.events.AdsSupportCallback
import app.events.NavElevationListener
import app.util.ForumApi
import app.util.ForumApiCallback
import app.util.OrientationHelper
import com.dalbetec.android.orientation.view.dialog.ReviewDialog
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.ActivityMainBinding
import okhttp3.OkHttpClient
import okhttp3.Request
import settings.AppSettings
import settings.SettingKey

/**
 * Hosts the navigation graph under the toolbar, asks the ads-support server, and offers the review
 * dialog until it was answered with review or later.
 */
class MainActivity : AppCompatActivity() {
    val tag = "MainActivity"
    /**
     * This is read when the activity is constructed, which works because App.onCreate has already
     * set AppSettings.settings by then.
     */
    val settings = AppSettings.settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The cast assumes nav_host_fragment holds a NavHostFragment, and throws otherwise.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController)
        navController.addOnDestinationChangedListener(NavElevationListener(binding, this))

        OrientationHelper.applyDisplayOrientation(this)

        val api = ForumApi().apply { client = OkHttpClient() }
        // enqueue returns at once, and the response is handled on an OkHttp background thread, not
        // here.
        api.client!!.newCall(Request.Builder().url(getString(R.string.ads_support_url)).build())
            .enqueue(ForumApiCallback(AdsSupportCallback(this), api))

        // savedInstanceState == null stops a second copy of the dialog after recreation, since the
        // fragment manager restores one that was already showing.
        if (savedInstanceState == null &&
            !settings.store.getBoolean2(SettingKey.REVIEW_REVIEWED_BOOLEAN, false) &&
            !settings.store.getBoolean2(SettingKey.REVIEW_REPORTED_BOOLEAN, false)
        ) {
            ReviewDialog().show(supportFragmentManager, "ReviewDialog")
        }
    }

    /**
     * Up goes to the previous navigation destination; at the start destination it falls back to
     * the activity's default handling.
     */
    override fun onSupportNavigateUp() =
        findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
}
