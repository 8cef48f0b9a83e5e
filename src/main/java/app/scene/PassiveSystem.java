/*
 * Adds nothing to SystemBase but two empty constructors, one taking an ignored int.
 */
package app.scene;

public final class PassiveSystem extends SystemBase {
   public PassiveSystem() {
   }

   public PassiveSystem(int unused) {
   }
}
