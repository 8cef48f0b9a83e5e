/*
 * Immutable transform for a GLXF node that holds either a matrix or a pose together with a scale.
 * The constructor accepts only those two shapes and throws on any other mix. equals, hashCode and
 * toString cover all three fields.
 */
package app.scene;

import com.meta.spatial.core.Matrix44;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Vector3;

/**
 * Defined transform format for a node.
 *
 * <p>The transform for a node can be specified either by the `pose` and `scale` fields, or by the
 * `matrix` field.
 */
public final class GlxfNodeTransform {
    public final Pose pose;
    public final Vector3 scale;
    public final Matrix44 matrix;

    public GlxfNodeTransform(
            Matrix44 matrix,
            Pose pose,
            Vector3 scale) {
        // The fields are assigned before the checks, but a throw means no instance is ever
        // returned.
        this.pose = pose;
        this.scale = scale;
        this.matrix = matrix;

        // Accepted inputs are a matrix alone, or a pose and a scale together. For example,
        // (matrix, pose, null) fails this check, (null, pose, null) fails the next one, and (null,
        // null, null) fails the last.
        if (matrix != null) {
            if (pose != null || scale != null) {
                throw ObjectFactory.illegalArgument(
                        "When matrix is defined, both pose and scale must be null");
            }
        } else if ((pose == null && scale != null) || (pose != null && scale == null)) {
            throw ObjectFactory.illegalArgument(
                    "When either pose or scale is defined, the other must be defined as well. Matrix"
                            + " must be null if pose and scale are defined");
        } else if (pose == null && scale == null) {
            throw ObjectFactory.illegalArgument(
                    "Either matrix must be defined or both pose and scale must be defined");
        }
    }

    /**
     * Passes all nulls, which the main constructor rejects in its last branch, so this constructor
     * always throws before its second line runs.
     */
    public GlxfNodeTransform() {
        this(null, null, null);
        throw ErrorThrower.createAndThrow();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GlxfNodeTransform) {
                GlxfNodeTransform other = (GlxfNodeTransform) o;
                if (Preconditions.areEqual(pose, other.pose) && Preconditions.areEqual(scale, other.scale)
                        && Preconditions.areEqual(matrix, other.matrix)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (pose · 31 + scale) · 31 + matrix, and a null matrix counts as 0.
        int result = (ObjectFactory.hashOf(pose) * 31 + ObjectFactory.hashOf(scale)) * 31;
        Matrix44 matrix = this.matrix;
        return result + (matrix != null ? matrix.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output reads "GLXFNodeTransform", with a different case from the class name.
        StringBuilder builder = ObjectFactory.newStringBuilder().append("GLXFNodeTransform(pose=").append(pose)
                .append(", scale=").append(scale).append(", matrix=");
        return StringUtils.appendClosing(matrix, builder);
    }
}
