package com.ml.yunmonitord.util;

import java.util.Locale;

public class LanguageUtil {
    /** The device's language code, e.g. "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
