package com.meta.spatial.runtime;

import app.scene.Preconditions;

/**
 * Represents a single animation track.
 */
public final class AnimationTrack {

    /**
     * Id of the animation track
     */
    public final int id;

    /**
     * Name of the animation track
     */
    public final String name;

    /**
     * Length of the animation track
     */
    public final float length;

    /**
     * Only name is checked for null; id and length are stored as given, so length may be any
     * float.
     */
    public AnimationTrack(int id, String name, float length) {
        Preconditions.checkNotNullParameter(name, 1);
        this.id = id;
        this.name = name;
        this.length = length;
    }
}
