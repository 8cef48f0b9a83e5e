/*
 * Immutable wrapper holding one SubscribeTask reference set at construction.
 */
package app.scene;

public final class SubscribeTaskHolder {
   public final SubscribeTask value;

   public SubscribeTaskHolder(final SubscribeTask value) {this.value = value; }
}
