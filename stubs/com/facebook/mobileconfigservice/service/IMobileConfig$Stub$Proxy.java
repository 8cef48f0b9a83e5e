// Stand-in for the client proxy of the config service's binder interface IMobileConfig
// (com.facebook.mobileconfigservice.service): each call is a transaction on the service's binder A00.
package com.facebook.mobileconfigservice.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class IMobileConfig$Stub$Proxy implements IInterface {
    public static final String DESCRIPTOR = "com.facebook.mobileconfigservice.service.IMobileConfig";
    public static final int GET_PARAMS_MAP = IBinder.FIRST_CALL_TRANSACTION;
    public static final int SUBSCRIBE = IBinder.FIRST_CALL_TRANSACTION + 1;

    public IBinder A00;

    @Override
    public IBinder asBinder() {
        return A00;
    }

    /** The served values of names, or of every param when names is null. */
    public ParamsMapWrapper getParamsMap(String[] names) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStringArray(names);
            A00.transact(GET_PARAMS_MAP, data, reply, 0);
            reply.readException();
            return (ParamsMapWrapper) ParamsMapWrapper.CREATOR.createFromParcel(reply);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Subscribes packageName to changes. The service answers on uri: a change of uri itself confirms,
     * one under it names the failure. Changes are then told through receiver when there is one, else
     * on each param's Settings.Global uri.
     */
    public void subscribe(String packageName, String uri, ResultReceiver receiver) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            data.writeString(uri);
            data.writeInt(receiver != null ? 1 : 0);
            if (receiver != null) {
                receiver.writeToParcel(data, 0);
            }
            A00.transact(SUBSCRIBE, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
