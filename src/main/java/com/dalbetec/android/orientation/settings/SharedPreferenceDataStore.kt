/*
 * Wraps one SharedPreferences with plain getters and setters. Each put opens its own editor and
 * applies it, so the value is in memory at once and reaches disk asynchronously, and two puts are
 * two separate edits. preferences is public, so callers can make edits the wrapper lacks, such as
 * removing a key.
 */
package com.dalbetec.android.orientation.settings

import android.content.SharedPreferences

/** Typed reads and writes over one [SharedPreferences] file. */
class SharedPreferenceDataStore(@JvmField val preferences: SharedPreferences) {
    fun getBoolean(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int) = preferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long) = preferences.getLong(key, defValue)

    fun getString(key: String, defValue: String?) = preferences.getString(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
