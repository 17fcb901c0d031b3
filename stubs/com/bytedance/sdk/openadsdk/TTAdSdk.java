// Stand-in for the ad SDK's entry point TTAdSdk (the real SDK is not served): keeps the config in force.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = PlaceholderAdNative::new;
    private static TTAdConfig adConfig;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        adConfig = config;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig config) {
        adConfig = config;
    }

    /** The stand-in's own reading of the config last given to init or updateAdConfig. */
    public static TTAdConfig getAdConfig() {
        return adConfig;
    }
}
