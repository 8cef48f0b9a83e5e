/*
 * BaseRequest that adds a time in milliseconds, a completion flag and a label; the first argument
 * to super is always null.
 */
package app.scene;

public final class TimedRequest extends BaseRequest {

    public final long timeMs;

    public final boolean completed;

    public final String label;

    public TimedRequest(Integer code, String label, String message, long timeMs, boolean completed) {
        super(null, code, message);
        this.timeMs = timeMs;
        this.completed = completed;
        this.label = label;
    }
}
