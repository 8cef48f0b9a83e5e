package com.meta.spatial.core;

import app.scene.AttributePose;

import java.lang.ref.WeakReference;

/**
 * The position of an AttributePose: a change through its setters marks the pose's component
 * dirty, while the pose still holds this vector as t.
 */
public final class PoseVector3 extends Vector3 {
    public WeakReference parent;

    public PoseVector3(float x, float y, float z) {
        super(x, y, z);
    }

    @Override
    public void setX(float value) {
        if (this.x != value) {
            this.x = value;
            markParentDirty();
        }
    }

    @Override
    public void setY(float value) {
        if (this.y != value) {
            this.y = value;
            markParentDirty();
        }
    }

    private void markParentDirty() {
        AttributePose pose = this.parent == null ? null : (AttributePose) this.parent.get();
        if (pose != null && pose.t == this) {
            AttributePose.markDirty(pose);
        }
    }
}
