/*
 * Parcelable holder of one account string, written and read as a single string that may be null.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBindedUserInfoBean implements Parcelable {

    public String account;

    public static final Parcelable.Creator<DeviceBindedUserInfoBean> CREATOR = new Parcelable.Creator<DeviceBindedUserInfoBean>() {

        @Override
        public DeviceBindedUserInfoBean createFromParcel(Parcel source) {
            return new DeviceBindedUserInfoBean(source);
        }

        @Override
        public DeviceBindedUserInfoBean[] newArray(int size) {
            return new DeviceBindedUserInfoBean[size];
        }
    };

    public DeviceBindedUserInfoBean() {
    }

    protected DeviceBindedUserInfoBean(Parcel in) {
        // The account is the only value in the parcel, so there is no field order to keep in step,
        // and a null account comes back as null.
        this.account = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
    }
}
