/*
 * Carries a language string and three int values that Gson fills from JSON keys of the same names.
 * Android can copy the object through a Parcel using CREATOR, the Parcel constructor and
 * writeToParcel. Of the four private fields, only editTime can be read from outside, through
 * getEditTime.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyUpdateBean implements Parcelable {

    @SerializedName("language")
    private String language;
    @SerializedName("editTime")
    private int editTime;
    @SerializedName("created")
    private int created;
    @SerializedName("updated")
    private int updated;

    public static final Parcelable.Creator<PrivacyPolicyUpdateBean> CREATOR = new Parcelable.Creator<PrivacyPolicyUpdateBean>(){

        @Override
        public PrivacyPolicyUpdateBean createFromParcel(Parcel source) {
            return new PrivacyPolicyUpdateBean(source);
        }

        @Override
        public PrivacyPolicyUpdateBean[] newArray(int size) {
            return new PrivacyPolicyUpdateBean[size];
        }
    };

    public PrivacyPolicyUpdateBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: language, editTime,
     * created, updated. A Parcel stores no field names, so changing only one of the two orders
     * would shift the int values into the wrong fields.
     */
    protected PrivacyPolicyUpdateBean(Parcel in) {
        this.language = in.readString();
        this.editTime = in.readInt();
        this.created = in.readInt();
        this.updated = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEditTime() {
        return editTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.language);
        dest.writeInt(this.editTime);
        dest.writeInt(this.created);
        dest.writeInt(this.updated);
    }
}
