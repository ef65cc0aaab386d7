/*
 * Parcelable holder of a single result string.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralResponseBean implements Parcelable {

    public String result;

    public static final Parcelable.Creator<GeneralResponseBean> CREATOR = new Parcelable.Creator<GeneralResponseBean>() {

        @Override
        public GeneralResponseBean createFromParcel(Parcel source) {
            return new GeneralResponseBean(source);
        }

        @Override
        public GeneralResponseBean[] newArray(int size) {
            return new GeneralResponseBean[size];
        }
    };

    public GeneralResponseBean() {
    }

    protected GeneralResponseBean(Parcel in) {
        // Reads the one string that writeToParcel writes, keeping null as null.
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
