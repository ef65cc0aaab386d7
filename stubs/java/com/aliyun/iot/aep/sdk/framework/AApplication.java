package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

/**
 * Stand-in for the Aliyun IoT SDK's application base class (the SDK is not served): it only keeps
 * the running Application so that code without a Context can reach it.
 */
public class AApplication extends Application {
    private static AApplication instance;

    public static AApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
