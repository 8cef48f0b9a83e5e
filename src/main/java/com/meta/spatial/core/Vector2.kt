/*
 * Holds a mutable 2D float vector with component-wise equality, hashing and space-separated
 * printing.
 */
package com.meta.spatial.core

open class Vector2(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f) {
  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is Vector2) && (x == other.x) && (y == other.y))
  }

  override fun hashCode(): Int {
    var result = x.hashCode()
    result = 31 * result + y.hashCode()
    return result
  }

  override fun toString(): String {
    return "$x $y"
  }

  /**
   * Fills both components with one value, so Vector2(2f) is (2f, 2f).
   */
  constructor(all: Float) : this(all, all) {}
}
