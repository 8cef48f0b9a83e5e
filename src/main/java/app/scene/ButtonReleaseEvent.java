/*
 * Data model event named "buttonrelease" that carries which button was released and its HitInfo;
 * the literal passed to the superclass matches EVENT_NAME.
 */
package app.scene;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.runtime.HitInfo;

public final class ButtonReleaseEvent extends DataModelEvent {

    public static final String EVENT_NAME = "buttonrelease";
    public static final CompanionHolder Companion = new CompanionHolder(0);

    public final HitInfo hitInfo;

    public final ButtonId button;

    public ButtonReleaseEvent(DataModel dm, ButtonId button, HitInfo hitInfo) {
        super(dm, "buttonrelease");
        this.hitInfo = hitInfo;
        this.button = button;
    }
}
