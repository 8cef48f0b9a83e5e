/*
 * Defines a component holding two map attributes, colors and materials, and an integer size. Field
 * initializers and two static blocks fill the shared tables in textual order: the counts array,
 * then keys and types, then the enum, name, metadata and data entries. The tables are therefore
 * complete before any instance exists. Each instance owns three delegates: the maps are created
 * with no starting value, and size starts at 0.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ButtonMask;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.IntAttributeData;
import app.scene.KProperty;
import app.scene.MapAttribute;
import app.scene.MapAttributeData;
import app.scene.MapBuilder;
import app.scene.MeshMaterialOverridesDescriptor;
import app.scene.MeshMaterialOverridesFactory;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.VectorFactory;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class MeshMaterialOverrides extends EcsComponent {
   public static final int colorsId = R.id.mesh_material_overrides_colors;
   public static final int id = R.id.mesh_material_overrides_class;
   public static final int materialsId = R.id.mesh_material_overrides_materials;
   public static final int sizeId = R.id.mesh_material_overrides_size;
   /**
    * Per-instance and writable, starting from Config.CB_EnableCaching; getCachable returns its
    * current value.
    */
   public boolean cachable = Config.CB_EnableCaching;
   public final MapAttribute colors$delegate;
   public final MapAttribute materials$delegate;
   public final ButtonMask size$delegate;

   public static final KProperty[] $$delegatedProperties = new KProperty[]{EcsComponent.createPropertyReference(MeshMaterialOverrides.class, "colors", "getColors()Lcom/meta/spatial/core/MapDelegate;"), EcsComponent.createPropertyReference(MeshMaterialOverrides.class, "materials", "getMaterials()Lcom/meta/spatial/core/MapDelegate;"), EcsComponent.createPropertyReference(MeshMaterialOverrides.class, "size", "getSize()I")};
   public static final MeshMaterialOverridesDescriptor Companion = new MeshMaterialOverridesDescriptor(0);
   public static final int[] attributeTypeCounts_;

   static {
      // createIntArray must return at least four slots, or these writes throw
      // ArrayIndexOutOfBoundsException. Slot 0 counts the one INT attribute (size) and slot 3 the
      // two MAP attributes.
      int[] counts = VectorFactory.createIntArray();
      int lastCount = counts[3];
      counts[0] = 1;
      counts[1] = 0;
      counts[2] = 0;
      counts[3] = 2;
      attributeTypeCounts_ = counts;
   }

   public static final int[] attributeKeys_ = new int[]{R.id.mesh_material_overrides_colors, R.id.mesh_material_overrides_materials, R.id.mesh_material_overrides_size};
   /**
    * Index-aligned with attributeKeys_: colors and materials are MAP, and size is INT.
    */
   public static final int[] attributeTypes_ = new int[]{AttributeType.MAP.ordinal(), AttributeType.MAP.ordinal(), AttributeType.INT.ordinal()};
   public static final Map enumClassesMap_;
   public static final Map keyStringToKeyIntMap_;
   public static final Map attrMetaData_;
   public static final Function0 createDefaultInstance;
   public static final MapAttributeData colorsData;
   public static final MapAttributeData materialsData;
   public static final IntAttributeData sizeData;

   /**
    * The int argument is not read, so every instance starts the same way, with size 0 through
    * ButtonMask, whose id comes before the value.
    */
   public MeshMaterialOverrides(int ignored) {
      int colorsId = MeshMaterialOverrides.colorsId;
      this.colors$delegate = new MapAttribute(this, "colors", colorsId);
      int materialsId = MeshMaterialOverrides.materialsId;
      this.materials$delegate = new MapAttribute(this, "materials", materialsId);
      int sizeId = MeshMaterialOverrides.sizeId;
      this.size$delegate = new ButtonMask(this, "size", sizeId, 0);
   }

   @Override
   public final ComponentDescriptor companionUnsafe() {
      return Companion;
   }

   @Override
   public final boolean getCachable() {
      return this.cachable;
   }

   @Override
   public final int typeID() {
      return id;
   }

   public MeshMaterialOverrides() {
      this(0);
   }

   static {
      // No attribute is enum-backed, so the enum map is empty.
      enumClassesMap_ = Preconditions.emptyMap();
      Pair colorsPair = ObjectFactory.pairOf("colors", R.id.mesh_material_overrides_colors);
      Pair materialsPair = ObjectFactory.pairOf("materials", R.id.mesh_material_overrides_materials);
      // mapOfThree takes size as a bare key and value, then the colors and materials pairs, for
      // three entries.
      keyStringToKeyIntMap_ = MapBuilder.mapOfThree("size", R.id.mesh_material_overrides_size, colorsPair, materialsPair);
      Pair colorsMeta = EcsComponent.createNestedPair(AttrMetaType.MAP, "colors", R.id.mesh_material_overrides_colors);
      Pair materialsMeta = EcsComponent.createNestedPair(AttrMetaType.MAP, "materials", R.id.mesh_material_overrides_materials);
      Pair sizeMeta = EcsComponent.createNestedPair(AttrMetaType.INT, "size", R.id.mesh_material_overrides_size);
      // Metadata lists the attributes in the same order as attributeKeys_.
      attrMetaData_ = MapBuilder.mapOf(new Pair[]{colorsMeta, materialsMeta, sizeMeta});
      createDefaultInstance = MeshMaterialOverridesFactory.INSTANCE;
      // Each data object is keyed by its matching attribute id, so renaming an id means changing
      // it here as well as in the tables above.
      colorsData = new MapAttributeData(R.id.mesh_material_overrides_colors);
      materialsData = new MapAttributeData(R.id.mesh_material_overrides_materials);
      sizeData = new IntAttributeData(R.id.mesh_material_overrides_size);
   }
}
