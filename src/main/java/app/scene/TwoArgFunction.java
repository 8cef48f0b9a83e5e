package app.scene;

/** A function of 2 arguments, as Kotlin passes it: the same type as Callback2. */
public interface TwoArgFunction<P1, P2, R> extends Callback2<P1, P2, R> {
}
