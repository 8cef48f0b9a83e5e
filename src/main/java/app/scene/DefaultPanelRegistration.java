package app.scene;

import kotlin.jvm.functions.Function2;

/** A panel registration as it is written: its init fills in the content source for each entity. */
public final class DefaultPanelRegistration extends PanelRegistration {
    public DefaultPanelRegistration(Function2 init, int registrationId) {
        super(init, registrationId);
    }
}
