/*
 * Contract with a readiness check and a lookup from a string name to an Integer.
 */
package app.scene;

public interface IntLookup {

  boolean isReady();
  Integer lookupInt(String resourceName);
}
