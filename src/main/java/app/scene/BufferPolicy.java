package app.scene;

/** The load-error policy of progressive sources; the number is its retry count. */
public final class BufferPolicy extends RetryPolicy {

    public BufferPolicy(int minRetryCount) {
        super(minRetryCount);
    }
}
