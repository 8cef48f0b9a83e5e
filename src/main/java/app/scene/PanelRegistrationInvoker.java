/*
 * Turns a PanelRegistration into a PanelSceneObject for one entity, using the captured scene and
 * context. It first lets the registration's init callback fill in its fields for that entity and
 * checks that at most one content source is set. It then picks the display path and factory from
 * whichever source is present. Finally it runs the registration's panel modifiers on the new
 * object.
 */
package app.scene;

import android.content.Intent;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.Scene;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class PanelRegistrationInvoker extends LambdaBase implements Function1 {
    public final PanelRegistration this$0;
    public final Scene $scene;
    public final AppContext $spatialContext;

    public PanelRegistrationInvoker(AppContext $spatialContext, Scene $scene, PanelRegistration $receiver) {
        super(1);
        this.this$0 = $receiver;
        this.$scene = $scene;
        this.$spatialContext = $spatialContext;
    }

    @Override
    public final Object invoke(Object o) {
        Entity entity = (Entity) o;
        PanelSceneObject panelSceneObject;
        Preconditions.checkNotNullParameter(entity, 0);
        PanelRegistration registration = this.this$0;
        // init must run before validation and branching, because it is what sets the content
        // source for this entity.
        registration.init.invoke(registration, entity);
        this.this$0.validateRegistration();
        final PanelRegistration panelRegistration = this.this$0;
        Intent panelIntent = panelRegistration.panelIntent;
        // Sources are tried in a fixed order: Intent, then view creator, then activity class, and
        // otherwise a layout. Since validation allows at most one, the first non-null source
        // decides the factory.
        if (panelIntent != null) {
            CompanionHolder companion = PanelSceneObject.Companion;
            Scene scene = this.$scene;
            AppContext spatialContext = this.$spatialContext;
            PanelConfigOptions config = panelRegistration.createConfig();
            panelSceneObject = new PanelSceneObject(panelIntent, entity, spatialContext, config, scene, IntentPanelFactory.INSTANCE);
        } else {
            if (panelRegistration.viewCreator != null) {
                CompanionHolder companion2 = PanelSceneObject.Companion;
                Scene scene2 = this.$scene;
                AppContext spatialContext2 = this.$spatialContext;
                PanelConfigOptions config2 = panelRegistration.createConfig();
                Function1 callback1 = this.this$0.viewCreator;
                Preconditions.checkNotNull(callback1);
                panelSceneObject = new PanelSceneObject(entity, spatialContext2, config2, scene2, callback1, ComposePanelFactory.INSTANCE);
            } else {
                Class activityClass = panelRegistration.activityClass;
                if (activityClass != null) {
                    CompanionHolder companion3 = PanelSceneObject.Companion;
                    PanelConfigOptions config3 = panelRegistration.createConfig();
                    // An explicit Intent naming the registered class, with fixed flags added.
                    Intent intent = new Intent(this.$spatialContext, activityClass);
                    intent.addFlags(268500992);
                    panelSceneObject = new PanelSceneObject(intent, entity, this.$spatialContext, config3, this.$scene, ActivityPanelFactory.INSTANCE);
                } else {
                    CompanionHolder companion4 = PanelSceneObject.Companion;
                    Scene scene3 = this.$scene;
                    AppContext spatialContext3 = this.$spatialContext;
                    Integer layoutResourceId = panelRegistration.layoutResourceId;
                    // With no layout id set, the registration id serves as the layout: for
                    // example, registrationId 7 and a null layoutResourceId give ViewCreator(7).
                    int layoutId = layoutResourceId != null ? layoutResourceId.intValue() : panelRegistration.registrationId;
                    PanelConfigOptions config4 = panelRegistration.createConfig();
                    panelSceneObject = new PanelSceneObject(entity, spatialContext3, config4, scene3, new ViewCreator(layoutId), ViewPanelFactory.INSTANCE);
                }
            }
        }
        // Panel modifiers run in list order, after the object, its surface and its display exist,
        // and they can change the finished panel.
        Iterator iterator = this.this$0.panelModifiers.iterator();
        while (iterator.hasNext()) {
            Function1 modifier = (Function1) iterator.next();
            modifier.invoke(panelSceneObject);
        }
        return panelSceneObject;
    }
}
