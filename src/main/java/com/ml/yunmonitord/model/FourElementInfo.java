/*
 * Parcelable holder of licenseInfo text, with a nested Parcelable LicenseInfoBean that carries a
 * name. The outer bean parcels only its string, so a LicenseInfoBean built from that text must
 * travel separately.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FourElementInfo implements Parcelable {

    /**
     * Written and read as one string, and a null value survives the round trip.
     */
    public String licenseInfo;

    public static final Parcelable.Creator<FourElementInfo> CREATOR = new Parcelable.Creator<FourElementInfo>() {

        @Override
        public FourElementInfo createFromParcel(Parcel source) {
            return new FourElementInfo(source);
        }

        @Override
        public FourElementInfo[] newArray(int size) {
            return new FourElementInfo[size];
        }
    };

    public FourElementInfo() {
    }

    protected FourElementInfo(Parcel in) {
        this.licenseInfo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.licenseInfo);
    }

    /** The licence held as JSON text in FourElementInfo.licenseInfo. */
    public static class LicenseInfoBean implements Parcelable {

        /**
         * The nested bean's only parceled field, so its constructor and writeToParcel move just
         * this one string.
         */
        public String name;

        public static final Parcelable.Creator<LicenseInfoBean> CREATOR = new Parcelable.Creator<LicenseInfoBean>() {

            @Override
            public LicenseInfoBean createFromParcel(Parcel source) {
                return new LicenseInfoBean(source);
            }

            @Override
            public LicenseInfoBean[] newArray(int size) {
                return new LicenseInfoBean[size];
            }
        };

        /**
         * The class is static, so it can be built and unparceled without an outer FourElementInfo.
         */
        public LicenseInfoBean() {
        }

        protected LicenseInfoBean(Parcel in) {
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }
    }
}
