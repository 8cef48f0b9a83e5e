/*
 * Holds a 3D box as min and max Vector3 corners, compared, hashed and printed by both.
 */
package com.meta.spatial.core

class Bound3D(var min: Vector3 = Vector3(0f, 0f, 0f), var max: Vector3 = Vector3(0f, 0f, 0f)) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return other is Bound3D && min == other.min && max == other.max
  }

  override fun hashCode(): Int {
    var result = min.hashCode()
    result = 31 * result + max.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints both corners separated by a space, each in Vector3's own format.
    return "$min $max"
  }
}
