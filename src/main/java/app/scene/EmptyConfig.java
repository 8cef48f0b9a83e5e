/*
 * Stateless class; both constructors do nothing and the int argument is ignored.
 */
package app.scene;

public final class EmptyConfig {
    public EmptyConfig() {}

    public EmptyConfig(int i) {}
}
