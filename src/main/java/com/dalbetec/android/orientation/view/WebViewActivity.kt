package com.dalbetec.android.orientation.view

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.dalbetec.android.orientationmanager.databinding.ActivityWebviewBinding

import app.util.AppEvents
import app.util.ConfigUtil

class WebViewActivity : AppCompatActivity() {
  private lateinit var binding: ActivityWebviewBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityWebviewBinding.inflate(layoutInflater)

    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    val webSettings = binding.webView.settings
    webSettings.setSupportZoom(false)
    webSettings.setDisplayZoomControls(false)
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
      val theme = ConfigUtil.isNightMode(this)
      WebSettingsCompat.setForceDark(
          webSettings,
          if (theme) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF)
    }
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
      WebSettingsCompat.setForceDarkStrategy(
          webSettings,
          WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY,
      )
    }

    binding.webView.webViewClient =
        object : WebViewClient() {
          override fun shouldOverrideUrlLoading(
              view: WebView?,
              request: WebResourceRequest?,
          ): Boolean {
            val uri = request?.url ?: return true
            return AppEvents.openLink(this@WebViewActivity, uri)
          }
        }
    val url = intent.getStringExtra("url")
    if (url != null) {
      binding.webView.loadUrl(url)
    } else {
      finish()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
