/*
 * Appends each key and value it is given to the held Parcel as two strings, in that order.
 * Arguments that are not Strings throw ClassCastException.
 */
package app.scene;

import android.os.Parcel;

import java.util.function.BiConsumer;

public final class ParcelStringPairWriter3 implements BiConsumer {
   public final Parcel p;

   public ParcelStringPairWriter3(Parcel var1) {
      this.p = var1;
   }

   @Override
   public final void accept(Object var1, Object var2) {
      Parcel parcel = this.p;
      String key = (String) var1;
      String value = (String) var2;
      parcel.writeString(key);
      parcel.writeString(value);
   }
}
