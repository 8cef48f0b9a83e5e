/*
 * Empty class; both constructors ignore their arguments and set nothing.
 */
package app.scene;

public final class Placeholder {
    public Placeholder() {
    }

    public Placeholder(int i) {
    }
}
