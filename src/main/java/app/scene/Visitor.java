package app.scene;

/** Walks the parts of a Shape. */
public interface Visitor {
}
