// Stand-in for the ad SDK's TTAdManager (the real SDK is not served): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
