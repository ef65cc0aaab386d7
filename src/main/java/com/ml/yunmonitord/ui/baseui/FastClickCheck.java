package com.ml.yunmonitord.ui.baseui;

import android.os.SystemClock;

/**
 * Tells a click that comes within 500 ms of the one before it.
 */
class FastClickCheck {
    private long lastClickTime = -500;

    boolean isFast() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
