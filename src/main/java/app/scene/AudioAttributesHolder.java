package app.scene;

import android.media.AudioAttributes;

/** The platform audio attributes of a config, whose kind is the audio usage. */
public final class AudioAttributesHolder {

    public final AudioAttributes attributes;

    public AudioAttributesHolder(AudioAttributesConfig config) {
        this.attributes = new AudioAttributes.Builder().setUsage(config.kind).build();
    }
}
