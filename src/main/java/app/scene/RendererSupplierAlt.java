/*
 * Each call returns the array currently held in holder.rendererSet.renderers directly, without
 * copying it.
 */
package app.scene;

public final class RendererSupplierAlt implements RendererProvider {

    public final RenderersHolder holder;

    public RendererSupplierAlt(RenderersHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Renderer[] getRenderers() {
        return this.holder.rendererSet.renderers;
    }
}
