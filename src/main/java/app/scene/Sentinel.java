/*
 * Stateless class with a shared INSTANCE; the int constructor argument is ignored.
 */
package app.scene;

public final class Sentinel {
   public static final Sentinel INSTANCE = new Sentinel(0);

   public Sentinel() {}

   public Sentinel(int i) {}
}
