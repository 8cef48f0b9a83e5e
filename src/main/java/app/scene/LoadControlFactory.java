/*
 * A non-final class with no fields or methods, so an instance carries no state of its own.
 */
package app.scene;

public class LoadControlFactory {
}
