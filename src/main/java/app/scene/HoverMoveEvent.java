/*
 * Data model event named "hover_move" that carries one HitInfo; unlike HoverEvent it has no
 * isStart flag.
 */
package app.scene;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.runtime.HitInfo;

public final class HoverMoveEvent extends DataModelEvent {

    public static final String EVENT_NAME = "hover_move";
    public static final CompanionHolder Companion = new CompanionHolder(0);

    public final HitInfo hitInfo;

    public HoverMoveEvent(DataModel dm, HitInfo hitInfo) {
        super(dm, "hover_move");
        this.hitInfo = hitInfo;
    }
}
