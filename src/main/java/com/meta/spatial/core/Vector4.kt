/*
 * A mutable four-float vector with public fields, compared and hashed by value so equal vectors
 * match as hash keys.
 */
package com.meta.spatial.core

open class Vector4(
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f,
    @JvmField var z: Float = 0f,
    @JvmField var w: Float = 0f
) {
  override fun equals(other: Any?): Boolean {
    // Any Vector4 subclass with equal components counts as equal.
    return (this === other) ||
        ((other is Vector4) && (x == other.x) && (y == other.y) && (z == other.z) && (w == other.w))
  }

  override fun hashCode(): Int {
    // Folds the components with 31.
    var result = x.hashCode()
    result = 31 * result + y.hashCode()
    result = 31 * result + z.hashCode()
    result = 31 * result + w.hashCode()
    return result
  }

  override fun toString(): String {
    // For example, 1.0 2.0 3.0 4.0.
    return "$x $y $z $w"
  }
}
