/*
 * Holds one immutable count, maxRetries, set at construction.
 */
package app.scene;

public final class RetryConfig {

    public final int maxRetries;

    public RetryConfig(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
