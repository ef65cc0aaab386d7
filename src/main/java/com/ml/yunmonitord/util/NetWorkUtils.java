/*
 * Reports whether the device is online by asking the system connectivity service for its active
 * network; a missing service or a missing network both count as offline.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    /** true when the system has a connected network. */
    public static boolean isNetSystemUsable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
