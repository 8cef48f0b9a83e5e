/*
 * Data model event named "buttondown" that carries which button went down and the HitInfo at that
 * moment; the literal passed to the superclass matches EVENT_NAME.
 */
package app.scene;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.runtime.HitInfo;

public final class ButtonDownEvent extends DataModelEvent {

    public static final String EVENT_NAME = "buttondown";
    public static final CompanionHolder Companion = new CompanionHolder(0);

    public final HitInfo hitInfo;

    public final ButtonId button;

    public ButtonDownEvent(DataModel dm, ButtonId button, HitInfo hitInfo) {
        super(dm, "buttondown");
        this.hitInfo = hitInfo;
        this.button = button;
    }
}
