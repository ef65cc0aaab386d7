/*
 * Plain holder of a single device id string.
 */
package com.ml.yunmonitord.model;

public class OurDeviceInfoBean {

    public String deviceId;
}
