package com.meta.spatial.toolkit;

/** How a mesh takes part in hit tests: not at all, or by its triangles against a line. */
public enum MeshCollision {
    NoCollision,
    LineTest
}
