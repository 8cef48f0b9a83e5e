/*
 * Stateless, subclassable class with a shared INSTANCE; the int argument does nothing.
 */
package app.scene;

public class SentinelBase {
   public static final SentinelBase INSTANCE = new SentinelBase(0);

   public SentinelBase() {}

   public SentinelBase(int i) {}
}
