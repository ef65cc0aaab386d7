/*
 * Shows short toasts through one shared instance; the instance holds no state, so getToastUtils()
 * always returns the same object.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static final ToastUtils toastUtils = new ToastUtils();

    public static ToastUtils getToastUtils() {
        return toastUtils;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
