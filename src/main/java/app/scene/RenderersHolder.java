package app.scene;

/** Keeps the renderer set of one player. */
public final class RenderersHolder {

    public RendererSet rendererSet;

    public RenderersHolder(RendererSet rendererSet) {
        this.rendererSet = rendererSet;
    }
}
