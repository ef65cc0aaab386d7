/*
 * Plain holder of a single version string.
 */
package com.ml.yunmonitord.model;

public class FirmwareUpgradeBean {

    public String version;
}
