package deviceid;

import android.content.Context;

import app.deviceid.aidl.DeviceIdInterface;

public final class DeviceIdManager {
    /**
     * Null until the connection binds, and reset to null on disconnect.
     */
    public DeviceIdInterface service;
    public DeviceIdConnection connection;
    public Context context = null;
    public Callback callback = null;

    public interface Callback<T> {
        void onConnected();
    }
}
