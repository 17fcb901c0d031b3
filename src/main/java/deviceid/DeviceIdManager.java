/*
 * Gives DeviceManager a device id from a bound service, whose handle DeviceIdConnection sets on
 * connect and clears on disconnect.
 */
package deviceid;

import android.content.Context;
import android.os.RemoteException;

import app.deviceid.aidl.DeviceIdInterface;
import device.DeviceManager;

public final class DeviceIdManager implements DeviceManager.DeviceIdProvider {
    public DeviceIdInterface service;
    public DeviceIdConnection connection;
    public Context context = null;
    public Callback callback = null;

    public interface Callback<T> {
        void onConnected();
    }

    /** The bound service's id, or "" while unbound or when the call fails. */
    @Override
    public String fetchDeviceId() {
        // Copying the field first means a disconnect after the null check cannot null the
        // reference used below.
        DeviceIdInterface bound = service;
        if (bound == null) {
            return "";
        }
        try {
            return bound.getDeviceId();
        } catch (RemoteException e) {
            return "";
        }
    }
}
