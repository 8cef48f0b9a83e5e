/*
 * A panel layer backed by an equirect scene layer. Callers choose the radius, angle, pivot and
 * stereo mode, while the two arguments after the angle are fixed at π/2 and −π/2.
 */
package app.scene;

import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.SceneSwapchain;

public final class EquirectPanelLayer extends PanelLayer {
    public EquirectPanelLayer(Scene scene, SceneObject object, SceneSwapchain swapchain, StereoMode stereoMode, float radius, float angle, float pivotX, float pivotY) {
        Preconditions.checkNotNullParameter(swapchain, 1);
        Preconditions.checkNotNullParameter(stereoMode, 8);
        super(scene, scene.createEquirectLayer(swapchain, radius, angle, (float) 1.5707963267948966, (float) -1.5707963267948966, pivotX, pivotY, stereoMode, object));
    }
}
