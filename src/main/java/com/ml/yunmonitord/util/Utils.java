package com.ml.yunmonitord.util;

import com.ml.yunmonitord.http.Model;

import java.util.Locale;

public class Utils {
    /**
     * The page on the app's server in the device's language: "tw" for Chinese in Taiwan and Hong
     * Kong, "cn" for other Chinese, "en" otherwise.
     */
    public static String userAgreementAndPrivacyCN_TW(String url) {
        Locale locale = Locale.getDefault();
        String lang = "en";
        if ("zh".equals(locale.getLanguage())) {
            lang = "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) ? "tw" : "cn";
        }
        return Model.serverUrl() + url + "?lang=" + lang;
    }
}
