/*
 * Declares no members and is not final, so subclasses may extend it.
 */
package app.scene;

public class StreamConfig {
}
