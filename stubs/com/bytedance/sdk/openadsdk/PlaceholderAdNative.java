// Stand-in for the ad SDK's loader: a load with a code id delivers one placeholder ad, without one an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;

final class PlaceholderAdNative implements TTAdNative {
    /** The error code reported for a slot without a code id. */
    static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        String codeId = adSlot.getCodeId();
        if (codeId == null || codeId.isEmpty()) {
            listener.onError(ERROR_NO_CODE_ID, "no code id");
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new PlaceholderExpressAd(context, adSlot)));
    }
}
