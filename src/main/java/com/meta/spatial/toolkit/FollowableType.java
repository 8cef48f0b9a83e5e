package com.meta.spatial.toolkit;

/** How a Followable entity turns toward its target (ordinal 0: it faces the target). */
public enum FollowableType {
    FACE
}
