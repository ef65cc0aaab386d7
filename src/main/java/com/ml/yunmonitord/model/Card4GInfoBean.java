/*
 * Holds an iccid and copies it into a new Card4GInfoBean2 whose cardType stays null.
 */
package com.ml.yunmonitord.model;

public class Card4GInfoBean {

    public String iccid;

    public Card4GInfoBean2 toCard4GInfoBean2() {
        Card4GInfoBean2 bean = new Card4GInfoBean2();
        bean.iccid = iccid;
        return bean;
    }
}
