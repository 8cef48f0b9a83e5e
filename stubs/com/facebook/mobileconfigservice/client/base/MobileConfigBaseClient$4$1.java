// Stand-in for the subscribe callback of the maker's mobile-config client library
// (com.facebook.mobileconfigservice.client.base): once the service has answered a subscription, it
// hands the answer to the subscription state A00 and unbinds A01, the connection used to ask, on the
// main thread.
package com.facebook.mobileconfigservice.client.base;

import android.os.Handler;
import android.os.Looper;

import app.scene.MobileConfigServiceConnection;
import app.scene.SubscribeState;
import app.scene.UnbindAfterFailure;
import app.scene.UnbindAfterSuccess;

public final class MobileConfigBaseClient$4$1 {
    public final SubscribeState A00;
    public final MobileConfigServiceConnection A01;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MobileConfigBaseClient$4$1(SubscribeState state, MobileConfigServiceConnection connection) {
        A00 = state;
        A01 = connection;
    }

    public void onSuccess() {
        handler.post(new UnbindAfterSuccess(this));
    }

    public void onFailure(String error) {
        handler.post(new UnbindAfterFailure(this, error));
    }
}
