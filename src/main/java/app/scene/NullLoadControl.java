/*
 * A LoadControl implementation that declares no members of its own.
 */
package app.scene;

public final class NullLoadControl implements LoadControl {
}
