package app.scene;

/** Content that a dialog shows under its body; a ViewProvider makes it as a view. */
public interface ProviderKey {
}
