package com.meta.spatial.core

/** A 4x4 matrix; mRC is row R, column C, given row by row. */
data class Matrix44(
    @JvmField var m00: Float = 1f,
    @JvmField var m01: Float = 0f,
    @JvmField var m02: Float = 0f,
    @JvmField var m03: Float = 0f,
    @JvmField var m10: Float = 0f,
    @JvmField var m11: Float = 1f,
    @JvmField var m12: Float = 0f,
    @JvmField var m13: Float = 0f,
    @JvmField var m20: Float = 0f,
    @JvmField var m21: Float = 0f,
    @JvmField var m22: Float = 1f,
    @JvmField var m23: Float = 0f,
    @JvmField var m30: Float = 0f,
    @JvmField var m31: Float = 0f,
    @JvmField var m32: Float = 0f,
    @JvmField var m33: Float = 1f
)
