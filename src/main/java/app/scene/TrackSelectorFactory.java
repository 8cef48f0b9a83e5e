/*
 * An empty, non-final class declaring no fields or methods.
 */
package app.scene;

public class TrackSelectorFactory {
}
