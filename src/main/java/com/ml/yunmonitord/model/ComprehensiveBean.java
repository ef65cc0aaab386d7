/*
 * Parcelable pair of a version record and a server notice, each written as a nested Parcelable.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ComprehensiveBean implements Parcelable {

    public VersionBean versionInfo;
    public ServerNotifyBean notifyInfo;

    public static final Parcelable.Creator<ComprehensiveBean> CREATOR = new Parcelable.Creator<ComprehensiveBean>() {

        @Override
        public ComprehensiveBean createFromParcel(Parcel source) {
            return new ComprehensiveBean(source);
        }

        @Override
        public ComprehensiveBean[] newArray(int size) {
            return new ComprehensiveBean[size];
        }
    };

    public ComprehensiveBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, version first. Either field may be null,
     * because writeParcelable and readParcelable carry null through.
     */
    protected ComprehensiveBean(Parcel in) {
        // Each class loader belongs to the nested type, so that type's CREATOR can be found.
        this.versionInfo = in.readParcelable(VersionBean.class.getClassLoader());
        this.notifyInfo = in.readParcelable(ServerNotifyBean.class.getClassLoader());
    }

    public VersionBean getVersionInfo() {
        return versionInfo;
    }

    public ServerNotifyBean getNotifyInfo() {
        return notifyInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.versionInfo, flags);
        dest.writeParcelable(this.notifyInfo, flags);
    }
}
