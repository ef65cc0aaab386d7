/*
 * Carries an update offer, made of a download uri, upgrade flags and a version string, and lets it
 * cross between components in a Parcel. The Parcel order is uri, upgradeType, version, and it is
 * the same when writing and when reading.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionBean implements Parcelable {

    public String uri;
    /** Flags: 0x10 or 0x08 for Google builds, 0x04 or 0x02 for other builds. */
    public int upgradeType;
    /** The version code as a decimal string. */
    public String version;

    /**
     * Lets Android rebuild single VersionBean objects and arrays of them from a Parcel, using the
     * protected constructor.
     */
    public static final Parcelable.Creator<VersionBean> CREATOR = new Parcelable.Creator<VersionBean>() {

        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };

    public VersionBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If only one side is
     * reordered, the string and int reads shift and the object comes out corrupt.
     */
    protected VersionBean(Parcel in) {
        this.uri = in.readString();
        this.upgradeType = in.readInt();
        this.version = in.readString();
    }

    public String getUri() {
        return uri;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
        dest.writeInt(this.upgradeType);
        dest.writeString(this.version);
    }
}
