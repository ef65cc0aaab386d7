/*
 * Plain holder of a single order id string.
 */
package com.ml.yunmonitord.model;

public class Card4gOrderInfoBean {

    public String orderId;
}
