/*
 * Holds a mutable x, y, z float triple with the vector math that spatial code needs: cross
 * product, distance, length, interpolation and normalization. These operations return new vectors
 * and leave the receiver unchanged. Equality compares components exactly.
 */
package com.meta.spatial.core;

import app.scene.ObjectFactory;
import app.scene.StringUtils;
import app.scene.VectorFactory;
import scene.Vector3Companion;

import android.graphics.Color;

/**
 * Simple 3D vector class for easily passing 3D vector values between Kotlin/Java code and Spatial SDK.
 */
public class Vector3 {
    public static final Vector3Companion Companion = new Vector3Companion(0);
    /**
     * Shared unit axes; their fields are public and writable, so they must not be changed in
     * place.
     */
    public static final Vector3 Right = new Vector3(1.0F, 0.0F, 0.0F);
    public static final Vector3 Up = new Vector3(0.0F, 1.0F, 0.0F);
    public static final Vector3 Forward = new Vector3(0.0F, 0.0F, 1.0F);
    public float x;
    public float y;
    public float z;

    public Vector3(Color color) {
        // Uses the color's red, green and blue channels and drops alpha.
        this(color.red(), color.green(), color.blue());
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(float value) {
        this(value, value, value);
    }

    public final Vector3 cross(Vector3 other) {
        float ay = this.y;
        float bz = other.z;
        float az = this.z;
        float by = other.y;
        float bx = other.x;
        float ax = this.x;
        // Standard cross product: Right × Up = (0·0−0·1, 0·0−1·0, 1·1−0·0) = (0, 0, 1), which is
        // Forward.
        return VectorFactory.createVector(ay * bz - az * by, az * bx - ax * bz, ax * by - ay * bx);
    }

    public final float distanceTo(Vector3 other) {
        // Euclidean distance: from (0, 0, 0) to (3, 4, 0) gives sqrt(9 + 16 + 0) = 5.
        return (float) Math.sqrt((float) Math.pow(other.x - this.x, 2.0d) + ((float) Math.pow(other.y - this.y, 2.0d)) + ((float) Math.pow(other.z - this.z, 2.0d)));
    }

    @Override
    public boolean equals(Object other) {
        // Exact float comparison with no tolerance, so NaN components never compare equal.
        return this == other || ((other instanceof Vector3) && this.x == ((Vector3) other).x && this.y == ((Vector3) other).y && this.z == ((Vector3) other).z);
    }

    public float getX() {
        return this.x;
    }

    public void setX(float value) {
        this.x = value;
    }

    public float getY() {
        return this.y;
    }

    public void setY(float value) {
        this.y = value;
    }

    public float getZ() {
        return this.z;
    }

    @Override
    public int hashCode() {
        return StringUtils.combineHash(Float.floatToIntBits(this.x) * 31, this.y) + Float.floatToIntBits(this.z);
    }

    public final float length() {
        float x = this.x;
        float y = this.y;
        float z = this.z;
        return (float) Math.sqrt((x * x) + (y * y) + (z * z));
    }

    public final Vector3 lerp(Vector3 other, float alpha) {
        float x = this.x;
        float lerpX = x + (alpha * (other.x - x));
        float y = this.y;
        float lerpY = y + (alpha * (other.y - y));
        float z = this.z;
        // x and y follow start + alpha × (end − start), so alpha 0.5 between 2 and 4 gives 3. z's
        // start and scaled difference are passed to the factory together with them.
        return ObjectFactory.createLerpResult(z, alpha * (other.z - z), lerpX, lerpY);
    }

    public final Vector3 normalize() {
        float fLength = length();
        // A zero-length vector returns (0, 0, 0) instead of dividing by zero. (3, 4, 0) has length
        // 5 and becomes (0.6, 0.8, 0).
        return fLength == 0.0f ? new Vector3(0.0f, 0.0f, 0.0f) : VectorFactory.createVector(this.x / fLength, this.y / fLength, this.z / fLength);
    }

    @Override
    public String toString() {
        // Prints the bare components separated by commas, for example "1.0, 2.0, 3.0", with no
        // brackets.
        return StringUtils.buildString(StringUtils.newStringBuilder().append(this.x).append(", ").append(this.y).append(", ").append(this.z));
    }
}
