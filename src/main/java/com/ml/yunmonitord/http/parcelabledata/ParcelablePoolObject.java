/*
 * Wraps one Bundle that travels with a request and carries its result back, and writes that Bundle
 * to a Parcel.
 */
package com.ml.yunmonitord.http.parcelabledata;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a request's parameters and, on its way back, the result, in one Bundle.
 */
public class ParcelablePoolObject implements Parcelable {
    /**
     * getData hands out this Bundle itself, so callers write straight into it.
     */
    private Bundle data = new Bundle();

    public static final Creator<ParcelablePoolObject> CREATOR = new Creator<ParcelablePoolObject>() {
        @Override
        public ParcelablePoolObject createFromParcel(Parcel source) {
            ParcelablePoolObject o = new ParcelablePoolObject();
            // Replaces the default Bundle with the one read back. The class loader lets Parcelable
            // values stored inside, such as result beans, be rebuilt.
            o.data = source.readBundle(ParcelablePoolObject.class.getClassLoader());
            return o;
        }

        @Override
        public ParcelablePoolObject[] newArray(int size) {
            return new ParcelablePoolObject[size];
        }
    };

    public Bundle getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
