package com.ml.yunmonitord.other;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.controller.PreferenceController;

/**
 * The application. What may start only after the user agreed to the privacy policy is in init():
 * a consented launch runs it here, a first launch from StratActivity right after consent.
 */
public class MyApplication extends AApplication {

    public static MyApplication getMyApplication() {
        return (MyApplication) getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"))) {
            init();
        }
    }

    public void init() {
        IoTSmart.init(this);
    }
}
