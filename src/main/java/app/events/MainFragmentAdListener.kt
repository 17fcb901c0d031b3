/*
 * Receives render and interaction events for an express ad shown in MainFragment and reports each
 * one through MainFragment.trackEvent. After a successful render it places the rendered view in
 * the fragment's ad container.
 */
package app.events

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dalbetec.android.orientation.view.MainFragment

class MainFragmentAdListener(val fragment: MainFragment) : TTNativeExpressAd.ExpressAdInteractionListener {
  override fun onRenderFail(view: View, msg: String, type: Int) {
    Log.e(fragment.TAG, "onRenderFail$msg")
    MainFragment.trackEvent(fragment,"loadTTAdClickerRenderFail", "$type:$msg")
  }

  override fun onRenderSuccess(view: View, width: Float, height: Float) {
    Log.d(fragment.TAG, "onRenderSuccess w $width h $height")
    MainFragment.trackEvent(fragment,"loadTTAdClickerRenderSuccess", "success")
    val container = fragment.binding.adLayout.adContainer
    if(fragment.binding.adLayout.adContainer.visibility != View.VISIBLE) {
      fragment.binding.adLayout.adContainer.visibility = View.VISIBLE
    }
    // minimumHeight is pinned to the container's current measured height before the old views are
    // removed, so the container keeps its height while the new view is swapped in; any exception
    // here is ignored.
    try {
      fragment.binding.adLayout.adContainer.minimumHeight = fragment.binding.adLayout.adContainer.measuredHeight
    }catch (e:Exception) {}
    // Clearing first keeps at most one ad view in the container at a time.
    fragment.binding.adLayout.adContainer.removeAllViews()
    fragment.binding.adLayout.adContainer.addView(view)
  }

  override fun onAdClicked(view: View, type: Int) {
    MainFragment.trackEvent(fragment,"loadTTAdClickerClick", "type:$type")
  }

  override fun onAdShow(view: View, type: Int) {
    MainFragment.trackEvent(fragment,"loadTTAdClickerShow", "type:$type")
  }
}
