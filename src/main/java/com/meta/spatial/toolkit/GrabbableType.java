package com.meta.spatial.toolkit;

/** How a Grabbable entity is oriented while held. */
public enum GrabbableType {
    FACE
}
