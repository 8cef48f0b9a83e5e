package app.scene;

/** The context a coroutine scope holds. */
public interface CoroutineContextLike {
}
