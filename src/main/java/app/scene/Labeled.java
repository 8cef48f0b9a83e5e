/*
 * Exposes a text label for implementing types to return.
 */
package app.scene;

public interface Labeled {
    String getLabel();
}
