/*
 * Plain holder of a single merchant id string.
 */
package com.ml.yunmonitord.model;

public class PayMerchantInfoBean {

    public String merchantId;
}
