package app.scene

/**
 * The storage type of an attribute; its ordinal is the type code the data model stores. The
 * upper-case names are the same constants under the names the Java components use.
 */
enum class AttributeType {
  Null,
  Int,
  Long,
  Entity,
  Timestamp,
  Float,
  String,
  Boolean,
  Map,
  Uri,
  UUID,
  Vector2,
  Vector3,
  Vector4,
  Pose;

  companion object {
    /** Decodes a stored type code back to its constant. */
    @JvmField val cachedValues: Array<AttributeType> = entries.toTypedArray()

    @JvmField val DEFAULT = AttributeType.Null
    @JvmField val INT = AttributeType.Int
    @JvmField val LONG = AttributeType.Long
    @JvmField val ENTITY = AttributeType.Entity
    @JvmField val TIME = AttributeType.Timestamp
    @JvmField val FLOAT = AttributeType.Float
    @JvmField val STRING = AttributeType.String
    @JvmField val MAP = AttributeType.Map
    @JvmField val URI = AttributeType.Uri
    @JvmField val VECTOR2 = AttributeType.Vector2
    @JvmField val VECTOR3 = AttributeType.Vector3
    @JvmField val VECTOR4 = AttributeType.Vector4
    @JvmField val POSE = AttributeType.Pose
  }
}
