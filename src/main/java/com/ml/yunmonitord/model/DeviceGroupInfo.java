/*
 * Plain holder of a single result string.
 */
package com.ml.yunmonitord.model;

public class DeviceGroupInfo {

    public String result;
}
