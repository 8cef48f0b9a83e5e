/*
 * Immutable wrapper holding one MarkerSource reference set at construction.
 */
package app.scene;

public final class MarkerSourceHolder {
   public final MarkerSource value;

   public MarkerSourceHolder(MarkerSource value) {this.value = value; }
}
