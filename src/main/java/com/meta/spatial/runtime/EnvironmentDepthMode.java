package com.meta.spatial.runtime;

/**
 * Whether the headset's environment depth is in use.
 */
public enum EnvironmentDepthMode {
    OFF
}
