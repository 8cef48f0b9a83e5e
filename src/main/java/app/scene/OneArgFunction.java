package app.scene;

/** Another name the code gives a function of one argument. */
public interface OneArgFunction<P1, R> extends Callback1<P1, R> {
}
