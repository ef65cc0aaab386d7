/*
 * Parcelable holder of a single result string, parceled the same way as GeneralResponseBean.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralResponseBean2 implements Parcelable {

    public String result;

    public static final Parcelable.Creator<GeneralResponseBean2> CREATOR = new Parcelable.Creator<GeneralResponseBean2>() {

        @Override
        public GeneralResponseBean2 createFromParcel(Parcel source) {
            return new GeneralResponseBean2(source);
        }

        @Override
        public GeneralResponseBean2[] newArray(int size) {
            return new GeneralResponseBean2[size];
        }
    };

    public GeneralResponseBean2() {
    }

    protected GeneralResponseBean2(Parcel in) {
        // The parcel holds only this string, so a null result reads back as null.
        this.result = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
    }
}
