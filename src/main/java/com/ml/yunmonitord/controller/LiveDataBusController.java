package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Message bus between screens: a message sent under a tag reaches, on the main thread, the
 * handleMessage of what is registered under that tag at delivery time.
 */
public class LiveDataBusController {
    private static LiveDataBusController instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Handler.Callback> registers = new HashMap<>();

    public static synchronized LiveDataBusController getInstance() {
        if (instance == null) {
            instance = new LiveDataBusController();
        }
        return instance;
    }

    /** callBack receives the messages; null means the owner itself. */
    public void addRegister(String tag, Handler.Callback owner, Handler.Callback callBack) {
        registers.put(tag, callBack != null ? callBack : owner);
    }

    public void removeRegister(String tag, Handler.Callback owner, Handler.Callback callBack) {
        registers.remove(tag, callBack != null ? callBack : owner);
    }

    public void sendBusMessage(final String tag, final Message message) {
        mainHandler.post(() -> {
            Handler.Callback callBack = registers.get(tag);
            if (callBack != null) {
                callBack.handleMessage(message);
            }
        });
    }
}
