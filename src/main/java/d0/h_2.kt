package d0

import com.dalbetec.android.orientation.ads.AdsSupportInfo
import org.json.JSONObject

/**
 * Reads the ads-support JSON (`support`, `appid`, `mainPid`, `splashPid`) into [AdsSupportInfo].
 * No text gives null; text that is not a JSON object throws.
 */
class h_2 {
    fun a(json: String?): Any? {
        if (json == null) return null
        val obj = JSONObject(json)
        return AdsSupportInfo(
            obj.optBoolean("support"),
            obj.optString("appid", null),
            obj.optString("mainPid", null),
            obj.optString("splashPid", null),
        )
    }
}
