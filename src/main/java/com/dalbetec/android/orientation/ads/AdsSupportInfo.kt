package com.dalbetec.android.orientation.ads

/** The ads-support answer: whether SDK ads are supported, the SDK app id and the two ad ids. */
class AdsSupportInfo(
    private val support: Boolean,
    val appid: String?,
    val mainPid: String?,
    val splashPid: String?,
) {
    fun isSupport() = support
}
