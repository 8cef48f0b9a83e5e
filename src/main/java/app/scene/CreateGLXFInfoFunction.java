package app.scene;

import kotlin.jvm.functions.Function5;

/** A function of 5 arguments, as Kotlin passes it. */
public interface CreateGLXFInfoFunction extends Function5<Object, Object, Object, Object, Object, Object> {
}
