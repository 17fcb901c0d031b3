/*
 * Sends analytics for splash ad app downloads through SplashActivity.trackEvent. An active
 * download, a finished download and an install each record the app name, while idle, paused and
 * failed events are dropped.
 */
package app.events

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.dalbetec.android.orientation.view.SplashActivity

class SplashDownloadListener(val activity:SplashActivity) : TTAppDownloadListener{
  override fun onIdle() {
  }

  override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
    SplashActivity.trackEvent(activity,"loadTTAdClickerDownloadActive", appName)
  }

  override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
  }

  override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
  }


  /**
   * Only the app name is tracked; the byte count and file name are not sent.
   */
  override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
    SplashActivity.trackEvent(activity,"loadTTAdClickerDownloaded", appName)
  }

  override fun onInstalled(fileName: String, appName: String) {
    SplashActivity.trackEvent(activity,"loadTTAdClickerInstalled", appName)
  }
}
