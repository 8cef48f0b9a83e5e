/*
 * Immutable wrapper for one tag string, used as a selection list's subheader.
 */
package app.scene;

public final class TagHolder {
    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
