package com.ml.yunmonitord.model;

/**
 * An error answer of the IoT platform, with its message in the user's language.
 */
public class AliyunIoTResponse {
    public String localizedMsg;

    public String getLocalizedMsg() {
        return localizedMsg;
    }
}
