/*
 * Parcelable share-rule list that also keeps a joined text form. Both the list and the text travel
 * in the parcel, so the text does not have to be rebuilt after unparceling.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HttpResultShareRuleListBean implements Parcelable {

    /** The share rules as the server sends them, e.g. ["live","playback"]. */
    public List<String> body;
    /** The rules in one readable line, e.g. "live, playback"; set by fromatRule. */
    public String rule;

    public static final Parcelable.Creator<HttpResultShareRuleListBean> CREATOR = new Parcelable.Creator<HttpResultShareRuleListBean>() {

        @Override
        public HttpResultShareRuleListBean createFromParcel(Parcel source) {
            return new HttpResultShareRuleListBean(source);
        }

        @Override
        public HttpResultShareRuleListBean[] newArray(int size) {
            return new HttpResultShareRuleListBean[size];
        }
    };

    public HttpResultShareRuleListBean() {
    }

    protected HttpResultShareRuleListBean(Parcel in) {
        // createStringArrayList returns null when null was written, and it must run before
        // readString to match the write order.
        this.body = in.createStringArrayList();
        this.rule = in.readString();
    }

    public void fromatRule() {
        // Joins the list with a comma and a space; a null list gives "", and so does an empty one.
        rule = body == null ? "" : String.join(", ", body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.body);
        dest.writeString(this.rule);
    }
}
