/*
 * Parcelable creator that rebuilds a ResultReceiver from the strong binder in the Parcel,
 * attaching either the local IResultReceiver or a proxy that forwards to the binder.
 */
package app.scene;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;
import android.support.v4.os.IResultReceiver$Stub$Proxy;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        ResultReceiver wrapper = new ResultReceiver();
        IBinder binder = in.readStrongBinder();
        IResultReceiver result = null;
        // A null binder leaves mReceiver null.
        if (binder != null) {
            // A binder from this process answers with its own IResultReceiver and is used
            // directly; otherwise a Stub proxy wraps the binder for cross-process calls.
            IInterface queryLocalInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                IResultReceiver$Stub$Proxy proxy = new IResultReceiver$Stub$Proxy();
                result = proxy;
                proxy.mRemote = binder;
            } else {
                result = (IResultReceiver) queryLocalInterface;
            }
        }
        wrapper.mReceiver = result;
        return wrapper;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
