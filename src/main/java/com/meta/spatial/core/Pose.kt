package com.meta.spatial.core

open class Pose(@JvmField var t: Vector3 = Vector3(0f, 0f, 0f), @JvmField var q: Quaternion = Quaternion()) {
  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is Pose) && (t == other.t) && (q == other.q))
  }

  override fun hashCode(): Int {
    var result = t.hashCode()
    result = 31 * result + q.hashCode()
    return result
  }

  // A setter that a subclass can watch; the field stays plain for readers.
  open fun setQ(value: Quaternion) { q = value }

  fun inverse(): Pose {
    // Cache the rotation.
    val quatX = q.x
    val quatY = q.y
    val quatZ = q.z
    val quatW = q.w

    // The inverse is the conjugate quaternion divided by its squared norm.
    val denom = quatX * quatX + quatY * quatY + quatZ * quatZ + quatW * quatW
    val inverse = Quaternion(quatW / denom, -quatX / denom, -quatY / denom, -quatZ / denom)

    // Flip the sign of the position because that's the inverse of the transform.
    val posX: Float = -t.x
    val posY: Float = -t.y
    val posZ: Float = -t.z

    val iquatX = inverse.x
    val iquatY = inverse.y
    val iquatZ = inverse.z
    val iquatW = inverse.w

    // Simplified quaternion rotation of position + cached quaternion.
    val x = (iquatW * posX + iquatY * posZ - iquatZ * posY)
    val y = (iquatW * posY + iquatZ * posX - iquatX * posZ)
    val z = (iquatW * posZ + iquatX * posY - iquatY * posX)
    val w = (-iquatX * posX - iquatY * posY - iquatZ * posZ)
    // Applying this after the original gives zero translation and identity rotation when q is unit
    // length.
    return Pose(
        Vector3(
            x * iquatW - iquatX * w - iquatZ * y + iquatY * z,
            y * iquatW - iquatY * w - iquatX * z + iquatZ * x,
            z * iquatW - iquatZ * w - iquatY * x + iquatX * y),
        inverse)
  }

  override fun toString(): String {
    return "[" + "$t " + "$q" + "]"
  }
}
