/*
 * Wraps one fixed coroutine context, returns it through CoroutineScopeLike and renders it as text.
 */
package app.scene;

public final class CoroutineScopeImpl implements CoroutineScopeLike {
    public final CoroutineContextLike coroutineContext;

    public CoroutineScopeImpl(CoroutineContextLike coroutineContextLike) {
        this.coroutineContext = coroutineContextLike;
    }

    @Override
    public final CoroutineContextLike getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectFactory.newStringBuilder();
        builder.append("CoroutineScope(coroutineContext=");
        // The context is appended after the prefix already in the builder, so the prefix must be
        // added first.
        return StringHelpers.appendAndFinish(this.coroutineContext, builder);
    }
}
