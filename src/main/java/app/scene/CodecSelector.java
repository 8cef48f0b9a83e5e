package app.scene;

/** Picks the decoders that renderers use. */
public class CodecSelector {
}
