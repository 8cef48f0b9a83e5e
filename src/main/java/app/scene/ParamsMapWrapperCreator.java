/*
 * Rebuilds a ParamsMapWrapper from a Parcel holding three byte arrays in a fixed order, accepting
 * either the first array alone or the second and third together. Each wrapper built here is passed
 * to ParamsMapWrapperHelper.finish before it is returned.
 */
package app.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.mobileconfigservice.service.ParamsMapWrapper;

public final class ParamsMapWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Read order must match the order the writer used for the three arrays.
        byte[] readByteArray = in.createByteArray();
        byte[] readByteArray2 = in.createByteArray();
        byte[] readByteArray3 = in.createByteArray();
        // Fails when the first array is missing and the pair is incomplete, for example (null, x,
        // null).
        if (readByteArray == null && (readByteArray2 == null || readByteArray3 == null)) {
            throw VectorFactory.createException();
        }
        ParamsMapWrapper paramsMapWrapper;
        if (readByteArray != null) {
            if (readByteArray2 == null || readByteArray3 == null) {
                // First array present but pair incomplete: only A00 survives, so (a, null, c)
                // yields A00=a, A01=null, A02=null and c is dropped.
                readByteArray3 = null;
                paramsMapWrapper = new ParamsMapWrapper();
                paramsMapWrapper.A00 = readByteArray;
                paramsMapWrapper.A01 = null;
                paramsMapWrapper.A02 = readByteArray3;
                ParamsMapWrapperHelper.finish(paramsMapWrapper);
                return paramsMapWrapper;
            }
        } else {
            if (readByteArray2 == null || readByteArray3 == null) {
                paramsMapWrapper = null;
                ParamsMapWrapperHelper.finish(paramsMapWrapper);
                return paramsMapWrapper;
            }
            readByteArray = null;
        }
        // Reached with both pair arrays present; the first array is kept too when present, so (a,
        // b, c) keeps all three and (null, b, c) leaves A00 null.
        paramsMapWrapper = new ParamsMapWrapper();
        paramsMapWrapper.A00 = readByteArray;
        paramsMapWrapper.A01 = readByteArray2;
        paramsMapWrapper.A02 = readByteArray3;
        ParamsMapWrapperHelper.finish(paramsMapWrapper);
        return paramsMapWrapper;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParamsMapWrapper[size];
    }
}
