/*
 * Checks the quaternion and pose math: Euler-angle construction and its inverse toEuler, spherical
 * interpolation, pose inversion and the look-rotation helper. Each test builds known values and
 * compares them through assertQuat, which accepts either overall sign of a quaternion because q
 * and -q describe the same rotation.
 */
package com.meta.spatial.core;

import static org.junit.Assert.assertEquals;

import app.scene.RotationUtils;
import org.junit.Test;

public class RotationMathTest {
    private static final float EPS = 1e-4f;

    /**
     * Flips actual by the sign of the four-component dot product before comparing, so a result
     * that differs only by overall sign still passes; for example expected (0.7071, 0, 0, 0.7071)
     * against actual (-0.7071, 0, 0, -0.7071) gives a dot of -1, sign -1, and the flipped
     * components match. If the dot is exactly zero, signum is 0 and every expected component is
     * compared against 0.
     */
    private static void assertQuat(Quaternion expected, Quaternion actual) {
        float sign = Math.signum(expected.w * actual.w + expected.x * actual.x + expected.y * actual.y + expected.z * actual.z);
        assertEquals(expected.w, sign * actual.w, EPS);
        assertEquals(expected.x, sign * actual.x, EPS);
        assertEquals(expected.y, sign * actual.y, EPS);
        assertEquals(expected.z, sign * actual.z, EPS);
    }

    @Test
    public void eulerConstructorAndToEulerRoundTrip() {
        // The four-argument constructor takes w, x, y, z in that order, so 90 degrees in the third
        // Euler angle is expected as w = z = cos 45 = sin 45, about 0.7071.
        Quaternion yaw90 = new Quaternion(0f, 0f, 90f);
        assertQuat(new Quaternion(0.70710677f, 0f, 0f, 0.70710677f), yaw90);
        // The round trip uses a looser 1e-3 tolerance than EPS for the angles in degrees.
        Vector3 euler = new Quaternion(10f, 20f, 30f).toEuler();
        assertEquals(10f, euler.x, 1e-3f);
        assertEquals(20f, euler.y, 1e-3f);
        assertEquals(30f, euler.z, 1e-3f);
    }

    @Test
    public void slerpTakesTheShorterArcAndHalvesTheAngle() {
        Quaternion identity = new Quaternion();
        Quaternion yaw90 = new Quaternion(0f, 0f, 90f);
        // Halfway from identity to the 90 degree rotation must equal the 45 degree rotation.
        assertQuat(new Quaternion(0f, 0f, 45f), identity.slerp(yaw90, 0.5f));
        // -q is the same rotation as q, so the path must not go the long way round.
        Quaternion negated = new Quaternion(-yaw90.w, -yaw90.x, -yaw90.y, -yaw90.z);
        assertQuat(new Quaternion(0f, 0f, 45f), identity.slerp(negated, 0.5f));
    }

    @Test
    public void poseInverseUndoesThePose() {
        Pose pose = new Pose(new Vector3(1f, 2f, 3f), new Quaternion(0f, 90f, 0f));
        Pose inverse = pose.inverse();
        // The inverse rotation is the same turn in the opposite direction, -90 in the second Euler
        // angle.
        assertQuat(new Quaternion(0f, -90f, 0f), inverse.q);
        // Rotating -t by the inverse rotation: yaw -90 about y maps (-1, -2, -3) to (3, -2, -1).
        assertEquals(3f, inverse.t.x, EPS);
        assertEquals(-2f, inverse.t.y, EPS);
        assertEquals(-1f, inverse.t.z, EPS);
    }

    @Test
    public void lookRotationFacesForwardWithUpKept() {
        // Facing Forward with Up kept yields the identity; facing Right gives w = y = 0.7071, a 90
        // degree turn about y.
        assertQuat(new Quaternion(), RotationUtils.lookRotation(Vector3.Forward, Vector3.Up));
        Quaternion right = RotationUtils.lookRotation(Vector3.Right, Vector3.Up);
        assertQuat(new Quaternion(0.70710677f, 0f, 0.70710677f, 0f), right);
    }
}
