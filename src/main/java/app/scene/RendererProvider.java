/*
 * Supplies the Renderer objects through getRenderers, as an array.
 */
package app.scene;

public interface RendererProvider {

    Renderer[] getRenderers();
}
