package app.scene;

/** How a player picks its tracks and decoders. */
public class TrackSelectionPolicy {

    public CodecSelector createCodecSelector() {
        return new CodecSelector();
    }
}
