/*
 * A final subclass of ExceptionThrower that adds no members.
 */
package app.scene;

public final class ThrowHelper extends ExceptionThrower {
}
