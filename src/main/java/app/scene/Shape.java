package app.scene;

/** A geometry value: its bounding envelope, its bytes, and a visitor walk. */
public interface Shape {
    Envelope toEnvelope();

    byte[] toBytes();

    void visit(Visitor visitor);
}
