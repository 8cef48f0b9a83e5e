/*
 * Pairs an AudioTrack with one reusable AudioTimestamp, plus public position, last-position and
 * offset counters that start at zero.
 */
package app.scene;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackTimestamp {

    public long position;

    public long lastPosition;

    public long offset;

    public final AudioTrack audioTrack;

    public final AudioTimestamp timestamp;

    public AudioTrackTimestamp(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
