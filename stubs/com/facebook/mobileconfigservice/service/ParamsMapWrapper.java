// Stand-in for the config service's parcelable params map (com.facebook.mobileconfigservice.service).
// A00 is the served values as UTF-8 JSON, one object per type ("boolean", "double", "long",
// "string"); A01 is the params map's version and A02 the JSON array of the names the service marks
// sensitive. The app's ParamsMapWrapperCreator reads it back.
package com.facebook.mobileconfigservice.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.scene.ParamsMapWrapperCreator;

public final class ParamsMapWrapper implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParamsMapWrapperCreator();

    public byte[] A00;
    public byte[] A01;
    public byte[] A02;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(A00);
        out.writeByteArray(A01);
        out.writeByteArray(A02);
    }
}
