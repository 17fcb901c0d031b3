/*
 * Acts as both the load listener and the interaction listener for the splash screen's express ad.
 * After a load it takes the first ad and attaches a new SplashAdListener plus a dislike handler,
 * and a download handler for download ads. It then sets webAdsShown and starts rendering. A
 * successful render places the ad view in the activity's content frame, while errors and render
 * failures are only logged and tracked.
 */
package app.events

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dalbetec.android.orientation.view.SplashActivity

class SplashAdListener(val activity:SplashActivity) : TTNativeExpressAd.ExpressAdInteractionListener, TTAdNative.NativeExpressAdListener {
  override fun onError(code: Int, message: String) {
    Log.e(activity.logTag, "onError$code $message")
  }

  override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
    // An empty list returns here and leaves webAdsShown unchanged.
    if (ads.size == 0) {
      Log.e(activity.logTag, "onNativeExpressAdLoad ads == null  or size = 0")
      return
    }
    val ad = ads[0]
    Log.d(activity.logTag, "bindAdListener")
    // A fresh instance receives the render and interaction callbacks, separate from the instance
    // that handled the load.
    ad.setExpressInteractionListener(SplashAdListener(activity))
    ad.setDislikeCallback(activity, SplashDislikeCallback(activity))
    if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
      ad.setDownloadListener(SplashDownloadListener(activity))
    }
    // webAdsShown is set before rendering, so it stays true even if the render later fails.
    activity.webAdsShown = true
    ad.render()
  }

  override fun onRenderFail(view: View, msg: String, type: Int) {
    Log.e(activity.logTag, "onRenderFail$msg")
    SplashActivity.trackEvent(activity, "loadTTAdClickerRenderFail", "$type:$msg")
  }

  override fun onRenderSuccess(view: View, width: Float, height: Float) {
    Log.d(activity.logTag, "onRenderSuccess w $width h $height")
    SplashActivity.trackEvent(activity,"loadTTAdClickerRenderSuccess", "success")
    if(activity.binding.contentFrame.visibility != View.VISIBLE) {
      activity.binding.contentFrame.visibility = View.VISIBLE
    }
    try {
      activity.binding.contentFrame.minimumHeight = activity.binding.contentFrame.measuredHeight
    }catch (e:Exception) {}
    activity.binding.contentFrame.removeAllViews()
    activity.binding.contentFrame.addView(view)
  }

  override fun onAdClicked(view: View, type: Int) {
    SplashActivity.trackEvent(activity,"loadTTAdClickerClick", "type:$type")
  }

  override fun onAdShow(view: View, type: Int) {
    SplashActivity.trackEvent(activity,"loadTTAdClickerShow", "type:$type")
  }
}
