/*
 * Declares no methods, so any class can implement it.
 */
package app.scene;

public interface EventSink {
}
