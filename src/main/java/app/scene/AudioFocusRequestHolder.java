/*
 * Wraps an Android AudioFocusRequest built from a focus gain, a listener, a handler and an
 * attributes config, and keeps those inputs for comparison. The constructor reuses the config's
 * AudioAttributesHolder or creates one and stores it back on the config, so holders built from one
 * config share one attributes object. Equality compares gain, listener, handler and config, and
 * the built request is left out.
 */
package app.scene;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Arrays;

public final class AudioFocusRequestHolder {

    public final int focusGain;

    public final Handler handler;

    public final AudioAttributesConfig audioAttributes;

    public final AudioManager.OnAudioFocusChangeListener listener;

    public final Object request;

    public AudioFocusRequestHolder(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler,
                                   AudioAttributesConfig attributesConfig, int i) {
        this.focusGain = i;
        this.handler = handler;
        this.audioAttributes = attributesConfig;
        this.listener = onAudioFocusChangeListener;
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(i);
        // The attributes holder is created lazily and cached on the config
        AudioAttributesHolder attributesHolder = attributesConfig.attributesHolder;
        // Writing the new holder back mutates the passed config, including the shared DEFAULT
        // instance when that is used.
        if (attributesHolder == null) {
            attributesHolder = new AudioAttributesHolder(attributesConfig);
            attributesConfig.attributesHolder = attributesHolder;
        }
        // With setWillPauseWhenDucked(false) the system may duck playback on its own, and focus
        // changes reach the listener through the given handler.
        this.request = builder.setAudioAttributes(attributesHolder.attributes).setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler).build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFocusRequestHolder)) {
            return false;
        }
        AudioFocusRequestHolder other = (AudioFocusRequestHolder) obj;
        if (this.focusGain == other.focusGain && Util.equal(this.listener, other.listener) && Util.equal(this.handler, other.handler)
            && Util.equal(this.audioAttributes, other.audioAttributes)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, plus a constant false, so holders that
        // are equal always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.focusGain), this.listener, this.handler, this.audioAttributes,
            ObjectFactory.boxedFalse()});
    }
}
