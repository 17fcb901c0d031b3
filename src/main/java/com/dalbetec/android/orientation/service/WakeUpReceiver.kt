/*
 * Reacts to any broadcast it is delivered by reading the resident flag from the app settings store
 * and starting the main service controller only when that flag is true.
 */
package com.dalbetec.android.orientation.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import settings.AppSettings as Settings
import settings.SettingKey as SettingKeys
import tracking.AnalyticsManager

class WakeUpReceiver : BroadcastReceiver() {

    /**
     * The intent's action is never inspected, so every delivered broadcast runs the same check.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("privacy", "ensureResident")

        // A missing setting reads as false, so nothing is started until the flag is stored as
        // true.
        val isResidentEnabled = Settings.settings.store.getBoolean2(SettingKeys.RESIDENT_BOOLEAN, false)
        if (isResidentEnabled) {
            Log.d("privacy", "ensureResident do")
            Log.d("privacy", "MainController start")
            // Started with the application-wide context rather than the receiver's.
            MainService.controller.start(AnalyticsManager.appContext!!)
        }
    }
}
