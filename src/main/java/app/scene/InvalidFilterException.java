package app.scene;

/** A node whose type has no encoding. */
public final class InvalidFilterException extends RuntimeException {
    public InvalidFilterException(int marker) {
        super("No encoding for this node type");
    }
}
