/*
 * Declares no methods, so it only marks a type.
 */
package app.scene;

public interface ProgressListener {
}
