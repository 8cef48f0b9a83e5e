package app.scene;

/** Reports the size of the client's params, DELAY_MILLIS after they have loaded. */
public final class CacheSizeWorker extends AsyncWorker {
    /** The delay the report names as its measurementDelayMs. */
    public static final long DELAY_MILLIS = 30000L;

    public final ConfigParams params;

    public CacheSizeWorker(ConfigClient client) {
        super(client.context);
        this.params = client.config;
    }
}
