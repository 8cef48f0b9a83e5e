package com.meta.spatial.isdk;

/** Which resize corner of an ISDK panel is active. */
public enum ResizeCornerState {
    NONE
}
