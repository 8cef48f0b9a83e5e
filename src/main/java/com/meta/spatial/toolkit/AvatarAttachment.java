/*
 * AvatarAttachment is an ECS component with a single string attribute, "type", that names what
 * kind of avatar attachment an entity is. The static block builds the one-entry schema shared by
 * all instances: key, STRING storage type, counts, name and metadata maps, and a data accessor.
 * Each instance stores its value in a StringAttribute delegate, and getType reads that value back.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.AvatarAttachmentFactory;
import app.scene.AvatarAttachmentInfo;
import app.scene.Capacity;
import app.scene.Config;
import app.scene.ComponentDescriptor;
import app.scene.EcsComponent;
import app.scene.Preconditions;
import app.scene.PropertyRef;
import app.scene.StringAttribute;
import app.scene.StringAttributeData;
import app.scene.VectorFactory;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AvatarAttachment extends app.scene.EcsComponent {
  public static final int id = R.id.avatar_attachment_class;

  public static final int typeId = R.id.avatar_attachment_type;

  public static final PropertyRef[] $$delegatedProperties;

  public static final AvatarAttachmentInfo Companion;

  public static final int[] attributeTypeCounts_;

  public static final int[] attributeKeys_;

  public static final int[] attributeTypes_;

  public static final Map enumClassesMap_;

  public static final Map keyStringToKeyIntMap_;

  public static final Map attrMetaData_;

  public static final Function0 createDefaultInstance;

  public static final StringAttributeData typeData;

  public boolean cachable = Config.CB_EnableCaching;

  public final StringAttribute type$delegate;

  static {
    $$delegatedProperties = EcsComponent.propertyRefs(AvatarAttachment.class, "type", "getType()Ljava/lang/String;");
    Companion = new AvatarAttachmentInfo(0);
    // Only slot 3, the string slot, is non-zero, because "type" is the component's only attribute.
    int[] counts = VectorFactory.newAttributeCounts();
    int lastCount = counts[3];
    counts[0] = 0;
    counts[1] = 0;
    counts[2] = 0;
    counts[3] = 1;
    attributeTypeCounts_ = counts;
    attributeKeys_ = new int[]{R.id.avatar_attachment_type};
    attributeTypes_ = EcsComponent.typeOrdinals(AttributeType.STRING);
    enumClassesMap_ = Preconditions.emptyMap();
    Integer typeKey = R.id.avatar_attachment_type;
    // The single name-to-key entry maps "type" to R.id.avatar_attachment_type. The metadata map on
    // the next line uses the same key.
    keyStringToKeyIntMap_ = Capacity.singletonMap("type", typeKey);
    attrMetaData_ = EcsComponent.metaMap(AttrMetaType.STRING, "type", typeKey);
    createDefaultInstance = AvatarAttachmentFactory.INSTANCE;
    typeData = new StringAttributeData(R.id.avatar_attachment_type);
  }

  public AvatarAttachment(String type) {
    super();
    type$delegate = new StringAttribute(this, "type", type, typeId);
  }

  @Override
  public ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  @Override
  public boolean getCachable() {
    return cachable;
  }

  @Override
  public int typeID() {
    return id;
  }

  /**
   * Reads the current value through the delegate. The property argument is passed as null because
   * the delegate already knows its name and key.
   */
  public String getType() {
    return type$delegate.getValue(this, null);
  }

  /**
   * The default type is the empty string.
   */
  public AvatarAttachment() {
    this("");
  }
}
