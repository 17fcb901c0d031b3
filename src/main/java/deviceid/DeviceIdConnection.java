/*
 * Bridges an Android service binding to its DeviceIdManager owner: on connect it turns the binder
 * into a DeviceIdInterface, stores it in the owner's service field and then notifies the owner's
 * callback; on disconnect it clears that field, so fetches return an empty string.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceid.aidl.DeviceIdInterface;

import java.util.Objects;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdManager owner;

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdManager manager = this.owner;
        DeviceIdInterface deviceIdInterface;
        // A null binder leaves the service null, so the manager keeps behaving as unbound.
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // Use the local implementation when the binder lives in this process, else wrap it in a proxy
            IInterface local = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceIdInterface = local != null && local instanceof DeviceIdInterface
                    ? (DeviceIdInterface) local
                    : new DeviceIdInterface.Stub.Proxy(service);
        }
        // Storing before the callback runs lets onConnected fetch the id right away.
        manager.service = deviceIdInterface;
        DeviceIdManager.Callback callback = this.owner.callback;
        if (callback != null) {
            callback.onConnected();
        }
        Objects.requireNonNull(this.owner);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.owner.service = null;
    }

    public DeviceIdConnection(DeviceIdManager owner2) {
        this.owner = owner2;
    }
}
