/*
 * Returns holder.rendererSet.renderers on each call, without copying, so every caller shares that
 * same array.
 */
package app.scene;

public final class RendererSupplier implements RendererProvider {

    public final RenderersHolder holder;

    public RendererSupplier(RenderersHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Renderer[] getRenderers() {
        return this.holder.rendererSet.renderers;
    }
}
