/*
 * A panel layer backed by a quad scene layer sized by width and height with a pivot. The id from
 * createQuadLayer is what PanelLayer.destroy removes.
 */
package app.scene;

import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.SceneSwapchain;

public final class QuadPanelLayer extends PanelLayer {
    public QuadPanelLayer(Scene scene, SceneObject object, SceneSwapchain swapchain, StereoMode stereoMode, float width, float height, float pivotX, float pivotY) {
        Preconditions.checkNotNullParameters(swapchain, stereoMode, 1);
        super(scene, scene.createQuadLayer(swapchain, width, height, pivotX, pivotY, stereoMode, object));
    }
}
