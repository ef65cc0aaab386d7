/*
 * Parcelable holder of a single prepayId string, which may be null.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepayIdBean implements Parcelable {

    public String prepayId;

    public static final Parcelable.Creator<PrepayIdBean> CREATOR = new Parcelable.Creator<PrepayIdBean>() {

        @Override
        public PrepayIdBean createFromParcel(Parcel source) {
            return new PrepayIdBean(source);
        }

        @Override
        public PrepayIdBean[] newArray(int size) {
            return new PrepayIdBean[size];
        }
    };

    public PrepayIdBean() {
    }

    protected PrepayIdBean(Parcel in) {
        // The parcel holds only this string, so the read matches writeToParcel with no order to
        // keep.
        this.prepayId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prepayId);
    }
}
