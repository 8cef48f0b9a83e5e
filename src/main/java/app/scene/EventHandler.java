package app.scene;

import kotlin.jvm.functions.Function2;

/** An event listener: called with the entity and the event sent to it. */
public interface EventHandler extends Function2<Object, Object, Object> {
}
