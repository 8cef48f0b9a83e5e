package app.scene;

/** Told of a served value: its name, its ConfigPath and the value. */
public interface ConfigListener2 {
    void onConfigChanged(Object key, Object path, Object value);
}
