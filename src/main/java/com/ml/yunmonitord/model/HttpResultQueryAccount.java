/*
 * Parcelable holder of a single result string.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpResultQueryAccount implements Parcelable {

    public String result;

    public static final Parcelable.Creator<HttpResultQueryAccount> CREATOR = new Parcelable.Creator<HttpResultQueryAccount>() {

        @Override
        public HttpResultQueryAccount createFromParcel(Parcel source) {
            return new HttpResultQueryAccount(source);
        }

        @Override
        public HttpResultQueryAccount[] newArray(int size) {
            return new HttpResultQueryAccount[size];
        }
    };

    public HttpResultQueryAccount() {
    }

    protected HttpResultQueryAccount(Parcel in) {
        // Reads back exactly the one string that writeToParcel writes, with null preserved.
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
