package app.scene;

public interface Resolver {

  /**
   * Produces a value from a ConfigClient, with the result typed only as Object.
   */
  Object resolve(ConfigClient client);
}
