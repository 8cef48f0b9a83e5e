package app.scene;

/** Where playback of a source starts. The argument is the Kotlin defaults mask. */
public final class TimingInfo {

    public long startPositionUs;

    public TimingInfo(int defaults) {
    }
}
