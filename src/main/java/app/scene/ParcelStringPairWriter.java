/*
 * Writes each pair it receives to the wrapped Parcel as two consecutive strings, key first. Both
 * arguments are cast to String, so any other type throws ClassCastException.
 */
package app.scene;

import android.os.Parcel;

import java.util.function.BiConsumer;

public final class ParcelStringPairWriter implements BiConsumer {
   public final Parcel parcel;

   public ParcelStringPairWriter(Parcel var1) {
      this.parcel = var1;
   }

   @Override
   public final void accept(Object var1, Object var2) {
      Parcel parcel = this.parcel;
      String key = (String) var1;
      String value = (String) var2;
      parcel.writeString(key);
      parcel.writeString(value);
   }
}
