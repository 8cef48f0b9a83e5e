// Stand-in for the support library's ResultReceiver (android.support.v4.os, on Google's Maven only,
// whose real class lacks the public members the code uses): a receiver that can be parcelled across a
// binder; send() reaches onReceiveResult in the process that made it, on its handler when it has one.
package android.support.v4.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.scene.ResultReceiverCreator;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ResultReceiverCreator();

    private final boolean mLocal;
    private final Handler mHandler;
    public IResultReceiver mReceiver;

    /** A receiver read from a parcel: send() goes through mReceiver. */
    public ResultReceiver() {
        mLocal = false;
        mHandler = null;
    }

    public ResultReceiver(Handler handler) {
        mLocal = true;
        mHandler = handler;
    }

    public void send(int resultCode, Bundle resultData) {
        if (mLocal) {
            deliver(resultCode, resultData);
        } else if (mReceiver != null) {
            try {
                mReceiver.send(resultCode, resultData);
            } catch (RemoteException ignored) {
                // The receiving process is gone.
            }
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    private void deliver(int resultCode, Bundle resultData) {
        if (mHandler != null) {
            mHandler.post(() -> onReceiveResult(resultCode, resultData));
        } else {
            onReceiveResult(resultCode, resultData);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new Local();
            }
            out.writeStrongBinder(mReceiver.asBinder());
        }
    }

    private final class Local extends Binder implements IResultReceiver {
        Local() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            deliver(resultCode, resultData);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            send(resultCode, data.readBundle(getClass().getClassLoader()));
            return true;
        }
    }
}
