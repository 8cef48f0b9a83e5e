/*
 * Ties a key and value to a start and end position plus flags. The positions and flags are fixed
 * once built, while the key and value can be reassigned.
 */
package app.scene;

public final class TextRange {

    public String key;

    public final int end;

    public final int flags;

    public final int start;

    public String value;

    public TextRange(String key, String value, int start, int end, int flags) {
        this.key = key;
        this.value = value;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
