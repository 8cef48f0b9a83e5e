/*
 * Supplier that serializes one event to bytes: the event's bundle is nested under its name in a
 * fresh PersistableBundle, which is written to a Parcel and marshalled.
 */
package app.scene;

import android.os.Parcel;
import android.os.PersistableBundle;

import java.util.function.Supplier;

public final class EventBundleSupplier implements Supplier {
    /**
     * Must be set before get(), which dereferences it.
     */
    public BundleConvertible event;

    @Override
    public final Object get() {
        final PersistableBundle persistableBundle = new PersistableBundle();
        BundleConvertible bundleConvertible = this.event;
        persistableBundle.putPersistableBundle(bundleConvertible.getName(), bundleConvertible.toBundle());
        Parcel parcel = Parcel.obtain();
        persistableBundle.writeToParcel(parcel, 0);
        byte[] byteArray = parcel.marshall();
        parcel.recycle();
        return byteArray;
    }
}
