package shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A BroadcastReceiver that hands each broadcast to doReceive, which does nothing unless overridden. */
public class BaseReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        doReceive(context, intent);
    }

    public void doReceive(Context context, Intent intent) {
    }
}
