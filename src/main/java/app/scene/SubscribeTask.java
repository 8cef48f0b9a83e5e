package app.scene;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient$4$1;
import com.facebook.mobileconfigservice.service.IMobileConfig$Stub$Proxy;

import java.util.concurrent.ScheduledExecutorService;

/**
 * One subscription to the config service: the connection it is asked on, the uri the answer comes
 * on, and the executor its retries run on.
 */
public final class SubscribeTask {
    /** How long an unanswered subscription waits before it is asked again. */
    public static final long SUBSCRIBE_DELAY_MILLIS = 5000L;

    public final String tag = "SubscribeHandler";
    public final ConfigClient client;
    public final SubscribeState state;
    public final Uri uri;
    public final ResultReceiver changes;
    public final ScheduledExecutorService executor;
    public final MobileConfigServiceConnection connection;
    public final SubscribeCallback marker;
    private UriObserver observer;

    public SubscribeTask(ConfigClient client, SubscribeState state, Uri uri, ResultReceiver changes) {
        this.client = client;
        this.state = state;
        this.uri = uri;
        this.changes = changes;
        this.executor = client.scheduler.executor;
        this.connection = new MobileConfigServiceConnection(
                new ConnectionListenerHolder(this::request), client.host, ConfigClient.SERVICE.getPackageName());
        this.marker = new SubscribeCallback(executor, new MobileConfigBaseClient$4$1(state, connection));
    }

    /** Done once the service has confirmed. */
    public final boolean isStopped() {
        synchronized (state) {
            return state.status.intValue() == 2;
        }
    }

    /** Watches the answer uri (once) and binds to the service to ask for the subscription. */
    public static void afterSubscribe(MarkerSource listener, SubscribeTask task) {
        Context context = task.client.context;
        synchronized (task) {
            if (task.observer == null) {
                task.observer = new UriObserver(task.uri, new Handler(Looper.getMainLooper()), task.client.host, listener);
                context.getContentResolver().registerContentObserver(task.uri, true, task.observer);
            }
        }
        context.bindService(new Intent().setComponent(ConfigClient.SERVICE), task.connection, Context.BIND_AUTO_CREATE);
    }

    private void request() {
        IMobileConfig$Stub$Proxy service = connection.service;
        if (service == null) {
            return;
        }
        try {
            service.subscribe(client.context.getPackageName(), uri.toString(), changes);
        } catch (RemoteException e) {
            SubscribeLog.error(tag, e);
        }
    }
}
