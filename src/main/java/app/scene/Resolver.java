/*
 * Single-method contract that fetches an Object through a given ConfigClient.
 */
package app.scene;

public interface Resolver {

  Object fetch(ConfigClient client);
}
