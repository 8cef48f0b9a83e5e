// Stand-in for the support library's IResultReceiver (android.support.v4.os, on Google's Maven only):
// the binder interface a ResultReceiver is reached through from another process.
package android.support.v4.os;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData) throws RemoteException;
}
