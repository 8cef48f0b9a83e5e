package com.meta.spatial.toolkit;

/** Who sees an entity: only its creator (ordinal 0), or everyone but its creator (ordinal 1). */
public enum CreatorVisibilityState {
    CREATOR_ONLY_VISIBLE,
    CREATOR_ONLY_INVISIBLE
}
