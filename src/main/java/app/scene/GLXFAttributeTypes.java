/*
 * Maps each attribute type name used in GLXF data to the AttributeType used to store it. Some
 * names share a storage kind: Boolean is kept as INT, matching BooleanAttribute's INT data entry,
 * Color4 as VECTOR4, and PathByFilePicker as STRING. A lookup therefore gives the storage kind but
 * cannot recover the original name. A name that is not in the map yields null from Map.get.
 */
package app.scene;

import java.util.Map;

import kotlin.Pair;

public final class GLXFAttributeTypes {
    public static final String TAG = "GLXFManagerComponentUtils";
    public static final GLXFAttributeTypes INSTANCE = new GLXFAttributeTypes(0);
    public static final Map GLXF_ATTRIBUTE_TYPE_MAP = MapBuilder.mapOf(new Pair[]{ObjectFactory.pairOf("Int", AttributeType.INT), ObjectFactory.pairOf("Float", AttributeType.FLOAT), ObjectFactory.pairOf("Long", AttributeType.LONG), ObjectFactory.pairOf("String", AttributeType.STRING), ObjectFactory.pairOf("Boolean", AttributeType.INT), ObjectFactory.pairOf("Vector2", AttributeType.VECTOR2), ObjectFactory.pairOf("Vector3", AttributeType.VECTOR3), ObjectFactory.pairOf("Vector4", AttributeType.VECTOR4), ObjectFactory.pairOf("Color4", AttributeType.VECTOR4), ObjectFactory.pairOf("Pose", AttributeType.POSE), ObjectFactory.pairOf("UUID", AttributeType.UUID), ObjectFactory.pairOf("ExperimentalMap", AttributeType.MAP), ObjectFactory.pairOf("Entity", AttributeType.ENTITY), ObjectFactory.pairOf("URI", AttributeType.URI), ObjectFactory.pairOf("Time", AttributeType.TIME), ObjectFactory.pairOf("PathByFilePicker", AttributeType.STRING)});

    public GLXFAttributeTypes() {
    }

    public GLXFAttributeTypes(int i) {
    }
}
