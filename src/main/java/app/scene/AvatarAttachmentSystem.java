/*
 * Builds helper child entities for local avatar attachments and keeps controller and hand
 * visibility in step with two display flags. Each tick first walks entities matched by
 * AvatarAttachmentRemover. For every local one whose attachment type is not eye_gaze, it creates a
 * child parented to it, replacing any child made earlier, and gives it a box or controller mesh by
 * type. A second pass over Controller entities refreshes visibility, with dirty_ choosing its
 * query. Controller children wait in controllersToFix_ until their scene objects exist, and the
 * last pass then restyles their battery indicator materials.
 */
package app.scene;

import android.net.Uri;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.core.Vector4;
import com.meta.spatial.runtime.GraphicsRuntimeName;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.AvatarAttachment;
import com.meta.spatial.toolkit.Box;
import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.CreatorVisibility;
import com.meta.spatial.toolkit.CreatorVisibilityState;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.Named;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;
import com.meta.spatial.toolkit.Visible;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.text.StringsKt;

public final class AvatarAttachmentSystem extends SystemBase {
    private static final String BODY_MESH = "mesh://box";
    private static final String HEAD_MESH = "mesh://box";
    private static final String LEFT_CONTROLLER_MESH = "gfx:///model_fb/controller/left";
    private static final String RIGHT_CONTROLLER_MESH = "gfx:///model_fb/controller/right";
    /**
     * Resolved lazily on the first controller attachment from the scene's graphics runtime name,
     * then reused for every later one of either hand; null until then. It selects which of two
     * offset and rotation sets the controller meshes get.
     */
    public Boolean useNewControllerTransform;
    /**
     * Maps each attachment owner to the child entity made for it. A second pass over the same
     * owner therefore destroys the old child before storing the new one, and the Controller pass
     * reads it to update a child's visibility.
     */
    public final HashMap createdUserEntities_ = ObjectFactory.newHashMap();
    /**
     * Controller children whose scene object may not be loaded yet; each stays queued until the
     * end of some tick finds its scene object, then it is removed.
     */
    public final HashSet controllersToFix_ = ObjectFactory.newHashSet();
    /**
     * Read when controller attachments and their children set Visible; the Controller pass applies
     * them on each tick it matches an entity.
     */
    public boolean showControllers_ = true;
    public boolean showHands_ = true;
    /**
     * Starts true, so the first tick's Controller pass queries with ControllerAdder; it is cleared
     * after that pass, so later ticks use ControllerRemover.
     */
    public boolean dirty_ = true;

    /**
     * Parses the string with Uri.parse and wraps it in a Mesh with collision turned off.
     */
    public static Mesh loadMesh(String uriString) {
        Uri uri = Uri.parse(uriString);
        return new Mesh(uri, MeshCollision.NoCollision, "", 0);
    }

