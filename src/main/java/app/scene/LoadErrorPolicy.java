package app.scene;

/** How long to wait before a failed load is tried again; C.TIME_UNSET when it isn't. */
public interface LoadErrorPolicy {

    long getRetryDelay(LoadErrorInfo errorInfo);
}
