package app.scene;

/** A scope that coroutines run in, holding their context. */
public interface CoroutineScopeLike {
    CoroutineContextLike getCoroutineContext();
}
