/*
 * Shows this app's label, version name and package name in three text views, read from its own
 * PackageInfo and ApplicationInfo. The toolbar's up arrow closes the screen.
 */
package com.dalbetec.android.orientation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalbetec.android.orientationmanager.databinding.ActivityAppInfoBinding

/**
 * Shows the app's name, version and package as PackageManager reports them.
 */
class AppInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAppInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Flags of 0 are enough, because versionName and packageName come without extra flags, and
        // the app's own package is always installed.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        binding.firstTextView.text = applicationInfo.loadLabel(packageManager)
        binding.secondTextView.text = packageInfo.versionName
        binding.thirdTextView.text = packageInfo.packageName
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object
}
