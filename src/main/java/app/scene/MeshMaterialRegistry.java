package app.scene;

import java.util.Map;

/**
 * Provides mappings from mesh/material names to factory functions for creating scene resources.
 *
 * <p>This object maintains two maps:
 * <ul>
 *   <li>[MATERIALS] - Maps material IDs to functions that create SceneMaterial instances</li>
 *   <li>[MESHES] - Maps mesh IDs to functions that create SceneMesh instances</li>
 * </ul>
 */
public final class MeshMaterialRegistry {

   public static final Map MATERIALS = MapBuilder.mapOf(
      ObjectFactory.pair("default"  , NoTextureMaterialFactory.FACTORY),
      ObjectFactory.pair("floor_crosshairs", CrosshairMaterialFactory.INSTANCE),
      ObjectFactory.pair("floor_pointer", FloorPointerMaterialFactory.FACTORY),
      ObjectFactory.pair("autostationary_ring", AutostationaryRingMaterialFactory.FACTORY),
      ObjectFactory.pair("guardian_boundary" , BoundaryMaterialFactory.FACTORY),
      ObjectFactory.pair("guardian_floor_painting", GuardianFloorPaintingMaterialFactory.FACTORY)
   );

   /**
    * Every value here and in MATERIALS is a shared static instance, not a new factory per lookup.
    */
   public static final Map MESHES =   MapBuilder.mapOf(
      ObjectFactory.pair ("mesh://default", SmallCubeMeshFactory.FACTORY),
      ObjectFactory.pair("mesh://gs_floor_crosshairs", GsFloorCrosshairsMeshFactory.FACTORY),
      ObjectFactory.pair("mesh://gs_floor_pointer" , GsFloorPointerMeshFactory.FACTORY),
      ObjectFactory.pair("mesh://gs_crosshairs_small" , PadMeshFactory.FACTORY),
      ObjectFactory.pair("mesh://small_sphere", SceneMeshFactory.INSTANCE),
      ObjectFactory.pair("mesh://dynamic",  DynamicMeshFactory.FACTORY)
   );

   public MeshMaterialRegistry() {
   }

   public MeshMaterialRegistry(int i) {
   }
}
