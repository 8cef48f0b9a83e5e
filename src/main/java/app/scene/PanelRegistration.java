package app.scene;

import android.content.Intent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Describes one panel. The init callback fills it in, and at most one content source may be set:
 * activity class, layout id, intent, view creator or panel creator.
 */
public abstract class PanelRegistration {
    public Class activityClass;
    public Integer layoutResourceId;
    public Callback1 panelCreator;
    public Intent panelIntent;
    public Callback1 viewCreator;
    public final int registrationId;
    public final Callback2 init;
    public ModifierList configModifiers;
    public ModifierList panelModifiers;

    public PanelRegistration(Callback2 init, int registrationId) {
        Preconditions.checkNotNullParameter(init, 1);
        this.registrationId = registrationId;
        this.init = init;
        this.configModifiers = new ModifierList();
        this.panelModifiers = new ModifierList();
    }

    /**
     * Each call builds a fresh options object and applies the config modifiers in list order. A
     * later modifier therefore wins on the same field.
     */
    public final PanelConfigOptions createConfig() {
        PanelConfigOptions result = new PanelConfigOptions(null, 0.0f, 0.0f, 0.0f, 0.0f, 0, 134217727, false);
        Iterator iterator = this.configModifiers.iterator();
        while (iterator.hasNext()) {
            Callback1 modifier = (Callback1) iterator.next();
            modifier.invoke(result);
        }
        return result;
    }

    /**
     * Setting no source is allowed; the invoker then falls back to a layout. Setting two or more
     * throws.
     */
    public final void validateRegistration() {
        List setFlags = EntityFactory.listOf(new Boolean[]{StringUtils.isNotNull(this.activityClass), StringUtils.isNotNull(this.layoutResourceId), StringUtils.isNotNull(this.panelIntent), StringUtils.isNotNull(this.viewCreator), StringUtils.isNotNull(this.panelCreator)});
        if (!(setFlags instanceof Collection) || !setFlags.isEmpty()) {
            int count = 0;
            for (Object flag : setFlags) {
                if (ObjectFactory.isTrue(flag) && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            if (count > 1) {
                throw ObjectFactory.illegalArgument("Only one of activityClass, layoutResourceId, panelIntent, viewCreator, or panelCreator can be set in PanelRegistration");
            }
        }
    }
}
