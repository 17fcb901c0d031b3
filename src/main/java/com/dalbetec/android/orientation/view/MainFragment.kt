/*
 * Runs the main screen. It binds the six content buttons to MainClickListener actions, keeps the
 * on/off button text in step with the service through Controller, and applies the night mode
 * chosen in the dialog. It also loads one express ad when ads are enabled. State flows one way:
 * MainService.running goes through refreshState into Controller.isRunning, whose setter updates
 * the button and restarts the notice check on handler. binding is set in onViewCreated, so nothing
 * may set isRunning before then.
 */
package com.dalbetec.android.orientation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import adconfig.AdConfigHelper
import app.events.MainClickListener
import app.events.MainFragmentAdListener
import app.events.MainFragmentDislikeCallback
import app.events.MainFragmentDownloadListener
import app.events.MainPollRunnable
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dalbetec.android.orientation.service.MainService
import com.dalbetec.android.orientation.view.dialog.NightModeDialogViewModel
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.FragmentMainBinding
import app.util.AppEvents
import settings.AppSettings
import settings.SettingKey

/**
 * The main screen: the service's on/off button, the rotation-locked notice, the entries to the
 * other screens and the night mode dialog, and an express ad below.
 */
class MainFragment : Fragment(R.layout.fragment_main) {
    @JvmField
    val TAG = "MainFragment"

    /**
     * Main-thread handler shared by Controller and onResume, so the notice checks run on the UI
     * thread and can touch views.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Shows the rotation-locked notice while the service runs and auto-rotate is off. */
    @JvmField
    val pollRunnable: Runnable = MainPollRunnable(this, 0)

    /**
     * Assigned in onViewCreated; reading it earlier, including through the isRunning setter,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding

    val controller = Controller()

    /**
     * Scoped to this fragment and created on first access, which happens in onViewCreated.
     */
    private val nightModeViewModel: NightModeDialogViewModel by viewModels()

    /** Whether the service runs, as the on/off button shows it. */
    inner class Controller {
        var isRunning = false
            set(value) {
                field = value
                // For example, setting true shows service_stop and setting false shows
                // service_start.
                binding.content.serviceButton.setText(if (value) R.string.service_stop else R.string.service_start)
                // The check hides the notice when stopped and repeats itself while running.
                handler.removeCallbacks(pollRunnable)
                // Removing before posting leaves a single queued copy of pollRunnable, however
                // often the value is set.
                handler.post(pollRunnable)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMainBinding.bind(view)
        with(binding.content) {
            // The second argument selects the action, 0 to 5, one per button; the click handling
            // itself lives in MainClickListener.
            notificationButton.setOnClickListener(MainClickListener(this@MainFragment, 0))
            serviceButton.setOnClickListener(MainClickListener(this@MainFragment, 1))
            settingsButton.setOnClickListener(MainClickListener(this@MainFragment, 2))
            aboutButton.setOnClickListener(MainClickListener(this@MainFragment, 3))
            appInfoButton.setOnClickListener(MainClickListener(this@MainFragment, 4))
            nightModeButton.setOnClickListener(MainClickListener(this@MainFragment, 5))
        }
        // NightModeDialog posts the confirmed mode here.
        nightModeViewModel.liveData.observe(viewLifecycleOwner) { mode ->
            AppSettings.settings.nightMode = mode
            // The setting is stored before the mode is applied, so it is already saved if applying
            // a new mode recreates the activity.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
        // Runs once per view creation; with ads disabled no ad request is made.
        if (AdConfigHelper.isEnabled) loadAd()
    }

    override fun onResume() {
        super.onResume()
        // A new instance on each resume rather than pollRunnable, so the removeCallbacks in the
        // isRunning setter does not cancel it.
        handler.post(MainPollRunnable(this, 1))
    }

    fun refreshState() {
        // Sets the value even when it is unchanged, which still refreshes the button text and
        // restarts the notice check.
        controller.isRunning = MainService.running
    }

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    private fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(AppSettings.settings.store.getString2(SettingKey.TTADS_MAIN_ADIS_STRING))
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(resources.configuration.screenWidthDp.toFloat(), 0f)
            .setAdCount(1)
            .build()
        TTAdSdk.getAdManager().createAdNative(requireActivity()).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // A failed load is only logged, and no retry is made.
                Log.e(TAG, "onError$code $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty list leaves the screen without an ad.
                val ad = ads.firstOrNull() ?: return
                ad.setExpressInteractionListener(MainFragmentAdListener(this@MainFragment))
                ad.setDislikeCallback(requireActivity(), MainFragmentDislikeCallback(this@MainFragment))
                // Only download-type ads get a download listener.
                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(MainFragmentDownloadListener(this@MainFragment))
                }
                // Rendering comes last, so every listener is attached before the ad reports back.
                ad.render()
            }
        })
    }

    companion object {
        /** Records an ad event; dropped once the fragment has left its activity. */
        @JvmStatic
        fun trackEvent(fragment: MainFragment, eventId: String, label: String) {
            val context = fragment.activity ?: return
            AppEvents.eventLog(context).log(context, eventId, label)
        }
    }
}
