/*
 * Converts a float array of exactly 16 elements into a Matrix44, passing the elements to its
 * constructor in index order 0 through 15.
 */
package app.scene;

import com.meta.spatial.core.Matrix44;

public final class Matrix44Kt {
    public Matrix44Kt() {
    }

    public static final Matrix44 toMatrix44(float[] fArr) {
        int length = fArr.length;
        // Any other length throws; for example, a 9-element array gives an error built from the
        // two message parts and the count 9.
        if (length != 16) {
            throw ErrorMessages.sizeMismatch("FloatArray must have exactly 16 elements to construct a Matrix44 but had ", " elements", length);
        }
        return new Matrix44(fArr[0], fArr[1], fArr[2], fArr[3], fArr[4], fArr[5], fArr[6], fArr[7], fArr[8], fArr[9], fArr[10], fArr[11], fArr[12], fArr[13], fArr[14], fArr[15]);
    }

    public Matrix44Kt(int i) {
    }
}
