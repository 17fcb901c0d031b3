/*
 * Sets up the process-wide state the rest of the app reads. In onCreate, the singletons are filled
 * in a fixed order: instance, the analytics context, AppSettings.settings, the night mode and the
 * package-settings database. A later, separate call to initialize binds the device-id service and
 * schedules a DeviceIdTask on the main thread. Code that reads AppSettings.settings or
 * ForegroundPackageSettings.database before onCreate finishes meets an uninitialised value.
 */
package com.dalbetec.android.orientation

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import app.task.DeviceIdTask
import com.dalbetec.android.orientation.room.database.PackageSettingsDatabase
import device.DeviceManager
import deviceid.DeviceIdConnection
import deviceid.DeviceIdManager
import foreground.settings.ForegroundPackageSettings
import settings.AppSettings
import tracking.AnalyticsManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AnalyticsManager.appContext = applicationContext
        // AppSettings must exist before the next line reads the night mode from it.
        AppSettings.settings = AppSettings(this)
        AppCompatDelegate.setDefaultNightMode(AppSettings.settings.nightMode)
        ForegroundPackageSettings.database =
            Room.databaseBuilder(this, PackageSettingsDatabase::class.java, "package_settings.db").build()
        ForegroundPackageSettings.initialize()
    }

    /** Starts what the user's consent unlocks. */
    fun initialize() {
        val deviceIdManager = DeviceIdManager()
        deviceIdManager.context = this
        // The connection wraps this manager and is stored on it, and bindService below is given
        // that same stored connection.
        deviceIdManager.connection = DeviceIdConnection(deviceIdManager)
        val service = ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
        bindService(Intent().setComponent(service), deviceIdManager.connection, Context.BIND_AUTO_CREATE)
        DeviceManager.context = this
        DeviceManager.idSource.provider = deviceIdManager
        val handler = Handler(Looper.getMainLooper())
        val task = DeviceIdTask(handler)
        // The task runs on the main looper after its own initialDelayMs, not at once.
        handler.postDelayed(task, task.initialDelayMs)
    }

    companion object {
        lateinit var instance: App
    }
}
