package app.scene;

import com.meta.spatial.core.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the scene object of each entity whose Panel changed, with the creator registered under the
 * Panel's registration id (SystemBase's PanelSystem branch), and keeps the entities it made panels
 * for.
 */
public final class PanelSystem extends SystemBase {
    /** Registration id to its creator, a function from the entity to its scene object. */
    public final HashMap panelCreator;
    public final Set<Entity> panelEntities_ = new LinkedHashSet<>();
    /** Panel actions (a press, a release) waiting for the panels, in order. */
    public final List<Object> pendingActions = new ArrayList<>();

    public PanelSystem(HashMap panelCreator) {
        this.panelCreator = panelCreator;
    }

    public final void enqueueAction(Object action) {
        pendingActions.add(action);
    }
}
