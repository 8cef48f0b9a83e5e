package com.meta.spatial.core

import java.util.Random
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

open class Quaternion(
    @JvmField var w: Float = 1f,
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f,
    @JvmField var z: Float = 0f
) {
  override fun equals(other: Any?): Boolean {
    return (this === other) ||
        ((other is Quaternion) && ((x == other.x) && (y == other.y) && (z == other.z) && (w == other.w)))
  }

  override fun hashCode(): Int {
    var result = x.hashCode()
    result = 31 * result + y.hashCode()
    result = 31 * result + z.hashCode()
    result = 31 * result + w.hashCode()
    return result
  }

  /** Returns this quaternion scaled to unit length. */
  fun normalize(): Quaternion {
    // A zero quaternion gives an infinite scale and NaN components.
    val qmag = 1.0f / sqrt(w * w + x * x + y * y + z * z)
    return Quaternion(qmag * w, qmag * x, qmag * y, qmag * z)
  }

  /**
   * Estimate quaternion that rotates with yaw matching the input rotation about the Y axis. The X
   * and Z rotation is set to zero.
   */
  fun removePitchAndRoll(): Quaternion {
    // Keeps only w and y. For example, (0.5, 0.5, 0.5, 0.5) gives denom 0.707 and (0.707, 0,
    // 0.707, 0). If w and y are both zero, the result is NaN.
    val denom = sqrt(w.pow(2) + y.pow(2))

    return Quaternion(w / denom, 0f, y / denom, 0f)
  }

  /**
   * Interpolates between this orientation and another, using spherical linear interpolation.
   *
   * @param b The second orientation.
   * @param t The interpolation factor.
   * @return The spherical linear interpolation between the two orientations.
   */
  fun slerp(b: Quaternion, t: Float): Quaternion {
    val a = this
    var sgn = 1f
    var cosval = a.w * b.w + a.x * b.x + a.y * b.y + a.z * b.z
    // q and -q are the same rotation, so flipping the sign of b makes the path take the shorter
    // arc.
    if (cosval < 0) {
      cosval = -cosval
      sgn = -1f
    }
    var w: Float
    var x: Float
    var y: Float
    var z: Float
    // Here sin(omega) is near zero, and dividing by it below would blow up.
    if (cosval > 0.9999f) {
      // Nearly parallel: interpolate linearly and renormalize.
      w = if (sgn > 0) a.w else -a.w
      x = if (sgn > 0) a.x else -a.x
      y = if (sgn > 0) a.y else -a.y
      z = if (sgn > 0) a.z else -a.z

      w = w + t * (b.w - w)
      x = x + t * (b.x - x)
      y = y + t * (b.y - y)
      z = z + t * (b.z - z)
      return Quaternion(w, x, y, z).normalize()
    }

    val dbl_t = t.toDouble()
    val dbl_cosval = cosval.toDouble()

    val omega = acos(dbl_cosval)

    val sinom = sin(omega).toFloat()
    val sinto = sin((1.0 - dbl_t) * omega).toFloat()
    val sint1 = sin(dbl_t * omega).toFloat()
    w = (sgn * b.w * sint1 + sinto * a.w) / sinom
    x = (sgn * b.x * sint1 + sinto * a.x) / sinom
    y = (sgn * b.y * sint1 + sinto * a.y) / sinom
    z = (sgn * b.z * sint1 + sinto * a.z) / sinom
    // Not renormalized, so the result is unit length only when both inputs are.
    return Quaternion(w, x, y, z)
  }

  /** Converts a Quaternion to euler angles (roll, pitch, yaw) in degrees */
  fun toEuler(): Vector3 {
    val xd = x.toDouble()
    val yd = y.toDouble()
    val zd = z.toDouble()
    val wd = w.toDouble()
    val ySquared = yd * yd

    // roll (x-axis rotation)
    val sinr_cosp = 2.0 * (wd * xd + yd * zd)
    val cosr_cosp = 1.0 - 2.0 * (xd * xd + ySquared)
    val roll = atan2(sinr_cosp, cosr_cosp)

    // pitch (y-axis rotation)
    val sinp = 2.0 * (wd * yd - xd * zd)
    // Clamping keeps sqrt real when rounding pushes sinp just past 1. Pitch stays within -90 to 90
    // degrees.
    val pitch = 2.0 * atan2(sqrt(max(1.0 + sinp, 0.0)), sqrt(max(1.0 - sinp, 0.0))) - Math.PI / 2

    // yaw (z-axis rotation)
    val siny_cosp = 2.0 * (wd * zd + xd * yd)
    val cosy_cosp = 1.0 - 2.0 * (ySquared + zd * zd)
    val yaw = atan2(siny_cosp, cosy_cosp)

    return Vector3(
        Math.toDegrees(roll).toFloat(), Math.toDegrees(pitch).toFloat(), Math.toDegrees(yaw).toFloat())
  }

  companion object {
    const val EPSILON: Float = 0.00001f
    @JvmField val rnd_: Random = Random()
  }

  override fun toString(): String {
    return "$w, $x, $y, $z"
  }

  // Setters that a subclass can watch; the fields stay plain for readers.
  open fun setW(value: Float) { w = value }

  open fun setX(value: Float) { x = value }

  open fun setY(value: Float) { y = value }

  open fun setZ(value: Float) { z = value }

  /**
   * Three floats pick this constructor, while four mean w, x, y, z. Angles are halved because a
   * quaternion encodes half the rotation. Yaw 90 alone gives w ≈ 0.707 and z ≈ 0.707.
   */
  constructor(roll: Float, pitch: Float, yaw: Float) : this() {
    val rollRadians = Math.toRadians(0.5 * roll)
    val pitchRadians = Math.toRadians(0.5 * pitch)
    val yawRadians = Math.toRadians(0.5 * yaw)
    val cr: Float = cos(rollRadians).toFloat()
    val sr: Float = sin(rollRadians).toFloat()
    val cp: Float = cos(pitchRadians).toFloat()
    val sp: Float = sin(pitchRadians).toFloat()
    val cy: Float = cos(yawRadians).toFloat()
    val sy: Float = sin(yawRadians).toFloat()
    w = cr * cp * cy + sr * sp * sy
    x = sr * cp * cy - cr * sp * sy
    y = cr * sp * cy + sr * cp * sy
    z = cr * cp * sy - sr * sp * cy
  }
}
