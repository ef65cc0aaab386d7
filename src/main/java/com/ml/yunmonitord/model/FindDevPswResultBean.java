/*
 * Parcelable holder of one result string that may be null.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FindDevPswResultBean implements Parcelable {

    public String result;

    public static final Parcelable.Creator<FindDevPswResultBean> CREATOR = new Parcelable.Creator<FindDevPswResultBean>() {

        @Override
        public FindDevPswResultBean createFromParcel(Parcel source) {
            return new FindDevPswResultBean(source);
        }

        @Override
        public FindDevPswResultBean[] newArray(int size) {
            return new FindDevPswResultBean[size];
        }
    };

    public FindDevPswResultBean() {
    }

    protected FindDevPswResultBean(Parcel in) {
        // Mirrors writeToParcel by reading one string; a result written as null comes back as
        // null.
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
