/*
 * Groups four FlagConfig references into one immutable object. The constructor assigns them in
 * argument order, with no null checks.
 */
package app.scene;

public final class FlagConfigQuad {
   public final FlagConfig first;
   public final FlagConfig second;
   public final FlagConfig third;
   public final FlagConfig fourth;

   public FlagConfigQuad(FlagConfig first, FlagConfig second, FlagConfig third, FlagConfig fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
