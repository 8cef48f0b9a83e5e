/*
 * An empty, non-final class with no members of its own.
 */
package app.scene;

public class TrackSpec {
}