    @Override
    public final void tick() {
        Iterator iterator = SystemBase.queryEntities(EntityQuery.Companion, AvatarAttachmentRemover.INSTANCE);
        while (iterator.hasNext()) {
            Entity entity = SystemBase.nextEntity(iterator);
            // Only locally owned entities get helper children; for remote ones the pooled
            // component is never fetched.
            if (entity.dataModel.isLocalEntity(entity.id)) {
                EcsComponent component;
                // A GetComponentException becomes a read error, and any other failure is rethrown
                // wrapped with the component class and entity.
                try {
                    component = ComponentPool.getPooledComponent(entity.dataModel, entity, AvatarAttachment.class);
                } catch (GetComponentException e) {
                    throw StringUtils.createReadError();
                } catch (Exception e) {
                    throw StringUtils.componentLookupFailed(AvatarAttachment.class, entity, StringUtils.builderOf("Failed to get component "), e);
                }
                AvatarAttachment attachment = (AvatarAttachment) component;
                String attachmentType = EcsComponent.getAttachmentType(attachment);
                // eye_gaze attachments get no child, but their pooled component is still recycled
                // below.
                if (!Preconditions.areEqual(attachmentType, "eye_gaze")) {
                    // The child is made before the type switch, which has no default, so an
                    // unknown type still leaves a named, parented entity with no mesh.
                    Entity created = Entity$Companion.createWithComponents(EntityFactory.listOf(new EcsComponent[]{new TransformParent(entity), new Named(EcsComponent.getAttachmentType(attachment))}));
                    // Destroying the earlier child first keeps one child per owner in both the map
                    // and the scene.
                    Entity previous = (Entity) this.createdUserEntities_.get(entity);
                    if (previous != null) {
                        previous.destroy();
                    }
                    this.createdUserEntities_.put(entity, created);
                    switch (EcsComponent.getAttachmentType(attachment)) {
                        case "body":
                            // Body box spans 0.3 by 0.5 by 0.16, with y running from -0.5 up to 0,
                            // so it hangs below the owner's origin. It is marked
                            // CREATOR_ONLY_INVISIBLE.
                            EcsComponent[] bodyComponents = new EcsComponent[5];
                            bodyComponents[0] = new Transform(new Pose());
                            bodyComponents[1] = loadMesh(BODY_MESH);
                            Vector3 bodyMin = VectorFactory.createVector(-0.15f, -0.5f, -0.08f);
                            bodyComponents[2] = new Box(bodyMin, VectorFactory.createVector(0.15f, 0.0f, 0.08f));
                            bodyComponents[3] = new CreatorVisibility(CreatorVisibilityState.CREATOR_ONLY_INVISIBLE);
                            // The box mesh is drawn with a material; the default one.
                            bodyComponents[4] = new Material();
                            created.setComponents(EntityFactory.listOf(bodyComponents));
                            break;
                        case "head":
                            // Head box spans 0.15 by 0.19 by 0.11, with y from -0.01 to 0.18, so
                            // it sits almost entirely above the owner's origin.
                            EcsComponent[] headComponents = new EcsComponent[5];
                            headComponents[0] = new Transform(new Pose());
                            headComponents[1] = loadMesh(HEAD_MESH);
                            Vector3 headMin = VectorFactory.createVector(-0.075f, -0.01f, -0.055f);
                            headComponents[2] = new Box(headMin, VectorFactory.createVector(0.075f, 0.18f, 0.055f));
                            headComponents[3] = new CreatorVisibility(CreatorVisibilityState.CREATOR_ONLY_INVISIBLE);
                            // The box mesh is drawn with a material; the default one.
                            headComponents[4] = new Material();
                            created.setComponents(EntityFactory.listOf(headComponents));
                            break;
                        case "left_controller":
                            // The runtime check runs only while the cached value is null, so the
                            // first controller of either hand decides it for both.
                            Boolean cachedLeft = this.useNewControllerTransform;
                            boolean newLeft = false;
                            if (cachedLeft == null) {
                                cachedLeft = Preconditions.areEqual(getScene().getRuntimeName(), GraphicsRuntimeName.MHE);
                                this.useNewControllerTransform = cachedLeft;
                                if (cachedLeft != null) {
                                    newLeft = cachedLeft.booleanValue();
                                }
                            } else {
                                newLeft = cachedLeft.booleanValue();
                            }
                            // Left and right mirror each other in the runtime-specific set: x
                            // offset -0.006 against 0.006, and second rotation argument 174
                            // against -174. The other set is identical for both hands.
                            Vector3 leftOffset = newLeft ? VectorFactory.createVector(-0.006f, -0.03f, -0.04f) : VectorFactory.createVector(0.0f, -0.025f, -0.1f);
                            Quaternion leftRotation = newLeft ? new Quaternion(62.0f, 174.0f, 0.0f) : new Quaternion(55.0f, 180.0f, 0.0f);
                            created.setComponents(EntityFactory.listOf(new EcsComponent[]{new Transform(new Pose(leftOffset, leftRotation)), loadMesh(LEFT_CONTROLLER_MESH)}));
                            // A missing component manager is treated as a fatal state rather than
                            // skipping the child.
                            Object leftComponentManager = ObjectFactory.getCurrentComponentManager();
                            if (leftComponentManager == null) {
                                throw ObjectFactory.illegalState("Required value was null.");
                            }
                            // If the owner has no Controller, the child gets no Visible here, and
                            // the Controller pass later updates only children that already carry
                            // one.
                            Controller leftController = (Controller) ComponentManager.getComponent((ComponentManager) leftComponentManager, entity, Controller.class);
                            if (leftController != null) {
                                // Shown only while the controller is active and showControllers_
                                // is on.
                                created.setComponent(new Visible(BooleanAttribute.readValue(leftController.isActive$delegate) && this.showControllers_));
                            }
                            // Queued so the material pass at the end of tick can restyle battery
                            // indicator materials once the mesh has loaded.
                            this.controllersToFix_.add(created);
                            break;
                        case "right_controller":
                            Boolean cachedRight = this.useNewControllerTransform;
                            boolean newRight = false;
                            if (cachedRight == null) {
                                cachedRight = Preconditions.areEqual(getScene().getRuntimeName(), GraphicsRuntimeName.MHE);
                                this.useNewControllerTransform = cachedRight;
                                if (cachedRight != null) {
                                    newRight = cachedRight.booleanValue();
                                }
                            } else {
                                newRight = cachedRight.booleanValue();
                            }
                            Vector3 rightOffset = newRight ? VectorFactory.createVector(0.006f, -0.03f, -0.04f) : VectorFactory.createVector(0.0f, -0.025f, -0.1f);
                            Quaternion rightRotation = newRight ? new Quaternion(62.0f, -174.0f, 0.0f) : new Quaternion(55.0f, 180.0f, 0.0f);
                            created.setComponents(EntityFactory.listOf(new EcsComponent[]{new Transform(new Pose(rightOffset, rightRotation)), loadMesh(RIGHT_CONTROLLER_MESH)}));
                            Object rightComponentManager = ObjectFactory.getCurrentComponentManager();
                            if (rightComponentManager == null) {
                                throw ObjectFactory.illegalState("Required value was null.");
                            }
                            Controller rightController = (Controller) ComponentManager.getComponent((ComponentManager) rightComponentManager, entity, Controller.class);
                            if (rightController != null) {
                                created.setComponent(new Visible(BooleanAttribute.readValue(rightController.isActive$delegate) && this.showControllers_));
                            }
                            this.controllersToFix_.add(created);
                            break;
                    }
                }
                attachment.recycleIfPooled();
            }
        }
        Iterator controllerIterator = SystemBase.queryEntities(EntityQuery.Companion, this.dirty_ ? ControllerAdder.INSTANCE : ControllerRemover.INSTANCE);
        while (controllerIterator.hasNext()) {
            Entity entity = SystemBase.nextEntity(controllerIterator);
            EcsComponent component;
            try {
                component = ComponentPool.getPooledComponent(entity.dataModel, entity, Controller.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Controller.class, entity, StringUtils.builderOf("Failed to get component "), e);
            }
            Controller controller = (Controller) component;
            // Applies the same active-and-flag rule used at creation, but only to children that
            // already have a Visible component.
            Entity created = (Entity) this.createdUserEntities_.get(entity);
            if (created != null) {
                Object componentManager = ObjectFactory.getCurrentComponentManager();
                if (componentManager == null) {
                    throw ObjectFactory.illegalState("Required value was null.");
                }
                if (ComponentManager.getComponent((ComponentManager) componentManager, created, Visible.class) != null) {
                    created.setComponent(new Visible(BooleanAttribute.readValue(controller.isActive$delegate) && this.showControllers_));
                }
            }
            // Locally owned controller entities with an attachment get their own Visible set from
            // the flag for their type.
            if (entity.dataModel.isLocalEntity(entity.id)) {
                Object componentManager = ObjectFactory.getCurrentComponentManager();
                if (componentManager == null) {
                    throw ObjectFactory.illegalState("Required value was null.");
                }
                AvatarAttachment avatarAttachment = (AvatarAttachment) ComponentManager.getComponent((ComponentManager) componentManager, entity, AvatarAttachment.class);
                if (avatarAttachment != null) {
                    Object visibleComponentManager = ObjectFactory.getCurrentComponentManager();
                    if (visibleComponentManager == null) {
                        throw ObjectFactory.illegalState("Required value was null.");
                    }
                    Visible visible = (Visible) ComponentManager.getComponent((ComponentManager) visibleComponentManager, entity, Visible.class);
                    boolean show;
                    // Controllers follow showControllers_ and hands follow showHands_. Any other
                    // type continues the loop without touching Visible.
                    switch (EcsComponent.getAttachmentType(avatarAttachment)) {
                        case "left_controller":
                            show = this.showControllers_;
                            break;
                        case "left_hand":
                            show = this.showHands_;
                            break;
                        case "right_controller":
                            show = this.showControllers_;
                            break;
                        case "right_hand":
                            show = this.showHands_;
                            break;
                        default:
                            continue;
                    }
                    // Writes only when Visible is missing or differs, so an unchanged flag costs
                    // no component write.
                    if (visible == null || BooleanAttribute.readValue(visible.isVisible$delegate) != show) {
                        entity.setComponent(new Visible(show));
                    }
                }
            }
        }
        this.dirty_ = false;
        Iterator it = this.controllersToFix_.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // getNow(null) does not block. An unfinished future or a null scene object leaves the
            // entry queued for a later tick.
            CompletableFuture future = SystemBase.getSceneObjectSystem(this).getOrCreateFuture((Entity) next);
            if (future != null) {
                SceneObject sceneObject = (SceneObject) future.getNow(null);
                if (sceneObject != null) {
                    SceneMesh mesh = sceneObject.mesh;
                    List materials = sceneObject.getMaterials();
                    // When mesh or materials are null the entry is still removed below, so it is
                    // never retried.
                    if (mesh != null && materials != null) {
                        int size = materials.size();
                        for (int i = 0; i < size; i++) {
                            // Render battery indicator materials masked with zero albedo.
                            if (StringsKt.contains(mesh.getMaterialName(i), "batteryIndicator", true)) {
                                try {
                                    ((SceneMaterial) materials.get(i)).setSortOrder(SortOrder.MASKED);
                                    ((SceneMaterial) materials.get(i)).setAttribute("alphaParams", new Vector4(1.0f, 1.0f, 0.0f, 0.0f));
                                    ((SceneMaterial) materials.get(i)).setAttribute("albedoFactor", new Vector4(0.0f, 0.0f, 0.0f, 0.0f));
                                } catch (Exception e) {
                                    // Materials that reject these settings are left as they are.
                                }
                            }
                        }
                    }
                    // Removal happens as soon as the scene object exists, whether or not any
                    // material matched.
                    it.remove();
                }
            }
        }
    }
}
