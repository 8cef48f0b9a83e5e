package com.meta.spatial.core

/** A 4x4 matrix, its sixteen values in the order they are given. */
class Matrix44(vararg values: Float) {
  @JvmField val m: FloatArray = values.copyOf()

  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is Matrix44) && m.contentEquals(other.m))
  }

  override fun hashCode(): Int = m.contentHashCode()

  override fun toString(): String = m.joinToString(" ")
}
