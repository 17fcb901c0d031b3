package app.util

import android.content.Context
import android.preference.PreferenceManager

/** Reads the splash's consent flag from the default preferences, where the agree button stores it. */
object SplashPolicyChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun check(context: Context, key: String, defValue: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue)
}
