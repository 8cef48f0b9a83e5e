/*
 * Data model event named "buttonclick" that carries the HitInfo of the click; the literal passed
 * to the superclass matches EVENT_NAME.
 */
package app.scene;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.runtime.HitInfo;

public final class ButtonClickEvent extends DataModelEvent {

    public static final String EVENT_NAME = "buttonclick";
    public static final CompanionHolder Companion = new CompanionHolder(0);

    public final HitInfo hitInfo;

    public ButtonClickEvent(DataModel dm, HitInfo hitInfo) {
        super(dm, "buttonclick");
        this.hitInfo = hitInfo;
    }
}
