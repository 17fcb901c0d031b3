/*
 * Opens AdPersonalSettingActivity, whose personal-ads switch starts checked, and clicks it once.
 * The click must write false under SP_AD_PERSONAL_SETTING in default preferences and push a config
 * to TTAdSdk whose data holds the value "0".
 */
package com.dalbetec.android.orientation.ads

import android.preference.PreferenceManager
import androidx.appcompat.widget.SwitchCompat
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dalbetec.android.orientationmanager.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdPersonalSettingActivityTest {
    @Test
    fun switchStoresChoiceAndUpdatesSdkConfig() {
        val activity = Robolectric.buildActivity(AdPersonalSettingActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.ad_personal_switch)
        assertTrue(switch.isChecked)

        switch.performClick()

        // Reading with a default of true makes the check fail if the click stored nothing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SP_AD_PERSONAL_SETTING", true))
        assertTrue(TTAdSdk.getAdConfig().data.contains("\"value\":\"0\""))
    }
}
