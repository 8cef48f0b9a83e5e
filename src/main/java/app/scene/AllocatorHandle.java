/*
 * A marker type with no state or behaviour of its own.
 */
package app.scene;

public class AllocatorHandle {
}
