/*
 * Mutable holder for one ScreenHost reference, null until it is assigned.
 */
package app.scene;

public final class HostHolder {
    public ScreenHost config;
}
