// Stand-in for the headset OS's platform telemetry service (horizonos.os.telemetry), which only
// exists on the device. It keeps every event it is sent, in order, instead of uploading it.
package horizonos.os.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public final class TelemetryManager {
    /** One reported event: its id and the payload its supplier produced. */
    public static final class Report {
        public final int eventId;
        public final byte[] payload;

        Report(int eventId, byte[] payload) {
            this.eventId = eventId;
            this.payload = payload;
        }
    }

    public static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    private TelemetryManager() {
    }

    /** Takes the payload (a marshalled PersistableBundle) from the supplier; 0 means accepted. */
    public static int reportPlatformEvent(int eventId, Supplier supplier) {
        reports.add(new Report(eventId, (byte[]) supplier.get()));
        return 0;
    }
}
