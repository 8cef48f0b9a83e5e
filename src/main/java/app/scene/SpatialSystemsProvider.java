/*
 * Supplies the system manager with the Spatial toolkit's systems and component registrations for
 * this app. The constructor installs three early and two late spatial systems into the manager's
 * SystemDAG, throws if either list was already installed, and marks the systems for sorting. The
 * SystemSource getters build new instances on every call: one early system, fourteen regular
 * systems, five late systems, and seven data model systems whose mesh manager maps mesh URIs to
 * creators. getComponents returns thirty-nine registrations with Transform first at a low send
 * rate. onStart empties Material's scene texture cache, and onStop does nothing.
 */
package app.scene;

import com.lorletix.guardiansetup.render.Materialized;
import android.content.Context;

import com.meta.spatial.core.SpatialInterface;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.toolkit.Animated;
import com.meta.spatial.toolkit.Audio;
import com.meta.spatial.toolkit.AvatarAttachment;
import com.meta.spatial.toolkit.AvatarBody;
import com.meta.spatial.toolkit.BlendedAnimation;
import com.meta.spatial.toolkit.Box;
import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.CreatorVisibility;
import com.meta.spatial.toolkit.Dome;
import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.GLXF;
import com.meta.spatial.toolkit.GLXFManager;
import com.meta.spatial.toolkit.GLXFRoot;
import com.meta.spatial.toolkit.Grabbable;
import com.meta.spatial.toolkit.Hittable;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshMaterialOverrides;
import com.meta.spatial.toolkit.Microgestures;
import com.meta.spatial.toolkit.Named;
import com.meta.spatial.toolkit.Panel;
import com.meta.spatial.toolkit.PanelClickState;
import com.meta.spatial.toolkit.PanelDimensions;
import com.meta.spatial.toolkit.Plane;
import com.meta.spatial.toolkit.Quad;
import com.meta.spatial.toolkit.RoundedBox;
import com.meta.spatial.toolkit.Scale;
import com.meta.spatial.toolkit.ScenePlane;
import com.meta.spatial.toolkit.SceneVolume;
import com.meta.spatial.toolkit.Sphere;
import com.meta.spatial.toolkit.SupportsLocomotion;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;
import com.meta.spatial.toolkit.Visible;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SpatialSystemsProvider implements SystemSource {
   /**
    * Used only to build the GltfDeletionSystem in getLateSystems.
    */
   public final GLXFManager glXFManager;
   /**
    * Handed to every built-in and guardian mesh creator in getDataModelSystems; it is not
    * null-checked.
    */
   public final Context ctx;
   public final SpatialInterface spatial;
   /**
    * Read again in getDataModelSystems for its scene, which must be set by then.
    */
   public final SystemManager systemManager;

   /**
    * Only spatial and systemManager are null-checked; ctx and glXFManager are stored as given.
    */
   public SpatialSystemsProvider(Context ctx, SpatialInterface spatial, SystemManager systemManager, GLXFManager glXFManager) {
      Preconditions.checkNotNullParameter(spatial, 1);
      Preconditions.checkNotNullParameter(systemManager, 2);
      this.glXFManager = glXFManager;
      this.spatial = spatial;
      this.systemManager = systemManager;
      this.ctx = ctx;
      List earlySystems = EntityFactory.createList(new SystemBase[]{new MainThreadSystem(spatial), new ControllerSystem(spatial), new DataModelSystem(spatial)});
      SystemDAG systemDAG = systemManager.systemDAG;
      // A non-empty list means the systems were already installed, as when a second provider is
      // built on the same manager; the check runs before anything changes.
      if (!systemDAG.spatialEarlySystems.isEmpty()) {
         throw MiscHelpers.newIllegalState("Cannot change spatialEarlySystems after initialization");
      }
      // Each system gets the manager before the manager's own field is set, and the DAG and the
      // manager end up holding the same list instance.
      systemDAG.spatialEarlySystems = earlySystems;
      for (SystemBase system : (List<SystemBase>) earlySystems) {
         system.setSystemManager(systemManager);
      }
      systemManager.spatialEarlySystems = earlySystems;
      systemManager.systemsNeedSorting = true;
      // LateUpdateSystem and SpatialHolder form the late spatial list, installed the same way.
      List lateSystems = EntityFactory.createList(new SystemBase[]{new LateUpdateSystem(0), new SpatialHolder(spatial)});
      SystemDAG lateSystemDAG = systemManager.systemDAG;
      // This is checked separately from the early guard, so a failure here leaves the early
      // systems already installed.
      if (!lateSystemDAG.spatialLateSystems.isEmpty()) {
         throw MiscHelpers.newIllegalState("Cannot change spatialLateSystems after initialization");
      }
      lateSystemDAG.spatialLateSystems = lateSystems;
      for (SystemBase system : (List<SystemBase>) lateSystems) {
         system.setSystemManager(systemManager);
      }
      systemManager.spatialLateSystems = lateSystems;
      systemManager.systemsNeedSorting = true;
   }

   /**
    * The registration is keyed by the component's class, wrapped in a ClassKey. getComponents
    * relies on comparing that clazz field.
    */
   public static ComponentRegistration createSpec(ComponentDescriptor descriptor, SendRate sendRate, Class clazz) {
      // A new ClassKey is made per call, so later comparisons rely on its equality rather than
      // identity.
      ClassKey key = new ClassKey(clazz);
      return new ComponentRegistration(descriptor, sendRate, key);
   }

   /**
    * The spatial early systems were handed to the DAG by the constructor; this one tells every
    * system of the entities deleted since the last frame, as GltfDeletionSystem expects.
    */
   @Override
   public final List getEarlySystems() {
      return Preconditions.singletonList(new DeletedEntitySystem());
   }

   @Override
   public final List getComponents() {
      // Thirty-three toolkit components, all at DEFAULT send rate, in a fixed order that the
      // filtered list keeps.
      ComponentRegistration animatedSpec = createSpec(Animated.Companion, SendRate.DEFAULT, Animated.class);
      ComponentRegistration audioSpec = createSpec(Audio.Companion, SendRate.DEFAULT, Audio.class);
      ComponentRegistration avatarAttachmentSpec = createSpec(AvatarAttachment.Companion, SendRate.DEFAULT, AvatarAttachment.class);
      ComponentRegistration avatarBodySpec = createSpec(AvatarBody.Companion, SendRate.DEFAULT, AvatarBody.class);
      ComponentRegistration blendedAnimationSpec = createSpec(BlendedAnimation.Companion, SendRate.DEFAULT, BlendedAnimation.class);
      ComponentRegistration boxSpec = createSpec(Box.Companion, SendRate.DEFAULT, Box.class);
      ComponentRegistration controllerSpec = createSpec(Controller.Companion, SendRate.DEFAULT, Controller.class);
      ComponentRegistration creatorVisibilitySpec = createSpec(CreatorVisibility.Companion, SendRate.DEFAULT, CreatorVisibility.class);
      ComponentRegistration domeSpec = createSpec(Dome.Companion, SendRate.DEFAULT, Dome.class);
      ComponentRegistration followableSpec = createSpec(Followable.Companion, SendRate.DEFAULT, Followable.class);
      ComponentRegistration glxfSpec = createSpec(GLXF.Companion, SendRate.DEFAULT, GLXF.class);
      ComponentRegistration glxfRootSpec = createSpec(GLXFRoot.Companion, SendRate.DEFAULT, GLXFRoot.class);
      ComponentRegistration grabbableSpec = createSpec(Grabbable.Companion, SendRate.DEFAULT, Grabbable.class);
      ComponentRegistration hittableSpec = createSpec(Hittable.Companion, SendRate.DEFAULT, Hittable.class);
      ComponentRegistration materialSpec = createSpec(Material.Companion, SendRate.DEFAULT, Material.class);
      ComponentRegistration meshSpec = createSpec(Mesh.Companion, SendRate.DEFAULT, Mesh.class);
      ComponentRegistration meshMaterialOverridesSpec = createSpec(MeshMaterialOverrides.Companion, SendRate.DEFAULT, MeshMaterialOverrides.class);
      ComponentRegistration microgesturesSpec = createSpec(Microgestures.Companion, SendRate.DEFAULT, Microgestures.class);
      ComponentRegistration namedSpec = createSpec(Named.Companion, SendRate.DEFAULT, Named.class);
      ComponentRegistration panelSpec = createSpec(Panel.Companion, SendRate.DEFAULT, Panel.class);
      ComponentRegistration panelClickStateSpec = createSpec(PanelClickState.Companion, SendRate.DEFAULT, PanelClickState.class);
      ComponentRegistration panelDimensionsSpec = createSpec(PanelDimensions.Companion, SendRate.DEFAULT, PanelDimensions.class);
      ComponentRegistration planeSpec = createSpec(Plane.Companion, SendRate.DEFAULT, Plane.class);
      ComponentRegistration quadSpec = createSpec(Quad.Companion, SendRate.DEFAULT, Quad.class);
      ComponentRegistration roundedBoxSpec = createSpec(RoundedBox.Companion, SendRate.DEFAULT, RoundedBox.class);
      ComponentRegistration scaleSpec = createSpec(Scale.Companion, SendRate.DEFAULT, Scale.class);
      ComponentRegistration scenePlaneSpec = createSpec(ScenePlane.Companion, SendRate.DEFAULT, ScenePlane.class);
      ComponentRegistration sceneVolumeSpec = createSpec(SceneVolume.Companion, SendRate.DEFAULT, SceneVolume.class);
      ComponentRegistration sphereSpec = createSpec(Sphere.Companion, SendRate.DEFAULT, Sphere.class);
      ComponentRegistration supportsLocomotionSpec = createSpec(SupportsLocomotion.Companion, SendRate.DEFAULT, SupportsLocomotion.class);
      ComponentRegistration transformSpec = createSpec(Transform.Companion, SendRate.DEFAULT, Transform.class);
      ComponentRegistration transformParentSpec = createSpec(TransformParent.Companion, SendRate.DEFAULT, TransformParent.class);
      ComponentRegistration visibleSpec = createSpec(Visible.Companion, SendRate.DEFAULT, Visible.class);
      List registrations = EntityFactory.createList(new ComponentRegistration[]{animatedSpec, audioSpec, avatarAttachmentSpec, avatarBodySpec, blendedAnimationSpec, boxSpec, controllerSpec, creatorVisibilitySpec, domeSpec, followableSpec, glxfSpec, glxfRootSpec, grabbableSpec, hittableSpec, materialSpec, meshSpec, meshMaterialOverridesSpec, microgesturesSpec, namedSpec, panelSpec, panelClickStateSpec, panelDimensionsSpec, planeSpec, quadSpec, roundedBoxSpec, scaleSpec, scenePlaneSpec, sceneVolumeSpec, sphereSpec, supportsLocomotionSpec, transformSpec, transformParentSpec, visibleSpec});
      AbstractCollection withoutTransform = MiscHelpers.newArrayList();

      for (Object registration : registrations) {
         // Matching compares ClassKeys on clazz, so only the DEFAULT Transform entry is dropped:
         // 33 entries go in and 32 come out.
         if (!Preconditions.valuesEqual(ObjectFactory.classKeyOf(Transform.class), ((ComponentRegistration) registration).clazz)) {
            withoutTransform.add(registration);
         }
      }

      // The guardian's own component, naming the material its mesh is drawn with (MeshMaterialFunction).
      withoutTransform.add(createSpec(Materialized.Companion, SendRate.DEFAULT, Materialized.class));
      // The isdk panel components that PanelInputSystem keeps in step with the panels.
      withoutTransform.add(createSpec(com.meta.spatial.isdk.IsdkPanelDimensions.descriptor, SendRate.DEFAULT, com.meta.spatial.isdk.IsdkPanelDimensions.class));
      withoutTransform.add(createSpec(com.meta.spatial.isdk.IsdkCurvedPanel.descriptor, SendRate.DEFAULT, com.meta.spatial.isdk.IsdkCurvedPanel.class));
      withoutTransform.add(createSpec(com.meta.spatial.isdk.IsdkPanelGrabHandle.descriptor, SendRate.DEFAULT, com.meta.spatial.isdk.IsdkPanelGrabHandle.class));
      withoutTransform.add(createSpec(com.meta.spatial.isdk.IsdkPanelResize.descriptor, SendRate.DEFAULT, com.meta.spatial.isdk.IsdkPanelResize.class));
      // After these six additions the list holds 38 entries, and the low-rate Transform
      // registration placed in front makes 39.
      withoutTransform.add(createSpec(com.lorletix.guardiansetup.render.DynamicMesh.Companion, SendRate.DEFAULT, com.lorletix.guardiansetup.render.DynamicMesh.class));
      // Transform is registered first, with a low send rate
      return IterableHelper.plus(
         Preconditions.singletonListOf(createSpec(Transform.Companion, SendRate.LOW, Transform.class)), withoutTransform
      );
   }

   @Override
   public final List getLateSystems() {
      // New instances are built on every call, so two calls yield two separate sets of late
      // systems.
      SystemBase[] systems = new SystemBase[5];
      systems[0] = new AnimationSystem(this.spatial);
      systems[1] = new SpatialSyncSystem(this.spatial);
      systems[2] = new GltfDeletionSystem(this.glXFManager);
      systems[3] = new TransformSystem(this.spatial);
      systems[4] = new DefaultPanelSettings(0);
      return EntityFactory.createList(systems);
   }

   @Override
   public final List getSystems() {
      // Fourteen systems, newly built per call; FollowSystem here is the one that eases Followable
      // entities using EntityPoses.
      List systems = EntityFactory.createList(new SystemBase[]{new ClickStateSystem(),
                                                               new PassiveSystem(0),
                                                               new GrabManager(),
                                                               new FollowableSystem(),
                                                               new FollowSystem(),
                                                               new SceneUpdateSystem(this.spatial),
                                                               new ScaleSystem(0),
                                                               new CreatorVisibilitySystem(0),
                                                               new AudioRegistry(),
                                                               new MicrogestureSystem(),
                                                               new MeshAttachSystem(),
                                                               new SpatialBridgeSystem(this.spatial),
                                                               new LocomotionController(),
                                                               new PanelInputSystem()});
      return systems;
   }

   @Override
   public final List getDataModelSystems() {
      // registry tracks the Mesh and Panel component types, and the same instance is both the
      // first data model system and the MeshManager's registry.
      SceneObjectSystem registry = new SceneObjectSystem();
      registry.registeredComponentTypes.add(Mesh.id);
      registry.registeredComponentTypes.add(Panel.id);
      Scene scene = this.systemManager.scene;
      // The scene must be assigned on the manager before this is called; when it is null, the
      // method throws rather than returning systems.
      if (scene == null) {
         Preconditions.throwUninitializedPropertyAccessException("scene");
         throw ExceptionFactory.createAndThrow();
      }
      Pair[] meshCreators = new Pair[]{
         MiscHelpers.pairOf("mesh://plane", new PlaneMeshCreator(this.ctx)),
         MiscHelpers.pairOf("mesh://sphere", new SphereMeshCreator(this.ctx)),
         MiscHelpers.pairOf("mesh://box", new BoxMeshCreator(this.ctx)),
         MiscHelpers.pairOf("mesh://roundedbox", new RoundedBoxMeshCreator(this.ctx)),
         MiscHelpers.pairOf("mesh://dome", new DomeMeshCreator(this.ctx)),
         MiscHelpers.pairOf("mesh://axis", new AxisMeshCreator(this.ctx)),
         MiscHelpers.pairOf("mesh://skybox", new SkyboxMeshFactory(this.ctx)),
         MiscHelpers.pairOf("mesh://quad", new QuadMeshCreator(this.ctx))
      };
      // Sized for the eight pairs; since HashMap.put overwrites, a repeated URI would keep only
      // its last creator.
      HashMap creatorsByUri = new HashMap<>(MapSizing.capacityFor(8));
      for (Pair pair : meshCreators) {
         creatorsByUri.put(pair.getFirst(), pair.getSecond());
      }
      SystemBase[] systems = new SystemBase[7];
      systems[0] = registry;
      MeshManager meshManager = new MeshManager(scene, registry, creatorsByUri);
      // The guardian's own meshes, each drawn with the material its entity's Materialized names.
      for (Object entry : MeshMaterialRegistry.MESHES.entrySet()) {
         Map.Entry mesh = (Map.Entry) entry;
         // Each registry value is a two-argument function, which MeshMaterialFunction wraps
         // together with the context.
         meshManager.registerMeshCreator((String) mesh.getKey(), new MeshMaterialFunction(this.ctx, (Function2) mesh.getValue()));
      }
      systems[1] = new CheckedSpatialHolder(this.spatial);
      systems[2] = new LocalPlayerSystem(0);
      systems[3] = new AvatarAttachmentSystem();
      // MeshSystem receives the manager holding both the built-in and the guardian creators.
      systems[4] = new MeshSystem(meshManager);
      systems[5] = new PanelDimensionsSystem(0);
      // PanelSystem starts with a new empty map.
      systems[6] = new PanelSystem(MiscHelpers.newHashMap());
      return EntityFactory.createList(systems);
   }

   @Override
   public final void onStart() {
      // Clearing on start means scene materials built afterwards do not find textures cached
      // before the start.
      Material.sceneTextureCache.clear();
   }

   /**
    * Nothing is released on stop; the texture cache is cleared only at the next start.
    */
   @Override
   public final void onStop() {
   }
}
