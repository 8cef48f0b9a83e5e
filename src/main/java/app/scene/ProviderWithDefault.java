/*
 * Gives implementing types the shared DefaultMarker.DEFAULT as a constant.
 */
package app.scene;

public interface ProviderWithDefault {
    DefaultMarker DEFAULT = DefaultMarker.DEFAULT;
}
