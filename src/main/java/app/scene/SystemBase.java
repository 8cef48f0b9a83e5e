/*
 * Runs the per-tick work, dependency declarations and entity clean-up for the scene's ECS systems.
 * Each system type is recognised by instanceof chains in tick, unregisterEntity and
 * buildQueryFilters. A SystemManager is attached once through setSystemManager and must be in
 * place before getScene, getSceneObjectSystem or any branch that reaches the manager. Scene
 * objects are shared through the SceneObjectSystem's registeredSceneObjects map of futures. The
 * mesh and panel branches create or reuse a pending future per entity and complete it, while the
 * attach, scale, material and visibility branches queue thenAccept actions that run once the
 * object exists. Equality is by class, so every instance of one system class counts as the same
 * system.
 */
package app.scene;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.SpatialInterface;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneAudioAsset;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.Audio;
import com.meta.spatial.toolkit.AvatarAttachment;
import com.meta.spatial.toolkit.AvatarBody;
import com.meta.spatial.toolkit.CreatorVisibility;
import com.meta.spatial.toolkit.CreatorVisibilityState;
import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.GLXFManager;
import com.meta.spatial.toolkit.Grabbable;
import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshMaterialOverrides;
import com.meta.spatial.toolkit.Microgestures;
import com.meta.spatial.toolkit.Panel;
import com.meta.spatial.toolkit.PanelClickState;
import com.meta.spatial.toolkit.PanelDimensions;
import com.meta.spatial.toolkit.Transform;
import com.lorletix.guardiansetup.NativeGuardianSetupSystem;
import com.lorletix.guardiansetup.NativeRenderSystem;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Base for the scene's systems. In each method the first matching instanceof branch decides the
 * behaviour, so for a class that matches more than one listed type, only the earlier branch runs.
 */
public abstract class SystemBase {

    /**
     * The system's name is computed lazily on first use by SystemNameProvider, which is handed
     * this system.
     */
    public final LazyValue systemName$delegate = LazyFactory.lazy(new SystemNameProvider(this));
    public long executeCount;
    /**
     * Set once through setSystemManager and read through getSystemManager, which throws while the
     * field is still null.
     */
    public SystemManager systemManager;

    /**
     * Either slot of the returned SystemDependencies may be null. Types not listed return null, while
     * PanelInputSystem returns an instance with both slots null.
     */
    public final SystemDependencies buildQueryFilters() {
        // Each branch fills the first and second slots of SystemDependencies with sets of
        // SystemDependency. The boolean passed with each class key is kept as given: true for the
        // engine systems here and false for the locomotion, hand-direction and grab links.
        if (this instanceof DataModelEarlySystem) {
            // Two entries, MeshSystem and then DataModelLateSystem, both flagged true, go into the
            // second slot of the result.
            SystemDependency[] entries = new SystemDependency[]{
                new SystemDependency(ObjectFactory.classKeyOf(MeshSystem.class), true),
                new SystemDependency(ObjectFactory.classKeyOf(DataModelLateSystem.class), true)
            };
            // LinkedHashSet keeps insertion order, so iteration meets MeshSystem before
            // DataModelLateSystem. An entry equal to one already present, by SystemDependency's
            // equals, is dropped.
            LinkedHashSet<SystemDependency> filters = new LinkedHashSet<>(3);
            for (SystemDependency entry : entries) {
                filters.add(entry);
            }
            return new SystemDependencies(null, filters);
        } else if (this instanceof DataModelLateSystem || this instanceof MeshAttachSystem || this instanceof ScaleSystem) {
            // Three system types share this result: MeshSystem alone, flagged true, in the first
            // slot and nothing in the second.
            Set<SystemDependency> filters = createFilterSet(ObjectFactory.classKeyOf(MeshSystem.class), true);
            return new SystemDependencies(filters, null);
        } else if (this instanceof AnimationSystem) {
            // SceneUpdateSystem fills the first slot and TransformSystem the second, each flagged
            // true.
            Set<SystemDependency> runBefore = createFilterSet(ObjectFactory.classKeyOf(SceneUpdateSystem.class), true);
            Set<SystemDependency> runAfter = createFilterSet(ObjectFactory.classKeyOf(TransformSystem.class), true);
            return new SystemDependencies(runBefore, runAfter);
        } else if (this instanceof ClickStateSystem) {
            // ClickStateSystem's tick enqueues press and release actions that PanelSystem's tick
            // later plays, and PanelSystem is placed in the first slot here.
            Set<SystemDependency> filters = createFilterSet(ObjectFactory.classKeyOf(PanelSystem.class), true);
            return new SystemDependencies(filters, null);
        } else if (this instanceof PanelDimensionsSystem) {
            // PanelDimensionsSystem also names PanelSystem, but in the second slot, the opposite
            // slot from ClickStateSystem.
            Set<SystemDependency> filters = createFilterSet(ObjectFactory.classKeyOf(PanelSystem.class), true);
            return new SystemDependencies(null, filters);
        } else if (this instanceof LocomotionController) {
            // Both links for the locomotion controller are flagged false, unlike the engine-system
            // links elsewhere in this method.
            Set<SystemDependency> runAfter = createFilterSet(ObjectFactory.classKeyOf(LocomotionInputSystem.class), false);
            Set<SystemDependency> runBefore = createFilterSet(ObjectFactory.classKeyOf(PanelInputSystem.class), false);
            // PanelInputSystem goes in the first slot and LocomotionInputSystem in the second.
            return new SystemDependencies(runBefore, runAfter);
        } else if (this instanceof HandDirectionSystem) {
            // The engine's hand direction is in place before the teleport arc reads the hand.
            return new SystemDependencies(null, createFilterSet(ObjectFactory.classKeyOf(LocomotionController.class), false));
        } else if (this instanceof FollowableSystem) {
            // FollowableSystem's tick reads the grab state from Grabbable, and GrabManager is
            // linked in the first slot with false. FollowSystem goes in the second slot with true.
            Set<SystemDependency> runBefore = createFilterSet(ObjectFactory.classKeyOf(GrabManager.class), false);
            Set<SystemDependency> runAfter = createFilterSet(ObjectFactory.classKeyOf(FollowSystem.class), true);
            return new SystemDependencies(runBefore, runAfter);
        } else if (this instanceof CreatorVisibilitySystem) {
            // MeshAttachSystem and MeshSystem both go into the first slot, in that order, each
            // flagged true.
            SystemDependency[] entries = new SystemDependency[]{
                new SystemDependency(ObjectFactory.classKeyOf(MeshAttachSystem.class), true),
                new SystemDependency(ObjectFactory.classKeyOf(MeshSystem.class), true)
            };
            LinkedHashSet<SystemDependency> filters = new LinkedHashSet<>(3);
            for (SystemDependency entry : entries) {
                filters.add(entry);
            }
            return new SystemDependencies(filters, null);
        } else if (this instanceof AvatarAttachmentSystem) {
            // LocalPlayerSystem is in the first slot, and its tick is what writes attachment
            // entities into the avatar body. MeshSystem is in the second slot.
            Set<SystemDependency> runBefore = createFilterSet(ObjectFactory.classKeyOf(LocalPlayerSystem.class), true);
            Set<SystemDependency> runAfter = createFilterSet(ObjectFactory.classKeyOf(MeshSystem.class), true);
            return new SystemDependencies(runBefore, runAfter);
        } else if (this instanceof PanelInputSystem) {
            // Returns an instance with both slots null rather than returning null, so
            // PanelInputSystem differs from unlisted types.
            return new SystemDependencies(null, null);
        } else {
            // Any system type without a branch above gets null.
            return null;
        }
    }

