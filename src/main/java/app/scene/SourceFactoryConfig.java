/*
 * An empty final class; its instances carry no state.
 */
package app.scene;

public final class SourceFactoryConfig {
}
