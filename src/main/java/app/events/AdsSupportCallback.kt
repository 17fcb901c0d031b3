/*
 * Handles the forum API reply about ad support. On success it parses the JSON and, when the parsed
 * info reports support, stores the support flag, app id and the two placement ids in the
 * activity's settings store. It then records the request time in the default shared preferences.
 * Errors are only logged.
 */
package app.events

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import app.util.ForumApi.ForumCallback
import com.dalbetec.android.orientation.ads.AdsSupportInfo
import com.dalbetec.android.orientation.ads.AdsSupportInfoParser
import com.dalbetec.android.orientation.view.MainActivity
import settings.SettingKey

class AdsSupportCallback(val activity: MainActivity) : ForumCallback {

  override fun onError(code: Int, message: String?) {
    Log.e(activity.tag, "fail $code message $message")
  }

  override fun onSuccess(json: String?) {
    Log.d(activity.tag, "success $json")
    val parser = AdsSupportInfoParser()
    try {
      // A parse failure throws, is caught below and skips the timestamp write.
      val adsSupportInfo: AdsSupportInfo? = parser.parse(json)
      // Nothing is written or cleared when support is off or the result is null, so values stored
      // by an earlier supported reply stay in place.
      if (adsSupportInfo != null && adsSupportInfo.isSupport()) {
        activity.settings.store.putBoolean2(SettingKey.TTADS_ISSUPPORT_BOOLEAN, true)
        activity.settings.store.putString2(SettingKey.TTADS_APPID_STRING, adsSupportInfo.appid)
        activity.settings.store.putString2(SettingKey.TTADS_MAIN_ADIS_STRING, adsSupportInfo.mainPid)
        activity.settings.store.putString2(SettingKey.TTADS_SPLASH_ADID_STRING, adsSupportInfo.splashPid)
      }

      // The timestamp is written after every successful parse, whether or not ads are supported,
      // so it marks the last answered request rather than the last enabled one.
      val currentTimeMillis = System.currentTimeMillis()
      val sharedPreferences: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(activity)
      if (sharedPreferences != null) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putLong("SP_LAST_REQUEST_TIMESTAMP_KEY", currentTimeMillis)
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
