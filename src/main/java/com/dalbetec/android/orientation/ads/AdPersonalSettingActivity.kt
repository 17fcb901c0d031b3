/*
 * Shows a single switch bound to SP_AD_PERSONAL_SETTING in the default preferences. onCreate reads
 * the stored value to set the switch, then hands later changes to a SwitchChangeListener in mode
 * settingCode.
 */
package com.dalbetec.android.orientation.ads

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.events.SwitchChangeListener
import com.dalbetec.android.orientationmanager.databinding.ActivityAdPersonalSettingBinding

/** The ad personalisation screen: one switch for SP_AD_PERSONAL_SETTING (on until turned off). */
class AdPersonalSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAdPersonalSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdPersonalSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The checked state is set before the listener is attached, so the initial value does not
        // reach SwitchChangeListener as a change.
        binding.adPersonalSwitch.isChecked =
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SP_AD_PERSONAL_SETTING", true)
        binding.adPersonalSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, settingCode))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** SwitchChangeListener's mode for this screen's switch. */
        const val settingCode = 2
    }
}
