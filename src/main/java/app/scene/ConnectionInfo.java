package app.scene;

/** The connection one loader fetches over. The argument is the Kotlin defaults mask. */
public final class ConnectionInfo {

    public String cacheKey;

    public String host;

    public ConnectionInfo(int defaults) {
    }
}
