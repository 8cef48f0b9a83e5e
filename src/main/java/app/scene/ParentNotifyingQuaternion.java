/*
 * A Quaternion whose component setters report real changes to an owning AttributePose, held
 * through a weak reference. Each setter stores the new value and then requires parent to be set.
 * It marks the pose dirty only if the pose is still alive and still uses this exact instance as
 * its q. The constructor leaves parent null, so parent must be assigned before the first setter
 * call that changes a value, or that call throws after storing the value.
 */
package app.scene;

import com.meta.spatial.core.Quaternion;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ParentNotifyingQuaternion extends Quaternion {

    /**
     * The AttributePose to mark dirty when this quaternion is changed
     */
    public WeakReference parent;

    @Override
    public void setW(float value) {
        // Unchanged values return early without touching parent. Because 0.0f != -0.0f is false,
        // flipping the sign of zero is ignored, while NaN != NaN is true, so writing NaN over NaN
        // marks the pose dirty every time.
        if ((this.w != value)) {
            this.w = value;
            Reference parentRef = this.parent;
            if (parentRef == null) {
                Preconditions.throwUninitializedProperty("parent");
                throw ErrorThrower.createAndThrow();
            } else {
                AttributePose pose = (AttributePose) parentRef.get();
                // The identity check skips a pose that now holds a different quaternion, and a
                // pose already collected through the weak reference is simply ignored.
                if ((pose != null) && this == pose.q) {
                    AttributePose.markDirty(pose);
                }
            }
        }
    }

    @Override
    public void setX(float value) {
        if ((this.x != value)) {
            this.x = value;
            Reference parentRef = this.parent;
            if (parentRef == null) {
                Preconditions.throwUninitializedProperty("parent");
                throw ErrorThrower.createAndThrow();
            } else {
                AttributePose pose = (AttributePose) parentRef.get();
                if ((pose != null) && this == pose.q) {
                    AttributePose.markDirty(pose);
                }
            }
        }
    }

    @Override
    public void setY(float value) {
        if ((this.y != value)) {
            this.y = value;
            Reference parentRef = this.parent;
            if (parentRef == null) {
                Preconditions.throwUninitializedProperty("parent");
                throw ErrorThrower.createAndThrow();
            } else {
                AttributePose pose = (AttributePose) parentRef.get();
                if ((pose != null) && this == pose.q) {
                    AttributePose.markDirty(pose);
                }
            }
        }
    }

    @Override
    public void setZ(float value) {
        if ((this.z != value)) {
            this.z = value;
            Reference parentRef = this.parent;
            if (parentRef == null) {
                Preconditions.throwUninitializedProperty("parent");
                throw ErrorThrower.createAndThrow();
            } else {
                AttributePose pose = (AttributePose) parentRef.get();
                if ((pose != null) && this == pose.q) {
                    AttributePose.markDirty(pose);
                }
            }
        }
    }

    public ParentNotifyingQuaternion(float w, float x, float y, float z) {
        super(w, x, y, z);
    }
}
