package com.meta.spatial.runtime;

/**
 * The graphics runtime the engine reports.
 */
public enum GraphicsRuntimeName {
    Horizon,
    MHE,
    Other
}
