package app.scene;

/** What a loader does after a failed load: retry (after the delay) or not. */
public final class LoadErrorAction {

    public static final int RETRY = 0;

    public static final int DONT_RETRY = 2;

    public final int type;

    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    public boolean isRetry() {
        return type == RETRY;
    }
}
