/*
 * An ECS component holding one Uri attribute, uri, which defaults to Uri.EMPTY. Unlike the
 * INT-based components, the constructor fills the attribute itself. It sets the value, resolves a
 * key with registerKey, and records both the URI metadata and the attribute under that key in the
 * inherited attrMetaData and componentData maps. The static tables describe the same single
 * attribute as URI storage, with no enum classes.
 */
package com.meta.spatial.toolkit;

import app.scene.VectorFactory;
import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.Capacity;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import scene.DelegatedProperty;
import app.scene.EcsComponent;
import app.scene.GLXFComponentInfo;
import app.scene.GlxfFactory;
import app.scene.Preconditions;
import app.scene.StringUtils;
import app.scene.UriAttribute;
import scene.UriAttributeData;

import android.net.Uri;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class GLXF extends EcsComponent {
  public boolean cachable = Config.CB_EnableCaching;

  @Override
  public final boolean getCachable() {
    return cachable;
  }

  public final UriAttribute uri$delegate;

  public GLXF() {
    this(Uri.EMPTY);
  }

  public GLXF(Uri uri) {
    super();
    // uri must not be null; 0 is its parameter position.
    Preconditions.checkNotNullParameter(uri, 0);
    UriAttribute attribute = new UriAttribute(this, "uri", uriId);
    // The value is set before registration, so the attribute already holds the uri when it enters
    // componentData.
    attribute.value = uri;
    // register the attribute's metadata and its storage under the resolved key
    Integer key = EcsComponent.registerKey(this, "uri", uriId);
    // Both entries use the key returned by registerKey, so the metadata and the storage stay under
    // one id.
    StringUtils.putMapEntry(AttrMetaType.URI, "uri", key, attrMetaData);
    StringUtils.putMapEntry(AttributeType.URI, attribute, key, componentData);
    // The delegate field is assigned only after the attribute has been registered.
    this.uri$delegate = attribute;
  }

  public static final int id = R.id.glxf_class;
  public static final int uriId = R.id.glxf_uri;
  public static final DelegatedProperty[] $$delegatedProperties = EcsComponent.singlePropertyRefs(GLXF.class, "uri", "getUri()Landroid/net/Uri;");

  @Override
  public final int typeID() {
    return id;
  }

  public static final GLXFComponentInfo Companion = new GLXFComponentInfo(0);

  @Override
  public final ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  public static final int[] attributeTypeCounts_;

  static {
    int[] counts = VectorFactory.newIntArray();
    int last = counts[3];
    counts[0] = 0;
    counts[1] = 0;
    counts[2] = 0;
    // Slot 3 counts URI-stored attributes, which agrees with attributeTypes_ below.
    counts[3] = 1;
    attributeTypeCounts_ = counts;
  }

  public static final int[] attributeKeys_ = new int[]{R.id.glxf_uri};

  public static final int[] attributeTypes_ = EcsComponent.attributeTypesOf(AttributeType.URI);

  /**
   * There are no enum attributes, so this map is empty.
   */
  public static final Map enumClassesMap_ = Preconditions.emptyMap();
  public static final Map keyStringToKeyIntMap_ = Capacity.createMap("uri", R.id.glxf_uri);

  /**
   * Describes the uri attribute as URI for the component system. The constructor adds the same
   * kind of entry to each instance's attrMetaData.
   */
  public static final Map attrMetaData_ = EcsComponent.attrMetaDataOf(AttrMetaType.URI, "uri", R.id.glxf_uri);

  public static final Function0 createDefaultInstance = GlxfFactory.INSTANCE;

  public static final UriAttributeData uriData = new UriAttributeData(R.id.glxf_uri);
}
