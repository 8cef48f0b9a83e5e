/*
 * An empty final class with no members or behaviour.
 */
package app.scene;

public final class NetworkConfig {
}
