package com.aliyun.iot.aep.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Aliyun IoT SDK entry point (the SDK is not served). After init it answers the
 * country list from the platform's own ISO country table; before init it fails, as the SDK does.
 */
public class IoTSmart {
    private static Application application;

    public interface ICountryListGetCallBack {
        void onSucess(List<Country> list);

        void onFail(String s, int i, String s1);
    }

    public static class Country {
        public String code;
        public String areaName;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void getCountryList(ICountryListGetCallBack callBack) {
        if (application == null) {
            callBack.onFail("IoTSmart", -1, "IoTSmart is not initialized");
            return;
        }
        List<Country> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Country country = new Country();
            country.code = code;
            country.areaName = new Locale("", code).getDisplayCountry();
            list.add(country);
        }
        callBack.onSucess(list);
    }
}
