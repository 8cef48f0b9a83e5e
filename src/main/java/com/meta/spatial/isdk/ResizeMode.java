package com.meta.spatial.isdk;

/** How an ISDK panel is resized. */
public enum ResizeMode {
    Simple
}
