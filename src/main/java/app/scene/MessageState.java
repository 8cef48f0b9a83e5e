/*
 * Holds a fixed key plus mutable text, value and duration; text and duration start null.
 */
package app.scene;

import java.time.Duration;

public final class MessageState {
    public final String key;
    public Duration duration;
    public String text;
    public String value;

    public MessageState(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
