package com.dalbetec.android.orientation

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import com.dalbetec.android.orientation.room.database.PackageSettingsDatabase
import foreground.settings.ForegroundPackageSettings
import settings.AppSettings
import tracking.AnalyticsManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AnalyticsManager.appContext = applicationContext
        AppSettings.settings = AppSettings(this)
        AppCompatDelegate.setDefaultNightMode(AppSettings.settings.nightMode)
        ForegroundPackageSettings.database =
            Room.databaseBuilder(this, PackageSettingsDatabase::class.java, "package_settings.db").build()
        ForegroundPackageSettings.initialize()
    }

    /** Starts what the user's consent unlocks. */
    fun initialize() {
    }

    companion object {
        lateinit var instance: App
    }
}
