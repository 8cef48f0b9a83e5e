package app.scene;

import android.os.Looper;

/** Decodes media with the platform codecs, on the player's looper. */
public final class DefaultCodec extends Renderer {

    public final Looper looper;

    public final CodecConfig config;

    public final FrameListener frameListener;

    public DefaultCodec(Looper looper, CodecConfig config, FrameListener frameListener) {
        this.looper = looper;
        this.config = config;
        this.frameListener = frameListener;
    }
}
