/*
 * Parcelable list of account strings, sent as a string list.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HttpResultShareUserListBean implements Parcelable {

    /** The accounts the device is shared with. */
    public List<String> body;

    public static final Parcelable.Creator<HttpResultShareUserListBean> CREATOR = new Parcelable.Creator<HttpResultShareUserListBean>() {

        @Override
        public HttpResultShareUserListBean createFromParcel(Parcel source) {
            return new HttpResultShareUserListBean(source);
        }

        @Override
        public HttpResultShareUserListBean[] newArray(int size) {
            return new HttpResultShareUserListBean[size];
        }
    };

    public HttpResultShareUserListBean() {
    }

    protected HttpResultShareUserListBean(Parcel in) {
        // Rebuilds the list as an ArrayList; a list written as null reads back as null, so readers
        // get either a list or null.
        this.body = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing keeps element order, so the list arrives in the same order it was sent.
        dest.writeStringList(this.body);
    }
}
