/*
 * Parcelable pair of tid and uid strings, each of which may be null.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthCodeBean implements Parcelable {

    public String tid;
    public String uid;

    public static final Parcelable.Creator<AuthCodeBean> CREATOR = new Parcelable.Creator<AuthCodeBean>() {

        @Override
        public AuthCodeBean createFromParcel(Parcel source) {
            return new AuthCodeBean(source);
        }

        @Override
        public AuthCodeBean[] newArray(int size) {
            return new AuthCodeBean[size];
        }
    };

    public AuthCodeBean() {
    }

    /**
     * Reads tid and then uid, the same order writeToParcel writes them. Both fields are strings,
     * so changing one order without the other would silently swap them.
     */
    protected AuthCodeBean(Parcel in) {
        this.tid = in.readString();
        this.uid = in.readString();
    }

    public String getTid() {
        return tid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tid);
        dest.writeString(this.uid);
    }
}
