package scene;

import kotlin.jvm.functions.Function6;

/** A suspend function of 5 arguments (uri, root entity, key name, create-entity, JSON), as Kotlin passes it. */
public interface CreateGLXFInfoWithContentsFunction extends Function6<Object, Object, Object, Object, Object, Object, Object> {
}
