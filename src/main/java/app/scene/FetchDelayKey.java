/*
 * Each constant carries one config key string, exposed through its key field.
 */
package app.scene;

public enum FetchDelayKey {
    AIDL("oculus_shared_deviceconfig_sessionless:aidl_async_fetch_delay_millis"),
    CONTENT_OBSERVER("oculus_shared_deviceconfig_sessionless:async_fetch_delay_millis");

    private FetchDelayKey(String key) {
        this.key = key;
    }

    public String key;
}
