package com.dalbetec.android.orientation.view

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dalbetec.android.orientation.App
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.ActivitySplashBinding
import com.umeng.commonsdk.UMConfigure

import adconfig.AdConfigHelper
import app.util.AppEvents
import settings.AppSettings
import settings.SettingKey
import app.util.ChannelReader
import app.util.SplashPolicyChecker
import app.events.SplashAdListener
import app.events.SplashClickListener
import app.events.SplashDialogClickListener
import app.events.SplashDismissListener

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    var webAdsShown = false
    private var consentDialog: Dialog? = null

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun trackEvent(activity: SplashActivity, tag: String, message: String) = activity.logMessagePair(tag, message)
    }

    fun logMessagePair(
            tag: String,
            message: String,
    ) {
        Log.d(logTag, "$tag $message")
    }

    val logTag = "SplashActivity"
    @JvmField val consentKey = "SP_USER_PERMISSION_TIP"
    private val settings = AppSettings.settings

    /**
     * Opens the main screen when the overlay permission is granted; otherwise shows the
     * permission button and, unless ads are suppressed, an ad.
     */
    fun proceed(): Boolean {
        val isCanDrawOverlays = Settings.canDrawOverlays(this)
        AppEvents.eventLog(this).log(this, "isCanDrawOverlays", isCanDrawOverlays.toString())
        if (isCanDrawOverlays) {
            startActivity(Intent(this, MainActivity::class.java))
            binding.firstButton.visibility = View.GONE
            finish()
        } else {
            binding.firstButton.visibility = View.VISIBLE
            var isIP360Installed = false
            try {
                baseContext.packageManager
                        .getPackageInfo("com.truthso.ip360.activity", DEFAULT_FLAG)
                isIP360Installed = true
            } catch (e: Exception) {
                // not installed
            }
            val channel = ChannelReader.getChannel(baseContext, "UMENG_CHANNEL")
            val brand = Build.BRAND
            Log.d(logTag, "isXiaomiNoAds brand $brand channel $channel isIP360Installed $isIP360Installed")
            var isUsbDebugging: Boolean
            isUsbDebugging = Settings.Secure.getInt(baseContext.getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) > 0
            isUsbDebugging = isUsbDebugging || Settings.Secure.getInt(baseContext.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0
            Log.d(logTag, "installedLong")
            var installedLong: Boolean
            try {
                val packageManager = baseContext.packageManager
                val packInfo = packageManager.getPackageInfo(baseContext.packageName, 0)
                val currentTime = System.currentTimeMillis()
                val lastUpdateTime = packInfo.lastUpdateTime
                var timeDiff = currentTime - lastUpdateTime
                Log.d(logTag, "installedLong diff $timeDiff")
                Log.d(logTag, "installedLong lastUpdateTime $lastUpdateTime current $currentTime")
                installedLong = !(timeDiff < 3 * 24 * 60 * 60 * 1000)
            } catch (ex: PackageManager.NameNotFoundException) {
                ex.printStackTrace()
                installedLong = true
            }
            val isXiaomi = if (brand.contains("Redmi") || brand.contains("xiaomi")) {
                Log.d(logTag, "isXiaomiNoTimelineAds  isXiaomi")
                true
            } else false
            val isXiaomiNoTimelineAds = if (channel.contains("xiaomi") && isXiaomi) {
                Log.d(logTag, "isXiaomiNoTimelineAds isXiaomi")
                (isUsbDebugging || isIP360Installed) && !installedLong
            } else {
                Log.d(logTag, "isXiaomiNoTimelineAds  return false")
                false
            }
            if (!isXiaomiNoTimelineAds && !webAdsShown) {
                if (!AdConfigHelper.isEnabled) {
                    Log.d(logTag, "showWebviewAds")
                    val webView = WebView(this)
                    binding.contentFrame.removeAllViews()
                    binding.contentFrame.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.largeAdsHeight)));
                    webView.settings.setGeolocationEnabled(false)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.allowFileAccess = true
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    webView.loadUrl("https://www.orientation-app.example/pmfxglq/orientation_big_center.html")
                    webAdsShown = true
                } else {
                    var expressViewWidth = 0f
                    try {
                        val configuration = resources.configuration
                        expressViewWidth = configuration.screenWidthDp.toFloat()
                        Log.d(logTag, "screenWidthDp${configuration.screenWidthDp} HeightDp ${configuration.screenHeightDp} expressViewWidth = $expressViewWidth getResources().getDisplayMetrics().density ")
                        if (expressViewWidth == 0f) {
                            expressViewWidth = 360f
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
                    val adSlot = AdSlot.Builder()
                            .setCodeId(settings.store.getString2(SettingKey.TTADS_SPLASH_ADID_STRING))
                            .setSupportDeepLink(true)
                            .setExpressViewAcceptedSize(expressViewWidth, 0f)
                            .setAdCount(1)
                            .build()
                    adNative.loadNativeExpressAd(adSlot, SplashAdListener(this))
                }
            }
        }
        return isCanDrawOverlays
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.firstButton.setOnClickListener(SplashClickListener(this, 1))
        binding.secondButton.setOnClickListener(SplashClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        val isPermissionTip = SplashPolicyChecker.check(this, consentKey, false)
        if (isPermissionTip) {
            // UMeng Analytics
            UMConfigure.init(
                    applicationContext,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    "")
            Log.d("AnalyticsManager", "init")

            App.instance.initialize()

            val adConfigHelper = AdConfigHelper()
            adConfigHelper.initialize(this.applicationContext)

            proceed()

            return
        }
        // Back from an agreement page the consent dialog is still up; it is not shown twice.
        if (consentDialog?.isShowing == true) return

        val negotiationDialog = LayoutInflater.from(baseContext).inflate(R.layout.user_permission_tip_view, null)
        val clickListener = SplashClickListener(this, 0)
        negotiationDialog.findViewById<TextView?>(R.id.textview_negotiation_content)?.setOnClickListener(clickListener)
        negotiationDialog.findViewById<TextView?>(R.id.textview_negotiation2_title)?.setOnClickListener(clickListener)
        negotiationDialog.findViewById<TextView?>(R.id.service_text)?.setOnClickListener(clickListener)
        negotiationDialog.findViewById<TextView?>(R.id.privacy_policy_text)?.setOnClickListener(clickListener)

        val alertDialog = AlertDialog.Builder(this, R.style.Base_ThemeOverlay_AppCompat_Dialog)
        alertDialog.setTitle("用户协议和隐私政策")
                .setView(negotiationDialog)
                .setCancelable(false)
                .setPositiveButton("同意", SplashDialogClickListener(this, 0))
                .setNegativeButton("暂不使用", SplashDialogClickListener(this, 1))
        val dialog: Dialog = alertDialog.create()
        dialog.setOnDismissListener(SplashDismissListener(this))
        dialog.show()
        consentDialog = dialog
    }
}
