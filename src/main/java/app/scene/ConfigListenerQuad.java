/*
 * Bundles four ConfigListener2 references into one immutable object. Each field is set once in the
 * constructor, with no null check.
 */
package app.scene;

public final class ConfigListenerQuad {
  public final ConfigListener2 booleanUpdater;
  public final ConfigListener2 doubleUpdater;
  public final ConfigListener2 longUpdater;
  public final ConfigListener2 stringUpdater;

  public ConfigListenerQuad(ConfigListener2 booleanUpdater, ConfigListener2 doubleUpdater, ConfigListener2 longUpdater, ConfigListener2 stringUpdater) {
    this.booleanUpdater = booleanUpdater;
    this.doubleUpdater = doubleUpdater;
    this.longUpdater = longUpdater;
    this.stringUpdater = stringUpdater;
  }
}
