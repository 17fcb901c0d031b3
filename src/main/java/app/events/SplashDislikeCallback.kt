/*
 * Once the user selects a dislike reason, the splash ad view is removed from the activity's
 * content frame; cancel and show are ignored.
 */
package app.events

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.dalbetec.android.orientation.view.SplashActivity

class SplashDislikeCallback(val activity:SplashActivity) : TTAdDislike.DislikeInteractionCallback {
  override fun onSelected(position: Int, value: String?, enforce: Boolean) {
    activity.binding.contentFrame.removeAllViews()
  }

  override fun onCancel() {
  }

  override fun onShow() {
  }
}
