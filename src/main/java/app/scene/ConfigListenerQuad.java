package app.scene;

/**
 * Holds four ConfigListener2 references, set once at construction in argument order.
 */
public final class ConfigListenerQuad {
  public final ConfigListener2 first;
  public final ConfigListener2 second;
  public final ConfigListener2 third;
  public final ConfigListener2 fourth;

  public ConfigListenerQuad(ConfigListener2 first, ConfigListener2 second, ConfigListener2 third, ConfigListener2 fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
