package app.scene;

/** Another name the code gives a function of 2 arguments: the same type as Callback2. */
public interface BinaryFunction<P1, P2, R> extends Callback2<P1, P2, R> {
}
