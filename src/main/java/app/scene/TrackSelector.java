/*
 * An empty, non-final class with no fields or methods.
 */
package app.scene;

public class TrackSelector {
}
