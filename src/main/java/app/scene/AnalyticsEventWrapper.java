/*
 * Adapts a platform AnalyticsEvent to BundleConvertible: values passed to putValue go into the
 * event's extras, and toBundle hands back those same extras, so the bundle reflects the values put
 * so far.
 */
package app.scene;

import android.os.PersistableBundle;

import com.lorletix.os.AnalyticsEvent;

public final class AnalyticsEventWrapper implements BundleConvertible {
    public final AnalyticsEvent event;

    public AnalyticsEventWrapper(String eventName) {
        this.event = new AnalyticsEvent(null, eventName, null, null, 1F);
    }

    public final AnalyticsEvent getEvent() {
        return event;
    }

    @Override
    public final PersistableBundle toBundle() {
        return event.getExtras();
    }

    @Override
    public final void putValue(final String key, final Object value) {
        event.setExtra(key, value);
    }

    @Override
    public final String getName() {
        return event.getName();
    }
}
