/*
 * Callbacks for input on scene objects: hit reports, hover enter and exit, button input that
 * returns a boolean, and entity changes.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.SceneObject;

public interface InputListener {
    void onHit(HitInfo hitInfo);

    void onHoverEnter();

    void onHoverExit();

    boolean onInput(Entity entity, HitInfo hitInfo, SceneObject sceneObject, int changedButtons, int buttonState, long downTime);

    void onEntityChanged(Entity entity, SceneObject sceneObject);

}
