package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.Grabbable;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Grabbing with a controller. Each Grabbable entity's scene object gets a GrabHitListener, which
 * starts a grab when a grab button goes down over it. While the button is held, the entity keeps
 * the grabbed point at the same distance along the controller's ray (its +z) and turns about the
 * vertical axis so the same side faces the viewer; letting go of the button ends the grab.
 */
public final class GrabManager extends SystemBase {
    public int grabButtons = ControllerButtons.ButtonSqueezeL | ControllerButtons.ButtonSqueezeR;
    /** The grab each controller holds, by controller entity. */
    public final HashMap<Entity, GrabState> grabbingInfo_ = new HashMap<>();
    /** The controller holding each grabbed entity. */
    public final HashMap<Entity, Entity> grabbedEntityToGrabber_ = new HashMap<>();
    /** The entities whose scene object has a GrabHitListener. */
    public final Set<Entity> entitiesWithListener = new HashSet<>();
    /** The parent a grabbed entity's Transform is relative to (the empty entity for none). */
    public final HashMap<Entity, Entity> parentMap_ = new HashMap<>();

    @Override
    public final void tick() {
        Iterator<Entity> grabbables = SystemBase.queryEntities(EntityQuery.Companion, GrabbableQuery.INSTANCE);
        while (grabbables.hasNext()) {
            Entity entity = SystemBase.nextEntity(grabbables);
            if (this.entitiesWithListener.contains(entity)) {
                continue;
            }
            // An entity whose scene object is not made yet is tried again next tick.
            CompletableFuture future = SystemBase.getSceneObjectSystem(this).getOrCreateFuture(entity);
            SceneObject sceneObject = future == null ? null : (SceneObject) future.getNow(null);
            if (sceneObject != null) {
                sceneObject.addInputListener(new GrabHitListener(entity, sceneObject, this));
                this.entitiesWithListener.add(entity);
            }
        }
        Iterator<Map.Entry<Entity, GrabState>> grabs = this.grabbingInfo_.entrySet().iterator();
        while (grabs.hasNext()) {
            Map.Entry<Entity, GrabState> grab = grabs.next();
            if (!moveGrabbed(grab.getKey(), grab.getValue())) {
                grabs.remove();
            }
        }
    }

    /** Moves the grabbed entity with its controller; false once the grab has ended. */
    private boolean moveGrabbed(Entity grabber, GrabState state) {
        Entity entity = state.grabbedEntity;
        ComponentManager components = ObjectFactory.getComponentManager();
        Controller controller = (Controller) ComponentManager.getComponent(components, grabber, Controller.class);
        boolean held = controller != null && (ButtonMask.getValue(controller.buttonState$delegate) & this.grabButtons) != 0;
        if (controller != null) {
            controller.recycleIfPooled();
        }
        Grabbable grabbable = (Grabbable) ComponentManager.getComponent(components, entity, Grabbable.class);
        if (grabbable == null || !held) {
            if (grabbable != null) {
                setGrabbed(entity, grabbable, false);
                grabbable.recycleIfPooled();
            }
            this.grabbedEntityToGrabber_.remove(entity);
            this.parentMap_.remove(entity);
            return false;
        }
        if (!BooleanAttribute.readValue(grabbable.isGrabbed$delegate)) {
            TransformParent parent = (TransformParent) ComponentManager.getComponent(components, entity, TransformParent.class);
            this.parentMap_.put(entity, parent == null ? Entity$Companion.createEmpty() : EntityAttribute.readEntity(parent.entity$delegate));
            if (parent != null) {
                parent.recycleIfPooled();
            }
            setGrabbed(entity, grabbable, true);
        }
        Pose controllerPose = EntityPoses.getWorldPose(grabber);
        Quaternion aim = controllerPose.q;
        Vector3 grabPoint = CoreHelpers.transformPoint(aim, controllerPose.t, new Vector3(0.0f, 0.0f, state.grabbedDistance), aim.x);
        // The side that faced the viewer when grabbed keeps facing it.
        Vector3 toViewer = CoreHelpers.subtract(getScene().getViewerPose().t, grabPoint);
        Quaternion rotation;
        if (toViewer.x == 0.0f && toViewer.z == 0.0f) {
            rotation = EntityPoses.getWorldPose(entity).q;
        } else {
            rotation = new RotationUtils().yawRotation(CoreHelpers.scaleVector(toViewer, toViewer.x, state.grabbedFacing));
        }
        Vector3 offset = CoreHelpers.rotateVector(state.grabbedLocalOffset, rotation.w, rotation.y, rotation.z, rotation.x);
        Vector3 position = CoreHelpers.subtract(grabPoint, offset);
        position.y = Math.max(grabbable.getMinHeight(), Math.min(grabbable.getMaxHeight(), position.y));
        grabbable.recycleIfPooled();
        Pose grabbedTransform = new Pose(position, rotation);
        Ref.ObjectRef positionRef = new Ref.ObjectRef();
        positionRef.element = position;
        CompletableFuture future = SystemBase.getSceneObjectSystem(this).getOrCreateFuture(entity);
        if (future != null) {
            future.thenAccept(new CylinderGrabUpdater(entity, grabbedTransform, positionRef)::invoke);
        }
        Pose pose = new Pose((Vector3) positionRef.element, rotation);
        Entity parent = this.parentMap_.get(entity);
        if (parent != null && !parent.equals(Entity$Companion.createEmpty())) {
            pose = CoreHelpers.multiply(EntityPoses.getWorldPose(parent).inverse(), pose);
        }
        entity.setComponent(new Transform(pose));
        return true;
    }

    private static void setGrabbed(Entity entity, Grabbable grabbable, boolean grabbed) {
        if (BooleanAttribute.readValue(grabbable.isGrabbed$delegate) != grabbed) {
            grabbable.isGrabbed$delegate.setValue(grabbed);
            entity.setComponent(grabbable);
        }
    }

    /** The entities that have a Grabbable. */
    static final class GrabbableQuery extends LambdaBase implements Function1 {
        static final GrabbableQuery INSTANCE = new GrabbableQuery();

        GrabbableQuery() {
            super(1);
        }

        @Override
        public Object invoke(Object builder) {
            ((QueryBuilder) builder).has(Grabbable.id);
            return Unit.INSTANCE;
        }
    }
}
