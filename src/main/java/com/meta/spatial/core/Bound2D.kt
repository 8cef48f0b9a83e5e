/*
 * Holds a 2D box as min and max corners, compared, hashed and printed by both.
 */
package com.meta.spatial.core

class Bound2D(var min: Vector2 = Vector2(0f, 0f), var max: Vector2 = Vector2(0f, 0f)) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return other is Bound2D && min == other.min && max == other.max
  }

  override fun hashCode(): Int {
    var result = min.hashCode()
    // Order matters: swapping min and max usually changes the hash.
    result = 31 * result + max.hashCode()
    return result
  }

  override fun toString(): String {
    return "$min $max"
  }
}
