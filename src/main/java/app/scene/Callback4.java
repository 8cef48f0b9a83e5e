package app.scene;

import kotlin.jvm.functions.Function4;

/** A function of 4 arguments, as Kotlin passes it. */
public interface Callback4<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
}
