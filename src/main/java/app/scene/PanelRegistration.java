/*
 * Describes one kind of panel: an init callback that fills in a content source, lists of modifiers
 * for the options and for the created panel, and an id. createConfig builds fresh options by
 * running the config modifiers. validateRegistration rejects a registration that has more than one
 * content source. PanelRegistrationInvoker calls both.
 */
package app.scene;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PanelRegistration {
    public Class activityClass;
    public Integer layoutResourceId;
    public Function1 panelCreator;
    public Intent panelIntent;
    public Function1 viewCreator;
    /**
     * Used as the layout resource id when none of the content sources is set.
     */
    public final int registrationId;
    public final Function2 init;
    public ArrayList configModifiers;
    public ArrayList panelModifiers;

    public PanelRegistration(Function2 init, int registrationId) {
        Preconditions.checkNotNullParameter(init, 1);
        this.registrationId = registrationId;
        this.init = init;
        this.configModifiers = new ArrayList();
        this.panelModifiers = new ArrayList();
    }

    public final PanelConfigOptions createConfig() {
        // Each call starts from new, unshared options, so a modifier's changes affect only this
        // result. Modifiers run in list order, and a later one overwrites fields set by an earlier
        // one.
        PanelConfigOptions result = new PanelConfigOptions(null, 0.0f, 0.0f, 0.0f, 0.0f, 0, 134217727, false);
        Iterator iterator = this.configModifiers.iterator();
        while (iterator.hasNext()) {
            Function1 modifier = (Function1) iterator.next();
            modifier.invoke(result);
        }
        return result;
    }

    /**
     * Readies a registration that brings its own panel creator, before the creator is stored: the
     * same check as validateRegistration.
     */
    public final void prepare() {
        validateRegistration();
    }

    public final void validateRegistration() {
        List setFlags = EntityFactory.listOf(new Boolean[]{StringUtils.notNull(this.activityClass), StringUtils.notNull(this.layoutResourceId), StringUtils.notNull(this.panelIntent), StringUtils.notNull(this.viewCreator), StringUtils.notNull(this.panelCreator)});
        if (!(setFlags instanceof Collection) || !setFlags.isEmpty()) {
            int count = 0;
            for (Object flag : setFlags) {
                if (ObjectFactory.toBoolean(flag) && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // For example, setting both activityClass and panelIntent gives a count of 2 and an
            // IllegalArgumentException; having zero or one set passes.
            if (count > 1) {
                throw ObjectFactory.illegalArgument("Only one of activityClass, layoutResourceId, panelIntent, viewCreator, or panelCreator can be set in PanelRegistration");
            }
        }
    }
}
