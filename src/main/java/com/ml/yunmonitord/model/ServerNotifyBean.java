/*
 * Parcelable notice with a title, message text and begin time, all kept as plain strings.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerNotifyBean implements Parcelable {

    public String title;
    public String message;
    public String beginTime;

    public static final Parcelable.Creator<ServerNotifyBean> CREATOR = new Parcelable.Creator<ServerNotifyBean>() {

        @Override
        public ServerNotifyBean createFromParcel(Parcel source) {
            return new ServerNotifyBean(source);
        }

        @Override
        public ServerNotifyBean[] newArray(int size) {
            return new ServerNotifyBean[size];
        }
    };

    public ServerNotifyBean() {
    }

    /**
     * Reads title, message and beginTime in the order writeToParcel writes them. Because all three
     * are strings, a mismatch would not fail; it would swap text between the fields.
     */
    protected ServerNotifyBean(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.beginTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.beginTime);
    }
}
