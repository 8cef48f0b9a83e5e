package app.scene;

import kotlin.jvm.functions.Function2;

/** A function of 2 arguments, as Kotlin passes it. */
public interface Callback2<P1, P2, R> extends Function2<P1, P2, R> {
}
