/*
 * An empty, non-final class, left open for subclasses.
 */
package app.scene;

public class RendererInstance {
}
