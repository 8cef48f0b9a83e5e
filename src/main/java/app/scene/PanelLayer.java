/*
 * Base for scene layers that keeps the scene and layer id. destroy removes the layer once, and the
 * destroyed flag makes repeat calls do nothing; finalization registers the layer with
 * ObjectCleaner using PanelLayerDestroyer.
 */
package app.scene;

import com.meta.spatial.runtime.Scene;

public abstract class PanelLayer {
    public final Scene scene_;
    public boolean destroyed;
    public final int id_;

    public PanelLayer(Scene scene, int layerId) {
        this.scene_ = scene;
        this.id_ = layerId;
    }

    public final void destroy() {
        if (!destroyed) {
            destroyed = true;
            this.scene_.removeLayer(this.id_);
        }
    }

    @Override
    public final void finalize() {
        ObjectCleaner.register(this, PanelLayerDestroyer.INSTANCE);
    }


}
