/*
 * Data model event named "hover" that carries only a boolean isStart flag alongside the data
 * model.
 */
package app.scene;

import com.meta.spatial.core.DataModel;

public final class HoverEvent extends DataModelEvent {

    public static final String EVENT_NAME = "hover";
    public static final CompanionHolder Companion = new CompanionHolder(0);
    public final boolean isStart;

    public HoverEvent(DataModel dm, boolean isStart) {
        super(dm, "hover");
        this.isStart = isStart;
    }
}
