/*
 * Tries on the given Handler to obtain the device identifier and saves a usable value under
 * "device_id" in shared preferences. A null, empty or "0" result counts as missing, and the task
 * reposts itself, which with HandlerTask's 15000 ms retry delay repeats every 15 seconds until it
 * succeeds.
 */
package app.task;

import android.os.Handler;
import android.text.TextUtils;

import device.DeviceManager;

/**
 * did 확인.
 * 값이 없을 경우 retry 활성화
 */
public final class DeviceIdTask extends HandlerTask {
    
    @Override
    public void run() {
        boolean isEmpty;
        final String did = DeviceManager.idSource.provider.fetchDeviceId();

        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            isEmpty = true;
        } else {
            isEmpty = false;
            // apply writes asynchronously; a successful run does not repost, which ends the loop.
            DeviceManager.liveAppSettings().sharedPreferences.edit().putString("device_id", did).apply();
        }

        if (isEmpty) {
            if (retryDelayMs > 0) {
                handler.postDelayed(this, retryDelayMs);
            } else {
                // Reposts with no delay, so it would retry as soon as the handler is free.
                handler.post(this);
            }
        }
    }

    public DeviceIdTask(Handler h) {
        super(h);
    }
}
