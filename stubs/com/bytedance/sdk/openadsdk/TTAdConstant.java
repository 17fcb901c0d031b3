// Stand-in for the ad SDK's TTAdConstant (the real SDK is not served): ad interaction types.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** A tap opens a web page. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    /** A tap downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
