// Stand-in for the device's device-id service (com.zui.deviceidservice): a local binder answering with the id it is given.
package com.zui.deviceidservice;

import app.deviceid.aidl.DeviceIdInterface;

public final class DeviceIdServiceStandIn extends DeviceIdInterface.Stub {
    public volatile String id;

    public DeviceIdServiceStandIn(String id) {
        this.id = id;
    }

    @Override
    public boolean isSupported() {
        return !id.isEmpty();
    }

    @Override
    public String getDeviceId() {
        return id;
    }
}
