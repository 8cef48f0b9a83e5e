package app.scene;

/** The bounding box of a Shape. */
public interface Envelope {
}
