/*
 * When the user picks a dislike reason for the MainFragment ad, all views are removed from its ad
 * container; cancel and show do nothing.
 */
package app.events

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.dalbetec.android.orientation.view.MainFragment

class MainFragmentDislikeCallback(val fragment: MainFragment) : TTAdDislike.DislikeInteractionCallback {

  override fun onSelected(position: Int, value: String?, enforce: Boolean) {
    fragment.binding.adLayout.adContainer.removeAllViews()
  }

  override fun onCancel() {
  }

  override fun onShow() {
  }
}
