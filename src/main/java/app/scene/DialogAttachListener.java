/*
 * Drives a dialog's lifecycle from its view's window attachment. Attaching, unless the lifecycle
 * is already DESTROYED, stamps the show time on the host's analytics listener if one is set, logs
 * a shown event and moves the lifecycle to RESUMED. Detaching notifies every registered dismiss
 * listener with the dialog, then moves the lifecycle to DESTROYED.
 */
package app.scene;

import android.os.SystemClock;
import android.view.View;

import java.util.Iterator;

import scene.DismissListener;

public final class DialogAttachListener implements View.OnAttachStateChangeListener {
    public final DialogHost host;

    public DialogAttachListener(DialogHost host) {
        this.host = host;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        DialogHost host = this.host;
        DialogLifecycleOwner lifecycleOwner = host.lifecycleOwner;
        LifecycleState currentState = lifecycleOwner.lifecycleRegistry.state;
        LifecycleState destroyed = LifecycleState.DESTROYED;
        // A destroyed dialog that is attached again is ignored, so it is neither resumed nor
        // logged as shown a second time.
        if (currentState != destroyed) {
            DialogActionListener actionListener = host.actionListener;
            if (actionListener != null) {
                // The action listener is cast to DialogAnalytics; the shownAt set here is the base
                // that later action events measure their duration from.
                DialogAnalytics analytics = (DialogAnalytics) actionListener;
                analytics.shownAt = Long.valueOf(SystemClock.elapsedRealtime());
                BundleConvertible event = EventFactory.createEvent("oculus_systemux_dialog_shown");
                event.putValue("dialog_id", analytics.dialogId);
                event.putValue("host_package", analytics.context.getPackageName());
                analytics.logger.logEvent(event, false);
            }
            lifecycleOwner.setCurrentState(LifecycleState.RESUMED);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        DialogHost host = this.host;
        Iterator it = ((ListenerRegistry) host.listenerRegistry).listeners.iterator();
        // Each dismiss listener hears that the dialog has left the window.
        while (it.hasNext()) {
            ((DismissListener) it.next()).onDismiss(host.dialog);
        }
        host.lifecycleOwner.setCurrentState(LifecycleState.DESTROYED);
    }
}
