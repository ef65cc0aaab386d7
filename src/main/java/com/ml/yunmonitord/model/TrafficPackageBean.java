/*
 * Holds a traffic package's name in one public field and does nothing else.
 */
package com.ml.yunmonitord.model;

public class TrafficPackageBean {

    public String name;
}
