package app.scene;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Subscribes the client to the service's change notifications and fetches the params they name. */
public final class SubscribeHandler {
    public final ConfigClient client;
    public final SubscribeState state = new SubscribeState();

    public SubscribeHandler(ConfigClient client) {
        this.client = client;
    }

    /**
     * Starts the subscription once: changes come through AIDL when the client is set to use it, else
     * on each served name's settings uri.
     */
    public final void subscribe() {
        synchronized (state) {
            if (state.status.intValue() != 0) {
                return;
            }
            state.status = DeviceConfigConstants.ONE;
        }
        ResultReceiver changes = null;
        if (client.getBoolean(DeviceConfigParam.USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS.key)) {
            changes = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    dispatch(FetchDelayKey.AIDL, new HashSet<>(Arrays.asList(resultData.getStringArray("keys"))));
                }
            };
        } else {
            client.observeSettings();
        }
        Uri uri = Uri.parse("content://" + client.context.getPackageName() + ".deviceconfig");
        SubscribeTask task = new SubscribeTask(client, state, uri, changes);
        new SubscribeRunnable(task.marker, task).run();
    }

    /**
     * Fetches keys after the delay set for the way the change was told. Until the subscription is
     * confirmed the fetch waits in the state's pending tasks.
     */
    public final void dispatch(FetchDelayKey reason, Set keys) {
        ValuePropagationMechanism mechanism = reason == FetchDelayKey.AIDL
                ? ValuePropagationMechanism.AIDL : ValuePropagationMechanism.CONTENT_OBSERVER;
        Runnable fetch = () -> client.scheduler.executor.schedule(
                () -> client.refresh(keys, mechanism), client.getLong(reason.key), TimeUnit.MILLISECONDS);
        synchronized (state) {
            if (state.status.intValue() != 2) {
                state.pendingTasks.add(fetch);
                return;
            }
        }
        fetch.run();
    }
}
