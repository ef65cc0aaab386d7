/*
 * Plain holder of a single result string.
 */
package com.ml.yunmonitord.model;

public class HttpResultQueryCloud {

    public String result;
}
