/*
 * Bundles a kernel config, a network config, three boolean switches and the buffer bounds into one
 * value. All of it is fixed when the object is built, but the switches stay live because they are
 * atomics.
 */
package app.scene;

import java.util.concurrent.atomic.AtomicBoolean;

/** Buffer sizes in milliseconds, and the flags that switch buffering modes. */
public final class BufferConfig {

    public final KernelConfig kernelConfig;
    public final NetworkConfig networkConfig;
    /**
     * Holds the first, second and third flag in argument order. The caller's AtomicBoolean objects
     * are stored as they are, so a flag set through any other reference is seen here too.
     */
    public final AtomicBoolean[] flags;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int maxLiveBufferMs;
    public final boolean prioritizeTime;

    public BufferConfig() {
        // Both configs are null, every size is zero and time is not prioritized. Each of the three
        // flags is a new AtomicBoolean that starts false.
        this(null, null, new AtomicBoolean(), new AtomicBoolean(), new AtomicBoolean(), 0, 0, 0, false);
    }

    public BufferConfig(KernelConfig kernelConfig, NetworkConfig networkConfig, AtomicBoolean first,
                        AtomicBoolean second, AtomicBoolean third, int minBufferMs, int maxBufferMs,
                        int maxLiveBufferMs, boolean prioritizeTime) {
        this.kernelConfig = kernelConfig;
        this.networkConfig = networkConfig;
        this.flags = new AtomicBoolean[]{first, second, third};
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.maxLiveBufferMs = maxLiveBufferMs;
        this.prioritizeTime = prioritizeTime;
    }
}