    /**
     * Wraps one dependency in a single-element LinkedHashSet, so each call site gets its own set
     * holding exactly that entry.
     */
    public static Set<SystemDependency> createFilterSet(SystemClass key, boolean isRequired) {
        SystemDependency[] entries = new SystemDependency[]{
            new SystemDependency(key, isRequired)
        };
        LinkedHashSet<SystemDependency> set = new LinkedHashSet<>(2);
        set.add(entries[0]);
        return set;
    }

    /**
     * Preconditions.throwUninitialized reports the missing field. The throw after it makes sure
     * the method never returns without a manager, so setSystemManager must run before anything
     * that reaches this getter.
     */
    public final SystemManager getSystemManager() {
        SystemManager manager = this.systemManager;
        if (manager != null) return manager;
        Preconditions.throwUninitialized("systemManager");
        throw ErrorThrower.createAndThrow();
    }

    /**
     * Both the manager and the manager's scene must be set; a null scene fails the same way a
     * missing manager does.
     */
    public final Scene getScene() {
        Scene scene = getSystemManager().scene;
        if (scene != null) return scene;
        Preconditions.throwUninitialized("scene");
        throw ErrorThrower.createAndThrow();
    }

    /**
     * Drops what this system holds for an entity that is leaving. Each branch touches only its own
     * system's maps, and a system type with no branch does nothing.
     */
    public final void unregisterEntity(Entity entity) {
        if (this instanceof HeadLockedSystem) {
            HeadLockedSystem system = (HeadLockedSystem) this;
            // Head-locked rotation state is keyed by entity, so removing the entry forgets any
            // rotation the entity was tracking.
            system.rotationStates.remove(entity);
        } else if (this instanceof SceneObjectSystem) {
            SceneObjectSystem system = (SceneObjectSystem) this;
            // Destroys what it held, whichever of the panel and mesh systems comes later.
            CompletableFuture<SceneObject> held = system.registeredSceneObjects.remove(entity);
            // A future that has not completed destroys nothing, since destroyFutureObject reads it
            // with getNow(null).
            if (held != null) {
                destroyFutureObject(held);
            }
        } else if (this instanceof PanelSystem) {
            PanelSystem system = (PanelSystem) this;
            SceneObjectSystem panelSystem = getSceneObjectSystem(system);
            // The future is fetched before its registration is removed, so the one destroyed and
            // cancelled below is the one the panel was using.
            CompletableFuture<SceneObject> future = panelSystem.getOrCreateFuture(entity);
            panelSystem.registeredSceneObjects.remove(entity);
            if (future != null) {
                destroyFutureObject(future);
                // Cancelling a still-pending future completes it with a CancellationException, so
                // thenAccept actions queued by the attach, scale or visibility branches never run
                // for this entity. On a completed future, cancel has no effect.
                future.cancel(false);
            }
            // Leaving panelEntities_ stops the pending-action dispatch in tick from offering
            // clicks to this entity.
            system.panelEntities_.remove(entity);
        } else if (this instanceof MeshSystem) {
            MeshSystem meshSystem = (MeshSystem) this;
            MeshManager manager = meshSystem.meshManager;
            // createdRenderObjects_ holds the future this mesh system registered for the entity
            // when it last requested a mesh.
            CompletableFuture<?> future = manager.createdRenderObjects_.remove(entity);
            // Only its own mesh's entry: a panel's is left to the panel system.
            manager.sceneObjectSystem.registeredSceneObjects.remove(entity, future);
            // A finished render object is destroyed. A pending one is cancelled, so later
            // completion callbacks attached through thenAccept never fire for it.
            if (future != null) {
                destroyFutureObject(future);
                future.cancel(false);
            }
            // otherMeshes_ holds the SceneMesh built by a mesh-scheme creator, which is destroyed
            // separately from the scene object that shows it.
            SceneMesh oldMesh = manager.otherMeshes_.remove(entity);
            if (oldMesh != null) {
                oldMesh.destroy();
            }
        } else if (this instanceof GrabManager) {
            GrabManager grabManager = (GrabManager) this;
            // The listener set and the parent map are keyed by the entity itself, so both entries
            // go regardless of grab state.
            grabManager.entitiesWithListener.remove(entity);
            grabManager.parentMap_.remove(entity);
            // Only a grabbed entity has a grabber entry. When it has one, the grabber's
            // grabbingInfo_ entry is dropped too; otherwise the method returns here.
            Entity grabber = grabManager.grabbedEntityToGrabber_.remove(entity);
            if (grabber == null) return;
            grabManager.grabbingInfo_.remove(grabber);
        } else if (this instanceof GltfDeletionSystem) {
            GltfDeletionSystem deletionSystem = (GltfDeletionSystem) this;
            // deletedSet keeps an entity from being handled twice. tick clears the set, so the
            // guard lasts until this system's next tick.
            if (!deletionSystem.deletedSet.contains(entity)) {
                deletionSystem.deletedSet.add(entity);
                GLXFManager glxfManager = deletionSystem.glXFManager;
                Set<Entity> children = new LinkedHashSet<>();
                // collectEntities fills children with the entities reached from this one. The
                // entity itself is then removed from the set, so only the others get marked.
                glxfManager.entityManager.collectEntities(entity, null, children);
                children.remove(entity);
                for (Entity child : children) {
                    if (!deletionSystem.deletedSet.contains(child)) {
                        // Each collected entity not already in deletedSet is passed to
                        // DeletedEntitySystem.markDeleted. The system is looked up from the
                        // manager on every pass of the loop.
                        DeletedEntitySystem deletedSystem = (DeletedEntitySystem) deletionSystem.getSystemManager().getSystem(ObjectFactory.classKeyOf(DeletedEntitySystem.class));
                        deletedSystem.markDeleted(child);
                    }
                }
            }
        } else if (this instanceof AvatarAttachmentSystem) {
            AvatarAttachmentSystem avatarSystem = (AvatarAttachmentSystem) this;
            // createdUserEntities_ maps this entity to an avatar entity, and that avatar's
            // controllersToFix_ entry is dropped along with the mapping.
            Entity avatarEntity = (Entity) avatarSystem.createdUserEntities_.remove(entity);
            if (avatarEntity != null) {
                avatarSystem.controllersToFix_.remove(avatarEntity);
            }
        } else if (this instanceof AudioRegistry) {
            AudioRegistry audioSystem = (AudioRegistry) this;
            // Audio state is keyed by the entity id turned into a string, matching the keys the
            // audio branch of tick writes.
            String audioKey = String.valueOf(entity.id);
            if (audioSystem.audioInfo_.containsKey(audioKey)) {
                audioSystem.audioInfo_.remove(audioKey);
            }
            // Both the played URI and the held asset are dropped. An entity with the same id that
            // appears later would therefore play its sound again.
            audioSystem.assets_.remove(audioKey);
        } else if (this instanceof PanelInputSystem) {
            PanelInputSystem inputSystem = (PanelInputSystem) this;
            // Observers are keyed by the numeric entity id, not by the Entity.
            inputSystem.observersById.remove(entity.id);
            Iterable<?> activePairs = inputSystem.activePairs;
            // Every active pair for which EntityIdPredicate, built from this entity, returns true
            // is removed through the iterator. This lets the collection change while it is walked.
            EntityIdPredicate predicate = new EntityIdPredicate(entity);
            Preconditions.checkParamNotNull(activePairs, 0);
            Iterator<?> iterator = activePairs.iterator();
            while (iterator.hasNext()) {
                if (ObjectFactory.unboxBoolean(predicate.invoke(iterator.next()))) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A system belongs to one manager for its lifetime. Only a null field is replaced, so a second
     * call fails, even when it passes the same manager, with an error naming this class.
     */
    public final void setSystemManager(SystemManager manager) {
        if (this.systemManager == null) {
            this.systemManager = manager;
        } else {
            throw ErrorMessages.stateError(ClassNameHelper.nameOf(this), " is already part of a system manager.");
        }
    }

    /**
     * In the final else every unlisted type is cast to AudioRegistry, so a system type without its
     * own branch throws ClassCastException there.
     */
    public void tick() {
        if (this instanceof LocomotionController) {
            LocomotionController controller = (LocomotionController) this;
            Integer mode = controller.mode;
            // Traced cases: ANY tries PREFERRED, then FALLBACK only if PREFERRED fails. PREFERRED
            // tries only PREFERRED. FALLBACK skips PREFERRED and tries FALLBACK. Any other value
            // tries neither.
            Integer any = InputMode.ANY;
            // Try the preferred mode first and fall back when it cannot be applied.
            if ((mode != any && mode != InputMode.PREFERRED || !LocomotionController.tryMode(controller, InputMode.PREFERRED))
                    && (mode == any || mode == InputMode.FALLBACK)) {
                LocomotionController.tryMode(controller, InputMode.FALLBACK);
            }
            // After the mode step, every flag still true is set to false. A flag set to true
            // therefore stays true until the end of this system's next tick.
            Map flags = controller.flags;
            Iterator iterator = StringUtils.entryIterator(flags);
            while (iterator.hasNext()) {
                Map.Entry entry = ObjectFactory.nextEntry(iterator);
                Object key = entry.getKey();
                if (ObjectFactory.unboxBoolean(entry.getValue())) {
                    flags.put(key, ObjectFactory.boxedFalse());
                }
            }
        } else if (this instanceof MeshAttachSystem) {
            // For each entity matched by MeshAttachFilter, MeshAttachAction runs once the entity's
            // scene object exists, or at once on this thread if the future is already complete.
            // Entities without a future are skipped.
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, MeshAttachFilter.INSTANCE);
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                CompletableFuture<SceneObject> future = getSceneObjectSystem(this).getOrCreateFuture(entity);
                if (future != null) {
                    future.thenAccept((new MeshAttachAction(entity))::invoke);
                }
            }
        } else if (this instanceof TransformSystem) {
            // This and the next four branches hand the whole tick to the spatial interface;
            // TransformSystem also passes its applyScale flag.
            TransformSystem system = (TransformSystem) this;
            system.spatial.tickTransformSystem(system.applyScale);
        } else if (this instanceof DataModelSystem) {
            DataModelSystem system = (DataModelSystem) this;
            system.spatial.tickDataModel();
        } else if (this instanceof ControllerSystem) {
            ControllerSystem system = (ControllerSystem) this;
            system.spatial.tickControllers();
        } else if (this instanceof AnimationSystem) {
            AnimationSystem system = (AnimationSystem) this;
            system.spatial.tickAnimation();
        } else if (this instanceof SceneUpdateSystem) {
            SceneUpdateSystem system = (SceneUpdateSystem) this;
            system.spatial.sceneUpdateTickTime();
        } else if (this instanceof SceneObjectSystem) {
            // Has no per-tick work. It only owns registeredSceneObjects, which the mesh and panel
            // branches fill and unregisterEntity empties.
            return;
        } else if (this instanceof ScaleSystem) {
            // Same pattern as the attach branch: ScaleSyncAction is queued on each PassiveFilter
            // entity's scene-object future and runs when that object is ready.
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, PassiveFilter.INSTANCE);
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                CompletableFuture<SceneObject> future = getSceneObjectSystem(this).getOrCreateFuture(entity);
                if (future != null) {
                    future.thenAccept((new ScaleSyncAction(entity))::invoke);
                }
            }
        } else if (this instanceof MainThreadSystem) {
            MainThreadSystem system = (MainThreadSystem) this;
            system.spatial.runMainThreadWorkItems();
        } else if (this instanceof DefaultPanelSettings) {
            // Input is resolved for every scene object the scene has queued, and the set is then
            // emptied, so each queued object is resolved once.
            Scene scene = getScene();
            for (SceneObject object : (Set<SceneObject>) scene.unresolvedInputSceneObjects_) {
                object.resolveInput();
            }
            scene.unresolvedInputSceneObjects_.clear();
        } else if (this instanceof SpatialHolder) {
            // SpatialHolder resets the data model, while CheckedSpatialHolder below processes its
            // listeners instead.
            SpatialHolder system = (SpatialHolder) this;
            system.spatial.getDataModel().reset();
        } else if (this instanceof CheckedSpatialHolder) {
            CheckedSpatialHolder system = (CheckedSpatialHolder) this;
            system.spatial.getDataModel().processListeners();
        } else if (this instanceof LocalPlayerSystem) {
            LocalPlayerSystem playerSystem = (LocalPlayerSystem) this;
            // The avatar is built once. The player-controlled flag is set before
            // Entity$Companion.createWithComponents receives the components.
            if (playerSystem.localPlayerAvatar_ == null) {
                int transformId = Transform.id;
                EcsComponent[] components = new EcsComponent[2];
                Pose pose = new Pose();
                // The avatar gets a Transform made from a default Pose, plus the AvatarBody, as
                // its two components.
                components[0] = new Transform(pose);
                AvatarBody avatarBody = new AvatarBody();
                BooleanAttribute playerControlled = avatarBody.isPlayerControlled$delegate;
                components[1] = avatarBody;
                playerControlled.setValue(true);
                playerSystem.localPlayerAvatar_ = Entity$Companion.createWithComponents(EntityFactory.asList(components));
            }
            // Attachment entities from AvatarAttachmentFilter are narrowed by
            // LocalActiveControllerPredicate before being linked into the body.
            EntitySequence attachments = EntityQuery.Companion.query(AvatarAttachmentFilter.INSTANCE).entities();
            LocalActiveControllerPredicate predicate = LocalActiveControllerPredicate.INSTANCE;
            FilteredEntityCollection filtered = new FilteredEntityCollection(predicate, attachments);
            Iterator<Entity> iterator = filtered.iterator();
            while (iterator.hasNext()) {
                Entity entity = (Entity) iterator.next();
                Entity localPlayerAvatar = playerSystem.localPlayerAvatar_;
                if (localPlayerAvatar == null) {
                    Preconditions.throwUninitialized("localPlayerAvatar_");
                    throw ErrorThrower.createAndThrow();
                }
                // The body is fetched again for every attachment and recycled at the end of the
                // pass, since requireComponent hands out pooled components.
                AvatarBody body = (AvatarBody) requireComponent(localPlayerAvatar, AvatarBody.class);
                AvatarAttachment attachment = (AvatarAttachment) requireComponent(entity, AvatarAttachment.class);
                String attachmentType = attachment.getType();
                EntityAttribute slot;
                // The attachment type picks the body slot. Hand and controller types on one side
                // share a slot, so "left_controller" and "left_hand" write the same one. Any other
                // type leaves slot null, and the attachment changes nothing.
                switch (attachmentType) {
                    case "head":
                        slot = body.head$delegate;
                        break;
                    case "root":
                        slot = body.root$delegate;
                        break;
                    case "left_hand":
                    case "left_controller":
                        slot = body.leftHand$delegate;
                        break;
                    case "right_hand":
                    case "right_controller":
                        slot = body.rightHand$delegate;
                        break;
                    default:
                        slot = null;
                        break;
                }
                // Only a slot holding a different entity is written. The dirty flag on the
                // component, together with setComponent on the avatar, pushes the change back.
                if (slot != null && !Preconditions.areEqual(EntityAttribute.readEntity(slot), entity)) {
                    Entity avatar = playerSystem.localPlayerAvatar_;
                    if (avatar == null) {
                        Preconditions.throwUninitialized("localPlayerAvatar_");
                        throw ErrorThrower.createAndThrow();
                    }
                    if (!Preconditions.areEqual(slot.value, entity)) {
                        slot.value = entity;
                        slot.component.isDirty = true;
                    }
                    avatar.setComponent(body);
                }
                // Both pooled components are handed back on every pass, whether or not a slot was
                // written.
                body.recycleIfPooled();
                attachment.recycleIfPooled();
            }
        } else if (this instanceof DataModelEarlySystem) {
            // The native guardian tick receives milliseconds since boot from
            // SystemClock.elapsedRealtime, which keeps counting through deep sleep.
            NativeGuardianSetupSystem.tick(SystemClock.elapsedRealtime());
        } else if (this instanceof DataModelLateSystem) {
            // The native render step gets the same clock value source as the guardian tick,
            // sampled separately in its own system.
            NativeRenderSystem.render(SystemClock.elapsedRealtime());
        } else if (this instanceof DeletedEntitySystem) {
            DeletedEntitySystem deletedSystem = (DeletedEntitySystem) this;
            // getDataModel may return null, in which case nothing is marked. Otherwise every
            // entity the data model reports as deleted goes to markDeleted.
            DataModel dataModel = (DataModel) SpatialDefaults.getDataModel.invoke();
            if (dataModel != null) {
                Iterator<Entity> deletedIterator = dataModel.deleted().iterator();
                while (deletedIterator.hasNext()) {
                    deletedSystem.markDeleted(nextEntity(deletedIterator));
                }
            }
        } else if (this instanceof ClickStateSystem) {
            // The loop keeps only the last entity and its state, so with several PanelClickState
            // entities only the last one iterated is acted on. With none, clickState stays NONE
            // and the method returns before the empty entity is used.
            ClickState clickState = ClickState.NONE;
            EntityQuery query = EntityQuery.Companion.query(PanelClickStateAdder.INSTANCE);
            Entity entity = Entity$Companion.createEmpty();
            Iterator<Entity> iterator = query.entities().iterator();
            while (iterator.hasNext()) {
                entity = nextEntity(iterator);
                PanelClickState panelClickState = (PanelClickState) requireComponent(entity, PanelClickState.class);
                int index = ButtonMask.readInt(panelClickState.clickStateInternal$delegate);
                // The stored int is used as an index into ClickState.values(), so it must be a
                // valid ordinal or the lookup throws.
                clickState = ClickState.values()[index];
            }
            if (clickState == ClickState.NONE) return;
            PanelSystem panelSystem = (PanelSystem) getSystemManager().getSystem(ObjectFactory.classKeyOf(PanelSystem.class));
            // A press enqueues a press action and rewrites the component to RELEASE, so the next
            // tick sends the matching release and destroys the entity. Every other state except
            // NONE takes that release path.
            if (clickState == ClickState.PRESS_DOWN) {
                panelSystem.enqueueAction(PanelPressAction.INSTANCE);
                int clickStateInternalId = PanelClickState.clickStateInternalId;
                entity.setComponent(new PanelClickState(ClickState.RELEASE.ordinal()));
            } else {
                panelSystem.enqueueAction(PanelReleaseAction.INSTANCE);
                entity.destroy();
            }
        } else if (this instanceof PanelDimensionsSystem) {
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, PanelDimensionsFilter.INSTANCE);
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                PanelDimensions dimensions = (PanelDimensions) requireComponent(entity, PanelDimensions.class);
                // PanelDimensionsCache.map is overwritten each tick with the current dimensions of
                // every entity matched by PanelDimensionsFilter.
                PanelDimensionsCache.map.put(entity, Vector2Attribute.readVector2(dimensions.dimensions$delegate));
            }
        } else if (this instanceof PanelSystem) {
            // Each entity matched by PanelFilter gets a panel from the creator registered under
            // its Panel's registration id.
            PanelSystem panelSystem = (PanelSystem) this;
            EntityQuery query = EntityQuery.Companion.query(PanelFilter.INSTANCE);
            SceneObjectSystem creationSystem = getSceneObjectSystem(panelSystem);
            Iterator<Entity> iterator = query.entities().iterator();
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                Panel panel = (Panel) requireComponent(entity, Panel.class);
                int creatorId = ButtonMask.readInt(panel.panelRegistrationId$delegate);
                // The check runs before anything is destroyed, so a missing registration leaves
                // the entity's current object in place while the exception leaves tick.
                if (!panelSystem.panelCreator.containsKey(creatorId)) {
                    throw ObjectFactory.illegalArgumentOf(ErrorMessages.surround("No panel creator found for key \"", "\". Please make sure you have set up a PanelRegistration before creating using a Panel component with this key (probably in your onCreate()).", creatorId));
                }
                CompletableFuture<SceneObject> future = creationSystem.getOrCreateFuture(entity);
                if (future != null) {
                    // A completed previous object that is a PanelSceneObject is destroyed before
                    // the creator runs. A still-pending future, or an object of another type, is
                    // left alone.
                    if (future.isDone()) {
                        SceneObject object = future.getNow(null);
                        if (object instanceof PanelSceneObject) {
                            SceneObject panelObject = object;
                            if (panelObject != null) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Destroying the current panel for entity ").append(entity.id).append(" before creating a new one");
                                Log.i("PanelCreationSystem", sb.toString());
                                panelObject.destroy();
                            }
                        }
                    }
                }
                CompletableFuture registered = creationSystem.registeredSceneObjects.get(entity);
                // A pending registered future is reused, so thenAccept actions already queued on
                // it receive the new panel. A done or missing future is replaced with a fresh one.
                if (registered == null || registered.isDone()) {
                    registered = new CompletableFuture<>();
                    creationSystem.registeredSceneObjects.put(entity, registered);
                }
                // The creator's return value completes the future without a type check. Whatever
                // it returns reaches the queued actions and the PanelSceneObject checks below.
                Object created = ((Function1) MapBuilder.getValue(Integer.valueOf(creatorId), panelSystem.panelCreator)).invoke(entity);
                registered.complete(created);
                // panelEntities_ lists the panels offered to queued click actions, in the order
                // they were added.
                panelSystem.panelEntities_.add(entity);
            }
            // Queued click steps are played in order on the panel that a pointer hovers, at the
            // pointer's last position; a step with no hovered panel is dropped.
            for (Object action : panelSystem.pendingActions) {
                // Each queued entry is read as a press action or else as a release action, so the
                // queue only ever holds those two kinds.
                int motionAction = action instanceof PanelPressAction ? ((PanelPressAction) action).motionAction : ((PanelReleaseAction) action).motionAction;
                // Panels are tried in panelEntities_ order, and the first listener that reports a
                // handled hover ends the search for this action.
                for (Entity panelEntity : panelSystem.panelEntities_) {
                    CompletableFuture<SceneObject> held = creationSystem.getOrCreateFuture(panelEntity);
                    SceneObject object = held == null ? null : held.getNow(null);
                    if (object instanceof PanelSceneObject) {
                        Object listener = object.inputListeners.get(((PanelSceneObject) object).PanelInputListenerId);
                        if (listener instanceof PanelInputListener && ((PanelInputListener) listener).dispatchHovered(object, motionAction)) {
                            break;
                        }
                    }
                }
            }
            // The queue is cleared only after all actions have been dispatched, so each action
            // enqueued by ClickStateSystem is played once.
            panelSystem.pendingActions.clear();
        } else if (this instanceof NoOpSystem) {
            return;
        } else if (this instanceof MicrogestureSystem) {
            MicrogestureSystem gestureSystem = (MicrogestureSystem) this;
            EntityQuery query = EntityQuery.Companion.query(MicrogestureFilter.INSTANCE);
            Function1 filterConfig = NodeCreator.INSTANCE;
            Preconditions.checkParamNotNull(filterConfig, 0);
            // A new EntityFilterBuilder is configured by NodeCreator and set on the query before
            // entities() is read, so this pass uses that filter.
            EntityFilterBuilder builder = new EntityFilterBuilder();
            filterConfig.invoke(builder);
            query.filterBuilder = builder;
            Iterator<Entity> iterator = query.entities().iterator();
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                Microgestures microgestures = (Microgestures) requireComponent(entity, Microgestures.class);
                int changed = ButtonMask.readInt(microgestures.changedMicrogestures$delegate);
                int releases = ButtonMask.readInt(microgestures.microgestureState$delegate);
                // currentMicrogestureState ends the tick holding the state mask of the last entity
                // processed.
                gestureSystem.currentMicrogestureState = releases;
                // Ten masks, a swipe in four directions and a thumb tap for each hand, are checked
                // in this order.
                List<Integer> masks = EntityFactory.asList(new Integer[]{
                    MicrogestureMasks.LeftMicrogestureSwipeLeft, MicrogestureMasks.LeftMicrogestureSwipeRight,
                    MicrogestureMasks.LeftMicrogestureSwipeForward, MicrogestureMasks.LeftMicrogestureSwipeBack,
                    MicrogestureMasks.LeftMicrogestureTapThumb, MicrogestureMasks.RightMicrogestureSwipeLeft,
                    MicrogestureMasks.RightMicrogestureSwipeRight, MicrogestureMasks.RightMicrogestureSwipeForward,
                    MicrogestureMasks.RightMicrogestureSwipeBack, MicrogestureMasks.RightMicrogestureTapThumb
                });
                for (int mask : masks) {
                    // For a mask m with changed & m nonzero, each listener gets m and
                    // StringUtils.toBoolean(state & m). A mask whose bit is clear in changed is
                    // not reported, even if its state bit is set.
                    if ((changed & mask) != 0) {
                        boolean pressed = StringUtils.toBoolean(releases & mask);
                        for (Function2 listener : (Collection<Function2>) gestureSystem.listeners.values()) {
                            listener.invoke(mask, pressed);
                        }
                    }
                }
            }
        } else if (this instanceof PassiveSystem) {
            // Entities matched by MeshMaterialOverridesRemover get one color-override action per
            // override entry, queued on their scene-object future.
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, MeshMaterialOverridesRemover.INSTANCE);
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                CompletableFuture<SceneObject> future = getSceneObjectSystem(this).getOrCreateFuture(entity);
                if (future != null) {
                    MeshMaterialOverrides overrides = (MeshMaterialOverrides) requireComponent(entity, MeshMaterialOverrides.class);
                    int count = ButtonMask.readInt(overrides.size$delegate);
                    // The loop runs indices 0 through count - 1. For example, count 3 gives last 2
                    // and queues indices 0, 1 and 2, while count 0 gives last -1 and the continue
                    // skips the entity.
                    int last = count - 1;
                    if (last < 0) continue;
                    int index = 0;
                    while (true) {
                        future.thenAccept((new ColorOverrideApplier(overrides, index))::invoke);
                        if (index == last) break;
                        index++;
                    }
                }
            }
        } else if (this instanceof MeshSystem) {
            MeshSystem meshSystem = (MeshSystem) this;
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, MeshFilter.INSTANCE);
            while (iterator.hasNext()) {
                // Each MeshFilter entity starts a fresh mesh request, replacing whatever this
                // system built for it before.
                Entity entity = iterator.next();
                Mesh mesh = (Mesh) requireComponent(entity, Mesh.class);
                UriAttribute meshAttr = mesh.mesh$delegate;
                meshAttr.checkNotRecycled();
                meshAttr.warnIfStale();
                Uri originalUri = meshAttr.value;
                Uri requestUri = originalUri;
                StringAttribute overrideAttr = mesh.defaultShaderOverride$delegate;
                overrideAttr.checkNotRecycled();
                overrideAttr.warnIfStale();
                String shaderOverride = overrideAttr.value;
                IntAttribute sceneAttr = mesh.defaultSceneOverride$delegate;
                int sceneOverride = ButtonMask.readInt(sceneAttr);
                // A timing entry labelled "Generating Mesh: " plus the URI is stored with the
                // current elapsed time and 0.
                String timingLabel = StringUtils.buildLabel(originalUri, "Generating Mesh: ", ObjectFactory.newStringBuilder());
                Preconditions.checkParamNotNull(timingLabel, 0);
                long currentTime = SystemClock.elapsedRealtime();
                MeshTimings.timings.put(timingLabel, ObjectFactory.toTimingEntry(currentTime, 0L));
                Uri defaultUri = Uri.parse("apk:///");
                Preconditions.checkNotNullValue(defaultUri);
                if (originalUri.getScheme() == null) {
                    Uri combined = Uri.withAppendedPath(defaultUri, originalUri.toString());
                    combined = combined.normalizeScheme();
                    Preconditions.checkNotNullValue(combined);
                    originalUri = combined;
                }
                MeshManager meshManager = meshSystem.meshManager;
                Preconditions.checkParamNotNull(shaderOverride, 3);
                SceneObjectSystem sceneObjectSystem = meshManager.sceneObjectSystem;
                // A pending registered future is reused, so actions other systems already queued
                // on it get the new mesh. A done or missing future is replaced.
                CompletableFuture<SceneObject> future = sceneObjectSystem.registeredSceneObjects.get(entity);
                if (future == null || future.isDone()) {
                    future = new CompletableFuture<>();
                    sceneObjectSystem.registeredSceneObjects.put(entity, future);
                }
                CompletableFuture<?> oldFuture = meshManager.createdRenderObjects_.get(entity);
                // The previous render object is destroyed if it finished. When the old future is
                // the same still-pending one reused above, getNow finds nothing and nothing is
                // destroyed.
                if (oldFuture != null) {
                    destroyFutureObject(oldFuture);
                }
                meshManager.createdRenderObjects_.put(entity, future);
                // A SceneMesh built earlier by a mesh-scheme creator is destroyed, whichever
                // branch handles the new request.
                SceneMesh oldSceneMesh = meshManager.otherMeshes_.remove(entity);
                if (oldSceneMesh != null) {
                    oldSceneMesh.destroy();
                }
                String scheme = originalUri.getScheme();
                CompletableFuture meshFuture;
                // A hash comparison followed by an equals check selects the mesh or gfx branch. A
                // scheme matching neither, or a missing scheme, falls through to the file request
                // below.
                if (scheme != null) {
                    int schemeHash = scheme.hashCode();
                    if (schemeHash != 102265) {
                        if (schemeHash == 3347949 && scheme.equals("mesh")) {
                            // Lookup order: uriMeshCreators_ by the URI with query and fragment
                            // cleared, then meshCreators by the full URI string, then meshCreators
                            // by the cleared form. For example, a creator registered without a
                            // query still matches a URI that carries one.
                            Uri cleaned = originalUri.buildUpon().clearQuery().fragment(null).build();
                            String key = Preconditions.checkNotNullString(cleaned);
                            Function2 uriCreator = (Function2) meshManager.uriMeshCreators_.get(key);
                            Function2 callbackCreator = null;
                            if (uriCreator != null) {
                                callbackCreator = uriCreator;
                            } else {
                                Function1 callback = (Function1) meshManager.meshCreators.get(originalUri.toString());
                                if (callback != null) {
                                    callbackCreator = (Function2) new CallbackMeshCreator(callback);
                                } else {
                                    Function1 callback2 = (Function1) meshManager.meshCreators.get(key);
                                    if (callback2 != null) {
                                        callbackCreator = (Function2) new CallbackMeshCreator(callback2);
                                    }
                                }
                            }
                            // sneakyThrow lets this checked Exception leave tick undeclared,
                            // aborting the rest of this tick's mesh loop.
                            if (callbackCreator == null) {
                                StringBuilder error = new StringBuilder();
                                error.append("No mesh creator found for ").append(originalUri).append(". Please call registerMeshCreator before.");
                                throw sneakyThrow(new Exception(error.toString()));
                            }
                            // The creator returns a SceneMesh for the entity and URI. registerMesh
                            // ties it to the registered future, and otherMeshes_ keeps it so a
                            // later reload or unregister can destroy it.
                            SceneMesh sceneMesh = (SceneMesh) callbackCreator.invoke(entity, originalUri);
                            MeshManager.registerMesh(entity, sceneMesh, meshManager, future);
                            meshManager.otherMeshes_.put(entity, sceneMesh);
                            continue;
                        }
                    } else if (scheme.equals("gfx")) {
                        String path2 = requestUri.getPath();
                        // With no path, the entity is skipped and its registered future stays
                        // pending.
                        if (path2 == null) continue;
                        StringBuilder keyBuilder = new StringBuilder();
                        // The key is the request URI followed by "|1.0f|", so "gfx:/a" gives
                        // "gfx:/a|1.0f|".
                        keyBuilder.append(requestUri).append("|1.0f|");
                        String gfxKey = keyBuilder.toString();
                        // Entities sharing a key share one request, and GfxRequestFactory runs
                        // only for the first. Each entity attaches its own GfxMeshCompletion.
                        meshFuture = (CompletableFuture) meshManager.requestedMeshes_.computeIfAbsent(gfxKey, (new GfxRequestFactory(meshManager, path2))::invoke);
                        meshFuture.thenAccept((new GfxMeshCompletion(entity, meshManager, future))::invoke);
                        continue;
                    }
                }
                // The reload map is tried with the full request URI, then with the part of the
                // path StringSearch.afterLast picks after "/". If neither matches, the resolved
                // originalUri is used.
                Uri reloaded = meshManager.reloadedMeshes_.get(requestUri);
                if (reloaded == null) {
                    Map<Uri, Uri> map = meshManager.reloadedMeshes_;
                    String path = requestUri.getPath();
                    if (path != null) {
                        path = StringSearch.afterLast("/", path);
                    } else {
                        path = "";
                    }
                    Uri parsed = Uri.parse(path);
                    reloaded = map.get(parsed);
                    if (reloaded == null) reloaded = originalUri;
                }
                StringBuilder keyBuilder = new StringBuilder();
                // The key joins the chosen URI and the shader override with "|" separators, and
                // the scene override is appended by toStringWithIndex.
                keyBuilder.append(reloaded).append('|').append(shaderOverride).append('|');
                String key = ObjectFactory.toStringWithIndex(keyBuilder, sceneOverride);
                // When a reload replaced the URI, the cached request under this key is dropped, so
                // computeIfAbsent starts a new one instead of reusing the earlier result.
                if (!reloaded.equals(originalUri)) {
                    meshManager.requestedMeshes_.remove(key);
                }
                // As with gfx, one MeshRequestFactory request serves every entity with the same
                // key, and each entity adds its own MeshRequestCompletion.
                meshFuture = (CompletableFuture) meshManager.requestedMeshes_.computeIfAbsent(key, (new MeshRequestFactory(reloaded, requestUri, entity, meshManager))::invoke);
                meshFuture.thenAccept((new MeshRequestCompletion(requestUri, entity, meshManager, future))::invoke);
            }
        } else if (this instanceof FollowableSystem) {
            FollowableSystem followable = (FollowableSystem) this;
            EntityQuery query = EntityQuery.Companion.query(new FollowableFilter(followable));
            Object dataModel = SpatialDefaults.getDataModel.invoke();
            Preconditions.checkNotNull(dataModel);
            // The data model's last update version is recorded before the query runs and is stored
            // on the system for FollowableFilter to read.
            followable.lastUpdateVersion = ((DataModel) dataModel).getLastUpdateVersion_s_VKNKU();
            Iterator<Entity> iterator = query.entities().iterator();
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                Grabbable grabbable = (Grabbable) requireComponent(entity, Grabbable.class);
                Followable followComp = (Followable) requireComponent(entity, Followable.class);
                boolean isGrabbed = BooleanAttribute.readValue(grabbable.isGrabbed$delegate);
                // While grabbed, the entity's active flag is stored and following is switched off,
                // and setComponent writes the change back.
                if (isGrabbed) {
                    followable.followableActiveStates.put(entity, BooleanAttribute.readValue(followComp.active$delegate));
                    BooleanAttribute activeAttr = followComp.active$delegate;
                    activeAttr.setValue(false);
                    entity.setComponent(followComp);
                } else {
                    // Restoring only happens if a flag was stored. The offset is recomputed only
                    // when the target is not the value Entity$Companion.createEmpty() returns and
                    // the target has a Transform.
                    if (followable.followableActiveStates.containsKey(entity)) {
                        boolean wasActive = ObjectFactory.unboxBoolean(followable.followableActiveStates.remove(entity));
                        Followable targetComp = (Followable) requireComponent(entity, Followable.class);
                        targetComp.active$delegate.setValue(wasActive);
                        Entity targetEntity = EntityAttribute.readEntity(targetComp.target$delegate);
                        if (!Preconditions.areEqual(targetEntity, Entity$Companion.createEmpty())) {
                            Entity tEntity = EntityAttribute.readEntity(targetComp.target$delegate);
                            ComponentManager componentManager = ObjectFactory.getComponentManager();
                            if (componentManager == null) throw StringUtils.newNullStateException();
                            boolean hasTransform = ComponentManager.hasComponent(componentManager, tEntity, Transform.class);
                            if (hasTransform) {
                                Pose entityPose = EntityPoses.getWorldPose(entity);
                                Pose invertTargetPose = EntityPoses.getWorldPose(EntityAttribute.readEntity(targetComp.target$delegate)).inverse();
                                Quaternion rel = invertTargetPose.q;
                                Vector3 relPos = invertTargetPose.t;
                                float rotX = rel.x, rotY = rel.y, rotZ = rel.z, rotW = rel.w;
                                float posX = relPos.x, posY = relPos.y, posZ = relPos.z;
                                Quaternion entityRot = entityPose.q;
                                Vector3 entityPos = entityPose.t;
                                float entityRotX = entityRot.x, entityRotY = entityRot.y, entityRotZ = entityRot.z, entityRotW = entityRot.w;
                                float entityX = entityPos.x, entityY = entityPos.y, entityZ = entityPos.z;
                                // Entity pose expressed relative to the target: inverse(target) * entity.
                                float crossX = CoreHelpers.productDifference(rotY, entityZ, rotW * entityX, rotZ, entityY);
                                float crossY = CoreHelpers.productDifference(rotZ, entityX, rotW * entityY, rotX, entityZ);
                                float crossZ = CoreHelpers.productDifference(rotX, entityY, rotW * entityZ, rotY, entityX);
                                float negRotX = -rotX;
                                float crossW = CoreHelpers.productDifferenceSwap(entityY, rotY, negRotX * entityX, entityZ, rotZ);
                                float partialX = CoreHelpers.weightedSum(crossX, rotW, negRotX, crossW);
                                float negRotZ = -rotZ;
                                float negRotY = -rotY;
                                float relativeX = partialX + negRotZ * crossY - negRotY * crossZ + posX;
                                float relativeY = CoreHelpers.productDifference(negRotX, crossZ, CoreHelpers.weightedSum(crossY, rotW, negRotY, crossW), negRotZ, crossX) + posY;
                                Vector3 relativePos = CoreHelpers.buildVector(CoreHelpers.productDifference(crossX, negRotY, CoreHelpers.weightedSum(crossZ, rotW, crossW, negRotZ), crossY, negRotX), posZ, relativeX, relativeY);
                                float rotXt = CoreHelpers.productDifference(rotY, entityRotZ, rotX * entityRotW, rotZ, entityRotY) + rotW * entityRotX;
                                float rotYt = CoreHelpers.productSum(rotY, entityRotW, negRotX * entityRotZ, rotZ, entityRotX) + rotW * entityRotY;
                                float rotZt = CoreHelpers.productSum(rotZ, entityRotW, rotX * entityRotY - rotY * entityRotX, rotW, entityRotZ);
                                float rotWt = CoreHelpers.productDifferenceSwap(rotY, entityRotY, negRotX * entityRotX, rotZ, entityRotZ) + rotW * entityRotW;
                                Pose relativePose = CoreHelpers.buildPose(relativePos, rotWt, rotXt, rotYt, rotZt);
                                // The new offset keeps the old offset's rotation. Its position is
                                // built by CoreHelpers.scaleVector from the direction toward the
                                // entity and the old offset's length, then clamped by AngleLimiter
                                // between minAngle and maxAngle.
                                Vector3 direction = relativePose.t.normalize();
                                PoseAttribute offsetAttr = targetComp.offset$delegate;
                                offsetAttr.checkNotRecycled();
                                offsetAttr.warnIfStale();
                                float distance = offsetAttr.value.t.length();
                                Vector3 constrained = AngleLimiter.clamp(CoreHelpers.scaleVector(direction, direction.x, distance), FloatAttribute.readFloat(targetComp.minAngle$delegate), FloatAttribute.readFloat(targetComp.maxAngle$delegate));
                                PoseAttribute finalOffsetAttr = targetComp.offset$delegate;
                                finalOffsetAttr.checkNotRecycled();
                                finalOffsetAttr.warnIfStale();
                                Pose offsetPose = new Pose(constrained, finalOffsetAttr.value.q);
                                targetComp.offset$delegate.updatePose(offsetPose);
                            }
                        }
                        // The component is written back and then returned to the pool, whether or
                        // not the offset was recomputed.
                        entity.setComponent(targetComp);
                        targetComp.recycleIfPooled();
                    }
                }
            }
        } else if (this instanceof GltfDeletionSystem) {
            ((GltfDeletionSystem) this).deletedSet.clear();
        } else if (this instanceof CreatorVisibilitySystem) {
            // For each VisibilityFilter entity, the visibility state decides whether its scene
            // object gets hidden on this device.
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, VisibilityFilter.INSTANCE);
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                SceneObjectSystem sceneObjectSystem = getSceneObjectSystem(this);
                CreatorVisibility visibility = (CreatorVisibility) requireComponent(entity, CreatorVisibility.class);
                EnumAttribute<CreatorVisibilityState> stateAttr = visibility.state$delegate;
                stateAttr.checkNotRecycled();
                stateAttr.warnIfStale();
                CreatorVisibilityState state = stateAttr.value;
                // Ordinal 0 hides objects only on entities that are not local to this data model;
                // ordinal 1 hides only local ones. A missing future skips the entity.
                switch (state.ordinal()) {
                    case 0:
                        if (entity.dataModel.isLocalEntity(entity.id)) continue;
                        CompletableFuture<SceneObject> future = sceneObjectSystem.getOrCreateFuture(entity);
                        if (future == null) continue;
                        future.thenAccept(new CallbackAdapter(SceneObjectHider.INSTANCE));
                        break;
                    case 1:
                        if (!entity.dataModel.isLocalEntity(entity.id)) continue;
                        CompletableFuture<SceneObject> future2 = sceneObjectSystem.getOrCreateFuture(entity);
                        if (future2 == null) continue;
                        future2.thenAccept(new CallbackAdapter(SceneObjectHider.INSTANCE));
                        break;
                    default:
                        // A state with any other ordinal aborts the tick with
                        // InvalidFilterException.
                        throw new InvalidFilterException(0);
                }
            }
        } else {
            AudioRegistry audioSystem = (AudioRegistry) this;
            Iterator<Entity> iterator = queryEntities(EntityQuery.Companion, AudioFilter.INSTANCE);
            while (iterator.hasNext()) {
                Entity entity = nextEntity(iterator);
                ComponentManager componentManager = ObjectFactory.getComponentManager();
                if (componentManager == null) throw StringUtils.newNullStateException();
                // Entities without a Transform are skipped before anything is logged or played.
                if (ComponentManager.getComponent(componentManager, entity, Transform.class) == null) continue;
                Audio audio = (Audio) requireComponent(entity, Audio.class);
                StringAttribute audioAttr = audio.audio$delegate;
                audioAttr.checkNotRecycled();
                audioAttr.warnIfStale();
                String audioUri = audioAttr.value;
                String entityId = String.valueOf(entity.id);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("Playing sound ").append(audioUri);
                // The log line is written on every tick for each matched entity, including ones
                // the next check then skips.
                Log.i("Audio", logBuilder.toString());
                // A URI already recorded for this entity id is not replayed. Changing the Audio
                // URI records it and plays the new sound.
                if (audioSystem.audioInfo_.containsKey(entityId) && Preconditions.areEqual(audioSystem.audioInfo_.get(entityId), audioUri)) {
                    continue;
                }
                audioSystem.audioInfo_.put(entityId, audioUri);
                Preconditions.checkParamNotNull(audioUri, 0);
                SpatialInterface spatial = SceneAudioAsset.spatialInterface;
                Preconditions.checkNotNull(spatial);
                SceneAudioAsset audioAsset = new SceneAudioAsset(spatial, audioUri);
                // Held while it plays: an unreachable asset is destroyed by its finalizer.
                audioSystem.assets_.put(entityId, audioAsset);
                Scene scene = audioSystem.getScene();
                float volume = FloatAttribute.readFloat(audio.volume$delegate);
                // The sound plays on the entity at the volume read from its Audio component.
                scene.playSound(audioAsset, entity, volume);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Two systems are equal when their classes map to equal class keys, so a manager's sets
        // and maps hold at most one system per class.
        if (this == other || Preconditions.areEqual(ObjectFactory.classKeyOf(getClass()), other != null ? ObjectFactory.classKeyOf(other.getClass()) : null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same class key as equals, so equal systems hash alike.
        return ObjectFactory.classKeyOf(getClass()).hashCode();
    }

    public static void destroyFutureObject(CompletableFuture<?> future) {
        // getNow(null) returns null for a pending future, so nothing is destroyed. A future
        // completed exceptionally or cancelled makes getNow throw instead.
        SceneObject result = (SceneObject) future.getNow(null);
        if (result != null) {
            result.destroy();
        }
    }

    public static Entity nextEntity(Iterator<Entity> iterator) {
        return iterator.next();
    }

    public static SceneObjectSystem getSceneObjectSystem(SystemBase system) {
        // The SceneObjectSystem is fetched from the manager on each call, which fails if
        // setSystemManager has not run.
        return (SceneObjectSystem) system.getSystemManager().getSystem(new ClassKey(SceneObjectSystem.class));
    }

    public static Iterator<Entity> queryEntities(EntityQueryCompanion companion, Function1 filter) {
        return companion.query(filter).entities().iterator();
    }

    /**
     * The component comes from the pool and must be recycled by the caller. A
     * GetComponentException and any other failure are rethrown as different errors, the latter
     * naming the type and entity.
     */
    private static EcsComponent requireComponent(Entity entity, Class<?> type) {
        try {
            return ComponentPool.getPooledComponent(entity.dataModel, entity, type);
        } catch (GetComponentException e) {
            throw StringUtils.componentLookupFailed();
        } catch (Exception e) {
            throw StringUtils.componentAccessFailed(type, entity, StringUtils.builderOf("Failed to get component "), e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
