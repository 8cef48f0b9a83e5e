package app.scene;

import kotlin.jvm.functions.Function1;

/** A function of 1 argument, as Kotlin passes it. */
public interface Callback1<P1, R> extends Function1<P1, R> {
}
