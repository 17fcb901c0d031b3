package adconfig

import android.content.Context
import android.preference.PreferenceManager
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.json.JSONArray
import org.json.JSONObject
import settings.AppSettings
import settings.SettingKey

/**
 * Starts the ad SDK with the app id the ads-support answer stored, and builds its config with the
 * user's ad personalisation choice.
 */
class AdConfigHelper {
    /** Only when the ads-support answer said ads are supported; otherwise SDK ads stay off. */
    fun initialize(context: Context) {
        if (isEnabled) {
            TTAdSdk.init(context, createConfig(context))
        }
    }

    /** Personalised ads stay on until the user turns SP_AD_PERSONAL_SETTING off. */
    fun createConfig(context: Context): TTAdConfig {
        val personal = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SP_AD_PERSONAL_SETTING", true)
        val personalAdsType = JSONObject().put("name", "personal_ads_type").put("value", if (personal) "1" else "0")
        return TTAdConfig.Builder()
            .appId(AppSettings.settings.store.getString2(SettingKey.TTADS_APPID_STRING))
            .data(JSONArray().put(personalAdsType).toString())
            .build()
    }

    companion object {
        /** SDK ads are on once the ads-support answer has said they are supported. */
        val isEnabled: Boolean
            get() = AppSettings.settings.store.getBoolean2(SettingKey.TTADS_ISSUPPORT_BOOLEAN, false)
    }
}
