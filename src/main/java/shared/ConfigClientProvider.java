/*
 * Caches a single ConfigClient in a static field and replaces it with a newly started one when
 * none exists or its context is not the current application context.
 */
package shared;

import android.content.Context;

import app.scene.ConfigClient;

/** The app's one ConfigClient, started on first use. */
public final class ConfigClientProvider {
    private static ConfigClient client;

    private ConfigClientProvider() {
    }

    public static synchronized ConfigClient getClient(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (client == null || client.context != app) {
            client = new ConfigClient(app);
            // start runs only for a new client; a cached one is returned as it is.
            client.start();
        }
        return client;
    }
}
