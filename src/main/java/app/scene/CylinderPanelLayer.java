/*
 * A panel layer whose scene layer is a cylinder built from a swapchain, radius, arc values, pivot
 * and stereo mode. The id that createCylinderLayer returns becomes the PanelLayer id that destroy
 * later removes.
 */
package app.scene;

import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.SceneSwapchain;

public final class CylinderPanelLayer extends PanelLayer {
    /**
     * PanelShape passes width/radius as arcWidth and the width/height ratio as arcHeight.
     */
    public CylinderPanelLayer(Scene scene, SceneObject object, SceneSwapchain swapchain, StereoMode stereoMode, float radius, float arcWidth, float arcHeight, float pivotX, float pivotY) {
        Preconditions.checkNotNullParameter(swapchain, 1);
        Preconditions.checkNotNullParameter(stereoMode, 7);
        super(scene, scene.createCylinderLayer(swapchain, radius, arcWidth, arcHeight, pivotX, pivotY, stereoMode, object));
    }
}
