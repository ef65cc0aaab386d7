/*
 * Parcelable form of a card's iccid together with an optional card type.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Card4GInfoBean2 implements Parcelable {

    public enum CardType { EastCard, TianjiOnlineCard }

    public String iccid;
    public CardType cardType;

    public static final Parcelable.Creator<Card4GInfoBean2> CREATOR = new Parcelable.Creator<Card4GInfoBean2>() {

        @Override
        public Card4GInfoBean2 createFromParcel(Parcel source) {
            return new Card4GInfoBean2(source);
        }

        @Override
        public Card4GInfoBean2[] newArray(int size) {
            return new Card4GInfoBean2[size];
        }
    };

    public Card4GInfoBean2() {
    }

    protected Card4GInfoBean2(Parcel in) {
        this.iccid = in.readString();
        // The card type travels as its ordinal, with -1 standing for null. For example,
        // TianjiOnlineCard is written as 1 and read back through values()[1]. Reordering or
        // inserting constants changes what ordinals already written mean.
        int type = in.readInt();
        this.cardType = type < 0 ? null : CardType.values()[type];
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iccid);
        dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
    }
}
