/*
 * A system holding one final click state, fixed at ClickState.NONE when constructed.
 */
package app.scene;

public final class ClickStateSystem extends SystemBase {
   public final ClickState clickState;

   public ClickStateSystem() {
      this.clickState = ClickState.NONE;
   }
}
