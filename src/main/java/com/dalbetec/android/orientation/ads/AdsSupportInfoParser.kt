package com.dalbetec.android.orientation.ads

import org.json.JSONObject

/**
 * Reads the ads-support JSON (`support`, `appid`, `mainPid`, `splashPid`) into [AdsSupportInfo].
 * No text gives null; text that is not a JSON object throws.
 */
class AdsSupportInfoParser {
    fun parse(json: String?): AdsSupportInfo? {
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
