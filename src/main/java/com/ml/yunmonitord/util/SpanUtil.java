/*
 * Returns a SpannableString in which one range gets both an absolute pixel size and a text colour,
 * read from the application's resources through AApplication.getInstance(), so callers need no
 * Context.
 */
package com.ml.yunmonitord.util;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.aliyun.iot.aep.sdk.framework.AApplication;

public class SpanUtil {
    /** text with the size of dimenRes and the colour of colorRes from start to end. */
    public static SpannableString getSpannableStringSizeColor(String text, int start, int end, int dimenRes, int colorRes) {
        Resources resources = AApplication.getInstance().getResources();
        SpannableString spannableString = new SpannableString(text);
        // start and end follow setSpan's rules: end is exclusive, e.g. 0 to 1 styles only the
        // first character, and a range outside text makes setSpan throw.
        spannableString.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(dimenRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
