/*
 * Declares a Binder interface for asking a remote service whether a device identifier is available
 * and for fetching it. Stub registers itself under a fixed descriptor string. Its Proxy turns each
 * call into a Parcel that starts with that descriptor as the interface token, sends it through the
 * remote binder, and reads back any exception and then the result.
 */
package app.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * stub/proxy 등은 안드로이드에서 AIDL 구현시 생성하는 소스
 */
public interface DeviceIdInterface extends IInterface {
    boolean isSupported() throws RemoteException;

    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdInterface {
        /**
         * getDeviceId sends this code and isSupported sends this code plus 2, so the remote side
         * must dispatch on exactly these numbers.
         */
        public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

        /** A local service is found by queryLocalInterface under the remote descriptor. */
        public Stub() {
            attachInterface(this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements DeviceIdInterface {
            /**
             * The binder every transaction goes through; asBinder hands it back rather than the
             * proxy.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean supported = false;
                try {
                    // The token must be written before any arguments, because the receiving stub
                    // checks it against its own descriptor.
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(TRANSACTION_CODE + 2, _data, _reply, 0);
                    // This rethrows any exception the service wrote into the reply, so it has to
                    // run before the result is read.
                    _reply.readException();
                    // The boolean travels as an int; any nonzero value means supported.
                    if (_reply.readInt() != 0) {
                        supported = true;
                    }
                    return supported;
                } finally {
                    // Both parcels are returned to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(TRANSACTION_CODE, _data, _reply, 0);
                    _reply.readException();
                    // readString yields null if the service wrote a null string.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
