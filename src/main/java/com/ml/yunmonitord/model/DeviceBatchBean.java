/*
 * Parcelable wrapper around one map from String keys to String values.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DeviceBatchBean implements Parcelable {

    public HashMap<String, String> map;

    public static final Parcelable.Creator<DeviceBatchBean> CREATOR = new Parcelable.Creator<DeviceBatchBean>() {

        @Override
        public DeviceBatchBean createFromParcel(Parcel source) {
            return new DeviceBatchBean(source);
        }

        @Override
        public DeviceBatchBean[] newArray(int size) {
            return new DeviceBatchBean[size];
        }
    };

    public DeviceBatchBean() {
    }

    protected DeviceBatchBean(Parcel in) {
        // Builds a fresh HashMap before reading because readMap adds entries into an existing map;
        // as a result the field is never null after unparceling.
        this.map = new HashMap<String, String>();
        in.readMap(this.map, String.class.getClassLoader());
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show here.
     */
    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this.map);
    }
}
