package app.scene;

/** What a ConfigClient read gives. */
public final class FetchResult {
    public final Object value;

    public FetchResult(Object value) {
        this.value = value;
    }

    public final Object value() {
        return value;
    }
}
