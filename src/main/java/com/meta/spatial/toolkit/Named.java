/*
 * Defines a component with a single string attribute, name, backed by a StringAttribute delegate.
 * One static block fills every shared table; it reads nameId, which is declared above it and so is
 * already set. The no-argument constructor uses "n/a" as the name.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.Capacity;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.KProperty;
import app.scene.NamedDescriptor;
import app.scene.NamedFactory;
import app.scene.Preconditions;
import app.scene.StringAttribute;
import app.scene.StringAttributeData;
import app.scene.VectorFactory;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Named extends EcsComponent {
   public static final int id = R.id.named_class;
   public static final int nameId = R.id.named_name;
   public boolean cachable = Config.CB_EnableCaching;
   public final StringAttribute name$delegate;
   public static final KProperty[] $$delegatedProperties;
   public static final NamedDescriptor Companion;
   public static final int[] attributeTypeCounts_;
   public static final int[] attributeKeys_;
   public static final int[] attributeTypes_;
   public static final Map enumClassesMap_;
   public static final Map keyStringToKeyIntMap_;
   public static final Map attrMetaData_;
   public static final Function0 createDefaultInstance;
   public static final StringAttributeData nameData;

   /**
    * StringAttribute takes the value before the id.
    */
   public Named(String name) {
      super();
      int nameId = Named.nameId;
      this.name$delegate = new StringAttribute(this, "name", name, nameId);
   }

   @Override
   public ComponentDescriptor companionUnsafe() {
      return Companion;
   }

   @Override
   public boolean getCachable() {
      return this.cachable;
   }

   @Override
   public int typeID() {
      return id;
   }

   static {
      // createPropertyReferences builds the array for the single name property.
      $$delegatedProperties = EcsComponent.createPropertyReferences(Named.class, "name", "getName()Ljava/lang/String;");
      Companion = new NamedDescriptor(0);
      // createIntArray must give at least four slots. Slot 3 holds 1 for the one STRING attribute,
      // the same slot Mesh uses for its URI and STRING attributes.
      int[] counts = VectorFactory.createIntArray();
      int lastCount = counts[3];
      counts[0] = 0;
      counts[1] = 0;
      counts[2] = 0;
      counts[3] = 1;
      attributeTypeCounts_ = counts;
      attributeKeys_ = new int[]{nameId};
      attributeTypes_ = EcsComponent.typeOrdinals(AttributeType.STRING);
      enumClassesMap_ = Preconditions.emptyMap();
      // With one attribute, the name table and the metadata are single-entry maps keyed by nameId.
      keyStringToKeyIntMap_ = Capacity.singletonMap("name", nameId);
      attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.STRING, "name", nameId);
      createDefaultInstance = NamedFactory.INSTANCE;
      nameData = new StringAttributeData(nameId);
   }

   public Named() {
      this("n/a");
   }
}
