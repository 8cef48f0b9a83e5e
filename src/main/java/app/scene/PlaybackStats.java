/*
 * An empty final class with no fields or methods.
 */
package app.scene;

public final class PlaybackStats {
}
