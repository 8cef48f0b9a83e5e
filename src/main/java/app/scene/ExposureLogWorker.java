package app.scene;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects the params the app has read (values, and their configs as layers) and reports each once,
 * in a run DELAY_MILLIS after the first read it hasn't reported.
 */
public final class ExposureLogWorker extends AsyncWorker {
    public static final long DELAY_MILLIS = 5000L;

    public final ConfigClient client;
    public final LogPolicyHost host;
    public final boolean batched;
    public final Object lock = ObjectFactory.newLock();
    public Set valueExposures = ObjectFactory.newHashSet();
    public Set layerExposures = ObjectFactory.newHashSet();
    private final Set<String> exposedValues = new HashSet<>();
    private final Set<String> exposedLayers = new HashSet<>();

    public ExposureLogWorker(ConfigClient client, boolean batched) {
        super(client.context);
        this.client = client;
        this.host = client.host;
        this.batched = batched;
    }

    /** Records a read of name ("config:param"). */
    public final void expose(String name) {
        boolean schedule;
        synchronized (lock) {
            if (!exposedValues.add(name)) {
                return;
            }
            schedule = valueExposures.isEmpty() && layerExposures.isEmpty();
            valueExposures.add(name);
            int colon = name.indexOf(':');
            if (colon > 0 && exposedLayers.add(name.substring(0, colon))) {
                layerExposures.add(name.substring(0, colon));
            }
        }
        if (schedule) {
            client.scheduler.schedule(this, DELAY_MILLIS);
        }
    }

    /** Reports ids, values or layers, in a batch of their own. */
    public static void logExposures(ExposureLogWorker worker, Set ids, boolean layers) {
        if (ids.isEmpty()) {
            return;
        }
        ExposureLogWorker one = new ExposureLogWorker(worker.client, true);
        if (layers) {
            one.layerExposures = ids;
        } else {
            one.valueExposures = ids;
        }
        one.doWork();
    }
}
